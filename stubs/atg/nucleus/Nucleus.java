// Stand-in for the host platform's atg.nucleus.Nucleus: the registry of components by path. The
// start (or a test) registers each component the code resolves; nothing is created on demand.
package atg.nucleus;

import java.util.concurrent.ConcurrentHashMap;

public class Nucleus {
  private static final Nucleus sGlobalNucleus = new Nucleus();
  private final ConcurrentHashMap<String, Object> mComponents = new ConcurrentHashMap<>();

  public static Nucleus getGlobalNucleus() { return sGlobalNucleus; }

  /** Registers pComponent under pPath; a GenericService takes the path as its absolute name. */
  public void addComponent(String pPath, Object pComponent) {
    if (pComponent instanceof GenericService) {
      ((GenericService) pComponent).setAbsoluteName(pPath);
    }
    mComponents.put(pPath, pComponent);
  }

  public void removeComponent(String pPath) { mComponents.remove(pPath); }

  public Object resolveName(String pPath) {
    return pPath == null ? null : mComponents.get(pPath);
  }
}
