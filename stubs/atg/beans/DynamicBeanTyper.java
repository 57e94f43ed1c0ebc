// Stand-in for the host platform's atg.beans.DynamicBeanTyper: bean info for a type object.
package atg.beans;

import java.beans.IntrospectionException;

public interface DynamicBeanTyper {
  DynamicBeanInfo getBeanInfoFromType(Object pBeanType) throws IntrospectionException;
}
