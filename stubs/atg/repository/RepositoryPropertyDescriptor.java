// Stand-in for the host platform's atg.repository.RepositoryPropertyDescriptor: a property of an
// item type. Reading it gives the stored value, the value its derivation computes, or what a
// subclass (a custom property type, registered by name) makes of the stored value.
package atg.repository;

import atg.beans.DynamicPropertyDescriptor;
import atg.nucleus.logging.ApplicationLogging;
import atg.repository.dp.Derivation;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RepositoryPropertyDescriptor extends DynamicPropertyDescriptor {
  private static final Map<String, Class> sPropertyDescriptorClasses = new ConcurrentHashMap<>();

  private RepositoryItemDescriptor mItemDescriptor;
  private Derivation mDerivation;

  public RepositoryPropertyDescriptor() {
    setWritable(true);
  }

  public RepositoryPropertyDescriptor(String pPropertyName) {
    this();
    setName(pPropertyName);
  }

  public RepositoryPropertyDescriptor(String pPropertyName, Class pPropertyType, String pShortDescription) {
    this(pPropertyName);
    setPropertyType(pPropertyType);
    setShortDescription(pShortDescription);
  }

  /** Registers the descriptor class of a custom property type under its type name. */
  public static void registerPropertyDescriptorClass(String pTypeName, Class pClass) {
    sPropertyDescriptorClasses.put(pTypeName, pClass);
  }

  /** The descriptor class registered under pTypeName, or null. */
  public static Class getPropertyDescriptorClass(String pTypeName) {
    return sPropertyDescriptorClasses.get(pTypeName);
  }

  public RepositoryItemDescriptor getItemDescriptor() { return mItemDescriptor; }
  public void setItemDescriptor(RepositoryItemDescriptor pItemDescriptor) { mItemDescriptor = pItemDescriptor; }

  public Derivation getDerivation() { return mDerivation; }
  public void setDerivation(Derivation pDerivation) { mDerivation = pDerivation; }

  /** The derived value when the property has a derivation, else the stored value pValue. */
  public Object getPropertyValue(RepositoryItemImpl pItem, Object pValue) {
    if (mDerivation == null) {
      return pValue;
    }
    try {
      return mDerivation.derivePropertyValue(pItem);
    } catch (RepositoryException e) {
      ApplicationLogging log = (ApplicationLogging) pItem.getRepository();
      if (log.isLoggingError()) {
        log.logError(e);
      }
      return null;
    }
  }

  /** Hook run before a subclass computes a value. */
  protected void initialize(RepositoryItemImpl pItem, Object pValue) {}

  public boolean isQueryable() { return mDerivation == null; }

  public String getTypeName() {
    return getPropertyType() == null ? null : getPropertyType().getName();
  }
}
