// Stand-in for the host platform's atg.adapter.version.VersionRepository: an in-memory repository
// of version items, each of which belongs to a history (asset) id. It is its own proxy: it
// exposes itself.
package atg.adapter.version;

import atg.adapter.gsa.GSARepository;
import atg.repository.ItemDescriptorImpl;
import atg.repository.ProxyableRepository;
import atg.repository.Repository;

import java.util.HashMap;
import java.util.Map;

public class VersionRepository extends GSARepository implements ProxyableRepository {
  private final Map<String, String> mHistoryIds = new HashMap<>();

  protected ItemDescriptorImpl createItemDescriptor(String pName, ItemDescriptorImpl pSuperType) {
    return new VersionItemDescriptor(pName, pSuperType, this);
  }

  public Repository getExposedRepository() { return this; }

  /** Records that the version item pVersionId belongs to the history pHistoryId. */
  public void setHistoryId(String pVersionId, String pHistoryId) { mHistoryIds.put(pVersionId, pHistoryId); }

  /** The history id of the version item pVersionId, or the id itself when none is recorded. */
  public String getHistoryId(String pVersionId) { return mHistoryIds.getOrDefault(pVersionId, pVersionId); }
}
