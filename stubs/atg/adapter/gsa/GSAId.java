// Stand-in for the host platform's atg.adapter.gsa.GSAId: the raw id of an item.
package atg.adapter.gsa;

public class GSAId {
  private final String mId;

  public GSAId(String pId) { mId = pId; }

  public String toString() { return mId; }
}
