/*
 * Turns a descriptive pattern type into a fixed set of match flags stored beside the pattern text.
 * The two-argument constructor fills the attribute map once from the type name, and the
 * one-argument form defaults that type to "atleast". No setter replaces the map, so changes made
 * after construction go through the map returned by getAttributes. equals and hashCode both depend
 * on the value and the whole map, so two patterns built from the same text and type compare equal.
 */
package atg.repository.search.config;

import atg.search.routing.utils.HashUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SearchRulePattern {

	public static final String CLASS_VERSION = "$Id: //product/DAF/version/11.2/Search/common/src/classes/atg/repository/search/config/SearchRulePattern.java#3 $$Change: 1174377 $";

	// Descriptive pattern types
    public static final String PATTERN_TYPE_ALL = "all";
    public static final String PATTERN_TYPE_ATLEST = "atleast";
    public static final String PATTERN_TYPE_EXACT = "exact";
    public static final String PATTERN_TYPE_ONLY_EXACT = "equal";
    public static final String PATTERN_TYPE_ADVANCED = "advanced";
    
    // Pattern constants.
    private static final String ATTR_ANY = "bAny";
    private static final String ATTR_ONLY = "bOnly";
    private static final String ATTR_ORDER = "bOrder";
    private static final String ATTR_ADJACENT = "bAdjacent";
    private static final String ATTR_SYNTAX = "bSyntax";
    private static final String ATTR_TERM = "bTerm";

    /**
     * The two values stored under bTerm; it is the only attribute holding a String rather than a
     * Boolean.
     */
    private static final String TERM_LITERAL = "literal";
    private static final String TERM_NORMAL = "normal";

    /** Variables to hold the search rule pattern data. **/
    private Map mAttributes; // Type is Map<String | Boolean>
    private String mValue; 


    /**
     * A type matching none of the five constants, including null, adds nothing and leaves the map
     * empty. The equals calls are made on the constants, so a null type does not throw.
     */
    public SearchRulePattern(String pValue, String pType) {
        mValue = pValue;	
        mAttributes = new HashMap();

        // Each recognized branch writes all six keys, so recognized patterns differ only in flag
        // values, never in which keys are present.
        if (PATTERN_TYPE_ALL.equals(pType)) {

            // Pattern should be "ALL".
            mAttributes.put(ATTR_TERM, TERM_NORMAL);
            mAttributes.put(ATTR_ONLY, Boolean.FALSE);
            mAttributes.put(ATTR_ORDER, Boolean.FALSE);
            mAttributes.put(ATTR_ADJACENT, Boolean.FALSE);
            mAttributes.put(ATTR_ANY, Boolean.FALSE);
            mAttributes.put(ATTR_SYNTAX, Boolean.FALSE);

        } else if (PATTERN_TYPE_ATLEST.equals(pType)) {

            // Pattern should be "ATLEST".
            mAttributes.put(ATTR_TERM, TERM_NORMAL);
            mAttributes.put(ATTR_ANY, Boolean.TRUE);
            mAttributes.put(ATTR_ONLY, Boolean.FALSE);
            mAttributes.put(ATTR_ORDER, Boolean.FALSE);
            mAttributes.put(ATTR_ADJACENT, Boolean.FALSE);
            mAttributes.put(ATTR_SYNTAX, Boolean.FALSE);

        } else if (PATTERN_TYPE_EXACT.equals(pType)) {

            // Pattern should be "EXACT".
            mAttributes.put(ATTR_ANY, Boolean.FALSE);
            mAttributes.put(ATTR_ONLY, Boolean.FALSE);
            mAttributes.put(ATTR_TERM, TERM_LITERAL);
            mAttributes.put(ATTR_ORDER, Boolean.TRUE);
            mAttributes.put(ATTR_ADJACENT, Boolean.TRUE);
            mAttributes.put(ATTR_SYNTAX, Boolean.FALSE);

        } else if (PATTERN_TYPE_ONLY_EXACT.equals(pType)) {

            // Pattern should be "EQUAL".
            mAttributes.put(ATTR_ANY, Boolean.FALSE);
            // bOnly is the only entry set differently from the exact branch; the other five values
            // are the same.
            mAttributes.put(ATTR_ONLY, Boolean.TRUE);
            mAttributes.put(ATTR_TERM, TERM_LITERAL);
            mAttributes.put(ATTR_ORDER, Boolean.TRUE);
            mAttributes.put(ATTR_ADJACENT, Boolean.TRUE);
            mAttributes.put(ATTR_SYNTAX, Boolean.FALSE);

        } else if (PATTERN_TYPE_ADVANCED.equals(pType)) {

            // Pattern should be "ADVANCED".
            mAttributes.put(ATTR_TERM, TERM_NORMAL);
            mAttributes.put(ATTR_ANY, Boolean.FALSE);
            mAttributes.put(ATTR_ONLY, Boolean.FALSE);
            mAttributes.put(ATTR_ORDER, Boolean.FALSE);
            mAttributes.put(ATTR_ADJACENT, Boolean.FALSE);
            mAttributes.put(ATTR_SYNTAX, Boolean.TRUE);

        }
    }

    /**
     * Base construct used to set the pattern value while defaulting the type to "atleast".
     * @param pValue The value to set.
     */
    public SearchRulePattern(String pValue) {
        // Yields bAny TRUE, bTerm normal and the other four flags FALSE.
        this(pValue, PATTERN_TYPE_ATLEST);
    }

    /**
     * Getter for the attributes.
     * @return The attributes
     */
    public Map getAttributes() {
        // Returns the field itself, so a caller changing this map also changes what equals,
        // hashCode and toString see.
        return mAttributes;
    }

    /**
     * Setter for the value.
     * @param pValue The value.
     */
    public void setValue(String pValue) {
        mValue = pValue;
    }

    /**
     * Getter for the value.
     * @return The value.
     */
    public String getValue() {
        return mValue;
    }
    
    public String toString() {
    	StringBuffer sb = new StringBuffer("SearchRulePattern[ ");
    	
    	Iterator entries = mAttributes.entrySet().iterator();
    	// Pairs are appended with no separator and in HashMap iteration order, giving output such
    	// as "bAny=falsebOnly=false" in no fixed order.
    	while (entries.hasNext()) {
    	  Map.Entry entry = (Map.Entry) entries.next();
    	  sb.append(entry.getKey()).append('=').append(entry.getValue());
    	}
    	
    	sb.append(" ]");
    	
    	return sb.toString();
    }
    
    public boolean equals(Object o) {
        if (o == null || !(o instanceof SearchRulePattern)) return false;
        
        SearchRulePattern p = (SearchRulePattern) o;
        if (mValue == null && p.getValue() != null) return false;
        
        return (mValue == null || mValue.equals(p.getValue())) && mAttributes.equals(p.getAttributes());
    }
    
    public int hashCode() {
        // Equal patterns have equal values and equal maps, so this sum over the same two fields
        // stays consistent with equals.
        return HashUtil.hashCode(mValue) + HashUtil.hashCode(mAttributes);
    }
}
