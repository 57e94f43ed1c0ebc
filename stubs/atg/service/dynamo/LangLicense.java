// Stand-in for the host platform's atg.service.dynamo.LangLicense: the locale used when neither
// the caller nor the request gives one. It answers the JVM's default locale and decides nothing
// about licences.
package atg.service.dynamo;

import java.util.Locale;

public class LangLicense {
  public static Locale getLicensedDefault() { return Locale.getDefault(); }
}
