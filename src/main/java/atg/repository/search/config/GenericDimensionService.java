package atg.repository.search.config;

import atg.core.i18n.MultiBundleFormatter;
import atg.nucleus.GenericService;
import atg.repository.RepositoryItem;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.ServletUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Some functionality for dimension services.  Subclasses should override methods
 * where needed to provide functionality.</p>
 *
 */
public abstract class GenericDimensionService extends GenericService implements SearchDimension {
  
  // Fields.
  //------------------------------------
    public static String CLASS_VERSION = "$Id: //product/DAF/version/11.2/Search/common/src/classes/atg/repository/search/config/GenericDimensionService.java#3 $$Change: 1174377 $";

  // Properties.
  //------------------------------------
  
  protected String mDimensionName = null;
  
  /**
   * <p>Returns the name of the dimension.  The name is an identifier for the dimension.</p>
   */
  public String getDimensionName() { return mDimensionName; }
  /**
   * <p>Set the name of the dimension.  The name is an identifier for the dimension.</p>
   */
  public void setDimensionName(String pDimensionName) { mDimensionName = pDimensionName; }
  
  /**
   * A null formatter is tolerated. Both display name methods catch the resulting
   * NullPointerException and fall back to the raw name or value.
   */
  protected MultiBundleFormatter mFormatter = null;
  
  /**
   * <p>Used for getting the display name of the dimension.</p>
   */
  public MultiBundleFormatter getFormatter() { return mFormatter; }
  /**
   * <p>Used for getting the display name of the dimension.</p>
   */
  public void setFormatter(MultiBundleFormatter pFormatter) { mFormatter = pFormatter; }
  
  /**
   * Resource keys are built as prefix + "." + dimensionName for the dimension, with "." + value
   * appended for a value. For example, dimension "language" and value "fr" give
   * "atg.search.dimension.language.fr".
   */
  protected String mDimensionValueKeyPrefix = "atg.search.dimension";
  
  /**
   * <p>The prefix of the resource bundle keys used to look up display names
   * of the dimension and its values.</p>
   */
  public String getDimensionValueKeyPrefix() { return mDimensionValueKeyPrefix; }
  /**
   * <p>The prefix of the resource bundle keys used to look up display names
   * of the dimension and its values.</p>
   */
  public void setDimensionValueKeyPrefix(String pDimensionValueKeyPrefix) { mDimensionValueKeyPrefix = pDimensionValueKeyPrefix; }

  /**
   * When set, this key is used as given instead of the prefix-based key. It affects only the
   * dimension's own display name, never the display names of values.
   */
  protected String mDisplayNameKey = null;
  
  /**
   * <p>To get the display name of the dimension, this key is used first.  The resource bundle
   * key defined here overrides the dimension value key prefix.</p>
   */
  public String getDisplayNameKey() { return mDisplayNameKey; }
  /**
   * <p>To get the display name of the dimension, this key is used first.  The resource bundle
   * key defined here overrides the dimension value key prefix.</p>
   */
  public void setDisplayNameKey(String pDisplayNameKey) { mDisplayNameKey = pDisplayNameKey; }
  
  
  protected boolean mDisplayNameLocalized = true;
  
  /**
   * <p>Whether or not the Dimension's name is localized.  It is by default.</p>
   */
  public boolean getDisplayNameLocalized() { return mDisplayNameLocalized; }
  /**
   * <p>Whether or not the Dimension's name is localized.  It is by default.</p>
   */
  public void setDisplayNameLocalized(boolean pDisplayNameLocalized) {
    mDisplayNameLocalized = pDisplayNameLocalized;
  }

  protected boolean mDimensionValuesLocalized = false;
  
  /**
   * <p>Returns whether or not the dimension's values are localized.</p>
   */
  public boolean getDimensionValuesLocalized() {return mDimensionValuesLocalized; }
  /**
   * <p>Set whether or not the dimension's values are localized.</p>
   */
  public void setDimensionValuesLocalized(boolean pDimensionValuesLocalized) {
    mDimensionValuesLocalized = pDimensionValuesLocalized;
  }
  
  protected boolean mDisabled;

  public boolean isDisabled() {
	return mDisabled;
  }
  
  public void setDisabled(boolean pDisabled) {
	mDisabled = pDisabled;
  }

  // Methods.
  //------------------------------------

