/*
 * Tests LanguageDimensionService: listing values and display names, mapping values to locales,
 * rejecting invalid locales at start but dropping them while running, and matching dimension
 * values against a request locale, a profile's locale property and content values. Each test
 * starts with a current US request, which it can change later and which is cleared afterwards.
 * started() applies a test's extra setup to a service holding fr to fr, frca to fr_CA and en to
 * en_US, and only then starts it.
 */
package atg.repository.search.config;

import static example.SearchAdminExample.item;
import static example.SearchAdminExample.makeCurrentRequest;
import static example.SearchAdminExample.start;
import static org.junit.jupiter.api.Assertions.*;

import atg.adapter.gsa.GSARepository;
import atg.core.i18n.MultiBundleFormatter;
import atg.nucleus.ServiceException;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.ServletUtil;
import example.SearchAdminExample;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LanguageDimensionServiceTest {

  /**
   * Kept so tests can change the locale of the current request after the service has started.
   */
  private DynamoHttpServletRequest mRequest;

  @BeforeEach
  void request() { mRequest = makeCurrentRequest(Locale.US); }

  @AfterEach
  void clear() { ServletUtil.setCurrentRequest(null); }

  /** A started service with fr -> fr, frca -> fr_CA, en -> en_US. */
  private static LanguageDimensionService started(Consumer<LanguageDimensionService> pSetUp) throws ServiceException {
    LanguageDimensionService service = new LanguageDimensionService();
    service.setDefaultLocale("en_US");
    service.setLanguageMap(new HashMap<>(Map.of("fr", "fr", "frca", "fr_CA", "en", "en_US")));
    // The setup runs before start, so start's validation sees whatever the test configured.
    pSetUp.accept(service);
    return start("/test/LanguageDimensionService", service);
  }

  @Test
  void startedServiceListsNamesAndMatchesTheRequest() throws Exception {
    LanguageDimensionService service = SearchAdminExample.startLanguageDimensionService();
    // A formatter with no bundles, so display names come from locale names.
    service.setFormatter(new MultiBundleFormatter());
    // Sorted by display name in the user's locale: English, French, German.
    assertEquals(List.of("en", "fr", "de"), service.getDimensionValues());
    assertEquals("French (FR)", service.getDimensionValueDisplayName("fr"));
    assertEquals("de_DE", service.getLocale("de"));
    assertEquals("en_US", service.getDefaultLocale());
    mRequest.setLocale(Locale.FRANCE);
    // A fr_FR request matches fr but not en, and a null value matches any request.
    assertTrue(service.dimensionMatchesValue(mRequest, "fr"));
    assertFalse(service.dimensionMatchesValue(mRequest, "en"));
    assertTrue(service.dimensionMatchesValue(mRequest, (String) null));
  }

  @Test
  void invalidLocalesFailTheStart() {
    // Each setter is given "_CA", a locale with no language, and each such service fails to start.
    List<Consumer<LanguageDimensionService>> setUps = List.of(
        s -> s.setDefaultLocale("_CA"),
        s -> s.setLocales(new ArrayList<>(List.of("en_US", "_CA"))),
        s -> s.setLanguageMap(new HashMap<>(Map.of("fr", "fr_FR", "ca", "_CA"))));
    for (Consumer<LanguageDimensionService> setUp : setUps) {
      assertThrows(ServiceException.class, () -> started(setUp));
    }
  }

  @Test
  void invalidValuesSetWhileRunningAreDropped() throws Exception {
    LanguageDimensionService service = started(s -> s.setLocales(new ArrayList<>(List.of("fr_CA", "en_US"))));
    // Once the service is running, bad values are dropped instead of thrown: the default becomes
    // null, "_CA" leaves the list and the "ca" entry leaves the map, so "ca" matches nothing.
    service.setDefaultLocale("_CA");
    assertNull(service.getDefaultLocale());
    service.setLocales(new ArrayList<>(List.of("de_DE", "_CA")));
    assertEquals(List.of("de_DE"), service.getLocales());
    service.setLanguageMap(new HashMap<>(Map.of("de", "de_DE", "ca", "_CA")));
    assertEquals(List.of("de"), service.getDimensionValues());
    assertFalse(service.dimensionMatchesValue("ca", "ca"));
  }

  @Test
  void displayNameFromBundleElseLanguageInUserLocale() throws Exception {
    LanguageDimensionService service = started(s -> {});
    MultiBundleFormatter formatter = new MultiBundleFormatter();
    formatter.setResourceBundleNames(new String[] { "atg.repository.search.config.DimensionTestResources" });
    service.setFormatter(formatter);
    // "frca" takes its name from the bundle; the other values fall back to the locale's name in
    // the request locale, and the unmapped "xx" is shown as itself.
    assertEquals("Canadian French", service.getDimensionValueDisplayName("frca"));
    mRequest.setLocale(Locale.FRANCE);
    assertEquals("anglais (US)", service.getDimensionValueDisplayName("en"));
    assertEquals("français", service.getDimensionValueDisplayName("fr"));
    assertEquals("xx", service.getDimensionValueDisplayName("xx"));
  }

  @Test
  void requestLocaleMatchesByLongestMatch() throws Exception {
    LanguageDimensionService service = started(s -> {});
    // A fr_CA request matches both fr (locale fr) and frca (locale fr_CA); a plain fr request does
    // not match the more specific fr_CA, nor does an unmapped value match.
    mRequest.setLocale(Locale.CANADA_FRENCH);
    assertTrue(service.dimensionMatchesValue(mRequest, "fr"));
    assertTrue(service.dimensionMatchesValue(mRequest, "frca"));
    assertFalse(service.dimensionMatchesValue(mRequest, "en"));
    assertFalse(service.dimensionMatchesValue(mRequest, "unmapped"));
    mRequest.setLocale(Locale.FRENCH);
    assertFalse(service.dimensionMatchesValue(mRequest, "frca"));
  }

  @Test
  void profileLocalePropertyMatches() throws Exception {
    // This definition provides the user type with a locale property.
    GSARepository repository = SearchAdminExample.startRepository(new GSARepository(),
        "/test/LanguageProfiles", "atg/repository/search/config/dimensionTestRepository.xml");
    var canadian = item(repository, "u1", "user", "locale", "fr_CA");
    var noLocale = item(repository, "u2", "user");
    LanguageDimensionService service = started(s -> {});
    // Matching reads the profile's "locale" property; a profile without one matches only a null
    // value.
    service.setTestProfileLocaleProperty("locale");
    assertTrue(service.dimensionMatchesValue(canadian, "fr"));
    assertTrue(service.dimensionMatchesValue(canadian, "frca"));
    assertFalse(service.dimensionMatchesValue(canadian, "en"));
    assertFalse(service.dimensionMatchesValue(noLocale, "fr"));
    assertTrue(service.dimensionMatchesValue(noLocale, (String) null));
  }

  @Test
  void contentValueMatchesTargetLanguage() throws Exception {
    LanguageDimensionService service = started(s -> {});
    // Content fr_CA matches the target fr, but not the other way round. Null or unmapped content
    // matches no language, while a null target matches any content.
    assertTrue(service.dimensionMatchesValue("frca", "fr"));
    assertFalse(service.dimensionMatchesValue("fr", "frca"));
    assertFalse(service.dimensionMatchesValue("en", "fr"));
    assertFalse(service.dimensionMatchesValue((String) null, "fr"));
    assertFalse(service.dimensionMatchesValue("unmapped", "fr"));
    assertTrue(service.dimensionMatchesValue("unmapped", (String) null));

    LanguageDimensionService noLanguages = new LanguageDimensionService();
    // A service that was never configured or started has no language map, so nothing matches and
    // getLocale returns null.
    assertFalse(noLanguages.dimensionMatchesValue("fr", "fr"));
    assertNull(noLanguages.getLocale("fr"));
  }
}
