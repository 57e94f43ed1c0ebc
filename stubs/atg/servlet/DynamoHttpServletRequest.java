// Stand-in for the host platform's atg.servlet.DynamoHttpServletRequest: a request with a locale
// and request-scoped components by path (such as the profile).
package atg.servlet;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DynamoHttpServletRequest {
  private Locale mLocale;
  private final Map<String, Object> mComponents = new HashMap<>();

  public Locale getLocale() { return mLocale; }
  public void setLocale(Locale pLocale) { mLocale = pLocale; }

  public void setNamedComponent(String pPath, Object pComponent) { mComponents.put(pPath, pComponent); }

  public Object resolveName(String pPath) { return mComponents.get(pPath); }
}
