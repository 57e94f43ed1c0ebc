package atg.repository.search.config.parser;

import atg.repository.search.config.XMLRuleParser;

/**
 * This simple class is used by the SimpleSearchConfigurationRuleParser to convert
 * rules as XML to small strings. It does not make accurate rules. It just
 * throws questions and actions together for an easy representation.
 */
public class SimpleRuleXMLParser implements XMLRuleParser {

  /**
   * Class version information.
   */
  public static String CLASS_VERSION =
    "$Id: //product/DAF/version/11.2/Search/common/src/classes/atg/" +
    "repository/search/config/parser/SimpleRuleXMLParser.java#3 $$Change: 1174377 $";

  //-----------------------------------
  // member variables
  //-----------------------------------
  
  /** This is where we build the result string that we return */
  private final StringBuilder mSb = new StringBuilder();
  
  //-----------------------------------
  // methods
  //-----------------------------------

  /**
   * Start of rules, so zero the buffer.
   */
  @Override
  public void startRule() {
    // Clearing here lets one instance be reused for several rules. toString then holds only the
    // latest rule's text.
    mSb.setLength(0);
  }
  
  /**
   * Just accept the next string and append it.
   */
  @Override
  public void nextExpression(
    String pId, 
    String pName,
    String pValue, 
    String pChoice, 
    String pText) 
  {
    // Texts are joined by single spaces, with none leading. For example, "a" then "b" gives "a b".
    // A null text is appended as "null".
    if(mSb.length() > 0){
      mSb.append(' ');
    }
      mSb.append(pText);
  }  
  
  /**
   * Nothing to do at the end of a rule.
   */
  @Override
  public void endRule() {
  }

  /**
   * Return the string that we have built.
   */
  @Override
  public String toString(){
    return mSb.toString();
  }
}
