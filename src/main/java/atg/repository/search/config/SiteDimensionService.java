package atg.repository.search.config;

import atg.core.util.StringUtils;
import atg.multisite.Site;
import atg.multisite.SiteContext;
import atg.multisite.SiteContextManager;
import atg.multisite.SiteManager;
import atg.repository.RepositoryItem;
import atg.servlet.DynamoHttpServletRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Site dimension: its values are site repository ids read from the SiteManager on every call, with
 * no caching. The methods are synchronized on this instance.
 */
public class SiteDimensionService extends GenericDimensionService {

	public static final String CLASS_VERSION = "$Id: //product/DAF/version/11.2/Search/common/src/classes/atg/repository/search/config/SiteDimensionService.java#3 $$Change: 1174377 $";
	
	public static final String DIMENSION_NAME = "site";
	
	private SiteManager mSiteManager;
	
	public void setSiteManager(SiteManager pSiteManager) {
		mSiteManager = pSiteManager;
	}
	
	public SiteManager getSiteManager() {
		return mSiteManager;
	}
	
	/**
	 * When blank, getDimensionValues lists all sites; otherwise it lists only sites of this type.
	 */
	private String mSiteType = null; 
	
	public void setSiteType(String pSiteType) {
		mSiteType = pSiteType;		
	}
	
	public String getSiteType() {
		return mSiteType;
	}
	
	/**
	 * Returns a list of strings.  
	 */
	public synchronized List getDimensionValues() {
		// A read-only view of a list built on this call. It is empty if the site manager throws or
		// has no sites.
		return Collections.unmodifiableList(getSiteIds());
	}
	
	/**
	 * Returns the technical name of this search dimension.
	 * @return the name of this 	dimension
	 */
	public String getDimensionName() {
		return DIMENSION_NAME;
	}

	/**
	 * Returns the user-friendly display name of the dimension value. If the value was not found in the list of available
	 * values then the value itself will be returned.
	 * @param pDimensionValue - the value of the specfied dimension.
	 * @return user-friendly display name of the supplied dimension value.
	 */
	public synchronized String getDimensionValueDisplayName(String pDimensionValue) {
		//first attempt to find repository item for site.
		RepositoryItem siteRepositoryItem = getSiteMap().get(pDimensionValue);
	
		//if repository item is null then return specified siteId, otherwise return site displayname.
		return (siteRepositoryItem == null ? pDimensionValue : siteRepositoryItem.getItemDisplayName());
	}
	
	/**
	 * Returns whether or not this dimension is resolved at the profile level.
	 * @return true if the dimension is resolved at profile level and false in any other case.
	 */
	public boolean isProfileBased() {
		// Values come from the current site context, not the profile.
		return false;
	}
	
	/**
	 * Returns a flag indicating if the user's site currently matches the 
	 * supplied string.
	 * @param pValue
	 * @return true if the user's site currently matches the supplied value.
	 */
	public synchronized boolean dimensionMatchesValue(DynamoHttpServletRequest pRequest, String pValue) {
		if (pValue == null) { // null dimensionValue means all sites
			return true;
		}

		// The map holds every site regardless of siteType, so a site outside the configured type
		// can still match. Additional sites of the current context are checked before its main
		// site. With no current site context the result is false.
		RepositoryItem siteRepositoryItem = getSiteMap().get(pValue);
		
		if (siteRepositoryItem == null) { //invalid siteValue passed in.
			return false;
		}
		
		//get current sitecontext from site context manager.
		SiteContext sc = SiteContextManager.getCurrentSiteContext();
		
		//if sitecontext manager exists then check if site matches.
		if (sc != null) {						
			//loop through any additional sites of the site context.
			for (Site s : sc.getAdditionalSites()) {
				//if the site matches return true, otherwise keep looping.
				if (s != null && siteRepositoryItem.getRepositoryId().equals(s.getId())) {
					return true;
				}
			}
			
			//retrieve sitecontext's site object.
			Site s = sc.getSite();
			
			//check if site object exists.
			if (s != null) {
				//check if supplied user value matches site object's current site.
				return (siteRepositoryItem.getRepositoryId().equals(s.getId()));
			}
		}
	
		//if site context manager was not set then return false because site cannot 
		//be compared to supplied value.
		return false;		
	}
	
