// Stand-in for the host platform's atg.repository.nucleus.RepositoryGroupContainerService: the
// groups of each repository by name. A group here holds the ids of its member items.
package atg.repository.nucleus;

import atg.repository.RepositoryItem;
import atg.repository.RepositoryItemGroup;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class RepositoryGroupContainerService {
  private final Map<String, RepositoryItemGroup> mGroups = new HashMap<>();

  /** Adds to pRepositoryName a group pGroupName whose members are the items with pMemberIds. */
  public void addGroup(String pRepositoryName, String pGroupName, Set<String> pMemberIds) {
    mGroups.put(pRepositoryName + "/" + pGroupName, new RepositoryItemGroup() {
      public String getGroupName() { return pGroupName; }
      public boolean isGroupMember(RepositoryItem pItem) {
        return pItem != null && pMemberIds.contains(pItem.getRepositoryId());
      }
    });
  }

  public RepositoryItemGroup getGroup(String pRepositoryName, String pGroupName) {
    return mGroups.get(pRepositoryName + "/" + pGroupName);
  }
}
