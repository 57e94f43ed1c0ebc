package atg.repository.search;

import java.util.Locale;

 /**
 * The MetaPropertyFormatter is an interface used to format the MetaProperty displayName appropriately, provided a MetaProperty and a Locale. <br>
 * These formatters are typically created for specific cases that need to be implemented within the MetaProperty display name resolution method.
 * @see atg.repository.search.MetaProperty#getDisplayName
 * @see atg.repository.search.MetaProperty#getDisplayName(Locale)
 */
 public interface MetaPropertyFormatter
 {
   /** Class version string */
   public static String CLASS_VERSION = 
   "$Id: //product/DAF/version/11.2/Search/common/src/classes/atg/repository/search/MetaPropertyFormatter.java#3 $$Change: 1174377 $";

   /**
    * Formats and returns the display name of the property. Typically used to aggregate different MetaProperties along with their display names.<br>
    * @param pProperty - the MetaProperty
    * @param pLocale - the Locale
    * @return String denoting the localized display name for the MetaProperty
    * @see atg.repository.search.MetaProperty
    */
   public String formatDisplayName(MetaProperty pProperty, Locale pLocale);
 }
