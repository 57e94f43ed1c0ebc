// Stand-in for the host platform's atg.repository.RepositoryItem: an item of a repository.
package atg.repository;

public interface RepositoryItem {
  String getRepositoryId();
  /** The property's value; IllegalArgumentException when the item type has no such property. */
  Object getPropertyValue(String pPropertyName);
  RepositoryItemDescriptor getItemDescriptor() throws RepositoryException;
  Repository getRepository();
  String getItemDisplayName();
}
