// Stand-in for the host platform's atg.repository.dp.Expression: the origin expression of a
// derived property.
package atg.repository.dp;

public interface Expression {
}
