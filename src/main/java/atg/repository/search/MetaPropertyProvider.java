package atg.repository.search;

import java.util.Set;

 /**
 * The MetaPropertyProvider is an interface used to augment an existing IndexServiceConfiguration instance with additional MetaProperty instances<br>
 * The provider is used by the indexing flow and returns a set of additional MetaProperty instances by given an input Set of descriptors that defines the properties that already exist in 
 * the IndexServiceConfiguration 
 */
 public interface MetaPropertyProvider
 {
   /** Class version string */
   public static String CLASS_VERSION = 
   "$Id: //product/DAF/version/11.2/Search/common/src/classes/atg/repository/search/MetaPropertyProvider.java#3 $$Change: 1174377 $";

   /**
    * getProperties returns a set of additional MetaProperty instances based on the IndexServiceConfiguration instance's set of descriptors passed in as a parameter
    * @param pDescriptors Set of descriptor (which could be either String names or some other key) that identifies the MetaProperty instances that already exist in the IndexServiceConfiguration
	*   If a key is not set, it can just be the String name of the property
    */
   public Set<MetaProperty> getProperties(Set<String> pDescriptors);
   
 }
