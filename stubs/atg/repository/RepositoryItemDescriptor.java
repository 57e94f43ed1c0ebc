// Stand-in for the host platform's atg.repository.RepositoryItemDescriptor: an item type.
package atg.repository;

public interface RepositoryItemDescriptor {
  String getItemDescriptorName();
  Repository getRepository();
  RepositoryView getRepositoryView() throws RepositoryException;
}
