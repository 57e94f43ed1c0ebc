// Stand-in for the host platform's atg.repository.nucleus.RepositoryRepositoryGroupListManager:
// the group lists by id and the group names in each.
package atg.repository.nucleus;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class RepositoryRepositoryGroupListManager {
  private final Map<String, RepositoryGroupList> mLists = new HashMap<>();

  public void addList(RepositoryGroupList pList) { mLists.put(pList.getId(), pList); }

  public RepositoryGroupList getList(String pId) { return mLists.get(pId); }

  public Collection getGroupsInList(RepositoryGroupList pList) { return pList.getGroupNames(); }
}
