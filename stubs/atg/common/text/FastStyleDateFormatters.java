// Stand-in for the host platform's atg.common.text.FastStyleDateFormatters: date formatters by
// pattern or style.
package atg.common.text;

import atg.core.text.DateFormatter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class FastStyleDateFormatters {
  private static final FastStyleDateFormatters sInstance = new FastStyleDateFormatters();

  public static FastStyleDateFormatters getInstance() { return sInstance; }

  public DateFormatter fromFormatString(String pPattern) {
    return new DateFormatter(new SimpleDateFormat(pPattern));
  }

  /** A formatter for pPattern in pLocale and pTimeZone (the default zone when null). */
  public DateFormatter fromFormatString(String pPattern, Locale pLocale, TimeZone pTimeZone) {
    SimpleDateFormat format = new SimpleDateFormat(pPattern, pLocale);
    if (pTimeZone != null) {
      format.setTimeZone(pTimeZone);
    }
    return new DateFormatter(format);
  }

  public DateFormatter getMediumDateTimeFormatter() {
    return new DateFormatter(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM));
  }
}
