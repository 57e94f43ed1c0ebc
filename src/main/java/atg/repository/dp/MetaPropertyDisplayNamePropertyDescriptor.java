package atg.repository.dp;

import atg.nucleus.Nucleus;
import atg.repository.RepositoryItemImpl;
import atg.repository.RepositoryPropertyDescriptor;
import atg.repository.search.MetaPropertiesHelper;
import atg.repository.search.MetaPropertiesHelperRegistry;
import atg.repository.search.MetaProperty;

import java.util.Map;

/**
 * This is a dynamic property.  It tries to look up the display name from the previously
 * cached configurations.
 *
 **/


public class MetaPropertyDisplayNamePropertyDescriptor extends RepositoryPropertyDescriptor {
    /** Class version string */
    public static String 
        CLASS_VERSION = "$Id: //product/DAF/version/11.2/Search/common/src/classes/atg/repository/dp/MetaPropertyDisplayNamePropertyDescriptor.java#3 $$Change: 1174377 $";

    /**
     * TypeName of the property
     */
    private static final String TYPE_NAME = "metaPropertyDisplayName";

    //-------------------------------------
    // static
    //-------------------------------------
    static {
        // Registers the "metaPropertyDisplayName" type name against this class when the class is
        // loaded, so a repository definition naming that type gets this descriptor.
        RepositoryPropertyDescriptor.registerPropertyDescriptorClass
            (TYPE_NAME, MetaPropertyDisplayNamePropertyDescriptor.class);
    }
    //-------------------------------------
    // Member Variables
    //-------------------------------------

    static final String DEFAULT_METAPROPREG_PATH =
        "/atg/search/repository/MetaPropertiesHelperRegistry";
    
    /**
     * Default Nucleus path of the registry used for items whose valueType is "variable".
     */
    static final String DEFAULT_VARIABLE_METAPROPREG_PATH =
        "/atg/search/repository/VariableMetaPropertiesHelperRegistry";

    /**
     * Transient member variable to avoid asking for it each time.
     */
    transient MetaPropertiesHelperRegistry mMetaPropertiesHelperRegistry;
    /**
     * Both registries are transient, so after deserialization they are null again and are resolved
     * on first use.
     */
    transient MetaPropertiesHelperRegistry mVariableMetaPropertiesHelperRegistry;

    //-------------------------------------
    /**
     * Set the MetaPropertyHelperRegistry for use in searching. By default, this
     * should point to the /atg/search/repository/MetaPropertiesHelperRegistry
     * @param pMetaPropertiesHelperRegistry the metaPropertiesHelperRegistry to
     * set
     * 
     **/
    public void setMetaPropertiesHelperRegistry
        (MetaPropertiesHelperRegistry pMetaPropertiesHelperRegistry) {
        // Setting null makes the next get resolve the default path again.
        mMetaPropertiesHelperRegistry = pMetaPropertiesHelperRegistry;
    }

    //-------------------------------------
    /**
     * Get the MetaPropertyHelperRegistry for use in searching.  By default, this is
     * equivalent to /atg/search/repository/MetaPropertiesHelperRegistry
     *
     * We like to be able to hot swap this guy in and out so we will not cache before
     * being asked.
     *
     * @return the metaPropertiesHelperRegistry
     * 
     **/
    public MetaPropertiesHelperRegistry getMetaPropertiesHelperRegistry() {
        // Resolved lazily from the global Nucleus; if nothing is found the field stays null and
        // resolution is tried again on the next call.
        if (mMetaPropertiesHelperRegistry == null)
            setMetaPropertiesHelperRegistry
                ((MetaPropertiesHelperRegistry)
                 Nucleus.getGlobalNucleus().resolveName(DEFAULT_METAPROPREG_PATH));
        return mMetaPropertiesHelperRegistry;
    }


