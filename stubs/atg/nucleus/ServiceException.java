// Stand-in for the host platform's atg.nucleus.ServiceException: a component failed to start or stop.
package atg.nucleus;

public class ServiceException extends Exception {
  public ServiceException(String pMessage) { super(pMessage); }
}
