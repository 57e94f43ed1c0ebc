package atg.repository.search.config;

import atg.nucleus.GenericService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 
 * A parent holder for all the search dimension delegates. This is
 * simply a convenience class to collect and centralize all usage of
 * search dimension delegates.
 */
public class SearchDimensionManagerService extends GenericService {

	public static String CLASS_VERSION = "$Id: //product/DAF/version/11.2/Search/common/src/classes/atg/repository/search/config/SearchDimensionManagerService.java#3 $$Change: 1174377 $";

	/**
	 * Holds every configured dimension, enabled or not; filtering happens when the dimensions are
	 * read.
	 */
	private SearchDimension[] mSearchDimensions;
	
	private Map<String, SearchDimension> mSearchDimensionMap;
	
	private LanguageDimensionService mLanguageDimensionService;
	
	/**
	 * Returns all configured search dimensions other than the special language dimension.
	 * If one of the configured search dimension is disabled then it is
	 * not returned in the array.
	 */
	public SearchDimension[] getSearchDimensions() {
		// Returns null, never an empty array, both when nothing is set and when every dimension is
		// disabled. A new array is built on each call.
		if (mSearchDimensions == null) {return null;}
		List<SearchDimension> out = new ArrayList<SearchDimension>(mSearchDimensions.length);
		for (SearchDimension sd : mSearchDimensions) {
			if (!sd.isDisabled()) {
				out.add(sd);
			}
		}
		if (out.isEmpty()) {
			return null;
		}
		return out.toArray(new SearchDimension[out.size()]);
	}

	public void setSearchDimensions(SearchDimension[] pSearchDimensions) {
		mSearchDimensions = pSearchDimensions;
		
		if (pSearchDimensions != null) {
			// The name map is rebuilt whenever the array is set. With duplicate dimension names
			// the later one wins here, while getSearchDimensionByName returns the first enabled
			// match in array order.
			mSearchDimensionMap = new HashMap<String, SearchDimension>(pSearchDimensions.length);
			for (SearchDimension d : pSearchDimensions) {
				mSearchDimensionMap.put(d.getDimensionName(), d);
			}
		} else {
			mSearchDimensionMap = null;
		}
	}

	/**
	 * Returns a Map of all enabled search dimension using the dimension name as the key
	 * and the search dimension as the value.
	 */
	public Map<String, SearchDimension> getSearchDimensionMap() {
		if (mSearchDimensionMap == null) {return null;}
		// A filtered copy, so callers cannot change the stored map. Returns null rather than an
		// empty map.
		Map<String, SearchDimension> out = new HashMap<String, SearchDimension>(mSearchDimensionMap.size());
		for (Map.Entry<String, SearchDimension> entry : mSearchDimensionMap.entrySet()) {
			if (entry.getValue().isDisabled()) {continue;}
			out.put(entry.getKey(), entry.getValue());
		}
		
		if (out.isEmpty()) {
			return null;
		}
		
		return out;
	}
	
	/**
	 * Returns the SearchDimension whose getDimensionName() has the same
	 * value as pName. If no instance is found, or if pName is null
	 * then null is returned.
	 * This will return null if the requested search dimension instance
	 * is disabled.
	 * @param pName
	 * @return the search dimension with pName as the dimension name else null
	 */
	public SearchDimension getSearchDimensionByName(String pName) {
		if (pName == null) {
			if (isLoggingDebug()) {
				logDebug("Parameter is null.");
			}
			return null;
		}
		
		SearchDimension[] dimensions = getSearchDimensions();
		SearchDimension dimension = null;
		
		// no enabled dimensions configured
		if (dimensions == null) {
			return null;
		}
		
		for (int i=0; i < dimensions.length; i++) {
			String dimensionName = dimensions[i].getDimensionName();
			
			// Dimensions without a name are skipped rather than matched.
			if (dimensionName == null) {
				if (isLoggingDebug()) {
					logDebug("Dimension name for SearchDimension [" + dimensions[i].getClass().getName() + "] is null.");
				}
			} else {
			  if (dimensionName.equals(pName) && !dimensions[i].isDisabled()) {
					dimension = dimensions[i];
					break;
				}
			}
		}
		
		return dimension;
	}
	
	/**
	 * Returns the language search dimension component for this search service.
	 * If no language dimension service is set the null is returned.
	 */
	public LanguageDimensionService getLanguageDimensionService() {
		if (mLanguageDimensionService == null) {
			if(isLoggingDebug()) {
				logDebug("Language search dimension component is null. This is the only manatory search dimension.");
			}
		}
		return mLanguageDimensionService;
	}

	public void setLanguageDimensionService(LanguageDimensionService pLanguageDimensionService) {
		mLanguageDimensionService = pLanguageDimensionService;
	}
}
