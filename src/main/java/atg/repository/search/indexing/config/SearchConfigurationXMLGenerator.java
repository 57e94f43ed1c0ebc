/*
 * Builds a rank configuration XML document from search configuration repository items and
 * serializes it to a stream or writer. generateSearchConfigDoc gathers rules from the rule parser,
 * plus synsets and ranking properties, from a current and a base configuration item. When the two
 * items have different repository ids, it merges them through the merger, then passes the results
 * to createSearchConfigDocument, which adds rules, terms and ranking sections under a rankConfig
 * root. Nested helpers turn conditions, patterns, terms and value ranks into elements, converting
 * dates to seconds since epoch and ranks to scores. A lazily created DocumentBuilder and
 * Transformer are cached in fields and reused across calls, and the dump flag can write each
 * finished document to a file.
 */
package atg.repository.search.indexing.config;

import atg.common.text.FastStyleDateFormatters;
import atg.core.i18n.LocaleUtils;
import atg.core.text.DateFormatter;
import atg.nucleus.TimedOperationService;
import atg.repository.RepositoryItem;
import atg.repository.search.config.SearchConfigurationMerger;
import atg.repository.search.config.SearchConfigurationRuleParser;
import atg.repository.search.config.SearchRule;
import atg.repository.search.config.SearchRuleCondition;
import atg.repository.search.config.SearchRulePattern;
import atg.repository.search.config.admin.SearchConfigurationPropertyManager;
import atg.repository.search.config.translator.Operand;
import atg.repository.search.config.translator.Operator;

import java.io.FileWriter;
import java.io.OutputStream;
import java.io.StringWriter;
import java.io.Writer;
import java.text.ParseException;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.TimeZone;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.ErrorListener;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 *This class is used to generate the rank configuration XML
 * from search configuration repository items.
 *
 **/
