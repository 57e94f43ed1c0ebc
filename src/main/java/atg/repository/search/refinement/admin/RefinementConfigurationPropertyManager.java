package atg.repository.search.refinement.admin;

import atg.nucleus.GenericService;
import atg.repository.MutableRepositoryItem;
import atg.repository.Repository;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryItemDescriptor;
import atg.repository.RepositoryUtils;

import java.util.List;
import java.util.Set;

//------------------------------------------------------------------------------
/**
 * Refinement configuration property manager simplifies reading and writing 
 * refinement configuration properties.
 */
public class RefinementConfigurationPropertyManager extends GenericService {
  //-------------------------------------
  /** Class version string. */
  public static String CLASS_VERSION =
    "$Id: //product/DAF/version/11.2/Search/common/src/classes/atg/repository/search/refinement/admin/RefinementConfigurationPropertyManager.java#3 $$Change: 1174377 $";

  //---------------------------------------------------------------------------
  // Cache for the ItemDescriptor.
  protected RepositoryItemDescriptor mItemDescriptor = null;
  
  // Default property names:
  protected String mTypePropertyName = "type";
  /**
   * These defaults name the repository properties that both populate methods read and write;
   * setting one to null makes both methods skip it with an error log.
   */
  protected String mRefineElementsPropertyName = "refineElements";
  protected String mRefineConfigNamePropertyName = "refineConfigName";
  protected String mSortOptionsPropertyName = "sortOptions";

  //---------------------------------------------------------------------------
  protected Repository mRepository = null;

  /**
   * Get the mRepository property.
   *
   * @return The mRepository property value.
   */
  public Repository getRepository() {
    return mRepository;
  }

  /**
   * Set the mRepository property.
   *
   * @param pRepository The mRepository property value to set.
   */
  public void setRepository(Repository pRepository) {
    
    if (isLoggingDebug()) {
      logDebug("pRepository:" + pRepository);
    }
    
    mRepository = pRepository;
  }

  //---------------------------------------------------------------------------
  protected String mItemDescriptorName = "refineConfig";

  /**
   * Get the mItemDescriptorName property.
   *
   * @return The mItemDescriptorName property value.
   */
  public String getItemDescriptorName() {
    return mItemDescriptorName;
  }

  /**
   * Set the mItemDescriptorName property.
   *
   * @param pItemDescriptorName The mItemDescriptorName property value to set.
   */
  public void setItemDescriptorName(String pItemDescriptorName) {
    
    if (isLoggingDebug()) {
      logDebug("pItemDescriptorName:" + pItemDescriptorName);
    }

    // The cached descriptor is not cleared here, so once a lookup has succeeded a new name has no
    // effect on getItemDescriptor.
    mItemDescriptorName = pItemDescriptorName;
  }

  /**
   * Returns the managed ItemDescriptor
   */
  public RepositoryItemDescriptor getItemDescriptor() {   
    // Looked up once and cached. A failed lookup leaves the cache null, so the next call tries
    // again.
    if (mItemDescriptor == null) {
      try {
        mItemDescriptor = 
          getRepository().getItemDescriptor(getItemDescriptorName());
      } catch (RepositoryException re) {
        if (isLoggingError()) {
          // The RepositoryException is logged and not rethrown, so callers receive null.
          logError(re);
        }
      }
    }
    return mItemDescriptor;
  }

  //---------------------------------------------------------------------------
  /**
   * Checks that the item is non-null and of the managed item descriptor type.
   * 
   * @param pItem the item to be checked.
   * 
   * @throw RepositoryException if any of the repository action failed.
   * @throw IllegalArgumentException if the supplied parameter fails the check.
   */
  protected void checkItem(RepositoryItem pItem) 
    throws RepositoryException, 
           IllegalArgumentException
  {
    RepositoryItemDescriptor itemDesc = null;
    
    if (isLoggingDebug()) {
      logDebug("pItem:" + pItem);
    }
    
    // Three cases throw IllegalArgumentException: a null item, an item with a null descriptor, and
    // a descriptor not of the managed type.
    if (pItem != null) {
      itemDesc = pItem.getItemDescriptor();
      if (itemDesc != null) {
        // Accepts whatever RepositoryUtils.isTypeOfItemDesc treats as the managed type; anything
        // else is rejected.
        if (!RepositoryUtils.isTypeOfItemDesc(itemDesc, getItemDescriptor())) {
          if (isLoggingError()) {
            logError("pItem item descriptor is unexpected:" + 
                     itemDesc.getItemDescriptorName());
          }
          throw new IllegalArgumentException("pItem item descriptor is unexpected:" + 
                                             itemDesc.getItemDescriptorName());
        }
      } else {
        if (isLoggingError()) {
          logError("pItem item descriptor is null.");
        }
        throw new IllegalArgumentException("pItem item descriptor is null.");
      }
    } else {
      if (isLoggingError()) {
        logError("pItem is null");
      }
      throw new IllegalArgumentException("pItem is null");
    }
  }

