/*
 * Round-trips refinement items through the three property managers: refineElement items into
 * RefinementElement objects, refineConfig items into RefinementConfiguration, and sortOption items
 * into RefinementSortOption, then each object back into a fresh item. Each manager gets the same
 * freshly started repository before it is started itself. The tests check four things: strings in
 * items become the matching enum constants and back, referenced items show in the XML views as
 * descriptorName:id, a null or wrongly typed item is rejected before anything is written, and a
 * null property name turns a field off in both directions. The last test checks that elements sort
 * by priority.
 */
package atg.repository.search.refinement.admin;

import static example.SearchAdminExample.item;
import static example.SearchAdminExample.start;
import static example.SearchAdminExample.startRepository;
import static org.junit.jupiter.api.Assertions.*;

import atg.adapter.gsa.GSAItem;
import atg.adapter.gsa.GSARepository;
import atg.repository.RepositoryItem;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

/** Refinement items to objects and back through the three property managers. */
class RefinementPropertyManagersTest {
  GSARepository mRepository;
  RefinementElementPropertyManager mElements;
  RefinementConfigurationPropertyManager mConfigs;
  SortOptionPropertyManager mSortOptions;

  @BeforeEach
  void setUp() throws Exception {
    mRepository = startRepository(new GSARepository(), "/test/refinementManagers/RefinementRepository",
        "atg/repository/search/refinement/refinementRepository.xml");
    // Every manager is given the repository before any start call, so each can resolve its item
    // descriptor when it starts.
    mElements = new RefinementElementPropertyManager();
    mElements.setRepository(mRepository);
    mConfigs = new RefinementConfigurationPropertyManager();
    mConfigs.setRepository(mRepository);
    mSortOptions = new SortOptionPropertyManager();
    mSortOptions.setRepository(mRepository);
    start("/test/refinementManagers/RefinementElementPropertyManager", mElements);
    start("/test/refinementManagers/RefinementConfigurationPropertyManager", mConfigs);
    start("/test/refinementManagers/SortOptionPropertyManager", mSortOptions);
  }

  @Test
  void elementItemToObjectAndBack() throws Exception {
    // child is only referenced from price's childElements, so it needs no more than a label.
    GSAItem child = item(mRepository, "child", "refineElement", "label", "Child");
    // After the id and descriptor name come property name/value pairs; ranges are given as plain
    // integers, and order and exclude as strings.
    GSAItem price = item(mRepository, "price", "refineElement", "property", "price", "propertyType", "float",
        "label", "Price", "range", "explicit", "ranges", List.of(10, 20), "sort", "count", "priority", 2,
        "desired", 5, "order", List.of("1.5"), "exclude", Set.of("0"), "childElements", List.of(child),
        "removeWhenUsed", Boolean.FALSE);

    // Reading the item turns the strings float, explicit and count into enum constants and wraps
    // each range integer in a RefinementRangeValue, which the next checks confirm both by equality
    // and by type.
    RefinementElement element = mElements.createRefinementElementForItem(price);
    assertEquals("price", element.getId());
    assertSame(RefinementPropertyType.FLOAT, element.getPropertyType());
    assertSame(RefinementRangeType.EXPLICIT, element.getRange());
    assertSame(RefinementSortType.COUNT, element.getSort());
    assertEquals(List.of(new RefinementRangeValue(10), new RefinementRangeValue(20)), element.getRanges());
    assertTrue(element.getRanges().get(0) instanceof RefinementRangeValue);
    assertEquals(Integer.valueOf(2), element.getPriority());
    assertEquals(Boolean.FALSE, element.removeWhenUsed());
    // toString lists the fields as tags in a fixed order, each preceded by two spaces; type shows
    // as null because the item sets none.
    assertTrue(element.toString().startsWith("<RefinementElement>  <id>price</id>  <type>null</type>"
        + "  <property>price</property>  <propertyType>float</propertyType>  <label>Price</label>"
        + "  <range>explicit</range>  <desired>5</desired>"), element.toString());
    assertTrue(element.getXMLView().contains("<ranges>    <rangeValue>10</rangeValue>    <rangeValue>20</rangeValue>"
        + "</ranges>  <sort>count</sort>  <order>    <orderValue>1.5</orderValue></order>"));
    // A child element appears as its descriptor name and id joined by a colon, not as a nested
    // element.
    assertTrue(element.getXMLView().contains("<childElements>    <child>refineElement:child</child></childElements>"));

    // copy starts empty; writing the object into it turns enum constants back into their
    // lower-case names and keeps child items as the same items.
    GSAItem copy = item(mRepository, "copy", "refineElement");
    mElements.populateRepositoryItem(element, copy);
    assertEquals("float", copy.getPropertyValue("propertyType"));
    assertEquals("explicit", copy.getPropertyValue("range"));
    assertEquals("count", copy.getPropertyValue("sort"));
    assertEquals(element.getRanges(), copy.getPropertyValue("ranges"));
    assertEquals(List.of(child), copy.getPropertyValue("childElements"));
    assertEquals(2, copy.getPropertyValue("priority"));
    assertEquals(Boolean.FALSE, copy.getPropertyValue("removeWhenUsed"));
    // Reading the filled copy back must give the same view apart from the id, which shows that the
    // round trip loses no field.
    assertEquals(element.getXMLView().replace("<id>price</id>", "<id>copy</id>"),
        mElements.createRefinementElementForItem(copy).getXMLView());
  }

