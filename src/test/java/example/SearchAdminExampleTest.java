/*
 * Runs the example's main with System.out redirected into a buffer, then checks the printed rank
 * configuration and refine configuration. The original stream is restored in finally, so a failure
 * in main does not leave later output going into the buffer.
 */
package example;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

/** The start prints both documents: the segment's language, merged synsets and ranking, and the
 *  refine elements by priority. */
class SearchAdminExampleTest {

  @Test
  void startPrintsRankAndRefineConfigurations() throws Exception {
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // Autoflush and UTF-8 make every printed line reach the buffer, and accented text decodes the
    // same way when the buffer is read.
    System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
    try {
      SearchAdminExample.main(new String[0]);
    } finally {
      System.setOut(out);
    }
    String text = printed.toString(StandardCharsets.UTF_8);
    assertTrue(text.contains("<rankConfig language=\"fr\" name=\"segment\"><terms><synset name=\"shoe\">"), text);
    assertTrue(text.contains("<synset name=\"chaussure\"><term reciprocal=\"false\">chaussure</term>"), text);
    assertTrue(text.contains("name=\"color\" type=\"string\" value=\"variable\" weight=\"20.0\""), text);
    // (?s) lets the dot cross line breaks, so the pattern only requires the priceFacet element to
    // appear somewhere before the colorFacet element.
    assertTrue(text.matches("(?s).*<refineElement[^>]*id=\"priceFacet\".*<refineElement[^>]*id=\"colorFacet\".*"), text);
  }
}