    /**
     * Setting null makes the next get resolve the default variable registry path again.
     */
    public void setVariableMetaPropertiesHelperRegistry
        (MetaPropertiesHelperRegistry pMetaPropertiesHelperRegistry) {
        mVariableMetaPropertiesHelperRegistry = pMetaPropertiesHelperRegistry;
    }

    /**
     * Same lazy resolution as getMetaPropertiesHelperRegistry, using the variable registry path.
     */
    public MetaPropertiesHelperRegistry getVariableMetaPropertiesHelperRegistry() {
        if (mVariableMetaPropertiesHelperRegistry == null)
            setVariableMetaPropertiesHelperRegistry
                ((MetaPropertiesHelperRegistry)
                 Nucleus.getGlobalNucleus()
                 .resolveName(DEFAULT_VARIABLE_METAPROPREG_PATH));
        return mVariableMetaPropertiesHelperRegistry;
    }

    //-------------------------------------
    /**
     * Default constructor
     *
     **/
    public MetaPropertyDisplayNamePropertyDescriptor() {
        setPropertyType(String.class);
    }

    //-------------------------------------
    /**
     * Constructs a property named <code>pPropertyName</code>.
     *
     * @param pPropertyName The property name.
     */
    public MetaPropertyDisplayNamePropertyDescriptor(String pPropertyName) {
        super(pPropertyName);
        setPropertyType(String.class);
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
    public MetaPropertyDisplayNamePropertyDescriptor(String pPropertyName, 
                                                     Class pPropertyType, 
                                                     String pShortDescription) {
        super(pPropertyName, pPropertyType, pShortDescription);
        setPropertyType(String.class);
    }

    /**
     * This property is not queryable.
     * 
     * @return whether the property is queryable (FALSE)
     **/
    public boolean isQueryable() {
        return false;
    }

    /**
     * This property is not directly writable.
     * 
     * @return whether the property is writable.
     **/
    public boolean isWritable() {
        return false;
    }

    //-------------------------------------
    /**
     * Do any initialization necessary to get the property value.
     *
     * @param pItem The item.
     * @param pValue The value of the property.
     */
    protected void initialize(RepositoryItemImpl pItem, Object pValue) {
        // Do nothing at this time
    }

    /**
     * Retrieve the property value from the display name setup from the config file.
     * @param pItem the item for which to get the property value (should be a
     * MetaPropertyItem style item).
     * @param pValue the current property value of the item.
     * @return the display name looked up from the config file... or, if
     * something is wrong, the internal property name.
     * 
     **/
    public Object getPropertyValue(RepositoryItemImpl pItem, Object pValue) {
        // Hook for subclasses, run before any property is read; it does nothing here.
        initialize(pItem, pValue);
        
        // The raw property name is both the key into the helper's property map and the fallback
        // value.
        String propertyName = (String) pItem.getPropertyValue("propertyName");
        String applicationName = (String) pItem.getPropertyValue("application");
        String valueType = (String) pItem.getPropertyValue("valueType");

        // Without an application or property name the value is null; with both, each missing
        // registry, helper, map or entry falls back to the raw property name.
        if ((applicationName != null) &&
            (propertyName != null)) {
            MetaPropertiesHelperRegistry helperReg = null;
            // Matching ignores case; a null or any other valueType uses the default registry.
            if (valueType != null  && "variable".equalsIgnoreCase (valueType)) {
                helperReg = getVariableMetaPropertiesHelperRegistry();
            }
            else {
                helperReg = getMetaPropertiesHelperRegistry();
            }
            if (helperReg == null)
                return propertyName;

            // Helpers are looked up by the item's application name.
            MetaPropertiesHelper helper =
                helperReg.get(applicationName);
            if (helper == null)
                return propertyName;

            Map metaPropMap = helper.getPropertyMap();

            if (metaPropMap == null)
                return propertyName;

            // The property map is keyed by the raw property name read from the item.
            MetaProperty metaprop = (MetaProperty) metaPropMap.get(propertyName);
            if (metaprop == null)
                return propertyName;

            // Only this path returns the configured display name.
            return metaprop.getDisplayName();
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