	public synchronized boolean isDisabled() {
		// mSiteManager must be set before this is called. The dimension is disabled whenever
		// multisite is off, whatever the inherited setting.
		return (!mSiteManager.isMultisiteEnabled() || super.isDisabled());
	}
	
	/**
	 * Generates a map containing the site repository ids as the key and the 
	 * site repository items as the value.
	 * @return a map containing the site repository ids as the key and the 
	 * site repository items as the value.
	 */
	public synchronized Map<String, RepositoryItem> getSiteMap() {
		//define temporary variables so that we can reuse them throughout this block.
		RepositoryItem[] siteRepositoryItems;
		// Rebuilt on each call. If the site manager throws, the error is logged and the entries
		// added before the failure are returned, possibly none.
		Map<String, RepositoryItem> siteMap = new HashMap<String, RepositoryItem>();
		int size;
		
		try {
			//try to find the site manager Nucleus component.
			SiteManager sm = getSiteManager();
			
			//use the site manager to get a site repository items.
			siteRepositoryItems = sm.getAllSites();
			
			//to prevent null pointer exceptions we have to determine the actual 
			//number of items we are going to be looping over.
			size = (siteRepositoryItems == null ? 0 : siteRepositoryItems.length);
			
			//its sometimes possible for the site manager to return an empty array so we have
			//to check the size before looping.
			if (size == 0) {
				return siteMap;
			}
			
			//loop over all site repository items and add them
			//to the newly created map keyed by site id.
			for (RepositoryItem siteRepositoryItem : siteRepositoryItems) {
				String siteId = siteRepositoryItem.getRepositoryId();
				siteMap.put(siteId, siteRepositoryItem);  
			}
		}
		catch (Exception ex) {
			//log error.
			if (isLoggingError()) {
				logError(ex.getMessage(), ex);
			}
		}
		
		//return site map
		return siteMap;
	}
	
	/**
	 * Retrieves the site ids from the site manager, limited to the configured
	 * site type if one is set. Each site id is then placed into a list which
	 * is returned. If the site manager cannot be retrieved then an empty list
	 * is returned.
	 * @return a list containing the site ids found from the site manager.
	 */
	protected synchronized List<String> getSiteIds() {
		//define temporary variables so that we can reuse them throughout this block.
		RepositoryItem[] siteRepositoryItems;
		// Never returns null. On an exception the ids collected so far are returned.
		List<String> siteIds = new ArrayList<String>();
		int size;
		
		try {
			//try to find the site manager Nucleus component.
			SiteManager sm = getSiteManager();
			
			//use the site manager to get a site repository items.
			siteRepositoryItems = null;
			
			// A blank site type selects all sites; otherwise getSitesByType filters them.
			if (StringUtils.isBlank(getSiteType()))
				siteRepositoryItems = sm.getAllSites();
			else
				siteRepositoryItems = sm.getSitesByType(getSiteType());
			
			//to prevent null pointer exceptions we have to determine the actual 
			//number of items we are going to be looping over.
			size = (siteRepositoryItems == null ? 0 : siteRepositoryItems.length);
			
			//its sometimes possible for the site manager to return an empty array so we have
			//to check the size before looping.
			if (size == 0) {
				return siteIds;
			}
			
			//loop over all site repository items and add the site ids
			//to the newly created list.
			for (RepositoryItem siteRepositoryItem : siteRepositoryItems) {
				siteIds.add(siteRepositoryItem.getRepositoryId());  
			}
		}
		catch (Exception ex) {
			//log error.
			if (isLoggingError()) {
				logError(ex.getMessage(), ex);
			}
		}
		
		//return site ids list
		return siteIds;
	}
}
