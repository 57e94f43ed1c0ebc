// Stand-in for the host platform's atg.core.i18n.MultiBundleFormatter: looks a key up in its
// resource bundles in turn, for a locale; the key itself when no bundle has it.
package atg.core.i18n;

import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.ServletUtil;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class MultiBundleFormatter {
  private String[] mResourceBundleNames = new String[0];

  public String[] getResourceBundleNames() { return mResourceBundleNames; }
  public void setResourceBundleNames(String[] pResourceBundleNames) { mResourceBundleNames = pResourceBundleNames; }

  /** The text of pKey in the locale of pRequest (the default locale without one). */
  public String format(String pKey, DynamoHttpServletRequest pRequest) {
    return format(pKey, ServletUtil.getUserLocale(pRequest));
  }

  public String format(String pKey, Locale pLocale) {
    Locale locale = pLocale != null ? pLocale : Locale.getDefault();
    for (String name : mResourceBundleNames) {
      try {
        return ResourceBundle.getBundle(name, locale).getString(pKey);
      } catch (MissingResourceException e) {
        // try the next bundle
      }
    }
    return pKey;
  }
}
