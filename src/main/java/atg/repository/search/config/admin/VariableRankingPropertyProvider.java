package atg.repository.search.config.admin;

import atg.nucleus.GenericService;
import atg.repository.search.MetaProperty;
import atg.repository.search.MetaPropertyProvider;
import atg.repository.search.indexing.specifier.PropertyTypeEnum;

import java.util.HashSet;
import java.util.Set;

/**
 * This class provides a way to add properties used in search through assembler.
 */
public class VariableRankingPropertyProvider 
  extends GenericService 
  implements MetaPropertyProvider {
  /** Class version string */
  public static final String CLASS_VERSION = 
    "$Id: //product/DAF/version/11.2/Search/common/src/classes/atg/repository/search/config/admin/VariableRankingPropertyProvider.java#3 $$Change: 1174377 $";
  
  //-------------------------------------
  /**
   * Takes a list of VariableRankingProperties.
   **/
  private VariableRankingProperty [] mVariableProperties = null;
  public VariableRankingProperty [] getVariableProperties() {return mVariableProperties;}
  public void setVariableProperties(VariableRankingProperty [] pVariableProperties){
    mVariableProperties = pVariableProperties;
  }
  
  /**
   * Return the set of MetaProperties
   *
   * @param pValidTypes - Set of String types for Properties
   * @return Set<MetaProperty> 
   */
  @Override
  public Set<MetaProperty> getProperties(Set<String> pValidTypes)
  {
    // A new set is built on each call. It is empty when no properties are configured. The same
    // MetaProperty returned by two entries appears only once.
    Set<MetaProperty> metaPropertySet = new HashSet<MetaProperty>();
    VariableRankingProperty myProps[] = getVariableProperties();
    if(myProps != null){
      MetaProperty  metaProp;  
      for(int i = 0; i < myProps.length; i++) {
        // Every array element must be non-null. This call also builds and caches the element's
        // MetaProperty if that has not happened yet.
        metaProp=myProps[i].getMetaProperty(); 
        if(acceptType(metaProp.getTypeString(), pValidTypes))
          metaPropertySet.add(metaProp);
      }
    }
    
    return metaPropertySet;
  }
  
  /**
   * Returns true for all types if pValidTypes is null or empty, (i.e. all property types accepted).
   * Otherwise returns true if pValidTypes includes pType.
   * Used by the getProperties(Set<String> pValidTypes) method for filtering properties by type.
   * This method can be overridden if special filtering behavior is desired.
   *
   * @param pType The String form of the property type to determine whether or not to accept.
   * @param pValidTypes The set of types to accept. A null or empty set indicates that any type is acceptable.
   **/
  protected boolean acceptType(String pType, Set<String> pValidTypes) {
    boolean accept = false;
    // A null or empty filter accepts every type, including a null one.
    if(pValidTypes == null || pValidTypes.isEmpty()) {
      accept = true;
    } else {
      // When a filter is given, a property with no type string is matched as STRING.
      if(pType == null) {
        pType = PropertyTypeEnum.STRING.toString();
      }
      accept = pValidTypes.contains(pType);
    }
    return accept;
  }

  /**
   * This method allows us to retrieve properties by the property name
   **/
  public VariableRankingProperty getVariableRankingPropertyByName (String pName){
    VariableRankingProperty retProp = null;
    String propName = null;
    // A null name is logged as an error and gives null rather than an exception.
    if(pName == null){
      if(isLoggingError()){
        logError("getVariableRankingPropertyByName pName parameter is null.");
      }
      return null;
    }
    
    if(isLoggingDebug()){
      logDebug("getVariableRankingPropertyByName called.");
      logDebug("pName:" + pName);
    }
    if(mVariableProperties != null){
      // loop through the existing properties
      for(VariableRankingProperty myRankingProp: mVariableProperties){
        // check the name
        propName = myRankingProp.getPropertyName();
        // Matching ignores case. The first match in array order wins, and entries with a null name
        // are skipped. If nothing matches, null is returned.
        if((propName != null) && (propName.equalsIgnoreCase(pName))){
          retProp = myRankingProp;
          break;
        }
      } // end loop through existing props
    } // end if we have some props to search through
    if(isLoggingDebug()){
      logDebug("Leaving with property:" + retProp);
    }
    return retProp;
  }
  
}
