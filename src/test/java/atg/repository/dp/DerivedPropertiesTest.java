/*
 * Tests derived properties declared in the shipped repository definitions. For search-test
 * folders, the child folders and tests are filtered by root type, application and the current
 * profile. For search configs, the derived locale comes from the item itself, its folder tree, its
 * base or the language service default, and a base config's derived configs are sorted by display
 * name in the request locale. For available ranking properties, the display name is looked up in
 * the meta-property registries. Before each test the property manager and language service are
 * registered, then a fresh repository is loaded, and the current request is cleared afterwards.
 */
package atg.repository.dp;

import static example.SearchAdminExample.item;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import atg.adapter.gsa.GSAItem;
import atg.adapter.gsa.GSARepository;
import atg.adapter.version.VersionRepository;
import atg.nucleus.Nucleus;
import atg.nucleus.ServiceMap;
import atg.repository.RepositoryItem;
import atg.repository.search.MetaPropertiesHelper;
import atg.repository.search.MetaPropertiesHelperRegistry;
import atg.repository.search.config.admin.SearchConfigurationPropertyManager;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.ServletUtil;
import example.SearchAdminExample;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.stream.Collectors;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Derived properties read through the repository loaded from the shipped definitions. */
class DerivedPropertiesTest {

  static final String SEARCH_CONFIG = "atg/repository/search/config/searchConfigurationRepository.xml";

  /**
   * Loaded anew before each test at a /test path.
   */
  GSARepository mConfigs;

  @BeforeEach
  void wire() throws Exception {
    // Both services are registered before the repository starts; the last check of
    // derivedLocaleFollowsOwnFolderTreeBaseAndDefault shows that derivedLocale depends on the
    // language service being present.
    SearchAdminExample.start("/atg/search/repository/SearchConfigurationPropertyManager",
                             new SearchConfigurationPropertyManager());
    SearchAdminExample.startLanguageDimensionService();
    mConfigs = SearchAdminExample.startRepository(new GSARepository(), "/test/SearchConfigurationRepository", SEARCH_CONFIG);
  }

  @AfterEach
  void noRequest() {
    // Clears any request and profile a test made current on this thread.
    ServletUtil.setCurrentRequest(null);
  }

  /**
   * Ids are sorted so the assertions do not depend on the iteration order of the returned set.
   */
  static List<String> ids(Object pItems) {
    return ((Collection<RepositoryItem>) pItems).stream().map(RepositoryItem::getRepositoryId).sorted()
        .collect(Collectors.toList());
  }

  @Test
  void childFoldersAndSearchTestsOfAFolder() throws Exception {
    GSARepository tests = SearchAdminExample.startRepository(new GSARepository(), "/test/SearchTestingRepository",
        "atg/repository/search/testing/searchTestingRepository.xml");
    // One shared root and one private root, both in application "app".
    GSAItem shared = item(tests, "shared", "searchTestFolder", "folderType", "SharedRoot", "application", "app");
    GSAItem mine = item(tests, "mine", "searchTestFolder", "folderType", "PrivateRoot", "application", "app");
    // Two parents, two owners and two applications give each root four child folders and four
    // tests, with ids such as "mine-you-other-test".
    for (GSAItem parent : new GSAItem[] { shared, mine }) {
      for (String owner : new String[] { "me", "you" }) {
        for (String app : new String[] { "app", "other" }) {
          String id = parent.getRepositoryId() + "-" + owner + "-" + app;
          item(tests, id + "-folder", "searchTestFolder", "parentFolder", parent, "ownerId", owner, "application", app);
          item(tests, id + "-test", "searchTest", "parentFolder", parent, "ownerId", owner, "application", app);
        }
      }
    }
    // The shared root lists all four child folders, including those of application "other".
    assertEquals(4, ((Set) shared.getPropertyValue("childFolders")).size());
    // With no profile, the private root keeps only the children in its own application "app", one
    // per owner.
    assertEquals(List.of("mine-me-app-folder", "mine-you-app-folder"), ids(mine.getPropertyValue("childFolders")));
    assertEquals(List.of("mine-me-app-test", "mine-you-app-test"), ids(mine.getPropertyValue("searchTests")));
    // A folder with no children gives an empty set, not null.
    assertEquals(Set.of(), tests.getItem("shared-me-app-folder", "searchTestFolder").getPropertyValue("childFolders"));

    DynamoHttpServletRequest request = SearchAdminExample.makeCurrentRequest(Locale.US);
    // The profile is an item whose repository id is "me"; once it is set, the private root keeps
    // only the children whose ownerId matches that id.
    request.setNamedComponent("/atg/userprofiling/Profile", item(tests, "me", "searchTest"));
    assertEquals(List.of("mine-me-app-folder"), ids(mine.getPropertyValue("childFolders")));
    assertEquals(List.of("mine-me-app-test"), ids(mine.getPropertyValue("searchTests")));
    // Owner filtering does not apply to the shared root: it still lists all four tests.
    assertEquals(4, ((Set) shared.getPropertyValue("searchTests")).size());
  }

