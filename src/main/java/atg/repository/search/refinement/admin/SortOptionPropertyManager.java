package atg.repository.search.refinement.admin;

import atg.nucleus.GenericService;
import atg.repository.MutableRepositoryItem;
import atg.repository.Repository;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryItemDescriptor;
import atg.repository.RepositoryUtils;

/**
 * <p>
 * Copies properties between sort option repository items and
 * RefinementSortOption objects.
 * 
 */
public class SortOptionPropertyManager extends GenericService {

  public static String CLASS_VERSION =
    "$Id: //product/DAF/version/11.2/Search/common/src/classes/atg/repository/search/refinement/admin/SortOptionPropertyManager.java#3 $$Change: 1174377 $";

  /**
   * The repository item descriptor for the handled item type.
   */
  protected RepositoryItemDescriptor mItemDescriptor = null;

  /**
   * The name of the property in the sort option repository item descriptor that
   * contains the property name.
   */
  protected String mPropertyPropertyName = "property";

  /**
   * The name of the property in the sort option repository item descriptor that
   * contains the label.
   */
  protected String mLabelPropertyName = "label";

  /**
   * The name of the property in the sort option repository item descriptor that
   * contains the property type.
   */
  protected String mPropertyTypePropertyName = "propertyType";

  /**
   * The name of the property in the sort option repository item descriptor that
   * contains the "ascending" flag.
   */
  protected String mAscendingPropertyName = "ascending";

  // -------------------------------------
  // Repository property
  /** mRepository - the repository that contains the sort option items. */
  protected Repository mRepository = null;

  /**
   * Get the Repository
   * 
   * @return mRepository
   */
  public Repository getRepository() {
    return mRepository;
  }

  /**
   * Set the Repository
   * 
   * @param pRepository
   */
  public void setRepository(Repository pRepository) {
    if (isLoggingDebug()) {
      logDebug("pRepository:" + pRepository);
    }
    mRepository = pRepository;
  }

  // -------------------------------------
  // ItemDescriptorName property
  /**
   * mItemDescriptorName holds the name of the item descriptor for the handled
   * item type.
   */
  protected String mItemDescriptorName = "sortOption";

  /**
   * Get the ItemDescriptorName
   * 
   * @return mItemDescriptorName
   */
  public String getItemDescriptorName() {
    return mItemDescriptorName;
  }

  /**
   * Set the ItemDescriptorName.
   * 
   * @param pItemDescriptorName
   *          the new value to set
   */
  public void setItemDescriptorName(String pItemDescriptorName) {
    if (isLoggingDebug()) {
      logDebug("pItemDescriptorName:" + pItemDescriptorName);
    }
    mItemDescriptorName = pItemDescriptorName;
  }

  /**
   * Get the ItemDescriptor for mItemDescriptorName from the Repository.
   * 
   * @return RepositoryItemDescriptor for mItemDescriptorName from mRepository.
   */
  public RepositoryItemDescriptor getItemDescriptor() {
    // Resolved once and cached. A failed lookup is logged, returns null and is retried on the next
    // call. A cached descriptor stays in use even if the repository or descriptor name is changed
    // later.
    if (mItemDescriptor == null) {
      try {
        // The repository must be set before the first call, or this throws NullPointerException.
        mItemDescriptor =
          getRepository().getItemDescriptor(getItemDescriptorName());
      } catch (RepositoryException re) {
        if (isLoggingError()) {
          logError(re);
        }
      }
    }
    return mItemDescriptor;
  }

  /**
   * Check incoming arguments.
   * 
   * @param pItem
   *          the repository item to check against this instance's item
   *          descriptor.
   * @exception RepositoryException
   *              if there was an error acquiring the item descriptor.
   * @exception IllegalArgumentException
   *              if pItem is null, is of no item descriptor, or its item
   *              descriptor is not of type in mItemDescriptorName.
   */
  protected void checkItem(RepositoryItem pItem) throws RepositoryException,
      IllegalArgumentException {
    // Checks run in order: null item, null descriptor, wrong type. Each logs an error and then
    // throws IllegalArgumentException.
    RepositoryItemDescriptor itemDesc = null;
    if (isLoggingDebug()) {
      logDebug("pItem:" + pItem);
    }

    if (pItem != null) {
      itemDesc = pItem.getItemDescriptor();
      if (itemDesc != null) {
        // Rejects items whose descriptor RepositoryUtils does not report as of the configured
        // type; the message names the actual descriptor.
        if (!RepositoryUtils.isTypeOfItemDesc(itemDesc, getItemDescriptor())) {
          if (isLoggingError()) {
            logError("pItem item descriptor is unexpected:"
                + itemDesc.getItemDescriptorName());
          }
          throw new IllegalArgumentException(
            "pItem item descriptor is unexpected:"
            + itemDesc.getItemDescriptorName());
        }
      } else {
        if (isLoggingError()) {
          logError("pItem item descriptor is null.");
        }
        throw new IllegalArgumentException(
          "pItem item descriptor is null.");
      }
    } else {
      if (isLoggingError()) {
        logError("pItem is null");
      }
      throw new IllegalArgumentException("pItem is null");
    }
  }

