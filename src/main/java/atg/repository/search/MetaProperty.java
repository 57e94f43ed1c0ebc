package atg.repository.search;

import atg.adapter.gsa.EnumPropertyDescriptor;
import atg.beans.DynamicPropertyDescriptor;
import atg.beans.SerializableFeatureDescriptor;
import atg.beans.TaggedPropertyEditor;
import atg.nucleus.logging.ApplicationLoggingImpl;
import atg.nucleus.logging.ClassLoggingFactory;
import atg.repository.search.indexing.specifier.PropertyTypeEnum;
import atg.service.dynamo.LangLicense;
import atg.servlet.ServletUtil;

import java.beans.PropertyEditor;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The MetaProperty is a delegating wrapper around DynamicPropertyDescriptor <br> 
 * MetaProperty has the following properties:
 * <ol> outputName - String name that overrides the actual name of the property
 * <ol> propertyDescriptor - DynamicPropertyDescriptor for this metaproperty
 * <ol> parentPropertyDescriptors - an array of DynamicPropertyDescriptors that this metaproperty is based on
 * <ol> metaPropertyFormatter - a MetaPropertyFormatter that can be used to override the default display name formatting
 * <ol> indexedValuesMap - a Map of values that are indexed for this meta property
 */
public class MetaProperty
  extends DynamicPropertyDescriptor
{

  //-------------------------------------
  /** Class version string */
  public static String CLASS_VERSION = 
    "$Id: //product/DAF/version/11.2/Search/common/src/classes/atg/repository/search/MetaProperty.java#4 $$Change: 1179550 $";

  public static ApplicationLoggingImpl log = (ApplicationLoggingImpl)
    ClassLoggingFactory.getFactory().getLoggerForClass(MetaProperty.class);
  //-------------------------------------
  // Properties
  //-------------------------------------
  
  private String mTypeString;
  
  private PropertyTypeEnum mTypeEnum;  
  
  private String mOutputName;
  
  private DynamicPropertyDescriptor mPropertyDescriptor;
  
  private DynamicPropertyDescriptor[] mParentPropertyDescriptors;
  
  private MetaPropertyFormatter mMetaPropertyFormatter;
  
  private MetaPropertyValueFormatter mMetaPropertyValueFormatter;
  
  private Map<String, MetaPropertyValue> mIndexedValuesMap;

  /** Get the type string of this meta property
   * 
   */
  public String getTypeString()
  {
    return mTypeString;
  }

  /** Set the type string, also sets the PropertyTypeEnum as a side effect
   * 
   */
  public void setTypeString(String pTypeString)
  {
    mTypeString = pTypeString;
    // The enum has no public setter and changes only here, so the type string and the enum stay in
    // step.
    setTypeEnum(PropertyTypeEnum.getEnumFromString(pTypeString));
  }
  
  /** Get the PropertyTypeEnum of this meta property
   */
  public PropertyTypeEnum getTypeEnum()
  {
    return mTypeEnum;
  }

  /** private type enum setter, used by setTypeString */
  private void setTypeEnum(PropertyTypeEnum pTypeEnum)
  {
    mTypeEnum = pTypeEnum;
  }

  /** Get the name that overrides the existing property name
   * @see #getName()
   */
  public String getOutputName()
  {
    return mOutputName;
  }

  /** Set the output name override for the property 
   * @see #getName()
   */
  public void setOutputName(String pOutputName)
  {
    mOutputName = pOutputName;
  }
  
  /** Get the PropertyDescriptor that this MetaProperty is delegating to
   */
  public DynamicPropertyDescriptor getPropertyDescriptor()
  {
    return mPropertyDescriptor;
  }

  /** Set the PropertyDescriptor that this MetaProperty is delegating to
   */
  public void setPropertyDescriptor(DynamicPropertyDescriptor pPropertyDescriptor)
  {
    mPropertyDescriptor = pPropertyDescriptor;

    // if its an enum, just pre-fill the indexed values map so that thats ready for usage 
    if (pPropertyDescriptor != null && pPropertyDescriptor instanceof EnumPropertyDescriptor) {
      EnumPropertyDescriptor enumDesc = (EnumPropertyDescriptor) pPropertyDescriptor;
      setMetaPropertyValues(enumDesc.getEnumeratedValues(), enumDesc.getEnumeratedResources());
    }
  }

  /** Get the list of parent property descriptors (not typically set for this case, can be used for traversing to an underlying property)
   */
  public DynamicPropertyDescriptor[] getParentPropertyDescriptors()
  {
    return mParentPropertyDescriptors;
  }

  /** Set the list of parent property descriptors (not typically set for this case, can be used for traversing to an underlying property)
   */
  public void setParentPropertyDescriptors(DynamicPropertyDescriptor[] pParentPropertyDescriptors)
  {
    mParentPropertyDescriptors = pParentPropertyDescriptors;
  }

  /** Get the MetaPropertyFormatter used to format the display name
   *   If this is not set, the descriptor's display name is returned
   *   @see #getDisplayName()
   */
  public MetaPropertyFormatter getMetaPropertyFormatter()
  {
    return mMetaPropertyFormatter;
  }

  /** Set the MetaPropertyFormatter used to format the display name
   * @see #getDisplayName()
   */
  public void setMetaPropertyFormatter(MetaPropertyFormatter pMetaPropertyFormatter)
  {
    mMetaPropertyFormatter = pMetaPropertyFormatter;
  }

  /** get a MetaPropertyValueFormatter */
  public MetaPropertyValueFormatter getMetaPropertyValueFormatter()
  {
    // Created lazily, so getDisplayValue never meets a null formatter.
    if (mMetaPropertyValueFormatter == null) {
      setMetaPropertyValueFormatter(new DefaultMetaPropertyValueFormatter());
    }
    return mMetaPropertyValueFormatter;
  }

  /** set a MetaPropertyValueFormatter, used to format values for this property */
  public void setMetaPropertyValueFormatter(MetaPropertyValueFormatter pMetaPropertyValueFormatter)
  {
    mMetaPropertyValueFormatter = pMetaPropertyValueFormatter;
  }

  /** Get the indexed values map, used to store indexed values and their display values
   * 
   */
  public Map<String, MetaPropertyValue> getIndexedValuesMap()
  {
    return mIndexedValuesMap;
  }
  
  
  /** Is this metaproperty dynamically ranked (a rankable property that has range values that affect the rank)
   *  Used by search adapters to recompute rank for this property at query time
   */
  private boolean mRankedDynamically = false;

  public boolean isRankedDynamically() {
	return mRankedDynamically;
  }

  public void setRankedDynamically(boolean pRankedDynamically) {
	  mRankedDynamically = pRankedDynamically;
  }

  //-------------------------------------
  // Construction
  //-------------------------------------
  /** Create a MetaProperty given a propertyDescriptor and its type string */
  public MetaProperty(DynamicPropertyDescriptor pDpd, String pTypeString)
  {
    // The copy constructor takes name, type and feature values from pDpd; the delegate is then
    // stored separately so enum values can be preloaded from it.
    super(pDpd);

    setPropertyDescriptor(pDpd);
    
    // set the type
    setTypeString(pTypeString);
    
    // configure default resourceBundle based on resourceBundle on base property descriptor else do not use resources
    if (getValue("resourceBundle") == null) {
      // With no "resourceBundle" value the display name resource key could never be resolved, so
      // it is cleared.
      setDisplayNameResource(null);
    }
    
    // make sure its always readable and writeable
    setReadable(true);
    setWritable(true);
  }
  
  /** delegate default display name computation to localized equiv */
  public String getDisplayName()
  {
    return getDisplayName(null);
  }

  /** localized display name computation
   */
  public String getDisplayName(Locale pLocale)
  {
    // first try the meta property formatter, if there is one
    MetaPropertyFormatter formatter = getMetaPropertyFormatter();
    // A formatter replaces the whole lookup below, parents included.
    if (formatter != null)
    {
      return formatter.formatDisplayName(this, pLocale);
    }

    String displayName = null;

    // next try the parent properties array, if there is one; string together the display names with " -> "
    DynamicPropertyDescriptor[] parents = getParentPropertyDescriptors();
    // Parent names come first, each followed by " -> ". Parents shown as "Product" and "SKU" with
    // the property shown as "Color" give "Product -> SKU -> Color". An empty array gives only the
    // property's own name.
    if (parents != null)
    {
      displayName = "";
      for (DynamicPropertyDescriptor parent : parents)
      {
        displayName += getLocalPropertyDescriptorDisplayName(parent, pLocale) + " -> ";
      }
    }

    // lastly compute the default display name for the property descriptor itself; use the non-localized display name if there is no locale
    if (displayName == null)
    {
      // Uses the delegate descriptor, not this object, so a delegate must have been set.
      displayName = getLocalPropertyDescriptorDisplayName(getPropertyDescriptor(), pLocale);
    }
    else
    {
      displayName += getLocalPropertyDescriptorDisplayName(getPropertyDescriptor(), pLocale);
    }
    return displayName;
  }


  /** Helper method to compute display name of serializable feature descriptor both without and with locale
   */
  public String getLocalPropertyDescriptorDisplayName(SerializableFeatureDescriptor pProp, Locale pLocale)
  {
    String displayName = null;
    // With no locale, no bundle is looked up and the descriptor's plain display name is used.
    if (pLocale != null)
    {
      String resourceName = pProp.getDisplayNameResource();
      String bundleName = (String)pProp.getValue("resourceBundle");
      if (resourceName != null && bundleName != null && !resourceName.equals("") && !bundleName.equals(""))
      {
        // getBundle and getString throw MissingResourceException for an absent bundle or key.
        // Neither is caught here, so it reaches the caller.
        ResourceBundle bundle = ResourceBundle.getBundle(bundleName, pLocale);
        if (bundle != null) {
          displayName = bundle.getString(resourceName);
        }
      }
    }

    if (displayName == null)
    {
      displayName = pProp.getDisplayName();
    }

    return displayName;
  }






  /** gets the overriding outputName, if its set else uses the delegate behavior
   */
  public String getName()
  {
    // first check if the output name is set
    if (getOutputName() != null)
    {
      return getOutputName();
    }

    String name = null;

    // now check parent descriptors
    DynamicPropertyDescriptor[] parents = getParentPropertyDescriptors();
    // Parent names are joined with "." ahead of the own name: parents "a" and "b" with name "c"
    // give "a.b.c". An empty array gives just "c".
    if (parents != null)
    {
      name = "";
      for (DynamicPropertyDescriptor parent : parents)
      {
        name += parent.getName() + ".";
      }
    }


    // have no parents, so just go with the default name
    if (name == null)
    {
      name = super.getName();
    }
    else
    {
      name += super.getName();
    }

    return name;
  }


  /** create property editor delegate to localized */
  public PropertyEditor createPropertyEditor()
  {
    return createLocalePropertyEditor(null);
  }

  /** create localized property editor, its based on the MetaPropertyValues loaded */
  public PropertyEditor createLocalePropertyEditor(Locale pLocale)
  {
    PropertyEditor editor = null;
    Map<String, MetaPropertyValue> valueMap = getIndexedValuesMap();

    // if there are enumerated values, just create the TaggedPropertyEditor from them
    if (valueMap != null)
    {
      // Texts and values share one index, so each tag stays paired with its value. The order
      // follows HashMap iteration and is not stable. An empty but non-null map gives an editor
      // with no tags.
      String[] propertyTexts = new String[valueMap.size()];
      String[] enumeratedValues = new String[valueMap.size()];

      int index = 0;
      for (MetaPropertyValue value : valueMap.values())
      {
        propertyTexts[index] = value.getDisplayValue(pLocale);
        enumeratedValues[index++] = value.getIndexedString();
      }
      editor = new TaggedPropertyEditor(propertyTexts, enumeratedValues);      
    }
    else 
    {
      // no values at all, just call the super
      editor = super.createPropertyEditor();
    }    

    return editor;
  }

  /** set the MetaPropertyValues map (indexed string to MetaPropertyValue), based on the passed in indexed value and display value string array <br>
   * The second parameter is only used to compute the displayValues when the display values are not intended to be displayed as is but are 
   * rather intended to be used with resourceBundles during display
   * @param pIndexedValues - array of length N
   * @param pIndexedDisplayValues - must be null or same length as the pIndexedValues, these values replace the display value directly
   */
  public void setMetaPropertyValues(String [] pIndexedValues, String [] pIndexedDisplayValues)
  {
    // A fresh map is built and assigned at the end, so readers see either the old map or the new
    // one.
    Map<String, MetaPropertyValue> indexToDisplayMap = new HashMap<String, MetaPropertyValue>();

    // Null values clear the map, which makes createLocalePropertyEditor fall back to the default
    // editor.
    if (pIndexedValues == null) {
      if (log.isLoggingDebug()) {
        log.logDebug("Null meta property values");
      }
      mIndexedValuesMap = null;
      return;
    }
    
    // On a length mismatch the previous map is kept unchanged.
    if (pIndexedDisplayValues != null && pIndexedDisplayValues.length!=pIndexedValues.length)
    {
      if (log.isLoggingError()) {
        log.logError("IndexedDisplayValues array is not of same length as indexed value array.");
      }
      return;
    }
    
    if (log.isLoggingDebug()) {
      log.logDebug("pIndexedValues.length:"+pIndexedValues.length);
    }

    MetaPropertyValue value = null;
    if (pIndexedDisplayValues != null) {
      for (int i = 0; i<pIndexedValues.length; i++)
      {
        value = new MetaPropertyValue(pIndexedValues[i], pIndexedDisplayValues[i]);
        // Duplicate indexed values collapse to one entry, and the later display key wins.
        indexToDisplayMap.put(pIndexedValues[i], value);
      }
    }
    else {
      for (int i = 0; i<pIndexedValues.length; i++)
      {
        value = new MetaPropertyValue(pIndexedValues[i], null);
        indexToDisplayMap.put(pIndexedValues[i], value);
      }      
    }
    mIndexedValuesMap = indexToDisplayMap;    
  }

  /** get display string from indexed value, delegating to the localized equivalent with no locale
   */
  public String getDisplayValue(String pValue)
  {
    return getDisplayValue(pValue, null);
  }

  /** Get the displayValue using the configured MetaPropertyValueFormatter for this MetaProperty */
  public String getDisplayValue(String pValue, Locale pLocale)
  {
    return getMetaPropertyValueFormatter().formatDisplayValue(this, pLocale, pValue);
  }

  /** return whether or not this property is a repository id type property, i.e. its name ends with "$repositoryId" */
  public boolean isRepositoryIdProperty()
  {
    return getName().endsWith("$repositoryId");
  }


  /** hashcode method for meta property  */
  public int hashCode()
  {
    int hashCode = 0;
    // Combined as hash * 23 + part, from the name and type that equals compares. A null type is
    // skipped rather than hashed.
    hashCode = getName().hashCode();
    
    if (getPropertyType() != null) {
      hashCode = hashCode * 23 + getPropertyType().hashCode();
    }
    return hashCode;
  }

  /** equals method for meta property */
  public boolean equals(Object pOther) {
    if (pOther == this)
      return true;
    if (pOther == null)
      return false;
    if (!(pOther instanceof MetaProperty))
      return false;
    MetaProperty other = (MetaProperty)pOther;

    boolean equals = true;
    Object name = other.getName();
    Object propType = other.getPropertyType();

    if (getName() != null) {
      if (!getName().equals(name)) equals = false; }
    else if (name != null) {
      equals = false;
    }

    if (getPropertyType() != null) {
      if (!getPropertyType().equals(propType)) equals =
          false; }
    else if (propType != null) {
      equals = false;
    }
    
    return equals;
  }

  /** toString method for MetaProperty */
  public String toString() {
    return "{" + getName() + ", " + getPropertyType() + ", " +
           getDisplayName() + "}";
  }


///////////////////////// Helper inner classes /////////////////////////
  
  /** Inner class for the values in the indexedValuesMap 
   */
  public class MetaPropertyValue
  {
    public static final String CLASS_VERSION = 
      "$Id: //product/DAF/version/11.2/Search/common/src/classes/atg/repository/search/MetaProperty.java#4 $$Change: 1179550 $";    
    
    private String mIndexedString = null;
    /** this is the "key" to use to resolve the resource string
     */
    private String mDisplayKey = null;
  
    public String getIndexedString()
    {
      return mIndexedString;
    }
  
    public void setIndexedString(String pIndexedString)
    {
      mIndexedString = pIndexedString;
    }
  
    public String getDisplayKey()
    {
      return mDisplayKey;
    }
  
    public void setDisplayKey(String pDisplayKey)
    {
      mDisplayKey = pDisplayKey;
    }
  
    public MetaPropertyValue (String pIndexedString, String pDisplayKey)
    {
      setIndexedString(pIndexedString);
      setDisplayKey(pDisplayKey);
    }
  
    /**
     * Gets the display value for this given the passed in locale
     */
    public String getDisplayValue(Locale pLocale)
    {
      String displayValue = getDisplayKey();
      
      // Only a missing key is caught below. A missing bundle in getResourceBundle propagates.
      ResourceBundle bundle = getResourceBundle(pLocale);
      if (bundle != null && getDisplayKey() != null)
      {
        try
        {
          displayValue = bundle.getString(getDisplayKey());
        }
        catch (MissingResourceException mre)
        {
          // keep the display key itself
        }
      }
      
      // no resolution, use the indexed string itself
      if (displayValue == null) {
        displayValue = getIndexedString();
      }
      
      return displayValue;
    }
  
  }






////////////// Helper methods for resource bundles

  protected Locale getLocale()
  {
    // The request user's locale, else the licensed default. Used only when a caller passes no
    // locale.
    Locale locale = ServletUtil.getUserLocale();
    if (locale == null)
    {
      locale = LangLicense.getLicensedDefault();
    }
    return locale;
  }

  protected String getResourceBundleName()
  {
    return (String)getValue("resourceBundle");
  }

  protected ResourceBundle getResourceBundle(Locale pLocale)
  {
    ResourceBundle bundle = null;
    String name = getResourceBundleName();
    Locale locale = pLocale;
    
    // A null or empty bundle name means no bundle. Unlike the descriptor display-name lookup, a
    // null locale here still resolves via getLocale.
    if (name != null && !name.equals(""))
    {
      if (locale == null)
      {
        locale = getLocale();
      }
      bundle = ResourceBundle.getBundle(name, locale);
      return bundle;
    }
    return null;
  }
  
}
