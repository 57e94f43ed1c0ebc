package atg.repository.search.refinement;

/**
 * This class represents an exception thrown by facet handling.
 *
 *
 */
public class FacetException extends Exception {
  /**
   * A fixed value keeps serialized forms readable when the class changes.
   */
  private static final long serialVersionUID = 1L;
    /** class version string */
  public static String CLASS_VERSION =
    "$Id: //product/DAF/version/11.2/Search/common/src/classes/atg/repository/search/refinement/FacetException.java#3 $$Change: 1174377 $";


  /** 
   * No-arg constructor
   */
  public FacetException() {
  }


  /**
   * Constructor

   * @param  pMessage  a description of the exception
   */
  public FacetException(String pMessage) {
    super(pMessage);
  }


  /**
   * Constructor

   * @param  pCause    the underlying cause of this exception
   */
  public FacetException(Throwable pCause) {
    // With only a cause, the message becomes the cause's toString(), as Throwable defines.
    super(pCause);
  }


  /**
   * Constructor

   * @param  pMessage  a description of the exception
   * @param  pCause    the underlying cause of this exception
   */
  public FacetException(String pMessage, Throwable pCause) {
    super(pMessage, pCause);
  }
  
}
