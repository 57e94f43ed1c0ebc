// Stand-in for the host platform's atg.nucleus.logging.ApplicationLoggingImpl: error and warning
// logging on, debug off by default, written to standard error.
package atg.nucleus.logging;

/**
 * Keeps one on/off switch per level and writes each log call to standard error as level,
 * identifier (or class name) and message (or the throwable's text), with a stack trace when a
 * throwable is given; the log methods write regardless of the switches.
 */
public class ApplicationLoggingImpl implements ApplicationLogging {
  private String mLoggingIdentifier;
  private boolean mLoggingError = true;
  private boolean mLoggingWarning = true;
  private boolean mLoggingDebug = false;

  public ApplicationLoggingImpl() {}
  public ApplicationLoggingImpl(String pLoggingIdentifier) { mLoggingIdentifier = pLoggingIdentifier; }

  public void setLoggingIdentifier(String pLoggingIdentifier) { mLoggingIdentifier = pLoggingIdentifier; }

  public boolean isLoggingError() { return mLoggingError; }
  public void setLoggingError(boolean pLoggingError) { mLoggingError = pLoggingError; }
  public boolean isLoggingWarning() { return mLoggingWarning; }
  public void setLoggingWarning(boolean pLoggingWarning) { mLoggingWarning = pLoggingWarning; }
  public boolean isLoggingDebug() { return mLoggingDebug; }
  public void setLoggingDebug(boolean pLoggingDebug) { mLoggingDebug = pLoggingDebug; }

  public void logError(String pMessage) { log("error", pMessage, null); }
  public void logError(Throwable pThrowable) { log("error", null, pThrowable); }
  public void logError(String pMessage, Throwable pThrowable) { log("error", pMessage, pThrowable); }
  public void logWarning(String pMessage) { log("warning", pMessage, null); }
  public void logWarning(Throwable pThrowable) { log("warning", null, pThrowable); }
  public void logWarning(String pMessage, Throwable pThrowable) { log("warning", pMessage, pThrowable); }
  public void logDebug(String pMessage) { log("debug", pMessage, null); }
  public void logDebug(String pMessage, Throwable pThrowable) { log("debug", pMessage, pThrowable); }

  private void log(String pLevel, String pMessage, Throwable pThrowable) {
    System.err.println("**** " + pLevel + "\t" + (mLoggingIdentifier != null ? mLoggingIdentifier : getClass().getName()) + "\t"
                       + (pMessage != null ? pMessage : String.valueOf(pThrowable)));
    if (pThrowable != null) {
      pThrowable.printStackTrace(System.err);
    }
  }
}
