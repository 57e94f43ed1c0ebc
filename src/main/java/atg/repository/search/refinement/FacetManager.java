package atg.repository.search.refinement;

import atg.nucleus.GenericService;
import atg.repository.Repository;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.repository.search.refinement.admin.RefinementConfigurationPropertyManager;
import atg.repository.search.refinement.admin.RefinementElementPropertyManager;
import atg.repository.search.refinement.admin.SortOptionPropertyManager;

/**
 * This class provides access to refinement related repository items.
 *
 *
 */
public class FacetManager extends GenericService {
  
  /** class version string */
  public static String CLASS_VERSION =
    "$Id: //product/DAF/version/11.2/Search/common/src/classes/atg/repository/search/refinement/FacetManager.java#3 $$Change: 1174377 $";

  
  //
  // Properties
  //

  // RefinementConfigurationPropertyManager
  
  protected RefinementConfigurationPropertyManager mRefinementConfigurationPropertyManager = null;
  
  public RefinementConfigurationPropertyManager getRefinementConfigurationPropertyManager() {
    return mRefinementConfigurationPropertyManager;
  }

  public void setRefinementConfigurationPropertyManager(RefinementConfigurationPropertyManager pRefinementConfigurationPropertyManager) {
    // Injected values are logged only when debug logging is on, so the string concatenation is
    // skipped otherwise.
    if (isLoggingDebug())
      logDebug("pRefinementConfigurationPropertyManager:"+pRefinementConfigurationPropertyManager);
    
    mRefinementConfigurationPropertyManager = pRefinementConfigurationPropertyManager;
  }
  
  // RefinementElementPropertyManager
  
  protected RefinementElementPropertyManager mRefinementElementPropertyManager = null;

  public RefinementElementPropertyManager getRefinementElementPropertyManager() {
    return mRefinementElementPropertyManager;
  }


  public void setRefinementElementPropertyManager(RefinementElementPropertyManager pRefinementElementPropertyManager) {
    if (isLoggingDebug())
      logDebug("pRefinementElementPropertyManager:"+pRefinementElementPropertyManager);
    
    mRefinementElementPropertyManager = pRefinementElementPropertyManager;
  }


  // SortOptionPropertyManager

  protected SortOptionPropertyManager mSortOptionPropertyManager = null;

  public SortOptionPropertyManager getSortOptionPropertyManager() {
    return mSortOptionPropertyManager;
  }


  public void setSortOptionPropertyManager(SortOptionPropertyManager pSortOptionPropertyManager) {
    if (isLoggingDebug())
      logDebug("pSortOptionPropertyManager:"+pSortOptionPropertyManager);

    mSortOptionPropertyManager = pSortOptionPropertyManager;
  }
  
  // Repository
  
  public Repository mRepository;

  public Repository getRepository() {
    return mRepository;
  }

  public void setRepository(Repository pRepository) {
    if (isLoggingDebug())
      logDebug("pRepository:"+pRepository);
    
    mRepository = pRepository;
  }

  // SRCH facet id.

  protected String mSearchFacetId = "SRCH";

  public String getSearchFacetId() {
    return mSearchFacetId;
  }

  public void setSearchFacetId(String pSearchFacetId) {
    mSearchFacetId = pSearchFacetId;
  }

  //
  // Get items and their primitives.
  //
  
  /** 
   *  Gets a RepositoryItem that represents a refinement configuration with the
   *  given ID.
   * 
   *  @param     pRefineConfigId the ID of the configuration
   *  @return    a repository item for this refinement configuration or null
   *  @exception RepositoryException if something goes wrong when looking for the
   *             item
   */
  public RepositoryItem getRefineConfigById(String pRefineConfigId) 
    throws RepositoryException {
    
    if (isLoggingDebug())
      logDebug("pRefineConfigId:"+pRefineConfigId);    
    
    // The configuration property manager must be set before this call, or this throws
    // NullPointerException. Its descriptor name decides which item type the id is looked up in.
    return getItem(pRefineConfigId, getRefinementConfigurationPropertyManager().getItemDescriptorName());
  }

  /** 
   *  Gets a RepositoryItem that represents a refinement element config with the
   *  given ID.
   * 
   *  @param     pRefineElementId the ID of the refinement element
   *  @return    a repository item for this refinement element or null
   *  @exception RepositoryException if something goes wrong when looking for the
   *             item
   */
  public RepositoryItem getRefineElementById(String pRefineElementId) 
    throws RepositoryException {

    if (isLoggingDebug())
      logDebug("pRefineElementId:"+pRefineElementId);
    

    // Same lookup as above, against the refinement element descriptor. Requires the refinement
    // element property manager to be set.
    return getItem(pRefineElementId, getRefinementElementPropertyManager().getItemDescriptorName());
  }


  /** 
   *  Gets a RepositoryItem that represents a sort option with the
   *  given ID.
   * 
   *  @param     pSortOptionId the ID of the sort option
   *  @return    a repository item for this sort option or null
   *  @exception RepositoryException if something goes wrong when looking for the
   *             item
   */
  public RepositoryItem getSortOptionById(String pSortOptionId) 
    throws RepositoryException {

    if (isLoggingDebug())
      logDebug("pSortOptionId:"+pSortOptionId);
    
    // Same lookup as above, against the sort option descriptor. Requires the sort option property
    // manager to be set.
    return getItem(pSortOptionId, getSortOptionPropertyManager().getItemDescriptorName());
  }


 
  /** 
   *  Gets a RepositoryItem with the given ID and item descriptor name.
   * 
   *  @param     pItemId the ID of the item
   *  @param     pItemDescriptorName the item descriptor it is of
   *  @return    a repository item for this ID or null
   *  @exception RepositoryException if something goes wrong when looking for the
   *             item
  */
  protected RepositoryItem getItem(String pItemId, String pItemDescriptorName)
    throws RepositoryException {

    RepositoryItem item = null;
    
    // Both arguments are logged before the lookup, so they still appear in the log if the
    // repository throws.
    if (isLoggingDebug()) {
      logDebug("pItemId:"+pItemId);
      logDebug("pItemDescriptorName:"+pItemDescriptorName);
    }

    // The repository must be set first. A missing item gives null rather than an exception, so
    // every caller must check for null.
    item =  getRepository().getItem(pItemId, pItemDescriptorName); 

    if (isLoggingDebug())
      logDebug("item="+item);
    
    return item;
  }
}
