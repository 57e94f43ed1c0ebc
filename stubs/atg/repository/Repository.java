// Stand-in for the host platform's atg.repository.Repository: items and item descriptors by name.
package atg.repository;

public interface Repository {
  RepositoryItem getItem(String pId, String pDescriptorName) throws RepositoryException;
  RepositoryItemDescriptor getItemDescriptor(String pName) throws RepositoryException;
}
