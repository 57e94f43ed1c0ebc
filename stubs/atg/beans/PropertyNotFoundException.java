// Stand-in for the host platform's atg.beans.PropertyNotFoundException: a bean has no such property.
package atg.beans;

public class PropertyNotFoundException extends Exception {
  public PropertyNotFoundException(String pMessage) { super(pMessage); }
}
