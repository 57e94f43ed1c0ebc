// Stand-in for the host platform's atg.multisite.SiteContextManager: the site context current on
// this thread, set by the start or a test.
package atg.multisite;

public class SiteContextManager {
  private static final ThreadLocal<SiteContext> sCurrentSiteContext = new ThreadLocal<>();

  public static SiteContext getCurrentSiteContext() { return sCurrentSiteContext.get(); }

  public static void setCurrentSiteContext(SiteContext pSiteContext) { sCurrentSiteContext.set(pSiteContext); }
}
