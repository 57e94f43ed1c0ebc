package atg.repository.search.config.translator;

/**
 * This class represents the two parenthesis symbols "(" and ")". The class
 * contains two constants (PAREN_OPEN and PAREN_CLOSE) and one helper method
 * (valueOf). The method allows to get the Paren instance based on the symbol
 * (see {@link Paren#valueOf(String)} method).
 *
 */
public class Paren {

  /**
   * Class version string
   */
  public static String CLASS_VERSION = "$Id: //product/DAF/version/11.2/Search/common/src/classes/atg/repository/search/config/translator/Paren.java#3 $$Change: 1174377 $";

  /**
   * Indicates whether this Paren is the opening parenthesis.
   */
  private boolean mOpen;

  /**
   * Constant which is instance of Paren class. The instance represents the
   * opening parenthesis "(".
   */
  public static final Paren PAREN_OPEN = new Paren(true);

  /**
   * Constant which is instance of Paren class. The instance represents the
   * closing parenthesis ")".
   */
  public static final Paren PAREN_CLOSE = new Paren(false);

  /**
   * Constant string that represents "opening parenthesis" -- "(".
   */
  private static final String STR_OPEN = "(";

  /**
   * Constant string that represents "closing parenthesis" -- ")".
   */
  private static final String STR_CLOSE = ")";

  /**
   * Constructor, stores whether the Paren is the opening one (see
   * {@link Paren#isOpen()} method).
   *
   * @param pOpen
   *          boolean "open paren" or not.
   */
  private Paren(boolean pOpen) {
    // The constructor is private, so PAREN_OPEN and PAREN_CLOSE are the only instances and
    // identity comparison works.
    mOpen = pOpen;
  }

  /**
   * An auxiliary method to find immediately whether Paren is "opening parenthesis".
   *
   * @return <b>boolean:</b> true, if the Paren symbol represents "opening
   *         parenthesis"
   */
  public boolean isOpen() {
    // Translator uses this flag to decide between recursing into a sub-expression and returning
    // from one.
    return mOpen;
  }

  /**
   * This is support function which helps in getting a Paren instance that represent the
   * Paren symbol (either "(" or ")").
   *
   * @param s
   *          string which represents "(" or ")" symbol.
   * @return a Paren instance that represent the symbol or null. The return is
   *         referred to one of PAREN_OPEN or PAREN_CLOSE constants that are
   *         static members of Paren class.
   */
  public static Paren valueOf(String s) {
    // Translate ")"
    if (STR_CLOSE.equals(s)) {
      // The constant is the receiver, so a null argument returns null rather than throwing. Only
      // an exact match is accepted; whitespace is not trimmed.
      return PAREN_CLOSE;
    }

    // Translate "("
    if (STR_OPEN.equals(s)) {
      return PAREN_OPEN;
    }

    // null otherwise
    return null;
  }

  /**
   * This method returns a string representative of the Paren symbol.
   *
   * @return either "(" or ")"
   */
  @Override
  public String toString() {
    // This yields the same symbol valueOf accepts, so valueOf(p.toString()) returns p.
    return mOpen ? STR_OPEN : STR_CLOSE;
  }

}
