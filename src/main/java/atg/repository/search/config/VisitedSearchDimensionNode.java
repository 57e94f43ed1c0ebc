package atg.repository.search.config;

import atg.repository.RepositoryItem;

/**
 * A search dimension target might be matched or not. And a dimension target (or 
 * its children) might be resolved to a repository item which is a folder (or 
 * not) or not. This class is used to store the match result as well as the 
 * folder status of a dimension target. 
 */

public class VisitedSearchDimensionNode {

  /**
   * Class version information.
   */
  public static String CLASS_VERSION =
    "$Id: //product/DAF/version/11.2/Search/common/src/classes/atg/" +
    "repository/search/config/VisitedSearchDimensionNode.java#3 $$Change: 1174377 $";

  //-----------------------------------
  // constructor(s)
  //-----------------------------------
  public VisitedSearchDimensionNode(
    RepositoryItem pNode, 
    boolean pMatch, 
    boolean pIsFolder)
  {
    // Goes through the setters, so a subclass that overrides them also sees the constructor's
    // values.
    setNode(pNode);
    setMatch(pMatch);
    setIsFolder(pIsFolder);
  }
  
  //-----------------------------------
  // property: Node
  //-----------------------------------
  private RepositoryItem mNode = null;

  /**
   * Returns the node
   * @return RepositoryItem
   */
  public RepositoryItem getNode() {
    // No null check is made here or in the constructor, so the node may be null.
    return mNode;
  }

  /**
   * Sets the node
   * @param pNode node to set
   */
  public void setNode(RepositoryItem pNode) {
    mNode = pNode;
  }

  //-----------------------------------
  // property: match
  //-----------------------------------
  private boolean mMatch = false;

  /**
   * Indicate match or no match.
   * @return true, if match; false, otherwise.
   */
  public boolean isMatch() {
    return mMatch;
  }

  /**
   * Sets <code>match</code>.
   * @param pMatch a new indicator of if there is a match.
   */
  public void setMatch(boolean pMatch) {
    mMatch = pMatch;
  }

  //-----------------------------------
  // property: isFolder
  //-----------------------------------
  private boolean mIsFolder = false;

  /**
   * Returns <code>isFolder</code>
   * @return isFolder
   */
  public boolean isFolder() {
    return mIsFolder;
  }

  /**
   * Sets <code>isFolder</code>
   * @param pIsFolder A new isFolder value.
   */
  public void setIsFolder(boolean pIsFolder) {
    mIsFolder = pIsFolder;
  }

  /**
   * String representation for debugging. 
   */
  @Override
  public String toString(){
    // An unset node prints as "null". Otherwise the item's own toString is used.
    return "VisitedSearchDimensionNode: " +
           "node=" + getNode() +
           " match=" + isMatch() +
           " isFolder=" +isFolder();
  }
}