public class SearchConfigurationXMLGenerator extends
        TimedOperationService {

    // -----------------------------------
    // Class version string
    public static String CLASS_VERSION = "$Id: //product/DAF/version/11.2/Search/common/src/classes/atg/repository/search/indexing/config/SearchConfigurationXMLGenerator.java#3 $$Change: 1174377 $";

    // -------------------------------------
    // property: applicationName
    private String mApplicationName = "Not-Set";

    /**
     *
     * This method gets the application name for the generated XML file
     *
     * @return String - The application name
     **/
    public String getApplicationName() {
        // The value ends up in the application attribute of every rule's source element; until it
        // is set, that attribute reads Not-Set.
        return mApplicationName;
    }

    /**
     *
     * This method sets the application name for the generated XML file
     *
     * @beaninfo description: The application name for the generated XML file
     *
     * @param pApplicationName - The application name
     **/
    public void setApplicationName(String pApplicationName) {
        mApplicationName = pApplicationName;
    }

    // -------------------------------------
    // property: defaultLanguage
    private String mDefaultLanguage = null;

    /**
     *
     * This method gets the default language for configs that don't have a locale
     *
     * @return String - defaultLanguage
     **/
    public String getDefaultLanguage() {
        // Read by getLanguageFromLocale when the locale yields no language; an empty string here
        // counts as no language, so the rankConfig root then gets no language attribute.
        return mDefaultLanguage;
    }

    /**
     *
     * This method sets the default language for configs that don't have a locale
     *
     * @beaninfo description: The default language for configs that don't have
     *                        a locale
     * @param pDefaultLanguage - defaultLanguage
     **/
    public void setDefaultLanguage(String pDefaultLanguage) {
        mDefaultLanguage = pDefaultLanguage;
    }

    // -------------------------------------
    // property: searchConfigurationPropertyManager
    private SearchConfigurationPropertyManager
    mSearchConfigurationPropertyManager;

    /**
     *
     * This method gets the search configuration property manager
     *
     * @return SearchConfigurationPropertyManager - manager
     **/
    public SearchConfigurationPropertyManager
    getSearchConfigurationPropertyManager() {
        // Every repository property name read from configuration, ranking property and synset
        // items comes from this manager, so it has to be set before any document is generated.
        return mSearchConfigurationPropertyManager;
    }

    /**
     *
     * This method sets the search configuration property manager
     *
     * @beaninfo description: The search configuration property manager
     *
     * @param pSearchConfigurationPropertyManager - manager
     **/
    public void setSearchConfigurationPropertyManager
    (SearchConfigurationPropertyManager pSearchConfigurationPropertyManager) {
        mSearchConfigurationPropertyManager =
            pSearchConfigurationPropertyManager;
    }

    // -------------------------------------
    // property: parser
    private SearchConfigurationRuleParser mParser;

    /**
     *
     * This method gets the search configuration rule parser
     *
     * @return SearchConfigurationRuleParser - parser
     **/
    public SearchConfigurationRuleParser getParser() {
        // generateSearchConfigDoc calls parseRules on this parser for the base item and, when
        // merging, for the current item as well, so it must be set before generation.
        return mParser;
    }

    /**
     *
     * This method sets the search configuration rule parser
     *
     * @beaninfo description: The search configuration rule parser
     *
     * @param pParser - parser
     **/
    public void setParser(SearchConfigurationRuleParser pParser) {
        mParser = pParser;
    }

    // -------------------------------------
    // property: merger
    private SearchConfigurationMerger mMerger;

    /**
     *
     * This method gets the search configuration rule merger
     *
     * @return SearchConfigurationMerger - merger
     **/
    public SearchConfigurationMerger getMerger() {
        // Used only when the current and base configurations have different repository ids, to
        // merge their rules and synsets.
        return mMerger;
    }

    /**
     *
     * This method sets the search configuration rule merger
     *
     * @beaninfo description:  The search configuration rule merger
     *
     * @param pMerger - merger
     **/
    public void setMerger(SearchConfigurationMerger pMerger) {
        mMerger = pMerger;
    }

    // -------------------------------------
    // property: dumpFiles
    private boolean mDumpFiles = false;

    /**
     *
     * This method gets the a flag to dump generated xml files to disk
     *
     * @return boolean - dumpFiles
     **/
    public boolean isDumpFiles() {
        // When true, createSearchConfigDocument passes each finished document to dump, which also
        // needs dumpPath to be set or it writes nothing.
        return mDumpFiles;
    }

    /**
     *
     * This method sets the a flag to dump generated xml files to disk
     *
     * @beaninfo description:  Flag for writting generated xml to disk
     *
     * @param pDumpFiles - dumpFiles
     **/
    public void setDumpFiles(boolean pDumpFiles) {
        mDumpFiles = pDumpFiles;
    }

    // -------------------------------------
    // property: dumpPath
    private String mDumpPath;

    /**
     *
     * This method gets the the path to write generated xml files to
     *
     * @return String - dumpPath
     **/
    public String getDumpPath() {
        return mDumpPath;
    }

    /**
     *
     * This method sets the the path to write generated xml files to
     *
     * @beaninfo description:  The path to write generated xml files to
     *
     * @param pDumpPath - dumpPath
     **/
    public void setDumpPath(String pDumpPath) {
        // Used as a plain string prefix: dump appends rankConfig_, the current millisecond time
        // and .xml with no separator, so a directory path needs its trailing separator.
        mDumpPath = pDumpPath;
    }

    // -------------------------------------
    // property: dateFormat
    private String mDateFormat = "MM/dd/yyyy";
    /**
     * Built from the initial format when the component is constructed, so date parsing works
     * before any setter runs; setDateFormat replaces it whenever a new non-null format arrives.
     */
    private DateFormatter mDateFormatter =
            FastStyleDateFormatters.getInstance().fromFormatString(mDateFormat);

    /**
     * This method gets the date format used to convert date ranking
     * property values to seconds since epoch.
     * @return String - The date format string.
     */
    public String getDateFormat() {
        return mDateFormat;
    }

    /**
     * This method sets the date format used to convert date ranking
     * property values to seconds since epoch.
     * @beaninfo description: The date format for date ranking property values.
     * @param pDateFormat - The date format string.
     */
    public void setDateFormat(String pDateFormat) {
        // A null format is stored but leaves the previous formatter in place, so parsing keeps
        // using the last non-null pattern while getDateFormat reports null.
        mDateFormat = pDateFormat;
        if (pDateFormat != null) {
            // The replacement formatter is built for Locale.US, unlike the initial one, which is
            // built from the format string alone.
            mDateFormatter =
                    FastStyleDateFormatters.getInstance()
                            .fromFormatString(pDateFormat, Locale.US, null);
        }
    }

    /**
     * Passed to every parseDate call in convertDate; a null value is passed through as is.
     */
    private TimeZone mTimeZone = null;

    /**
     * @return TimeZone timeZone
     * Returns the time zone used in parsing dates.
     */
    public TimeZone getTimeZone() {
        return mTimeZone;
    }

    /**
     * @beaninfo description: The time zone of the date pattern.
     *
     * @param pTimeZone - timeZone used for parsing dates.
     */
    public void setTimeZone(TimeZone pTimeZone) {
        mTimeZone = pTimeZone;
    }

    // -------------------------------------
    // property: overrideRankingMethod
    private String mOverrideRankingMethod = null;

    /**
     *
     *  This method sets the overrideRankingMethod property.  If this
     * property is set, it overrides any other ranking method,
     * either default or the one associated with the base rank config.
     *
     *
     * @param pOverrideRankingMethod - overrideRankingMethod
     *
     * @see SearchConfigurationPropertyManager#getSearchConfigRankingMethodNamePropertyName()
     **/
    public void setOverrideRankingMethod(String pOverrideRankingMethod) {
        // Checked first in createRankingElement, ahead of the configuration's own ranking method
        // name and the default method.
        mOverrideRankingMethod = pOverrideRankingMethod;
    }

    /**
     *
     * This method gets the overrideRankingMethod property.  If this
     * property is set, it overrides any other ranking method,
     * either default or the one associated with the base rank config.
     *
     *
     * @return String - overrideRankingMethod
     **/
    public String getOverrideRankingMethod() {
        return mOverrideRankingMethod;
    }

    // -------------------------------------
    // property: defaultRankingMethod
    private String mDefaultRankingMethod = "compute";

    /**
     *
     * This method sets the defaultRankingMethod property.  This
     * is the ranking method that will be used if no other ranking method
     * is specified.
     *
     *  If this
     * property is not set, the default is "compute".
     *
     *
     * @param pDefaultRankingMethod - defaultRankingMethod
     *
     * @see #getOverrideRankingMethod
     * @see SearchConfigurationPropertyManager#getSearchConfigRankingMethodNamePropertyName()
     **/
    public void setDefaultRankingMethod(String pDefaultRankingMethod) {
        // Used by createRankingElement only when neither the override nor the configuration
        // supplies a method name; if this is set to null, the ranking element gets no method
        // attribute.
        mDefaultRankingMethod = pDefaultRankingMethod;
    }

    /**
     *
     * This method gets the defaultRankingMethod property.  This
     * is the ranking method that will be used if no other ranking method
     * is specified.
     *
     *  If this
     * property is not set, the default is "compute".
     *
     *
     * @return String - defaultRankingMethod
     **/
    public String getDefaultRankingMethod() {
        return mDefaultRankingMethod;
    }

    /**
     * Both are created lazily by their getters and then reused for every document this component
     * builds or serializes, until a setter replaces them.
     */
    private Transformer mTransformer;
    private DocumentBuilder mDocumentBuilder;

    /**
     *
     * This method creates a new Transformer or returns a cached one.
     * A single instance is kept cached for use.
     *
     *
     * @return Transformer - transformer
     **/
    public Transformer getTransformer() {
        // On first use a factory is created, and the listener is attached to both the factory and
        // the new transformer, so problems reported through either one go to this component's log.
        if (mTransformer == null) {
            ErrorListener listener = new ErrorListener() {
                public static final String CLASS_VERSION =
                        "$Id: //product/DAF/version/11.2/Search/common/src/classes/atg/repository/search/indexing/config/SearchConfigurationXMLGenerator.java#3 $$Change: 1174377 $";

                // Neither error nor fatalError rethrows; each only logs, so the exception never
                // leaves the listener.
                public void error(TransformerException pTransformerException) {
                    if (isLoggingError()) {
                        logError(pTransformerException);
                    }
                }

                public void fatalError(TransformerException pTransformerException) {
                    if (isLoggingError()) {
                        logError(pTransformerException);
                    }
                }

                // Warnings are logged at warning level and only when that level is enabled,
                // separately from errors.
                public void warning(TransformerException pTransformerException) {
                    if (isLoggingWarning()) {
                        logWarning(pTransformerException);
                    }
                }
            };
            TransformerFactory factory = TransformerFactory.newInstance();
            factory.setErrorListener(listener);
            try {
                mTransformer = factory.newTransformer();
                mTransformer.setErrorListener(listener);
            } catch (TransformerConfigurationException tce) {
                // On a configuration failure the field stays null, so this call returns null and
                // the next call tries to create the transformer again.
                if (isLoggingError()) {
                    logError(tce);
                }
            }
        }
        return mTransformer;
    } // end of getTransformer()


    /**
     *
     * This method sets the cached transformer.
     *
     *
     * @param pTransformer - transformer to use
     **/
    public void setTransformer(Transformer pTransformer) {
        mTransformer = pTransformer;
    } // end of setTransformer()


    /**
     *
     * This method sets the cached document builder.
     *
     *
     * @param pDocumentBuilder - documentBuilder to use
     **/
    public void setDocumentBuilder(DocumentBuilder pDocumentBuilder) {
        mDocumentBuilder = pDocumentBuilder;
    }


    /**
     *
     * This method returns a DocumentBuilder that can be used
     * to generate a DOM document.
     *
     *
     * @return DocumentBuilder - documentBuilder
     **/
    public DocumentBuilder getDocumentBuilder() {
        // Built on first use and cached; if creation fails, the error is logged, null is returned,
        // and later calls retry.
        if (mDocumentBuilder == null) {
            DocumentBuilderFactory dbf =
                    DocumentBuilderFactory.newInstance();
            // Namespace awareness is turned on for the builder, although the elements created in
            // this class use plain, unprefixed names.
            dbf.setNamespaceAware(true);
            try {
                mDocumentBuilder = dbf.newDocumentBuilder();
            } catch (ParserConfigurationException pce) {
                if (isLoggingError()) {
                    logError(pce);
                }

            }
        }
        return mDocumentBuilder;
    }


    /**
     *
     * This method creates a Document
     *
     *
     * @return Document - document add to
     **/
    protected Document createDocument() {
        // Each call makes a fresh, empty document from the shared builder, so documents never
        // share nodes.
        return getDocumentBuilder().newDocument();
    } // end of createDocument()


    /**
     *
     * This method creates a element with a text node child
     *
     *
     * @param pText - text to place in child node
     * @param pTagName - name of the element
     * @param pParent - parent to add to
     * @param pDocument - document to add to
     **/
    protected void addTextElement(String pText,
                                  String pTagName,
                                  Element pParent,
                                  Document pDocument) {
        // Null text adds nothing, not even an empty element, so optional values can be passed in
        // without a check.
        if (pText == null) {
            return;
        }
        Element element = pDocument.createElement(pTagName);
        pParent.appendChild(element);
        element.appendChild(pDocument.createTextNode(pText));
    }


    /**
     * Adds a pattern child to the rule element, copying each entry of the pattern's attribute map
     * as an XML attribute and using the pattern value as its text.
     */
    protected void createPatternElement(SearchRulePattern pPattern,
                                        Element pRule,
                                        Document pDocument) {
        Element pattern = pDocument.createElement("pattern");
        pRule.appendChild(pattern);
        Map attribs = pPattern.getAttributes();
        Iterator it = attribs.keySet().iterator();
        String name, value;
        while (it.hasNext()) {
            // Keys and values are turned into strings, so a null map value becomes the text null
            // in the attribute.
            name = it.next().toString();
            value = String.valueOf(attribs.get(name));
            pattern.setAttribute(name,
                                 value);
        }
        pattern.appendChild(pDocument.createTextNode(pPattern.getValue()));
    } // end of createPatternElement()


    /**
     * This method creates the expression elements for a rule's
     * condition stack, recursing into the operands of each operator.
     *
     * @param pCondition - stack for creating elements
     * @param pParent - parent to add to
     * @param pDocument - document to create in
     **/
    protected void createConditionElement(Stack pCondition,
                                          Element pParent,
                                          Document pDocument) {
        // The stack holds the condition in prefix order. Popping an operator is followed by
        // exactly getOperands() sub-expressions, each built by a recursive call under that
        // operator's element. For example, a two-operand operator on top with two operands below
        // yields one operator element holding two prop children. Popping consumes the stack it is
        // given.
        Object o = pCondition.pop();
        if (o instanceof Operator) {
            Operator op = (Operator) o;
            // The element's tag is the operator's toString value, so that text must be a legal XML
            // element name.
            Element eOperator = pDocument.createElement(o.toString());
            pParent.appendChild(eOperator);
            for (int i = 0; i < op.getOperands(); i++) {
                createConditionElement(pCondition,
                                       eOperator,
                                       pDocument);
            }
        } else if (o instanceof Operand) {
            // An operand becomes a prop element whose type, name, op and case attributes come from
            // the condition and whose text is the condition's operand value.
            SearchRuleCondition condition = ((Operand) o).getValue();
            Element prop = pDocument.createElement("prop");
            String type = condition.getConditionType();
            prop.setAttribute("type",
                              condition.getConditionType());
            prop.setAttribute("name",
                              condition.getConditionProperty());
            prop.setAttribute("op",
                              condition.getConditionOperator());
            prop.setAttribute("case",
                              condition.getConditionCase());
            pParent.appendChild(prop);
            String text = condition.getConditionOperand();
            // Date operands hold milliseconds and are written as seconds; for example, 86400000
            // becomes 86400. Operands starting with = skip the conversion and are written as they
            // are.
            if ("date".equalsIgnoreCase(type) && !text.startsWith("=")) {
                try {
                    long time = Long.parseLong(text);
                    text = String.valueOf(time / 1000);
                } catch (NumberFormatException nfe) {
                    // A date operand that is not a whole number is logged and written unchanged.
                    if (isLoggingError()) {
                        logError("Number format exception for date: [" + text + "], condition=[" + condition + "]");
                    }
                }
            }
            prop.appendChild(pDocument.createTextNode(text));
        }
    } // end of createConditionElement()


    /**
     *
     * This method creates the rule element with its source, patterns
     * and either a condition expression or the rule text.
     *
     *
     * @param pRule - rule to add to xml
     * @param pRules - rules parent element
     * @param pDocument - document to create in
     **/
    protected void createRuleElement(SearchRule pRule,
                                     Element pRules,
                                     Document pDocument) {

        // A null rule is logged and skipped, so the rules element simply lacks it.
        if (pRule == null) {
            if (isLoggingError()) {
                logError("SearchRule is null, can't create");
            }
            return;
        }
        if (isLoggingDebug()) {
            logDebug("Creating rule element.");
        }

        Element rule = pDocument.createElement("rule");
        pRules.appendChild(rule);

        String name = pRule.getId();
        // The name attribute is set only for a non-null id.
        if (name != null) {
            rule.setAttribute("name", name);
        }
        if (isLoggingDebug()) {
            logDebug("name: " + name);
        }

        // add source
        Element source = pDocument.createElement("source");
        // The source element records the rule's id, this component's application name, and the
        // rule's query and action XML joined into one text node, which the serializer escapes as
        // text.
        rule.appendChild(source);
        source.setAttribute("id", pRule.getId());
        source.setAttribute("application", getApplicationName());
        source.appendChild(pDocument.createTextNode(pRule.getQueryXML() + pRule.getActionXML()));

        // Each pattern becomes its own pattern child, in list order, placed before the type
        // element.
        List patterns = pRule.getPatterns();
        if (patterns != null) {
            for (int i = 0; i < patterns.size(); i++) {

                SearchRulePattern pattern = (SearchRulePattern) patterns.get(i);
                createPatternElement(pattern,
                                     rule,
                                     pDocument);

            }
        }
        if (isLoggingDebug()) {
            logDebug("pRule.getType(): " + pRule.getType());
        }
        // The rule type string becomes the tag name of the element holding the rule body, and its
        // positive attribute records whether the rule is positive.
        Element ruleType = pDocument.createElement(pRule.getType());
        rule.appendChild(ruleType);
        ruleType.setAttribute("positive",
                              String.valueOf(pRule.isPositive()));

        // rule has a condition stack
        if (pRule.getConditionStack() != null && !pRule.getConditionStack().empty()) {

            // A non-empty condition stack wins over the rule text; the text is used only when
            // there is no stack or the stack is empty.
            Element expression = pDocument.createElement("expression");
            ruleType.appendChild(expression);
            createConditionElement(pRule.getConditionStack(),
                                   expression,
                                   pDocument);
        }
        // else rule has text
        else if (pRule.getText() != null) {
            ruleType.appendChild(pDocument.createTextNode(pRule.getText()));
        } // end of if()
        else {
            // With neither a condition nor text, the error is logged, but the rule element, its
            // source, its patterns and its empty type element stay in the document.
            if (isLoggingError()) {
                logError("Both text and condition are null, rule ID: " + pRule.getId());
            }
            return;
        }

    } // end of createRuleElement()


    /**
     * Turns one synset item into a synset element holding the base term first, followed by each
     * synonym, all as term children.
     */
    protected void createSynsetElement(RepositoryItem pSynset,
                                       Element pTerms,
                                       Document pDocument) {
        Set synonyms = (Set) pSynset.getPropertyValue
                               (getSearchConfigurationPropertyManager().
                                       getSynsetTermsPropertyName());
        // A synset with a null or empty synonym set is skipped entirely, base term included, so no
        // empty synset element appears.
        if (synonyms == null || synonyms.isEmpty()) {
            return;
        }

        String baseTerm = (String) pSynset.getPropertyValue
                                   (getSearchConfigurationPropertyManager().
                                           getSynsetBaseTermPropertyName());
        if (isLoggingDebug()) {
            logDebug("Creating synset, baseTerm: " + baseTerm);
        }
        Boolean bReciprocal = (Boolean) pSynset.getPropertyValue
                                        (getSearchConfigurationPropertyManager().
                                                getSynsetIsReciprocalPropertyName());
        // A missing reciprocal flag counts as true; the resulting string is set on every term of
        // this synset.
        String reciprocal = String.valueOf(bReciprocal == null || bReciprocal.booleanValue());

        Element eSynset = pDocument.createElement("synset");
        pTerms.appendChild(eSynset);

        if (baseTerm != null) {
            eSynset.setAttribute("name", baseTerm);
        }

        // create the base term
        createTermElement(reciprocal,
                          baseTerm,
                          eSynset,
                          pDocument);

        // Synonyms are written after the base term, in the set's iteration order.
        Iterator it = synonyms.iterator();
        String term;
        while (it.hasNext()) {
            term = (String) it.next();
            createTermElement(reciprocal,
                              term,
                              eSynset,
                              pDocument);
        }

    } // end of createSynsetElement()


    /**
     * A term gets the reciprocal attribute only when a value is given; createSynsetElement always
     * passes one.
     */
    protected void createTermElement(String pReciprocal,
                                     String pTerm,
                                     Element pSynset,
                                     Document pDocument) {
        Element et = pDocument.createElement("term");
        pSynset.appendChild(et);
        if (pReciprocal != null) {
            et.setAttribute("reciprocal", pReciprocal);
        }
        et.appendChild(pDocument.createTextNode(pTerm));
    }

    /**
     * Converts a date, or a range of two dates separated by a hyphen,
     * to seconds since epoch. The end of a range covers its whole day.
     */
    private String convertDate(String pSrc,
                               boolean bRange) throws
                                               ParseException {
        if (bRange) {
            // A range is two dates joined by a hyphen, and splitting must give exactly two parts,
            // so for range values the date format itself cannot contain a hyphen.
            String[] s = pSrc.split("-");
            if (s.length != 2) {
                throw new ParseException("Illegal date range: " + pSrc, 0);
            }
            Date d1 = mDateFormatter.parseDate(s[0], null, mTimeZone);
            Date d2 = mDateFormatter.parseDate(s[1], null, mTimeZone);
            // The start is written as its parsed instant in seconds, and the end gets one day less
            // one second added so the range covers the whole end day; for example, a start at 0 s
            // and an end parsed to 86400 s give 0-172799.
            return new StringBuffer().append(d1.getTime() / 1000).
                    append("-").
                    append((d2.getTime() / 1000) + (24 * 60 * 60) - 1).toString();
        } else {
            // A single date becomes its parsed instant in seconds; a ParseException from the
            // formatter goes to the caller.
            Date d = mDateFormatter.parseDate(pSrc, null, mTimeZone);
            return String.valueOf(d.getTime() / 1000);
        }
    }


    /**
     * Adds one mapping for a ranked value: the value attribute holds the score, rank holds the
     * rank, and the text holds the key converted for the property type.
     */
    private void createMappingElement(String pKey,
                                      int pRank,
                                      int pScore,
                                      Element pProperty,
                                      Document pDocument,
                                      String pType,
                                      boolean pIsRange) throws ParseException {
        Element eMapping = pDocument.createElement("mapping");
        pProperty.appendChild(eMapping);
        eMapping.setAttribute("value", String.valueOf(pScore));
        eMapping.setAttribute("rank", String.valueOf(pRank));
        boolean bDate = "date".equalsIgnoreCase(pType);
        boolean bBool = "boolean".equalsIgnoreCase(pType);
        String key = pKey;
        if (bDate) {
            // Date keys become seconds or second ranges; a parse failure propagates to
            // createPropertyElement, which then drops the whole property.
            key = convertDate(pKey, pIsRange);
        } // end of if()
        else if (bBool) {
            // Boolean keys become 1 for true and 0 for false or null, ignoring case; any other
            // text is kept as it is.
            if (pKey != null && pKey.equalsIgnoreCase("true")) {
                key = "1";
            } else if (pKey == null || pKey.equalsIgnoreCase("false")) {
                key = "0";
            }
        }
        eMapping.appendChild(pDocument.createTextNode(key));
    } // end of createMappingElement()


    /**
     * Converts a rank into a score; the lowest rank gets the highest score.
     **/
    private int getScore(int pMaxRank,
                         int pRank) {
        // Rank 1 is best: with a maximum rank of 3, rank 1 scores 3000, rank 2 scores 2000 and
        // rank 3 scores 1000, so each rank step is worth 1000.
        return (pMaxRank - pRank + 1) * 1000;
    } // end of getScore()


    /**
     * Builds one property element of the ranking section from a ranking property item and its
     * linked available ranking property, scaling the weight by the multiplier and turning the
     * default rank and value ranks into scores.
     */
    private void createPropertyElement(RepositoryItem pProperty,
                                       float pMultiplier,
                                       Element pRanking,
                                       Document pDocument) {
        if (isLoggingDebug()) {
            logDebug("createPropertyElement called.");
            logDebug("pProperty: " + pProperty);
            logDebug("pMultiplier: " + pMultiplier);
            logDebug("pRanking: " + pRanking);
            logDebug("pDocument: " + pDocument);
        }
        // Type, name and value type come from the linked available ranking property; weight,
        // default rank and the value-to-rank map come from the ranking property itself.
        RepositoryItem avProperty = (RepositoryItem)
                                            pProperty.getPropertyValue(getSearchConfigurationPropertyManager().
                                                                               getRankingPropertyAvailableRankingPropertyPropertyName());
        String type = (String) avProperty.getPropertyValue(getSearchConfigurationPropertyManager().
                                                                   getAvailableRankingPropertyDataTypePropertyName());
        String name = (String) avProperty.getPropertyValue(getSearchConfigurationPropertyManager().
                                                                   getAvailableRankingPropertyPropertyNamePropertyName());
        Float oWeight = (Float) pProperty.getPropertyValue(getSearchConfigurationPropertyManager().
                                                                   getRankingPropertyWeightingPropertyName());
        String value = (String) avProperty.getPropertyValue(getSearchConfigurationPropertyManager().
                                                                    getAvailableRankingPropertyValueTypePropertyName());
        Object def = pProperty.getPropertyValue(getSearchConfigurationPropertyManager().
                                                                 getRankingPropertyDefaultRankPropertyName());
        Map valueScores = (Map) pProperty.getPropertyValue(getSearchConfigurationPropertyManager().
                                                                   getRankingPropertyValueRanksPropertyName());

        Element property = pDocument.createElement("property");
        if (type != null) {
            property.setAttribute("type", type);
        }
        if (name != null) {
            property.setAttribute("name", name);
        }
        if (oWeight != null) {
            // The written weight is the stored weight times the multiplier; for example, 30 times
            // 2.0 gives 60.0.
            float weight = oWeight * pMultiplier;
            property.setAttribute("weight", ("" + weight));
        }
        if (value != null) {
            property.setAttribute("value", value);
        }

        // A value type of range, ignoring case, makes each date key a start-end pair for
        // convertDate.
        boolean bRange = "range".equalsIgnoreCase(value);
        // Cleared by any rank or date failure, which keeps the property out of the ranking element
        // even though the rest of it is still built.
        boolean bAppendProperty = true;

        int nDef, maxRank;
        try {
            // The default rank and every value rank must parse as integers, and a
            // NumberFormatException from either skips the property. For example, value ranks a=1
            // and b=2 with default 3 give maxrank 3, default 1000 and max 3000, plus mappings
            // scoring 3000 and 2000.
            nDef = Integer.parseInt(def.toString());
            maxRank = getMaxRank(valueScores,
                                 nDef);

            // A default rank of zero or less is written as score 0 instead of going through
            // getScore.
            if (nDef > 0) {
                property.setAttribute("default", String.valueOf(getScore(maxRank,
                                                                         nDef)));
            } else {
                property.setAttribute("default", "0");
            }
            property.setAttribute("maxrank", String.valueOf(maxRank));
            // max equals the score of rank 1, the highest any mapping can reach; when no rank is
            // positive it falls back to 100.
            if (maxRank > 0) {
                property.setAttribute("max", String.valueOf((maxRank * 1000)));
            } else {
                property.setAttribute("max", "100");
            }
            if (valueScores != null && !valueScores.isEmpty()) {
                Iterator scores = valueScores.entrySet().iterator();
                while (scores.hasNext()) {
                    Map.Entry entry = (Map.Entry) scores.next();
                    String key = entry.getKey().toString();
                    String text = entry.getValue().toString();
                    try {
                        // getMaxRank has already parsed every rank, so this parse does not fail
                        // here. A ParseException from a date key only marks the property as
                        // dropped, and the loop goes on with the next entry.
                        int rank = Integer.parseInt(text);
                        createMappingElement(key,
                                             rank,
                                             getScore(maxRank,
                                                      rank),
                                             property,
                                             pDocument,
                                             type,
                                             bRange);
                    } catch (ParseException e) {
                        if (isLoggingError()) {
                            logError("Date parse exception, property [" +
                                                     name +
                                                     "]");
                        }
                        bAppendProperty = false;
                    }
                } // end of while ()
            } // end of if()
        } catch (NumberFormatException nfe) {
            if (isLoggingError()) {
                logError("Number format exception, property [" +
                                         name +
                                         "], skipping property");
            }
            bAppendProperty = false;
        }
        // The debug output lists every attribute set on the element, whether or not the element is
        // appended.
        if (isLoggingDebug()) {
            logDebug("Adding ranking property:");
            NamedNodeMap atts = property.getAttributes();
            Node att = null;
            for (int i = 0; i < atts.getLength(); i++) {
                att = atts.item(i);
                logDebug(att.getNodeName() + " = " + att.getNodeValue());
            }
        }
        if (bAppendProperty) {
            pRanking.appendChild(property);
        }
    }


    /**
     * Returns the highest rank among the value ranks and the default rank.
     **/
    private int getMaxRank(Map pValueScores,
                           int pDef) throws
                                     NumberFormatException {
        // With no value ranks, the default rank alone is the maximum, even when it is zero or
        // negative.
        if (pValueScores == null) {
            return pDef;
        } // end of if ()
        // Starting at 0 keeps the result at 0 or above whenever a map is given; for example, ranks
        // 1 and 4 with default 2 give 4, and an empty map with default -1 gives 0.
        int maxRank = 0;
        Iterator scores = pValueScores.entrySet().iterator();
        while (scores.hasNext()) {
            Map.Entry entry = (Map.Entry) scores.next();
            String text = entry.getValue().toString();
            int rank = Integer.parseInt(text);
            if (rank > maxRank) {
                maxRank = rank;
            }

        } // end of while ()
        if (pDef > maxRank) {
            maxRank = pDef;
        } // end of if ()
        return maxRank;

    } // end of getMaxRank()


    /**
     * Adds the ranking section. It picks the ranking method, emits variable ranking properties at
     * their own weights, then spreads what is left of a total weight of 100 across the fixed ones.
     * Nothing is added when the collection is null.
     */
    private void createRankingElement(Collection pRankingProperties,
                                      String pRankingMethodName,
                                      Document pDocument,
                                      Element pSearchConfig) {
        if (pRankingProperties != null) {
            Element ranking = pDocument.createElement("ranking");
            pSearchConfig.appendChild(ranking);

            // set ranking method

            String rankingMethod = null;
            String overrideRankingMethod = getOverrideRankingMethod();

            // The override property comes first, then the configuration's method name, then the
            // default ranking method.
            if (overrideRankingMethod != null) {
                if (isLoggingDebug()) {
                    logDebug("OverrideRankingMethod: " + overrideRankingMethod);
                }
                rankingMethod = overrideRankingMethod;
            } // end of if ()
            else if (pRankingMethodName != null) {
                rankingMethod = pRankingMethodName;
            } // end of if ()
            else {
                rankingMethod = getDefaultRankingMethod();
            } // end of else

            if (isLoggingDebug()) {
                logDebug("rankingMethod: " + rankingMethod);
            }

            if (rankingMethod != null) {
                ranking.setAttribute("method", rankingMethod);
            }


            // propertyWeighting starts at the full 100 and loses each variable weight;
            // totalRPWeighting sums the fixed weights that the remainder will be spread over.
            float weighting = 0.0f;
            float propertyWeighting = 100.0f;
            float totalRPWeighting = 0.0f;
            String valueType = null;
            SearchConfigurationPropertyManager manager =
                    getSearchConfigurationPropertyManager();

            boolean isVariable = false;
            RepositoryItem property;
            Iterator it = pRankingProperties.iterator();


            // add variable ranking properties and calculate the weight
            // remaining for the fixed ranking properties.
            while (it.hasNext()) {
                // Any value type other than variable, ignoring case, counts as fixed.
                property = (RepositoryItem) it.next();
                RepositoryItem arProperty = (RepositoryItem) property.
                                                                     getPropertyValue(manager.
                                                                                              getRankingPropertyAvailableRankingPropertyPropertyName());
                valueType = (String) arProperty.getPropertyValue(manager.getAvailableRankingPropertyValueTypePropertyName());
                isVariable = "variable".equalsIgnoreCase(valueType);
                weighting = ((Float) property.getPropertyValue(manager.getRankingPropertyWeightingPropertyName())).floatValue();
                if (isLoggingDebug()) {
                    logDebug("Processing property: " + property);
                    logDebug("valueType: " + valueType);
                    logDebug("isVariable: " + isVariable);
                    logDebug("weighting: " + weighting);
                }

                // Variable properties are appended in this first pass with multiplier 1.0, so they
                // come before every fixed property in the output.
                if (isVariable) {
                    propertyWeighting -= weighting;
                    createPropertyElement(property,
                                          1.0F,
                                          ranking,
                                          pDocument);
                } else {
                    totalRPWeighting += weighting;
                }
            }

            if (isLoggingDebug()) {
                logDebug("propertyWeighting: " + propertyWeighting);
                logDebug("totalRPWeighting: " + totalRPWeighting);
            }

            // Fixed properties are emitted only while some weight remains; if the variable weights
            // use up 100 or more, every fixed property is left out.
            if (propertyWeighting > 0.0F) {
                // caclutate multiplier for adjusting weights
                float multiplier = propertyWeighting / totalRPWeighting;

                if (isLoggingDebug()) {
                    logDebug("multiplier: " + multiplier);
                }
                // iterate collection of properties a 2nd time for
                //  extracting fixed ranking properties.
                it = pRankingProperties.iterator();

                // This second pass over the same collection appends only the fixed properties,
                // scaled so their weights add up to the remainder. For example, a variable weight
                // of 20 leaves 80, and fixed weights 10 and 30 sum to 40, so the multiplier is 2.0
                // and they are written as 20 and 60.
                while (it.hasNext()) {
                    property = (RepositoryItem) it.next();
                    RepositoryItem arProperty = (RepositoryItem) property.
                                                                         getPropertyValue(manager.
                                                                                                  getRankingPropertyAvailableRankingPropertyPropertyName());
                    valueType = (String) arProperty.getPropertyValue(manager.getAvailableRankingPropertyValueTypePropertyName());
                    isVariable = "variable".equalsIgnoreCase(valueType);
                    if (isLoggingDebug()) {
                        logDebug("Processing property: " + property);
                        logDebug("valueType: " + valueType);
                        logDebug("isVariable: " + isVariable);
                    }
                    if (!isVariable) {
                        createPropertyElement(property,
                                              multiplier,
                                              ranking,
                                              pDocument);
                    }
                }
            }
        }
    } // end of createRankingElement()


    /**
     * Adds a terms element with one synset per item, or nothing at all for a null or empty list.
     */
    private void createTermsElement(List pSynsets,
                                    Document pDocument,
                                    Element pSearchConfig) {
        if (pSynsets == null || pSynsets.isEmpty()) {
            return;
        }
        Element terms = pDocument.createElement("terms");
        pSearchConfig.appendChild(terms);

        Iterator it = pSynsets.iterator();
        RepositoryItem synset;
        while (it.hasNext()) {
            synset = (RepositoryItem) it.next();
            createSynsetElement(synset,
                                terms,
                                pDocument);
        }
    } // end of createTermsElement()


    /**
     * Adds a rules element with one rule per list entry, or nothing for a null or empty list.
     */
    private void createRulesElement(List pRules,
                                    Document pDocument,
                                    Element pSearchConfig) {
        if (pRules == null || pRules.isEmpty()) {
            return;
        }
        Element rules = pDocument.createElement("rules");
        pSearchConfig.appendChild(rules);

        Iterator it = pRules.iterator();
        SearchRule r;
        while (it.hasNext()) {
            r = (SearchRule) it.next();
            createRuleElement(r,
                              rules,
                              pDocument);
        }

    } // end of createRulesElement

    /**
     * Assembles the whole document: a comment naming this component and the generation time, then
     * a rankConfig root with optional name and language attributes holding, in order, the rules,
     * terms and ranking sections.
     */
    Document createSearchConfigDocument(String pName,
                                        String pLanguage,
                                        List pRules,
                                        List pSynsets,
                                        Collection pRankingProperties,
                                        String pRankingMethodName) {
        if (isLoggingDebug()) {
            logDebug("Creating search configuration for " + pName);
            logDebug("pLanguage: " + pLanguage);
            logDebug("pRules: " + pRules);
            if (pRules != null) {
                for (Object oRule : pRules) {
                    logDebug(oRule.toString());
                }
            }
            logDebug("pSynsets: " + pSynsets);
            if (pSynsets != null) {
                for (Object oSynset : pSynsets) {
                    logDebug(oSynset.toString());
                }
            }
            logDebug("pRankingProperties: " + pRankingProperties);
            if (pRankingProperties != null) {
                for (Object oRankingProperties : pRankingProperties) {
                    logDebug(oRankingProperties.toString());
                }
            }
            logDebug("pRankingMethodName: " + pRankingMethodName);
        }

        Document document = createDocument();
        // The comment is appended to the document before the root element, so it comes before
        // rankConfig in the output.
        document.appendChild(document.
                                     createComment("This search configuration was automatically generated by " +
                                                           getAbsoluteName() +
                                                           " " +
                                                           "at " +
                                                           FastStyleDateFormatters.getInstance().getMediumDateTimeFormatter()
                                                                   .formatDate(System.currentTimeMillis())
                             ));
        // Name and language attributes are set only when non-null, so a missing language leaves
        // the root without one.
        Element searchConfig = document.createElement("rankConfig");
        if (pName != null) {
            searchConfig.setAttribute("name", pName);
        }
        if (pLanguage != null) {
            searchConfig.setAttribute("language", pLanguage);
        }
        document.appendChild(searchConfig);

        createRulesElement(pRules,
                           document,
                           searchConfig);
        createTermsElement(pSynsets,
                           document,
                           searchConfig);
        createRankingElement(pRankingProperties,
                             pRankingMethodName,
                             document,
                             searchConfig);

        // The dump happens once the document is complete and before it is returned to the caller.
        if (isDumpFiles()) {
            dump(document);
        }

        return document;
    } // end of createSearchConfigDocument()


    /**
     * Serializes the DOM with the cached transformer; a TransformerException is logged rather than
     * thrown, so callers get no signal that the output is incomplete.
     */
    protected void transformToXML(Document pDocument,
                                  StreamResult pResult) {

        DOMSource source = new DOMSource(pDocument);
        Transformer transformer = getTransformer();
        try {
            transformer.transform(source,
                                  pResult);
        } catch (TransformerException te) {
            if (isLoggingError()) {
                logError(te);
            }
        }
    } // end of transformToXML()


    /**
     * The stream and writer overloads only wrap their target in a StreamResult and delegate to the
     * shared method.
     */
    protected void transformToXML(Document pDocument,
                                  OutputStream pOut) {
        StreamResult result = new StreamResult(pOut);
        transformToXML(pDocument,
                       result);
    } // end of transformToXML()


    protected void transformToXML(Document pDocument,
                                  Writer pWriter) {
        StreamResult result = new StreamResult(pWriter);
        transformToXML(pDocument,
                       result);
    } // end of transformToXML()


    protected String getLanguageFromLocale(String pLocale) {
        String language = null;
        // A null locale from constructLocale, like an empty language, falls back to
        // defaultLanguage.
        Locale locale = LocaleUtils.constructLocale(pLocale);
        if (locale != null) {
            language = locale.getLanguage();
        }
        if (language == null || language.equals("")) {
            language = getDefaultLanguage();
        }
        // An empty result becomes null, so createSearchConfigDocument leaves out the language
        // attribute.
        if (language != null && language.equals("")) {
            language = null;
        }
        return language;
    } // end of getLanguageFromLocale()

    /**
     * Builds the rank configuration document, merging the current
     * search configuration into the base one when they differ.
     **/
    public Document generateSearchConfigDoc(RepositoryItem pCurrentSearchConfig,
                                            RepositoryItem pBaseSearchConfig,
                                            String pRankConfigName) {
        // Without a base configuration, the current one serves as both, which makes the ids equal
        // and turns merging off.
        if (pBaseSearchConfig == null) {
            pBaseSearchConfig = pCurrentSearchConfig;
        }
        // Checked after the base fallback; with no current configuration there is nothing to
        // build, and null is returned.
        if (pCurrentSearchConfig == null) {
            return null;
        }
        // Merging happens only when the two items differ by repository id.
        boolean isMergeRequired = !pCurrentSearchConfig.getRepositoryId().
                equals(pBaseSearchConfig.getRepositoryId());


        // Rules always start from the base configuration; when merging, the current
        // configuration's rules are merged in, minus the base rule ids it lists as disabled.
        List rules = getParser().parseRules(pBaseSearchConfig);
        if (isMergeRequired) {
            List segmentRules = getParser().parseRules(pCurrentSearchConfig);
            Set disabledRulesIDs = (Set) pCurrentSearchConfig.getPropertyValue
                                         (getSearchConfigurationPropertyManager().
                                                 getSearchConfigDisabledBaseRulesPropertyName());
            rules = getMerger().mergeRules(rules, segmentRules,
                                           disabledRulesIDs);
        }

        // Synsets follow the same pattern: the base list, merged with the current item's synsets
        // when the ids differ.
        List synsets = (List) pBaseSearchConfig.getPropertyValue
                                      (getSearchConfigurationPropertyManager().
                                              getSearchConfigSynsetsPropertyName());
        if (isMergeRequired) {
            List segmentSynsets = (List) pCurrentSearchConfig.getPropertyValue
                                                 (getSearchConfigurationPropertyManager().
                                                         getSearchConfigSynsetsPropertyName());
            synsets = getMerger().mergeSynsets(synsets,
                                               segmentSynsets);
        }


        // The current configuration's flag, which must be non-null, decides whether ranking
        // properties, variable ranking properties and the method name all come from the base item
        // or all come from the current one.
        boolean useBaseRankingProperties = ((Boolean) pCurrentSearchConfig.getPropertyValue
                                                              (getSearchConfigurationPropertyManager().
                                                                      getSearchConfigUseBaseRanksPropertyName())).booleanValue();

        Collection rankingProperties = null;
        Collection variableRankingProperties = null;
        String rankingMethodName = null;
        if (useBaseRankingProperties) {
            rankingProperties = (Collection) pBaseSearchConfig.getPropertyValue
                                                     (getSearchConfigurationPropertyManager().
                                                             getBaseSearchConfigRankingPropertiesPropertyName());
            variableRankingProperties = (Collection) pBaseSearchConfig.
                                                             getPropertyValue(getSearchConfigurationPropertyManager().
                                                                                      getBaseSearchConfigVariableRankingPropertiesPropertyName());
            rankingMethodName = (String) pBaseSearchConfig.getPropertyValue
                                                 (getSearchConfigurationPropertyManager().
                                                         getBaseSearchConfigRankingMethodNamePropertyName());

        } else {
            rankingProperties = (Collection) pCurrentSearchConfig.getPropertyValue
                                                     (getSearchConfigurationPropertyManager().
                                                             getSearchConfigRankingPropertiesPropertyName());
            variableRankingProperties = (Collection) pCurrentSearchConfig.
                                                             getPropertyValue(getSearchConfigurationPropertyManager().
                                                                                      getSearchConfigVariableRankingPropertiesPropertyName());
            rankingMethodName = (String) pCurrentSearchConfig.getPropertyValue
                                                 (getSearchConfigurationPropertyManager().
                                                         getSearchConfigRankingMethodNamePropertyName());
        }
        // Special logic to only include ranking properties with weight > 0
        if (rankingProperties != null) {
            // Only ranking properties with a positive weight are kept; a null, zero or negative
            // weight drops the property. The survivors go into a new HashSet, so their order need
            // not match the source collection.
            Iterator it = rankingProperties.iterator();
            RepositoryItem rankingProp = null;
            HashSet finalRankingProperties = new HashSet();
            while (it.hasNext()) {
                rankingProp = (RepositoryItem) it.next();
                Float oWeight = (Float) rankingProp.getPropertyValue
                                         (getSearchConfigurationPropertyManager().
                                                 getRankingPropertyWeightingPropertyName());
                if (oWeight != null) {
                    try {
                        float fWeight = oWeight.floatValue();
                        if (fWeight > 0.0f) {
                            finalRankingProperties.add(rankingProp);
                        }
                    } catch (Exception e) {
                        if (isLoggingWarning()) {
                            logWarning("Failed to parse ranking property weight.",
                                       e);
                        }
                    }
                }
            }
            // If no property survives, the collection becomes null rather than an empty set.
            if (finalRankingProperties.isEmpty()) {
                rankingProperties = null;
            } else {
                rankingProperties = finalRankingProperties;
            }
        }
        // End of special logic for filtering out ranking properties with weight = 0


        // Special logic to add variable ranking properties
        if (variableRankingProperties != null) {
            // Variable ranking properties are added without the weight filter. When filtered
            // properties exist, the variable ones join the same HashSet; otherwise the variable
            // collection itself is used.
            if (rankingProperties != null) {
                rankingProperties.addAll(variableRankingProperties);
            } else {
                rankingProperties = variableRankingProperties;
            }
        }

        // An empty result becomes null, so createRankingElement leaves out the ranking section.
        if (rankingProperties != null && rankingProperties.isEmpty()) {
            rankingProperties = null;
        }

        String name = pRankConfigName;
        // A null rank config name falls back to the current configuration's id property.
        if (name == null) {
            name = (String) pCurrentSearchConfig.getPropertyValue
                                   (getSearchConfigurationPropertyManager().
                                           getSearchConfigIdPropertyName());
        }
        // The language comes from the current configuration's derived locale, passed through
        // getLanguageFromLocale.
        String locale = (String) pCurrentSearchConfig.getPropertyValue
                                         (getSearchConfigurationPropertyManager().
                                                 getSearchConfigDerivedLocalePropertyName());

        String lang = getLanguageFromLocale(locale);

        return createSearchConfigDocument(name,
                                          lang,
                                          rules,
                                          synsets,
                                          rankingProperties,
                                          rankingMethodName);
    } // end of generateSearchConfigDoc()


    /**
     * Builds the document under the configuration's own name and writes it to the stream.
     */
    public void generateSearchConfigXML(RepositoryItem pCurrentSearchConfig,
                                        RepositoryItem pBaseSearchConfig,
                                        OutputStream pOut) {
        Document doc = generateSearchConfigDoc(pCurrentSearchConfig,
                                               pBaseSearchConfig, null);
        transformToXML(doc,
                       pOut);
    } // end of generateSearchConfigXML()

    /**
     * Same as the form above, but with an explicit name for the rankConfig root's name attribute.
     */
    public void generateSearchConfigXML(RepositoryItem pCurrentSearchConfig,
                                        RepositoryItem pBaseSearchConfig,
                                        OutputStream pOut,
                                        String pRankConfigName) {
        Document doc = generateSearchConfigDoc(pCurrentSearchConfig,
                                               pBaseSearchConfig,
                                               pRankConfigName);
        transformToXML(doc,
                       pOut);
    } // end of generateSearchConfigXML()


    /**
     * Writer variant of the name-less form, using the configuration's own name.
     */
    public void generateSearchConfigXML(RepositoryItem pCurrentSearchConfig,
                                        RepositoryItem pBaseSearchConfig,
                                        Writer pWriter) {
        Document doc = generateSearchConfigDoc(pCurrentSearchConfig,
                                               pBaseSearchConfig, null);
        transformToXML(doc,
                       pWriter);
    } // end of generateSearchConfigXML()


    /**
     * Writes the document, indented, to a timestamped file under the dump path.
     **/
    public void dump(Document doc) {
        // Nothing is written without a dump path or a document.
        if (mDumpPath == null || doc == null) {
            return;
        }

        StringWriter sw;
        Date now = new Date();
        // The file name is the dump path followed directly by rankConfig_, the current time in
        // milliseconds and .xml.
        StringBuffer fname = new StringBuffer(mDumpPath).
                append("rankConfig_").
                append(now.getTime()).
                append(".xml");
        Transformer transformer;
        FileWriter fw = null;
        try {
            // A fresh transformer is used here, set to indent by four spaces through a
            // processor-specific output property, so the shared cached transformer keeps its own
            // output settings.
            TransformerFactory factory = TransformerFactory.newInstance();
            transformer = factory.newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT,
                                          "yes");
            transformer.
                    setOutputProperty("{http://xml.apache.org/xslt}indent-amount",
                                      "4");
            sw = new StringWriter();
            // The document is serialized twice: once into a string for the debug log, then again
            // into the file.
            transformer.transform(new DOMSource(doc),
                                  new StreamResult(sw));
            if (isLoggingDebug()) {
                logDebug("\n\n\n" +
                                         sw.toString() +
                                         "\n\n\n");
            }


            fw = new FileWriter(fname.toString());
            transformer.transform(new DOMSource(doc),
                                  new StreamResult(fw));
            fw.close();


        }// end of try-catch
        catch (Exception exc) {
            // Any failure, including creating the file, is logged with the file name and not
            // rethrown.
            logError("Failed to dump generated XML: " + fname.toString(),
                     exc);
        }// end of catch
        finally {
            // The writer is closed again on every path, and errors from that close are ignored.
            if (fw != null) {
                try {
                    fw.close();
                } catch (Exception exc) {
                }
            }
        }
    } // end of dump()


} // end of class
