// Stand-in for the host platform's repository view: runs queries over the items of one type (and
// its sub-types). Only equality comparisons (operator 4) and AND queries are offered: an item
// equals its own id or itself, and a collection property matches when it holds the constant.
package atg.repository;

import atg.repository.query.PropertyQueryExpression;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

public class RepositoryViewImpl implements RepositoryView, QueryBuilder {
  private static final int EQUALS = 4;

  private final ItemDescriptorImpl mItemDescriptor;

  public RepositoryViewImpl(ItemDescriptorImpl pItemDescriptor) { mItemDescriptor = pItemDescriptor; }

  public QueryBuilder getQueryBuilder() { return this; }

  public RepositoryItem[] executeQuery(Query pQuery) throws RepositoryException {
    List<RepositoryItem> results = new ArrayList<>();
    for (RepositoryItem item : ((ItemStore) mItemDescriptor.getRepository()).getItems()) {
      if (((ItemDescriptorImpl) item.getItemDescriptor()).isTypeOf(mItemDescriptor.getItemDescriptorName())
          && ((Condition) pQuery).matches(item)) {
        results.add(item);
      }
    }
    return results.isEmpty() ? null : results.toArray(new RepositoryItem[0]);
  }

  public QueryExpression createPropertyQueryExpression(String pPropertyName) {
    return new PropertyQueryExpression(pPropertyName);
  }

  public QueryExpression createConstantQueryExpression(Object pValue) {
    return new Constant(pValue);
  }

  public Query createComparisonQuery(QueryExpression pLeft, QueryExpression pRight, int pOperator)
      throws RepositoryException {
    // Any operator other than equality throws UnsupportedFeatureException in this stub, unlike the
    // platform's query builder, which also offers inequality and ordering comparisons.
    if (pOperator != EQUALS) {
      throw new UnsupportedFeatureException();
    }
    return (Condition) item -> matches(value(pLeft, item), value(pRight, item));
  }

  public Query createAndQuery(Query[] pQueries) {
    return (Condition) item -> {
      for (Query query : pQueries) {
        if (!((Condition) query).matches(item)) {
          return false;
        }
      }
      return true;
    };
  }

  private static Object value(QueryExpression pExpression, RepositoryItem pItem) {
    return pExpression instanceof Constant ? ((Constant) pExpression).mValue
        : pItem.getPropertyValue(((PropertyQueryExpression) pExpression).getPropertyName());
  }

  private static boolean matches(Object pLeft, Object pRight) {
    if (pLeft instanceof Collection) {
      for (Object element : (Collection) pLeft) {
        if (same(element, pRight)) {
          return true;
        }
      }
      return false;
    }
    return same(pLeft, pRight);
  }

  private static boolean same(Object pA, Object pB) {
    return Objects.equals(pA, pB) || (pA != null && Objects.equals(idOf(pA), idOf(pB)));
  }

  private static Object idOf(Object pValue) {
    return pValue instanceof RepositoryItem ? ((RepositoryItem) pValue).getRepositoryId() : pValue;
  }

  /** A repository that holds its items in memory. */
  public interface ItemStore {
    Collection<? extends RepositoryItem> getItems();
  }

  private interface Condition extends Query {
    boolean matches(RepositoryItem pItem);
  }

  private static final class Constant implements QueryExpression {
    final Object mValue;

    Constant(Object pValue) { mValue = pValue; }
  }
}
