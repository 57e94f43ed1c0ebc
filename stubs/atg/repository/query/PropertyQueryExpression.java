// Stand-in for the host platform's atg.repository.query.PropertyQueryExpression: a property of the
// item being tested.
package atg.repository.query;

import atg.repository.QueryExpression;

public class PropertyQueryExpression implements QueryExpression {
  private final String mPropertyName;

  public PropertyQueryExpression(String pPropertyName) { mPropertyName = pPropertyName; }

  public String getPropertyName() { return mPropertyName; }
}
