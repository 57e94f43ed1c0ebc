// Stand-in for the host platform's atg.repository.QueryExpression: a property or constant in a query.
package atg.repository;

public interface QueryExpression {
}
