/*
 * Marks a provider that can build a MetaProperty on demand from its name, beyond its fixed
 * property list.
 */
package atg.repository.search;

public interface DynamicMetaPropertyProvider extends MetaPropertyProvider {
	
	public static String CLASS_VERSION = "$Id: //product/DAF/version/11.2/Search/common/src/classes/atg/repository/search/DynamicMetaPropertyProvider.java#3 $$Change: 1174377 $";

	public MetaProperty resolveProperty(String pName);
	

}
