package atg.repository.dp;

import atg.adapter.gsa.GSAPropertyDescriptor;
import atg.nucleus.logging.ApplicationLogging;
import atg.repository.Query;
import atg.repository.QueryBuilder;
import atg.repository.QueryExpression;
import atg.repository.Repository;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryItemDescriptor;
import atg.repository.RepositoryItemImpl;
import atg.repository.RepositoryPropertyDescriptor;
import atg.repository.RepositoryView;
import atg.repository.search.testing.admin.SearchTestingPropertyManager;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.ServletUtil;

import java.util.HashSet;
import java.util.Set;

/**
 * This class contains a custom property descriptor for the search testing
 * folder family of items.
 *
 **/
public class ChildFoldersPropertyDescriptor extends GSAPropertyDescriptor {
    /** Class version string */
    public static final String 
        CLASS_VERSION = "$Id: //product/DAF/version/11.2/Search/common/src/classes/atg/repository/dp/ChildFoldersPropertyDescriptor.java#3 $$Change: 1174377 $";

    /**
     * TypeName of the property
     */
    private static final String TYPE_NAME = "childFolders";

    //-------------------------------------
    // Registry descriptor
    //-------------------------------------

    /**
     * Property manager supplying the search testing folder property names.
     */
    public static SearchTestingPropertyManager sPropertyManager = new SearchTestingPropertyManager();

    //-------------------------------------
    // static
    //-------------------------------------
    static {
        // Registers the "childFolders" type name against this class when the class is loaded, so a
        // repository definition naming that type gets this descriptor.
        RepositoryPropertyDescriptor.registerPropertyDescriptorClass
            (TYPE_NAME, ChildFoldersPropertyDescriptor.class);
    }

    //-------------------------------------
    // Member Variables
    //-------------------------------------

    /** Nucleus path of the current user's profile */
    private String mProfilePath = "/atg/userprofiling/Profile";

    /**
     * Get the Profile path.
     * @return the profile path
     * 
     **/
    public String getProfilePath() { return mProfilePath; }

    //-------------------------------------
    /**
     * Default constructor
     *
     **/
    public ChildFoldersPropertyDescriptor() {
        // Set matches the HashSet that getPropertyValue builds for each call.
        setPropertyType(Set.class);
    }

    //-------------------------------------
    
    /**
     * Get a Query for this item
     * 
     * @param pItem - the item to build the main query from.
     * @param pBuilder - QueryBuilder for use
     * @return a query for use by the property
     *
     * @throws RepositoryException if the query fails
     * 
     **/

    public Query getMainQuery(RepositoryItem pItem, QueryBuilder pBuilder)
        throws RepositoryException {
        //-------------------------------------
        // Create a query expression for the parent property
        //-------------------------------------
        QueryExpression qeParent =
            pBuilder.createPropertyQueryExpression
            (sPropertyManager.getSearchTestFolderParentFolderPropertyName());
        // The folder itself is the constant, so the query compares each folder's parent-folder
        // property against pItem; every query in this class passes the same operator 4.
        QueryExpression qeThis =
            pBuilder.createConstantQueryExpression(pItem);
        return pBuilder.createComparisonQuery(qeParent,
                                              qeThis,
                                              4);
    }

    
    /**
     * Looks up the current user's profile if it is available.
     * 
     * @param pBuilder - QueryBuilder to use.
     * @return a query for the current profile id
     * 
     * @throws RepositoryException if the query fails
     **/
    public Query getMyQuery(QueryBuilder pBuilder)
            throws RepositoryException {
        // Stays null unless both a current request and a profile on it are found; a null id makes
        // this method return null instead of a query.
        String id = null;

        //-------------------------------------
        // Look for the current DynamoHttpServletRequest
        //-------------------------------------
        DynamoHttpServletRequest req = ServletUtil.getCurrentRequest();
        // There is no current request when the value is read outside request handling, so no user
        // restriction can be built then.
        if (req != null) {

            //-------------------------------------
            // If we found one, we need to get the current profile id
            //-------------------------------------
            RepositoryItem profile = (RepositoryItem)
                    req.resolveName(getProfilePath());
            // The profile path may resolve to nothing; that also leaves id null.
            if (profile != null)
                id = profile.getRepositoryId();
        }

        //-------------------------------------
        // If we have a valid id, then we need to construct the query.
        //-------------------------------------
        if (id != null) {
            // Compares the folder owner id against the current profile's repository id.
            QueryExpression baseProp =
                pBuilder.createPropertyQueryExpression
                (sPropertyManager.getSearchTestFolderOwnerIdPropertyName());

            QueryExpression baseItem =
                pBuilder.createConstantQueryExpression(id);
            return
                pBuilder.createComparisonQuery(baseProp,
                                               baseItem,
                                               4);

        }
        // Callers must accept null here, meaning no user restriction is available.
        return null;
    }

