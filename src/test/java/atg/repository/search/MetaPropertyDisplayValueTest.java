/*
 * Tests display values produced through DefaultMetaPropertyValueFormatter. Strings are shown
 * unchanged, floats are grouped by locale, enum values come from the bundle, repository-id
 * properties show the item's display name, dates come from epoch seconds, and booleans are shown
 * as true/false unless a bundled formatter is set. Without an explicit locale, the current
 * request's locale is used and then the JVM default. The current request is cleared after each
 * test.
 */
package atg.repository.search;

import static atg.repository.search.MetaPropertiesHelperTest.BUNDLE;
import static atg.repository.search.MetaPropertiesHelperTest.level;
import static example.SearchAdminExample.item;
import static example.SearchAdminExample.makeCurrentRequest;
import static example.SearchAdminExample.startMetaProperties;
import static example.SearchAdminExample.startRepository;
import static example.SearchAdminExample.variableProperty;
import static org.junit.jupiter.api.Assertions.assertEquals;

import atg.adapter.gsa.GSAPropertyDescriptor;
import atg.adapter.gsa.GSARepository;
import atg.nucleus.ServiceMap;
import atg.repository.RepositoryPropertyDescriptor;
import atg.servlet.ServletUtil;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Display values of meta properties through DefaultMetaPropertyValueFormatter. */
class MetaPropertyDisplayValueTest {

  @AfterEach
  void clearRequest() {
    ServletUtil.setCurrentRequest(null);
  }

  @Test
  void displayValuesOfTheCatalogue() throws Exception {
    MetaPropertiesHelper helper = startMetaProperties(variableProperty("color", "string", "Color"),
        variableProperty("price", "float", "Price"), level());
    assertEquals("red", helper.getMetaProperty("color").getDisplayValue("red", Locale.US));
    // "1234.5" is parsed as a number and grouped in US style as "1,234.5".
    assertEquals("1,234.5", helper.getMetaProperty("price").getDisplayValue("1234.5", Locale.US));
    assertEquals("High", helper.getMetaProperty("level").getDisplayValue("high", Locale.US));
    assertEquals("low", helper.getMetaProperty("level").getDisplayValue("low", Locale.US));
  }

  @Test
  void repositoryIdShowsTheItemDisplayNameElseTheId() throws Exception {
    GSARepository repository = startRepository(new GSARepository(), "/test/metaProperties/SearchConfigurationRepository",
        "atg/repository/search/config/searchConfigurationRepository.xml");
    item(repository, "base", "baseSearchConfig", "displayName", "Base config");
    // The property is named after the item type with "$repositoryId", and its descriptor is bound
    // to the baseSearchConfig item descriptor, so its values are read as item ids.
    RepositoryPropertyDescriptor descriptor = new GSAPropertyDescriptor("baseSearchConfig$repositoryId");
    descriptor.setItemDescriptor(repository.getItemDescriptor("baseSearchConfig"));
    MetaProperty property = new MetaProperty(descriptor, "string");
    assertEquals("Base config", property.getDisplayValue("base", Locale.US));
    // No item has id "gone", so the id itself is shown.
    assertEquals("gone", property.getDisplayValue("gone", Locale.US));
  }

  @Test
  void datesFromEpochSecondsInTheLocale() {
    MetaProperty created = variableProperty("created", "date", "Created").getMetaProperty();
    // A MEDIUM date shows only the day, so 129600.9 seconds and the 129600000 ms of the expected
    // value produce the same German text.
    assertEquals(DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.GERMANY).format(new Date(129600000L)),
        created.getDisplayValue("129600.9", Locale.GERMANY));
  }

  @Test
  void booleansThroughARegisteredFormatterBundleElseTrueFalse() {
    MetaProperty inStock = variableProperty("inStock", "boolean", "In stock").getMetaProperty();
    // With no formatter set, "1" is shown as "true" and "0" as "false".
    assertEquals("true", inStock.getDisplayValue("1", Locale.US));
    assertEquals("false", inStock.getDisplayValue("0", Locale.US));

    DefaultMetaPropertyValueFormatter formatter = new DefaultMetaPropertyValueFormatter();
    formatter.setResourceBundle(BUNDLE);
    ServiceMap formatters = new ServiceMap();
    formatters.put("bundled", formatter);
    MetaPropertyValueFormatterRegistry registry = new MetaPropertyValueFormatterRegistry();
    registry.setValueFormatterMap(formatters);
    // The formatter fetched from the registry reads BUNDLE: "1" becomes "Available", while "0" has
    // no resource there and is shown raw.
    inStock.setMetaPropertyValueFormatter(registry.get("bundled"));
    assertEquals("Available", inStock.getDisplayValue("1", Locale.US));
    assertEquals("0", inStock.getDisplayValue("0", Locale.US));
  }

  @Test
  void localeFallsBackToTheRequestThenTheLicensedDefault() {
    MetaProperty price = variableProperty("price", "float", "Price").getMetaProperty();
    makeCurrentRequest(Locale.GERMANY);
    // With no locale argument, the current request's German locale gives "1.234,5".
    assertEquals("1.234,5", price.getDisplayValue("1234.5"));
    ServletUtil.setCurrentRequest(null);
    // The JVM default is saved and restored in finally, so the change cannot leak into other
    // tests.
    Locale saved = Locale.getDefault();
    try {
      Locale.setDefault(Locale.US);
      assertEquals("1,234.5", price.getDisplayValue("1234.5"));
      // A value that does not parse as a number is returned unchanged.
      assertEquals("n/a", price.getDisplayValue("n/a"));
    } finally {
      Locale.setDefault(saved);
    }
  }
}
