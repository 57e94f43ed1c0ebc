/*
 * Tests how MetaPropertiesHelper builds its meta-property catalogue from
 * VariableRankingPropertyProvider. The tests cover lookup by plain and prefixed names, type
 * strings and bean-info classes, filtering by accepted types, keeping one property when several
 * providers supply the same name, display names from bundles and parent descriptors, output names
 * and formatters, and the enum property editor. level() and BUNDLE are shared with the
 * display-value tests.
 */
package atg.repository.search;

import static example.SearchAdminExample.APPLICATION;
import static example.SearchAdminExample.startMetaProperties;
import static example.SearchAdminExample.variableProperty;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import atg.beans.DynamicBeanInfo;
import atg.beans.DynamicPropertyDescriptor;
import atg.nucleus.Nucleus;
import atg.repository.search.config.admin.GenericVariableRankingProperty;
import atg.repository.search.config.admin.VariableRankingPropertyProvider;

import java.beans.PropertyEditor;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import org.junit.jupiter.api.Test;

/** The meta-property catalogue of variable ranking properties. */
class MetaPropertiesHelperTest {

  /**
   * Resource bundle on the test classpath; per the assertions, it maps "level.high" to "High" and
   * "size.name" to "Dress size".
   */
  static final String BUNDLE = "atg.repository.search.MetaPropertyTestResources";

  /** An enum property: "high" shown through the bundle, "low" with no resource of its own. */
  static GenericVariableRankingProperty level() {
    // Declared as "string", but because it has a value resource map the helper reports it as
    // "enum", which PropertyTypeEnum maps to String values.
    GenericVariableRankingProperty level = variableProperty("level", "string", "Level");
    Map<String, String> values = new LinkedHashMap<>();
    values.put("high", "level.high");
    // A null resource means the value is shown as itself: "low" stays "low".
    values.put("low", null);
    level.setValueResourceMap(values);
    level.setPropertyResourceBundleName(BUNDLE);
    return level;
  }

  @Test
  void catalogueFromVariableRankingProperties() throws Exception {
    MetaPropertiesHelper helper = startMetaProperties(variableProperty("color", "string", "Color"),
        variableProperty("price", "float", "Price"), level());

    MetaPropertiesHelperRegistry registry = (MetaPropertiesHelperRegistry)
        Nucleus.getGlobalNucleus().resolveName("/atg/search/repository/MetaPropertiesHelperRegistry");
    // The registry returns the very helper startMetaProperties registered under APPLICATION.
    assertSame(helper, registry.get(APPLICATION));
    // A name with a prefix before the colon, here "product:color", resolves to the color property.
    assertEquals("Color", helper.getMetaProperty("product:color").getDisplayName());
    assertSame(helper.getMetaProperty("level"), helper.getPropertyByName("level"));
    assertEquals("enum", helper.getMetaProperty("level").getTypeString());
    DynamicBeanInfo info = helper.getPropertyBeanInfo();
    // The type string "float" becomes a Float-typed bean property.
    assertEquals(Float.class, info.getPropertyDescriptor("price").getPropertyType());
    assertEquals(String.class, info.getPropertyDescriptor("level").getPropertyType());
  }

  @Test
  void acceptedTypesFilterTheProviders() {
    VariableRankingPropertyProvider provider = new VariableRankingPropertyProvider();
    provider.setVariableProperties(new GenericVariableRankingProperty[] {
        variableProperty("color", "string", "Color"), variableProperty("price", "float", "Price"), level() });
    MetaPropertiesHelper helper = new MetaPropertiesHelper();
    helper.setPropertyProviders(new MetaPropertyProvider[] { provider });
    // Only providers' properties whose type string is in the list are kept, so color ("string") is
    // dropped.
    helper.setAcceptedTypes(List.of("enum", "float"));
    assertEquals(Set.of("level", "price"), helper.getPropertyMap().keySet());

    helper.setAcceptedTypes(List.of());
    // The property map is cached, so clearCache is needed after changing the accepted types; an
    // empty list keeps every type.
    helper.clearCache();
    assertEquals(Set.of("color", "level", "price"), helper.getPropertyMap().keySet());
  }

  @Test
  void aPropertyFromSeveralProvidersIsKeptOnce() {
    // Both providers supply color, with different display names; the helper keeps a single entry,
    // though the test does not fix which one.
    MetaPropertyProvider[] providers = new MetaPropertyProvider[2];
    String[] displayNames = { "Color", "Colour" };
    for (int i = 0; i < providers.length; i++) {
      VariableRankingPropertyProvider provider = new VariableRankingPropertyProvider();
      provider.setVariableProperties(new GenericVariableRankingProperty[] {
          variableProperty("color", "string", displayNames[i]) });
      providers[i] = provider;
    }
    MetaPropertiesHelper helper = new MetaPropertiesHelper();
    helper.setPropertyProviders(providers);
    assertEquals(1, helper.getProperties().size());
  }

  @Test
  void displayNamesAndNames() {
    GenericVariableRankingProperty size = variableProperty("size", "string", "Size");
    size.setPropertyResourceBundleName(BUNDLE);
    size.setPropertyDisplayNameResource("size.name");
    MetaProperty property = size.getMetaProperty();
    // Without a locale the plain display name is returned; with Locale.US the bundle resource
    // "size.name" is used.
    assertEquals("Size", property.getDisplayName());
    assertEquals("Dress size", property.getDisplayName(Locale.US));

    DynamicPropertyDescriptor product = new DynamicPropertyDescriptor("product");
    product.setDisplayName("Product");
    DynamicPropertyDescriptor sku = new DynamicPropertyDescriptor("sku");
    sku.setDisplayName("SKU");
    // Parent descriptors prefix the display name with " -> " and the name with ".".
    property.setParentPropertyDescriptors(new DynamicPropertyDescriptor[] { product, sku });
    assertEquals("Product -> SKU -> Dress size", property.getDisplayName(Locale.US));
    assertEquals("product.sku.size", property.getName());

    // An output name replaces the dotted name, and a formatter, once set, builds the display name
    // from that name and the locale.
    property.setOutputName("skuSize");
    property.setMetaPropertyFormatter((pProperty, pLocale) -> pProperty.getName() + " in " + pLocale);
    assertEquals("skuSize", property.getName());
    assertEquals("skuSize in en_US", property.getDisplayName(Locale.US));
  }

  @Test
  void enumEditorPairsBundleTextsWithValues() {
    PropertyEditor editor = level().getMetaProperty().createLocalePropertyEditor(Locale.US);
    // The editor's tags are the bundle text for high and the raw value for low, and setAsText maps
    // a tag back to its value.
    assertEquals(Set.of("High", "low"), Set.of(editor.getTags()));
    editor.setAsText("High");
    assertEquals("high", editor.getValue());
  }
}
