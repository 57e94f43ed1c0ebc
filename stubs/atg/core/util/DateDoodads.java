// Stand-in for the host platform's atg.core.util.DateDoodads: parses a date written in one of a
// few common forms, month first.
package atg.core.util;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateDoodads {
  private static final String[] PATTERNS = {
    "MM/dd/yyyy HH:mm:ss", "MM/dd/yyyy HH:mm", "MM/dd/yyyy",
    "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"
  };

  private static volatile boolean sThrowTwoDigitYearException = true;

  /** Whether stringDate rejects a two-digit year instead of placing it in 1950-2049. */
  public static void setThrowTwoDigitYearException(boolean pThrow) { sThrowTwoDigitYearException = pThrow; }

  public static Date stringDate(String pDate) {
    for (String pattern : PATTERNS) {
      SimpleDateFormat format = new SimpleDateFormat(pattern);
      format.setLenient(false);
      ParsePosition position = new ParsePosition(0);
      Date date = format.parse(pDate.trim(), position);
      if (date != null && position.getIndex() == pDate.trim().length()) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        if (year < 100) {
          if (sThrowTwoDigitYearException) {
            throw new IllegalArgumentException("Two-digit year in date: " + pDate);
          }
          calendar.set(Calendar.YEAR, year + (year < 50 ? 2000 : 1900));
          date = calendar.getTime();
        }
        return date;
      }
    }
    throw new IllegalArgumentException("Unparseable date: " + pDate);
  }
}
