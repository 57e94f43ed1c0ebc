package atg.repository.search.config;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * A parsed search rule: an id, query and action XML, type and text, a list of patterns and a
 * condition stack. setType accepts any string; the RULE_TYPE constants are not enforced.
 */
public class SearchRule {

	public static String CLASS_VERSION = "$Id: //product/DAF/version/11.2/Search/common/src/classes/atg/repository/search/config/SearchRule.java#3 $$Change: 1174377 $";

	public static final String RULE_TYPE_SUPPRESS = "suppress";
	public static final String RULE_TYPE_REDIRECT = "redirect";
	public static final String RULE_TYPE_NAVIGATE = "navigate";
	public static final String RULE_TYPE_TRIGGER = "trigger";
	public static final String RULE_TYPE_TOP = "top";
	public static final String RULE_TYPE_BOTTOM = "bottom";
	
	// instance variables
	private String mId;
	private String mQueryXML;
	private String mActionXML;
	private String mType;
	private List mPatterns;
	private String mText; 
	/**
	 * Rules are positive unless setPositive(false) is called.
	 */
	private boolean mPositive = true; 
	/**
	 * Each rule starts with its own empty stack. getConditionStack returns this object, so pushes
	 * by callers change the rule.
	 */
	private Stack mConditionStack = new Stack();

	/**
	 * Base constructor
	 * @param pId The id of the rule.
	 */
	public SearchRule(String pId, String pQueryXML, String pActionXML) {
		// Create the pattern list
		mPatterns = new ArrayList();
	    // The pattern list is created before the setters run, so addPattern works at once and
	    // getPatterns is not null unless setPatterns(null) is called.
	    setId(pId);
	    setQueryXML(pQueryXML);
	    setActionXML(pActionXML);
	}

	/**
	 * Getter for the id of the rule.
	 * @return The id of the rule.
	 */
	public String getId() {
		return mId;
	}

	/**
	 * Setter for the id of the rule.
	 * @param pId The id of the rule.
	 */
	public void setId(String pId) {
		mId = pId;
	}

	/**
	 * Getter for the query portion of the rule.
	 * @return The query portion of the rule.
	 */
	public String getQueryXML() {
		return mQueryXML;
	}

	/**
	 * Setter for the query portion of the rule.
	 * @param pQueryXML The query portion of the rule.
	 */
	public void setQueryXML(String pQueryXML) {
		mQueryXML = pQueryXML;
	}

	/**
	 * Getter for the action portion of the rule.
	 * @return The action portion of the rule
	 */
	public String getActionXML() {
		return mActionXML;
	}

	/**
	 * Setter for the action portion of the rule.
	 * @param pActionXML The action portion of the rule
	 */
	public void setActionXML(String pActionXML) {
		mActionXML = pActionXML;
	}

	/**
	 * Getter for the text portion of the rule.
	 * @return The text portion of the rule.
	 */
	public String getText() {
		return mText;
	}

	/**
	 * Setter for the text portion of the rule.
	 * @param pText The text portion of the rule.
	 */
	public void setText(String pText) {
		mText = pText;
	}

	/**
	 * Getter for the rule type.
	 * @return The rule type.
	 */
	public String getType() {
		return mType;
	}

	/**
	 * Setter for the rule type.
	 * @param pType The rule type.
	 */
	public void setType(String pType) {
		mType = pType;
	}

	public boolean isPositive() {
		return mPositive;
	}

	public void setPositive(boolean pPositive) {
		mPositive = pPositive;
	}

	public Stack getConditionStack() {
		return mConditionStack;
	}

	public void setConditionStack(Stack pConditionStack) {
		mConditionStack = pConditionStack;
	}
	
	/**
	 * Adds a pattern object to the rule.
	 * @param value Pattern string containing the actual query pattern.
	 * @param type Pattern type as a string.
	 */
	public void addPattern(String value, String type) {
		addPattern(new SearchRulePattern(value, type));
	}
	
	public void addPattern(SearchRulePattern pPattern) {
		mPatterns.add(pPattern);
	}
	
	public List getPatterns() {
		// The live list is returned, not a copy.
		return mPatterns;
	}
	
	public void setPatterns(List pPatterns) {
		mPatterns = pPatterns;
	}
}
