package atg.repository.search.config.translator;

import java.util.HashMap;
import java.util.Map;

/**
 * This class represents an operator (AND, OR, NOT)
 * The class contains few properties (operator name as string, operator priority, number of operands) and few helper functions to deal with Operator
 * There are get functions for the properties and a valueOf function to return Operator instance based on operator name (see {@link atg.repository.search.config.translator.Operator#valueOf(String)} method).
 *
 */
public class Operator {
  /**
   * Class version string
   */
  public static String CLASS_VERSION = "$Id: //product/DAF/version/11.2/Search/common/src/classes/atg/repository/search/config/translator/Operator.java#3 $$Change: 1174377 $";

  /**
   * Operators
   */
  private static final String OP_AND = "and";
  private static final String OP_OR = "or";
  private static final String OP_NOT = "not";

  /**
   * Constants that represent AND, OR, and NOT operators themselves
   */
  public static final Operator OPERATOR_AND = new Operator(OP_AND, 20, 2);
  /**
   * Translator uses priority to decide binding: a higher number binds tighter, so NOT binds before
   * AND, and AND before OR. For example, "a or b and c" groups as "a or (b and c)". The last
   * argument is 2 for binary and 1 for unary.
   */
  public static final Operator OPERATOR_OR = new Operator(OP_OR, 10, 2);
  public static final Operator OPERATOR_NOT = new Operator(OP_NOT, 30, 1);

  /**
   * Map that stores representation of the Operators based on their string values 
   */
  private static Map mStringOperators = new HashMap();

  // Stores string operators in the map
  static {
    // Keys are the lowercase names, and lookup is case-sensitive, so "AND" is not found.
    mStringOperators.put(OP_AND, OPERATOR_AND);
    mStringOperators.put(OP_OR, OPERATOR_OR);
    mStringOperators.put(OP_NOT, OPERATOR_NOT);
  }

  /**
   * Current operator -- readonly property. It returns operator string representation (for example "and")
   */
  private String mOp;

  /**
   * Current operator priority -- readonly property -- integer
   */
  private int mPriority;

  /**
   * Current operator number of operands -- readonly property
   */
  private int mOperands;

  /**
   * Constructor, which sets class properties
   * @param op String Operator string representation
   * @param pPriority int priority
   * @param pOperands int number of operands
   */
  private Operator(String op, int pPriority, int pOperands) {
    // The constructor is private, so these three constants are the only instances and can be
    // compared with ==.
    this.mOp = op;
    this.mPriority = pPriority;
    this.mOperands = pOperands;
  }

  /**
   * Returns Operator instance that corresponding to the string representation (static function)
   * @param op Operator string representation
   * @return Operator instance, or null if the string is not a known operator
   */
  public static Operator valueOf(String op) {
    // This returns one of the shared constants. An unknown or null string gives null.
    return (Operator)mStringOperators.get(op);
  }

  /**
   * Returns Operator priority. AND has priority 20, OR has priority 10,
   * and NOT has priority 30.
   * @return int priority of the operator
   */
  public int getPriority() {
    return mPriority;
  }

  /**
   * Returns Operator string value (for example "and")
   * @return String Operator string value
   */
  @Override
  public String toString() {
    return mOp;
  }

  /**
   * Returns number of operands that has the operator
   * @return int number of operands
   */
  public int getOperands() {
    return mOperands;
  }
}
