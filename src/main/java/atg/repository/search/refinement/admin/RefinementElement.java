package atg.repository.search.refinement.admin;

import atg.repository.RepositoryItem;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

//------------------------------------------------------------------------------
/**
 * This maintains the in memory representation of a refinement element.
 */
public class RefinementElement implements Comparable
{

  //-------------------------------------
  /** Class version string. */
  public static String CLASS_VERSION =
    "$Id: //product/DAF/version/11.2/Search/common/src/classes/atg/repository/search/refinement/admin/RefinementElement.java#3 $$Change: 1174377 $";
  
  //---------------------------------------------------------------------------
  // PROPERTY: id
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
  // PROPERTY: Property.
  protected String mProperty = null;

  /**
   * Get the mProperty property.
   *
   * @return The mProperty property value.
   */
  public String getProperty() { return mProperty; }

  /**
   * Set the mProperty property.
   *
   * @param pProperty The mProperty property value to set.
   */
  public void setProperty(String pProperty) { mProperty = pProperty; }

  //---------------------------------------------------------------------------
  // PROPERTY: PropertyType.
  protected RefinementPropertyType mPropertyType = null;

  /**
   * Get the mPropertyType property.
   *
   * @return The mPropertyType property value.
   */
  public RefinementPropertyType getPropertyType() { return mPropertyType; }

  /**
   * Set the mPropertyType property.
   *
   * @param pPropertyType The mPropertyType property value to set.
   */
  public void setPropertyType(RefinementPropertyType pPropertyType) { 
    mPropertyType = pPropertyType;
  }

  //---------------------------------------------------------------------------
  // PROPERTY: Label.
  protected String mLabel = null;

  /**
   * Get the mLabel property.
   *
   * @return The mLabel property value.
   */
  public String getLabel() { return mLabel; }

  /**
   * Set the mLabel property.
   *
   * @param pLabel The mLabel property value to set.
   */
  public void setLabel(String pLabel) { mLabel = pLabel; }

  //---------------------------------------------------------------------------
  // PROPERTY: Range.
  protected RefinementRangeType mRange = null;

  /**
   * Get the mRange property.
   *
   * @return The mRange property value.
   */
  public RefinementRangeType getRange() { return mRange; }

  /**
   * Set the mRange property.
   *
   * @param pRange The mRange property value to set.
   */
  public void setRange(RefinementRangeType pRange) { mRange = pRange; }

  //---------------------------------------------------------------------------
  // PROPERTY: Desired.
  protected Integer mDesired = null;

  /**
   * Get the mDesired property.
   *
   * @return The mDesired property value.
   */
  public Integer getDesired() { return mDesired; }

  /**
   * Set the mDesired property.
   *
   * @param pDesired The mDesired property value to set.
   */
  public void setDesired(Integer pDesired) { mDesired = pDesired; }

  
  //---------------------------------------------------------------------------
  // PROPERTY: Minimum
  protected Integer mMinimum = null;

  /**
   * Get the mMinimum property.
   *
   * @return The mMinimum property value.
   */
  public Integer getMinimum() { return mMinimum; }

  /**
   * Set the mMinimum property.
   *
   * @param pMinimum The mMinimum property value to set.
   */
  public void setMinimum(Integer pMinimum) { mMinimum = pMinimum; }

  //---------------------------------------------------------------------------
  // PROPERTY: Increment.
  protected Integer mIncrement = null;

  /**
   * Get the mIncrement property.
   *
   * @return The mIncrement property value.
   */
  public Integer getIncrement() { return mIncrement; }

  /**
   * Set the mIncrement property.
   *
   * @param pIncrement The mIncrement property value to set.
   */
  public void setIncrement(Integer pIncrement) { mIncrement = pIncrement; }

  //---------------------------------------------------------------------------
  // PROPERTY: Ranges.
  protected List mRanges = null;

  /**
   * Get the mRanges property.
   *
   * @return The mRanges property value.
   */
  public List getRanges() { return mRanges; }

  /**
   * Set the mRanges property.
   *
   * @param pRanges The mRanges property value to set.
   */
  public void setRanges(List pRanges) { mRanges = pRanges; }

