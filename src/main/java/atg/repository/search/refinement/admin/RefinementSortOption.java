/*
 * Holds one sort option's id, property, label, property type and ascending flag as a mutable bean,
 * and renders them as an XML-like string. Setters store values unchecked, so any field may be
 * null. toString wraps the fragment from getXMLView in a RefinementSortOption element.
 */
package atg.repository.search.refinement.admin;

public class RefinementSortOption {

  public static String CLASS_VERSION = "$Id: //product/DAF/version/11.2/Search/common/src/classes/atg/repository/search/refinement/admin/RefinementSortOption.java#3 $$Change: 1174377 $";

  protected String mId = null;
  protected String mProperty = null;
  protected String mLabel = null;
  protected RefinementPropertyType mPropertyType = null;
  /**
   * Starts as FALSE; setAscending replaces it as given, so it can become null.
   */
  protected Boolean mAscending = Boolean.FALSE;

  /**
   * Protected, so code outside this package and its subclasses gets instances through a factory
   * such as createNewRefinementSortOption.
   */
  protected RefinementSortOption() {
  }

  public String getId() {
    return mId;
  }

  public void setId(String pId) {
    mId = pId;
  }

  public String getProperty() {
    return mProperty;
  }

  public void setProperty(String pProperty) {
    mProperty = pProperty;
  }

  public String getLabel() {
    return mLabel;
  }

  public void setLabel(String pLabel) {
    mLabel = pLabel;
  }

  public RefinementPropertyType getPropertyType() {
    return mPropertyType;
  }

  public void setPropertyType(RefinementPropertyType pPropertyType) {
    mPropertyType = pPropertyType;
  }

  public Boolean ascending() {
    return mAscending;
  }

  public void setAscending(Boolean pAscending) {
    mAscending = pAscending;
  }

  /**
   * Values are appended unescaped; a null field prints as the text null, e.g. an unset label gives
   * <label>null</label>.
   */
  public String getXMLView() {
    StringBuffer desc = new StringBuffer();

    desc.append("  <id>").append(mId).append("</id>");
    desc.append("  <property>").append(mProperty).append("</property>");
    desc.append("  <label>").append(mLabel).append("</label>");
    desc.append("  <propertyType>").append(mPropertyType).append(
      "</propertyType>");
    desc.append("  <ascending>").append(mAscending).append("</ascending>");

    return desc.toString();
  }

  public String toString() {
    StringBuffer desc = new StringBuffer("<RefinementSortOption>");

    desc.append(getXMLView());
    desc.append("</RefinementSortOption>");

    return desc.toString();
  }


}
