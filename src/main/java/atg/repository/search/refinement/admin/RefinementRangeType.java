/*
 * Defines the fixed set of range settings for a refinement element: false, free, fixed and
 * explicit, numbered 0 to 3. RefinementElement keeps one of them as its range.
 */
package atg.repository.search.refinement.admin;

//------------------------------------------------------------------------------
public class RefinementRangeType extends atg.core.util.Enum {

  //-------------------------------------
  /** Class version string. */
  public static String CLASS_VERSION =
    "$Id: //product/DAF/version/11.2/Search/common/src/classes/atg/repository/search/refinement/admin/RefinementRangeType.java#3 $$Change: 1174377 $";

  private static final long serialVersionUID = 1L;

  //---------------------------------------------------------------------------
  // Constant values.
  public static final RefinementRangeType FALSE = 
    new RefinementRangeType("false", 0);
  public static final RefinementRangeType FREE = 
    new RefinementRangeType("free", 1);
  public static final RefinementRangeType FIXED = 
    new RefinementRangeType("fixed", 2);
  public static final RefinementRangeType EXPLICIT = 
    new RefinementRangeType("explicit", 3);

  //---------------------------------------------------------------------------
  /** 
   * Constructor.
   */
  private RefinementRangeType(String pName, int pValue) {
    // The constructor is private, so the four constants above are the only instances; the name and
    // the number go to the base class.
    super(pName, pValue);
  }

  //---------------------------------------------------------------------------
  public static RefinementRangeType getEnum(String pName)
  {
    // Passes the given name, such as "fixed", with this class to the base class lookup and casts
    // the result to this type.
    return (RefinementRangeType)lookup(RefinementRangeType.class, pName);
  }
}
