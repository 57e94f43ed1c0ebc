package atg.repository.dp;

import atg.beans.DynamicBeans;
import atg.beans.PropertyNotFoundException;
import atg.nucleus.Nucleus;
import atg.repository.Query;
import atg.repository.QueryBuilder;
import atg.repository.QueryExpression;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryItemImpl;
import atg.repository.RepositoryPropertyDescriptor;
import atg.repository.UnsupportedFeatureException;
import atg.repository.query.PropertyQueryExpression;
import atg.repository.search.config.LanguageDimensionService;
import atg.repository.search.config.admin.SearchConfigurationPropertyManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * This derivation method takes a GenericSearchConfig item and derives a 
 * locale, in the form of a string representation of the locale, using the following
 * steps:
 *
 * -- return the value of the locale property, if it is non-null
 * -- else: traverse up the dim folder tree to find a dim node for the language dimension
 *    and return the locale
 * -- else: return the value of the base search config property item's locale.
 * -- else: return the value of the default locale that is in the configuration 
 *     of the Dimension Service.
 *
 * @beaninfo
 *        description: This derivation method implementation determines the locale
 *        for a search config or related items.
 */

public class SearchConfigLocale
  extends DerivationMethodImpl
{

    //-------------------------------------
    /**
     * Class version string
     */

    public static final String CLASS_VERSION =
	"$Id: //product/DAF/version/11.2/Search/common/src/classes/atg/repository/dp/SearchConfigLocale.java#3 $$Change: 1174377 $";

    //-------------------------------------
    /**
     * Constructor
     */

    public SearchConfigLocale() {

      setName(DERIVATION_NAME);
      setDisplayName(DISPLAY_NAME);
      setShortDescription(SHORT_DESCRIPTION);

    }

      private static final long serialVersionUID = -2393710774167222659L;

    //-------------------------------------
    // properties
    //-------------------------------------

    private boolean debug = false;
    protected static final String DERIVATION_NAME = "SearchConfigLocale";
    protected static final String DISPLAY_NAME =
      "Compute the locale for a search config";

    protected static final String SHORT_DESCRIPTION =
      "For a genericSearchConfig traverse up the dimension tree to find the "
      + "locale. Return the locale string.";

    /**
     * This is the name of the property descriptor attribute that holds the
     * path of the language dimension service component.
     */
    protected static final String LANGUAGE_SERVICE = "languageDimensionService";

    // Build the constants for property names.

    protected static SearchConfigurationPropertyManager sPropertyManager =
        new SearchConfigurationPropertyManager();

    /**
     * These constants read sPropertyManager during static initialization, so the manager field
     * must stay declared above them.
     */
    protected static final String LOCALE_PROP =
      sPropertyManager.getGenericSearchConfigLocalePropertyName();

    protected static final String DIM_FOLDER_PARENT_FOLDERS_PROP =
      sPropertyManager.getDimensionFolderParentDimensionFoldersPropertyName();

    protected static final String SRCH_CONFIG_PARENT_FOLDERS_PROP =
      sPropertyManager.getSearchConfigParentDimensionFoldersPropertyName();

    protected static final String DIMENSION_VALUE_PROP =
      sPropertyManager.getDimensionNodeDimensionValuePropertyName();

    protected static final String BASE_CONFIG_PROP =
      sPropertyManager.getSearchConfigBaseSearchConfigPropertyName();

    protected static final String DERIVED_LOCALE_PROP =
      sPropertyManager.getSearchConfigDerivedLocalePropertyName();

    protected static final String DIMENSION_SERVICE_PROP =
      sPropertyManager.getDimensionFolderDimensionServicePropertyName();

    // Register this derivation method
    
    static {
      // Registration runs once at class load, under the same name the constructor gives the
      // instance.
      Derivation.registerDerivationMethod (DERIVATION_NAME,
					    SearchConfigLocale.class 
					   );

    }

    /**
     * stores a local copy of the language dimension service component.
     */

    private LanguageDimensionService mLanguageDimensionService = null;

    private boolean mLanguageDimensionServiceCouldNotBeFound = false;
    
    /**
     * @return the Language Dimension service component which is used by this
     * derivation method
     */
    protected LanguageDimensionService getLanguageDimensionService () {

      if (mLanguageDimensionService == null) {
        // Get the name of the language dimension service from the
        // derivation.

        RepositoryPropertyDescriptor pd = getDerivation().getPropertyDescriptor();
        String serviceName = (String)pd.getValue (LANGUAGE_SERVICE);

        // Now get the service and stash it in an instance variable
        if (mLanguageDimensionService == null && !mLanguageDimensionServiceCouldNotBeFound) {
          Nucleus nucleus = Nucleus.getGlobalNucleus();

          if (nucleus != null) {
            Object languageService = nucleus.resolveName(serviceName);

            // instanceof is also false for null, so an unresolved name and a component of the
            // wrong type are both treated as "no service".
            if (!(languageService instanceof LanguageDimensionService)) {
              mLanguageDimensionService = null;
              
            } else {
              mLanguageDimensionService = (LanguageDimensionService) languageService;
            }
            
            // since we attempted to lookup the value, prevent it from
            // being looked up again by setting this flag.
            if ( mLanguageDimensionService == null ) {
              mLanguageDimensionServiceCouldNotBeFound = true;
              
            }
          }
        }
      }

      return mLanguageDimensionService;

    }

    protected void setLanguageDimensionService( LanguageDimensionService pLanguageDimensionService ) {
      mLanguageDimensionService = pLanguageDimensionService;
    }

    //-------------------------------------
    /**
     * Validation routine -- currently just returns empty list to avoid
     * complaints in the SqlRepository that the derived property name is not
     * in the set of descriptor property names (which it doesn't need to be for 
     * this derivation method).
     *
     * @return a list of the validations that fail for this derivation method.
     */
    public List validate() {

      return new ArrayList();
      
    }
    
    //-------------------------------------
    /**
     * Provides a derived property value for the locale specified
     * for this configuration.
     *
     * @param pItem the repository item whose property value is to be derived,
     * e.g., a genericSearchConfig
     *
     * @return the derived property value object.  This is where the
     * derivation magic occurs. 
     *
     * @throws atg.repository.RepositoryException
     */

    public Object derivePropertyValue(RepositoryItemImpl pItem)
      throws RepositoryException {

      // The cast to Object selects the general overload below, so this call delegates instead of
      // recursing into itself.
      return derivePropertyValue((Object)pItem);
    }

    //-------------------------------------

    /**
     * Provides a derived property value for the locale specified
     * for this configuration.
     *
     * @param pBean the bean whose property value is to be derived,
     * e.g., a genericSearchConfig
     *
     * @return the derived property value object.  This is where the
     * derivation magic occurs.
     *
     * @throws atg.repository.RepositoryException
     */

    public Object derivePropertyValue(Object pBean)
      throws RepositoryException
    {

      Object searchConfig = pBean;
      String derivedLocale = null;

      // A null service skips the folder walk and the default-locale fallback; only the item's own
      // locale and the base config's locale are tried.
      LanguageDimensionService languageService = getLanguageDimensionService();

      Object propertyValue = null;
      String valueString = null;
      Object folder = null;
      Object previousFolder = null;
      
      try {
        //
        // 1. First, check the locale property and return it, if not null and
        // not empty
        //

        // get the value of the search config's locale
        propertyValue = DynamicBeans.getPropertyValue(searchConfig, LOCALE_PROP);

        // Make sure the property is a string
        if (propertyValue != null && propertyValue instanceof String) {

          derivedLocale = (String)propertyValue;
          if (derivedLocale != null && ! derivedLocale.equals("")) {
            if (debug) {
              System.out.println("locale = " + derivedLocale);              
            }
            return wrap(pBean, derivedLocale);
          }
          // If the derivedLocale was the empty string, force it to be
          // null, because otherwise it may affect the dimension lookup.
          derivedLocale = null;
        }

        // If we have a language service... ?
        if (languageService != null) {

          //
          // 2. Second, if the search config is in a dim folder (i.e., there
          // are parent folders, check to see if dimension service is
          // equal to the service name of the Language Dimension service
          //
          
          propertyValue =
            DynamicBeans.getPropertyValue(searchConfig, SRCH_CONFIG_PARENT_FOLDERS_PROP);

          // When the config's own parent folder belongs to the language dimension, the config's
          // own dimension value names the language.
          if (isFolderDimension(propertyValue, languageService.getDimensionName())) {

            // OK, we have a dimension, now get its dimension value.
            propertyValue =
              DynamicBeans.getPropertyValue(searchConfig, DIMENSION_VALUE_PROP);

            // If the property value is not null, try to get the corresponding
            // derivedLocale, checking for a non-null result.
            if (propertyValue != null && propertyValue instanceof String) {
              valueString = (String)propertyValue;
              if (! valueString.equals("")) {
                // A value the service cannot map, or maps to an empty string, does not end the
                // search; later steps still run.
                derivedLocale = languageService.getLocale(valueString);
                if (derivedLocale != null && ! derivedLocale.equals("")) {
                  if (debug) {
                    System.out.println("dimensionValue locale = " + derivedLocale);
                  }
                  return wrap(pBean, derivedLocale);
                }
              }
            }

          }

          // Next, see if we can go up the tree from here, until we can't any more.

          // Get the parent folder of the search config (presumably a dimension folder).
          Set folders =
            (Set)DynamicBeans.getPropertyValue(searchConfig, SRCH_CONFIG_PARENT_FOLDERS_PROP);

          // Only the first parent folder is followed; with several parents, which one comes first
          // depends on the set's iteration order.
          if (folders != null && folders.size() > 0) {
            folder = folders.iterator().next();
          }

          // Now traverse up the dimension folder parent folders
          // until a language dimension folder yields a locale, or until
          // you get to the root.
          if (folder != null && folder instanceof RepositoryItem) {
            // The walk stops at a folder with no parent folders or a null parent set, then falls
            // through to the base-config step.
            while ((folders =
                    (Set)DynamicBeans.getPropertyValue(folder, DIM_FOLDER_PARENT_FOLDERS_PROP)) != null &&
                   (folders != null) && folders.size() > 0) {
              previousFolder = folder;
              folder = folders.iterator().next();

              // Matching on the parent means the language value sits on the folder just below the
              // language dimension folder. With config -> A -> B, where B's dimension service is
              // the language dimension, A's dimension value is looked up.
              if (isFolderDimension(folder, languageService.getDimensionName())) {
                // Now get the dim value from the lower (previous) folder, since we've gone up a level.
                propertyValue =
                  DynamicBeans.getPropertyValue(previousFolder, DIMENSION_VALUE_PROP);

                // If the property value is not null, try to get the corresponding
                // derivedLocale, checking for a non-null result.
                if (propertyValue != null && propertyValue instanceof String) {
                  valueString = (String)propertyValue;
                  if (! valueString.equals("")) {
                    derivedLocale = languageService.getLocale(valueString);
                    if (derivedLocale != null && ! derivedLocale.equals("")) {
                      if (debug) {
                        System.out.println("ancestor folder locale = " + derivedLocale);
                      }
                      return wrap(pBean, derivedLocale);
                    }
                  }
                }
              }
            }
          }
        }

        //
        // 3. Third, check the base search config property for a locale.
        //

        // Get the base item and then check for a non-null result.
        propertyValue =
          DynamicBeans.getPropertyValue(searchConfig, BASE_CONFIG_PROP);

        // instanceof also rules out null. Only the base config's stored locale is read, not its
        // derived locale, so a base config's own fallbacks are not applied here.
        if (propertyValue != null && propertyValue instanceof RepositoryItem) {

          // OK, get the base item's locale
          propertyValue =
            DynamicBeans.getPropertyValue(propertyValue, LOCALE_PROP);

          // Make sure the property is a string
          if (propertyValue != null && propertyValue instanceof String) {
            valueString = (String)propertyValue;
            if (! valueString.equals("")) {

              // Set the derivedLocale of this config to be that of the base
              // config.
              derivedLocale = valueString;
              if (debug) {
                System.out.println("baseSearchConfig locale = " + derivedLocale);
              }
              return wrap(pBean, derivedLocale);
            }
          }
        }

        //
        // 4. Fourth, get the default locale from the Language Dimension
        // Service config -- if there is one.
        //
        
        if (languageService != null) {
          
          // return the value of the default locale, as long as it's not null
          // or empty.
          
          valueString = languageService.getDefaultLocale();
          // An empty default locale is treated like a missing one, and null is returned.
          if (valueString != null && ! valueString.equals("")) {
            derivedLocale = valueString;
            if (debug) {
              System.out.println("default locale = " + derivedLocale);
            }
            return wrap(pBean, derivedLocale);
          }
        }

        // If we get here, we were unable to find a locale that is not
        // null and not empty, so null is returned.

      }

      //
      // Handle property not found exceptins
      //

      catch (PropertyNotFoundException pnfe) {

        if (debug) {
          System.err.println("Property not found: " + pnfe.getMessage());
        }
        if (debug) {
          pnfe.printStackTrace(System.err);          
        }

        // Property lookups on the item are allowed to fail only as RepositoryException. The debug
        // output is logging only and does not change what is thrown.
        throw new RepositoryException(pnfe);
      }

      //
      // Otherwise, just return what you could find, which is null.
      //
      
      return wrap(pBean, derivedLocale);

    }

    //-------------------------------------
    /**
     * Provides the expression tree for the derivation.
     *
     * @return the propertyOrigin
     * @param pItem a repository item for which the origin expression tree must
     * be created.
     *
     * @throws atg.repository.RepositoryException
     */

    public Expression getPropertyOrigin(RepositoryItemImpl pItem)
      throws RepositoryException
    {

      // No origin expression is offered, which fits isQueryable returning false.
      return null;
    }

    //-------------------------------------
    /**
     * @return true if a query can be formed
     */
    public boolean isQueryable()
    {

      // Returning false keeps callers from building queries on this derived property; createQuery
      // throws if called anyway.
      return false;
    }

    
    /**
     * Creates a repository query to enforce constraints specified by an overall
     * comparison operator type, and some constraints specific to the extended
     * behavior of derived properties.  The constraints are specified
     * in other query parameters for the call, beyond the standard query type.
     *
     * @param pQueryType
     * @param pDerivedPropertyOnLeft
     * @param pCountDerivedProperty
     * @param pOther
     * @param pOperator
     * @param pIgnoreCase
     * @param pMinScore
     * @param pSearchStringFormat
     * @param pItemQuery
     * @param pBuilder
     * @param pParentProperty
     * @param pChildPropertyList
     *
     * @throws atg.repository.UnsupportedFeatureException always, since this
     * derivation is not queryable
     *
     * @return query to enforce constraints.
     */
    protected Query createQuery(int pQueryType,
                                boolean pDerivedPropertyOnLeft,
                                boolean pCountDerivedProperty,
                                QueryExpression pOther,
                                int pOperator,
                                boolean pIgnoreCase,
                                QueryExpression pMinScore,
                                QueryExpression pSearchStringFormat,
                                Query pItemQuery,
                                QueryBuilder pBuilder,
                                PropertyQueryExpression pParentProperty,
                                List pChildPropertyList)
      throws RepositoryException
    {

      throw new UnsupportedFeatureException();

    }
    
    /**
     * Determines if the Object passed in is a folder with the dimension supplied.
     * 
     * @return boolean
     * @param pFolder can either be an Object or a set or objects. If its a set
     * only the first element in the set is checked.
     * 
     * @param pDimensionName is the dimension name being checked for.
     * @throws PropertyNotFoundException
     */
    protected boolean isFolderDimension(
        Object pFolder, 
        String pDimensionName) throws PropertyNotFoundException {
      
        boolean isDimension = false;
        
        Object propertyValue = null;
        String service = null;
        
        if (pFolder != null) {
          // An empty set is left as the set itself, which fails the RepositoryItem check below, so
          // the result is false.
          if (pFolder instanceof Set) {
            Set folders = (Set) pFolder;
            if (folders.size() > 0) {
              pFolder = folders.iterator().next();
            }
          }
          // A non-item, a null service name or a different name all give false.
          if (pFolder instanceof RepositoryItem) {
            propertyValue = DynamicBeans.getPropertyValue(pFolder, DIMENSION_SERVICE_PROP);
            if (propertyValue != null && propertyValue instanceof String) {
              service = (String) propertyValue;
              if (service.equals(pDimensionName)) {
                isDimension = true;
              }
            }
          }
        }
        return isDimension;
    }

}  // end class
