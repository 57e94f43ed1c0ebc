// Stand-in for the host platform's atg.adapter.gsa.GSAPropertyDescriptor: a repository property
// that may name the resource bundle of its display texts (its "resourceBundle" value).
package atg.adapter.gsa;

import atg.repository.RepositoryPropertyDescriptor;

public class GSAPropertyDescriptor extends RepositoryPropertyDescriptor {
  public GSAPropertyDescriptor() {}

  public GSAPropertyDescriptor(String pPropertyName) { super(pPropertyName); }

  public GSAPropertyDescriptor(String pPropertyName, Class pPropertyType, String pShortDescription) {
    super(pPropertyName, pPropertyType, pShortDescription);
  }

  public void setResourceBundleName(String pResourceBundleName) { setValue("resourceBundle", pResourceBundleName); }
}