  /**
   * Create a new empty RefinementSortOption.
   * 
   * @return RefinementSortOption that is a simple object with default properties.
   */
  public RefinementSortOption createNewRefinementSortOption() {
    // All fields start null except ascending, which starts as FALSE.
    return new RefinementSortOption();
  }

  /**
   * Set the properties of pRefineSortOption based on pItem.
   * 
   * @param pItem
   *          the sort option item of type for this instance
   * @param pRefineSortOption
   *          the RefinementSortOption object to set pItem's properties in.
   * @exception RepositoryException
   *              if there was an error acquiring the item descriptor.
   * @exception IllegalArgumentException
   *              if pItem or pRefineSortOption is null, or pItem is not of
   *              mItemDescriptorName type.
   */
  public void populateRefinementSortOption(RepositoryItem pItem,
    RefinementSortOption pRefineSortOption) throws RepositoryException,
      IllegalArgumentException {
    String propName = null;

    if (isLoggingDebug()) {
      logDebug("pItem:" + pItem);
      logDebug("pRefineSortOption:" + pRefineSortOption);
    }

    // The item is checked before the sort option, so a bad item is reported even when
    // pRefineSortOption is also null.
    checkItem(pItem);
    if (pRefineSortOption != null) {
      if (isLoggingDebug()) {
        logDebug("About to populate sort option item."
        );
      }
      // Load id.
      pRefineSortOption.setId(pItem.getRepositoryId());
      if (isLoggingDebug()) {
        logDebug("Set id");
      }
      // Do property property name.
      propName = getPropertyPropertyName();
      // A null property name only logs an error and skips this field. The other fields are still
      // copied, and the target keeps its old value for this one.
      if (propName != null) {
        // The repository value is cast to String, so a property of another type throws
        // ClassCastException.
        pRefineSortOption.setProperty((String)pItem.getPropertyValue(propName));
        if (isLoggingDebug()) {
          logDebug("Set property: " + propName);
        }
      } else if (isLoggingError()) {
        logError("Couldn't get property name for property.");
      }
      // Do label property name.
      propName = getLabelPropertyName();
      if (propName != null) {
        pRefineSortOption.setLabel((String)pItem.getPropertyValue(propName));
        if (isLoggingDebug()) {
          logDebug("Set property: " + propName);
        }
      } else if (isLoggingError()) {
        logError("Couldn't get property name for label.");
      }
      // Do propertyType property name.
      propName = getPropertyTypePropertyName();
      if (propName != null) {
        // populateRepositoryItem stores getPropertyType().toString(), so this read expects the
        // stored string in that same form.
        pRefineSortOption.setPropertyType(RefinementPropertyType.getEnum((String)pItem.getPropertyValue(propName)));
        if (isLoggingDebug()) {
          logDebug("Set property: " + propName);
        }
      } else if (isLoggingError()) {
        logError("Couldn't get property name for propertyType.");
      }
      // Do ascending property name.
      propName = getAscendingPropertyName();
      if (propName != null) {
        // A null stored value replaces the FALSE default with null.
        pRefineSortOption.setAscending( (Boolean)pItem.getPropertyValue(propName));
        if (isLoggingDebug()) {
          logDebug("Set property: " + propName);
        }
      } else if (isLoggingError()) {
        logError("Couldn't get property name for ascending.");
      }

      if (isLoggingDebug()) {
        logDebug("Populated refinement sort option object: " + pRefineSortOption);
      }

    } else {
      if (isLoggingError()) {
        logError("pRefineSortOption is null.");
      }
      throw new IllegalArgumentException(
        "pRefineSortOption is null.");
    }
  }

