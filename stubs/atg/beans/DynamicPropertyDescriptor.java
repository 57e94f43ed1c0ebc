// Stand-in for the host platform's atg.beans.DynamicPropertyDescriptor: a property's name, type,
// access, feature values and editor.
package atg.beans;

import java.beans.PropertyEditor;
import java.beans.PropertyEditorSupport;
import java.util.Enumeration;

public class DynamicPropertyDescriptor extends SerializableFeatureDescriptor {
  private Class mPropertyType;
  private boolean mReadable = true;
  private boolean mWritable;

  public DynamicPropertyDescriptor() {}

  public DynamicPropertyDescriptor(String pName) { setName(pName); }

  /** Copies name, display name and its resource, feature values, type and access of pOther. */
  public DynamicPropertyDescriptor(DynamicPropertyDescriptor pOther) {
    setName(pOther.getName());
    setDisplayName(pOther.getDisplayName());
    setShortDescription(pOther.getShortDescription());
    setDisplayNameResource(pOther.getDisplayNameResource());
    for (Enumeration<String> names = pOther.attributeNames(); names.hasMoreElements(); ) {
      String name = names.nextElement();
      setValue(name, pOther.getValue(name));
    }
    mPropertyType = pOther.getPropertyType();
    mReadable = pOther.isReadable();
    mWritable = pOther.isWritable();
  }

  public Class getPropertyType() { return mPropertyType; }
  public void setPropertyType(Class pPropertyType) { mPropertyType = pPropertyType; }
  public boolean isReadable() { return mReadable; }
  public void setReadable(boolean pReadable) { mReadable = pReadable; }
  public boolean isWritable() { return mWritable; }
  public void setWritable(boolean pWritable) { mWritable = pWritable; }

  /**
   * An editor whose text becomes a value of the property type through the type's static
   * valueOf(String), when it has one, and whose value shows as its toString.
   */
  public PropertyEditor createPropertyEditor() {
    return new PropertyEditorSupport() {
      @Override
      public void setAsText(String pText) {
        Object value = pText;
        if (pText != null && mPropertyType != null && mPropertyType != String.class) {
          try {
            value = mPropertyType.getMethod("valueOf", String.class).invoke(null, pText);
          } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(pText, e);
          }
        }
        setValue(value);
      }
    };
  }
}
