// Stand-in for the host platform's atg.repository.RepositoryException.
package atg.repository;

public class RepositoryException extends Exception {
  public RepositoryException() {}
  public RepositoryException(String pMessage) { super(pMessage); }
  public RepositoryException(Throwable pCause) { super(pCause); }
}
