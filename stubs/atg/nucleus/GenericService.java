// Stand-in for the host platform's atg.nucleus.GenericService: a named component with logging and
// a start/stop life cycle.
package atg.nucleus;

import atg.nucleus.logging.ApplicationLoggingImpl;

public class GenericService extends ApplicationLoggingImpl {
  private String mAbsoluteName;
  private boolean mRunning;

  public String getAbsoluteName() { return mAbsoluteName; }
  void setAbsoluteName(String pAbsoluteName) {
    mAbsoluteName = pAbsoluteName;
    setLoggingIdentifier(pAbsoluteName);
  }

  public boolean isRunning() { return mRunning; }

  /** Starts the component: calls doStartService, then marks it running. */
  public void startService() throws ServiceException {
    doStartService();
    mRunning = true;
  }

  /** Stops the component: calls doStopService, then marks it stopped. */
  public void stopService() throws ServiceException {
    doStopService();
    mRunning = false;
  }

  public void doStartService() throws ServiceException {}
  public void doStopService() throws ServiceException {}
}
