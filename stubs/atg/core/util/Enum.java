// Stand-in for the host platform's atg.core.util.Enum: a named, numbered constant that can be
// found by its class and name.
package atg.core.util;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class Enum implements Serializable {
  private static final Map<Class, Map<String, Enum>> sByClass = new ConcurrentHashMap<>();

  private final String mName;
  private final int mValue;

  protected Enum(String pName, int pValue) {
    mName = pName;
    mValue = pValue;
    sByClass.computeIfAbsent(getClass(), c -> new ConcurrentHashMap<>()).put(pName, this);
  }

  public String getName() { return mName; }
  public int getValue() { return mValue; }

  /** The constant of pClass named pName, or null. */
  protected static Object lookup(Class pClass, String pName) {
    Map<String, Enum> byName = sByClass.get(pClass);
    return (byName == null || pName == null) ? null : byName.get(pName);
  }

  public String toString() { return mName; }
}