  /**
   * <p>Returns the display name of the dimension, or the dimension name
   * if there is no display name defined.</p>
   *
   */
  @Override
  public String getDisplayName() {
    String displayName = null;
    String key = getDisplayNameKey();
    
    // If the dimension name is not localized, return that.
    if (!getDisplayNameLocalized()) {
      // When the name is not localized, the formatter and keys are never consulted.
      return getDimensionName();
    }
    
    // Any NullPointerException in the lookup, including one from a null formatter, yields the
    // dimension name.
    try {
      // Try to get localized version from resource bundle.
      if (key == null) {
        key = getDimensionValueKeyPrefix() + "." + getDimensionName();
      }
      // A formatter that returns the key unchanged means no bundle entry exists, so that case is
      // treated the same as null.
      displayName = getFormatter().format(key, ServletUtil.getCurrentRequest());
      // If formatter returns the key, we use the dimensionName.
      if ((displayName == null) || (displayName.equals(key))){
        displayName = getDimensionName();
      }
    }
    catch (NullPointerException npe) {
      // Just use dimensionName.
      displayName = getDimensionName();
    }
    
    return displayName;
  }

  /**
   * <p>Returns the display name of the given dimension value.</p>
   * @param pDimensionValue A dimension value 
   */
  @Override
  public String getDimensionValueDisplayName(String pDimensionValue) {
    
    String displayName = null;
    
    // If dimension values are not localized, return the dimension value.
    if (!getDimensionValuesLocalized()) {
      // A null value is returned as null here.
      return pDimensionValue;
    }
    
    try {
      // With the default prefix, dimension "language" and value "fr" give
      // "atg.search.dimension.language.fr". A null value produces a key ending in ".null".
      String key = getDimensionValueKeyPrefix() + "." +  getDimensionName() + "." + pDimensionValue;
      displayName = getFormatter().format(key, ServletUtil.getCurrentRequest());
      // If formatter returns the key, we use the pDimensionValue.
      if ((displayName == null) || (displayName.equals(key))){
        displayName = pDimensionValue;
      }
    }
    catch (NullPointerException npe) {
      // Just use the dimension value.
      displayName = pDimensionValue;
    }
    return displayName;
  }
  

  /**
   * <p>Default version, subclasses may override to use a different matching implementation.</p>
   * @param pSourceValue The source value from a content item.
   * @param pTargetValue The target value from a user constructed search.
   *  
   * @return True if the source value and target value belong to the same dimension group.
   */
  @Override
  public boolean dimensionMatchesValue(String pSourceValue, String pTargetValue) {
    
    // If part of a search targets all dimensional values, then return true.
    if (pTargetValue == null) {
      // A null target stands for "all values", so it matches even a null source.
      return true;
    }
    
    // If the item has no defined dimension, it only matches when all
    // dimensions are being searched (as covered by the previous test).
    if (pSourceValue == null) {
      return false;
    }
    
    // The comparison ignores case, so "FR" matches "fr".
    return pSourceValue.equalsIgnoreCase(pTargetValue);
  }
  
  /**
   * <p>A request based version.  Should be overriden by child to provide matching.  This version
   * only returns true if you are searching for all items.</p>
   *  
   * @return True if the value is null, i.e. all dimension values are searched.
   */
  @Override
  public boolean dimensionMatchesValue(DynamoHttpServletRequest pRequest, String pValue) {

    // Since we don't know how to match request and value, we require that the
    // search value cover all dimension values.
    if (pValue == null) {
      return true;
    }
    
    // This class cannot relate a request to a value, so every non-null value fails to match.
    return false;
  }

  /**
   * <p>A profile based version.  Should be overriden by child to provide matching.  This version
   * only returns true if you are searching for all items.</p>
   *  
   * @return True if the value is null, i.e. all dimension values are searched.
   */
  public boolean dimensionMatchesValue(RepositoryItem pProfile, String pValue) {
    
    // Since we don't know how to match profile and value, we require that the
    // search value cover all dimension values.
    if (pValue == null) {
      return true;
    }
    
    return false;
  }
  
  /**
   * Built once on first access. Later changes to the dimension values are not reflected in this
   * list.
   */
  List mAllDimensionValues;
  
  /**
   * Should return all possible dimension values, including the null value.
   */
  public synchronized List getAllDimensionValues() {
    if (mAllDimensionValues == null) {
      mAllDimensionValues = new ArrayList();
      // A null dimension value list produces a list that holds only the null entry.
      if (getDimensionValues() != null) {
        mAllDimensionValues.addAll(getDimensionValues());
      }
      // Null is appended last to represent the "all values" case. For example, values [fr, en]
      // give [fr, en, null].
      mAllDimensionValues.add(null);
    }
    
    return mAllDimensionValues;
  }
}
