package atg.repository.search;

import java.util.Locale;

 /**
 * The MetaPropertyValueFormatter is an interface used to format the MetaProperty values appropriately, provided a MetaProperty and a localized value string. <br>
 * These formatters are typically created for specific cases that need to be implemented within the MetaProperty display value resolution method.
 * @see atg.repository.search.MetaProperty#getDisplayValue(String)
 * @see atg.repository.search.MetaProperty#getDisplayValue(String, Locale)
 */
 public interface MetaPropertyValueFormatter
 {
   /** Class version string */
   public static String CLASS_VERSION = 
   "$Id: //product/DAF/version/11.2/Search/common/src/classes/atg/repository/search/MetaPropertyValueFormatter.java#3 $$Change: 1174377 $";

   /**
    * Formats and returns the display string/value of the property. 
    * @param pMetaProperty - the MetaProperty that holds the value
    * @param pLocale - the Locale
    * @param pValue - the value of the MetaProperty
    * @return String denoting the display string for the value of the MetaProperty
    * @see atg.repository.search.MetaProperty
    */
   public String formatDisplayValue(MetaProperty pMetaProperty, Locale pLocale, String pValue);
 }
