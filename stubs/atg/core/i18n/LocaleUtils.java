// Stand-in for the host platform's atg.core.i18n.LocaleUtils: locales from strings such as
// "fr_CA", and the longest-match test.
package atg.core.i18n;

import java.util.Locale;

public class LocaleUtils {
  /** The locale of "language[_COUNTRY[_variant]]"; null for null. "_CA" gives no language. */
  public static Locale constructLocale(String pLocale) {
    if (pLocale == null) {
      return null;
    }
    String[] parts = pLocale.trim().split("_", 3);
    return new Locale(parts[0], parts.length > 1 ? parts[1] : "", parts.length > 2 ? parts[2] : "");
  }

  /**
   * True when pTarget has pLocale's language, and pLocale's country and variant where pLocale
   * gives them: "fr" matches "fr" and "fr_CA", while "fr_CA" matches only "fr_CA" and its variants.
   */
  public static boolean isLongestMatch(Locale pLocale, Locale pTarget) {
    if (pLocale == null || pTarget == null) {
      return false;
    }
    return pLocale.getLanguage().equals(pTarget.getLanguage())
        && (pLocale.getCountry().isEmpty() || pLocale.getCountry().equals(pTarget.getCountry()))
        && (pLocale.getVariant().isEmpty() || pLocale.getVariant().equals(pTarget.getVariant()));
  }
}