    /**
     * Get a query matching folders with the same application as the given item.
     *
     * @param pItem the item whose application is matched
     * @param pBuilder QueryBuilder to use
     * @return a query based upon the application property of the item
     * @throws RepositoryException if the query fails.
     **/
    public Query getAppQuery(RepositoryItem pItem, QueryBuilder pBuilder)
            throws RepositoryException {
        //-------------------------------------
        // Create a query expression for the application property
        //-------------------------------------
        QueryExpression baseProp =
            pBuilder.createPropertyQueryExpression
            (sPropertyManager.getSearchTestFolderApplicationPropertyName());

        // The application is read from pItem itself, so the comparison is against this folder's
        // own application value.
        String app = (String) pItem.getPropertyValue
            (sPropertyManager.getSearchTestFolderApplicationPropertyName());

        QueryExpression baseItem =
            pBuilder.createConstantQueryExpression
            (app);
        return
            pBuilder.createComparisonQuery(baseProp,
                                           baseItem,
                                           4);
    }

    /**
     * Get the a set of children corresponding to the current property.  If the
     * current folder is a private root folder, the query is further restricted
     * to the current application and, when available, the current user.
     *
     * @param pItem The item. In the case of ChildFolder, this should be a
     * search testing folder item.
     * @param pValue The value of the property.
     * @return The value of the property for the given object.
     **/
    public Object getPropertyValue(RepositoryItemImpl pItem, Object pValue) {
        // A null item yields null rather than an empty set.
        if (pItem == null)
            return null;

        //-------------------------------------
        // Get the views
        //-------------------------------------
        Repository repository = null;
        try {
            String type =
                (String)pItem.getPropertyValue
                (sPropertyManager.getSearchTestFolderFolderTypePropertyName());

            // The constant side calls equals, so a null folder type counts as not a private root
            // instead of throwing.
            boolean bMy =
                sPropertyManager.getPrivateRootFolderTypeEnumValue().equals(type);

            repository = pItem.getRepository();
            // Children are searched in the search testing folder item type of pItem's own
            // repository.
            RepositoryItemDescriptor myDesc =
                repository.getItemDescriptor
                (sPropertyManager.getSearchTestFolderItemName());
            RepositoryView myView = myDesc.getRepositoryView();

            //-------------------------------------
            // Query all the children 
            //-------------------------------------
            QueryBuilder b = myView.getQueryBuilder();
            // The parent comparison is always part of the query; the private-root branch below
            // only adds conditions to it.
            Query q = getMainQuery(pItem, b);

            //-------------------------------------
            // If it is not a public search, then we need to add in some more
            //-------------------------------------
            if (bMy) {
                // Null when there is no current request or no profile on it.
                Query qAdditional = getMyQuery(b);

                //-------------------------------------
                // If we have an additional query, then compose it with the
                // application query and make one new query from the current.
                //-------------------------------------
                Query main = b.createAndQuery
                        (new Query[] {q, getAppQuery(pItem, b)});
                q = main;

                if (qAdditional != null) {
                    q = b.createAndQuery
                        (new Query[] {main, qAdditional});
                }
            }

            //-------------------------------------
            // Execute the query
            //-------------------------------------
            RepositoryItem[] results = myView.executeQuery(q);

            // A new set per call; it stays empty, not null, when no child is found.
            HashSet resultSet = new HashSet();

            //-------------------------------------
            // Move the results into a Set
            //-------------------------------------
            if (results != null) {
                for (RepositoryItem result : results) {
                    resultSet.add(result);
                }
            }
            return resultSet;
        } catch (RepositoryException e) {
            // The repository is cast to ApplicationLogging to report the error; the method then
            // falls through to return null.
            if (((ApplicationLogging)pItem.getRepository()).isLoggingError())
                ((ApplicationLogging)pItem.getRepository()).logError(e);
        }
        // Null here means the lookup failed, as opposed to the empty set returned when there are
        // no children.
        return null;
    }

    /**
     * Return true to remove the dependent entities when the owning entity is
     * deleted
     *
     * @return boolean true to remove the dependent entities when the owning
     * entity is deleted
     */
    public boolean getCascadeDelete() {
        return true;
    }

}
