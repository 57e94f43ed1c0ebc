package atg.repository.search.refinement;

import atg.search.routing.utils.HashUtil;

/**
 * This class represents a facet.
 *
 *
 */
public abstract class Facet {
    /** class version string */
  public static String CLASS_VERSION =
    "$Id: //product/DAF/version/11.2/Search/common/src/classes/atg/repository/search/refinement/Facet.java#3 $$Change: 1174377 $";



  /**
   *  Returns the id of the Facet. 
   *
   */
  public abstract String getId();

  /** 
   * Returns the label for the Facet
   *
   * @return      the string representing the label for this Facet
   * @throw FacetException if a problem occurs retrieving the label
   */
  public abstract String getLabel()
    throws FacetException;
  

  /**
   * Returns the debugging info for this facet.
   *
   * @return      the string of debugging information for this facet
   */
  public String getDebug() {
    // The base facet has no debug information; subclasses that carry some override this.
    return null;
  }
    

  /** 
   * Tests for equality
   *
   * @param       some object is being tested for equality
   * @return      whether or not the objects are equal
   */
  public boolean equals(Object o) {
    boolean isEqual = false;
    Facet f = null;

    if (o == null)
      return false;


    if (o instanceof Facet) {
      f = (Facet)o;

      // Equality rests only on the id, so facets of different subclasses with the same id are
      // equal. A null id on the other facet throws NullPointerException here.
      if (f.getId().equals(getId()))
        isEqual = true;
    }
    
    return isEqual;
  }


  /** 
   * Hashcode override
   *
   * @return      the hashcode value
   */
  public int hashCode() {
    // Hashes the same id that equals compares, so equal facets always get equal hash codes.
    return HashUtil.hashCode(getId());
  }



  /** 
   * String representation of this object 
   * 
   * @return      the string representation of this Facet instance
   */
  public String toString() {
    String fullClassName = getClass().getName();
    int lastDot = fullClassName.lastIndexOf('.');
    String className;
    String label;

    // A class in the default package has no dot, so the full name is used as it is.
    if (lastDot > 0)
      className = fullClassName.substring(lastDot+1);
    else
      className = fullClassName;

    try {
      label = getLabel();
    }
    catch (FacetException fe) {
      // A failed label lookup is shown in parentheses instead of being thrown, so toString never
      // throws FacetException.
      label = "("+fe.getMessage()+")";
    }

    return className+": id="+getId()+", label="+label;
  }
}
