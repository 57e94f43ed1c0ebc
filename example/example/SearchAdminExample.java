/*
 * Builds a standalone Nucleus graph of search-administration components, fills the repositories
 * with sample items and prints the rank-configuration and refine-configuration XML the two
 * generators write for them. Every component goes through start, which registers it before calling
 * startService, so components started later can resolve it by path. main depends on that order:
 * the SearchConfigurationPropertyManager is registered first because
 * startSearchConfigurationXMLGenerator looks it up by name, and the repositories, language service
 * and meta-property helper are started before any item is created. The static helpers are public
 * so the tests reuse the same wiring.
 */
package example;

import atg.adapter.gsa.GSAItem;
import atg.adapter.gsa.GSARepository;
import atg.nucleus.GenericService;
import atg.nucleus.Nucleus;
import atg.nucleus.ServiceException;
import atg.nucleus.ServiceMap;
import atg.repository.RepositoryException;
import atg.repository.search.MetaPropertiesHelper;
import atg.repository.search.MetaPropertiesHelperRegistry;
import atg.repository.search.MetaPropertyProvider;
import atg.repository.search.config.LanguageDimensionService;
import atg.repository.search.config.SearchConfigurationMerger;
import atg.repository.search.config.StandardSearchConfigurationRuleParser;
import atg.repository.search.config.admin.GenericVariableRankingProperty;
import atg.repository.search.config.admin.SearchConfigurationPropertyManager;
import atg.repository.search.config.admin.VariableRankingProperty;
import atg.repository.search.config.admin.VariableRankingPropertyProvider;
import atg.repository.search.indexing.config.SearchConfigurationXMLGenerator;
import atg.repository.search.indexing.refinement.RefineConfigXMLGenerator;
import atg.repository.search.indexing.refinement.RefineConfigXMLInfo;
import atg.repository.search.refinement.admin.RefinementConfigurationPropertyManager;
import atg.repository.search.refinement.admin.RefinementElementPropertyManager;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.ServletUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The start: does the host's part. It loads the three repositories from the shipped definitions,
 * creates, wires and registers the components, makes a request current, adds a few items and
 * prints the rank-configuration and refine-configuration XML they give.
 */
public class SearchAdminExample {

  /**
   * Path of the language dimension service; DerivedPropertiesTest removes the component by this
   * path to check what happens without it.
   */
  public static final String LANGUAGE_DIMENSION_SERVICE = "/atg/search/config/LanguageDimensionService";
  /**
   * Key under which the meta-property helper sits in both registries, and the application name
   * given to the ranking-property items and to both generators.
   */
  public static final String APPLICATION = "Merchandising";

  /** Loads and starts the repository defined in pDefinitionFile, registered at pPath. */
  public static GSARepository startRepository(GSARepository pRepository, String pPath, String pDefinitionFile)
      throws ServiceException {
    // The definition file is set before start so it is already in place when startService runs.
    pRepository.setDefinitionFile(pDefinitionFile);
    return start(pPath, pRepository);
  }

  /** Registers pComponent at pPath and starts it. */
  public static <T extends GenericService> T start(String pPath, T pComponent) throws ServiceException {
    // Registration comes before startService, so the component can be resolved at pPath while it
    // starts and by everything started after it. The generic return keeps the concrete type, which
    // lets a call such as start(path, new SearchConfigurationMerger()) be passed straight to a
    // setter.
    Nucleus.getGlobalNucleus().addComponent(pPath, pComponent);
    pComponent.startService();
    return pComponent;
  }

  /** A request in pLocale, made current on this thread. */
  public static DynamoHttpServletRequest makeCurrentRequest(Locale pLocale) {
    DynamoHttpServletRequest request = new DynamoHttpServletRequest();
    request.setLocale(pLocale);
    // Binds the request to the calling thread only; the tests undo this with
    // setCurrentRequest(null) so one test's locale or profile does not carry into the next.
    ServletUtil.setCurrentRequest(request);
    return request;
  }

  /** The language dimension: English, French and German, English by default. */
  public static LanguageDimensionService startLanguageDimensionService() throws ServiceException {
    LanguageDimensionService service = new LanguageDimensionService();
    service.setDefaultLocale("en_US");
    // Map.of is immutable, so its entries are copied into a HashMap before they are handed to the
    // service.
    service.setLanguageMap(new HashMap<>(Map.of("en", "en_US", "fr", "fr_FR", "de", "de_DE")));
    return start(LANGUAGE_DIMENSION_SERVICE, service);
  }

