package atg.repository.search.testing;

import atg.nucleus.GenericService;

import java.util.Map;

/**
 * <p>Gets the property mapping for a UI property key and its corresponding search config 
 * <code>propertyId</code> for each site.</p>
 */
public class SearchTestingUIPropertyMapping extends GenericService {
  //-------------------------------------
  // class variables
  //-------------------------------------
  
  /**
   * class version string
   */
  public static String CLASS_VERSION =
    "$Id: //product/DAF/version/11.2/Search/common/src/classes/atg/repository/search/testing/SearchTestingUIPropertyMapping.java#3 $$Change: 1174377 $";

  //-------------------------------------
  // member variables
  //-------------------------------------

  /**
   * A Map for UI property id to search config propertyId for each site
   */
  private Map propertyMapping;
  
  //-------------------------------------
  // properties
  //-------------------------------------

  /**
   * Gets the Map for UI property id to search config propertyId for each site.
   * 
   * @return Map for UI property id to search config propertyId for each site
   */
  public Map getPropertyMapping() {
    // Returns the map held by this component itself, so a caller's changes are seen by every other
    // user of it.
    return this.propertyMapping;
  }

  /**
   * Sets the Map for UI property id to search config propertyId for each site.
   * 
   * @param pPropertyMapping Map for UI property id to search config propertyId for each site.
   */
  public void setPropertyMapping(Map pPropertyMapping) {
    // Keeps the reference as given; null is accepted, and the raw Map enforces no key or value
    // types.
    this.propertyMapping = pPropertyMapping;
  }

}
