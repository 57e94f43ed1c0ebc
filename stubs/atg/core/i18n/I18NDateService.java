// Stand-in for the host platform's atg.core.i18n.I18NDateService: formats dates for a locale.
package atg.core.i18n;

import java.util.Date;

public interface I18NDateService {
  String formatDate(Date pDate);
}
