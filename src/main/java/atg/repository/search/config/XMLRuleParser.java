package atg.repository.search.config;

/**
 * Interface to allow users to parse the search configuration rules.
 */
public interface XMLRuleParser {

  /**
   * Version of the file.
   */
  static final String CLASS_VERSION = "$Id: //product/DAF/version/11.2/Search/common/src/classes/atg/repository/search/config/XMLRuleParser.java#3 $$Change: 1174377 $";

  /**
   * This method is called to indicate the beginning of the search rule.
   */
  void startRule();
  
  /**
   * This method is called to indicate the next piece of information on a rule.
   * @param pId id of the expression
   * @param pName name of the expression
   * @param pValue value of the expression
   * @param pChoice choice of the expression
   * @param pText string version of the expression.
   */
  void nextExpression(String pId, 
                      String pName, 
                      String pValue,
                      String pChoice, 
                      String pText); 
  /**
   * This method is called to indicate the end of the rule.
   */
  void endRule();
}
