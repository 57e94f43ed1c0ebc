// Stand-in for the host platform's atg.repository.RepositoryView: queries over the items of one type.
package atg.repository;

public interface RepositoryView {
  QueryBuilder getQueryBuilder();
  /** The matching items, or null when none match. */
  RepositoryItem[] executeQuery(Query pQuery) throws RepositoryException;
}
