package atg.repository.search.refinement.admin;

/**
 * Closed set of sort orders: the private constructor makes VALUE, COUNT and ORDER the only
 * instances this class creates.
 */
public class RefinementSortType extends atg.core.util.Enum {

  public static String CLASS_VERSION =
    "$Id: //product/DAF/version/11.2/Search/common/src/classes/atg/repository/search/refinement/admin/RefinementSortType.java#3 $$Change: 1174377 $";

  /**
   * Changing this value makes previously serialized instances unreadable.
   */
  private static final long serialVersionUID = 1L;

  /**
   * VALUE ordering specifies that the dimension values should be sorted by the
   * actual value.
   */
  public final static RefinementSortType VALUE = new RefinementSortType(
    "value", 0);

  /**
   * COUNT ordering specifies that the dimension values should be sorted by the
   * count of products for the value.
   */
  public final static RefinementSortType COUNT = new RefinementSortType(
    "count", 1);

  /**
   * ORDER ordering specifies that the dimension values should be sorted by the
   * order that the values appear in the documents.
   */
  public final static RefinementSortType ORDER = new RefinementSortType(
    "order", 2);

  /**
   * Constructs a RefinementSortType instance with a specified string value.
   * This constructor is used by the static members of the RefinementSortType
   * class.
   * 
   * @param pName
   *          the string value of the RefinementSortType.
   */
  private RefinementSortType(String pName, int pValue) {
    super(pName, pValue);
  }



  /**
   * Returns the RefinementSortType specified by a string value, or null if the
   * string is not associated with a RefinementSortType.
   * 
   * @param pName
   *          the string value of a RefinementSortType.
   * @return the RefinementSortType associated with the specified string.
   */
  public static RefinementSortType getEnum(String pName) {
    // Lookup is by the names "value", "count" and "order" given to the constructors, not by the
    // int values 0, 1 and 2.
    return (RefinementSortType)lookup(RefinementSortType.class, pName);
  }
}
