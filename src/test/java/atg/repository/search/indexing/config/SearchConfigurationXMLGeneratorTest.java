/*
 * Tests the generator that writes a search configuration item, merged with an optional base
 * configuration, as rankConfig XML: synset terms, ranking properties with scaled weights and value
 * mappings, and rules whose condition stacks become nested expressions. Setup starts the property
 * manager at its fixed path, the configuration repository, the language dimension service and a US
 * current request, and only then the generator. Helpers create items in that repository; xml runs
 * the generator into a buffer and keeps the text from the rankConfig element on.
 */
package atg.repository.search.indexing.config;

import static example.SearchAdminExample.item;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import atg.adapter.gsa.GSAItem;
import atg.adapter.gsa.GSARepository;
import atg.repository.RepositoryItem;
import atg.repository.search.config.SearchConfigurationRuleParser;
import atg.repository.search.config.SearchRule;
import atg.repository.search.config.SearchRuleCondition;
import atg.repository.search.config.admin.SearchConfigurationPropertyManager;
import atg.repository.search.config.translator.Operand;
import atg.repository.search.config.translator.Operator;
import atg.repository.search.config.translator.Paren;
import atg.repository.search.config.translator.Translator;
import example.SearchAdminExample;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Rank-configuration XML, with rule conditions written as nested expressions. */
class SearchConfigurationXMLGeneratorTest {

  GSARepository mRepository;
  SearchConfigurationXMLGenerator mGenerator;
  /**
   * Counter that gives every item a helper creates its own id within a test.
   */
  int mNext;

  @BeforeEach
  void wire() throws Exception {
    SearchAdminExample.start("/atg/search/repository/SearchConfigurationPropertyManager",
                             new SearchConfigurationPropertyManager());
    mRepository = SearchAdminExample.startRepository(new GSARepository(), "/test/SearchConfigurationRepository",
        "atg/repository/search/config/searchConfigurationRepository.xml");
    SearchAdminExample.startLanguageDimensionService();
    SearchAdminExample.makeCurrentRequest(Locale.US);
    mGenerator = SearchAdminExample.startSearchConfigurationXMLGenerator();
  }

  GSAItem rankingProperty(String pName, String pType, String pValueType, float pWeight, int pDefault,
                          Map<String, String> pRanks) throws Exception {
    // Each ranking property needs its own available-property item carrying the name, data type and
    // value type.
    GSAItem available = item(mRepository, "ar" + mNext++, "availableRankingProperty", "propertyName", pName,
        "dataType", pType, "valueType", pValueType);
    return item(mRepository, "rp" + mNext++, "rankingProperty", "availableRankingProperty", available,
        "weighting", pWeight, "defaultRank", pDefault, "valueRanks", pRanks);
  }

  GSAItem config(String pId, String pType, Object... pValues) throws Exception {
    GSAItem config = item(mRepository, pId, pType, pValues);
    // Unless a test passes it, useBaseRankingProperties is set to FALSE, so a base's ranking
    // properties are merged only where a test asks.
    if (config.getPropertyValue("useBaseRankingProperties") == null) {
      config.setPropertyValue("useBaseRankingProperties", Boolean.FALSE);
    }
    return config;
  }