  //---------------------------------------------------------------------------
  // PROPERTY: Sort
  protected RefinementSortType mSort = null;

  /**
   * Get the mSort property.
   *
   * @return The mSort property value.
   */
  public RefinementSortType getSort() { return mSort; }

  /**
   * Set the mSort property.
   *
   * @param pSort The mSort property value to set.
   */
  public void setSort(RefinementSortType pSort) { mSort = pSort; }

  //---------------------------------------------------------------------------
  // PROPERTY: Order.
  protected List mOrder = null;

  /**
   * Get the mOrder property.
   *
   * @return The mOrder property value.
   */
  public List getOrder() { return mOrder; }

  /**
   * Set the mOrder property.
   *
   * @param pOrder The mOrder property value to set.
   */
  public void setOrder(List pOrder) { mOrder = pOrder; }

  //---------------------------------------------------------------------------
  // PROPERTY: Levels.
  protected Integer mLevels = null;

  /**
   * Get the mLevels property.
   *
   * @return The mLevels property value.
   */
  public Integer getLevels() { return mLevels; }

  /**
   * Set the mLevels property.
   *
   * @param pLevels The mLevels property value to set.
   */
  public void setLevels(Integer pLevels) { mLevels = pLevels; }

  //---------------------------------------------------------------------------
  // PROPERTY: Select.
  protected List mSelect = null;

  /**
   * Get the mSelect property.
   *
   * @return The mSelect property value.
   */
  public List getSelect() { return mSelect; }

  /**
   * Set the mSelect property.
   *
   * @param pSelect The mSelect property value to set.
   */
  public void setSelect(List pSelect) { mSelect = pSelect; }

  //---------------------------------------------------------------------------
  // PROPERTY: ParentRefineElement
  protected RepositoryItem mParentRefineElement = null;

  /**
   * Get the mParentRefineElement property.
   *
   * @return The mParentRefineElement property value.
   */
  public RepositoryItem getParentRefineElement() {
    return mParentRefineElement;
  }

  /**
   * Set the mParentRefineElement property.
   *
   * @param pParentRefineElement The mParentRefineElement property value to set.
   */
  public void setParentRefineElement(RepositoryItem pParentRefineElement) {
    mParentRefineElement = pParentRefineElement;
  }

  //---------------------------------------------------------------------------
  // PROPERTY: ChildElements.
  protected List mChildElements = null;

  /**
   * Get the mChildElements property.
   *
   * @return The mChildElements property value.
   */
  public List getChildElements() { return mChildElements; }

  /**
   * Set the mChildElements property.
   *
   * @param pChildElements The mChildElements property value to set.
   */
  public void setChildElements(List pChildElements) {
    // Stored by reference; getXMLView casts each child to RepositoryItem.
    mChildElements = pChildElements;
  }

  //---------------------------------------------------------------------------
  // PROPERTY: Priority.
  protected Integer mPriority = null;

  /**
   * Get the mPriority property.
   *
   * @return The mPriority property value.
   */
  public Integer getPriority() { return mPriority; }

  /**
   * Set the mPriority property.
   *
   * @param pPriority The mPriority property value to set.
   */
  public void setPriority(Integer pPriority) { mPriority = pPriority; }

  //---------------------------------------------------------------------------
  // PROPERTY: RemoveWhenUsed
  protected Boolean mRemoveWhenUsed = Boolean.TRUE;

  /**
   * Get the mRemoveWhenUsed property.
   *
   * @return The mRemoveWhenUsed property value.
   */
  public Boolean removeWhenUsed() { return mRemoveWhenUsed; }

  /**
   * Set the mRemoveWhenUsed property.
   *
   * @param pRemoveWhenUsed The mRemoveWhenUsed property value to set.
   */
  public void setRemoveWhenUsed(Boolean pRemoveWhenUsed) {
    // A null argument is stored as is, replacing the TRUE default, and removeWhenUsed then returns
    // null.
    mRemoveWhenUsed = pRemoveWhenUsed;
  }

  //---------------------------------------------------------------------------
  // PROPERTY: DisplayFragment
  protected String mDisplayFragment = null;

  /**
   * Get the mDisplayFragment property.
   *
   * @return The mDisplayFragment property value.
   */
  public String getDisplayFragment() { return mDisplayFragment; }

