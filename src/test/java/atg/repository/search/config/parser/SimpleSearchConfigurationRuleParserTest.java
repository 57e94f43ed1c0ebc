/*
 * Checks that the rule parser renders a query and an action document as text: the text attributes
 * of the expression elements, space-joined in document order, with one line per document. Other
 * elements and the element content are not used.
 */
package atg.repository.search.config.parser;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** The text of each expression of the query and action documents, one line each. */
class SimpleSearchConfigurationRuleParserTest {

  /**
   * The platform line separator, so the expected text matches the parser's output on any system.
   */
  static final String NL = System.getProperty("line.separator");

  @Test
  void expressionTextsAreJoinedOneLinePerDocument() {
    String query = "<query><expression id=\"1\" text=\"color is\">c</expression><expression text=\"red\"/>"
        + "<other text=\"skipped\"/></query>";
    String action = "<action><expression name=\"n\" text=\"boost\"/></action>";
    assertEquals("color is red" + NL + "boost", new SimpleSearchConfigurationRuleParser().ruleToString(query, action));
  }

  @Test
  void malformedXmlGivesWhatWasParsedSoFar() {
    String broken = "<query><expression text=\"first\"/><expression text=\"second\"></query>";
    // The unclosed second expression stops parsing, but first was already collected, so each of
    // the two documents yields just first.
    assertEquals("first" + NL + "first",
        new SimpleSearchConfigurationRuleParser().ruleToString(broken, broken));
  }
}
