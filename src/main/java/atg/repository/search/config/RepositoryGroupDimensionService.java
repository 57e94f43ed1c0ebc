package atg.repository.search.config;

import atg.repository.RepositoryItem;
import atg.repository.RepositoryItemGroup;
import atg.repository.nucleus.RepositoryGroupContainerService;
import atg.repository.nucleus.RepositoryGroupList;
import atg.repository.nucleus.RepositoryRepositoryGroupListManager;
import atg.servlet.DynamoHttpServletRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * <p>A dimension for repository group membership.  This subclasses GenericDimensionService and 
 * implements the dimensionMatchesValue methods by determining if the
 * profile is a member of the group given.</p>
 */
public class RepositoryGroupDimensionService extends GenericDimensionService {

  // Fields.
  //------------------------------------
  public static String CLASS_VERSION = "$Id: //product/DAF/version/11.2/Search/common/src/classes/atg/repository/search/config/RepositoryGroupDimensionService.java#3 $$Change: 1174377 $";
  
  // Properties.
  //------------------------------------
  
  private String mGroupListId = null;
  /**
   * <p>Lookup the group list using this ID.</p>
   */
  public String getGroupListId() { return mGroupListId; }
  /**
   * <p>Lookup the group list using this ID.</p>
   */
  public void setGroupListId(String pGroupListId) {
    mGroupListId = pGroupListId;
  }
  
  private RepositoryRepositoryGroupListManager mRepositoryGroupListManager;
  
  /**
   * <p>The manager used to get the group list and the groups in it.</p>
   */
  public RepositoryRepositoryGroupListManager getRepositoryGroupListManager() {
    return mRepositoryGroupListManager;
  }
  /**
   * <p>The manager used to get the group list and the groups in it.</p>
   */
  public void setRepositoryGroupListManager(RepositoryRepositoryGroupListManager pRepositoryGroupListManager) {
    mRepositoryGroupListManager = pRepositoryGroupListManager;
  }
  
  
  /**
   * This repository name is passed to the group container service for every group lookup.
   */
  String mRepositoryName = "UserProfiles";
  
  /**
   * The repository we need when trying to lookup groups.
   */
  public String getRepositoryName() { return mRepositoryName; }
  
  /**
   * The repository we need when trying to lookup groups.
   */
  public void setRepositoryName(String pRepositoryName) {
    mRepositoryName = pRepositoryName;
  }
  
  
  RepositoryGroupContainerService mRepositoryGroupContainerService = null;
  
  /**
   * To find a group, we need the repository group container service
   * for a repository.
   */
  public RepositoryGroupContainerService getRepositoryGroupContainerService() {
    return mRepositoryGroupContainerService;
  }
  /**
   * To find a group, we need the repository group container service
   * for a repository.
   */
  public void setRepositoryGroupContainerService(RepositoryGroupContainerService pRepositoryGroupContainerService) {
    mRepositoryGroupContainerService = pRepositoryGroupContainerService;
  }
  
  private Map mNameGroupMap = null;
  
  /**
   * @beaninfo description: Map name keys to RepositoryItemGroup values. 
   */
  public Map getNameGroupMap() {
    // The map and dimension values are rebuilt from the group list on every call, so each call
    // returns a new map.
    initGroupMap();
    return mNameGroupMap;
  }
  
  /**
   * The list manager and the container service must both be set. Dimension values keep the order
   * in which the manager returns the groups.
   */
  private void initGroupMap() {
    
    Map nameGroupMap = new HashMap();
    List dimensionValues = new ArrayList();
    RepositoryRepositoryGroupListManager manager = getRepositoryGroupListManager();
    
    RepositoryGroupList groupList = manager.getList(getGroupListId());
    if (groupList == null) {
      if (isLoggingWarning()) {
        logWarning("Couldn't get repository group list (e.g. segment list) for id:" + getGroupListId());
      }
      // A missing group list leaves an empty map and an empty value list rather than null.
      setNameGroupMap(nameGroupMap);
      setDimensionValues(dimensionValues);
      return;
    }
    
    Iterator it = manager.getGroupsInList(groupList).iterator();
    while (it.hasNext()) {
      String groupName = (String) it.next();
      RepositoryItemGroup group = getRepositoryGroupContainerService().getGroup(getRepositoryName(), groupName);
      // Use the group name to represent the dimension value, even if it
      // doesn't really exist yet.  The dimension value is just a label.
      dimensionValues.add(groupName);
      // Add a group to the map if it exists, otherwise group is
      // lazy loaded.
      if (group == null) {
        if (isLoggingDebug()) {
          logDebug("Group " + groupName + " added to list but does not exist yet.");
        }
      }
      else {
        if (isLoggingDebug()){ 
          logDebug("Group:" + groupName);
          logDebug("GroupName:" + group.getGroupName());
          logDebug("Group ref:" + group);
        }
        // The map is keyed by the group's own name, while the dimension value keeps the name from
        // the list.
        groupName = group.getGroupName();
        
        if (isLoggingDebug()) {
          logDebug("Added to group map: " + groupName);
        }
       
        nameGroupMap.put(groupName, group);
      }
    }
    
    // The map is stored before the values, and both are replaced together.
    setNameGroupMap(nameGroupMap);
    setDimensionValues(dimensionValues);
  }
  
  
  /**
   * <p>Contains pre-loaded groups mapped to their group names.  If a group
   * is missing, the service checks the group container service.</p>
   */
  public void setNameGroupMap(Map pNameGroupMap) {
    mNameGroupMap = pNameGroupMap;
  }
  
