/*
 * Checks how SearchTestingEnvironment picks its localized display name and parses its locale
 * names. Each test starts an environment whose formatter reads the TestEnvironmentResources
 * bundle, with resource key staging and plain display name Staging. The current request a test
 * sets is cleared afterwards, so its locale cannot reach the next test.
 */
package atg.repository.search.testing;

import static example.SearchAdminExample.makeCurrentRequest;
import static example.SearchAdminExample.start;
import static org.junit.jupiter.api.Assertions.*;

import atg.core.i18n.MultiBundleFormatter;
import atg.servlet.ServletUtil;
import java.util.List;
import java.util.Locale;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The search-testing environment's display name and locales. */
class SearchTestingEnvironmentTest {
  SearchTestingEnvironment mEnvironment;

  @BeforeEach
  void setUp() throws Exception {
    MultiBundleFormatter formatter = new MultiBundleFormatter();
    formatter.setResourceBundleNames(new String[] { "atg.repository.search.testing.TestEnvironmentResources" });
    mEnvironment = new SearchTestingEnvironment();
    mEnvironment.setFormatter(formatter);
    mEnvironment.setDisplayName("Staging");
    mEnvironment.setDisplayNameResourceKey("staging");
    start("/test/searchTesting/SearchTestingEnvironment", mEnvironment);
  }

  @AfterEach
  void clearRequest() {
    ServletUtil.setCurrentRequest(null);
  }

  @Test
  void displayNameIsLocalizedForTheGivenOrTheRequestLocale() {
    // With no locale passed, the name follows the current request's locale, here German; an
    // explicit locale overrides it.
    makeCurrentRequest(Locale.GERMAN);
    assertEquals("Préproduction", mEnvironment.getLocalisedDisplayName(Locale.FRENCH));
    assertEquals("Vorproduktion", mEnvironment.getLocalisedDisplayName(null));

    // Without a resource key, the plain display name is returned whatever the locale.
    mEnvironment.setDisplayNameResourceKey(null);
    assertEquals("Staging", mEnvironment.getLocalisedDisplayName(Locale.FRENCH));
  }

  @Test
  void availableLocalesKeepOrderAndLeaveOutBadNames() {
    // The null entry is dropped and the rest keep their order; fr_FR and en_US give the locales
    // with both language and country, and de gives one with language only.
    mEnvironment.setAvailableLocaleNames(new String[] { "fr_FR", null, "de", "en_US" });
    assertEquals(List.of(Locale.FRANCE, Locale.GERMAN, Locale.US), mEnvironment.getAvailableLocales());
  }
}
