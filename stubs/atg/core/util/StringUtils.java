// Stand-in for the host platform's atg.core.util.StringUtils: string tests.
package atg.core.util;

public class StringUtils {
  public static boolean isEmpty(String pString) { return pString == null || pString.isEmpty(); }
  public static boolean isBlank(String pString) { return pString == null || pString.isBlank(); }
}
