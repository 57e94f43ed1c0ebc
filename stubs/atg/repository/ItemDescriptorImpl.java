// Stand-in for the host platform's item type of a repository: a name, an optional super type
// whose properties it inherits, its property descriptors, the property that names its items and
// the one that holds their id.
package atg.repository;

import java.util.LinkedHashMap;
import java.util.Map;

public class ItemDescriptorImpl implements RepositoryItemDescriptor {
  private final String mName;
  private final ItemDescriptorImpl mSuperType;
  private final Repository mRepository;
  private final Map<String, RepositoryPropertyDescriptor> mProperties = new LinkedHashMap<>();
  private String mDisplayNameProperty;
  private String mIdProperty;

  public ItemDescriptorImpl(String pName, ItemDescriptorImpl pSuperType, Repository pRepository) {
    mName = pName;
    mSuperType = pSuperType;
    mRepository = pRepository;
    if (pSuperType != null) {
      mDisplayNameProperty = pSuperType.getDisplayNameProperty();
      mIdProperty = pSuperType.getIdProperty();
    }
  }

  public String getItemDescriptorName() { return mName; }
  public ItemDescriptorImpl getSuperType() { return mSuperType; }
  public Repository getRepository() { return mRepository; }

  public String getDisplayNameProperty() { return mDisplayNameProperty; }
  public void setDisplayNameProperty(String pDisplayNameProperty) { mDisplayNameProperty = pDisplayNameProperty; }

  /** The property that reads as the item's repository id. */
  public String getIdProperty() { return mIdProperty; }
  public void setIdProperty(String pIdProperty) { mIdProperty = pIdProperty; }

  public void addPropertyDescriptor(RepositoryPropertyDescriptor pDescriptor) {
    pDescriptor.setItemDescriptor(this);
    mProperties.put(pDescriptor.getName(), pDescriptor);
  }

  /** The descriptor of this type's property, or its super type's, or null. */
  public RepositoryPropertyDescriptor getPropertyDescriptor(String pName) {
    RepositoryPropertyDescriptor descriptor = mProperties.get(pName);
    return (descriptor == null && mSuperType != null) ? mSuperType.getPropertyDescriptor(pName) : descriptor;
  }

  /** True when this type is pName or one of its sub-types. */
  public boolean isTypeOf(String pName) {
    return mName.equals(pName) || (mSuperType != null && mSuperType.isTypeOf(pName));
  }

  public RepositoryView getRepositoryView() { return new RepositoryViewImpl(this); }
}
