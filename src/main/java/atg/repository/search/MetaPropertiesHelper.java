/*
 * Gathers MetaProperty definitions from a configured list of providers and serves them by name.
 * getProperties asks each provider for properties of the accepted types and caches the union.
 * getPropertyMap and getPropertyBeanInfo build their own caches on top of it, and clearCache drops
 * all three so the next call rebuilds them. Names absent from the map are resolved on demand
 * through dynamic providers, and startup builds the map ahead of first use.
 */
package atg.repository.search;

import atg.beans.DynamicBeanInfo;
import atg.beans.DynamicBeanTyper;
import atg.nucleus.GenericService;
import atg.nucleus.ServiceException;

import java.beans.IntrospectionException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MetaPropertiesHelper extends GenericService {

  public static String CLASS_VERSION = 
    "$Id: //product/DAF/version/11.2/Search/common/src/classes/atg/repository/search/MetaPropertiesHelper.java#3 $$Change: 1174377 $";

  private Map<String, MetaProperty> mPropertyMap = null;
  private Set<MetaProperty> mPropertySet = null;
  private DynamicBeanInfo mPropertyBeanInfo = null;
  
  public MetaPropertyProvider[] getPropertyProviders() {
    return mPropertyProviders;
  }

  public void setPropertyProviders(MetaPropertyProvider[] pPropertyProviders) {
    mPropertyProviders = pPropertyProviders;
  }

  private MetaPropertyProvider[] mPropertyProviders;
	
  
  public List<String> getAcceptedTypes() {
    return mAcceptedTypes;
  }

  public void setAcceptedTypes(List<String> pAcceptedTypes) {
    mAcceptedTypes = pAcceptedTypes;
    // Resetting the derived set makes the next getAcceptableTypesSet rebuild it from the new list.
    // Properties already cached keep the old filter until clearCache.
    mAcceptableTypes = null;
  }

  private List<String> mAcceptedTypes;
  
  private Set<String> mAcceptableTypes = null;
  
  /**
   * Lazily copies the accepted type list into a set; a null list yields an empty set.
   */
  public Set<String> getAcceptableTypesSet() {
    
    if(mAcceptableTypes == null) {
      mAcceptableTypes = new HashSet<String>();
      List<String> acceptedTypes = getAcceptedTypes();
      if(acceptedTypes != null) {
        mAcceptableTypes.addAll(acceptedTypes);
      }
    }
    
    return mAcceptableTypes;    
  }

  public MetaProperty getPropertyByName(String pName) {
  	
  	MetaProperty prop = null;
  	
  	if(pName != null) {
	    Map<String, MetaProperty> propMap = getPropertyMap();			
			if (propMap != null) {
			  prop = propMap.get(pName);
      }
      
			// Cached names win. Only misses are passed to the dynamic providers, and their results
			// are not added to the map.
			if(prop == null) {
				prop = resolveProperty(pName);
			}
  	}
  	
  	return prop;
  }

  /**
   * Returns the first non-null result from the DynamicMetaPropertyProvider entries, in array
   * order. Other providers are skipped, and null means no match.
   */
  public MetaProperty resolveProperty(String pName) {
  	
    MetaProperty prop = null;
    
    if(pName != null) {
	    MetaPropertyProvider[] provs = getPropertyProviders();
      
	    if(provs!=null) {
		    for(MetaPropertyProvider prov : provs) {
		      if(prov instanceof DynamicMetaPropertyProvider) {
		        prop = ((DynamicMetaPropertyProvider)prov).resolveProperty(pName);
		        if(prop != null)
		          return prop;
		      }
		    }
	    }
    }
	    
    return prop;
  }
  
  public synchronized Set<MetaProperty> getProperties() {
  	
  	if(mPropertySet == null) {
	    
	    mPropertySet = new HashSet<MetaProperty>();
      
	    MetaPropertyProvider[] providers = getPropertyProviders();

      if(providers != null) {
        for(int k=0; k<providers.length; k++) {
          mPropertySet.addAll(providers[k].getProperties(getAcceptableTypesSet()));
        }
      }
  	}
  	
  	return mPropertySet;
  }

  public synchronized Map<String, MetaProperty> getPropertyMap() {  	  	
  	if(mPropertyMap == null) {
	  	mPropertyMap = new HashMap<String, MetaProperty>();			  	
	  	Set<MetaProperty> props = getProperties();
	  	
	  	for(MetaProperty prop:props) {
	  		// If two providers yield the same name, whichever the set iterates last replaces the
	  		// earlier entry.
	  		mPropertyMap.put(prop.getName(), prop);
	  	}
  	}
  	return mPropertyMap;
  }

  /**
   * Wraps the name-to-property map as bean info. If introspection fails, the error is logged, the
   * field stays null and the next call tries again.
   */
  public DynamicBeanInfo getPropertyBeanInfo() {
    if (mPropertyBeanInfo == null) {
      Map<String, MetaProperty> propMap = getPropertyMap();  
      DynamicBeanTyper typer = new MetaPropertiesTyper();
      try {
        mPropertyBeanInfo = typer.getBeanInfoFromType(propMap);
      } catch (IntrospectionException ie) {
        if (isLoggingError())
          logError ("Error getting bean info from property map.");
      }
    }
    return mPropertyBeanInfo;
  }
  
  
  public synchronized void clearCache() {
  	mPropertySet = null;
  	mPropertyMap = null; 
    mPropertyBeanInfo = null;
  }
  
  public MetaProperty getMetaProperty(String pPropertyName) {

    MetaProperty metaProperty = null;
    String[] propertyParts = null;
    Map<String, MetaProperty> propertyMap = null;
    String name = null;
    
    if(isLoggingDebug()) {
      logDebug("pPropertyName <"+pPropertyName+">");
    }
    
    if(pPropertyName != null) {
      // Only the segment after the first colon is used, so "item:color" looks up "color" and
      // "a:b:c" looks up "b".
      propertyParts = pPropertyName.split(":");

      if(propertyParts.length>1) {
        name = propertyParts[1];
      } else{
        name = pPropertyName;
      }
      
      propertyMap = getPropertyMap();
      
      if(propertyMap != null) {
        metaProperty = propertyMap.get(name);
      }else{
        if(isLoggingDebug()) {
          logDebug("MetaProperty map is null.");
        }
      }
    }
    
    if(isLoggingDebug()) {
      logDebug("Returning with MetaProperty: "+metaProperty);
    }
    
    return metaProperty;
  }

  public void doStartService() throws ServiceException {
  	if (isLoggingDebug()) {
  		logDebug("doStartService() calling getPropertyMap() to initialize the PropertyMap");
  	}
  	// Builds the set and map at startup so the first lookups do not pay for querying the
  	// providers.
  	getPropertyMap();
  }
}