  @Test
  void configAndSortOptionItemsToObjectsAndBack() throws Exception {
    GSAItem element = item(mRepository, "e1", "refineElement");
    GSAItem byName = item(mRepository, "byName", "sortOption", "property", "name", "label", "Name",
        "propertyType", "string", "ascending", Boolean.TRUE);
    GSAItem config = item(mRepository, "c1", "refineConfig", "refineConfigName", "catalog",
        "refineElements", List.of(element), "sortOptions", Set.of(byName));

    // The configuration is made empty and filled from the item in a separate call, which also sets
    // its id.
    RefinementConfiguration refineConfig = mConfigs.createNewRefinementConfiguration();
    mConfigs.populateRefinementConfiguration(config, refineConfig);
    // Referenced elements and sort options print as refineElement:e1 and sortOption:byName.
    assertEquals("<RefinementConfiguration>  <id>c1</id>  <type>null</type>  <refineElements>"
        + "    <element>refineElement:e1</element></refineElements>  <refineConfigName>catalog</refineConfigName>"
        + "  <sortOptions>    <sortOption>sortOption:byName</sortOption></sortOptions></RefinementConfiguration>",
        refineConfig.toString());

    RefinementSortOption option = mSortOptions.createNewRefinementSortOption();
    mSortOptions.populateRefinementSortOption(byName, option);
    assertEquals("<RefinementSortOption>  <id>byName</id>  <property>name</property>  <label>Name</label>"
        + "  <propertyType>string</propertyType>  <ascending>true</ascending></RefinementSortOption>", option.toString());

    // Writing back stores the referenced items themselves, so the list and the set compare equal
    // to the originals.
    GSAItem configCopy = item(mRepository, "c2", "refineConfig");
    mConfigs.populateRepositoryItem(refineConfig, configCopy);
    assertEquals("catalog", configCopy.getPropertyValue("refineConfigName"));
    assertEquals(List.of(element), configCopy.getPropertyValue("refineElements"));
    assertEquals(Set.of(byName), configCopy.getPropertyValue("sortOptions"));

    // Changing the enum on the object before writing shows that the object's current value, DATE,
    // is written as date, while label and ascending still carry byName's values.
    option.setPropertyType(RefinementPropertyType.DATE);
    GSAItem optionCopy = item(mRepository, "byDate", "sortOption");
    mSortOptions.populateRepositoryItem(option, optionCopy);
    assertEquals("date", optionCopy.getPropertyValue("propertyType"));
    assertEquals("Name", optionCopy.getPropertyValue("label"));
    assertEquals(Boolean.TRUE, optionCopy.getPropertyValue("ascending"));
  }

