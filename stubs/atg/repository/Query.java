// Stand-in for the host platform's atg.repository.Query: a condition on items, made by a QueryBuilder.
package atg.repository;

public interface Query {
}