  private List mDimensionValues = null;
  
  /**
   * <p>The dimension values consist of all group names in the group list.</p>
   */
  public List getDimensionValues() { 
    // Populate group names and map.
    getNameGroupMap();
    // The values are refreshed as a side effect of getNameGroupMap.
    return mDimensionValues; 
  }
  
  /**
   * <p>Sets the list of dimension values.</p>
   * @param pDimensionValues a <code>List</code> of values
   */
  public void setDimensionValues(List pDimensionValues) {
    mDimensionValues = pDimensionValues;
  }
  
  private String mProfilePath = "/atg/userprofiling/Profile";
  
  /**
   * <p>Nucleus path for the profile component. Used to extract the current request's profile.</p>
   */
  public String getProfilePath() { return mProfilePath; }
  /**
   * <p>Nucleus path for the profile component. Used to extract the current request's profile.</p>
   */
  public void setProfilePath(String pProfilePath) { mProfilePath = pProfilePath; }

  
  // Methods.
  //------------------------------------
  
  /** 
   * <p>True if the group has the user as a member.  The group is found using 
   * the pValue parameter as group name.</p>
   */
  public boolean dimensionMatchesValue(RepositoryItem pProfile, String pValue) { 
    
    if (pValue == null) {
      // A null value stands for all groups and matches even without a profile.
      return true;
    }
    return doesGroupMatchProfile(pValue, pProfile);
  }
  
  /**
   * <p>Returns true.</p>
   */
  public boolean isProfileBased() {
    // This dimension always depends on a profile.
    return true;
  }
  
  /**
   * <p>True if the group has the request's profile as a member.  The group is found
   * using the pValue parameter as group name.</p>
   */
  @Override
  public boolean dimensionMatchesValue(DynamoHttpServletRequest pRequest, String pValue) {
  
    if (pValue == null) {
      return true;
    }
    
    // The profile is resolved by Nucleus path for this request. If no profile resolves, nothing
    // but the null value matches.
    RepositoryItem profile = (RepositoryItem) pRequest.resolveName(getProfilePath());
    
    if (profile == null) {
      if (isLoggingDebug()) {
        logDebug("No profile for request");
      }
      return false;
    }
    
    return doesGroupMatchProfile(pValue, profile);
  }
  
  /**
   * <p>Test if the group given matches the user's profile.</p>
   */
  protected boolean doesGroupMatchProfile(String pGroupName, 
      RepositoryItem pProfile) {
    RepositoryItemGroup group = null;
    
    if (isLoggingDebug()) {
      logDebug("doesGroupMatchProfile pGroupName:" + pGroupName);
      logDebug("doesGroupMatchProfile pProfile:" + pProfile);
    }
    
    // The profile is null.
    if (pProfile == null) {
      return false;
    }

    group = getGroup(pGroupName);
    
    if (group == null) {
      if (isLoggingDebug()) {
        logDebug("Unknown group name:" + pGroupName); 
      }
      return false;
    }
    
    // Membership is decided entirely by the group.
    return group.isGroupMember(pProfile);
  }
  
  /**
   * <p>Returns the group for the given name, looking it up in the group
   * container service if it is not in the name group map.</p>
   */
  protected RepositoryItemGroup getGroup(String pGroupName) {
    RepositoryItemGroup group = null;
    
    // getNameGroupMap rebuilds the map before this lookup. A miss falls back to the container
    // service.
    group = (RepositoryItemGroup) getNameGroupMap().get(pGroupName);
    
    if (group == null) {
      group = getRepositoryGroupContainerService().getGroup(getRepositoryName(), pGroupName);
      // Only non-null groups are cached, so an unknown name is looked up again on each call.
      addGroup(pGroupName, group);
    }
    
    return group;
  }

  /**
   * <p>Cache this group.</p> 
   */
  private void addGroup(String pName, RepositoryItemGroup pGroup) {
    if ((pName != null) && (pGroup != null)) {
      // Writes are serialized on the map object that is current when the call is made.
      synchronized(mNameGroupMap) {
        mNameGroupMap.put(pName, pGroup);
        if (isLoggingDebug()) { 
          logDebug("Added group: " + pName);
        }
      }
    }
  }
}
