// Stand-in for the host platform's atg.nucleus.logging.ApplicationLogging: the logging calls the
// code makes on a component or a repository.
package atg.nucleus.logging;

public interface ApplicationLogging {
  boolean isLoggingError();
  void logError(Throwable pThrowable);
}