  String xml(RepositoryItem pCurrent, RepositoryItem pBase) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    mGenerator.generateSearchConfigXML(pCurrent, pBase, out);
    String xml = out.toString(StandardCharsets.UTF_8);
    // Anything before the root element is dropped so assertions can compare from rankConfig
    // onward.
    return xml.substring(xml.indexOf("<rankConfig"));
  }

  @Test
  void segmentConfigIsMergedOverItsBase() throws Exception {
    GSAItem base = config("base", "baseSearchConfig", "locale", "de_DE",
        "synsets", List.of(item(mRepository, "s1", "synset", "baseTerm", "shoe", "terms", Set.of("boot"))),
        "rankingProperties", Set.of(rankingProperty("price", "float", "fixed", 10f, 1, null)));
    // The segment takes its base and opts into the base's ranking properties, which is how price
    // reaches the output.
    GSAItem segment = config("segment", "searchConfig", "baseSearchConfig", base, "useBaseRankingProperties", true,
        "disabledBaseRules", Set.of(),
        "synsets", List.of(item(mRepository, "s2", "synset", "baseTerm", "Schuh", "terms", Set.of("Stiefel"))));

    // The language comes from the base's de_DE locale; the base synset is written before the
    // segment's; each synset lists its base term first. Price is the only weighted property, so it
    // gets the full 100, and defaultRank 1 with max rank 1 gives default 1000.
    assertEquals("<rankConfig language=\"de\" name=\"segment\"><terms>"
        + "<synset name=\"shoe\"><term reciprocal=\"true\">shoe</term><term reciprocal=\"true\">boot</term></synset>"
        + "<synset name=\"Schuh\"><term reciprocal=\"true\">Schuh</term><term reciprocal=\"true\">Stiefel</term></synset>"
        + "</terms><ranking method=\"compute\"><property default=\"1000\" max=\"1000\" maxrank=\"1\" name=\"price\""
        + " type=\"float\" value=\"fixed\" weight=\"100.0\"/></ranking></rankConfig>", xml(segment, base));
  }

  @Test
  void weightsOfFixedPropertiesTakeWhatTheVariableOnesLeaveOf100() throws Exception {
    GSAItem config = config("c", "searchConfig",
        "rankingProperties", Set.of(rankingProperty("a", "string", "fixed", 20f, 1, null),
                                    rankingProperty("b", "string", "fixed", 10f, 1, null),
                                    rankingProperty("zero", "string", "fixed", 0f, 1, null)),
        "variableRankingProperties", Set.of(rankingProperty("v", "string", "variable", 40f, 1, null)));
    String xml = xml(config, null);
    // v is variable and keeps its 40; a and b share the remaining 60 in the ratio 20:10, giving 40
    // and 20.
    assertTrue(xml.contains("<ranking method=\"compute\"><property default=\"1000\" max=\"1000\" maxrank=\"1\""
        + " name=\"v\" type=\"string\" value=\"variable\" weight=\"40.0\"/>"), xml);
    assertTrue(xml.contains("name=\"a\" type=\"string\" value=\"fixed\" weight=\"40.0\""), xml);
    assertTrue(xml.contains("name=\"b\" type=\"string\" value=\"fixed\" weight=\"20.0\""), xml);
    // A property with weight 0 is not written at all.
    assertFalse(xml.contains("\"zero\""), xml);

    GSAItem greedy = config("g", "searchConfig",
        "rankingProperties", Set.of(rankingProperty("fixed", "string", "fixed", 20f, 1, null)),
        "variableRankingProperties", Set.of(rankingProperty("all", "string", "variable", 100f, 1, null)));
    // The variable property takes all 100, leaving nothing, so the fixed one is left out.
    assertFalse(xml(greedy, null).contains("\"fixed\""));
  }

  @Test
  void valueRanksBecomeScoredMappings() throws Exception {
    Map<String, String> flags = new LinkedHashMap<>();
    flags.put("true", "1");
    flags.put("false", "3");
    // With UTC, the date keys below convert to the second counts asserted.
    mGenerator.setTimeZone(TimeZone.getTimeZone("UTC"));
    GSAItem config = config("c", "searchConfig", "rankingProperties", Set.of(
        rankingProperty("flag", "boolean", "fixed", 10f, 2, flags),
        rankingProperty("day", "date", "fixed", 10f, 0, Map.of("01/02/1970", "1")),
        rankingProperty("span", "date", "range", 10f, 1, Map.of("01/01/1970-01/02/1970", "2")),
        rankingProperty("bad", "date", "fixed", 10f, 1, Map.of("not a date", "1"))));
    String xml = xml(config, null);
    // Scores follow (maxrank - rank + 1) × 1000: maxrank 3 gives rank 1 → 3000, rank 3 → 1000 and
    // default rank 2 → 2000. Boolean keys are written as 1 and 0. The four weights of 10 share the
    // 100, 25 each.
    assertTrue(xml.contains("<property default=\"2000\" max=\"3000\" maxrank=\"3\" name=\"flag\" type=\"boolean\""
        + " value=\"fixed\" weight=\"25.0\"><mapping rank=\"1\" value=\"3000\">1</mapping>"
        + "<mapping rank=\"3\" value=\"1000\">0</mapping></property>"), xml);
    // Default rank 0 is written as default 0. 01/02/1970 at UTC midnight is 86400 seconds.
    assertTrue(xml.contains("<property default=\"0\" max=\"1000\" maxrank=\"1\" name=\"day\" type=\"date\""
        + " value=\"fixed\" weight=\"25.0\"><mapping rank=\"1\" value=\"1000\">86400</mapping></property>"), xml);
    // The range runs from the first day's start to the last second of the second day: 0 to 2 ×
    // 86400 - 1 = 172799.
    assertTrue(xml.contains("<property default=\"2000\" max=\"2000\" maxrank=\"2\" name=\"span\" type=\"date\""
        + " value=\"range\" weight=\"25.0\"><mapping rank=\"2\" value=\"1000\">0-172799</mapping></property>"), xml);
    // bad, whose key does not read as a date, does not appear.
    assertFalse(xml.contains("\"bad\""), xml);
  }

  @Test
  void rankingMethodTakesOverrideThenOwnThenDefault() throws Exception {
    GSAItem own = config("own", "searchConfig", "rankingMethodName", "own",
        "rankingProperties", Set.of(rankingProperty("p", "string", "fixed", 1f, 1, null)));
    assertTrue(xml(own, null).contains("<ranking method=\"own\">"));
    // An override method takes precedence over the item's own rankingMethodName; clearing both
    // falls back to compute.
    mGenerator.setOverrideRankingMethod("override");
    assertTrue(xml(own, null).contains("<ranking method=\"override\">"));
    mGenerator.setOverrideRankingMethod(null);
    own.setPropertyValue("rankingMethodName", null);
    assertTrue(xml(own, null).contains("<ranking method=\"compute\">"));
  }

  /** A parser handed in by the caller: each config's rules come from a property-free list. */
  static class ListRuleParser implements SearchConfigurationRuleParser {
    /**
     * Rules by configuration repository id; a configuration with no entry gets an empty list.
     */
    final Map<String, List> mRules = new LinkedHashMap<>();
    public List parseRules(RepositoryItem pSearchConfig) {
      // A new list is returned on each call, so the generator works on a copy and never on mRules.
      return new ArrayList(mRules.getOrDefault(pSearchConfig.getRepositoryId(), List.of()));
    }
  }

  /**
   * Builds a top rule with fixed query and action text whose condition stack is made by the
   * Translator from an infix list of operands, operators and parens.
   */
  static SearchRule rule(String pId, Object... pInfix) {
    SearchRule rule = new SearchRule(pId, "<q/>", "<a/>");
    rule.setType(SearchRule.RULE_TYPE_TOP);
    rule.setConditionStack(new Translator(Arrays.asList(pInfix)).getStack());
    return rule;
  }

  static Operand prop(String pName, String pType, String pOperand) {
    // Each operand is an eq condition on one property with the given type and operand text.
    return new Operand(new SearchRuleCondition(pType, pName, "eq", pOperand));
  }

  @Test
  void segmentRulesComeFirstAndDisabledBaseRulesAreLeftOut() throws Exception {
    ListRuleParser parser = new ListRuleParser();
    mGenerator.setParser(parser);
    GSAItem base = config("base", "baseSearchConfig");
    GSAItem segment = config("segment", "searchConfig", "baseSearchConfig", base, "disabledBaseRules", Set.of("b2"));
    // b2 is named in the segment's disabledBaseRules, so only b1 of the base should be written.
    parser.mRules.put("base", List.of(rule("b1", prop("x", "string", "1")), rule("b2", prop("y", "string", "2"))));
    // s1: a or not b and ( c or d ), with d a date given in milliseconds
    parser.mRules.put("segment", List.of(rule("s1", prop("a", "string", "A"), Operator.valueOf("or"),
        Operator.valueOf("not"), prop("b", "string", "B"), Operator.valueOf("and"), Paren.valueOf("("),
        prop("c", "string", "C"), Operator.valueOf("or"), prop("d", "date", "1500000000999"), Paren.valueOf(")"))));

    String xml = xml(segment, base);
    // Segment rule s1 comes before base rule b1; query and action text are escaped and joined in
    // source. not binds tighter than and, and and tighter than or; the right operand of each
    // operator is written first. The date operand in milliseconds, 1500000000999, becomes
    // 1500000000 seconds.
    assertTrue(xml.startsWith("<rankConfig language=\"en\" name=\"segment\"><rules><rule name=\"s1\">"
        + "<source application=\"Merchandising\" id=\"s1\">&lt;q/&gt;&lt;a/&gt;</source><top positive=\"true\">"
        + "<expression><or><and><or>"
        + "<prop case=\"false\" name=\"d\" op=\"eq\" type=\"date\">1500000000</prop>"
        + "<prop case=\"false\" name=\"c\" op=\"eq\" type=\"string\">C</prop></or>"
        + "<not><prop case=\"false\" name=\"b\" op=\"eq\" type=\"string\">B</prop></not></and>"
        + "<prop case=\"false\" name=\"a\" op=\"eq\" type=\"string\">A</prop></or></expression></top></rule>"
        + "<rule name=\"b1\">"), xml);
    assertFalse(xml.contains("name=\"b2\""), xml);
  }

  @Test
  void dumpFilesWritesTheDocumentUnderDumpPath(@TempDir Path pDir) throws Exception {
    mGenerator.setDumpFiles(true);
    // The dump path is given with a trailing separator.
    mGenerator.setDumpPath(pDir.toString() + File.separator);
    xml(config("c", "searchConfig", "locale", "fr_FR"), null);
    File[] files = pDir.toFile().listFiles();
    assertEquals(1, files.length);
    // Exactly one file is written, holding the document; a configuration with nothing to write
    // gives an empty rankConfig whose language comes from fr_FR.
    assertTrue(Files.readString(files[0].toPath()).contains("<rankConfig language=\"fr\" name=\"c\"/>"));
  }
}
