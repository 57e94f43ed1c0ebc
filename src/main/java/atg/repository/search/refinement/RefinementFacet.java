package atg.repository.search.refinement;

import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.repository.search.refinement.admin.RefinementElement;
import atg.repository.search.refinement.admin.RefinementElementPropertyManager;
import atg.search.routing.command.search.Refinement;

/**
 * This class represents a refinement facet. This could be a refinement
 * or it could be a definition of the refinement.  
 *
 *
 */
public class RefinementFacet extends Facet {
  /** class version string */
  public static String CLASS_VERSION =
    "$Id: //product/DAF/version/11.2/Search/common/src/classes/atg/repository/search/refinement/RefinementFacet.java#3 $$Change: 1174377 $";


  
  //
  // Facet
  //
  

  /**
   *  the facet id
   *
   */
  protected String mId = null;
  
  /**
   *  the refinement
   *
   */
  protected Refinement mRefinement = null;

  
  /**
   *  the refinement element
   *
   */
  protected RefinementElement mRefinementElement = null;


  /**
   *  the facetmanager 
   *
   */
  protected FacetManager mFacetManager = null; 



  // constructors

  /** 
   * Constructor.  To get things started, there must be a facet id and a facet
   * manager
   *
   */  
  public RefinementFacet(String pId, FacetManager pFacetManager) {
    setFacetManager(pFacetManager);
    // The element is left null and loaded from the repository on first use.
    setRefinementElement(null);
    setId(pId);
  }

  /** 
   * Constructor.  The id and label are taken from the given refinement.
   *
   */ 
  public RefinementFacet(Refinement pRefinement, FacetManager pFacetManager) {
    setFacetManager(pFacetManager);
    setRefinementElement(null);
    // No id is stored; getId reads it from the refinement, so mId stays null.
    setRefinement(pRefinement);
  }

   /** 
   * Constructor.  Builds the refinement element from the given repository item
   * and takes the facet id from it.
   *
   */
  public RefinementFacet (RepositoryItem pItem, FacetManager pFacetManager) throws FacetException {
    setFacetManager(pFacetManager);
    // The facet manager must be set before this call, because building the element uses its
    // property manager. The id is set afterwards because it is read from the element.
    setRefinementElement (getRefinementElement(pItem));
    setId(mRefinementElement.getId());
  }
  

 
  // 
  // Methods
  //

  /** 
   * Returns the id of the Facet.
   *
   */
  public String getId () {
    // An attached refinement takes precedence over mId, even when setId was called.
    Refinement ref = getRefinement();
    if (ref != null) {
      return ref.getId();
    }
    else {
      return mId;
    }
  }
  protected void setId (String pId) {
    mId = pId;
  }

 
  /** 
   * Gets the facet manager helper class
   *
   *
   */ 

  public FacetManager getFacetManager() {
    return mFacetManager;
  }

  protected void setFacetManager (FacetManager pFacetManager) {
    mFacetManager = pFacetManager;
  } 

  
  
  // 
  // RefinementElement
  //


  /** 
   * Gets the refinement element.
   *
   */
  public RefinementElement getRefinementElement() throws FacetException {
    // Loaded once and then cached. A failed load throws and caches nothing, so the next call tries
    // again.
    if (mRefinementElement == null) {
       RepositoryItem item = getRepositoryItem();
       mRefinementElement = getRefinementElement(item);
    } 
    return mRefinementElement;
  }

  protected void setRefinementElement (RefinementElement pRefinementElement) { 
    mRefinementElement = pRefinementElement;
  }

  // 
  // Label 
  //

  /**
   * Returns the label for the Facet
   *  
   * @return      the label for the Facet.  Either the property for RefinementElement or Refinement
   * @throw FacetException if a problem occurs retrieving the label
   */
  public String getLabel() throws FacetException {
    Refinement ref = getRefinement();
    if (ref != null) {
      return ref.getLabel();
    } 
    else { 
       // Without a refinement, the label needs the refinement element, which may trigger a
       // repository lookup and its FacetException.
       return getRefinementElement().getLabel();
    }
  }


  //
  // Refinement
  // 

  public void setRefinement (Refinement pRefinement) {
    mRefinement = pRefinement;
  }

  public Refinement getRefinement () {
    return  mRefinement;
  } 
  //
  // Debug
  //

  /**
   * Returns the debugging info for this facet.
   *
   * @return      the string of debugging information for this facet
   */
  public String getDebug() {
    Refinement ref = getRefinement();
    if (ref != null) {
      return ref.getDebug();
    }
    return null;
  }

 
 
  /**
   * Looks up the refinement element repository item for this facet's id.
   *
   * @return      the refinement element repository item
   */
  protected RepositoryItem getRepositoryItem()
    throws FacetException {


    RepositoryItem item = null;

    try {

      item = mFacetManager.getRefineElementById(getId());
      // A missing item becomes an exception, so callers never receive a null element.
      if (item == null) {
        throw new FacetException("No refine element item found for ID "+getId());
      }
    }
    catch (RepositoryException re) {
      // Only the message of the repository error is carried over, not the exception itself.
      throw new FacetException(re.getMessage());
    }
    return item;
  } 

   /**
   * Creates a refinement element populated from the given repository item.
   *
   * @return      the populated refinement element
   */
  protected RefinementElement getRefinementElement(RepositoryItem pItem)
    throws FacetException {

    RefinementElement refinementElement = null;
    RefinementElementPropertyManager manager = null;
    try {
      manager = getFacetManager().getRefinementElementPropertyManager();
      // A missing property manager is reported as a FacetException, not left to throw
      // NullPointerException below.
      if (manager == null) {
        throw new FacetException("Couldn't get reference to refineElementPropertyManager.");
      }
      // A blank element is created first and then filled from the item's properties.
      refinementElement = manager.createNewRefinementElement();
      manager.populateRefinementElement(pItem, refinementElement);
    }
    catch (RepositoryException re) {
      throw new FacetException (re.getMessage());
    }
    return refinementElement;
  }



}
