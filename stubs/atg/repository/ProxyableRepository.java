// Stand-in for the host platform's atg.repository.ProxyableRepository: a repository that exposes
// another one.
package atg.repository;

public interface ProxyableRepository {
  Repository getExposedRepository();
}
