/*
 * Tests that the dimension manager leaves disabled dimensions out of its list, its name map and
 * its lookup by name, and that dimension display names come from resource bundles once a formatter
 * is set. The first test disables the site dimension by switching multisite off and the segment
 * dimension by its own flag. The second sets a current US request before asking for display names.
 * The after-each step clears the current request so it does not reach later tests.
 */
package atg.repository.search.config;

import static org.junit.jupiter.api.Assertions.*;

import atg.core.i18n.MultiBundleFormatter;
import atg.multisite.SiteManager;
import atg.servlet.ServletUtil;
import example.SearchAdminExample;

import java.util.Locale;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class SearchDimensionManagerServiceTest {

  @AfterEach
  void clear() { ServletUtil.setCurrentRequest(null); }

  @Test
  void disabledDimensionsAreLeftOut() throws Exception {
    SiteManager sites = new SiteManager();
    SiteDimensionService site = new SiteDimensionService();
    site.setSiteManager(sites);
    RepositoryGroupDimensionService segment =
        RepositoryGroupDimensionServiceTest.startSegments("/test/ManagerSegmentDimension");
    SearchDimensionManagerService manager = new SearchDimensionManagerService();
    // The array order, site then segment, is kept in what getSearchDimensions returns.
    manager.setSearchDimensions(new SearchDimension[] { site, segment });
    manager.setLanguageDimensionService(SearchAdminExample.startLanguageDimensionService());
    SearchAdminExample.start("/test/SearchDimensionManagerService", manager);

    assertArrayEquals(new SearchDimension[] { site, segment }, manager.getSearchDimensions());
    assertSame(site, manager.getSearchDimensionByName("site"));
    // Turning multisite off disables the site dimension; the manager reflects this on the next
    // call without being restarted.
    sites.setMultisiteEnabled(false);
    assertArrayEquals(new SearchDimension[] { segment }, manager.getSearchDimensions());
    assertEquals(Map.of("segment", segment), manager.getSearchDimensionMap());
    assertNull(manager.getSearchDimensionByName("site"));
    assertSame(segment, manager.getSearchDimensionByName("segment"));
    assertEquals("en_US", manager.getLanguageDimensionService().getDefaultLocale());
    segment.setDisabled(true);
    // Once every dimension is disabled, the list, the map and the lookup by name give null rather
    // than an empty result.
    assertNull(manager.getSearchDimensions());
    assertNull(manager.getSearchDimensionMap());
    assertNull(manager.getSearchDimensionByName("segment"));
  }

  @Test
  void displayNamesFromTheBundleElseRawNames() throws Exception {
    // A current request with a US locale is in place before any display name is asked for.
    SearchAdminExample.makeCurrentRequest(Locale.US);
    RepositoryGroupDimensionService segment =
        RepositoryGroupDimensionServiceTest.startSegments("/test/NamedSegmentDimension");
    segment.setDimensionValuesLocalized(true);
    // With no formatter set, the display name is the raw dimension name and each value shows as
    // itself.
    assertEquals("segment", segment.getDisplayName());
    assertEquals("vip", segment.getDimensionValueDisplayName("vip"));
    MultiBundleFormatter formatter = new MultiBundleFormatter();
    formatter.setResourceBundleNames(new String[] { "atg.repository.search.config.DimensionTestResources" });
    segment.setFormatter(formatter);
    assertEquals("Segment", segment.getDisplayName());
    assertEquals("VIP customers", segment.getDimensionValueDisplayName("vip"));
    // regular has no entry in the test bundle, so it keeps its raw name while vip is translated.
    assertEquals("regular", segment.getDimensionValueDisplayName("regular"));
    segment.setDisplayNameKey("segment.title");
    // An explicit key replaces the lookup used above for the dimension's own name.
    assertEquals("Customer segment", segment.getDisplayName());
    segment.setDisplayNameKey("absent.key");
    // A key absent from the bundle falls back to the raw name, not to the bundle text found
    // earlier.
    assertEquals("segment", segment.getDisplayName());
  }
}
