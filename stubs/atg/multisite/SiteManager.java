// Stand-in for the host platform's atg.multisite.SiteManager: the site items it was given, all or
// by site type, and the multisite switch.
package atg.multisite;

import atg.repository.RepositoryItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SiteManager {
  private boolean mMultisiteEnabled = true;
  private final Map<RepositoryItem, List<String>> mSiteTypes = new LinkedHashMap<>();

  public boolean isMultisiteEnabled() { return mMultisiteEnabled; }
  public void setMultisiteEnabled(boolean pMultisiteEnabled) { mMultisiteEnabled = pMultisiteEnabled; }

  /** Adds a site item of the given site types. */
  public void addSite(RepositoryItem pSite, String... pSiteTypes) { mSiteTypes.put(pSite, Arrays.asList(pSiteTypes)); }

  public RepositoryItem[] getAllSites() { return mSiteTypes.keySet().toArray(new RepositoryItem[0]); }

  public RepositoryItem[] getSitesByType(String pSiteType) {
    List<RepositoryItem> sites = new ArrayList<>();
    mSiteTypes.forEach((site, types) -> { if (types.contains(pSiteType)) sites.add(site); });
    return sites.toArray(new RepositoryItem[0]);
  }
}
