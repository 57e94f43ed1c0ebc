// Stand-in for the host platform's atg.repository.dp.DerivationMethodImpl: the base of a method
// that computes a derived property's value.
package atg.repository.dp;

import atg.repository.RepositoryException;
import atg.repository.RepositoryItemImpl;

public abstract class DerivationMethodImpl {
  private String mName;
  private String mDisplayName;
  private String mShortDescription;
  private Derivation mDerivation;

  public String getName() { return mName; }
  public void setName(String pName) { mName = pName; }
  public String getDisplayName() { return mDisplayName; }
  public void setDisplayName(String pDisplayName) { mDisplayName = pDisplayName; }
  public String getShortDescription() { return mShortDescription; }
  public void setShortDescription(String pShortDescription) { mShortDescription = pShortDescription; }

  public Derivation getDerivation() { return mDerivation; }
  void setDerivation(Derivation pDerivation) { mDerivation = pDerivation; }

  /** The value to return for pBean: pValue as it is. */
  protected Object wrap(Object pBean, Object pValue) { return pValue; }

  public abstract Object derivePropertyValue(RepositoryItemImpl pItem) throws RepositoryException;
}
