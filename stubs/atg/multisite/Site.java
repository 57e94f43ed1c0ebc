// Stand-in for the host platform's atg.multisite.Site: a site by its id.
package atg.multisite;

public class Site {
  private final String mId;

  public Site(String pId) { mId = pId; }

  public String getId() { return mId; }
}
