package atg.repository.search.refinement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This class represents a facet trail string.
 *
 */
public class FacetTrailString {

    public static String CLASS_VERSION =
        "$Id: //product/DAF/version/11.2/Search/common/src/classes/atg/repository/search/refinement/FacetTrailString.java#3 $$Change: 1174377 $";


    /** 
     * private members
     */
    private String mFacetTrailSeparator = ":";
    /**
     * With the default separators, ":" splits a name from its value and one pair from the next.
     * "$" joins values of an And list and "|" joins values of an Or list. For example:
     * "color:red|blue:size:L".
     */
    private String mAndValueSeparator = "$";
    private String mOrValueSeparator = "|";
    private String mFacetTrailString = null;


    public void setFacetTrailSeparator (String pSeparator) {
        mFacetTrailSeparator = pSeparator;
    }
    public String getFacetTrailSeparator () {
        return mFacetTrailSeparator;
    }
    
    public void setAndValueSeparator (String pValueSeparator) {
        mAndValueSeparator = pValueSeparator;
    }
    public String getAndValueSeparator () {
        return mAndValueSeparator;
    }
    public void setOrValueSeparator (String pValueSeparator) {
        mOrValueSeparator = pValueSeparator;
    }
    public String getOrValueSeparator () {
        return mOrValueSeparator;
    }
   
    /**
     * mutators & accessors
     */
    public void setFacetTrail (String pFacetTrailString) {
        mFacetTrailString = pFacetTrailString;
    }
    public String getFacetTrail () {
        return mFacetTrailString;
    }

    /**
     * Appends one name:value pair. The separator is added only when the trail already has content.
     * For example, "a:1" plus "b:2" gives "a:1:b:2", and a null trail gives "b:2".
     */
    public void setAddFacetValue (String pFacetNameValuePairString) throws FacetException {
    	
        // validate the new facet name-value pair string
        if (!isValidFacetNameValuePair(pFacetNameValuePairString)) {
            // Validation runs before anything is appended, so an invalid pair leaves the trail
            // unchanged.
            throw new FacetException("Invalid Facet name-value pair string - " + pFacetNameValuePairString );
        }
        
        StringBuilder sb = new StringBuilder();
        
        // if current facet trail is not empty add the separator
        if (mFacetTrailString != null && mFacetTrailString.length() > 0) {
        	sb.append(mFacetTrailString).append(mFacetTrailSeparator);
        }
        
        sb.append( pFacetNameValuePairString );
        
        mFacetTrailString = sb.toString();
    }

    public String getAddFacetValue () {
        // Always returns null; the added value is folded into the trail and not kept on its own.
        return null; 
    }

    public void setAddFacetValues (String[] pFacetNameValuePairArray) throws FacetException {

        if ( pFacetNameValuePairArray == null || pFacetNameValuePairArray.length == 0) { 
            throw new FacetException("Invalid facet name-value pair string array - " + pFacetNameValuePairArray );
        }
        
        // Each element is appended as soon as it passes validation. An invalid element part way
        // through throws after the earlier ones are already in the trail.
        for (String facetNameValuePairString : pFacetNameValuePairArray ) {
            setAddFacetValue(facetNameValuePairString);
        }
    }

    public String[] getAddFacetValues () {
        return null; 
    }
    
    /**
     * Used for parsing a string array containing the following pattern: 
     *    NAME-OR-ID:VALUE|VALUE
     * @param pFacetValues
     * @return void
     */
    public void setAddFacetOrMultiValues (String[] pFacetValues) throws FacetException {
       setAddFacetMultiValues(pFacetValues,getOrValueSeparator());
    }
    
    public String[] getAddFacetOrMultiValues () throws FacetException {
        return null; 
    }
    
    /**
     * Used for parsing a string array containing the following patterns: 
     *    NAME-OR-ID:VALUE$VALUE
     *    NAME-OR-ID:VALUE
     * @param pFacetValues
     * @return void
     */
    public void setAddFacetAndMultiValues (String[] pFacetValues) throws FacetException {
       setAddFacetMultiValues(pFacetValues, getAndValueSeparator());
    }

    public String[] getAddFacetAndMultiValues () throws FacetException {
        return null; 
    }
    
    /**
     * Groups pairs by name and joins each name's values, in input order, with valueSeparator. For
     * example, ["color:red","size:L","color:blue"] with "|" gives "color:red|blue" and "size:L".
     * The order between different names follows HashMap iteration, so it is not fixed.
     */
    protected void setAddFacetMultiValues (String[] pFacetNameValuePairArray, String valueSeparator) throws FacetException {

        if ( pFacetNameValuePairArray == null || pFacetNameValuePairArray.length == 0) { 
            throw new FacetException("Invalid facet name-value pair string array - " + pFacetNameValuePairArray );
        }

        HashMap<String, List<String>> facetValueMap = new HashMap<String, List<String>>();
        for (String fvPair : pFacetNameValuePairArray) {
            // validate the new facet name-value pair string
            if (!isValidFacetNameValuePair(fvPair)) {
                // Every pair is checked before the trail is touched, so any invalid pair leaves
                // the trail exactly as it was.
                throw new FacetException("Invalid Facet name-value pair string - " + fvPair);
            }
            // The pair was checked above to hold exactly one separator, so part 0 is the name and
            // part 1 is the value.
            String[] fvParts = fvPair.split(getFacetTrailSeparator(), -1);
            List<String> values = facetValueMap.get(fvParts[0]);
            if (values==null) {
                values = new ArrayList<String>();
                facetValueMap.put(fvParts[0], values);
            }
            values.add(fvParts[1]);
        }
        StringBuffer newFVPairs = new StringBuffer();
        // if current facet trail is not empty add the separator
        if (mFacetTrailString != null && mFacetTrailString.length() > 0) {
            newFVPairs.append(mFacetTrailString).append(getFacetTrailSeparator());
        }
        Iterator<Map.Entry<String, List<String>>> fvIter = facetValueMap.entrySet().iterator();
        while (fvIter.hasNext()) {
            Map.Entry<String, List<String>> entry = fvIter.next();
            StringBuffer sb = new StringBuffer();
            sb.append(entry.getKey()).append(getFacetTrailSeparator());
            List<String> values = entry.getValue();
            for (String value: values) {
                sb.append(value).append(valueSeparator);
            }
            // Drops the value separator that follows the last value. Every list holds at least one
            // value, so there is always one to drop.
            newFVPairs.append((sb.substring(0,sb.length()-1)));
            newFVPairs.append(getFacetTrailSeparator());
        }
        // Removes the trail separator appended after the final group. The map is never
        // empty here because the array held at least one valid pair.
        mFacetTrailString = newFVPairs.substring(0, newFVPairs.length()-getFacetTrailSeparator().length());

    }

    protected boolean isValidFacetNameValuePair( String pFacetNameValuePairString ) {

        if (pFacetNameValuePairString==null) {
            return false;
        }
        // split the facet name value pair into name and value 
        String[] parts = pFacetNameValuePairString.split(mFacetTrailSeparator, -1);

        // verify that pFacetNameValuePairString conforms to name:value string structure
        if ( parts.length != 2 ) {
            return false;
        }

        return true;
    }


    /**
     * <pre>
     * toString() implementation. Current implementation format is subject to change.
     * </pre>
     * @return a string describing this facet trail.
     */
    public String toString()
    {
        final String TAB = "    ";

        String retValue = "";
        retValue = "FacetTrailString ( "
            + super.toString() + TAB
            + "mFacetTrailString = " + this.mFacetTrailString + TAB
            + " )";

        return retValue;
    }
}
