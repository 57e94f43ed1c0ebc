// Stand-in for the host platform's atg.repository.RepositoryItemGroup: a named group of items.
package atg.repository;

public interface RepositoryItemGroup {
  String getGroupName();
  boolean isGroupMember(RepositoryItem pItem);
}
