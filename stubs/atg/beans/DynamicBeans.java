// Stand-in for the host platform's atg.beans.DynamicBeans: reads a property of a repository item,
// a map or a JavaBean.
package atg.beans;

import atg.repository.RepositoryItem;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.Map;

/**
 * Reads pPropertyName from a repository item, from a map by key (a missing key gives null), or
 * else through a JavaBean read method.
 */
public class DynamicBeans {
  public static Object getPropertyValue(Object pBean, String pPropertyName)
      throws PropertyNotFoundException {
    if (pBean instanceof RepositoryItem) {
      try {
        return ((RepositoryItem) pBean).getPropertyValue(pPropertyName);
      } catch (IllegalArgumentException e) {
        throw new PropertyNotFoundException(e.getMessage());
      }
    }
    if (pBean instanceof Map) {
      return ((Map) pBean).get(pPropertyName);
    }
    try {
      for (PropertyDescriptor pd : Introspector.getBeanInfo(pBean.getClass()).getPropertyDescriptors()) {
        if (pd.getName().equals(pPropertyName) && pd.getReadMethod() != null) {
          return pd.getReadMethod().invoke(pBean);
        }
      }
    } catch (IntrospectionException | ReflectiveOperationException e) {
      throw new PropertyNotFoundException(pPropertyName + ": " + e);
    }
    throw new PropertyNotFoundException("No property " + pPropertyName + " in " + pBean.getClass().getName());
  }
}