  /** 
   * Populates the refinement configuration from the repository item.
   *
   * @param pItem the repository item to read the properties from.
   * @param pRefineConfig the refinement configuration to populate.
   *
   * @throw RepositoryException if any of the repository action failed.
   * @throw IllegalArgumentException if a supplied parameter is invalid.
   */
  public void populateRefinementConfiguration(RepositoryItem pItem, 
                                      RefinementConfiguration pRefineConfig) 
    throws RepositoryException,
           IllegalArgumentException
  {
    String propName = null;
    
    if (isLoggingDebug()) {
      logDebug("pItem:" + pItem);
      logDebug("pRefineConfig:" + pRefineConfig);
    }
    
    // The item is checked before the target, so a bad item is reported even when pRefineConfig is
    // also null.
    checkItem(pItem);

    if (pRefineConfig == null) {
      if (isLoggingError()) {
        logError("pRefineConfig is null.");
      }
      throw new IllegalArgumentException("pRefineConfig is null.");
    }    

    if (isLoggingDebug()) {
      logDebug("About to populate refinement configuration.");
    }    
    
    // The id always comes from the repository id, never from a configurable property name.
    pRefineConfig.setId(pItem.getRepositoryId());
    if (isLoggingDebug()) {
      logDebug("Set id");
    }    

    // A null property name is logged as an error and that field is left unchanged; the method goes
    // on with the remaining fields and does not throw.
    propName = getTypePropertyName();
    if (propName != null) {
      // The stored value must be a String, or this cast throws ClassCastException.
      pRefineConfig.setType((String)(pItem.getPropertyValue(propName)));
      if (isLoggingDebug()) {
        logDebug("Set property: " + propName);
      }    
    } else {
      if (isLoggingError()) {
        logError("Couldn't get property name for type.");
      }    
    }
    

    propName = getRefineElementsPropertyName();
    if (propName != null) {
      // The value must be a List and is handed over without copying here; a null value clears the
      // field.
      pRefineConfig.setRefineElements((List)(pItem.getPropertyValue(propName)));
      if (isLoggingDebug()) {
        logDebug("Set property: " + propName);
      }    
    } else {
      if (isLoggingError()) {
        logError("Couldn't get property name for refineElements.");
      }    
    }    
    
    propName = getRefineConfigNamePropertyName();
    if (propName != null) {
      pRefineConfig.setRefineConfigName((String)(pItem.getPropertyValue(propName)));
      if (isLoggingDebug()) {
        logDebug("Set property: " + propName);
      }    
    } else {
      if (isLoggingError()) {
        logError("Couldn't get property name for refineConfigName.");
      }    
    }    
    
    propName = getSortOptionsPropertyName();
    if (propName != null) {
      // The value must be a Set; any other type throws ClassCastException.
      pRefineConfig.setSortOptions((Set)(pItem.getPropertyValue(propName)));
      if (isLoggingDebug()) {
        logDebug("Set property: " + propName);
      }    
    } else {
      if (isLoggingError()) {
        logError("Couldn't get property name for sortOptions.");
      }    
    }    
    
    if (isLoggingDebug()) {
      logDebug("Populated refinement configuration object: " + pRefineConfig);
    }    
  }

  /** 
   * Creates a new RefinementConfiguration.
   *
   * @return A new RefinementConfiguration object.
   */
  public RefinementConfiguration createNewRefinementConfiguration()
  {
    // Lets callers outside the package create an instance, since the constructor is protected.
    return new RefinementConfiguration();
  }  
  
