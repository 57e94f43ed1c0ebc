/*
 * Tests the generator that writes refineConfig XML from refine-element items, either taken from a
 * refineConfig item or passed as a list with a name and a RefineConfigXMLInfo. Setup starts the
 * refinement repository and a generator over meta properties for color, price and released. Each
 * test builds items, runs the generator into a byte buffer and reads the result back with a DOM
 * parser. describe and attributes turn the parsed output into a string and a map so order, nesting
 * and attributes can each be checked in one assertion.
 */
package atg.repository.search.indexing.refinement;

import static example.SearchAdminExample.*;
import static org.junit.jupiter.api.Assertions.*;

import atg.adapter.gsa.GSAItem;
import atg.adapter.gsa.GSARepository;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.xml.parsers.DocumentBuilderFactory;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** Refine-configuration XML from refine-config and refine-element items. */
class RefineConfigXMLGeneratorTest {
  GSARepository mRepository;
  RefineConfigXMLGenerator mGenerator;

  @BeforeEach
  void setUp() throws Exception {
    mRepository = startRepository(new GSARepository(), "/test/refineConfig/RefinementRepository",
        "atg/repository/search/refinement/refinementRepository.xml");
    mGenerator = startRefineConfigXMLGenerator(startMetaProperties(variableProperty("color", "string", "Color"),
        variableProperty("price", "float", "Price"), variableProperty("released", "date", "Released")));
  }

  /** The generated document's root element. */
  static Element generate(RefineConfigXMLGenerator pGenerator, String pName, List pItems, RefineConfigXMLInfo pInfo)
      throws Exception {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // The generator writes the whole document to the stream; parsing it back means the assertions
    // also require well-formed XML.
    pGenerator.generateRefineConfigXML(pName, pItems, pInfo, out);
    return parse(out.toByteArray());
  }

