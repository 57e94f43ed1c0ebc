package atg.repository.search.config;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that turns each expression element into one call on the XMLRuleParser. The whole
 * document is one rule: startRule at document start, endRule at document end. setXMLRuleParser
 * must be called before parsing.
 */
public class SearchRuleHandler extends DefaultHandler {

	public static String CLASS_VERSION = "$Id: //product/DAF/version/11.2/Search/common/src/classes/atg/repository/search/config/SearchRuleHandler.java#3 $$Change: 1174377 $";


	//---------------------------------------------------------------
	// Constants.
	//---------------------------------------------------------------

	/** Element names. **/
	private static final String EXPRESSION_NAME = "expression";

	/** XML attribute names. **/
	private static final String ID_NAME = "id";
	private static final String CHOICE_NAME = "choice";
	private static final String TEXT_NAME = "text";
	private static final String NAME = "name";

	//---------------------------------------------------------------
	// variables
	//---------------------------------------------------------------

	/** For storing cdata. **/
	private final StringBuffer mValue = new StringBuffer(64);

	/** Tag attributes. **/
	private String mId = null;
	private String mName = null;
	private String mChoice = null;
	private String mText = null;

    /** Whether or not to collect character data */
    private boolean mNeedCollectChars;

    /** Reference back to the XML reader we need to be communicating with */
    protected XMLRuleParser mXMLRuleParser;
    
	/**
	 * Retrieves the saved xml parser being used to parse the xml rules.
	 * @return the xml rule parser.
	 */
	public XMLRuleParser getXMLRuleParser() {
		return mXMLRuleParser;
	}
	
	/**
	 * Sets the xml rule parser responsible for parsing the xml rules.
	 * @param pXMLRuleParser the xml rule parser.
	 */
	public void setXMLRuleParser(XMLRuleParser pXMLRuleParser) {
		mXMLRuleParser = pXMLRuleParser;
	}

	//---------------------------------------------------------------
	// SAX ContentHandler methods
	//---------------------------------------------------------------

	/**
	 * Receive notification of the beginning of the document.
	 */
	public void startDocument() throws SAXException {
		getXMLRuleParser().startRule();
	}
	
	/**
	 * Receive notification of the end of the document.
	 */
	public void endDocument() throws SAXException {
		getXMLRuleParser().endRule();
	}

	/**
	 * Receive notification of the beginning of an element.
	 * @param pUri        namespace for this element
	 * @param pLocalName  name without prefix
	 * @param pName       qualified name (prefix:localName)
	 * @param pAttributes attributes for the element
	 */
	public void startElement(String pUri, String pLocalName, String pName, Attributes pAttributes) throws SAXException {
		// Matched on the qualified name, so a prefixed element such as x:expression is not
		// recognized. Other elements are ignored.
		if (EXPRESSION_NAME.equals(pName)) {
            
			// Reset everything.
			mId = null;
			// Clearing the state for each expression keeps the attributes and text of the previous
			// expression out of this one.
			mName = null;
			mChoice = null;
			mText = null;
			mValue.setLength(0);

			if (pAttributes != null) {
				for (int i = 0; i < pAttributes.getLength(); i++) {
					String aName = pAttributes.getLocalName(i);  // Attr name 
					// Without namespace processing the local name is empty, so the qualified name
					// is used instead.
					if ("".equals(aName)) {
						aName = pAttributes.getQName(i);
					}
                    
					// Cache the attribute.
					if (aName.equals(ID_NAME)) {
						mId = pAttributes.getValue(i);
					} else if (aName.equals(NAME)) {
						mName = pAttributes.getValue(i);
					} else if (aName.equals(CHOICE_NAME)) {
						mChoice = pAttributes.getValue(i);
					} else if (aName.equals(TEXT_NAME)) {
						mText = pAttributes.getValue(i);
					}
				}
			}

            mNeedCollectChars = true;
		}
	}
    
	/**
	 * Receive notification of the end of an element.
	 * @param uri       namespace for this element
	 * @param localName name without prefix
	 * @param qName     qualifiedName (prefix:localName)
	 */
	public void endElement(String uri, String localName, String qName) throws SAXException {
        
		if (EXPRESSION_NAME.equals(qName)) {
			// Send the expressions info to the xml rule parser.
            mNeedCollectChars = false;
			// Attributes missing from the element are passed as null; the text is passed as an
			// empty string rather than null.
			getXMLRuleParser().nextExpression(mId, mName, mValue.toString(), mChoice, mText);
		}
	}

	/**
	 * Receive notification of character data inside an element.
	 * @param ch     the characters
	 * @param start  the start position in the character array
	 * @param length the number of characters to use
	 */
	public void characters(char[] ch,int start,int length) throws SAXException {
        
		// Text from the expression start to its end is collected, including text inside nested
		// elements; text outside expressions is dropped. SAX may split text across several calls,
		// which is why it is accumulated.
		if (mNeedCollectChars) {
			mValue.append(ch, start, length);
		}
	}
}
