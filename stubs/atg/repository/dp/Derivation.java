// Stand-in for the host platform's atg.repository.dp.Derivation: joins a derived property to the
// derivation method that computes it; methods are registered by name.
package atg.repository.dp;

import atg.repository.RepositoryException;
import atg.repository.RepositoryItemImpl;
import atg.repository.RepositoryPropertyDescriptor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Derivation {
  private static final Map<String, Class> sDerivationMethods = new ConcurrentHashMap<>();

  private final RepositoryPropertyDescriptor mPropertyDescriptor;
  private final DerivationMethodImpl mMethod;

  /** Joins pMethod to the derived property pPropertyDescriptor. */
  public Derivation(RepositoryPropertyDescriptor pPropertyDescriptor, DerivationMethodImpl pMethod) {
    mPropertyDescriptor = pPropertyDescriptor;
    mMethod = pMethod;
    pMethod.setDerivation(this);
    pPropertyDescriptor.setDerivation(this);
  }

  public static void registerDerivationMethod(String pName, Class pClass) {
    sDerivationMethods.put(pName, pClass);
  }

  /** The derivation method class registered under pName, or null. */
  public static Class getDerivationMethodClass(String pName) {
    return sDerivationMethods.get(pName);
  }

  public RepositoryPropertyDescriptor getPropertyDescriptor() { return mPropertyDescriptor; }

  public Object derivePropertyValue(RepositoryItemImpl pItem) throws RepositoryException {
    return mMethod.derivePropertyValue(pItem);
  }
}