  @Test
  void derivedLocaleFollowsOwnFolderTreeBaseAndDefault() throws Exception {
    // The tree is languages (language dimension), then french (value fr), then below (no value of
    // its own), plus a base config with locale de_DE.
    GSAItem languages = item(mConfigs, "languages", "dimensionFolder", "dimensionService", "language");
    GSAItem french = item(mConfigs, "french", "dimensionFolder", "dimensionValue", "fr",
        "parentDimensionFolders", Set.of(languages));
    GSAItem below = item(mConfigs, "below", "dimensionFolder", "parentDimensionFolders", Set.of(french));
    GSAItem base = item(mConfigs, "base", "baseSearchConfig", "locale", "de_DE");

    // The config's own locale wins over both its base and its folder.
    assertEquals("en_GB", item(mConfigs, "own", "searchConfig", "locale", "en_GB", "baseSearchConfig", base,
        "parentDimensionFolders", Set.of(french)).getPropertyValue("derivedLocale"));
    // A dimension value on the config itself is mapped through the language map: de gives de_DE.
    assertEquals("de_DE", item(mConfigs, "inLanguages", "searchConfig", "dimensionValue", "de",
        "parentDimensionFolders", Set.of(languages)).getPropertyValue("derivedLocale"));
    // The value is taken from the french folder two levels up, so fr maps to fr_FR.
    assertEquals("fr_FR", item(mConfigs, "deep", "searchConfig", "parentDimensionFolders", Set.of(below))
        .getPropertyValue("derivedLocale"));
    // With no folders and no own locale, the base config's locale is used.
    assertEquals("de_DE", item(mConfigs, "fromBase", "searchConfig", "baseSearchConfig", base)
        .getPropertyValue("derivedLocale"));
    // The value xx is not in the language map, so the service's default locale en_US is used.
    assertEquals("en_US", item(mConfigs, "fromDefault", "searchConfig", "dimensionValue", "xx",
        "parentDimensionFolders", Set.of(languages)).getPropertyValue("derivedLocale"));

    // With the service removed, a repository started afterwards yields null for a config that has
    // no locale, folder or base.
    Nucleus.getGlobalNucleus().removeComponent(SearchAdminExample.LANGUAGE_DIMENSION_SERVICE);
    GSARepository noService = SearchAdminExample.startRepository(new GSARepository(), "/test/Other", SEARCH_CONFIG);
    assertNull(item(noService, "none", "searchConfig").getPropertyValue("derivedLocale"));
  }