  @Test
  void nullItemsAndItemsOfAnotherDescriptorAreRejected() throws Exception {
    GSAItem element = item(mRepository, "e1", "refineElement", "label", "Kept");
    GSAItem option = item(mRepository, "o1", "sortOption", "label", "Kept");
    GSAItem config = item(mRepository, "c1", "refineConfig", "refineConfigName", "Kept");
    // Each call passes null, or an item of one of the other two descriptors, so reading and
    // writing are covered for all three managers.
    List<Executable> calls = List.of(
        () -> mElements.populateRefinementElement(null, mElements.createNewRefinementElement()),
        () -> mElements.populateRefinementElement(option, mElements.createNewRefinementElement()),
        () -> mElements.populateRepositoryItem(mElements.createRefinementElementForItem(element), config),
        () -> mConfigs.populateRefinementConfiguration(null, mConfigs.createNewRefinementConfiguration()),
        () -> mConfigs.populateRefinementConfiguration(element, mConfigs.createNewRefinementConfiguration()),
        () -> mConfigs.populateRepositoryItem(mConfigs.createNewRefinementConfiguration(), option),
        () -> mSortOptions.populateRefinementSortOption(null, mSortOptions.createNewRefinementSortOption()),
        () -> mSortOptions.populateRefinementSortOption(config, mSortOptions.createNewRefinementSortOption()),
        () -> mSortOptions.populateRepositoryItem(mSortOptions.createNewRefinementSortOption(), element));
    for (Executable call : calls) {
      assertThrows(IllegalArgumentException.class, call);
    }
    // The write calls aimed at wrongly typed items must leave those items' values untouched after
    // throwing.
    assertEquals("Kept", element.getPropertyValue("label"));
    assertEquals("Kept", option.getPropertyValue("label"));
    assertEquals("Kept", config.getPropertyValue("refineConfigName"));
  }

  @Test
  void fieldsWithoutPropertyNameAreSkippedBothWays() throws Exception {
    GSAItem first = item(mRepository, "first", "refineElement", "label", "First", "propertyType", "string",
        "range", "free", "sort", "value", "priority", 1);
    GSAItem second = item(mRepository, "second", "refineElement", "label", "Second", "propertyType", "string",
        "range", "free", "sort", "value", "priority", 2);
    RefinementElement element = mElements.createRefinementElementForItem(first);
    // A null property name makes the manager skip that field, so reading second keeps label First
    // and priority 1 from first, while the id still changes to second.
    mElements.setLabelPropertyName(null);
    mElements.setPriorityPropertyName(null);
    mElements.populateRefinementElement(second, element);
    assertEquals("second", element.getId());
    assertEquals("First", element.getLabel());
    assertEquals(Integer.valueOf(1), element.getPriority());

    // Writing skips the same fields, so second keeps its own Second and 2 even though the object
    // holds First and 1.
    mElements.populateRepositoryItem(element, second);
    assertEquals("Second", second.getPropertyValue("label"));
    assertEquals(2, second.getPropertyValue("priority"));

    GSAItem option = item(mRepository, "o1", "sortOption", "label", "Option", "property", "name");
    // With no label property name, a new sort option never gets a label, while property is still
    // read.
    mSortOptions.setLabelPropertyName(null);
    RefinementSortOption sortOption = mSortOptions.createNewRefinementSortOption();
    mSortOptions.populateRefinementSortOption(option, sortOption);
    assertNull(sortOption.getLabel());
    assertEquals("name", sortOption.getProperty());
  }

  @Test
  void elementsSortByPriorityWithMissingPrioritiesLast() throws Exception {
    List<RefinementElement> elements = new ArrayList<>();
    for (Object[] idAndPriority : new Object[][] { { "a", 3 }, { "b", null }, { "c", 1 }, { "d", 2 } }) {
      RefinementElement element = mElements.createNewRefinementElement();
      element.setId((String) idAndPriority[0]);
      element.setPriority((Integer) idAndPriority[1]);
      elements.add(element);
    }
    // Priorities 3, null, 1 and 2 for a, b, c and d sort to c (1), d (2), a (3), then b, which has
    // none.
    Collections.sort(elements);
    assertEquals(Arrays.asList("c", "d", "a", "b"), elements.stream().map(RefinementElement::getId).toList());
  }
}
