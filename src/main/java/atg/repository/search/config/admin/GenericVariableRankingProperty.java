package atg.repository.search.config.admin;

import atg.adapter.gsa.EnumPropertyDescriptor;
import atg.adapter.gsa.GSAPropertyDescriptor;
import atg.nucleus.GenericService;
import atg.nucleus.Nucleus;
import atg.repository.search.MetaProperty;
import atg.repository.search.indexing.specifier.PropertyTypeEnum;

import java.util.Iterator;
import java.util.Map;

/**
 * The generic implementation of the VariableRankingProperty interface.
 */
public class GenericVariableRankingProperty
  extends GenericService 
  implements VariableRankingProperty
{
  /** Class version string */
  public static final String CLASS_VERSION = 
    "$Id: //product/DAF/version/11.2/Search/common/src/classes/atg/repository/search/config/admin/GenericVariableRankingProperty.java#3 $$Change: 1174377 $";
  
  /**
   * The property name
   **/
  private String mPropertyName = null;
  @Override
  public String getPropertyName() {return mPropertyName;}
  public void setPropertyName(String pPropertyName){mPropertyName = pPropertyName;}

  /**
   * The property display name
   **/
  private String mPropertyDisplayName = null;
  public String getPropertyDisplayName() {return mPropertyDisplayName;}
  public void setPropertyDisplayName(String pPropertyDisplayName){mPropertyDisplayName = pPropertyDisplayName;}
  
  /**
   * The resource bundle name
   **/
  private String mPropertyResourceBundleName = 
    "atg.repository.search.config.admin.VariableRankingPropertyResources";
  public String getPropertyResourceBundleName() {return mPropertyResourceBundleName;}
  public void setPropertyResourceBundleName(String pPropertyResourceBundleName){
    mPropertyResourceBundleName = pPropertyResourceBundleName;
  }

  /**
   * The name of the display name resource in the property resource bundle
   **/
  private String mPropertyDisplayNameResource = null;
  public String getPropertyDisplayNameResource() {return mPropertyDisplayNameResource;}
  public void setPropertyDisplayNameResource(String pPropertyDisplayNameResource){
    mPropertyDisplayNameResource = pPropertyDisplayNameResource;
  }

  /**
   * ResourceMap is a map of the property values to the resource they use to
   * get the display name.
   **/
  private Map mValueResourceMap = null;
  public Map getValueResourceMap() {return mValueResourceMap;}
  public void setValueResourceMap(Map pValueResourceMap){
    mValueResourceMap = pValueResourceMap;
  }

  /**
   * The rankedDynamically property
   **/
  private boolean mRankedDynamically = false;
  public boolean isRankedDynamically() {return mRankedDynamically;}
  public void setRankedDynamically(boolean pRankedDynamically){
    mRankedDynamically = pRankedDynamically;
  }
  
  /**
   * The property type (as defined in PropertyTypeEnum)
   **/
  private String mPropertyType = PropertyTypeEnum.STRING.toString();
  public String getPropertyType() {return mPropertyType;}
  public void setPropertyType(String pPropertyType){mPropertyType = pPropertyType;}

  /**
   * The SearchConfigurationPropertyManager
   */
  private SearchConfigurationPropertyManager mSearchConfigurationPropertyManager = null;
  public SearchConfigurationPropertyManager getSearchConfigurationPropertyManager() {
    // Looked up in the global Nucleus only when nothing was injected. Once a value is held, it is
    // kept for all later calls.
    if(mSearchConfigurationPropertyManager == null){
      mSearchConfigurationPropertyManager = (SearchConfigurationPropertyManager)
        Nucleus.getGlobalNucleus().resolveName("/atg/search/repository/SearchConfigurationPropertyManager");
    }
      return mSearchConfigurationPropertyManager;
  }
  public void setSearchConfigurationPropertyManager(SearchConfigurationPropertyManager pSearchConfigurationPropertyManager){
    mSearchConfigurationPropertyManager = pSearchConfigurationPropertyManager;
  }
  
  /**
   * How important is this property 
   **/
  private float mDefaultWeighting = 0;
  @Override
  public float getDefaultWeighting(){return mDefaultWeighting;}
  public void setDefaultWeighting(float pDefaultWeighting){mDefaultWeighting = pDefaultWeighting;}
  
  /**
   * The generated meta property.
   */
  private MetaProperty mMetaProperty = null;
  @Override
  public MetaProperty getMetaProperty(){
    // Built once on first call and cached. Changing the type, resource map, names or
    // rankedDynamically afterwards does not change the returned MetaProperty.
    if(mMetaProperty == null){
      // Convert the type string into a PropertyTypeEnum
      PropertyTypeEnum propType = PropertyTypeEnum.UNSPECIFIED;
      // A null type string stays UNSPECIFIED. A string that maps to no enum value becomes UNKNOWN.
      if(getPropertyType() != null){
        propType = PropertyTypeEnum.getEnumFromString(getPropertyType());
        if(propType == null){
          propType = PropertyTypeEnum.UNKNOWN;
        }
      }
      GSAPropertyDescriptor propDesc = new GSAPropertyDescriptor();
      propDesc.setPropertyType(PropertyTypeEnum.getClassFromEnum(propType));
      String bundleName = getPropertyResourceBundleName();
      
      // Check for a resource map
      Map resourceMap = getValueResourceMap();
      // Only a non-empty map turns this into an enum. A null or empty map gives a plain descriptor
      // of the configured type.
      if(resourceMap != null && resourceMap.size() > 0){
        // If this is an enum then use the resource map, which also makes this an enum type
        EnumPropertyDescriptor enumDesc = new EnumPropertyDescriptor();
        enumDesc.setPropertyType(PropertyTypeEnum.getClassFromEnum(propType));
        // From here on, the type string given to MetaProperty is ENUM, whatever type was
        // configured.
        propType = PropertyTypeEnum.ENUM;
        Map.Entry entry = null;
        Iterator it = resourceMap.entrySet().iterator();
        // Ordinals start at 1 and follow the map's iteration order. For example, three entries get
        // 1, 2 and 3.
        int ordinal = 1;
        while(it.hasNext()){
          entry = (Map.Entry)it.next();
          String key = (String)entry.getKey();
          String resource = (String)entry.getValue();
          // A missing resource falls back to the key itself, so key "high" with a null value uses
          // "high" as its resource.
          if(resource == null){
            resource = key;
          }
          enumDesc.addEnumeratedOption(key, (ordinal++), resource);
        }
        propDesc = enumDesc;
      }
      // The name is set after the enum swap, so it lands on the descriptor that is actually used.
      propDesc.setName(getPropertyName());
      // The bundle name has a non-null default. Only an explicit null skips both the bundle and
      // the display name resource.
      if(bundleName != null){
        propDesc.setResourceBundleName(getPropertyResourceBundleName());
        propDesc.setDisplayNameResource(getPropertyDisplayNameResource());
      }
      // Set whether or not a bundle is used, and may be null.
      propDesc.setDisplayName(getPropertyDisplayName());
      mMetaProperty = new MetaProperty(propDesc, propType.toString());
      mMetaProperty.setRankedDynamically(isRankedDynamically());
    } // End if we have not yet made a meta property
    return mMetaProperty;
  }

  /**
   * Return a nice string.
   */
  @Override
  public String toString(){
    return "VariableRankingProperty - " + getPropertyName();
  }
}
