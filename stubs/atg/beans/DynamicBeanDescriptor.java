// Stand-in for the host platform's atg.beans.DynamicBeanDescriptor: names a dynamic bean type.
package atg.beans;

public class DynamicBeanDescriptor extends SerializableFeatureDescriptor {
  public DynamicBeanDescriptor(String pName) { setName(pName); }
}