  /** The meta properties of the variable ranking properties, registered for APPLICATION. */
  public static MetaPropertiesHelper startMetaProperties(VariableRankingProperty... pProperties)
      throws ServiceException {
    VariableRankingPropertyProvider provider = new VariableRankingPropertyProvider();
    provider.setVariableProperties(pProperties);
    MetaPropertiesHelper helper = new MetaPropertiesHelper();
    helper.setPropertyProviders(new MetaPropertyProvider[] { provider });
    start("/atg/search/repository/MetaPropertiesHelper", helper);
    // The same helper is registered under APPLICATION in both registries; DerivedPropertiesTest
    // shows that "fixed" ranking properties get their display name from the first registry and
    // "variable" ones from the second.
    for (String path : new String[] { "/atg/search/repository/MetaPropertiesHelperRegistry",
                                      "/atg/search/repository/VariableMetaPropertiesHelperRegistry" }) {
      // Each registry gets its own ServiceMap, so the two registries never share one map.
      ServiceMap helpers = new ServiceMap();
      helpers.put(APPLICATION, helper);
      MetaPropertiesHelperRegistry registry = new MetaPropertiesHelperRegistry();
      registry.setHelperMap(helpers);
      start(path, registry);
    }
    return helper;
  }

  /**
   * Only builds the property bean and registers nothing. pType is one of the type strings of
   * PropertyTypeEnum, for example "float", which the helper turns into a Float-typed bean
   * property.
   */
  public static GenericVariableRankingProperty variableProperty(String pName, String pType, String pDisplayName) {
    GenericVariableRankingProperty property = new GenericVariableRankingProperty();
    property.setPropertyName(pName);
    property.setPropertyType(pType);
    property.setPropertyDisplayName(pDisplayName);
    return property;
  }

  /** The rank-configuration generator wired as the host wires it. */
  public static SearchConfigurationXMLGenerator startSearchConfigurationXMLGenerator() throws ServiceException {
    SearchConfigurationXMLGenerator generator = new SearchConfigurationXMLGenerator();
    // Resolved by name, so the property manager must already be registered at this path; main does
    // that on its first line.
    generator.setSearchConfigurationPropertyManager((SearchConfigurationPropertyManager)
        Nucleus.getGlobalNucleus().resolveName("/atg/search/repository/SearchConfigurationPropertyManager"));
    generator.setParser(new StandardSearchConfigurationRuleParser());
    // The merger is registered and started before it is handed to the generator, which is started
    // last.
    generator.setMerger(start("/atg/search/config/SearchConfigurationMerger", new SearchConfigurationMerger()));
    generator.setApplicationName(APPLICATION);
    return start("/atg/search/config/SearchConfigurationXMLGenerator", generator);
  }

  /** The refine-configuration generator wired as the host wires it. */
  public static RefineConfigXMLGenerator startRefineConfigXMLGenerator(MetaPropertiesHelper pHelper)
      throws ServiceException {
    RefineConfigXMLGenerator generator = new RefineConfigXMLGenerator();
    // Unlike the search-configuration property manager, both refinement property managers are
    // created and started here, just before the generator that uses them.
    generator.setRefinementConfigurationPropertyManager(
        start("/atg/search/refinement/RefinementConfigurationPropertyManager", new RefinementConfigurationPropertyManager()));
    generator.setRefinementElementPropertyManager(
        start("/atg/search/refinement/RefinementElementPropertyManager", new RefinementElementPropertyManager()));
    generator.setMetaPropertiesHelper(pHelper);
    generator.setApplicationName(APPLICATION);
    return start("/atg/search/refinement/RefineConfigXMLGenerator", generator);
  }

  /** Creates an item of pType with the given property values (name, value, name, value ...). */
  public static GSAItem item(GSARepository pRepository, String pId, String pType, Object... pValues)
      throws RepositoryException {
    // pValues holds name/value pairs read two at a time. For ("a", 1, "b", 2), i takes the values
    // 0 and 2 and sets a=1, then b=2. An odd count throws ArrayIndexOutOfBoundsException on the
    // last pair, and a name that is not a String fails the cast.
    GSAItem item = pRepository.createItem(pId, pType);
    for (int i = 0; i < pValues.length; i += 2) {
      item.setPropertyValue((String) pValues[i], pValues[i + 1]);
    }
    return item;
  }

