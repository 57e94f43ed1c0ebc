// Stand-in for the host platform's atg.repository.RepositoryItemImpl: an item of the in-memory
// repository; its property values are read through the property descriptors of its type.
package atg.repository;

import java.util.HashMap;
import java.util.Map;

public class RepositoryItemImpl implements MutableRepositoryItem {
  private final String mRepositoryId;
  private final ItemDescriptorImpl mItemDescriptor;
  private final Map<String, Object> mValues = new HashMap<>();

  public RepositoryItemImpl(String pRepositoryId, ItemDescriptorImpl pItemDescriptor) {
    mRepositoryId = pRepositoryId;
    mItemDescriptor = pItemDescriptor;
  }

  public String getRepositoryId() { return mRepositoryId; }

  public RepositoryItemDescriptor getItemDescriptor() { return mItemDescriptor; }

  public Repository getRepository() { return mItemDescriptor.getRepository(); }

  public Object getPropertyValue(String pPropertyName) {
    if (pPropertyName != null && pPropertyName.equals(mItemDescriptor.getIdProperty())) {
      return mRepositoryId;
    }
    return propertyDescriptor(pPropertyName).getPropertyValue(this, mValues.get(pPropertyName));
  }

  public void setPropertyValue(String pPropertyName, Object pValue) {
    propertyDescriptor(pPropertyName);
    mValues.put(pPropertyName, pValue);
  }

  /** The value of the type's display-name property, else the id. */
  public String getItemDisplayName() {
    String property = mItemDescriptor.getDisplayNameProperty();
    Object name = property == null ? null : getPropertyValue(property);
    return name != null ? name.toString() : mRepositoryId;
  }

  private RepositoryPropertyDescriptor propertyDescriptor(String pPropertyName) {
    RepositoryPropertyDescriptor descriptor = mItemDescriptor.getPropertyDescriptor(pPropertyName);
    if (descriptor == null) {
      throw new IllegalArgumentException("No property " + pPropertyName + " in item type "
                                         + mItemDescriptor.getItemDescriptorName());
    }
    return descriptor;
  }

  public String toString() {
    return mItemDescriptor.getItemDescriptorName() + ":" + mRepositoryId;
  }
}
