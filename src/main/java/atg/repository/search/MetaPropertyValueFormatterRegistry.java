package atg.repository.search;

import atg.nucleus.GenericService;
import atg.nucleus.ServiceMap;

/**
 *The MetaPropertyValueFormatterRegistry is the nucleus entry point to the various MetaPropertyValueFormatter <br>
 *These formatters are typically created for specific cases that need to be implemented within the MetaProperty display value resolution method. 
 *@see atg.repository.search.MetaPropertyValueFormatter
 *@see atg.repository.search.MetaProperty#getDisplayValue(String)
 *@see atg.repository.search.MetaProperty#getDisplayValue(String, java.util.Locale)
 */
 public class MetaPropertyValueFormatterRegistry
   extends GenericService
 {
   /** Class version string */
   public static String CLASS_VERSION = 
     "$Id: //product/DAF/version/11.2/Search/common/src/classes/atg/repository/search/MetaPropertyValueFormatterRegistry.java#3 $$Change: 1174377 $";
   
   /**
    * This is the ServiceMap for different MetaPropertyValueFormatter instances
    */
   public ServiceMap mValueFormatterMap;

   /**
    * @return  the ServiceMap for different MetaPropertyValueFormatters
    */
   public ServiceMap getValueFormatterMap()
   {
     return mValueFormatterMap;
   }

   /**
    * @param pValueFormatterMap  the ServiceMap for different MetaPropertyValueFormatters
    */
   public void setValueFormatterMap(ServiceMap pValueFormatterMap)
   {
     mValueFormatterMap = pValueFormatterMap;
   }
   
   /**
    * Returns the MetaPropertyValueFormatter registered under the given key
    */  
   public MetaPropertyValueFormatter get(String pKey)
   {
     // Requires valueFormatterMap to have been set. Every entry looked up must implement
     // MetaPropertyValueFormatter, or the cast throws ClassCastException.
     return ((MetaPropertyValueFormatter)getValueFormatterMap().get(pKey));
   }
 }
