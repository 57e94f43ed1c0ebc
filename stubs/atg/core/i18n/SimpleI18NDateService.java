// Stand-in for the host platform's atg.core.i18n.SimpleI18NDateService: the JDK's medium date
// format of a locale.
package atg.core.i18n;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

public class SimpleI18NDateService implements I18NDateService {
  private final Locale mLocale;

  private SimpleI18NDateService(Locale pLocale) { mLocale = pLocale; }

  public static SimpleI18NDateService getInstance(Locale pLocale) { return new SimpleI18NDateService(pLocale); }

  public String formatDate(Date pDate) {
    return DateFormat.getDateInstance(DateFormat.MEDIUM, mLocale).format(pDate);
  }
}
