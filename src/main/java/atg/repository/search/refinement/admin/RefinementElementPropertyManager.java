package atg.repository.search.refinement.admin;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * This utility class manages the properties of a refinement element repository
 * item, and translates between instances of RefinementElement and instances of
 * appropriate repository items.
 *
 * <P>This class must be reconfigured in order to work with different repository
 * structures, due to design allowing property names to be set and defaults
 * assuming use of the refineElement repository item descriptor.
 *
 * <P>This component uses the following configurable properties to define the
 * refinement element item descriptor to use:
 *
 * <UL>
 * <LI>Repository - The repository containing the refinement element item
 * descriptor.
 * <LI>ItemDescriptorName - The name of the refinement element item descriptor.
 * </UL>
 *
 * <P>This component uses the following configurable properties to define the
 * property names to use:
 *
 * <UL>
 * <LI>TypePropertyName
 * <LI>PropertyPropertyName
 * <LI>LabelPropertyName
 * <LI>RangePropertyName
 * <LI>DesiredPropertyName
 * <LI>MinimumPropertyName
 * <LI>IncrementPropertyName
 * <LI>MaxValuesPropertyName
 * <LI>RoundPropertyName
 * <LI>ExcludePropertyName
 * </UL>
 *
 * <P>This component uses the following further configurable properties to
 * define the property names to use:
 *
 * <UL>
 * <LI>PropertyTypePropertyName
 * <LI>RangesPropertyName
 * <LI>SortPropertyName
 * <LI>OrderPropertyName
 * <LI>LevelsPropertyName
 * <LI>SelectPropertyName
 * <LI>ParentRefineElementPropertyName
 * <LI>ChildElementsPropertyName
 * <LI>PriorityPropertyName
 * <LI>RemoveWhenUsedPropertyName
 * <LI>DisplayFragmentPropertyName
 * </UL>
 *
 * @beaninfo
 * description: This utility class manages the properties of a refinement
 * element repository item, and translates between instances of RefinementElement
 * and instances of appropriate repository items.
 *
 * <P>This class must be reconfigured in order to work with different repository
 * structures, due to design allowing property names to be set and defaults
 * assuming use of the refineElement repository item descriptor.
 *
 * <P>This component uses the following configurable properties to define the
 * refinement element item descriptor to use:
 *
 * <UL>
 * <LI>Repository - The repository containing the refinement element item
 * descriptor.
 * <LI>ItemDescriptorName - The name of the refinement element item descriptor.
 * </UL>
 *
 * <P>This component uses the following configurable properties to define the
 * property names to use:
 *
 * <UL>
 * <LI>TypePropertyName
 * <LI>PropertyPropertyName
 * <LI>LabelPropertyName
 * <LI>RangePropertyName
 * <LI>DesiredPropertyName
 * <LI>MinimumPropertyName
 * <LI>IncrementPropertyName
 * <LI>MaxValuesPropertyName
 * <LI>RoundPropertyName
 * <LI>ExcludePropertyName
 * </UL>
 *
 * <P>This component uses the following further configurable properties to
 * define the property names to use:
 *
 * <UL>
 * <LI>PropertyTypePropertyName
 * <LI>RangesPropertyName
 * <LI>SortPropertyName
 * <LI>OrderPropertyName
 * <LI>LevelsPropertyName
 * <LI>SelectPropertyName
 * <LI>ParentRefineElementPropertyName
 * <LI>ChildElementsPropertyName
 * <LI>PriorityPropertyName
 * <LI>RemoveWhenUsedPropertyName
 * <LI>DisplayFragmentPropertyName
 * </UL>
 */
