package atg.repository.search.refinement.admin;

import atg.repository.RepositoryItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

//------------------------------------------------------------------------------
/**
 * This maintains the in memory representation of a refinement configuration,
 * which contains a set of refine elements.
 */
public class RefinementConfiguration {
  //-------------------------------------
  /** Class version string. */
  public static String CLASS_VERSION =
    "$Id: //product/DAF/version/11.2/Search/common/src/classes/atg/repository/search/refinement/admin/RefinementConfiguration.java#3 $$Change: 1174377 $";

  //---------------------------------------------------------------------------
  // PROPERTY: Id.
  protected String mId = null;

  /**
   * Get the mId property.
   *
   * @return The mId property value.
   */
  public String getId() { return mId; }

  /**
   * Set the mId property.
   *
   * @param pId The mId property value to set.
   */
  public void setId(String pId) { mId = pId; }

  //---------------------------------------------------------------------------
  // PROPERTY: Type.
  protected String mType = null;

  /**
   * Get the mType property.
   *
   * @return The mType property value.
   */
  public String getType() { return mType; }

  /**
   * Set the mType property.
   *
   * @param pType The mType property value to set.
   */
  public void setType(String pType) { mType = pType; }

  //---------------------------------------------------------------------------
  // PROPERTY: RefineElements.
  protected List mRefineElements = null;

  /**
   * Get the mRefineElements property.
   *
   * @return The mRefineElements property value.
   */
  public List getRefineElements() { return mRefineElements; }

  /**
   * Set the mRefineElements property.
   *
   * @param pRefineElements The mRefineElements property value to set.
   */
  public void setRefineElements(List pRefineElements) {
    // The list is kept by reference, not copied, so later changes by either side, including
    // addRefineElement, are seen by both.
    mRefineElements = pRefineElements;
  }

  /**
   * Add the refine element to the mRefineElements property.
   *
   * @param pRefineElement The element to add.
   */
  public void addRefineElement(RepositoryItem pRefineElement) {
    // Created lazily, so a configuration with no elements returns null from getRefineElements
    // until the first add.
    if (mRefineElements == null)
      mRefineElements = new ArrayList();
    // An ArrayList keeps insertion order and accepts the same item more than once.
    mRefineElements.add(pRefineElement);  
  }
  
  /**
   * Remove the refine element from the mRefineElements property.
   *
   * @param pRefineElement The element to remove.
   */
  public void removeRefineElement(RepositoryItem pRefineElement) {
    // Removing from a configuration that has no list does nothing; List.remove drops only the
    // first matching entry.
    if (mRefineElements != null)
      mRefineElements.remove(pRefineElement);
  }

  //---------------------------------------------------------------------------
  // PROPERTY: RefineConfigName.
  protected String mRefineConfigName = null;

  /**
   * Get the mRefineConfigName property.
   *
   * @return The mRefineConfigName property value.
   */
  public String getRefineConfigName() { return mRefineConfigName; }

  /**
   * Set the mRefineConfigName property.
   *
   * @param pRefineConfigName The mRefineConfigName property value to set.
   */
  public void setRefineConfigName(String pRefineConfigName) {
    mRefineConfigName = pRefineConfigName;
  }

  //---------------------------------------------------------------------------
  // PROPERTY: SortOptions
  protected Set mSortOptions = null;

  /**
   * Get the mSortOptions property.
   *
   * @return The mSortOptions property value.
   */
  public Set getSortOptions() { return mSortOptions; }

  /**
   * Set the mSortOptions property.
   *
   * @param pSortOptions The mSortOptions property value to set.
   */
  public void setSortOptions(Set pSortOptions) {
    // Stored by reference, like the refine elements list.
    mSortOptions = pSortOptions;
  }

  /**
   * Add the sort option to the mSortOptions property.
   *
   * @param pSortOption The sort option to add.
   */
  public void addSortOption(RepositoryItem pSortOption) {
    if (mSortOptions == null)
      mSortOptions = new HashSet();
    // Adding an item already in the set leaves the set unchanged, so sort options never repeat.
    mSortOptions.add(pSortOption);  
  }
  
  /**
   * Remove the sort option from the mSortOptions property.
   *
   * @param pSortOption The sort option to remove.
   */
  public void removeSortOption(RepositoryItem pSortOption) {
    if (mSortOptions != null)
      mSortOptions.remove(pSortOption);
  }


  //---------------------------------------------------------------------------
  // PROPERTY: QueryRefinements

  /**
   * Get the query refinements, which are the refine elements.
   *
   * @return The mRefineElements property value.
   */
  public List getQueryRefinements() {
    // Returns the same list object as getRefineElements, not a copy.
    return getRefineElements();
  }

  
  //---------------------------------------------------------------------------
  /**
   * Utility method for converting the object into XML block.
   */
  public String getXMLView() {
    // The block has no enclosing root element; toString adds one. A null field prints as the text
    // "null".
    Iterator it = null;
    RepositoryItem element = null;
    StringBuffer desc = new StringBuffer();

    desc.append("  <id>").append(mId).append("</id>");
    desc.append("  <type>").append(mType).append("</type>");
    
    desc.append("  <refineElements>");
    // A null list prints "null" inside the tag, while an empty list prints an empty tag, so the
    // two cases stay distinguishable.
    if (mRefineElements != null) {
      it = mRefineElements.iterator();
      while(it.hasNext()) {
        // Every entry must be a RepositoryItem, or this cast throws ClassCastException.
        element = (RepositoryItem)(it.next());
        desc.append("    <element>").append(element).append("</element>");
      }
      desc.append("</refineElements>");
    } else {
      desc.append("null</refineElements>");
    }
    
    desc.append("  <refineConfigName>").append(mRefineConfigName);
    desc.append("</refineConfigName>");
    
    desc.append("  <sortOptions>");
    if (mSortOptions != null) {
      // Entries follow the set's iterator order; for the HashSet made by addSortOption that order
      // is unspecified.
      it = mSortOptions.iterator();
      while(it.hasNext()) {
        element = (RepositoryItem)(it.next());
        desc.append("    <sortOption>").append(element).append("</sortOption>");
      }
      desc.append("</sortOptions>");
    } else {
      desc.append("null</sortOptions>");
    }
    
    return desc.toString();
  }

  //---------------------------------------------------------------------------
  /**
   * Utility method for converting the object into XML block.
   */
  public String toString() {
    StringBuffer desc = new StringBuffer("<RefinementConfiguration>");
    desc.append(getXMLView());
    desc.append("</RefinementConfiguration>");
    
    return desc.toString();
  }

  //---------------------------------------------------------------------------
  /**
   * Constructor.
   */
  protected RefinementConfiguration()
  {    
  }

}
