package atg.repository.search.config.translator;

import atg.repository.search.config.SearchRuleCondition;
import atg.search.routing.utils.HashUtil;

/**
 * This class represents an operand, a SearchRuleCondition instance. 
 * It contains a helper method to check for equality between two operands (see {@link Operand#equals(Object)} method).
 * Two operands are equal if they have equal SearchRuleCondition instance
 * 
 *
 */
public class Operand {
  /**
   * Class version string
   */
  public static String CLASS_VERSION = "$Id: //product/DAF/version/11.2/Search/common/src/classes/atg/repository/search/config/translator/Operand.java#3 $$Change: 1174377 $";

  /**
   * SearchRuleCondition
   */
  private SearchRuleCondition mValue;

  /**
   * Constructor (accept SearchRuleCondition instance)
   * @param pValue SearchRuleCondition instance
   */
  public Operand(SearchRuleCondition pValue) {
    // The condition is stored as given. Null is accepted and kept.
    mValue = pValue;
  }

  /**
   * This method returns SearchRuleCondition instance
   * @return SearchRuleCondition instance
   */
  public SearchRuleCondition getValue() {
    return mValue;
  }

  /**
   * This method sets SearchRuleCondition instance
   * @param pValue SearchRuleCondition instance
   */
  public void setValue(SearchRuleCondition pValue) {
    mValue = pValue;
  }

  /**
   * This method returns a string representation of the Operand instance
   * @return String a string representation of the Operand instance
   */
  @Override
  public String toString() {
    // String.valueOf prints "null" for a missing condition instead of throwing.
    return new StringBuffer("Operand[ ").append(String.valueOf(mValue)).append("]").toString();
  }

  /**
   * This method check for equality of the objects
   * Two Operands are equal if they have equal SearchRuleCondition instances
   * @param o object to compare the instance with (must be Operand instance)
   * @return boolean feedback on whether the objects are equal
   */
  @Override
  public boolean equals(Object o) {
    if (o == null || !(o instanceof Operand)) {
      return false;
    }

    Operand oo = (Operand)o;
    // The comparison calls the other operand's condition equals, passing this operand's condition
    // as the argument.
    SearchRuleCondition con = oo.getValue();

    // Returns false if the SearchRuleCondition object is null
    if (con == null) {
      return false;
    }

    // Returns a result of the equality check between two SearchRuleCondition (for this instance and the given object)
    return con.equals(mValue);
  }

  /**
   * This method returns a hash code for the instance.
   * NOTE: {@link atg.search.routing.utils.HashUtil} is utilized
   * @return int hash code
   */
  @Override
  public int hashCode() {
    // The hash depends only on the condition, as equality does. Calling setValue on an Operand
    // held in a hash-based collection changes its hash.
    return HashUtil.hashCode(mValue);
  }
}
