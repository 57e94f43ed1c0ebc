// Stand-in for the host platform's atg.search.routing.utils.HashUtil: a null-safe hash code.
package atg.search.routing.utils;

public class HashUtil {
  public static int hashCode(Object pObject) { return pObject == null ? 0 : pObject.hashCode(); }
}
