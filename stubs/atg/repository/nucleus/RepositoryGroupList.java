// Stand-in for the host platform's atg.repository.nucleus.RepositoryGroupList: a named list of
// group names (such as a segment list).
package atg.repository.nucleus;

import java.util.List;

public class RepositoryGroupList {
  private final String mId;
  private final List<String> mGroupNames;

  public RepositoryGroupList(String pId, List<String> pGroupNames) {
    mId = pId;
    mGroupNames = pGroupNames;
  }

  public String getId() { return mId; }
  public List<String> getGroupNames() { return mGroupNames; }
}
