package atg.repository.search.config;

import atg.search.routing.utils.HashUtil;

/**
 * A condition made of a type, a property, an operator with its operand, and a case flag. All
 * values are strings and any may be null.
 */
public class SearchRuleCondition {

	public static final String CLASS_VERSION = "$Id: //product/DAF/version/11.2/Search/common/src/classes/atg/repository/search/config/SearchRuleCondition.java#3 $$Change: 1174377 $";
    
    private String mConditionType;
    private String mConditionProperty;
    private String mConditionOperator;
    private String mConditionOperand;
    /**
     * Case sensitivity is kept as a string, default "false". equals compares it as text, so
     * "FALSE" and "false" count as different.
     */
    private String mConditionCase = "false";

    /**
     * Base constructor
     * @param pConditionType The condition type to set.
     * @param pConditionProperty The condition property to set.
     * @param pOperator The operator to set.
     * @param pOperand The operand to set.
     */
    public SearchRuleCondition(String pConditionType, String pConditionProperty, String pOperator, String pOperand) {
        mConditionType = pConditionType;
        mConditionProperty = pConditionProperty;
        mConditionOperator = pOperator;
        mConditionOperand = pOperand;
    }

    /**
     * Getter for the condition type.
     * @return The condition type.
     */
    public String getConditionType() {
        return mConditionType;
    }

    /**
     * Setter for the condition type.
     * @param pConditionType The condition type.
     */
    public void setConditionType(String pConditionType) {
        mConditionType = pConditionType;
    }

    /**
     * Getter for the condition property.
     * @return The condition property
     */
    public String getConditionProperty() {
        return mConditionProperty;
    }

    /**
     * Setter for the condition property.
     * @param pConditionProperty The condition property.
     */
    public void setConditionProperty(String pConditionProperty) {
        mConditionProperty = pConditionProperty;
    }

    /**
     * Getter for the operator.
     * @return The operator.
     */
    public String getConditionOperator() {
        return mConditionOperator;
    }

    /**
     * Setter for the operator.
     * @param pOperator The operator.
     */
    public void setConditionOperator(String pOperator) {
        mConditionOperator = pOperator;
    }

    /**
     * Getter for the operand.
     * @return The operand.
     */
    public String getConditionOperand() {
        return mConditionOperand;
    }

    /**
     * Setter for the operand.
     * @param pOperand The operand.
     */
    public void setConditionOperand(String pOperand) {
        mConditionOperand = pOperand;
    }

    /**
     * Getter for the condition case.
     * @return a flag indicating whether the condition is case sensitive (true) or not (false) when matching.
     */
    public String getConditionCase() {
        return mConditionCase;
    }

    /**
     * Setter for the condition case.
     * @param pConditionCase a flag indicating whether the condition is case sensitive (true) or not (false) when matching.
     */
    public void setConditionCase(String pConditionCase) {
        mConditionCase = pConditionCase;
    }
    
    /**
     * Null-safe equality over all five fields: two nulls match, a null and a non-null do not.
     */
    public boolean equals(Object o) {
        if (o == null || !(o instanceof SearchRuleCondition)) return false;
        
        SearchRuleCondition c = (SearchRuleCondition) o;
        boolean result = (mConditionType == null && c.getConditionType() == null) || (mConditionType != null && mConditionType.equals(c.getConditionType())); 
            result &= (mConditionProperty == null && c.getConditionProperty() == null) || (mConditionProperty != null && mConditionProperty.equals(c.getConditionProperty())); 
            
            result &= (mConditionOperand == null && c.getConditionOperand() == null) || (mConditionOperand != null && mConditionOperand.equals(c.getConditionOperand()));
            result &= (mConditionOperator == null && c.getConditionOperator() == null) || (mConditionOperator != null && mConditionOperator.equals(c.getConditionOperator())); 
        result &= (mConditionCase == null && c.getConditionCase() == null) || (mConditionCase != null && mConditionCase.equals(c.getConditionCase()));
        
        return result;
    }
    
    /**
     * Sums the hashes of the same five fields that equals compares, so equal conditions get equal
     * hash codes.
     */
    public int hashCode() {
        return HashUtil.hashCode(mConditionType) + HashUtil.hashCode(mConditionProperty) + HashUtil.hashCode(mConditionOperand) + HashUtil.hashCode(mConditionOperator) + HashUtil.hashCode(mConditionCase);
    }
    
    /**
     * Fields print in the order type, property, operator, case, operand.
     */
    public String toString() {
    	StringBuffer res = new StringBuffer(64);
    	res.append("Condition[type=").append(mConditionType);
    	res.append(",property=").append(mConditionProperty);
    	res.append(",operator=").append(mConditionOperator);
    	res.append(",case=").append(mConditionCase);
    	res.append(",operand=").append(mConditionOperand).append(']');
    	
    	return res.toString();
    }
}