  /** 
   * Populates the mutable repository item from the refinement configuration.
   *
   * @param pRefineConfig the refinement configuration to read the values from.
   * @param pItem the mutable repository item whose properties are set.
   *
   * @throw RepositoryException if any of the repository action failed.
   * @throw IllegalArgumentException if a supplied parameter is invalid.
   */
  public void populateRepositoryItem(RefinementConfiguration pRefineConfig, 
                                 MutableRepositoryItem pItem) 
    throws RepositoryException,
           IllegalArgumentException
  {
    String propName = null;
    
    if (isLoggingDebug()) {
      logDebug("pRefineConfig:" + pRefineConfig);
      logDebug("pItem:" + pItem);
    }
    
    // Same order of checks as populateRefinementConfiguration: the item first, then the source
    // object.
    checkItem(pItem);
    
    if (pRefineConfig == null) {
      if (isLoggingError()) {
        logError("pRefineConfig is null.");
      }
      throw new IllegalArgumentException("pRefineConfig is null.");
    }    

    if (isLoggingDebug()) {
      logDebug("About to populate mutable repository item.");
    }    
    
    // The id is not written back; only the four named properties are set.
    propName = getTypePropertyName();
    if (propName != null) {
      // Null values from the configuration are passed to setPropertyValue as they are.
      pItem.setPropertyValue(propName, pRefineConfig.getType());
      if (isLoggingDebug()) {
        logDebug("Set property: " + propName);
      }    
    } else {
      if (isLoggingError()) {
        logError("Couldn't get property name for type.");
      }    
    }
    
    propName = getRefineElementsPropertyName();
    if (propName != null) {
      // The configuration's own list object is passed; no copy is made here.
      pItem.setPropertyValue(propName, pRefineConfig.getRefineElements());
      if (isLoggingDebug()) {
        logDebug("Set property: " + propName);
      }    
    } else {
      if (isLoggingError()) {
        logError("Couldn't get property name for refineElements.");
      }    
    }
    
    propName = getRefineConfigNamePropertyName();
    if (propName != null) {
      pItem.setPropertyValue(propName, pRefineConfig.getRefineConfigName());
      if (isLoggingDebug()) {
        logDebug("Set property: " + propName);
      }    
    } else {
      if (isLoggingError()) {
        logError("Couldn't get property name for refineConfigName.");
      }    
    }    
    
    propName = getSortOptionsPropertyName();
    if (propName != null) {
      pItem.setPropertyValue(propName, pRefineConfig.getSortOptions());
      if (isLoggingDebug()) {
        logDebug("Set property: " + propName);
      }    
    } else {
      if (isLoggingError()) {
        logError("Couldn't get property name for sortOptions.");
      }    
    }    

    if (isLoggingDebug()) {
      logDebug("Populated mutable repository item: " + pItem);
    }    
  }
  
  //---------------------------------------------------------------------------
  /**
   * Get the mTypePropertyName property.
   *
   * @return The mTypePropertyName property value.
   */
  public String getTypePropertyName() { return mTypePropertyName; }

  /**
   * Set the mTypePropertyName property.
   *
   * @param pTypePropertyName The mTypePropertyName property value to set.
   */
  public void setTypePropertyName(String pTypePropertyName) {
    
    if (isLoggingDebug()) {
      logDebug("pTypePropertyName:" + pTypePropertyName);
    }
    
    mTypePropertyName = pTypePropertyName;
  }

  //---------------------------------------------------------------------------
  /**
   * Get the mRefineElementsPropertyName property.
   *
   * @return The mRefineElementsPropertyName property value.
   */
  public String getRefineElementsPropertyName() { return mRefineElementsPropertyName; }

  /**
   * Set the mRefineElementsPropertyName property.
   *
   * @param pRefineElementsPropertyName The mRefineElementsPropertyName property value to set.
   */
  public void setRefineElementsPropertyName(String pRefineElementsPropertyName) {
    
    if (isLoggingDebug()) {
      logDebug("pRefineElementsPropertyName:" + pRefineElementsPropertyName);
    }
    
    mRefineElementsPropertyName = pRefineElementsPropertyName;
  }
  
  //---------------------------------------------------------------------------
  /**
   * Get the mRefineConfigNamePropertyName property.
   *
   * @return The mRefineConfigNamePropertyName property value.
   */
  public String getRefineConfigNamePropertyName() {
    return mRefineConfigNamePropertyName;
  }

  /**
   * Set the mRefineConfigNamePropertyName property.
   *
   * @param pRefineConfigNamePropertyName The mRefineConfigNamePropertyName property value to set.
   */
  public void setRefineConfigNamePropertyName(String pRefineConfigNamePropertyName) {
    
    if (isLoggingDebug()) {
      logDebug("pRefineConfigNamePropertyName:" + pRefineConfigNamePropertyName);
    }
    
    mRefineConfigNamePropertyName = pRefineConfigNamePropertyName;
  }

  //---------------------------------------------------------------------------
  /**
   * Get the mSortOptionsPropertyName property.
   *
   * @return The mSortOptionsPropertyName property value.
   */
  public String getSortOptionsPropertyName() { return mSortOptionsPropertyName; }

  /**
   * Set the mSortOptionsPropertyName property.
   *
   * @param pSortOptionsPropertyName The mSortOptionsPropertyName property value to set.
   */
  public void setSortOptionsPropertyName(String pSortOptionsPropertyName) {
    
    if (isLoggingDebug()) {
      logDebug("pSortOptionsPropertyName:" + pSortOptionsPropertyName);
    }
    
    mSortOptionsPropertyName = pSortOptionsPropertyName;
  }
  
}
