// Stand-in for the host platform's atg.core.i18n.LocaleTools: the user's formatting locale (the
// current request's, else the JVM default) and its collator.
package atg.core.i18n;

import atg.servlet.ServletUtil;

import java.text.Collator;
import java.util.Locale;

public class LocaleTools {
  private static final LocaleTools sInstance = new LocaleTools();

  public static LocaleTools getInstance() { return sInstance; }

  public LocaleHelper getUserFormattingLocaleHelper() {
    Locale locale = ServletUtil.getUserLocale();
    return new LocaleHelper(locale != null ? locale : Locale.getDefault());
  }

  public static class LocaleHelper {
    private final Locale mLocale;

    LocaleHelper(Locale pLocale) { mLocale = pLocale; }

    public Collator getCollator() { return Collator.getInstance(mLocale); }
  }
}
