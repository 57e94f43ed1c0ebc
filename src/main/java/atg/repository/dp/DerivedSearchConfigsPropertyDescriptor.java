package atg.repository.dp;

import atg.adapter.gsa.GSAId;
import atg.adapter.gsa.GSAItem;
import atg.adapter.version.VersionItemDescriptor;
import atg.adapter.version.VersionRepository;
import atg.adapter.version.VersionUtils;
import atg.core.i18n.LocaleTools;
import atg.nucleus.logging.ApplicationLogging;
import atg.repository.ProxyableRepository;
import atg.repository.Query;
import atg.repository.QueryBuilder;
import atg.repository.QueryExpression;
import atg.repository.Repository;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryItemDescriptor;
import atg.repository.RepositoryItemImpl;
import atg.repository.RepositoryPropertyDescriptor;
import atg.repository.RepositoryUtils;
import atg.repository.RepositoryView;
import atg.repository.search.config.admin.SearchConfigurationPropertyManager;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

/**
 * This class contains a custom property descriptor for the SearchConfiguration family of items.
 *
 **/
public class DerivedSearchConfigsPropertyDescriptor extends RepositoryPropertyDescriptor {
    /** Class version string */
    public static String 
        CLASS_VERSION = "$Id: //product/DAF/version/11.2/Search/common/src/classes/atg/repository/dp/DerivedSearchConfigsPropertyDescriptor.java#3 $$Change: 1174377 $";

    /**
     * TypeName of the property
     */
    private static final String TYPE_NAME = "DerivedSearchConfigs";

    //-------------------------------------
    // Registry descriptor
    //-------------------------------------

    public static SearchConfigurationPropertyManager sPropertyManager =
        new SearchConfigurationPropertyManager();

    //-------------------------------------
    // static
    //-------------------------------------
    static {
        // Registers the "DerivedSearchConfigs" type name against this class when the class is
        // loaded, so a repository definition naming that type gets this descriptor.
        RepositoryPropertyDescriptor.registerPropertyDescriptorClass
            (TYPE_NAME, DerivedSearchConfigsPropertyDescriptor.class);
    }

    /**
     * Return true if it makes sense to query for this property.
     *
     * @return true
     */
    public boolean isQueryable() {return true; }

    /**
     * Since there is no way to write to this derived property, we need to
     * explicitly return false.
     *
     * @return false
     */
    public boolean isWritable() {
        // The value is computed by a query on every read, so there is nothing stored to write to.
        return false;
    }

    //-------------------------------------
    /**
     * Default constructor
     */
    public DerivedSearchConfigsPropertyDescriptor() {
        // The type is set to List in every constructor.
        setPropertyType(List.class);
    }

    //-------------------------------------
    /**
     * Constructs a property named <code>pPropertyName</code>.
     *
     * @param pPropertyName The property name.
     */
    public DerivedSearchConfigsPropertyDescriptor(String pPropertyName) {
        super(pPropertyName);
        setPropertyType(List.class);
    }

    //-------------------------------------
    /**
     * Constructs a property named <code>pPropertyName</code> of type
     * <code>pPropertyType</code>.
     *
     * @param pPropertyName The property name.
     * @param pPropertyType The property type.
     * @param pShortDescription Short description.
     */
    public DerivedSearchConfigsPropertyDescriptor(String pPropertyName, Class pPropertyType, String pShortDescription) {
        super(pPropertyName, pPropertyType, pShortDescription);
        // Overrides whatever pPropertyType the caller passed; the type is always List.
        setPropertyType(List.class);
    }

    /**
     * Do any initialization necessary to get the property value.
     *
     * @param pItem The SearchConfiguration item.
     * @param pValue The value of the property.
     */
    protected void initialize(RepositoryItemImpl pItem, Object pValue) {
    }