  /**
   * Set the mDisplayFragment property.
   *
   * @param pDisplayFragment The mDisplayFragment property value to set.
   */
  public void setDisplayFragment(String pDisplayFragment) {
    mDisplayFragment = pDisplayFragment;
  }

  //---------------------------------------------------------------------------
  // PROPERTY: MaxValues
  protected Integer mMaxValues = null;

  /**
   * Get the mMaxValues property.
   *
   * @return The mMaxValues property value.
   */
  public Integer getMaxValues() { return mMaxValues; }

  /**
   * Set the mMaxValues property.
   *
   * @param pMaxValues The mMaxValues property value to set.
   */
  public void setMaxValues(Integer pMaxValues) {
    mMaxValues = pMaxValues;
  }

  //---------------------------------------------------------------------------
  // PROPERTY: Round
  protected Integer mRound = null;

  /**
   * Get the mRound property.
   *
   * @return The mRound property value.
   */
  public Integer getRound() { return mRound; }

  /**
   * Set the mRound property.
   *
   * @param pRound The mRound property value to set.
   */
  public void setRound(Integer pRound) {
    mRound = pRound;
  }

  //---------------------------------------------------------------------------
  // PROPERTY: Exclude
  protected Set mExclude = null;

  /**
   * Get the mExclude property.
   *
   * @return The mExclude property value.
   */
  public Set getExclude() { return mExclude; }

  /**
   * Set the mExclude property.
   *
   * @param pExclude The mExclude property value to set.
   */
  public void setExclude(Set pExclude) {
    // Stored by reference; getXMLView expects every entry to be a String.
    mExclude = pExclude;
  }

  
  //---------------------------------------------------------------------------
  /**
   * Utility method for converting the object into XML block.
   */
  public String getXMLView() {
    // Writes every field in a fixed order with no root element; toString adds RefinementElement
    // around it. Null scalar fields print as "null".
    Iterator it = null;
    RefinementRangeValue rangeValue = null;
    String orderValue = null;
    String selectValue = null;
    String excludeValue = null;
    RepositoryItem child = null;
    StringBuffer desc = new StringBuffer();

    desc.append("  <id>").append(mId).append("</id>");
    desc.append("  <type>").append(mType).append("</type>");
    desc.append("  <property>").append(mProperty).append("</property>");
    desc.append("  <propertyType>").append(mPropertyType).
      append("</propertyType>");
    desc.append("  <label>").append(mLabel).append("</label>");
    desc.append("  <range>").append(mRange).append("</range>");
    desc.append("  <desired>").append(mDesired).append("</desired>");
    desc.append("  <minimum>").append(mMinimum).append("</minimum>");
    desc.append("  <increment>").append(mIncrement).append("</increment>");
    desc.append("  <ranges>");
    // A null list prints "null" inside the tag and an empty list prints an empty tag; the same
    // rule holds for order, select, childElements and exclude.
    if (mRanges != null) {
      it = mRanges.iterator();
      while(it.hasNext()) {
        // Entries must be RefinementRangeValue objects, otherwise ClassCastException.
        rangeValue = (RefinementRangeValue)(it.next());
        desc.append("    <rangeValue>").append(rangeValue).
          append("</rangeValue>");
      }
      desc.append("</ranges>");
    } else {
      desc.append("null</ranges>");
    }
    desc.append("  <sort>").append(mSort).append("</sort>");
    desc.append("  <order>");
    if (mOrder != null) {
      it = mOrder.iterator();
      while(it.hasNext()) {
        // Order entries must be Strings; any other type throws ClassCastException here, and the
        // same holds for select and exclude below.
        orderValue = (String)(it.next());
        desc.append("    <orderValue>").append(orderValue).
          append("</orderValue>");
      }
      desc.append("</order>");
    } else {
      desc.append("null</order>");
    }
    desc.append("  <levels>").append(mLevels).append("</levels>");
    desc.append("  <select>");
    if (mSelect != null) {
      it = mSelect.iterator();
      while(it.hasNext()) {
        selectValue = (String)(it.next());
        desc.append("    <selectValue>").append(selectValue).
          append("</selectValue>");
      }
      desc.append("</select>");
    } else {
      desc.append("null</select>");
    }
    // The parent is written through its own toString only.
    desc.append("  <parentRefineElement>").append(mParentRefineElement).
      append("</parentRefineElement>");
    desc.append("  <childElements>");
    if (mChildElements != null) {
      it = mChildElements.iterator();
      while(it.hasNext()) {
        // Children appear through their toString only, so this does not walk down into child
        // elements.
        child = (RepositoryItem)(it.next());
        desc.append("    <child>").append(child).
          append("</child>");
      }
      desc.append("</childElements>");
    } else {
      desc.append("null</childElements>");
    }
    desc.append("  <priority>").append(mPriority).append("</priority>");
    desc.append("  <removeWhenUsed>").append(mRemoveWhenUsed).
      append("</removeWhenUsed>");
    desc.append("  <displayFragment>").append(mDisplayFragment).
      append("</displayFragment>");
    desc.append("  <maxValues>").append(mMaxValues).
      append("</maxValues>");
    desc.append("  <round>").append(mRound).append("</round>");
    desc.append("  <exclude>");
    if (mExclude != null) {
      // Exclude is a Set, so entries come out in the set's iteration order.
      it = mExclude.iterator();
      while(it.hasNext()) {
        excludeValue = (String)(it.next());
        desc.append("    <excludeValue>").append(excludeValue).
          append("</excludeValue>");
      }
      desc.append("</exclude>");
    } else {
      desc.append("null</exclude>");
    }

    return desc.toString();
  }

