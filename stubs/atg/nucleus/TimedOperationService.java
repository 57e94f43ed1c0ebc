// Stand-in for the host platform's atg.nucleus.TimedOperationService: a component that times the
// requests it handles (logged at debug level).
package atg.nucleus;

public class TimedOperationService extends GenericService {
  public long getRequestStartTime() { return System.currentTimeMillis(); }

  public void notifyHandledRequest(long pRequestStartTime) {
    if (isLoggingDebug()) {
      logDebug("Request handled in " + (System.currentTimeMillis() - pRequestStartTime) + " ms");
    }
  }
}