    /**
     * Get the sorted list of search configurations that have pItem as their
     * base SearchConfiguration.
     *
     * @param pItem The SearchConfiguration item.
     * @param pValue The property value.
     * @return The value of the property for the given object.
     **/
    public Object getPropertyValue(RepositoryItemImpl pItem, Object pValue) {
        // initialize runs before the null check, so an override must cope with a null pItem.
        initialize(pItem, pValue);

        if (pItem == null)
            return null;

        try {
            //-------------------------------------
            // Ensure this item is a SearchConfiguration 
            //-------------------------------------
            String baseTypeName = sPropertyManager.getBaseSearchConfigItemName();
            RepositoryItemDescriptor basedesc =
                pItem.getRepository().getItemDescriptor(baseTypeName);
            // Check to see if this is an instance of the base SearchConfiguration
            if (!RepositoryUtils.isTypeOfItemDesc(pItem, basedesc)) {
                // Items not of the base search configuration type get null, not an empty
                // collection.
                return null;
            }

            Repository repository = pItem.getRepository();
            String myId = pItem.getRepositoryId();
            String searchConfigTypeName = sPropertyManager.getSearchConfigItemName();

            RepositoryItemDescriptor itemDescriptor =
                repository.getItemDescriptor(searchConfigTypeName);

            // Now check if this is a version repository so we can look up the correct
            // property on the correct item descriptor
            if (repository instanceof ProxyableRepository) {
                // Lookups and queries below run against the exposed repository rather than the
                // proxy.
                repository = ((ProxyableRepository) repository).getExposedRepository();
                if (repository instanceof VersionRepository) {
                    // Need to convert the id to something usable (ie. find the history id)
                    VersionItemDescriptor versionItemDescriptor =
                        (VersionItemDescriptor) repository.getItemDescriptor(itemDescriptor.getItemDescriptorName());
                    // Stays null unless pItem is a GSAItem.
                    GSAId myGSAId = null;
                    if (pItem instanceof GSAItem) {
                        myGSAId = ((GSAItem) pItem).getRawRepositoryId();
                    }
                    // In a version repository myId is replaced by the history id and the versioned
                    // item descriptor replaces the plain one, so the query below uses both.
                    myId = VersionUtils.convertVersionIdToHistoryId (versionItemDescriptor, myGSAId).toString();
                    itemDescriptor = versionItemDescriptor;
                }
            }

            // Taken from the possibly replaced descriptor, so a versioned lookup queries the
            // versioned item type.
            RepositoryView myView = itemDescriptor.getRepositoryView();

            repository.getItem(myId,
                               itemDescriptor.getItemDescriptorName());

            //-------------------------------------
            // Create a query to look for child items that point to the current
            // item so we can support the master/twin relationship.
            //-------------------------------------
            QueryBuilder b = myView.getQueryBuilder();
            QueryExpression baseProp =
                b.createPropertyQueryExpression
                (sPropertyManager.getSearchConfigBaseSearchConfigPropertyName());

            // Compares each configuration's base search configuration property against myId, the
            // possibly converted id.
            QueryExpression baseItem = b.createConstantQueryExpression(myId);
            Query q = b.createComparisonQuery(baseProp, baseItem, 4);

            //-------------------------------------
            // Execute the query and copy the results into a sorted TreeSet
            //-------------------------------------
            RepositoryItem[] results = myView.executeQuery(q);

            LocaleTools localeTools = LocaleTools.getInstance();
            // The collator comes from the user formatting locale, so ordering follows that
            // locale's collation rules.
            final Collator collator = localeTools.getUserFormattingLocaleHelper().getCollator();
            TreeSet sortedResult = new TreeSet(new Comparator<RepositoryItem>() {

                @Override
                public int compare(RepositoryItem pO1, RepositoryItem pO2) {
                    String searchConfigName = sPropertyManager.getSearchConfigItemName();
                    try {
                        // Display names are compared only when both items are of the search
                        // configuration type; otherwise, as for equal names, the ids decide.
                        if (!searchConfigName.equals(pO1.getItemDescriptor().getItemDescriptorName()) ||
                            !searchConfigName.equals(pO2.getItemDescriptor().getItemDescriptorName())) {
                            return pO1.getRepositoryId().compareTo(pO2.getRepositoryId());
                        }

                        String displayNamePropertyName =
                            sPropertyManager.getDimensionFolderDisplayNamePropertyName();
                        String displayName1 = (String)pO1.getPropertyValue(displayNamePropertyName);
                        String displayName2 = (String)pO2.getPropertyValue(displayNamePropertyName);
                        int result = collator.compare(displayName1, displayName2);
                        return (result != 0) ? result : pO1.getRepositoryId().compareTo(pO2.getRepositoryId());
                    }
                    catch (RepositoryException e) {
                        if (((ApplicationLogging)pO1.getRepository()).isLoggingError())
                            ((ApplicationLogging)pO1.getRepository()).logError(e);

                        // order unreadable items by id rather than throwing
                        return pO1.getRepositoryId().compareTo(pO2.getRepositoryId());
                    }
                }
            });
            // With no matching configurations the sorted list is returned empty, not null.
            if (results != null) {
                for (int ii = 0; ii < results.length; ii++) {
                    sortedResult.add(results[ii]);
                }
            }
            return new ArrayList(sortedResult);
        }
        catch (RepositoryException e) {
            // The error is logged through the repository and the method falls through to return
            // null.
            if (((ApplicationLogging)pItem.getRepository()).isLoggingError())
                ((ApplicationLogging)pItem.getRepository()).logError(e);
        }
        return null;
    }

    /**
     * Retrieves the name of the property type corresponding to this property descriptor.
     * Overrides <code>RepositoryPropertyDescriptor.getTypeName</code>.
     * @return The name of the property type corresponding to this property descriptor.
     */
    public String getTypeName() {
        // Matches the name registered in the static block.
        return TYPE_NAME;
    }
}
