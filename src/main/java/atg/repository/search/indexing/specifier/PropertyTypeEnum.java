package atg.repository.search.indexing.specifier;

import java.util.Date;

/**
 * The type of an indexed property. Each constant's string (its toString) is the type string the
 * meta properties carry, and matches the RefinementPropertyType name of the same type.
 */
public class PropertyTypeEnum {

  public static final String CLASS_VERSION = "$Id$";

  public static final PropertyTypeEnum STRING = new PropertyTypeEnum("string", String.class);
  public static final PropertyTypeEnum ENUM = new PropertyTypeEnum("enum", String.class);
  public static final PropertyTypeEnum FLOAT = new PropertyTypeEnum("float", Float.class);
  public static final PropertyTypeEnum INTEGER = new PropertyTypeEnum("integer", Integer.class);
  public static final PropertyTypeEnum BOOLEAN = new PropertyTypeEnum("boolean", Boolean.class);
  public static final PropertyTypeEnum DATE = new PropertyTypeEnum("date", Date.class);
  /** No type was given. */
  public static final PropertyTypeEnum UNSPECIFIED = new PropertyTypeEnum("unspecified", String.class);
  /** The type given is not one of the above. */
  public static final PropertyTypeEnum UNKNOWN = new PropertyTypeEnum("unknown", String.class);

  private static final PropertyTypeEnum[] ALL =
    { STRING, ENUM, FLOAT, INTEGER, BOOLEAN, DATE, UNSPECIFIED, UNKNOWN };

  private final String mName;
  private final Class mValueClass;

  private PropertyTypeEnum(String pName, Class pValueClass) {
    mName = pName;
    mValueClass = pValueClass;
  }

  /** The constant whose type string is pType, or null for an unknown or null string. */
  public static PropertyTypeEnum getEnumFromString(String pType) {
    for (PropertyTypeEnum type : ALL) {
      if (type.mName.equals(pType)) {
        return type;
      }
    }
    return null;
  }

  /** The class of the values of pType: String for string, enum and the unknown types. */
  public static Class getClassFromEnum(PropertyTypeEnum pType) {
    return pType == null ? null : pType.mValueClass;
  }

  public String toString() {
    return mName;
  }
}
