// Stand-in for the host platform's atg.adapter.version.VersionItemDescriptor: an item type of a
// VersionRepository.
package atg.adapter.version;

import atg.repository.ItemDescriptorImpl;

public class VersionItemDescriptor extends ItemDescriptorImpl {
  public VersionItemDescriptor(String pName, ItemDescriptorImpl pSuperType, VersionRepository pRepository) {
    super(pName, pSuperType, pRepository);
  }
}
