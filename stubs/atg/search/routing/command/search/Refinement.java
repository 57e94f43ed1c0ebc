// Stand-in for the host platform's atg.search.routing.command.search.Refinement: a refinement as
// the search engine answers it (id, label, debug text).
package atg.search.routing.command.search;

public class Refinement {
  private final String mId;
  private final String mLabel;
  private final String mDebug;

  public Refinement(String pId, String pLabel, String pDebug) {
    mId = pId;
    mLabel = pLabel;
    mDebug = pDebug;
  }

  public String getId() { return mId; }
  public String getLabel() { return mLabel; }
  public String getDebug() { return mDebug; }
}
