/*
 * Defines the fixed set of kinds of value that a refinement property can hold. Each constant pairs
 * a lowercase name with a distinct integer from 0 to 5. RefinementElement keeps one of them as its
 * property type.
 */
package atg.repository.search.refinement.admin;

//------------------------------------------------------------------------------
public class RefinementPropertyType extends atg.core.util.Enum {

  //-------------------------------------
  /** Class version string. */
  public static String CLASS_VERSION =
    "$Id: //product/DAF/version/11.2/Search/common/src/classes/atg/repository/search/refinement/admin/RefinementPropertyType.java#3 $$Change: 1174377 $";

  /**
   * Fixed serialization version for this type.
   */
  private static final long serialVersionUID = 1L;

  
  //---------------------------------------------------------------------------
  // Constant values.
  public static final RefinementPropertyType ENUM = 
    new RefinementPropertyType("enum", 0);
  public static final RefinementPropertyType STRING = 
    new RefinementPropertyType("string", 1);
  public static final RefinementPropertyType FLOAT = 
    new RefinementPropertyType("float", 2);
  public static final RefinementPropertyType INTEGER = 
    new RefinementPropertyType("integer", 3);
  public static final RefinementPropertyType BOOLEAN = 
    new RefinementPropertyType("boolean", 4);
  public static final RefinementPropertyType DATE = 
    new RefinementPropertyType("date", 5);

  //---------------------------------------------------------------------------
  /** 
   * Constructor.
   */
  private RefinementPropertyType(String pName, int pValue) {
    // The constructor is private, so the six constants above are the only instances; the name and
    // the number are handed to the base class.
    super(pName, pValue);
  }

  //---------------------------------------------------------------------------
  public static RefinementPropertyType getEnum(String pName)
  {
    // Passes the given name, such as "date", together with this class to the base class lookup,
    // then casts the result to this type.
    return (RefinementPropertyType)lookup(RefinementPropertyType.class, pName);
  }
}
