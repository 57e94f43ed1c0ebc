// Stand-in for the host platform's atg.servlet.ServletUtil: the request current on this thread,
// set by the start or a test, and its user's locale.
package atg.servlet;

import java.util.Locale;

public class ServletUtil {
  private static final ThreadLocal<DynamoHttpServletRequest> sCurrentRequest = new ThreadLocal<>();

  public static DynamoHttpServletRequest getCurrentRequest() { return sCurrentRequest.get(); }

  /** Makes pRequest current on this thread; null clears it. */
  public static void setCurrentRequest(DynamoHttpServletRequest pRequest) { sCurrentRequest.set(pRequest); }

  public static Locale getUserLocale() { return getUserLocale(getCurrentRequest()); }

  public static Locale getUserLocale(DynamoHttpServletRequest pRequest) {
    return pRequest == null ? null : pRequest.getLocale();
  }
}
