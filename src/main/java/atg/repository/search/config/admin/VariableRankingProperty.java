package atg.repository.search.config.admin;

import atg.repository.search.MetaProperty;

/**
 * The VariableRankingProperty, which can really be any property, is configurable from
 * within Assembler.
 * 
 * This interface defines methods for the attributes that are defined for each
 * property used for results ranking, resource localization etc.
 */
public interface VariableRankingProperty {
  /** The version string */
  public static final String CLASS_VERSION = 
    "$Id: //product/DAF/version/11.2/Search/common/src/classes/atg/repository/search/config/admin/VariableRankingProperty.java#3 $$Change: 1174377 $";
  
  /**
   * Returns the underlying MetaProperty
   * @return The underlying MetaProperty
   */
  public MetaProperty getMetaProperty();
  
  /**
   * Returns the default weighting for this property
   * @return The default weighting for this property
   */
  public float getDefaultWeighting();
  
  /**
   * Returns the name
   * @return The name
   */
  public String getPropertyName();
  
  
}
