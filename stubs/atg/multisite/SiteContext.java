// Stand-in for the host platform's atg.multisite.SiteContext: the site a request is for, and the
// additional sites it shares.
package atg.multisite;

import java.util.Collection;
import java.util.List;

public class SiteContext {
  private final Site mSite;
  private final Collection<Site> mAdditionalSites;

  public SiteContext(Site pSite, Collection<Site> pAdditionalSites) {
    mSite = pSite;
    mAdditionalSites = pAdditionalSites != null ? pAdditionalSites : List.of();
  }

  public Site getSite() { return mSite; }
  public Collection<Site> getAdditionalSites() { return mAdditionalSites; }
}
