/*
 * Builds DynamicBeanInfo describing a map from property names to MetaProperty objects, so such a
 * map can be treated as a dynamic bean. getBeanInfoFromType wraps the map in a new MapInfo.
 * MapInfo keeps each MetaProperty itself as the property descriptor, listed in the map's key order
 * and also indexed by name.
 */
package atg.repository.search;

import atg.beans.DynamicBeanDescriptor;
import atg.beans.DynamicBeanInfo;
import atg.beans.DynamicBeanTyper;
import atg.beans.DynamicPropertyDescriptor;

import java.beans.IntrospectionException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;


public class MetaPropertiesTyper implements DynamicBeanTyper {

  public static String CLASS_VERSION = 
    "$Id: //product/DAF/version/11.2/Search/common/src/classes/atg/repository/search/MetaPropertiesTyper.java#3 $$Change: 1174377 $";

  public synchronized DynamicBeanInfo getBeanInfoFromType(Object pBeanType) throws IntrospectionException {
    return new MapInfo((Map)pBeanType);
  }


  static class MapInfo implements DynamicBeanInfo, Serializable
  {
    static final long serialVersionUID = 3502010598520933462L;

    DynamicBeanDescriptor mBeanDescriptor;

    String[] mPropertyNames;

    DynamicPropertyDescriptor[] mProperties;

    HashMap mPropertyMap = new HashMap();

    /**
     * Both arrays are sized to the whole map and the index advances for every key. A null value
     * therefore leaves null slots at its position and is absent from the name lookup.
     */
    MapInfo (Map map)
         throws IntrospectionException
    {
      mPropertyNames = new String[map.size()];
      mProperties = new DynamicPropertyDescriptor[map.size()];
      mBeanDescriptor = createDynamicBeanDescriptor();
      Object key;
      Object value;
      int i = 0;
      DynamicPropertyDescriptor dpd;
      String propName;

      Iterator it = map.keySet().iterator();
      while (it.hasNext()) {
        key = it.next();
        value = map.get(key);
        if (value != null) {
          propName = key.toString();
          dpd = createDynamicPropertyDescriptor(propName, value);
          mPropertyNames[i] = propName;
          mProperties[i] = dpd;
          mPropertyMap.put(propName, mProperties[i]);
        }
        ++i;
      }
    }

    /**
     * Leaves every field except the lookup map null.
     */
    MapInfo ()
    {
    }

    public DynamicBeanDescriptor getBeanDescriptor()
    {
      return mBeanDescriptor;
    }

    public DynamicPropertyDescriptor[] getPropertyDescriptors()
    {
      return mProperties;
    }


    public boolean hasProperty(String pPropertyName)
    {
       return mPropertyMap.containsKey(pPropertyName);
    }


    public String[] getPropertyNames()
    {
      return mPropertyNames;
    }

    public DynamicPropertyDescriptor getPropertyDescriptor(String pPropertyName)
    {
      return (DynamicPropertyDescriptor)mPropertyMap.get(pPropertyName);
    }


    public boolean isInstance(Object pObj)
    {
      // Any Map counts as an instance; its keys are not checked against the described properties.
      return pObj instanceof Map;
    }


    public boolean areInstances(DynamicBeanInfo pDynamicBeanInfo)
    {
      return pDynamicBeanInfo instanceof MapInfo;
    }


    DynamicBeanDescriptor createDynamicBeanDescriptor() {
      return new DynamicBeanDescriptor("Map");
    }

    /**
     * The value must itself be a MetaProperty, which serves as the descriptor; any other type
     * throws ClassCastException.
     */
    DynamicPropertyDescriptor createDynamicPropertyDescriptor(String name, Object value) {
      return (MetaProperty) value;
    }

  }

}
