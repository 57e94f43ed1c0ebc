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
 * Custom property descriptor for item descriptors comprising
 * ATG items that need to run search tests.
 * 
 *
 * @beaninfo
 *        description: Derives a search tests result set.
 *
 */

public class SearchTestsPropertyDescriptor 
extends GSAPropertyDescriptor {

  //-------------------------------------
  /**
   * Class version string
   */

  public static final String CLASS_VERSION =
    "$Id: //product/DAF/version/11.2/Search/common/src/classes/atg/repository/dp/SearchTestsPropertyDescriptor.java#3 $$Change: 1174377 $";

  private static final String TYPE_NAME = "searchTests";
  
  /**
   * Register this property in the system.
   */

  static {
    RepositoryPropertyDescriptor.registerPropertyDescriptorClass
      (TYPE_NAME, atg.repository.dp.SearchTestsPropertyDescriptor.class);
    }

  //---------------------------------------------------------------------------
  // Property name constants for search testing items
  
  public static SearchTestingPropertyManager sPropertyManager = 
    new SearchTestingPropertyManager ();

  private String mProfilePath = "/atg/userprofiling/Profile";
  
  public String getProfilePath() {
    return mProfilePath;
  }
  
  
  /**
   * No-arg constructor that sets up the base class
   */

  public SearchTestsPropertyDescriptor() {

    super();
    
    // The declared type Set matches the HashSet built in getPropertyValue.
    setPropertyType (Set.class);

  }

  /**
   * Get the main query condition.
   * 
   * @param pItem the folder item
   * @param pBuilder containing repository query builder
   * @return query condition
   * @throws RepositoryException if the query can't be created
   */
  
  public Query getMainQuery (RepositoryItem pItem, QueryBuilder pBuilder)
    throws RepositoryException {
    
    // create query that tests for parent folders containing this folder
    
    QueryExpression qeParent = pBuilder.createPropertyQueryExpression
      (sPropertyManager.getSearchTestParentFolderPropertyName());

    QueryExpression qeThis = pBuilder.createConstantQueryExpression (pItem);
    
    // Matches search test items whose parent-folder property holds this folder item. All three
    // queries in this class use the same comparison operator code.
    return pBuilder.createComparisonQuery (qeParent, qeThis, 4);
  }
  
  /**
   * Get the query condition that restricts retrieval to the
   * current user-owned items.
   * 
   * @param pBuilder containing repository query builder
   * @return query condition, or null if there is no current user
   * @throws RepositoryException if the query can't be created
   */

  public Query getMyQuery(QueryBuilder pBuilder) 
    throws RepositoryException {

    DynamoHttpServletRequest req = ServletUtil.getCurrentRequest ();
    
    // Outside a request, for example on a background thread, there is no current user, so no owner
    // restriction is built.
    if (null == req) return null;
    
    RepositoryItem profile =
      (RepositoryItem) req.resolveName (getProfilePath());

    if (null == profile) return null;
    
    String id = profile.getRepositoryId ();
    
    // A profile with no repository id also yields no owner restriction.
    if (null == id) return null;

    QueryExpression baseProp = pBuilder.createPropertyQueryExpression
      (sPropertyManager.getSearchTestOwnerIdPropertyName());
    
    QueryExpression baseItem = pBuilder.createConstantQueryExpression (id);
    
    return pBuilder.createComparisonQuery (baseProp, baseItem, 4);

  }
  
  /**
   * Get the query condition that restricts reternval to the currently active
   * application.
   * 
   * @param pItem the folder item
   * @param pBuilder containing repository query builder
   * @return query condition
   * @throws RepositoryException if the query can't be created
   */
  
  public Query getAppQuery(RepositoryItem pItem, QueryBuilder pBuilder) 
    throws RepositoryException {
    
    QueryExpression baseProp = pBuilder.createPropertyQueryExpression
      (sPropertyManager.getSearchTestFolderApplicationPropertyName());

    // The application value is read from the folder item and matched against each test's
    // folder-application property; a null value is passed to the query as is.
    String app = (String) pItem.getPropertyValue
      (sPropertyManager.getSearchTestApplicationPropertyName());
    
    QueryExpression baseItem = pBuilder.createConstantQueryExpression (app);
    
    return pBuilder.createComparisonQuery (baseProp, baseItem, 4);

  }
  
  /**
   * Compute the search tests for the given folder item.
   * 
   * @param pItem the folder item
   * @return a set of query results for all searches set up for
   *         this folder.
   */
  
  public Object getPropertyValue (RepositoryItemImpl pItem, Object pValue)
  {
    // A null item yields null without touching the repository.
    if (pItem == null) return null;

    try {
      
      // If this is a "my" folder, generate a query that appends
      // an owner property query, in addition to the parent folder 
      // query
      
      String type = (String) pItem.getPropertyValue
        (sPropertyManager.getSearchTestFolderFolderTypePropertyName());
      
      // The type is passed as the argument, so a null folder type compares unequal and the folder
      // is treated as a non-private one.
      boolean bMy = sPropertyManager.getPrivateRootFolderTypeEnumValue ().
        equals (type);
      
      // Generate query for current folder.
      
      Repository repository = pItem.getRepository ();
      
      RepositoryItemDescriptor myDesc = repository.getItemDescriptor
        (sPropertyManager.getSearchTestItemName());
      
      RepositoryView myView = myDesc.getRepositoryView ();

      QueryBuilder b = myView.getQueryBuilder ();
      
      Query q = getMainQuery (pItem, b);

      if (bMy) {
        
        Query qAdditional = getMyQuery (b);

        Query main = b.createAndQuery (new Query [] 
                                { q, getAppQuery (pItem, b) });
        q = main;
        
        // q takes the combined folder, application and owner query when an owner restriction
        // exists. Otherwise q keeps the folder and application query.
        if (qAdditional != null) {
          q = b.createAndQuery (new Query [] {main, qAdditional});
        }

      }

      RepositoryItem[] results = myView.executeQuery (q);
      
      // A set drops duplicate results, and a null result array gives an empty set rather than
      // null.
      HashSet<RepositoryItem> resultSet = new HashSet<RepositoryItem>();

      if (results != null) {
        for (int i = 0; i < results.length; ++i) {
          resultSet.add (results [i]);
        }
      }
      
      return resultSet;  
    }
    
    catch (RepositoryException e) {
      // The repository is assumed to implement ApplicationLogging; otherwise the cast throws.
      if (((ApplicationLogging) pItem.getRepository ()).isLoggingError ()) {
        ((ApplicationLogging) pItem.getRepository ()).logError (e);
      }
    }

    // Reached only after a RepositoryException, so callers see null on failure and an empty set
    // when nothing matched.
    return null;

  } 
  
  /**
   * Deletes always cascade to the items in this property.
   */

  public boolean getCascadeDelete() {
    return true;
  }

}