  @Test
  void derivedSearchConfigsAreSortedByDisplayName() throws Exception {
    GSAItem base = item(mConfigs, "base", "baseSearchConfig");
    item(mConfigs, "b", "searchConfig", "displayName", "zebra", "baseSearchConfig", base);
    item(mConfigs, "a", "searchConfig", "displayName", "Émile", "baseSearchConfig", base);
    item(mConfigs, "c", "searchConfig", "displayName", "apple", "baseSearchConfig", base);
    item(mConfigs, "e", "searchConfig", "displayName", "apple", "baseSearchConfig", base);
    // d has no base config, so it never appears among base's derived configs.
    item(mConfigs, "d", "searchConfig", "displayName", "other");
    // The sort follows the French request locale: "Émile" lands between "apple" and "zebra",
    // whereas plain char order would put É after z. Equal names are both kept.
    SearchAdminExample.makeCurrentRequest(Locale.FRANCE);
    assertEquals(List.of("apple", "apple", "Émile", "zebra"), names(base.getPropertyValue("derivedSearchConfigs")));
    // A base config with no derived configs gives an empty list rather than null.
    assertEquals(List.of(), item(mConfigs, "lonely", "baseSearchConfig").getPropertyValue("derivedSearchConfigs"));

    VersionRepository versions = (VersionRepository) SearchAdminExample.startRepository(new VersionRepository(),
        "/test/VersionedSearchConfigurationRepository", SEARCH_CONFIG);
    GSAItem version = item(versions, "base:2", "baseSearchConfig");
    // The version "base:2" gets history id "base". Derived configs are matched on that history id,
    // so x (which points at "base") is listed and y (which points at "base:2") is not.
    versions.setHistoryId("base:2", "base");
    item(versions, "x", "searchConfig", "displayName", "x", "baseSearchConfig", "base");
    item(versions, "y", "searchConfig", "displayName", "y", "baseSearchConfig", "base:2");
    assertEquals(List.of("x"), names(version.getPropertyValue("derivedSearchConfigs")));
  }

  /**
   * Unlike ids, this keeps the returned order, because that order is what is being tested.
   */
  static List<String> names(Object pItems) {
    List<String> names = new ArrayList<>();
    for (Object item : (Collection) pItems) {
      names.add((String) ((RepositoryItem) item).getPropertyValue("displayName"));
    }
    return names;
  }

  @Test
  void derivedSearchConfigsOfANonBaseConfigIsNull() throws Exception {
    // Only base configs get a collection; a plain searchConfig gives null.
    assertNull(item(mConfigs, "s", "searchConfig").getPropertyValue("derivedSearchConfigs"));
  }

  @Test
  void rankingPropertyDisplayNameComesFromTheMetaProperty() throws Exception {
    registry("/atg/search/repository/MetaPropertiesHelperRegistry",
        helper(SearchAdminExample.variableProperty("price", "float", "Price")));
    registry("/atg/search/repository/VariableMetaPropertiesHelperRegistry",
        helper(SearchAdminExample.variableProperty("color", "string", "Colour")));
    // "fixed" uses the MetaPropertiesHelperRegistry and "variable" uses the
    // VariableMetaPropertiesHelperRegistry. With no value type, or an application that is not
    // registered, the property name itself is returned, and with no application the result is
    // null.
    assertEquals("Price", displayName("fixed", "Merchandising", "price"));
    assertEquals("Colour", displayName("variable", "Merchandising", "color"));
    assertEquals("color", displayName(null, "Merchandising", "color"));
    assertEquals("price", displayName(null, "Unknown", "price"));
    assertNull(displayName(null, null, "price"));
  }

  /**
   * Gives each displayName call a fresh item id (ar0, ar1, ...); JUnit creates a new test instance
   * per test, so the count starts at zero each time.
   */
  int mNext;

  Object displayName(String pValueType, String pApplication, String pPropertyName) throws Exception {
    return item(mConfigs, "ar" + mNext++, "availableRankingProperty", "valueType", pValueType,
        "application", pApplication, "propertyName", pPropertyName).getPropertyValue("displayName");
  }

  static MetaPropertiesHelper helper(atg.repository.search.config.admin.VariableRankingProperty pProperty)
      throws Exception {
    atg.repository.search.config.admin.VariableRankingPropertyProvider provider =
        new atg.repository.search.config.admin.VariableRankingPropertyProvider();
    provider.setVariableProperties(new atg.repository.search.config.admin.VariableRankingProperty[] { pProperty });
    MetaPropertiesHelper helper = new MetaPropertiesHelper();
    helper.setPropertyProviders(new atg.repository.search.MetaPropertyProvider[] { provider });
    // Started directly, not registered in Nucleus; only the registries built from it are
    // registered.
    helper.startService();
    return helper;
  }

  static void registry(String pPath, MetaPropertiesHelper pHelper) throws Exception {
    ServiceMap helpers = new ServiceMap();
    helpers.put("Merchandising", pHelper);
    MetaPropertiesHelperRegistry registry = new MetaPropertiesHelperRegistry();
    registry.setHelperMap(helpers);
    SearchAdminExample.start(pPath, registry);
  }
}
