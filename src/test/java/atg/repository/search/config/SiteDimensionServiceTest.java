/*
 * Tests the site dimension. Its values are the ids of the sites registered with the SiteManager,
 * in registration order, narrowed by site type when one is set. A value's display name is the site
 * item's name. A request matches a value when the current site context's site, or one of its
 * additional sites, has that id. Setup creates three site items with types and starts the service
 * over them. The after-each step clears the current site context, which otherwise stays set across
 * tests.
 */
package atg.repository.search.config;

import static example.SearchAdminExample.item;
import static org.junit.jupiter.api.Assertions.*;

import atg.adapter.gsa.GSARepository;
import atg.multisite.Site;
import atg.multisite.SiteContext;
import atg.multisite.SiteContextManager;
import atg.multisite.SiteManager;
import atg.servlet.DynamoHttpServletRequest;
import example.SearchAdminExample;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SiteDimensionServiceTest {

  private final DynamoHttpServletRequest mRequest = new DynamoHttpServletRequest();
  private SiteManager mSiteManager;
  private SiteDimensionService mService;

  @BeforeEach
  void sites() throws Exception {
    GSARepository sites = SearchAdminExample.startRepository(new GSARepository(), "/test/SiteRepository",
        "atg/repository/search/config/dimensionTestRepository.xml");
    mSiteManager = new SiteManager();
    // Each site is registered with one or more site types after its item; books has both store and
    // outlet.
    mSiteManager.addSite(item(sites, "shoes", "site", "name", "Shoe Store"), "store");
    mSiteManager.addSite(item(sites, "books", "site", "name", "Book Store"), "store", "outlet");
    mSiteManager.addSite(item(sites, "outlet", "site", "name", "Outlet"), "outlet");
    mService = new SiteDimensionService();
    mService.setSiteManager(mSiteManager);
    // The service is started only after its SiteManager is set.
    SearchAdminExample.start("/test/SiteDimensionService", mService);
  }

  @AfterEach
  void clear() { SiteContextManager.setCurrentSiteContext(null); }

  @Test
  void listsSitesAndMatchesTheCurrentSite() {
    assertEquals(List.of("shoes", "books", "outlet"), mService.getDimensionValues());
    assertEquals("Book Store", mService.getDimensionValueDisplayName("books"));
    // An id with no registered site is shown as the id itself.
    assertEquals("unknown", mService.getDimensionValueDisplayName("unknown"));
    // Matching reads the current site context set here; mRequest carries no site of its own.
    SiteContextManager.setCurrentSiteContext(new SiteContext(new Site("books"), null));
    assertTrue(mService.dimensionMatchesValue(mRequest, "books"));
    assertFalse(mService.dimensionMatchesValue(mRequest, "shoes"));
    // A null value matches whatever the current site is.
    assertTrue(mService.dimensionMatchesValue(mRequest, (String) null));
  }

  @Test
  void siteTypeLimitsTheValues() {
    mService.setSiteType("outlet");
    // Type outlet selects books and outlet and leaves out shoes, which has only store;
    // registration order is kept.
    assertEquals(List.of("books", "outlet"), mService.getDimensionValues());
  }

  @Test
  void additionalSitesMatchAndNoContextOrUnknownSiteDoesNot() {
    // With no current site context, even a registered site does not match.
    assertFalse(mService.dimensionMatchesValue(mRequest, "shoes"));
    // The second argument lists the context's additional sites; both they and the main site match.
    SiteContextManager.setCurrentSiteContext(new SiteContext(new Site("shoes"), List.of(new Site("outlet"))));
    assertTrue(mService.dimensionMatchesValue(mRequest, "outlet"));
    assertTrue(mService.dimensionMatchesValue(mRequest, "shoes"));
    assertFalse(mService.dimensionMatchesValue(mRequest, "books"));
    assertFalse(mService.dimensionMatchesValue(mRequest, "unknown"));
  }

  @Test
  void disabledWhileMultisiteIsOff() {
    assertFalse(mService.isDisabled());
    mSiteManager.setMultisiteEnabled(false);
    // Disabled follows the SiteManager: switching multisite off disables the service with no call
    // on the service itself.
    assertTrue(mService.isDisabled());
    mSiteManager.setMultisiteEnabled(true);
    // The service's own flag disables it even while multisite is on.
    mService.setDisabled(true);
    assertTrue(mService.isDisabled());
  }
}