public
class RefinementElementPropertyManager
  extends atg.nucleus.GenericService
{
  //---------------------------------------
  /** Class version string **/
  public static String CLASS_VERSION =
    "$Id: //product/DAF/version/11.2/Search/common/src/classes/atg/repository/search/refinement/admin/RefinementElementPropertyManager.java#3 $$Change: 1174377 $";


  //---------------------------------------
  // properties

  //---------------------------------------
  // property: repository
  /** Refinement element repository **/
  protected atg.repository.Repository mRepository = null;

  //---------------------------------------
  /**
   * Get refinement element repository.
   *
   * @beaninfo description: Refinement element repository.
   * bound: false
   * expert: false
   * hidden: false
   * preferred: true
   **/
  public atg.repository.Repository getRepository(){
    // This may be null until configured; getItemDescriptor dereferences it without a check.
    return mRepository;
  }

  //---------------------------------------
  /**
   * Set refinement element repository.
   * 
   * @beaninfo description: Refinement element repository.
   **/
  public void setRepository(atg.repository.Repository pRepository){
    if(isLoggingDebug()){
      logDebug("pRepository:" + pRepository);
    }

    // A cached mItemDescriptor is not reset, so once a descriptor was found, getItemDescriptor
    // keeps returning the one from the previous repository.
    mRepository = pRepository;
  }

  //---------------------------------------
  // property: itemDescriptorName
  /** The name of the refinement element item descriptor **/
  protected String mItemDescriptorName = "refineElement";

  //---------------------------------------
  /**
   * Get the name of the refinement element item descriptor.
   *
   * @beaninfo description: The name of the refinement element item descriptor.
   * bound: false
   * expert: false
   * hidden: false
   * preferred: false
   **/
  public String getItemDescriptorName(){
    // This name is used both by checkItem on every call and by the first successful
    // getItemDescriptor lookup.
    return mItemDescriptorName;
  }

  //---------------------------------------
  /**
   * Set the name of the refinement element item descriptor.
   * 
   * @beaninfo description: The name of the refinement element item descriptor.
   **/
  public void setItemDescriptorName(String pItemDescriptorName){
    if(isLoggingDebug()){
      logDebug("pItemDescriptorName:" + pItemDescriptorName);
    }

    // A cached mItemDescriptor is not reset, while checkItem uses the new name at once, so the two
    // can then refer to different descriptors.
    mItemDescriptorName = pItemDescriptorName;
  }

  //---------------------------------------
  // property: itemDescriptor
  /** The refinement element item descriptor **/
  protected atg.repository.RepositoryItemDescriptor mItemDescriptor = null;

  //---------------------------------------
  /**
   * Get the refinement element item descriptor.
   *
   * @beaninfo description: The refinement element item descriptor.
   * bound: false
   * expert: false
   * hidden: false
   * preferred: false
   **/
  public atg.repository.RepositoryItemDescriptor getItemDescriptor(){

    // The cache is never cleared, so once a lookup has succeeded, later calls to
    // setItemDescriptorName or setRepository do not change what this returns.
    if(mItemDescriptor == null){
      try{
        // The descriptor is looked up once and cached in mItemDescriptor. On RepositoryException
        // the error is logged and null is returned; because the field stays null, the lookup is
        // tried again on the next call. A null repository makes this line throw
        // NullPointerException.
        mItemDescriptor = getRepository().getItemDescriptor(getItemDescriptorName());
      }catch(atg.repository.RepositoryException re){
        if(isLoggingError()){
          logError(re);
        }
      }
    }

    // Callers must handle null, which is returned whenever the lookup failed.
    return mItemDescriptor;
  }

  //---------------------------------------
  /**
   * Check an item to see if it's usable for converting.
   *
   * @param pItem Item to check
   * @throws RepositoryException An error checking the item's type
   * @throws IllegalArgumentException pItem has an unsuitable item descriptor,
   * or pItem is null
   **/
  protected void checkItem(atg.repository.RepositoryItem pItem)
    throws atg.repository.RepositoryException, IllegalArgumentException{
    // Both populate methods call this before touching any property, so a rejected item is never
    // partly read or written.
    if(isLoggingDebug()){
      logDebug("pItem:" + pItem);
    }

    //---------------------------------------
    // Error checking pItem
    if(pItem != null){
      // The type test uses RepositoryUtils.isTypeOfItemDesc with the configured descriptor name
      // rather than the cached getItemDescriptor(). It therefore follows setItemDescriptorName at
      // once, even when the cached descriptor does not.
      if(! atg.repository.RepositoryUtils.isTypeOfItemDesc(pItem, getItemDescriptorName())){
        if(isLoggingError()){
          logError("pItem item descriptor is unexpected:" + pItem.getItemDescriptor());
        }

        // The error is logged and then thrown, so no property is read from or written to an item
        // of another descriptor. The message carries the item's actual descriptor.
        throw new IllegalArgumentException("pItem item descriptor is unexpected:" + pItem.getItemDescriptor());
      }
    }else{
      if(isLoggingError()){
        logError("pItem is null");
      }

      // A null item is rejected here, before any property access, so callers see
      // IllegalArgumentException rather than NullPointerException.
      throw new IllegalArgumentException("pItem is null");
    }
  }

  //---------------------------------------
  /**
   * Create a new instance of RefinementElement, with no values set.
   *
   * @return A new instance of RefinementElement, with no values set.
   */
  public RefinementElement createNewRefinementElement(){
    // This is the factory that createRefinementElementForItem uses, so a subclass can return a
    // RefinementElement subtype here and still have it populated.
    return new RefinementElement();
  }

  //---------------------------------------
  /**
   * Create a refinement element instance from a given refinement element item,
   * in as complete a way as possible.
   *
   * This method creates a new RefinementElement instance using
   * createNewRefinementElement() and then calls
   * populateRefinementElement() with the given item.
   *
   * @param pItem Item to convert
   * @return RefinementElement instance populated from the passed-in object
   * @throws RepositoryException An error checking the item's type
   * @throws ClassCastException The specified property's class is not what was
   * expected
   * @throws IllegalArgumentException pItem has an unsuitable item descriptor
   * @see getItemDescriptorName()
   * @see populateRefinementElement(RepositoryItem pItem, RefinementElement
   * pRefineElement)
   */
  public RefinementElement createRefinementElementForItem(atg.repository.RepositoryItem pItem)
    throws atg.repository.RepositoryException{

    // The instance comes from the overridable factory rather than from the constructor directly.
    RefinementElement re = createNewRefinementElement();

    // Any exception from the checks or casts propagates, and the new instance is dropped, so no
    // partly populated element is returned.
    populateRefinementElement(pItem, re);

    return re;
  }

  //---------------------------------------
  /**
   * Populate a refinement element with data from a given refinement element
   * item, in as complete a way as possible.
   *
   * Each value is read from the item using the configured property name; a
   * value whose configured property name is null is skipped and an error is
   * logged. Explicit range values are wrapped in RefinementRangeValue
   * instances.
   *
   * @param pItem Item to convert
   * @param pRefineElement RefinementElement instance to populate
   * @throws RepositoryException An error checking the item's type
   * @throws ClassCastException The specified property's class is not what was
   * expected
   * @throws IllegalArgumentException pItem has an unsuitable item descriptor,
   * or pRefineElement is null
   * @see getItemDescriptorName()
   * @see populateRepositoryItem(RefinementElement pRefineElement,
   * MutableRepositoryItem pItem)
   */
  public void populateRefinementElement(atg.repository.RepositoryItem pItem,
                                        RefinementElement pRefineElement)
    throws atg.repository.RepositoryException, IllegalArgumentException{

    //---------------------------------------
    // Typed temporary variables
    String lPropName = null;
    List lRangesList = null;
    List lNewRanges = null;
    Iterator lRangesIterator = null;
    Object lRange = null;
    //---------------------------------------

    if(isLoggingDebug()){
      logDebug("pItem:" + pItem);
      logDebug("pRefineElement:" + pRefineElement);
    }

    //---------------------------------------
    // Error checking pItem and pRefineElement
    checkItem(pItem);

    // The item is checked first, so when both arguments are invalid, the item problem is the one
    // reported.
    if(pRefineElement == null){
      if(isLoggingError()){
        logError("pRefineElement is null.");
      }

      throw new IllegalArgumentException("pRefineElement is null.");
    }

    //---------------------------------------
    if(isLoggingDebug()){
      logDebug("About to populate refinement element.");
    }

    //---------------------------------------
    pRefineElement.setId( pItem.getRepositoryId() );

    // The id set above is always copied from the repository id and has no configurable property
    // name, unlike every other value. No id is written back in populateRepositoryItem.
    if(isLoggingDebug()){
      logDebug("Set id");
    }

    //---------------------------------------
    lPropName = getTypePropertyName();

    // The same rule holds for every value below. A null property name skips that value and logs an
    // error, and the field on pRefineElement keeps whatever it held before, so an element
    // populated a second time can carry values from its earlier item.
    if(lPropName != null){
      // The cast throws ClassCastException if the stored value is not a String. A null value is
      // set as null.
      pRefineElement.setType( (String) pItem.getPropertyValue(lPropName));

      if(isLoggingDebug()){
        logDebug("Set property: " + lPropName);
      }
    }else if(isLoggingError()){
      logError("Couldn't get property name for type.");
    }

    //---------------------------------------
    lPropName = getPropertyPropertyName();

    if(lPropName != null){
      pRefineElement.setProperty( (String) pItem.getPropertyValue(lPropName));

      if(isLoggingDebug()){
        logDebug("Set property: " + lPropName);
      }
    }else if(isLoggingError()){
      logError("Couldn't get property name for property.");
    }

    //---------------------------------------
    lPropName = getPropertyTypePropertyName();

    if(lPropName != null){
      // The stored value must be a String. It is converted with RefinementPropertyType.getEnum,
      // and populateRepositoryItem writes it back with toString().
      pRefineElement.setPropertyType(RefinementPropertyType.getEnum( (String) pItem.getPropertyValue(lPropName)));

      if(isLoggingDebug()){
        logDebug("Set property: " + lPropName);
      }
    }else if(isLoggingError()){
      logError("Couldn't get property name for propertyType.");
    }

    //---------------------------------------
    lPropName = getLabelPropertyName();

    if(lPropName != null){
      pRefineElement.setLabel( (String) pItem.getPropertyValue(lPropName));

      if(isLoggingDebug()){
        logDebug("Set property: " + lPropName);
      }
    }else if(isLoggingError()){
      logError("Couldn't get property name for label.");
    }

    //---------------------------------------
    lPropName = getRangePropertyName();

    if(lPropName != null){
      // This is the same string-to-enum conversion as for propertyType, using RefinementRangeType.
      pRefineElement.setRange(RefinementRangeType.getEnum( (String) pItem.getPropertyValue(lPropName)));

      if(isLoggingDebug()){
        logDebug("Set property: " + lPropName);
      }
    }else if(isLoggingError()){
      logError("Couldn't get property name for range.");
    }

    //---------------------------------------
    lPropName = getDesiredPropertyName();

    if(lPropName != null){
      // Integer values (desired, minimum, increment, levels, priority, maxValues, round) are cast
      // directly. A stored value of another numeric class, such as Long, throws
      // ClassCastException; a null value is passed on as null.
      pRefineElement.setDesired( (Integer) pItem.getPropertyValue(lPropName));

      if(isLoggingDebug()){
        logDebug("Set property: " + lPropName);
      }
    }else if(isLoggingError()){
      logError("Couldn't get property name for desired.");
    }

    //---------------------------------------
    lPropName = getMinimumPropertyName();

    if(lPropName != null){
      pRefineElement.setMinimum( (Integer) pItem.getPropertyValue(lPropName));

      if(isLoggingDebug()){
        logDebug("Set property: " + lPropName);
      }
    }else if(isLoggingError()){
      logError("Couldn't get property name for minimum.");
    }

    //---------------------------------------
    lPropName = getIncrementPropertyName();

    if(lPropName != null){
      pRefineElement.setIncrement( (Integer) pItem.getPropertyValue(lPropName));

      if(isLoggingDebug()){
        logDebug("Set property: " + lPropName);
      }
    }else if(isLoggingError()){
      logError("Couldn't get property name for increment.");
    }

    //---------------------------------------
    lPropName = getRangesPropertyName();

    if(lPropName != null){
      // The ranges value must be a List, or this cast throws ClassCastException. Each raw entry is
      // wrapped, in order, in a new RefinementRangeValue; for example, a stored list of three
      // entries becomes a new list of three RefinementRangeValue objects in the same order.
      lRangesList = (List) pItem.getPropertyValue(lPropName);

      if(isLoggingDebug()){
        logDebug("ranges property value is <" + lRangesList + ">");

        if(lRangesList != null){
          logDebug("Number of explicit ranges is " + lRangesList.size());
        }
      }

      //---------------------------------------
      if((lRangesList != null) &&
         (lRangesList.size() > 0)){
        // A null or empty stored list leaves lNewRanges null. setRanges is still called with null,
        // so a reused element loses any ranges it held rather than keeping them.
        lNewRanges = new ArrayList();

        //---------------------------------------
        lRangesIterator = lRangesList.iterator();

        while(lRangesIterator.hasNext() ){
          lRange = lRangesIterator.next();

          // No entry is filtered or deduplicated here; every entry the iterator returns is wrapped
          // and added.
          lNewRanges.add(new RefinementRangeValue(lRange));
        }
      }

      //---------------------------------------
      pRefineElement.setRanges(lNewRanges);

      //---------------------------------------
      if(isLoggingDebug()){
        logDebug("Set property: " + lPropName);
      }
    }else if(isLoggingError()){
      logError("Couldn't get property name for ranges.");
    }

    //---------------------------------------
    lPropName = getSortPropertyName();

    if(lPropName != null){
      // Sort is stored as a string and converted with RefinementSortType.getEnum.
      pRefineElement.setSort(RefinementSortType.getEnum( (String) pItem.getPropertyValue(lPropName)));

      if(isLoggingDebug()){
        logDebug("Set property: " + lPropName);
      }
    }else if(isLoggingError()){
      logError("Couldn't get property name for sort.");
    }

    //---------------------------------------
    lPropName = getOrderPropertyName();

    if(lPropName != null){
      // The order value must be a List. No conversion is applied to its elements here.
      pRefineElement.setOrder( (List) pItem.getPropertyValue(lPropName));

      if(isLoggingDebug()){
        logDebug("Set property: " + lPropName);
      }
    }else if(isLoggingError()){
      logError("Couldn't get property name for order.");
    }

    //---------------------------------------
    lPropName = getLevelsPropertyName();

    if(lPropName != null){
      pRefineElement.setLevels( (Integer) pItem.getPropertyValue(lPropName));

      if(isLoggingDebug()){
        logDebug("Set property: " + lPropName);
      }
    }else if(isLoggingError()){
      logError("Couldn't get property name for levels.");
    }

    //---------------------------------------
    lPropName = getSelectPropertyName();

    if(lPropName != null){
      pRefineElement.setSelect( (List) pItem.getPropertyValue(lPropName));

      if(isLoggingDebug()){
        logDebug("Set property: " + lPropName);
      }
    }else if(isLoggingError()){
      logError("Couldn't get property name for select.");
    }

    //---------------------------------------
    lPropName = getParentRefineElementPropertyName();

    if(lPropName != null){
      // The parent is kept as a RepositoryItem and is not converted to a RefinementElement.
      // childElements below is likewise passed on as a List with no conversion of its elements.
      pRefineElement.setParentRefineElement( (atg.repository.RepositoryItem) pItem.getPropertyValue(lPropName));

      if(isLoggingDebug()){
        logDebug("Set property: " + lPropName);
      }
    }else if(isLoggingError()){
      logError("Couldn't get property name for parentRefineElement.");
    }

    //---------------------------------------
    lPropName = getChildElementsPropertyName();

    if(lPropName != null){
      pRefineElement.setChildElements( (List) pItem.getPropertyValue(lPropName));

      if(isLoggingDebug()){
        logDebug("Set property: " + lPropName);
      }
    }else if(isLoggingError()){
      logError("Couldn't get property name for childElements.");
    }

    //---------------------------------------
    lPropName = getPriorityPropertyName();

    if(lPropName != null){
      pRefineElement.setPriority( (Integer) pItem.getPropertyValue(lPropName));

      if(isLoggingDebug()){
        logDebug("Set property: " + lPropName);
      }
    }else if(isLoggingError()){
      logError("Couldn't get property name for priority.");
    }

    //---------------------------------------
    lPropName = getRemoveWhenUsedPropertyName();

    if(lPropName != null){
      // The value must be a Boolean. A null stored value is passed on as null.
      pRefineElement.setRemoveWhenUsed((Boolean) pItem.getPropertyValue(lPropName));

      if(isLoggingDebug()){
        logDebug("Set property: " + lPropName);
      }
    }else if(isLoggingError()){
      logError("Couldn't get property name for removeWhenUsed.");
    }

    //---------------------------------------
    lPropName = getDisplayFragmentPropertyName();

    if(lPropName != null){
      pRefineElement.setDisplayFragment( (String) pItem.getPropertyValue(lPropName));

      if(isLoggingDebug()){
        logDebug("Set property: " + lPropName);
      }
    }else if(isLoggingError()){
      logError("Couldn't get property name for displayFragment.");
    }

    //---------------------------------------
    lPropName = getMaxValuesPropertyName();

    if(lPropName != null){
      pRefineElement.setMaxValues( (Integer) pItem.getPropertyValue(lPropName));

      if(isLoggingDebug()){
        logDebug("Set property: " + lPropName);
      }
    }else if(isLoggingError()){
      logError("Couldn't get property name for maxValues.");
    }

    //---------------------------------------
    lPropName = getRoundPropertyName();

    if(lPropName != null){
      pRefineElement.setRound( (Integer) pItem.getPropertyValue(lPropName));

      if(isLoggingDebug()){
        logDebug("Set property: " + lPropName);
      }
    }else if(isLoggingError()){
      logError("Couldn't get property name for round.");
    }

    //---------------------------------------
    lPropName = getExcludePropertyName();

    if(lPropName != null){
      // The exclude value must be stored as a Set; a List or other collection throws
      // ClassCastException here.
      pRefineElement.setExclude( (Set) pItem.getPropertyValue(lPropName));

      if(isLoggingDebug()){
        logDebug("Set property: " + lPropName);
      }
    }else if(isLoggingError()){
      logError("Couldn't get property name for exclude.");
    }

    //---------------------------------------
    if(isLoggingDebug()){
      logDebug("Populated refinement element object: " + pRefineElement);
    }
  }

  //-------------------------------------
  /**
   * Populate a mutable repository item with a given refinement element instance,
   * in as complete a way as possible.
   *
   * Each value is written to the item using the configured property name; a
   * value whose configured property name is null is skipped and an error is
   * logged. The property type, range and sort values are stored as strings.
   *
   * @param pRefineElement RefinementElement instance to read values from
   * @param pItem Item to populate
   * @throws RepositoryException An error checking the item's type
   * @throws ClassCastException The specified property's class is not what was
   * expected
   * @throws IllegalArgumentException pItem has an unsuitable item descriptor,
   * or pRefineElement is null
   * @see getItemDescriptorName()
   * @see populateRefinementElement(RepositoryItem pItem,
   * RefinementElement pRefineElement)
   */
  public void populateRepositoryItem(RefinementElement pRefineElement,
                                     atg.repository.MutableRepositoryItem pItem)
    throws atg.repository.RepositoryException, IllegalArgumentException{

    //---------------------------------------
    // Typed temporary variables
    RefinementRangeValue lRefRangeValue = null;

    List lRangesList = null;
    List lNewRanges = null;
    Iterator lRangesIterator = null;

    String lPropName = null;
    //---------------------------------------

    if(isLoggingDebug()){
      logDebug("pRefineElement:" + pRefineElement);
      logDebug("pItem:" + pItem);
    }

    //---------------------------------------
    // Error checking pItem and pRefineElement
    checkItem(pItem);

    // The item is checked first here as well, so an invalid item is reported ahead of a null
    // element.
    if(pRefineElement == null){
      if(isLoggingError()){
        logError("pRefineElement is null.");
      }

      throw new IllegalArgumentException("pRefineElement is null.");
    }

    //---------------------------------------
    if(isLoggingDebug()){
      logDebug("About to populate mutable repository item.");
    }

    //---------------------------------------
    lPropName = getTypePropertyName();

    // The same null-name rule as in populateRefinementElement applies to every value below. The
    // value is skipped with an error, and the item's existing value for that property is left
    // untouched.
    if(lPropName != null){
      pItem.setPropertyValue(lPropName, pRefineElement.getType());

      if(isLoggingDebug()){
        logDebug("Set property: " + lPropName);
      }
    }else if(isLoggingError()){
      logError("Couldn't get property name for type.");
    }

    //---------------------------------------
    lPropName = getPropertyPropertyName();

    if(lPropName != null){
      pItem.setPropertyValue(lPropName, pRefineElement.getProperty());

      if(isLoggingDebug()){
        logDebug("Set property: " + lPropName);
      }
    }else if(isLoggingError()){
      logError("Couldn't get property name for property.");
    }

    //---------------------------------------
    lPropName = getPropertyTypePropertyName();

    if(lPropName != null){
      // A non-null property type is required, since toString() is called on it. The stored string
      // is what populateRefinementElement reads back through RefinementPropertyType.getEnum.
      pItem.setPropertyValue(lPropName, pRefineElement.getPropertyType().toString());

      if(isLoggingDebug()){
        logDebug("Set property: " + lPropName);
      }
    }else if(isLoggingError()){
      logError("Couldn't get property name for propertyType.");
    }

    //---------------------------------------
    lPropName = getLabelPropertyName();

    if(lPropName != null){
      pItem.setPropertyValue(lPropName, pRefineElement.getLabel());

      if(isLoggingDebug()){
        logDebug("Set property: " + lPropName);
      }
    }else if(isLoggingError()){
      logError("Couldn't get property name for label.");
    }

    //---------------------------------------
    lPropName = getRangePropertyName();

    if(lPropName != null){
      // The range must likewise be non-null. It is stored as its string form and read back through
      // RefinementRangeType.getEnum.
      pItem.setPropertyValue(lPropName, pRefineElement.getRange().toString());

      if(isLoggingDebug()){
        logDebug("Set property: " + lPropName);
      }
    }else if(isLoggingError()){
      logError("Couldn't get property name for range.");
    }

    //---------------------------------------
    lPropName = getDesiredPropertyName();

    if(lPropName != null){
      pItem.setPropertyValue(lPropName, pRefineElement.getDesired());

      if(isLoggingDebug()){
        logDebug("Set property: " + lPropName);
      }
    }else if(isLoggingError()){
      logError("Couldn't get property name for desired.");
    }

    //---------------------------------------
    lPropName = getMinimumPropertyName();

    if(lPropName != null){
      pItem.setPropertyValue(lPropName, pRefineElement.getMinimum());

      if(isLoggingDebug()){
        logDebug("Set property: " + lPropName);
      }
    }else if(isLoggingError()){
      logError("Couldn't get property name for minimum.");
    }

    //---------------------------------------
    lPropName = getIncrementPropertyName();

    if(lPropName != null){
      pItem.setPropertyValue(lPropName, pRefineElement.getIncrement());

      if(isLoggingDebug()){
        logDebug("Set property: " + lPropName);
      }
    }else if(isLoggingError()){
      logError("Couldn't get property name for increment.");
    }

    //---------------------------------------
    lRangesList = pRefineElement.getRanges();

    // The ranges list is copied before the ranges property name is checked. So even with a null
    // ranges name this copy, and its casts, still run on every call.
    if((lRangesList != null) &&
       (lRangesList.size() > 0)){

      // A null or empty list leaves lNewRanges null, so the item's ranges property is set to null
      // rather than to an empty list, clearing whatever it held.
      lNewRanges = new ArrayList();

      lRangesIterator = lRangesList.iterator();

      while(lRangesIterator.hasNext()){
        // Every element must already be a RefinementRangeValue, or this cast throws
        // ClassCastException and nothing after it is written. The RefinementRangeValue objects
        // themselves are stored in the new list as they are.
        lRefRangeValue = (RefinementRangeValue) lRangesIterator.next();

        lNewRanges.add(lRefRangeValue);
      }
    }

    //---------------------------------------
    lPropName = getRangesPropertyName();

    if(lPropName != null){
      // lNewRanges is a list built here, so adding to or removing from the element's own ranges
      // list afterwards does not change the list stored on the item.
      pItem.setPropertyValue(lPropName, lNewRanges);

      if(isLoggingDebug()){
        logDebug("Set property: " + lPropName);
      }
    }else if(isLoggingError()){
      logError("Couldn't get property name for ranges.");
    }

    //---------------------------------------
    lPropName = getSortPropertyName();

    if(lPropName != null){
      // The sort must likewise be non-null. It is stored as its string form and read back through
      // RefinementSortType.getEnum.
      pItem.setPropertyValue(lPropName, pRefineElement.getSort().toString());

      if(isLoggingDebug()){
        logDebug("Set property: " + lPropName);
      }
    }else if(isLoggingError()){
      logError("Couldn't get property name for sort.");
    }

    //---------------------------------------
    lPropName = getOrderPropertyName();

    if(lPropName != null){
      pItem.setPropertyValue(lPropName, pRefineElement.getOrder());

      if(isLoggingDebug()){
        logDebug("Set property: " + lPropName);
      }
    }else if(isLoggingError()){
      logError("Couldn't get property name for order.");
    }

    //---------------------------------------
    lPropName = getLevelsPropertyName();

    if(lPropName != null){
      pItem.setPropertyValue(lPropName, pRefineElement.getLevels());

      if(isLoggingDebug()){
        logDebug("Set property: " + lPropName);
      }
    }else if(isLoggingError()){
      logError("Couldn't get property name for levels.");
    }

    //---------------------------------------
    lPropName = getSelectPropertyName();

    if(lPropName != null){
      pItem.setPropertyValue(lPropName, pRefineElement.getSelect());

      if(isLoggingDebug()){
        logDebug("Set property: " + lPropName);
      }
    }else if(isLoggingError()){
      logError("Couldn't get property name for select.");
    }

    //---------------------------------------
    lPropName = getParentRefineElementPropertyName();

    if(lPropName != null){
      // The parent is written as the RepositoryItem the element holds, which is the same form
      // populateRefinementElement reads it in.
      pItem.setPropertyValue(lPropName, pRefineElement.getParentRefineElement());

      if(isLoggingDebug()){
        logDebug("Set property: " + lPropName);
      }
    }else if(isLoggingError()){
      logError("Couldn't get property name for parentRefineElement.");
    }

    //---------------------------------------
    lPropName = getChildElementsPropertyName();

    if(lPropName != null){
      pItem.setPropertyValue(lPropName, pRefineElement.getChildElements());

      if(isLoggingDebug()){
        logDebug("Set property: " + lPropName);
      }
    }else if(isLoggingError()){
      logError("Couldn't get property name for childElements.");
    }

    //---------------------------------------
    lPropName = getPriorityPropertyName();

    if(lPropName != null){
      pItem.setPropertyValue(lPropName, pRefineElement.getPriority());

      if(isLoggingDebug()){
        logDebug("Set property: " + lPropName);
      }
    }else if(isLoggingError()){
      logError("Couldn't get property name for priority.");
    }

    //---------------------------------------
    lPropName = getRemoveWhenUsedPropertyName();

    if(lPropName != null){
      // The flag is read through removeWhenUsed() and written as returned.
      pItem.setPropertyValue(lPropName, pRefineElement.removeWhenUsed());

      if(isLoggingDebug()){
        logDebug("Set property: " + lPropName);
      }
    }else if(isLoggingError()){
      logError("Couldn't get property name for removeWhenUsed.");
    }

    //---------------------------------------
    lPropName = getDisplayFragmentPropertyName();

    if(lPropName != null){
      pItem.setPropertyValue(lPropName, pRefineElement.getDisplayFragment());

      if(isLoggingDebug()){
        logDebug("Set property: " + lPropName);
      }
    }else if(isLoggingError()){
      logError("Couldn't get property name for displayFragment.");
    }

    //---------------------------------------
    lPropName = getMaxValuesPropertyName();

    if(lPropName != null){
      pItem.setPropertyValue(lPropName, pRefineElement.getMaxValues());

      if(isLoggingDebug()){
        logDebug("Set property: " + lPropName);
      }
    }else if(isLoggingError()){
      logError("Couldn't get property name for maxValues.");
    }

    //---------------------------------------
    lPropName = getRoundPropertyName();

    if(lPropName != null){
      pItem.setPropertyValue(lPropName, pRefineElement.getRound());

      if(isLoggingDebug()){
        logDebug("Set property: " + lPropName);
      }
    }else if(isLoggingError()){
      logError("Couldn't get property name for round.");
    }

    //---------------------------------------
    lPropName = getExcludePropertyName();

    if(lPropName != null){
      pItem.setPropertyValue(lPropName, pRefineElement.getExclude());

      if(isLoggingDebug()){
        logDebug("Set property: " + lPropName);
      }
    }else if(isLoggingError()){
      logError("Couldn't get property name for exclude.");
    }

    //---------------------------------------
    if(isLoggingDebug()){
      logDebug("Populated mutable repository item: " + pItem);
    }
  }

  //---------------------------------------
  // property: typePropertyName

  protected String mTypePropertyName = "type";
  //---------------------------------------
  /**
   * Get the type property name.
   *
   * @beaninfo description: The type property name.
   * bound: false
   * expert: false
   * hidden: false
   * preferred: false
   **/
  public String getTypePropertyName(){
    return mTypePropertyName;
  }

  //---------------------------------------
  /**
   * Set the type property name.
   * 
   * @beaninfo description: The type property name.
   **/
  public void setTypePropertyName(String pTypePropertyName){
    if(isLoggingDebug()){
      logDebug("pTypePropertyName:" + pTypePropertyName);
    }

    // Setting this or any other property name to null disables that value in both populate
    // methods, and each call then logs an error for it.
    mTypePropertyName = pTypePropertyName;
  }

  //---------------------------------------
  // property: propertyPropertyName

  protected String mPropertyPropertyName = "property";
  //---------------------------------------
  /**
   * Get the 'property' property name from the refinement element
   * repository item descriptor.
   *
   * @beaninfo description: The 'property' property name from the
   * refinement element repository item
   * descriptor.
   * bound: false
   * expert: false
   * hidden: false
   * preferred: false
   **/
  public String getPropertyPropertyName(){
    return mPropertyPropertyName;
  }

  //---------------------------------------
  /**
   * Set the 'property' property name from the refinement element
   * repository item descriptor.
   *
   * @beaninfo description: The 'property' property name from the
   * refinement element repository item
   * descriptor.
   **/
  public void setPropertyPropertyName(String pPropertyPropertyName){
    if(isLoggingDebug()){
      logDebug("pPropertyPropertyName:" + pPropertyPropertyName);
    }

    mPropertyPropertyName = pPropertyPropertyName;
  }

  //---------------------------------------
  // property: propertyTypePropertyName

  protected String mPropertyTypePropertyName = "propertyType";
  //---------------------------------------
  /**
   * Get the 'propertyType' property name.
   *
   * @beaninfo description: The 'propertyType' property name from the
   * refinement element repository item
   * descriptor.
   * bound: false
   * expert: false
   * hidden: false
   * preferred: false
   **/
  public String getPropertyTypePropertyName(){
    return mPropertyTypePropertyName;
  }

  //---------------------------------------
  /**
   * Set the 'propertyType' property name.
   * 
   * @beaninfo description: The 'propertyType' property name from the
   * refinement element repository item
   * descriptor.
   **/
  public void setPropertyTypePropertyName(String pPropertyTypePropertyName){
    if(isLoggingDebug()){
      logDebug("pPropertyTypePropertyName:" + pPropertyTypePropertyName);
    }

    mPropertyTypePropertyName = pPropertyTypePropertyName;
  }

  //---------------------------------------
  // property: labelPropertyName

  protected String mLabelPropertyName = "label";
  //---------------------------------------
  /**
   * Get the 'label' property name.
   *
   * @beaninfo description: The 'label' property name from the refinement
   * element repository item descriptor.
   * bound: false
   * expert: false
   * hidden: false
   * preferred: false
   **/
  public String getLabelPropertyName(){
    return mLabelPropertyName;
  }

  //---------------------------------------
  /**
   * Set the 'label' property name.
   * 
   * @beaninfo description: The 'label' property name from the refinement
   * element repository item descriptor.
   **/
  public void setLabelPropertyName(String pLabelPropertyName){
    if(isLoggingDebug()){
      logDebug("pLabelPropertyName:" + pLabelPropertyName);
    }

    mLabelPropertyName = pLabelPropertyName;
  }

  //---------------------------------------
  // property: rangePropertyName

  protected String mRangePropertyName = "range";
  //---------------------------------------
  /**
   * Get the 'range' property name.
   *
   * @beaninfo description: The 'range' property name in the refinement
   * element repository item descriptor.
   * bound: false
   * expert: false
   * hidden: false
   * preferred: false
   **/
  public String getRangePropertyName(){
    return mRangePropertyName;
  }

  //---------------------------------------
  /**
   * Set the 'range' property name.
   * 
   * @beaninfo description: The 'range' property name in the refinement
   * element repository item descriptor.
   **/
  public void setRangePropertyName(String pRangePropertyName){
    if(isLoggingDebug()){
      logDebug("pRangePropertyName:" + pRangePropertyName);
    }

    mRangePropertyName = pRangePropertyName;
  }

  //---------------------------------------
  // property: desiredPropertyName

  protected String mDesiredPropertyName = "desired";
  //---------------------------------------
  /**
   * Get the 'desired' property name.
   *
   * @beaninfo description: The 'desired' property name in the refinement
   * element repository item descriptor.
   * bound: false
   * expert: false
   * hidden: false
   * preferred: false
   **/
  public String getDesiredPropertyName(){
    return mDesiredPropertyName;
  }

  //---------------------------------------
  /**
   * Set the 'desired' property name.
   * 
   * @beaninfo description: The 'desired' property name in the refinement
   * element repository item descriptor.
   **/
  public void setDesiredPropertyName(String pDesiredPropertyName){
    if(isLoggingDebug()){
      logDebug("pDesiredPropertyName:" + pDesiredPropertyName);
    }

    mDesiredPropertyName = pDesiredPropertyName;
  }

  //---------------------------------------
  // property: minimumPropertyName

  protected String mMinimumPropertyName = "minimum";
  //---------------------------------------
  /**
   * Get the 'minimum' property name.
   *
   * @beaninfo description: The 'minimum' property name in the refinement
   * element repository item descriptor.
   * bound: false
   * expert: false
   * hidden: false
   * preferred: false
   **/
  public String getMinimumPropertyName(){
    return mMinimumPropertyName;
  }

  //---------------------------------------
  /**
   * Set the 'minimum' property name.
   * 
   * @beaninfo description: The 'minimum' property name in the refinement
   * element repository item descriptor.
   **/
  public void setMinimumPropertyName(String pMinimumPropertyName){
    if(isLoggingDebug()){
      logDebug("pMinimumPropertyName:" + pMinimumPropertyName);
    }

    mMinimumPropertyName = pMinimumPropertyName;
  }

  //---------------------------------------
  // property: incrementPropertyName

  protected String mIncrementPropertyName = "increment";
  //---------------------------------------
  /**
   * Get the 'increment' property name.
   *
   * @beaninfo description: The 'increment' property name in the refinement
   * element repository item descriptor.
   * bound: false
   * expert: false
   * hidden: false
   * preferred: false
   **/
  public String getIncrementPropertyName(){
    return mIncrementPropertyName;
  }

  //---------------------------------------
  /**
   * Set the 'increment' property name.
   * 
   * @beaninfo description: The 'increment' property name in the refinement
   * element repository item descriptor.
   **/
  public void setIncrementPropertyName(String pIncrementPropertyName){
    if(isLoggingDebug()){
      logDebug("pIncrementPropertyName:" + pIncrementPropertyName);
    }

    mIncrementPropertyName = pIncrementPropertyName;
  }

  //---------------------------------------
  // property: rangesPropertyName

  protected String mRangesPropertyName = "ranges";
  //---------------------------------------
  /**
   * Get the 'ranges' property name.
   *
   * @beaninfo description: The 'ranges' property name in the refinement
   * element repository item descriptor.
   * bound: false
   * expert: false
   * hidden: false
   * preferred: false
   **/
  public String getRangesPropertyName(){
    return mRangesPropertyName;
  }

  //---------------------------------------
  /**
   * Set the 'ranges' property name.
   * 
   * @beaninfo description: The 'ranges' property name in the refinement
   * element repository item descriptor.
   **/
  public void setRangesPropertyName(String pRangesPropertyName){
    if(isLoggingDebug()){
      logDebug("pRangesPropertyName:" + pRangesPropertyName);
    }

    // With a null ranges name, reading skips ranges entirely, leaving the element's ranges
    // unchanged. Writing still copies and casts the element's ranges list.
    mRangesPropertyName = pRangesPropertyName;
  }

  //---------------------------------------
  // property: sortPropertyName

  protected String mSortPropertyName = "sort";
  //---------------------------------------
  /**
   * Get the 'sort' property name.
   *
   * @beaninfo description: The 'sort' property name in the refinement
   * element repository item descriptor.
   * bound: false
   * expert: false
   * hidden: false
   * preferred: false
   **/
  public String getSortPropertyName(){
    return mSortPropertyName;
  }

  //---------------------------------------
  /**
   * Set the 'sort' property name.
   * 
   * @beaninfo description: The 'sort' property name in the refinement
   * element repository item descriptor.
   **/
  public void setSortPropertyName(String pSortPropertyName){
    if(isLoggingDebug()){
      logDebug("pSortPropertyName:" + pSortPropertyName);
    }

    mSortPropertyName = pSortPropertyName;
  }

  //---------------------------------------
  // property: orderPropertyName

  protected String mOrderPropertyName = "order";
  //---------------------------------------
  /**
   * Get the 'order' property name.
   *
   * @beaninfo description: The 'order' property name in the refinement
   * element repository item descriptor.
   * bound: false
   * expert: false
   * hidden: false
   * preferred: false
   **/
  public String getOrderPropertyName(){
    return mOrderPropertyName;
  }

  //---------------------------------------
  /**
   * Set the 'order' property name.
   * 
   * @beaninfo description: The 'order' property name in the refinement
   * element repository item descriptor.
   **/
  public void setOrderPropertyName(String pOrderPropertyName){
    if(isLoggingDebug()){
      logDebug("pOrderPropertyName:" + pOrderPropertyName);
    }

    // The default names, such as "order" here, are the property names of the refineElement item
    // descriptor. They must be changed together with setItemDescriptorName for any other
    // descriptor.
    mOrderPropertyName = pOrderPropertyName;
  }

  //---------------------------------------
  // property: levelsPropertyName

  protected String mLevelsPropertyName = "levels";
  //---------------------------------------
  /**
   * Get the 'levels' property name.
   *
   * @beaninfo description: The 'levels' property name in the refinement
   * element repository item descriptor.
   * bound: false
   * expert: false
   * hidden: false
   * preferred: false
   **/
  public String getLevelsPropertyName(){
    return mLevelsPropertyName;
  }

  //---------------------------------------
  /**
   * Set the 'levels' property name.
   * 
   * @beaninfo description: The 'levels' property name in the refinement
   * element repository item descriptor.
   **/
  public void setLevelsPropertyName(String pLevelsPropertyName){
    if(isLoggingDebug()){
      logDebug("pLevelsPropertyName:" + pLevelsPropertyName);
    }

    mLevelsPropertyName = pLevelsPropertyName;
  }

  //---------------------------------------
  // property: selectPropertyName

  protected String mSelectPropertyName = "select";
  //---------------------------------------
  /**
   * Get the 'select' property name.
   *
   * @beaninfo description: The 'select' property name in the refinement
   * element repository item descriptor.
   * bound: false
   * expert: false
   * hidden: false
   * preferred: false
   **/
  public String getSelectPropertyName(){
    return mSelectPropertyName;
  }

  //---------------------------------------
  /**
   * Set the 'select' property name.
   * 
   * @beaninfo description: The 'select' property name in the refinement
   * element repository item descriptor.
   **/
  public void setSelectPropertyName(String pSelectPropertyName){
    if(isLoggingDebug()){
      logDebug("pSelectPropertyName:" + pSelectPropertyName);
    }

    mSelectPropertyName = pSelectPropertyName;
  }

  //---------------------------------------
  // property: parentRefineElementPropertyName

  protected String mParentRefineElementPropertyName = "parentRefineElement";
  //---------------------------------------
  /**
   * Get the 'parentRefineElement' property name.
   *
   * @beaninfo description: The 'parentRefineElement' property name in the
   * refinement element repository item descriptor.
   * bound: false
   * expert: false
   * hidden: false
   * preferred: false
   **/
  public String getParentRefineElementPropertyName(){
    return mParentRefineElementPropertyName;
  }

  //---------------------------------------
  /**
   * Set the 'parentRefineElement' property name.
   * 
   * @beaninfo description: The 'parentRefineElement' property name in the
   * refinement element repository item descriptor.
   **/
  public void setParentRefineElementPropertyName(String pParentRefineElementPropertyName){
    if(isLoggingDebug()){
      logDebug("pParentRefineElementPropertyName:" + pParentRefineElementPropertyName);
    }

    mParentRefineElementPropertyName = pParentRefineElementPropertyName;
  }

  //---------------------------------------
  // property: childElementsPropertyName

  protected String mChildElementsPropertyName = "childElements";
  //---------------------------------------
  /**
   * Get the 'childElements' property name.
   *
   * @beaninfo description: The 'childElements' property name in the
   * refinement element repository item descriptor.
   * bound: false
   * expert: false
   * hidden: false
   * preferred: false
   **/
  public String getChildElementsPropertyName(){
    return mChildElementsPropertyName;
  }

  //---------------------------------------
  /**
   * Set the 'childElements' property name.
   * 
   * @beaninfo description: The 'childElements' property name in the
   * refinement element repository item descriptor.
   **/
  public void setChildElementsPropertyName(String pChildElementsPropertyName){
    if(isLoggingDebug()){
      logDebug("pChildElementsPropertyName:" + pChildElementsPropertyName);
    }

    mChildElementsPropertyName = pChildElementsPropertyName;
  }

  //---------------------------------------
  // property: priorityPropertyName

  protected String mPriorityPropertyName = "priority";
  //---------------------------------------
  /**
   * Get the 'priority' property name.
   *
   * @beaninfo description: The 'priority' property name in the refinement
   * element repository item descriptor.
   * bound: false
   * expert: false
   * hidden: false
   * preferred: false
   **/
  public String getPriorityPropertyName(){
    return mPriorityPropertyName;
  }

  //---------------------------------------
  /**
   * Set the 'priority' property name.
   * 
   * @beaninfo description: The 'priority' property name in the refinement
   * element repository item descriptor.
   **/
  public void setPriorityPropertyName(String pPriorityPropertyName){
    if(isLoggingDebug()){
      logDebug("pPriorityPropertyName:" + pPriorityPropertyName);
    }

    mPriorityPropertyName = pPriorityPropertyName;
  }

  //---------------------------------------
  // property: removeWhenUsedPropertyName

  protected String mRemoveWhenUsedPropertyName = "removeWhenUsed";
  //---------------------------------------
  /**
   * Get the 'removeWhenUsed' property name.
   *
   * @beaninfo description: The 'removeWhenUsed' property name in the
   * refinement element repository item descriptor.
   * bound: false
   * expert: false
   * hidden: false
   * preferred: false
   **/
  public String getRemoveWhenUsedPropertyName(){
    return mRemoveWhenUsedPropertyName;
  }

  //---------------------------------------
  /**
   * Set the 'removeWhenUsed' property name.
   * 
   * @beaninfo description: The 'removeWhenUsed' property name in the
   * refinement element repository item descriptor.
   **/
  public void setRemoveWhenUsedPropertyName(String pRemoveWhenUsedPropertyName){
    if(isLoggingDebug()){
      logDebug("pRemoveWhenUsedPropertyName:" + pRemoveWhenUsedPropertyName);
    }

    mRemoveWhenUsedPropertyName = pRemoveWhenUsedPropertyName;
  }

  //---------------------------------------
  // property: displayFragmentPropertyName

  protected String mDisplayFragmentPropertyName = "displayFragment";
  //---------------------------------------
  /**
   * Get the 'displayFragment' property name.
   *
   * @beaninfo description: The 'displayFragment' property name in the
   * refinement element repository item descriptor.
   * bound: false
   * expert: false
   * hidden: false
   * preferred: false
   **/
  public String getDisplayFragmentPropertyName(){
    return mDisplayFragmentPropertyName;
  }

  //---------------------------------------
  /**
   * Set the 'displayFragment' property name.
   * 
   * @beaninfo description: The 'displayFragment' property name in the
   * refinement element repository item descriptor.
   **/
  public void setDisplayFragmentPropertyName(String pDisplayFragmentPropertyName){
    if(isLoggingDebug()){
      logDebug("pDisplayFragmentPropertyName:" + pDisplayFragmentPropertyName);
    }

    mDisplayFragmentPropertyName = pDisplayFragmentPropertyName;
  }

  //---------------------------------------
  // property: maxValuesPropertyName

  protected String mMaxValuesPropertyName = "maxValues";
  //---------------------------------------
  /**
   * Get the 'maxValues' property name.
   *
   * @beaninfo description: The 'maxValues' property name in the refinement
   * element repository item descriptor.
   * bound: false
   * expert: false
   * hidden: false
   * preferred: false
   **/
  public String getMaxValuesPropertyName(){
    return mMaxValuesPropertyName;
  }

  //---------------------------------------
  /**
   * Set the 'maxValues' property name.
   * 
   * @beaninfo description: The 'maxValues' property name in the refinement
   * element repository item descriptor.
   **/
  public void setMaxValuesPropertyName(String pMaxValuesPropertyName){
    if(isLoggingDebug()){
      logDebug("pMaxValuesPropertyName:" + pMaxValuesPropertyName);
    }

    mMaxValuesPropertyName = pMaxValuesPropertyName;
  }

  //---------------------------------------
  // property: roundPropertyName

  protected String mRoundPropertyName = "round";
  //---------------------------------------
  /**
   * Get the 'round' property name.
   *
   * @beaninfo description: The 'round' property name in the refinement
   * element repository item descriptor.
   * bound: false
   * expert: false
   * hidden: false
   * preferred: false
   **/
  public String getRoundPropertyName(){
    return mRoundPropertyName;
  }

  //---------------------------------------
  /**
   * Set the 'round' property name.
   * 
   * @beaninfo description: The 'round' property name in the refinement
   * element repository item descriptor.
   **/
  public void setRoundPropertyName(String pRoundPropertyName){
    if(isLoggingDebug()){
      logDebug("pRoundPropertyName:" + pRoundPropertyName);
    }

    mRoundPropertyName = pRoundPropertyName;
  }

  //---------------------------------------
  // property: excludePropertyName

  protected String mExcludePropertyName = "exclude";
  //---------------------------------------
  /**
   * Get the 'exclude' property name.
   *
   * @beaninfo description: The 'exclude' property name in the refinement
   * element repository item descriptor.
   * bound: false
   * expert: false
   * hidden: false
   * preferred: false
   **/
  public String getExcludePropertyName(){
    return mExcludePropertyName;
  }

  //---------------------------------------
  /**
   * Set the 'exclude' property name.
   * 
   * @beaninfo description: The 'exclude' property name in the refinement
   * element repository item descriptor.
   **/
  public void setExcludePropertyName(String pExcludePropertyName){
    if(isLoggingDebug()){
      logDebug("pExcludePropertyName:" + pExcludePropertyName);
    }

    // A null exclude name leaves the element's exclude set unchanged on read and the item's value
    // untouched on write.
    mExcludePropertyName = pExcludePropertyName;
  }
}