  static Element parse(byte[] pXml) throws Exception {
    return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(pXml))
        .getDocumentElement();
  }

  /** id and attributes of each child element named refineElement, nested children in brackets. */
  static String describe(Element pParent) {
    // Recurses depth-first into refineElement children only; text nodes and other tags are
    // skipped, so the result shows order and nesting alone, e.g. a[b,c].
    List<String> elements = new ArrayList<>();
    for (Node node = pParent.getFirstChild(); node != null; node = node.getNextSibling()) {
      if (node instanceof Element e && e.getTagName().equals("refineElement")) {
        String children = describe(e);
        elements.add(e.getAttribute("id") + (children.isEmpty() ? "" : "[" + children + "]"));
      }
    }
    return String.join(",", elements);
  }

  @Test
  void refineConfigItemGivesRefineConfigXML() throws Exception {
    GSAItem color = item(mRepository, "colorFacet", "refineElement", "property", "color",
        "propertyType", "string", "label", "Color", "priority", 2, "sort", "count");
    GSAItem price = item(mRepository, "priceFacet", "refineElement", "property", "price",
        "propertyType", "float", "label", "Price", "priority", 1, "range", "explicit", "ranges", List.of(10, 50),
        "minimum", 0, "increment", 5);
    GSAItem config = item(mRepository, "catalog", "refineConfig", "refineConfigName", "catalog",
        "refineElements", List.of(color, price));

    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // This overload takes name and elements from the refineConfig item itself.
    mGenerator.generateRefineConfigXML(config, new RefineConfigXMLInfo(), out);
    Element root = parse(out.toByteArray());

    assertEquals("refineConfig", root.getTagName());
    assertEquals("catalog", root.getAttribute("name"));
    // A default info object gives specificity 0.
    assertEquals("0", root.getAttribute("specificity"));
    Element source = (Element) root.getElementsByTagName("source").item(0);
    assertEquals("catalog", source.getAttribute("id"));
    assertEquals(APPLICATION, source.getAttribute("application"));
    // Elements are ordered by ascending priority, so price with priority 1 comes before color with
    // priority 2.
    assertEquals("priceFacet,colorFacet", describe(root));
    Element first = (Element) root.getElementsByTagName("refineElement").item(0);
    // minimum and increment come out as min and inc, the ranges list is joined with |, and with no
    // filter properties set price gets filter 1.
    assertEquals(Map.of("id", "priceFacet", "property", "price", "type", "float", "label", "Price",
        "range", "explicit", "ranges", "10|50", "min", "0", "inc", "5", "filter", "1"), attributes(first));
    assertEquals("count", ((Element) root.getElementsByTagName("refineElement").item(1)).getAttribute("sort"));
  }

  static Map<String, String> attributes(Element pElement) {
    // A HashMap is enough because the result is compared with Map equality, where order does not
    // count.
    Map<String, String> attributes = new java.util.HashMap<>();
    for (int i = 0; i < pElement.getAttributes().getLength(); i++) {
      Node attribute = pElement.getAttributes().item(i);
      attributes.put(attribute.getNodeName(), attribute.getNodeValue());
    }
    return attributes;
  }

  @Test
  void namedElementsWithMappingsSourceConversionsFilterChildrenAndTypeCheck() throws Exception {
    GSAItem childB = item(mRepository, "childB", "refineElement", "property", "color", "propertyType", "string",
        "priority", 2);
    // childNone has no priority, and it is written after the children that have one.
    GSAItem childNone = item(mRepository, "childNone", "refineElement", "property", "color", "propertyType", "string");
    GSAItem childA = item(mRepository, "childA", "refineElement", "property", "color", "propertyType", "string",
        "priority", 1);
    GSAItem color = item(mRepository, "colorFacet", "refineElement", "property", "color", "propertyType", "string",
        "priority", 3, "select", List.of("red", "blue"), "childElements", List.of(childB, childNone, childA));
    GSAItem price = item(mRepository, "priceFacet", "refineElement", "property", "price", "propertyType", "float",
        "priority", 1, "order", List.of("3.14159", "2.5", "cheap"), "exclude", Set.of("7.777"));
    GSAItem released = item(mRepository, "releasedFacet", "refineElement", "property", "released",
        "propertyType", "date", "priority", 2, "order", List.of("2020-01-02", "01/03/2021 10:00"));
    // Declared as integer while the color meta property is a string, so this element is left out.
    GSAItem wrongType = item(mRepository, "wrongType", "refineElement", "property", "color", "propertyType", "integer",
        "priority", 0);
    // PRICE matches price regardless of case and turns its filter attribute to 0.
    mGenerator.setFilterProperties(new String[] { "PRICE" });
    RefineConfigXMLInfo info = new RefineConfigXMLInfo();
    info.mMappingSet = Set.of("shoes");
    info.mSpecificity = 2;
    info.mSourceDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    // The source document has a catalog root, which the generator writes out as text inside the
    // source element.
    info.mSourceDocument.appendChild(info.mSourceDocument.createElement("catalog"));

    Element root = generate(mGenerator, "shoes", List.of(color, wrongType, price, released), info);

    assertEquals("shoes", root.getAttribute("name"));
    assertEquals("2", root.getAttribute("specificity"));
    assertEquals("shoes", root.getElementsByTagName("mapping").item(0).getTextContent());
    assertTrue(root.getElementsByTagName("source").item(0).getTextContent().contains("<catalog/>"));
    // Top-level order follows priorities 1, 2, 3; the children sort the same way, with childNone
    // last.
    assertEquals("priceFacet,releasedFacet,colorFacet[childA,childB,childNone]", describe(root));
    Element priceElement = (Element) root.getElementsByTagName("refineElement").item(0);
    // Numeric order values of a float property keep two decimals, 3.14159 → 3.14 and 2.5 → 2.50,
    // while the non-numeric cheap is kept as given.
    assertEquals("3.14|2.50|cheap", priceElement.getAttribute("order"));
    // The exclude value is rounded, not cut: 7.777 → 7.78.
    assertEquals("7.78", priceElement.getAttribute("exclude"));
    assertEquals("0", priceElement.getAttribute("filter"));
    // The expected seconds are computed in the JVM default zone, for both the ISO day and the
    // day-and-time form.
    long day = LocalDate.of(2020, 1, 2).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    long morning = LocalDate.of(2021, 1, 3).atTime(10, 0).atZone(ZoneId.systemDefault()).toEpochSecond();
    assertEquals(day + "|" + morning,
        ((Element) root.getElementsByTagName("refineElement").item(1)).getAttribute("order"));
    Element colorElement = (Element) root.getElementsByTagName("refineElement").item(2);
    assertEquals("red|blue", colorElement.getAttribute("select"));
    assertEquals("1", colorElement.getAttribute("filter"));
    // color was given select but no order, so only select appears.
    assertFalse(colorElement.hasAttribute("order"));
  }

  @Test
  void unknownPropertyIsWarnedAndLeftOut() throws Exception {
    // Replacing the maps replaces the defaults: colour and choices are not properties of the item,
    // so each is warned about and skipped.
    mGenerator.setSimplePropertyToAttributeMap(Map.of("label", "label", "colour", "colour"));
    mGenerator.setDelimitedPropertyToAttributeMap(Map.of("choices", "choices"));
    GSAItem color = item(mRepository, "colorFacet", "refineElement", "property", "color", "propertyType", "string",
        "label", "Color");
    ByteArrayOutputStream err = new ByteArrayOutputStream();
    PrintStream standardErr = System.err;
    // Warnings go to System.err, which is captured here and restored in finally so later tests
    // write to the real stream.
    System.setErr(new PrintStream(err, true));
    Element root;
    try {
      root = generate(mGenerator, "shoes", List.of(color), new RefineConfigXMLInfo());
    } finally {
      System.setErr(standardErr);
    }
    assertTrue(err.toString().contains("Property colour was not found; its attribute is left out."), err.toString());
    assertTrue(err.toString().contains("Property choices was not found; its attribute is left out."), err.toString());
    // Only id, label and filter remain; with the replaced map, property and type are no longer
    // written.
    assertEquals(Map.of("id", "colorFacet", "label", "Color", "filter", "1"),
        attributes((Element) root.getElementsByTagName("refineElement").item(0)));
  }

  @Test
  void destinationDirectoryGetsACopy(@TempDir Path pDirectory) throws Exception {
    mGenerator.setDestinationDirectory(pDirectory.toFile());
    GSAItem color = item(mRepository, "colorFacet", "refineElement", "property", "color", "propertyType", "string");
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    mGenerator.generateRefineConfigXML("shoes", List.of(color), new RefineConfigXMLInfo(), out);
    // The copy is named refine-config- plus the configuration name plus .xml and holds the same
    // bytes as the stream.
    File copy = pDirectory.resolve("refine-config-shoes.xml").toFile();
    assertArrayEquals(out.toByteArray(), Files.readAllBytes(copy.toPath()));
  }
}
