// Stand-in for the host platform's atg.adapter.gsa.GSAItem: a mutable item of GSARepository.
package atg.adapter.gsa;

import atg.repository.ItemDescriptorImpl;
import atg.repository.RepositoryItemImpl;

public class GSAItem extends RepositoryItemImpl {
  public GSAItem(String pRepositoryId, ItemDescriptorImpl pItemDescriptor) {
    super(pRepositoryId, pItemDescriptor);
  }

  public GSAId getRawRepositoryId() { return new GSAId(getRepositoryId()); }
}
