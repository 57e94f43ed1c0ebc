// Stand-in for the host platform's atg.repository.QueryBuilder: makes expressions and queries.
package atg.repository;

public interface QueryBuilder {
  QueryExpression createPropertyQueryExpression(String pPropertyName) throws RepositoryException;
  QueryExpression createConstantQueryExpression(Object pValue) throws RepositoryException;
  Query createComparisonQuery(QueryExpression pLeft, QueryExpression pRight, int pOperator) throws RepositoryException;
  Query createAndQuery(Query[] pQueries) throws RepositoryException;
}