  /**
   * Set the mutable repository item properties based on pRefineSortOption.
   * 
   * @param pRefineSortOption
   *          the RefinementSortOption to set the repository item properties
   *          from.
   * @param pItem
   *          the mutable repository item of type for this instance
   * @exception RepositoryException
   *              if there was an error acquiring the item descriptor.
   * @exception IllegalArgumentException
   *              if pItem or pRefineSortOption is null, or pItem is not of
   *              mItemDescriptorName type.
   */
  public void populateRepositoryItem(RefinementSortOption pRefineSortOption,
    MutableRepositoryItem pItem) throws RepositoryException,
      IllegalArgumentException {
    String propName = null;
    if (isLoggingDebug()) {
      logDebug("pRefineSortOption:" + pRefineSortOption);
      logDebug("pItem:" + pItem);
    }
    // Same order as the read direction: the item is validated before pRefineSortOption is checked.
    checkItem(pItem);
    if (pRefineSortOption != null) {

      if (isLoggingDebug()) {
        logDebug("About to populate mutable repository item."
        );
      }

      // Do property property name.
      propName = getPropertyPropertyName();
      if (propName != null) {
        pItem.setPropertyValue(propName,
          pRefineSortOption.getProperty());
        if (isLoggingDebug()) {
          logDebug("Set property: " + propName);
        }
      } else if (isLoggingError()) {
        logError("Couldn't get property name for property.");
      }
      // Do label property name.
      propName = getLabelPropertyName();
      if (propName != null) {
        pItem.setPropertyValue(propName,
          pRefineSortOption.getLabel());
        if (isLoggingDebug()) {
          logDebug("Set property: " + propName);
        }
      } else if (isLoggingError()) {
        logError("Couldn't get property name for label.");
      }
      // Do propertyType property name.
      propName = getPropertyTypePropertyName();
      if (propName != null) {
        // If the sort option has no property type this throws NullPointerException, and by then
        // the property and label values have already been set on pItem.
        pItem.setPropertyValue(propName,
          pRefineSortOption.getPropertyType().toString());
        if (isLoggingDebug()) {
          logDebug("Set property: " + propName);
        }
      } else if (isLoggingError()) {
        logError("Couldn't get property name for propertyType.");
      }
      // Do ascending property name.
      propName = getAscendingPropertyName();
      if (propName != null) {
        // Written as the Boolean object, so a null flag is stored as null.
        pItem.setPropertyValue(propName, pRefineSortOption.ascending());
        if (isLoggingDebug()) {
          logDebug("Set property: " + propName);
        }
      } else if (isLoggingError()) {
        logError("Couldn't get property name for ascending.");
      }

      if (isLoggingDebug()) {
        logDebug("Populated mutable repository item: "
          + pItem);
      }
    } else {
      if (isLoggingError()) {
        logError("pRefineSortOption is null.");
      }
      throw new IllegalArgumentException(
        "pRefineSortOption is null.");
    }
  }

  // ----------------------------------------
  // ---------------------------------------
  // Properties of the sort options item descriptor
  // ---------------------------------------
  // ----------------------------------------
  // -------------------------------------
  // PropertyPropertyName property
  /**
   * Get the PropertyPropertyName property.
   * 
   * @return the name of the property that stores the property name.
   **/
  public String getPropertyPropertyName() {
    return mPropertyPropertyName;
  }

  /**
   * Set the PropertyPropertyName property.
   * 
   * @param pPropertyPropertyName
   *          - new value being set
   **/
  public void setPropertyPropertyName(String pPropertyPropertyName) {
    if (isLoggingDebug()) {
      logDebug("pPropertyPropertyName:"
        + pPropertyPropertyName);
    }
    // Setting any of the property names to null disables copying that field in both directions,
    // with an error logged on every call.
    mPropertyPropertyName = pPropertyPropertyName;
  }

  // -------------------------------------
  // LabelPropertyName property
  /**
   * Get the LabelPropertyName property.
   * 
   * @return the name of the property that stores the label.
   **/
  public String getLabelPropertyName() {
    return mLabelPropertyName;
  }

  /**
   * Set the LabelPropertyName property.
   * 
   * @param pLabelPropertyName
   *          - new value being set
   **/
  public void setLabelPropertyName(String pLabelPropertyName) {
    if (isLoggingDebug()) {
      logDebug("pLabelPropertyName:" + pLabelPropertyName);
    }
    mLabelPropertyName = pLabelPropertyName;
  }

  // -------------------------------------
  // PropertyTypePropertyName property
  /**
   * Get the PropertyTypePropertyName property.
   * 
   * @return the name of the property that stores the propertyType.
   **/
  public String getPropertyTypePropertyName() {
    return mPropertyTypePropertyName;
  }

  /**
   * Set the PropertyTypePropertyName property.
   * 
   * @param pPropertyTypePropertyName
   *          - new value being set
   **/
  public void setPropertyTypePropertyName(String pPropertyTypePropertyName) {
    if (isLoggingDebug()) {
      logDebug("pPropertyTypePropertyName:"
        + pPropertyTypePropertyName);
    }
    mPropertyTypePropertyName = pPropertyTypePropertyName;
  }

  // -------------------------------------
  // AscendingPropertyName property
  /**
   * Get the AscendingPropertyName property.
   * 
   * @return the name of the property that stores the "ascending" flag.
   **/
  public String getAscendingPropertyName() {
    return mAscendingPropertyName;
  }

  /**
   * Set the AscendingPropertyName property.
   * 
   * @param pAscendingPropertyName
   *          - new value being set
   **/
  public void setAscendingPropertyName(String pAscendingPropertyName) {
    if (isLoggingDebug()) {
      logDebug("pAscendingPropertyName:"
        + pAscendingPropertyName);
    }
    mAscendingPropertyName = pAscendingPropertyName;
  }

}
