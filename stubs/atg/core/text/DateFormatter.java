// Stand-in for the host platform's atg.core.text.DateFormatter: parses and formats dates with a
// java.text.DateFormat.
package atg.core.text;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateFormatter {
  private final DateFormat mFormat;

  public DateFormatter(DateFormat pFormat) { mFormat = pFormat; }

  /** Parses pText in pTimeZone (the formatter's own when null); the formatter's locale is used. */
  public Date parseDate(String pText, Locale pLocale, TimeZone pTimeZone) throws ParseException {
    DateFormat format = (DateFormat) mFormat.clone();
    if (pTimeZone != null) {
      format.setTimeZone(pTimeZone);
    }
    return format.parse(pText);
  }

  public String formatDate(long pTime) {
    return ((DateFormat) mFormat.clone()).format(new Date(pTime));
  }
}
