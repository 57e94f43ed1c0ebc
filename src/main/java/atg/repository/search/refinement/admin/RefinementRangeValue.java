package atg.repository.search.refinement.admin;

import atg.search.routing.utils.HashUtil;

/**
 * 
 *  Encapsulates Value of range 
 *
 */
public class RefinementRangeValue  {
 
  public static String CLASS_VERSION =
    "$Id: //product/DAF/version/11.2/Search/common/src/classes/atg/repository/search/refinement/admin/RefinementRangeValue.java#3 $$Change: 1174377 $";

 /**
   * Range value 
   */
  protected Object mRangeValue = null;
  
  public RefinementRangeValue(Object pRangeValue) {
    setRangeValue ( pRangeValue);
  }
   /**
   *  Set Range Value
   */

  public void setRangeValue(Object pRangeValue) {
    mRangeValue = pRangeValue;
  }

   /**
   *  Get Range Value
   */

  public Object getRangeValue() {
    return mRangeValue;
  }

  
  public String toString() {
    // A null range value, which the constructor accepts, makes this throw NullPointerException.
    return mRangeValue.toString();
  }
  
  public boolean equals(Object o) {
    if (o == null) {
      return false;
    }
    boolean isEqual = false;
    if (o instanceof RefinementRangeValue) {
      RefinementRangeValue r = (RefinementRangeValue)o;
      // Note this uses equals method of mRangeValue, so you may need to compare
      // mRangeValue classes are there are some classes that .equals 
      // to the string value
      isEqual = r.mRangeValue.equals(mRangeValue);
    } else {
      // Compares against a raw value using the raw value's own equals, so a wrapper around the
      // String "10" equals the String "10" when called this way.
      isEqual = o.equals(mRangeValue);
    }
    return isEqual;
  }
  
  /**
   * Hashes only mRangeValue, matching the same-class branch of equals; keep the two in step.
   */
  public int hashCode() {
    // Note this uses equals method of mRangeValue, so you may need
    // to calculate the hashcode from the string value of a tostring
    // method if you expect .equals calls to return true and you do not
    // have identical mRangeValue classes from the .equals call
    return HashUtil.hashCode(mRangeValue);
  }
}
