// Stand-in for the host platform's atg.core.util.ResourceUtils: resource bundles and messages
// through java.util.ResourceBundle and java.text.MessageFormat.
package atg.core.util;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

public class ResourceUtils {
  public static ResourceBundle getBundle(String pBundleName) {
    return ResourceBundle.getBundle(pBundleName);
  }

  public static ResourceBundle getBundle(String pBundleName, Locale pLocale) {
    return ResourceBundle.getBundle(pBundleName, pLocale);
  }

  /** The message under pKey in pBundle (pBundleName when pBundle is null), with pArg put in. */
  public static String getMsgResource(String pKey, String pBundleName, ResourceBundle pBundle, Object pArg) {
    ResourceBundle bundle = pBundle != null ? pBundle : getBundle(pBundleName);
    return MessageFormat.format(bundle.getString(pKey), pArg);
  }
}
