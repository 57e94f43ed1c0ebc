package atg.repository.search.config;

import atg.repository.RepositoryItem;
import atg.servlet.DynamoHttpServletRequest;

import java.util.List;

/** An SearchDimension the abstraction for a logical area of a given user's profile that Search is somehow sensitive to, for example, deriving value according to the user's profile.
 */
public interface SearchDimension {

	/**
	 * Implicitly final as an interface field, unlike the non-final CLASS_VERSION fields of several
	 * classes here.
	 */
	public static String CLASS_VERSION = "$Id: //product/DAF/version/11.2/Search/common/src/classes/atg/repository/search/config/SearchDimension.java#3 $$Change: 1174377 $";
	
	/**
	 * Returns the technical name of this search dimension.
	 */
	public String getDimensionName();
	
	/**
	 * Returns the user-friendly display name of this search dimension.
	 * @return the display name of the search dimension
	 */
	public String getDisplayName();
	
	/**
	 * Return a List of Strings
	 * 
	 * @return the list of values appropriate to this search dimension.
	 */
	public List getDimensionValues();

	/**
	 * Returns all the values that this search dimension is aware of. This
	 * is slightly different to getDimensionValues as this method can return
	 * more than it getDimensionValues. This is only useful for allowing
	 * a search dimension to add some semantic meaning to the names of other
	 * search dimensions.
	 * @return returns all the values that pertain to this search dimension.
	 */
	public List getAllDimensionValues();
	
	/**
	 * Returns the user-friendly display name of the dimension value. If the value was not found in the list of available
	 * values then the value itself will be returned.
	 * @param pDimensionValue - the value of the specfied dimension.
	 * @return user-friendly display name of the supplied dimension value.
	 */
	public String getDimensionValueDisplayName(String pDimensionValue);
	
	/**
	 * Returns true if pValue is this dimension's value. Each dimension will operate
	 * differently depending on the kind of value that they represent and how they
	 * are associated with users.
	 * @param pRequest the current request
	 * @param pValue the value to test
	 * @return true if pValue is this dimension's value
	 */
	public boolean dimensionMatchesValue(DynamoHttpServletRequest pRequest, String pValue);
	
	/**
	 * Returns true if pValue is this dimension's value. Some dimensions
	 * are not profile based and can operate outside of the environment
	 * of a hosted web environment. Thus these dimensions are able to
	 * operate when passed a dimension name and dimension value.
	 * @param pName the name of the dimension to test
	 * @param pValue the value to test
	 * @return true if pValue is this dimension's value
	 */
	public boolean dimensionMatchesValue(String pName, String pValue);

	/**
	 * Returns true if pValue is this dimension's value. This method is 
	 * for profile based dimensions to be able to use a profile directly
	 * when one is available.
	 * @param pProfile the profile to query if the dimension is derived from the profile, otherwise null
	 * @param pValue the value to test
	 * @return true if pValue is this dimension's value
	 */
	public boolean dimensionMatchesValue(RepositoryItem pProfile, String pValue);

	/**
	 * Returns a flag indicating whether this dimension is applicable
	 * at the profile level. Some dimensions may be valued only by taking
	 * profile of the request, other dimensions such as the site one
	 * can be determined by using the site context manager. This
	 * flag is used to adjust the way that dimensions values are
	 * determined.
	 * @return returns true if is value is to be determined from the profile
	 */
	public boolean isProfileBased();
	
	/**
	 * A disabled dimension stays stored in SearchDimensionManagerService. It is filtered out of
	 * getSearchDimensions, getSearchDimensionMap and getSearchDimensionByName on every call, so a
	 * change here takes effect without setting the dimensions again. SiteDimensionService also
	 * reports disabled whenever multisite is off.
	 */
	public boolean isDisabled();
}