  //---------------------------------------------------------------------------
  /**
   * Utility method for converting the object into XML block.
   */
  public String toString() {
    StringBuffer desc = new StringBuffer("<RefinementElement>");
    desc.append(getXMLView());
    desc.append("</RefinementElement>");
    
    return desc.toString();
  }

  //---------------------------------------------------------------------------
  /**
   * Compares this object with the specified object for order by priority;
   * elements without a priority sort last.
   * 
   * <p> Returns a negative integer, zero, or a positive integer as this object 
   * is less than, equal to, or greater than the specified object.
   * 
   * @param pOther the Object to be compared.
   * 
   * @return a negative integer, zero, or a positive integer as this object is 
   *         less than, equal to, or greater than the specified object.
   * 
   * @throws ClassCastException if the specified object's type prevents it from
   *         being compared to this Object.
   */
  public int compareTo(Object pOther) {
    // A null argument also fails instanceof, so null gives ClassCastException rather than
    // NullPointerException.
    if (!(pOther instanceof RefinementElement)) {
      throw new ClassCastException("A RefinementElement object expected.");
    } else if (this == pOther) {
      return 0;
    } else {
      // Only priority decides the order while equals uses the id, so elements with different ids
      // and the same priority compare as 0; a sorted set would keep just one of them.
      Integer priority1 = getPriority();
      Integer priority2 = ((RefinementElement)pOther).getPriority();
      // The same reference, including both null, gives 0; equal values in distinct Integer objects
      // reach compareTo below and also give 0. Otherwise a missing priority sorts last, e.g.
      // priorities 3, null, 1 sort as 1, 3, null.
      if (priority1 == priority2)
        return 0;
      else if (priority1 == null)
        return 1;
      else if (priority2 == null)
        return -1;
      else
        return priority1.compareTo(priority2);
    }
  }

  // equals - the id determines the equality
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    // Exact class match, so a subclass instance never equals a plain RefinementElement, even with
    // the same id.
    if (getClass() != obj.getClass()) {
      return false;
    }
    final RefinementElement other = (RefinementElement)obj;
    String id = getId();
    // Two elements whose ids are both null are equal.
    if (id == null) {
      if (other.getId() != null) {
        return false;
      }
    } else if (!id.equals(other.getId())) {
      return false;
    }
    
    return true;
  }

  /**
   * Hashes only the id, matching equals, which compares nothing else.
   */
  public int hashCode() {
    // A null id hashes to 0, as equals takes two null ids as equal.
    return (getId() == null) ? 0 : getId().hashCode();
  }

  //---------------------------------------------------------------------------
  /**
   * Constructor.
   */
  protected RefinementElement() {
  }
}