  public static void main(String[] pArgs) throws Exception {
    // Registered before any repository or generator is started, because the generator later
    // resolves it at this path.
    start("/atg/search/repository/SearchConfigurationPropertyManager", new SearchConfigurationPropertyManager());
    GSARepository searchConfigs = startRepository(new GSARepository(), "/atg/search/repository/SearchConfigurationRepository",
        "atg/repository/search/config/searchConfigurationRepository.xml");
    startRepository(new GSARepository(), "/atg/search/testing/SearchTestingRepository",
        "atg/repository/search/testing/searchTestingRepository.xml");
    GSARepository refinements = startRepository(new GSARepository(), "/atg/search/repository/RefinementRepository",
        "atg/repository/search/refinement/refinementRepository.xml");
    startLanguageDimensionService();
    MetaPropertiesHelper helper = startMetaProperties(
        variableProperty("color", "string", "Color"), variableProperty("price", "float", "Price"));
    // A current US request is set on the main thread and left in place, since the program ends
    // once the XML is printed.
    makeCurrentRequest(Locale.US);

    // A base config and a French segment config below the language dimension folder.
    GSAItem languageFolder = item(searchConfigs, "languages", "dimensionFolder", "dimensionService", "language");
    // The "languages" folder is tied to the language dimension, and "french" sits below it with
    // value fr; through the language map (fr to fr_FR), configs under it get the derived locale
    // fr_FR.
    GSAItem frenchFolder = item(searchConfigs, "french", "dimensionFolder",
        "dimensionValue", "fr", "parentDimensionFolders", Set.of(languageFolder));
    // price and inStock are "fixed" ranking properties and color is "variable", so their display
    // names come from different helper registries.
    GSAItem price = item(searchConfigs, "price", "availableRankingProperty", "application", APPLICATION,
        "propertyName", "price", "dataType", "float", "valueType", "fixed");
    GSAItem stock = item(searchConfigs, "inStock", "availableRankingProperty", "application", APPLICATION,
        "propertyName", "inStock", "dataType", "boolean", "valueType", "fixed");
    GSAItem color = item(searchConfigs, "color", "availableRankingProperty", "application", APPLICATION,
        "propertyName", "color", "dataType", "string", "valueType", "variable");
    // A LinkedHashMap keeps the value ranks in insertion order, true before false.
    Map<String, String> stockRanks = new LinkedHashMap<>();
    stockRanks.put("true", "1");
    stockRanks.put("false", "2");
    // Java evaluates arguments first, so the inline synset and the rp1, rp2 and rp3 items are
    // created before base refers to them. base sets useBaseRankingProperties false and gives price
    // weight 30, inStock weight 10 with per-value ranks, and the variable color weight 20.
    GSAItem base = item(searchConfigs, "base", "baseSearchConfig", "displayName", "Base", "locale", "en_US",
        "useBaseRankingProperties", Boolean.FALSE,
        "synsets", List.of(item(searchConfigs, "shoes", "synset", "baseTerm", "shoe", "terms", Set.of("boot"))),
        "rankingProperties", Set.of(
            item(searchConfigs, "rp1", "rankingProperty", "availableRankingProperty", price, "weighting", 30f,
                "defaultRank", 1),
            item(searchConfigs, "rp2", "rankingProperty", "availableRankingProperty", stock, "weighting", 10f,
                "defaultRank", 2, "valueRanks", stockRanks)),
        "variableRankingProperties", Set.of(
            item(searchConfigs, "rp3", "rankingProperty", "availableRankingProperty", color, "weighting", 20f,
                "defaultRank", 1)));
    // The segment points at base, lives under the French folder with value fr, reuses the base
    // ranking properties and disables no base rules; its own synset is marked non-reciprocal.
    GSAItem segment = item(searchConfigs, "segment", "searchConfig", "displayName", "French shoppers",
        "baseSearchConfig", base, "parentDimensionFolders", Set.of(frenchFolder), "dimensionValue", "fr",
        "useBaseRankingProperties", Boolean.TRUE, "disabledBaseRules", Set.of(),
        "synsets", List.of(item(searchConfigs, "chaussures", "synset", "baseTerm", "chaussure",
            "terms", Set.of("botte"), "isReciprocal", Boolean.FALSE)));

    System.out.println("Rank configuration of " + segment.getItemDisplayName() + ":");
    // Both the segment and its base are passed, and the XML is written straight to standard
    // output.
    startSearchConfigurationXMLGenerator().generateSearchConfigXML(segment, base, System.out);
    System.out.println();

    // Two facets with priorities 2 and 1; the price facet also carries an explicit value order
    // given as strings.
    GSAItem colorFacet = item(refinements, "colorFacet", "refineElement", "property", "color",
        "propertyType", "string", "label", "Color", "priority", 2);
    GSAItem priceFacet = item(refinements, "priceFacet", "refineElement", "property", "price",
        "propertyType", "float", "label", "Price", "priority", 1, "order", List.of("9.999", "20"));
    GSAItem refineConfig = item(refinements, "catalog", "refineConfig", "refineConfigName", "catalog",
        "refineElements", List.of(colorFacet, priceFacet));

    System.out.println("Refine configuration:");
    // Uses the same helper that startMetaProperties registered, so the refine generator sees the
    // color and price meta properties.
    startRefineConfigXMLGenerator(helper).generateRefineConfigXML(refineConfig, new RefineConfigXMLInfo(), System.out);
    System.out.println();
  }
}
