package atg.repository.search.config.parser;

import atg.nucleus.GenericService;
import atg.repository.search.config.SearchRuleHandler;
import atg.repository.search.config.XMLRuleParser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

/**
 *  This class takes in a string as a search configuration rule as XML and converts
 *  it into a string of search expressions and dimension actions.
 */
public class SimpleSearchConfigurationRuleParser
  extends GenericService
{
  /**
   * Class version information.
   */
  public static String CLASS_VERSION =
    "$Id: //product/DAF/version/11.2/Search/common/src/classes/" +
    "atg/repository/search/config/parser/SimpleSearchConfigurationRuleParser.java" +
    "#3 $$Change: 1174377 $";

  /**
   * This method processes each rule into simple strings
   */
  public String ruleToString(String pQuery, String pAction)
  {
    StringBuilder sb = new StringBuilder(128);
    
      // Query string is used as the string
      SimpleRuleXMLParser parser = new SimpleRuleXMLParser();
      // The query text is copied out before the same parser instance is reused for the action.
      parseExpression(parser, pQuery);
      sb.append(parser.toString());
      // The separator is platform dependent, for example "\n" or "\r\n".
      sb.append(System.getProperty("line.separator"));  
      parseExpression(parser, pAction);
      sb.append(parser.toString()); 
      
    return sb.toString();
      
  }
  /**
   * This allows us to send the string to a parser and allow it to handle the xml
   */
  private void parseExpression(XMLRuleParser pParser, String pXml)
  {
    // Create the handler that looks for our tags
    SearchRuleHandler handler = new SearchRuleHandler();
    
    // Set the parser we are using
    handler.setXMLRuleParser(pParser);

    // Create the parsers
    SAXParserFactory factory = SAXParserFactory.newInstance();
    // Say we have a namespace
    factory.setNamespaceAware(true);
    SAXParser parser;

    // A null pXml throws NullPointerException, which is not caught here. The string is encoded
    // as UTF-8, which the parser reads when the document declares no other encoding.
    try
    {
      // Do not resolve external entities or DTDs
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);

      // Get a parser
      parser = factory.newSAXParser();
      
      // Wrap the string as a stream
      ByteArrayInputStream in = new ByteArrayInputStream(pXml.getBytes(StandardCharsets.UTF_8));
      
      // Cross fingers and parse
      parser.parse(in,handler);
      in.close();
    }
    catch(ParserConfigurationException e)
    {
      // Failures are logged as errors. The caller gets whatever text the parser holds.
      if(isLoggingError()){
        logError("ParseConfigurationException",e);
      }
    }
    catch(SAXException e)
    {
      if(isLoggingError()){
        logError("SAXException",e);
      }
    }
    catch(IOException e)
    {
      if(isLoggingError()){
        logError("IOException",e);
      }
    }     
  }
}
