/*
 * Builds a refinement configuration XML document from refinement element repository items, writes
 * it to the caller's stream, and can also write a copy to a file. generateRefineConfigXML times
 * the request and calls createRefineConfigDocument. That method adds a generation comment, mapping
 * values and a source element. It then turns each item into a RefinementElement through the
 * element property manager, drops elements whose type fails the MetaPropertiesHelper check, sorts
 * the rest by priority and renders each one recursively with createRefineElement. The lazily
 * created Transformer and DocumentBuilder are cached in fields and reused by every call, including
 * the serialization of an embedded source document.
 */
package atg.repository.search.indexing.refinement;

import atg.beans.DynamicBeans;
import atg.beans.PropertyNotFoundException;
import atg.core.util.DateDoodads;
import atg.core.util.NumberFormat;
import atg.core.util.ResourceUtils;
import atg.nucleus.TimedOperationService;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.repository.search.MetaPropertiesHelper;
import atg.repository.search.MetaProperty;
import atg.repository.search.refinement.admin.RefinementConfigurationPropertyManager;
import atg.repository.search.refinement.admin.RefinementElement;
import atg.repository.search.refinement.admin.RefinementElementPropertyManager;
import atg.repository.search.refinement.admin.RefinementPropertyType;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.ErrorListener;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Comment;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class RefineConfigXMLGenerator
  extends TimedOperationService
{
  public static String CLASS_VERSION = "$Id: //product/DAF/version/11.2/Search/common/src/classes/atg/repository/search/indexing/refinement/RefineConfigXMLGenerator.java#3 $$Change: 1174377 $";
  public static final String BUNDLE_NAME = "atg.repository.search.indexing.refinement.Resources";
  /**
   * Loaded by the static block at the end of the class and used only to format the warning logged
   * when a mapped bean property does not exist.
   */
  public static final ResourceBundle sResources;
  public static final String PROPERTY_NOT_FOUND = "propertyNotFound";
  /**
   * When null, no file copy is written; the XML goes only to the stream passed to
   * generateRefineConfigXML.
   */
  private File mDestinationDirectory;

  public File getDestinationDirectory()
  {
    return this.mDestinationDirectory;
  }

  public void setDestinationDirectory(File pDestinationDirectory)
  {
    this.mDestinationDirectory = pDestinationDirectory;
  }

  /**
   * Written as the application attribute of the source element only when non-null.
   */
  private String mApplicationName = null;
  private Map mSimplePropertyToAttributeMap;
  private Map mDelimitedPropertyToAttributeMap;

  public String getApplicationName()
  {
    return this.mApplicationName;
  }

  public void setApplicationName(String pApplicationName)
  {
    this.mApplicationName = pApplicationName;
  }

  public void setSimplePropertyToAttributeMap(Map pSPTAM)
  {
    this.mSimplePropertyToAttributeMap = pSPTAM;
  }

  /**
   * Built on first access when no map was injected, mapping RefinementElement bean property names
   * to XML attribute names, for example minimum becomes min and propertyType becomes type. An
   * injected map replaces these defaults entirely rather than adding to them.
   */
  public Map getSimplePropertyToAttributeMap()
  {
    if (this.mSimplePropertyToAttributeMap == null) {
      Map map = new HashMap();
      map.put("label", "label");
      map.put("property", "property");
      map.put("propertyType", "type");
      map.put("range", "range");
      map.put("desired", "desired");
      map.put("minimum", "min");
      map.put("increment", "inc");
      map.put("sort", "sort");
      map.put("levels", "levels");
      map.put("round", "round");

      this.mSimplePropertyToAttributeMap = map;
    }
    return this.mSimplePropertyToAttributeMap;
  }

  public void setDelimitedPropertyToAttributeMap(Map pDPTAM)
  {
    this.mDelimitedPropertyToAttributeMap = pDPTAM;
  }

  /**
   * Default map for collection-valued properties, whose values createRefineElement joins with the
   * value delimiter into one attribute string.
   */
  public Map getDelimitedPropertyToAttributeMap() {
    if (this.mDelimitedPropertyToAttributeMap == null) {
      Map map = new HashMap();
      map.put("ranges", "ranges");
      map.put("order", "order");
      map.put("select", "select");
      map.put("exclude", "exclude");

      this.mDelimitedPropertyToAttributeMap = map;
    }
    return this.mDelimitedPropertyToAttributeMap;
  }

  /**
   * Placed only between joined values, so ["a","b","c"] becomes "a|b|c" with no trailing
   * delimiter.
   */
  private String mValueDelimiter = "|";
  /**
   * Property names whose refine elements get filter="0". They are compared case-insensitively in
   * getFilterValue, and null means every element gets filter="1".
   */
  private String[] mFilterProperties;
  private Transformer mTransformer;
  private DocumentBuilder mDocumentBuilder;
  private RefinementConfigurationPropertyManager mRefinementConfigurationPropertyManager;
  private RefinementElementPropertyManager mRefinementElementPropertyManager;
  /**
   * When null, getPrioritizedRefineElements falls back to the natural ordering of
   * RefinementElement.
   */
  private Comparator mComparator;
  private MetaPropertiesHelper mMetaPropertiesHelper;

  public void setValueDelimiter(String pValueDelimiter)
  {
    this.mValueDelimiter = pValueDelimiter;
  }

  public String getValueDelimiter() {
    return this.mValueDelimiter;
  }

  public void setFilterProperties(String[] pFilterProperties)
  {
    this.mFilterProperties = pFilterProperties;
  }

  public String[] getFilterProperties()
  {
    return this.mFilterProperties;
  }

  /**
   * Creates a transformer with no stylesheet on first use, which copies the DOM to the result
   * unchanged. If creation fails, the error is logged, null is returned and creation is tried
   * again on the next call.
   */
  public Transformer getTransformer()
  {
    if (this.mTransformer == null) {
      ErrorListener listener = new ErrorListener()
      {
        public static final String CLASS_VERSION = "$Id: //product/DAF/version/11.2/Search/common/src/classes/atg/repository/search/indexing/refinement/RefineConfigXMLGenerator.java#3 $$Change: 1174377 $";

        public void error(TransformerException te)
        {
          if (RefineConfigXMLGenerator.this.isLoggingError())
            RefineConfigXMLGenerator.this.logError(te);
        }


        public void fatalError(TransformerException te)
        {
          if (RefineConfigXMLGenerator.this.isLoggingError())
            RefineConfigXMLGenerator.this.logError(te);
        }


        public void warning(TransformerException te)
        {
          if (RefineConfigXMLGenerator.this.isLoggingWarning())
            RefineConfigXMLGenerator.this.logWarning(te);
        }
      };
      TransformerFactory factory = TransformerFactory.newInstance();
      // The listener is registered on both the factory and the transformer, so problems at
      // creation time and during transformation reach this service's log.
      factory.setErrorListener(listener);
      try {
        this.mTransformer = factory.newTransformer();
        this.mTransformer.setErrorListener(listener);
      } catch (TransformerConfigurationException tce) {
        if (isLoggingError()) {
          logError(tce);
        }
      }
    }
    return this.mTransformer;
  }

  public void setTransformer(Transformer pTransformer)
  {
    this.mTransformer = pTransformer;
  }

  public void setDocumentBuilder(DocumentBuilder pDocumentBuilder)
  {
    this.mDocumentBuilder = pDocumentBuilder;
  }

  /**
   * Created on first use with factory defaults. On a configuration failure the error is logged,
   * null is returned and the next call tries again.
   */
  public DocumentBuilder getDocumentBuilder()
  {
    if (this.mDocumentBuilder == null) {
      DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
      try {
        this.mDocumentBuilder = dbf.newDocumentBuilder();
      } catch (ParserConfigurationException pce) {
        if (isLoggingError()) {
          logError(pce);
        }
      }
    }
    return this.mDocumentBuilder;
  }

  public void setRefinementConfigurationPropertyManager(RefinementConfigurationPropertyManager pManager)
  {
    this.mRefinementConfigurationPropertyManager = pManager;
  }

  public RefinementConfigurationPropertyManager getRefinementConfigurationPropertyManager()
  {
    return this.mRefinementConfigurationPropertyManager;
  }

  public void setRefinementElementPropertyManager(RefinementElementPropertyManager pManager)
  {
    this.mRefinementElementPropertyManager = pManager;
  }

  public RefinementElementPropertyManager getRefinementElementPropertyManager()
  {
    return this.mRefinementElementPropertyManager;
  }

  public void setPriorityComparator(Comparator pComparator)
  {
    this.mComparator = pComparator;
  }

  public Comparator getPriorityComparator()
  {
    return this.mComparator;
  }

  public MetaPropertiesHelper getMetaPropertiesHelper()
  {
    return this.mMetaPropertiesHelper;
  }

  public void setMetaPropertiesHelper(MetaPropertiesHelper pMetaPropertiesHelper)
  {
    this.mMetaPropertiesHelper = pMetaPropertiesHelper;
  }

  /**
   * Each call returns a fresh empty document, so no DOM state is shared between generated
   * configurations.
   */
  protected Document createDocument()
  {
    return getDocumentBuilder().newDocument();
  }

  /**
   * Reads the configuration name and its ordered element item list using property names supplied
   * by the configuration property manager, then delegates to the name-and-list overload.
   */
  public void generateRefineConfigXML(RepositoryItem pRefineConfig, RefineConfigXMLInfo pInfo, OutputStream pOut) {
    String name = (String)pRefineConfig.getPropertyValue(getRefinementConfigurationPropertyManager().getRefineConfigNamePropertyName());
    List refineElementItemList = (List)pRefineConfig.getPropertyValue(getRefinementConfigurationPropertyManager().getRefineElementsPropertyName());

    generateRefineConfigXML(name, refineElementItemList, pInfo, pOut);
  }

  public void generateRefineConfigXML(String pName, List pRefineElementItemList, RefineConfigXMLInfo pInfo, OutputStream pOut)
  {
    // Paired with notifyHandledRequest at the end, so the timed-operation statistics cover
    // building the DOM and both writes.
    long start = getRequestStartTime();

    // This fills in the caller's info object itself, so the name stays set if the same info is
    // reused for another call.
    if (pInfo.mOutputName == null) pInfo.mOutputName = pName;

    Document document = createRefineConfigDocument(pRefineElementItemList, pInfo);
    // The caller keeps ownership of pOut; it is written to but never closed here.
    transformToXML(document, pOut);

    File destinationDirectory = getDestinationDirectory();

    // Optionally also write a copy of the XML into the destination directory
    if (destinationDirectory != null) {
      if (destinationDirectory.exists()) {
        if (destinationDirectory.canWrite()) {
          // For an output name of "color", the file is refine-config-color.xml in the destination
          // directory. An existing file of that name is overwritten.
          File destinationFile = new File(destinationDirectory, "refine-config-" + pInfo.mOutputName + ".xml");

          if (isLoggingDebug()) logDebug("Attempting to write refine config xml to file: " + destinationFile.getAbsolutePath());

          FileOutputStream fileStream = null;
          // A failure here is logged only at debug level and is not rethrown, because the stream
          // output has already been produced.
          try {
            fileStream = new FileOutputStream(destinationFile);
            transformToXML(document, fileStream);
          } catch (Throwable failure) {
            if (isLoggingDebug()) logDebug("Failed to transform DOM to file stream XML for search update output properties.", failure);
          } finally {
            try {
              if (fileStream != null) fileStream.close();
            } catch (IOException closeFailure) {
              if (isLoggingDebug()) logDebug("Failed to transform DOM to file stream XML for search update output properties.", closeFailure);
            }
          }
        }
        else if (isLoggingDebug()) logDebug("Destination directory is read-only: " + destinationDirectory.getAbsolutePath()); 
      }
      else if (isLoggingDebug()) logDebug("Destination directory does not exist: " + destinationDirectory.getAbsolutePath()); 
    }
    notifyHandledRequest(start);
  }

  protected void transformToXML(Node pDocument, OutputStream pOut)
  {
    DOMSource source = new DOMSource(pDocument);
    StreamResult result = new StreamResult(pOut);
    try {
      getTransformer().transform(source, result);
    } catch (TransformerException te) {
      if (isLoggingError())
        logError(te);
    }
  }

  /**
   * The document holds a comment followed by one refineConfig root, which contains the mapping
   * elements, a source element and then the prioritized refineElement children, in that order.
   */
  protected Document createRefineConfigDocument(List pRefineElementItemList, RefineConfigXMLInfo pInfo)
  {
    String name = pInfo.mOutputName;

    if (isLoggingDebug()) {
      logDebug("Creating refinement configuration for " + name + ": " + pRefineElementItemList);
    }
    Document document = createDocument();

    // The timestamp uses the default locale's date-time format, so its text varies with the JVM
    // locale.
    Comment comment = document.createComment("This refinement configuration was automatically generated by " + getAbsoluteName() + " " + "at " + DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime()));

    // Appended before the root element so that the comment comes first in the output.
    document.appendChild(comment);

    Element refineConfig = document.createElement("refineConfig");
    refineConfig.setAttribute("name", name);
    // The int is written as a decimal string, for example a specificity of 0 gives
    // specificity="0".
    refineConfig.setAttribute("specificity", "" + pInfo.mSpecificity);
    document.appendChild(refineConfig);

    Set mappingValueSet = pInfo.mMappingSet;
    // Produces one mapping element per set value, in the set's iteration order; a null set
    // produces none.
    if (mappingValueSet != null) {
      Iterator mappingIterator = mappingValueSet.iterator();
      while (mappingIterator.hasNext()) {
        String mappingValue = (String)mappingIterator.next();
        Element mappingValueElement = document.createElement("mapping");
        mappingValueElement.appendChild(document.createTextNode(mappingValue));
        refineConfig.appendChild(mappingValueElement);
      }

    }

    Element sourceElement = document.createElement("source");
    // The source id always equals the output name.
    sourceElement.setAttribute("id", name);
    String appName = getApplicationName();
    if (appName != null) {
      sourceElement.setAttribute("application", appName);
    }
    refineConfig.appendChild(sourceElement);

    Document sourceDoc = pInfo.mSourceDocument;
    if (sourceDoc != null) {
      try {
        ByteArrayOutputStream sourceStream = new ByteArrayOutputStream();
        // The source document is serialized with the shared transformer and embedded as a single
        // text node, so its markup appears as escaped text rather than as child elements. The
        // bytes are decoded with the platform default charset.
        transformToXML(sourceDoc, sourceStream);
        sourceElement.appendChild(document.createTextNode(new String(sourceStream.toByteArray())));
      }
      catch (Exception e) {
        if (isLoggingError()) {
          logError("Failed to append source.", e);
        }
      }
    }

    // A null list yields a refineConfig with no refineElement children; an empty list gives the
    // same result through an empty array.
    if (pRefineElementItemList != null)
    {
      List refineElementList = new ArrayList();
      Iterator itemIterator = pRefineElementItemList.iterator();
      while (itemIterator.hasNext()) {
        RepositoryItem item = (RepositoryItem)itemIterator.next();
        // Each item is handled on its own, so a repository failure or a validation error drops
        // only that item and the loop continues.
        try {
          RefinementElement refineElement = getRefinementElementForItem(item);
          List errors = validateRefineElement(refineElement);
          if (errors.isEmpty()) {
            refineElementList.add(refineElement);
          }
          else if (isLoggingError()) {
            StringBuilder sb = new StringBuilder("Validation error creating refine-config - ");
            sb.append(refineConfig.getAttribute("name")).append(" [");
            sb.append(errors).append("]. RefinementElement will not be added to refineConfig!");
            logError(sb.toString());
          }
        } catch (RepositoryException re) {
          if (isLoggingError())
            logError(re);
        }
      }
      // Sorting happens after invalid elements have been removed, so only valid elements are
      // prioritized and written.
      RefinementElement[] refineElements = getPrioritizedRefineElements(refineElementList);

      for (int index = 0; index < refineElements.length; index++) {
        Element refineElement = createRefineElement(document, refineElements[index]);
        refineConfig.appendChild(refineElement);
      }
    }

    return document;
  }

  /**
   * Runs one check: the meta property's type string must equal the element's property type string
   * exactly. A null type string also counts as a mismatch. An empty list means the element is
   * valid.
   */
  protected List<String> validateRefineElement(RefinementElement pRefineElement)
  {
    if (isLoggingDebug()) {
      logDebug("Validating refineElement " + pRefineElement);
    }
    List<String> errors = new ArrayList<>();

    MetaProperty mp = getMetaPropertiesHelper().getMetaProperty(pRefineElement.getProperty());

    if (isLoggingDebug()) {
      logDebug("MetaProperty == " + mp);
    }
    String iocType = mp.getTypeString();
    String facetType = pRefineElement.getPropertyType().toString();

    if ((iocType == null) || (!iocType.equals(facetType))) {
      StringBuilder sb = new StringBuilder("Type mismatch : ");
      sb.append("RefinementElement == ").append(pRefineElement.getId()).append(": ");
      sb.append("[MetaProperty typeString == ").append(iocType).append("] ");
      sb.append("[RefinementElement propertyType == ").append(facetType).append("]");
      errors.add(sb.toString());
    }
    if (isLoggingDebug()) {
      logDebug("Returning errors list == " + errors);
    }
    return errors;
  }

  /**
   * Builds one refineElement with its id, mapped simple attributes, joined collection attributes
   * and a filter flag. It then nests its children, sorted by the same priority rule, by calling
   * itself recursively.
   */
  protected Element createRefineElement(Document pDocument, RefinementElement pRefineElement)
  {
    if (isLoggingDebug()) {
      logDebug("Creating refineElement for " + pRefineElement);
    }
    RefinementPropertyType propType = null;
    Element element = pDocument.createElement("refineElement");
    element.setAttribute("id", pRefineElement.getId());

    Iterator simpleIterator = getSimplePropertyToAttributeMap().entrySet().iterator();

    while (simpleIterator.hasNext()) {
      Map.Entry entry = (Map.Entry)simpleIterator.next();

      String property = entry.getKey().toString();
      String attribute = entry.getValue().toString();
      try {
        // A missing bean property only logs a warning and skips that attribute. A null value skips
        // the attribute silently.
        Object value = DynamicBeans.getPropertyValue(pRefineElement, property);
        if (isLoggingDebug()) {
          logDebug("Setting " + attribute + "=\"" + value + "\"");
        }
        if (value != null) {
          // The type is captured here because the loop over simple properties finishes before the
          // delimited loop, which needs the type to normalize order and exclude values.
          if (property.equals("propertyType")) {
            propType = (RefinementPropertyType)value;
            if (isLoggingDebug()) {
              StringBuffer sb = new StringBuffer("pRefineElement id = ");
              sb.append(pRefineElement.getId());
              sb.append(", propertyType = ");
              sb.append(propType);
              logDebug(sb.toString());
            }
          }
          element.setAttribute(attribute, value.toString());
        }
      } catch (PropertyNotFoundException pnfe) {
        if (isLoggingWarning()) {
          logWarning(ResourceUtils.getMsgResource(PROPERTY_NOT_FOUND, BUNDLE_NAME, sResources, property));
        }

      }

    }

    // One buffer is reused for every delimited property and cleared before each non-null
    // collection is joined.
    StringBuffer buf = new StringBuffer();

    Iterator delimitedIterator = getDelimitedPropertyToAttributeMap().entrySet().iterator();

    while (delimitedIterator.hasNext()) {
      Map.Entry entry = (Map.Entry)delimitedIterator.next();

      String property = entry.getKey().toString();
      String attribute = entry.getValue().toString();
      try {
        // Each mapped delimited property must hold a Collection; its elements are joined with
        // toString semantics via StringBuffer.append.
        Collection value = (Collection)DynamicBeans.getPropertyValue(pRefineElement, property);
        if (value != null) {
          buf.setLength(0);
          Iterator valueIterator = value.iterator();
          while (valueIterator.hasNext()) {
            Object next = valueIterator.next();
            // Order and exclude values are normalized by property type: dates to epoch seconds, floats to two decimals
            if ((propType != null) && ((next instanceof String)) && ((property.equals("order")) || (property.equals("exclude"))))
            {
              // A date string is parsed and turned into whole seconds, for example 1500000000123
              // ms becomes 1500000000. If parsing fails, the error is logged and the original
              // string is kept.
              if (propType.equals(RefinementPropertyType.DATE)) {
                try {
                  DateDoodads.setThrowTwoDigitYearException(false);
                  Date dateValue = DateDoodads.stringDate((String)next);
                  next = new Long(dateValue.getTime() / 1000L);
                  if (isLoggingDebug()) {
                    StringBuffer sb = new StringBuffer("Converted date fom ");
                    sb.append(dateValue).append(" to ").append(next);
                    sb.append(" for property = ").append(property);
                    logDebug(sb.toString());
                  }
                } catch (Exception e) {
                  logError(e);
                }
              }
              else if (propType.equals(RefinementPropertyType.FLOAT)) {
                try {
                  double doubleValue = Double.parseDouble((String)next);
                  doubleValue = roundTo2Dec(doubleValue);
                  String tempString = NumberFormat.fixedPoint(doubleValue, 2);
                  if (isLoggingDebug()) {
                    StringBuffer sb = new StringBuffer("Converted float fom ");
                    sb.append(next).append(" to ").append(tempString);
                    sb.append(" for property = ").append(property);
                    logDebug(sb.toString());
                  }
                  next = tempString;
                } catch (NumberFormatException nfe) {
                  logError(nfe);
                }
              }
            }
            buf.append(next);
            if (valueIterator.hasNext())
              buf.append(getValueDelimiter());
          }
          if (isLoggingDebug())
            logDebug("Setting " + attribute + "=\"" + buf + "\"");
          element.setAttribute(attribute, buf.toString());
        }

      }
      catch (PropertyNotFoundException pnfe)
      {
        if (isLoggingWarning()) {
          logWarning(ResourceUtils.getMsgResource(PROPERTY_NOT_FOUND, BUNDLE_NAME, sResources, property));
        }
      }

    }

    String filterValue = null;

    // The filter attribute is always written, as "1" or "0", so the output has it even when no
    // filter properties are configured.
    if (getFilterValue(pRefineElement))
      filterValue = "1";
    else {
      filterValue = "0";
    }
    element.setAttribute("filter", filterValue);

    // Child items are converted but, unlike the top-level items, are not passed through
    // validateRefineElement. A child whose conversion throws is logged and left out.
    List childRefineElementItems = pRefineElement.getChildElements();
    if (childRefineElementItems != null) {
      List refineElementList = new ArrayList();
      Iterator childIterator = childRefineElementItems.iterator();
      while (childIterator.hasNext()) {
        RepositoryItem item = (RepositoryItem)childIterator.next();
        try {
          refineElementList.add(getRefinementElementForItem(item));
        } catch (RepositoryException re) {
          if (isLoggingError()) {
            logError(re);
          }

        }

      }

      RefinementElement[] sortedChildren = getPrioritizedRefineElements(refineElementList);

      for (int sortedIndex = 0; sortedIndex < sortedChildren.length; sortedIndex++) {
        element.appendChild(createRefineElement(pDocument, sortedChildren[sortedIndex]));
      }
    }

    return element;
  }

  /**
   * Copies the list into an array and sorts it. Arrays.sort on objects is stable, so elements that
   * compare equal keep their list order. Without a comparator, the natural ordering requires
   * RefinementElement to be Comparable.
   */
  protected RefinementElement[] getPrioritizedRefineElements(List pRefineElements)
  {
    RefinementElement[] refineElements = new RefinementElement[pRefineElements.size()];
    pRefineElements.toArray(refineElements);
    Comparator comparator = getPriorityComparator();
    if (comparator != null)
      Arrays.sort(refineElements, comparator);
    else {
      Arrays.sort(refineElements);
    }
    return refineElements;
  }

  /**
   * Creates a blank element and fills it from the item through the element property manager. A
   * RepositoryException from population propagates to the caller, which skips that item.
   */
  protected RefinementElement getRefinementElementForItem(RepositoryItem pItem)
    throws RepositoryException
  {
    RefinementElement element = getRefinementElementPropertyManager().createNewRefinementElement();

    getRefinementElementPropertyManager().populateRefinementElement(pItem, element);

    return element;
  }

  /**
   * Returns true unless the element's property name matches a configured filter property ignoring
   * case; a null element also yields true. For example, with filterProperties ["color"] an element
   * on property "Color" gives false, which becomes filter="0".
   */
  protected boolean getFilterValue(RefinementElement pRefinementElement) {
    boolean filter = true;
    String[] exclusionArray = null;

    if (isLoggingDebug()) {
      logDebug("getFilterValue called.");
      logDebug("pRefinementElement" + pRefinementElement);
    }
    if (pRefinementElement == null) {
      return true;
    }

    String facetPropertyName = pRefinementElement.getProperty();
    exclusionArray = getFilterProperties();

    if (exclusionArray != null) {
      for (String propertyName : exclusionArray)
      {
        if (facetPropertyName.equalsIgnoreCase(propertyName))
        {
          filter = false;

          if (isLoggingDebug()) {
            logDebug("Facet property is in filterProperties so filter = false");
          }
          break;
        }
      }
    }

    if (isLoggingDebug()) {
      logDebug("Leaving with: " + filter);
    }
    return filter;
  }

  /**
   * Scales by 100, rounds to the nearest whole number and scales back, so 3.14159 becomes 314.159,
   * then 314, then 3.14.
   */
  protected double roundTo2Dec(double pDouble) {
    double result = pDouble * 100.0D;
    result = Math.round(result);
    result /= 100.0D;
    return result;
  }
  static {
    sResources = ResourceUtils.getBundle(BUNDLE_NAME);
  }
}
