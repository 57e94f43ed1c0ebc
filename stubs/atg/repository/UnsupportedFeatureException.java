// Stand-in for the host platform's atg.repository.UnsupportedFeatureException: an operation the
// repository or a property does not offer.
package atg.repository;

public class UnsupportedFeatureException extends RepositoryException {
  public UnsupportedFeatureException() {}
}
