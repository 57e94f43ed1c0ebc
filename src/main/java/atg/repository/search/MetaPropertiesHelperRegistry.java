/*
 * Gives access to MetaPropertiesHelper components by key through a configured service map.
 */
package atg.repository.search;

import atg.nucleus.GenericService;
import atg.nucleus.ServiceMap;

public class MetaPropertiesHelperRegistry extends GenericService {

  public static String CLASS_VERSION = 
    "$Id: //product/DAF/version/11.2/Search/common/src/classes/atg/repository/search/MetaPropertiesHelperRegistry.java#3 $$Change: 1174377 $";

  public ServiceMap mHelperMap;
  
  public void setHelperMap(ServiceMap pHelperMap) {
    mHelperMap = pHelperMap;
  }

  public ServiceMap getHelperMap() {
    return mHelperMap;
  }

  public MetaPropertiesHelper get(String pKey) {
    // Any entry that is not a MetaPropertiesHelper causes a ClassCastException.
    return (MetaPropertiesHelper)getHelperMap().get(pKey);
  }   
  
  
}
