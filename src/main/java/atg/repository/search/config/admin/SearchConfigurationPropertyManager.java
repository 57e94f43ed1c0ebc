/*
 * Holds the configurable names of repository item descriptors and their properties for
 * search-configuration data, together with a Repository reference and four default values. Every
 * name starts from a built-in default string and is read or replaced only through its own getter
 * and setter pair, so other code can ask this component for a name instead of writing the string
 * itself. No method here touches the repository, validates a value or ties one field to another.
 * Fields that share a default string, such as the several 'application' names, therefore stay
 * independent after a setter changes one of them. Because the class extends GenericService, it can
 * run as a Nucleus component whose bean properties are set through these setters.
 */
package atg.repository.search.config.admin;

import atg.nucleus.GenericService;
import atg.repository.Repository;

/**
 * Extends GenericService without overriding any of its methods, so the component's state is just
 * the fields declared here. Every value it reports is either a built-in default or whatever the
 * matching setter last stored.
 */
public class SearchConfigurationPropertyManager extends GenericService
{
	/**
	 * A static final String initialised with a literal is a compile-time constant, so classes that
	 * refer to it get its text inlined when they are compiled rather than reading it from this
	 * class at run time.
	 */
	public static final String CLASS_VERSION = "$Id: //product/DAF/version/11.2/Search/common/src/classes/atg/repository/search/config/admin/SearchConfigurationPropertyManager.java#3 $$Change: 1174377 $";
	
    /**
     * Starts as null and only changes through setRefinementRepository. No method in the class
     * queries it, so the class behaves the same whether or not a repository has been set, and
     * anyone reading it back must allow for null.
     */
    private Repository mRefinementRepository = null;
  
    /**
     * General 'application' property name with its own accessors. The dimensionTreeInfo,
     * genericSearchConfig, searchConfig, baseSearchConfig and availableRankingProperty blocks each
     * keep a separate field with the same default, so overriding this one changes none of them,
     * and overriding any of them leaves this one as it was.
     */
    private String mApplicationPropertyName = "application";
    
    
    
    /////////////////////////////////
    //
    // dimensionTreeInfo properties
    //
    /////////////////////////////////
    private String mDimensionTreeInfoItemName                    = "dimensionTreeInfo";
    /**
     * The dimensionTreeInfo item name just above and the property names in this block are plain
     * strings. Nothing in the class checks them against a repository definition, so a misspelt
     * override is stored and returned exactly as given.
     */
    private String mDimensionTreeInfoIdPropertyName              = "id";
    private String mDimensionTreeInfoDisplayNamePropertyName     = "displayName";
    private String mDimensionTreeInfoDescriptionPropertyName     = "description";
    private String mDimensionTreeInfoApplicationPropertyName     = "application";
    /**
     * Of the dimensionTreeInfo names, this one and the application name have no counterpart in the
     * dimensionNode block, whose five names are id, type, displayName, description and
     * dimensionValue.
     */
    private String mDimensionTreeInfoRootDimensionNodePropertyName = "rootDimensionNode";
    
    ////////////////////////////////
    //
    // dimensionNode properties
    //
    ///////////////////////////////
    private String mDimensionNodeItemName                          = "dimensionNode";
    /**
     * The dimensionNode and dimensionFolder blocks use the same default strings for id, type,
     * displayName, description and dimensionValue, but through separate fields. Renaming a
     * property for one item type leaves the other type's name unchanged.
     */
    private String mDimensionNodeIdPropertyName                    = "id";
    private String mDimensionNodeTypePropertyName                  = "type";
    private String mDimensionNodeDisplayNamePropertyName           = "displayName";
    private String mDimensionNodeDescriptionPropertyName           = "description";
    private String mDimensionNodeDimensionValuePropertyName        = "dimensionValue";
    
     
    ////////////////////////////////
    //
    // dimensionFolder properties
    //
    ///////////////////////////////
    private String mDimensionFolderItemName                          = "dimensionFolder";
    private String mDimensionFolderIdPropertyName                    = "id";
    private String mDimensionFolderTypePropertyName                  = "type";
    private String mDimensionFolderDisplayNamePropertyName           = "displayName";
    private String mDimensionFolderDescriptionPropertyName           = "description";
    private String mDimensionFolderDimensionValuePropertyName        = "dimensionValue";
    /**
     * The four names from here down are the dimensionFolder link properties. Parents and children
     * are held in separate fields, so renaming both sides of the folder relation takes both
     * setDimensionFolderParentDimensionFoldersPropertyName and
     * setDimensionFolderChildDimensionFoldersPropertyName.
     */
    private String mDimensionFolderParentDimensionFoldersPropertyName      = "parentDimensionFolders";
    private String mDimensionFolderDimensionServicePropertyName            = "dimensionService";
    private String mDimensionFolderSearchConfigsPropertyName               = "searchConfigs";
    private String mDimensionFolderChildDimensionFoldersPropertyName       = "childDimensionFolders";
          
    ////////////////////////////////
    //
    // genericSearchConfig properties
    //
    ///////////////////////////////
    private String mGenericSearchConfigItemName                  = "genericSearchConfig";
    /**
     * genericSearchConfig has nineteen property-name fields. The baseSearchConfig block repeats
     * all nineteen defaults. searchConfig holds the same set plus parentDimensionFolders and
     * derivedLocale, each with its own field and accessors, so the three blocks are configured
     * independently even where their strings match.
     */
    private String mGenericSearchConfigIdPropertyName            = "id";
    private String mGenericSearchConfigTypePropertyName          = "type";
    private String mGenericSearchConfigDisplayNamePropertyName   = "displayName";
    private String mGenericSearchConfigDescriptionPropertyName   = "description";
    private String mGenericSearchConfigDimensionValuePropertyName        = "dimensionValue";
    private String mGenericSearchConfigApplicationPropertyName    = "application";
    private String mGenericSearchConfigLocalePropertyName         = "locale";
    private String mGenericSearchConfigBaseSearchConfigPropertyName                 = "baseSearchConfig";
    private String mGenericSearchConfigDerivedSearchConfigsPropertyName             = "derivedSearchConfigs";
    private String mGenericSearchConfigDisabledBaseRulesPropertyName                = "disabledBaseRules";
    private String mGenericSearchConfigDisabledBaseSysetsPropertyName               = "disabledBaseSysets";
    private String mGenericSearchConfigExclusionRulesPropertyName                   = "exclusionRules";
    private String mGenericSearchConfigRedirectionRulesPropertyName                  = "redirectionRules";
    private String mGenericSearchConfigPositioningRulesPropertyName                  = "positioningRules";
    private String mGenericSearchConfigSynsetsPropertyName                          = "synsets";
    private String mGenericSearchConfigRankingPropertiesPropertyName                 = "rankingProperties";
    private String mGenericSearchConfigVariableRankingPropertiesPropertyName        = "variableRankingProperties";
    private String mGenericSearchConfigRankingMethodNamePropertyName                = "rankingMethodName";
    /**
     * The field is called UseBaseRanks, but its default value is 'useBaseRankingProperties'. Code
     * elsewhere should take the string from getGenericSearchConfigUseBaseRanksPropertyName rather
     * than build it from the field name. The searchConfig and baseSearchConfig variants follow the
     * same pattern.
     */
    private String mGenericSearchConfigUseBaseRanksPropertyName                     = "useBaseRankingProperties";
    
    
    ////////////////////////////////
    //
    // searchConfig properties
    //
    ///////////////////////////////  
    private String mSearchConfigItemName                  = "searchConfig";
    private String mSearchConfigIdPropertyName            = "id";
    private String mSearchConfigTypePropertyName          = "type";
    private String mSearchConfigDisplayNamePropertyName   = "displayName";
    private String mSearchConfigDescriptionPropertyName   = "description";
    /**
     * parentDimensionFolders and derivedLocale are the two searchConfig names with no counterpart
     * in the genericSearchConfig or baseSearchConfig blocks, so code that treats all three item
     * types alike cannot ask the other two for them.
     */
    private String mSearchConfigParentDimensionFoldersPropertyName                     = "parentDimensionFolders";
    private String mSearchConfigDimensionValuePropertyName                           = "dimensionValue";
    private String mSearchConfigApplicationPropertyName                               = "application";
    private String mSearchConfigLocalePropertyName                                     = "locale";
    /**
     * Kept apart from the locale name just above: calling setSearchConfigLocalePropertyName leaves
     * this field at 'derivedLocale', and the reverse holds too.
     */
    private String mSearchConfigDerivedLocalePropertyName                                     = "derivedLocale";
    private String mSearchConfigBaseSearchConfigPropertyName                         = "baseSearchConfig";
    private String mSearchConfigDerivedSearchConfigsPropertyName                     = "derivedSearchConfigs";
    private String mSearchConfigDisabledBaseRulesPropertyName                        = "disabledBaseRules";
    private String mSearchConfigDisabledBaseSysetsPropertyName                       = "disabledBaseSysets";
    private String mSearchConfigExclusionRulesPropertyName                           = "exclusionRules";
    private String mSearchConfigRedirectionRulesPropertyName                         = "redirectionRules";
    private String mSearchConfigPositioningRulesPropertyName                         = "positioningRules";
    private String mSearchConfigSynsetsPropertyName                                  = "synsets";
    private String mSearchConfigRankingPropertiesPropertyName                        = "rankingProperties";
    private String mSearchConfigVariableRankingPropertiesPropertyName                = "variableRankingProperties";
    private String mSearchConfigRankingMethodNamePropertyName                        = "rankingMethodName";
    private String mSearchConfigUseBaseRanksPropertyName                             = "useBaseRankingProperties";
    
    
    
    ////////////////////////////////
    //
    // baseSearchConfig properties
    //
    ///////////////////////////////  
    private String mBaseSearchConfigItemName                  = "baseSearchConfig";
    /**
     * baseSearchConfig repeats the genericSearchConfig defaults in separate fields, so the two
     * item types can be pointed at different property names without affecting each other.
     */
    private String mBaseSearchConfigIdPropertyName            = "id";
    private String mBaseSearchConfigTypePropertyName          = "type";
    private String mBaseSearchConfigDisplayNamePropertyName   = "displayName";
    private String mBaseSearchConfigDescriptionPropertyName   = "description";
    private String mBaseSearchConfigDimensionValuePropertyName                               = "dimensionValue";
    private String mBaseSearchConfigApplicationPropertyName                                  = "application";
    private String mBaseSearchConfigLocalePropertyName                                     = "locale";
    /**
     * The baseSearchConfig item name and this property name both default to 'baseSearchConfig',
     * but they are distinct fields. They are read through getBaseSearchConfigItemName and
     * getBaseSearchConfigBaseSearchConfigPropertyName, so changing one leaves the other as it was.
     */
    private String mBaseSearchConfigBaseSearchConfigPropertyName                 = "baseSearchConfig";
    private String mBaseSearchConfigDerivedSearchConfigsPropertyName             = "derivedSearchConfigs";
    private String mBaseSearchConfigDisabledBaseRulesPropertyName                = "disabledBaseRules";
    private String mBaseSearchConfigDisabledBaseSysetsPropertyName               = "disabledBaseSysets";
    private String mBaseSearchConfigExclusionRulesPropertyName                   = "exclusionRules";
    private String mBaseSearchConfigRedirectionRulesPropertyName                 = "redirectionRules";
    private String mBaseSearchConfigPositioningRulesPropertyName                 = "positioningRules";
    private String mBaseSearchConfigSynsetsPropertyName                          = "synsets";
    private String mBaseSearchConfigRankingPropertiesPropertyName                = "rankingProperties";
    private String mBaseSearchConfigVariableRankingPropertiesPropertyName        = "variableRankingProperties";
    private String mBaseSearchConfigRankingMethodNamePropertyName                = "rankingMethodName";
    private String mBaseSearchConfigUseBaseRanksPropertyName                     = "useBaseRankingProperties";
    
    
    
    ////////////////////////////////
    //
    // searchRule properties
    //
    ///////////////////////////////  
    private String mSearchRuleItemName                  = "searchRule";
    /**
     * searchRule has both a type name and a ruleType name. They default to different strings,
     * 'type' and 'ruleType', and are set through different setters, so swapping them in
     * configuration would swap which repository property each getter reports.
     */
    private String mSearchRuleIdPropertyName            = "id";
    private String mSearchRuleTypePropertyName          = "type";
    private String mSearchRuleDisplayNamePropertyName   = "displayName";
    private String mSearchRuleEnabledPropertyName                                     = "enabled";
    private String mSearchRuleRuleTypePropertyName                                     = "ruleType";
    private String mSearchRuleRulePropertyName                                     = "rule";
    private String mSearchRuleActionPropertyName                                     = "action";
    private String mSearchRuleDescriptionPropertyName   = "description";

 
    ////////////////////////////////
    //
    // synset properties
    //
    ///////////////////////////////  
    private String mSynsetItemName                  = "synset";
    /**
     * synset has five property-name fields: id, searchConfigs, baseTerm, terms and isReciprocal.
     * It has no type, displayName or description name here, unlike the other item blocks.
     */
    private String mSynsetIdPropertyName            = "id";
    /**
     * 'searchConfigs' is also the default of the dimensionFolder and rankingProperty searchConfigs
     * names. The three fields are independent, so each needs its own setter call if the property
     * is renamed.
     */
    private String mSynsetSearchConfigsPropertyName                                     = "searchConfigs";
    private String mSynsetBaseTermPropertyName                                     = "baseTerm";
    private String mSynsetTermsPropertyName                                     = "terms";
    private String mSynsetIsReciprocalPropertyName                                     = "isReciprocal";
                 
    /**
     * Returns the stored reference as it is, null if no setter call has happened yet; the class
     * itself never reads from the repository.
     */
    public Repository getRefinementRepository()
    {
      return mRefinementRepository;
    }
    
    /**
     * Accepts null, which puts the component back to having no repository. No check is made on the
     * argument, and the reference is stored directly.
     */
    public void setRefinementRepository(Repository iRepository)
    {
      mRefinementRepository = iRepository;
    }
    
    /**
     * Item-name getters like this one return the descriptor name as stored, 'dimensionTreeInfo' by
     * default. They never fall back to the default once a setter has stored something else, null
     * included.
     */
    public String getDimensionTreeInfoItemName()
    {
      return mDimensionTreeInfoItemName;
    }
    
    /**
     * The parameter has the same name as the field, so the this. qualifier is what sends the value
     * to the field. Without it the assignment would only rewrite the parameter, and the stored
     * name would never change.
     */
    public void setDimensionTreeInfoItemName(String mDimensionTreeInfoItemName)
    {
      this.mDimensionTreeInfoItemName = mDimensionTreeInfoItemName;
    }
    
    /**
     * Returns 'dimensionNode' unless overridden. The dimensionNode property-name accessors further
     * down do not read this value, so renaming the item descriptor does not rename any of its
     * properties.
     */
    public String getDimensionNodeItemName()
    {
      return mDimensionNodeItemName;
    }
    
    /**
     * Same shadowed parameter as in setDimensionTreeInfoItemName, so the this. qualifier must stay
     * for the field to change.
     */
    public void setDimensionNodeItemName(String mDimensionNodeItemName)
    {
      this.mDimensionNodeItemName = mDimensionNodeItemName;
    }
    
    public String getDimensionFolderItemName()
    {
      return mDimensionFolderItemName;
    }
    
    /**
     * Here too the parameter hides the field, and this. is what makes the stored name change
     * rather than the local copy.
     */
    public void setDimensionFolderItemName(String mDimensionFolderItemName)
    {
      this.mDimensionFolderItemName = mDimensionFolderItemName;
    }
    
    public String getGenericSearchConfigItemName()
    {
      return mGenericSearchConfigItemName;
    }


    
    /**
     * Last of the four item-name setters whose parameter hides the field. From
     * setSearchConfigItemName on, parameters carry a p prefix and the field can be assigned
     * without this.
     */
    public void setGenericSearchConfigItemName(
        String mGenericSearchConfigItemName)
    {
      this.mGenericSearchConfigItemName = mGenericSearchConfigItemName;
    }


    
    /**
     * Returns 'searchConfig' by default. The genericSearchConfig and baseSearchConfig item names
     * are held separately, so the three item types can be renamed one at a time.
     */
    public String getSearchConfigItemName()
    {
      return mSearchConfigItemName;
    }


    
    public void setSearchConfigItemName(String pSearchConfigItemName)
    {
      mSearchConfigItemName = pSearchConfigItemName;
    }


    
    public String getBaseSearchConfigItemName()
    {
      return mBaseSearchConfigItemName;
    }


    
    /**
     * Storing a value here does not touch mBaseSearchConfigBaseSearchConfigPropertyName, even
     * though both start as 'baseSearchConfig'.
     */
    public void setBaseSearchConfigItemName(String pBaseSearchConfigItemName)
    {
      mBaseSearchConfigItemName = pBaseSearchConfigItemName;
    }


    
    public String getSearchRuleItemName()
    {
      return mSearchRuleItemName;
    }


    
    public void setSearchRuleItemName(String pSearchRuleItemName)
    {
      mSearchRuleItemName = pSearchRuleItemName;
    }


    
    /**
     * Returns 'synset' by default; the synset property names declared near the top keep their
     * values when this item name changes.
     */
    public String getSynsetItemName()
    {
      return mSynsetItemName;
    }


    
    public void setSynsetItemName(String pSynsetItemName)
    {
      mSynsetItemName = pSynsetItemName;
    }

    
    /**
     * rankingProperty has no banner block at the top; its item name is declared here and each of
     * its property-name fields sits just above its own accessors further down.
     */
    private String mRankingPropertyItemName = "rankingProperty";

    
    public String getRankingPropertyItemName()
    {
      return mRankingPropertyItemName;
    }


    
    public void setRankingPropertyItemName(String pRankingPropertyItemName)
    {
      mRankingPropertyItemName = pRankingPropertyItemName;
    }


    
    /**
     * Item name for availableRankingProperty. Its five property names, application, dataType, id,
     * propertyName and valueType, follow, each declared directly above its getter.
     */
    private String mAvailableRankingPropertyItemName = "availableRankingProperty";
    
    public String getAvailableRankingPropertyItemName()
    {
      return mAvailableRankingPropertyItemName;
    }


    
    public void setAvailableRankingPropertyItemName(
        String pAvailableRankingPropertyItemName)
    {
      mAvailableRankingPropertyItemName = pAvailableRankingPropertyItemName;
    }


    
    /**
     * Defaults to 'application' like mApplicationPropertyName and the other per-item application
     * names, but is its own field, so it is changed only through
     * setAvailableRankingPropertyApplicationPropertyName.
     */
    private String mAvailableRankingPropertyApplicationPropertyName = "application";
    /**
     * Gets the name of the 'application' property for the availableRankingProperty item
     * @return application property name for the availableRankingProperty item
     */
    public String getAvailableRankingPropertyApplicationPropertyName()
    {
      return mAvailableRankingPropertyApplicationPropertyName;
    }


    
    /**
     * Sets the name of the 'application' property for the availableRankingProperty item
     * @param pAvailableRankingPropertyApplicationPropertyName
     * property name for the availableRankingProperty item
     */
    public void setAvailableRankingPropertyApplicationPropertyName(
        String pAvailableRankingPropertyApplicationPropertyName)
    {
      mAvailableRankingPropertyApplicationPropertyName = pAvailableRankingPropertyApplicationPropertyName;
    }

    
    /**
     * 'dataType' is also the default of mRankingPropertyDataTypePropertyName. The two are kept
     * apart, so each item type can be renamed alone.
     */
    private String mAvailableRankingPropertyDataTypePropertyName = "dataType";
    
    public String getAvailableRankingPropertyDataTypePropertyName()
    {
      return mAvailableRankingPropertyDataTypePropertyName;
    }


    
    public void setAvailableRankingPropertyDataTypePropertyName(
        String pAvailableRankingPropertyDataTypePropertyName)
    {
      mAvailableRankingPropertyDataTypePropertyName = pAvailableRankingPropertyDataTypePropertyName;
    }


    
    /**
     * Like every other id-name field in the class, this defaults to 'id', and like them it can be
     * changed without affecting the rest.
     */
    private String mAvailableRankingPropertyIdPropertyName = "id";
    
    public String getAvailableRankingPropertyIdPropertyName()
    {
      return mAvailableRankingPropertyIdPropertyName;
    }


    
    public void setAvailableRankingPropertyIdPropertyName(
        String pAvailableRankingPropertyIdPropertyName)
    {
      mAvailableRankingPropertyIdPropertyName = pAvailableRankingPropertyIdPropertyName;
    }


    
    /**
     * Holds the name of a property that is itself called 'propertyName', which is why the
     * identifier carries the word twice; the stored default is just 'propertyName'.
     */
    private String mAvailableRankingPropertyPropertyNamePropertyName = "propertyName";
    
    public String getAvailableRankingPropertyPropertyNamePropertyName()
    {
      return mAvailableRankingPropertyPropertyNamePropertyName;
    }


    
    public void setAvailableRankingPropertyPropertyNamePropertyName(
        String pAvailableRankingPropertyPropertyNamePropertyName)
    {
      mAvailableRankingPropertyPropertyNamePropertyName = pAvailableRankingPropertyPropertyNamePropertyName;
    }


    
    /**
     * valueType and dataType are separate names with separate setters, so availableRankingProperty
     * can report different strings for the two even though neither is derived from the other.
     */
    private String mAvailableRankingPropertyValueTypePropertyName = "valueType";
    
    public String getAvailableRankingPropertyValueTypePropertyName()
    {
      return mAvailableRankingPropertyValueTypePropertyName;
    }


    
    public void setAvailableRankingPropertyValueTypePropertyName(
        String pAvailableRankingPropertyValueTypePropertyName)
    {
      mAvailableRankingPropertyValueTypePropertyName = pAvailableRankingPropertyValueTypePropertyName;
    }


    
    /**
     * The baseSearchConfig accessors from here on read and write the fields declared in the
     * baseSearchConfig block near the top. None of them adjusts another field, so they can be
     * called in any order.
     */
    public String getBaseSearchConfigApplicationPropertyName()
    {
      return mBaseSearchConfigApplicationPropertyName;
    }


    
    public void setBaseSearchConfigApplicationPropertyName(
        String pBaseSearchConfigApplicationPropertyName)
    {
      mBaseSearchConfigApplicationPropertyName = pBaseSearchConfigApplicationPropertyName;
    }


    
    /**
     * Returns the property name only; the item-descriptor name with the same default comes from
     * getBaseSearchConfigItemName.
     */
    public String getBaseSearchConfigBaseSearchConfigPropertyName()
    {
      return mBaseSearchConfigBaseSearchConfigPropertyName;
    }


    
    public void setBaseSearchConfigBaseSearchConfigPropertyName(
        String pBaseSearchConfigBaseSearchConfigPropertyName)
    {
      mBaseSearchConfigBaseSearchConfigPropertyName = pBaseSearchConfigBaseSearchConfigPropertyName;
    }


    
    public String getBaseSearchConfigDerivedSearchConfigsPropertyName()
    {
      return mBaseSearchConfigDerivedSearchConfigsPropertyName;
    }


    
    public void setBaseSearchConfigDerivedSearchConfigsPropertyName(
        String pBaseSearchConfigDerivedSearchConfigsPropertyName)
    {
      mBaseSearchConfigDerivedSearchConfigsPropertyName = pBaseSearchConfigDerivedSearchConfigsPropertyName;
    }


    
    public String getBaseSearchConfigDescriptionPropertyName()
    {
      return mBaseSearchConfigDescriptionPropertyName;
    }


    
    public void setBaseSearchConfigDescriptionPropertyName(
        String pBaseSearchConfigDescriptionPropertyName)
    {
      mBaseSearchConfigDescriptionPropertyName = pBaseSearchConfigDescriptionPropertyName;
    }


    
    public String getBaseSearchConfigDimensionValuePropertyName()
    {
      return mBaseSearchConfigDimensionValuePropertyName;
    }


    
    public void setBaseSearchConfigDimensionValuePropertyName(
        String pBaseSearchConfigDimensionValuePropertyName)
    {
      mBaseSearchConfigDimensionValuePropertyName = pBaseSearchConfigDimensionValuePropertyName;
    }


    
    public String getBaseSearchConfigDisabledBaseRulesPropertyName()
    {
      return mBaseSearchConfigDisabledBaseRulesPropertyName;
    }


    
    public void setBaseSearchConfigDisabledBaseRulesPropertyName(
        String pBaseSearchConfigDisabledBaseRulesPropertyName)
    {
      mBaseSearchConfigDisabledBaseRulesPropertyName = pBaseSearchConfigDisabledBaseRulesPropertyName;
    }


    
    public String getBaseSearchConfigDisabledBaseSysetsPropertyName()
    {
      return mBaseSearchConfigDisabledBaseSysetsPropertyName;
    }


    
    public void setBaseSearchConfigDisabledBaseSysetsPropertyName(
        String pBaseSearchConfigDisabledBaseSysetsPropertyName)
    {
      mBaseSearchConfigDisabledBaseSysetsPropertyName = pBaseSearchConfigDisabledBaseSysetsPropertyName;
    }


    
    public String getBaseSearchConfigDisplayNamePropertyName()
    {
      return mBaseSearchConfigDisplayNamePropertyName;
    }


    
    public void setBaseSearchConfigDisplayNamePropertyName(
        String pBaseSearchConfigDisplayNamePropertyName)
    {
      mBaseSearchConfigDisplayNamePropertyName = pBaseSearchConfigDisplayNamePropertyName;
    }


    
    public String getBaseSearchConfigExclusionRulesPropertyName()
    {
      return mBaseSearchConfigExclusionRulesPropertyName;
    }


    
    public void setBaseSearchConfigExclusionRulesPropertyName(
        String pBaseSearchConfigExclusionRulesPropertyName)
    {
      mBaseSearchConfigExclusionRulesPropertyName = pBaseSearchConfigExclusionRulesPropertyName;
    }


    
    public String getBaseSearchConfigIdPropertyName()
    {
      return mBaseSearchConfigIdPropertyName;
    }


    
    public void setBaseSearchConfigIdPropertyName(
        String pBaseSearchConfigIdPropertyName)
    {
      mBaseSearchConfigIdPropertyName = pBaseSearchConfigIdPropertyName;
    }


    
    public String getBaseSearchConfigLocalePropertyName()
    {
      return mBaseSearchConfigLocalePropertyName;
    }


    
    public void setBaseSearchConfigLocalePropertyName(
        String pBaseSearchConfigLocalePropertyName)
    {
      mBaseSearchConfigLocalePropertyName = pBaseSearchConfigLocalePropertyName;
    }


    
    public String getBaseSearchConfigPositioningRulesPropertyName()
    {
      return mBaseSearchConfigPositioningRulesPropertyName;
    }


    
    public void setBaseSearchConfigPositioningRulesPropertyName(
        String pBaseSearchConfigPositioningRulesPropertyName)
    {
      mBaseSearchConfigPositioningRulesPropertyName = pBaseSearchConfigPositioningRulesPropertyName;
    }


    
    public String getBaseSearchConfigRankingMethodNamePropertyName()
    {
      return mBaseSearchConfigRankingMethodNamePropertyName;
    }


    
    public void setBaseSearchConfigRankingMethodNamePropertyName(
        String pBaseSearchConfigRankingMethodNamePropertyName)
    {
      mBaseSearchConfigRankingMethodNamePropertyName = pBaseSearchConfigRankingMethodNamePropertyName;
    }


    
    public String getBaseSearchConfigRankingPropertiesPropertyName()
    {
      return mBaseSearchConfigRankingPropertiesPropertyName;
    }


    
    public void setBaseSearchConfigRankingPropertiesPropertyName(
        String pBaseSearchConfigRankingPropertiesPropertyName)
    {
      mBaseSearchConfigRankingPropertiesPropertyName = pBaseSearchConfigRankingPropertiesPropertyName;
    }


    
    public String getBaseSearchConfigVariableRankingPropertiesPropertyName()
    {
      return mBaseSearchConfigVariableRankingPropertiesPropertyName;
    }


    
    public void setBaseSearchConfigVariableRankingPropertiesPropertyName(
        String pBaseSearchConfigVariableRankingPropertiesPropertyName)
    {
      mBaseSearchConfigVariableRankingPropertiesPropertyName = pBaseSearchConfigVariableRankingPropertiesPropertyName;
    }


    
    /**
     * Returns 'useBaseRankingProperties' unless overridden, not a string built from the method's
     * own name.
     */
    public String getBaseSearchConfigUseBaseRanksPropertyName()
    {
      return mBaseSearchConfigUseBaseRanksPropertyName;
    }


    
    public void setBaseSearchConfigUseBaseRanksPropertyName(
        String pBaseSearchConfigUseBaseRanksPropertyName)
    {
      mBaseSearchConfigUseBaseRanksPropertyName = pBaseSearchConfigUseBaseRanksPropertyName;
    }


    
    public String getBaseSearchConfigRedirectionRulesPropertyName()
    {
      return mBaseSearchConfigRedirectionRulesPropertyName;
    }


    
    public void setBaseSearchConfigRedirectionRulesPropertyName(
        String pBaseSearchConfigRedirectionRulesPropertyName)
    {
      mBaseSearchConfigRedirectionRulesPropertyName = pBaseSearchConfigRedirectionRulesPropertyName;
    }


    
    public String getBaseSearchConfigSynsetsPropertyName()
    {
      return mBaseSearchConfigSynsetsPropertyName;
    }


    
    public void setBaseSearchConfigSynsetsPropertyName(
        String pBaseSearchConfigSynsetsPropertyName)
    {
      mBaseSearchConfigSynsetsPropertyName = pBaseSearchConfigSynsetsPropertyName;
    }


    
    public String getBaseSearchConfigTypePropertyName()
    {
      return mBaseSearchConfigTypePropertyName;
    }


    
    public void setBaseSearchConfigTypePropertyName(
        String pBaseSearchConfigTypePropertyName)
    {
      mBaseSearchConfigTypePropertyName = pBaseSearchConfigTypePropertyName;
    }


    
    /**
     * dimensionFolder accessors start here and run in alphabetical order by property, not in the
     * order of the declarations at the top.
     */
    public String getDimensionFolderChildDimensionFoldersPropertyName()
    {
      return mDimensionFolderChildDimensionFoldersPropertyName;
    }


    
    public void setDimensionFolderChildDimensionFoldersPropertyName(
        String pDimensionFolderChildDimensionFoldersPropertyName)
    {
      mDimensionFolderChildDimensionFoldersPropertyName = pDimensionFolderChildDimensionFoldersPropertyName;
    }


    
    public String getDimensionFolderDescriptionPropertyName()
    {
      return mDimensionFolderDescriptionPropertyName;
    }


    
    public void setDimensionFolderDescriptionPropertyName(
        String pDimensionFolderDescriptionPropertyName)
    {
      mDimensionFolderDescriptionPropertyName = pDimensionFolderDescriptionPropertyName;
    }


    
    /**
     * Holds the property name only; the class keeps no reference to any service and looks nothing
     * up with this string.
     */
    public String getDimensionFolderDimensionServicePropertyName()
    {
      return mDimensionFolderDimensionServicePropertyName;
    }


    
    public void setDimensionFolderDimensionServicePropertyName(
        String pDimensionFolderDimensionServicePropertyName)
    {
      mDimensionFolderDimensionServicePropertyName = pDimensionFolderDimensionServicePropertyName;
    }


    
    public String getDimensionFolderDimensionValuePropertyName()
    {
      return mDimensionFolderDimensionValuePropertyName;
    }


    
    public void setDimensionFolderDimensionValuePropertyName(
        String pDimensionFolderDimensionValuePropertyName)
    {
      mDimensionFolderDimensionValuePropertyName = pDimensionFolderDimensionValuePropertyName;
    }


    
    public String getDimensionFolderDisplayNamePropertyName()
    {
      return mDimensionFolderDisplayNamePropertyName;
    }


    
    public void setDimensionFolderDisplayNamePropertyName(
        String pDimensionFolderDisplayNamePropertyName)
    {
      mDimensionFolderDisplayNamePropertyName = pDimensionFolderDisplayNamePropertyName;
    }


    
    public String getDimensionFolderIdPropertyName()
    {
      return mDimensionFolderIdPropertyName;
    }


    
    public void setDimensionFolderIdPropertyName(
        String pDimensionFolderIdPropertyName)
    {
      mDimensionFolderIdPropertyName = pDimensionFolderIdPropertyName;
    }


    
    /**
     * Defaults to the same 'parentDimensionFolders' as
     * getSearchConfigParentDimensionFoldersPropertyName but reads a different field, so the two
     * can return different names once either is overridden.
     */
    public String getDimensionFolderParentDimensionFoldersPropertyName()
    {
      return mDimensionFolderParentDimensionFoldersPropertyName;
    }


    
    public void setDimensionFolderParentDimensionFoldersPropertyName(
        String pDimensionFolderParentDimensionFoldersPropertyName)
    {
      mDimensionFolderParentDimensionFoldersPropertyName = pDimensionFolderParentDimensionFoldersPropertyName;
    }


    
    /**
     * Reads the dimensionFolder field only; the synset and rankingProperty searchConfigs names
     * with the same default are reached through their own getters.
     */
    public String getDimensionFolderSearchConfigsPropertyName()
    {
      return mDimensionFolderSearchConfigsPropertyName;
    }


    
    public void setDimensionFolderSearchConfigsPropertyName(
        String pDimensionFolderSearchConfigsPropertyName)
    {
      mDimensionFolderSearchConfigsPropertyName = pDimensionFolderSearchConfigsPropertyName;
    }


    
    public String getDimensionFolderTypePropertyName()
    {
      return mDimensionFolderTypePropertyName;
    }


    
    public void setDimensionFolderTypePropertyName(
        String pDimensionFolderTypePropertyName)
    {
      mDimensionFolderTypePropertyName = pDimensionFolderTypePropertyName;
    }


    
    /**
     * dimensionNode accessors start here; each reads only its own field, with no link to the
     * matching dimensionFolder names above.
     */
    public String getDimensionNodeDescriptionPropertyName()
    {
      return mDimensionNodeDescriptionPropertyName;
    }


    
    public void setDimensionNodeDescriptionPropertyName(
        String pDimensionNodeDescriptionPropertyName)
    {
      mDimensionNodeDescriptionPropertyName = pDimensionNodeDescriptionPropertyName;
    }


    
    public String getDimensionNodeDimensionValuePropertyName()
    {
      return mDimensionNodeDimensionValuePropertyName;
    }


    
    public void setDimensionNodeDimensionValuePropertyName(
        String pDimensionNodeDimensionValuePropertyName)
    {
      mDimensionNodeDimensionValuePropertyName = pDimensionNodeDimensionValuePropertyName;
    }


    
    public String getDimensionNodeDisplayNamePropertyName()
    {
      return mDimensionNodeDisplayNamePropertyName;
    }


    
    public void setDimensionNodeDisplayNamePropertyName(
        String pDimensionNodeDisplayNamePropertyName)
    {
      mDimensionNodeDisplayNamePropertyName = pDimensionNodeDisplayNamePropertyName;
    }


    
    public String getDimensionNodeIdPropertyName()
    {
      return mDimensionNodeIdPropertyName;
    }


    
    public void setDimensionNodeIdPropertyName(
        String pDimensionNodeIdPropertyName)
    {
      mDimensionNodeIdPropertyName = pDimensionNodeIdPropertyName;
    }


    
    public String getDimensionNodeTypePropertyName()
    {
      return mDimensionNodeTypePropertyName;
    }


    
    public void setDimensionNodeTypePropertyName(
        String pDimensionNodeTypePropertyName)
    {
      mDimensionNodeTypePropertyName = pDimensionNodeTypePropertyName;
    }


    
    /**
     * Returns the dimensionTreeInfo field, not the shared mApplicationPropertyName, so the two may
     * differ after configuration.
     */
    public String getDimensionTreeInfoApplicationPropertyName()
    {
      return mDimensionTreeInfoApplicationPropertyName;
    }


    
    public void setDimensionTreeInfoApplicationPropertyName(
        String pDimensionTreeInfoApplicationPropertyName)
    {
      mDimensionTreeInfoApplicationPropertyName = pDimensionTreeInfoApplicationPropertyName;
    }


    
    public String getDimensionTreeInfoDescriptionPropertyName()
    {
      return mDimensionTreeInfoDescriptionPropertyName;
    }


    
    public void setDimensionTreeInfoDescriptionPropertyName(
        String pDimensionTreeInfoDescriptionPropertyName)
    {
      mDimensionTreeInfoDescriptionPropertyName = pDimensionTreeInfoDescriptionPropertyName;
    }


    
    public String getDimensionTreeInfoDisplayNamePropertyName()
    {
      return mDimensionTreeInfoDisplayNamePropertyName;
    }


    
    public void setDimensionTreeInfoDisplayNamePropertyName(
        String pDimensionTreeInfoDisplayNamePropertyName)
    {
      mDimensionTreeInfoDisplayNamePropertyName = pDimensionTreeInfoDisplayNamePropertyName;
    }


    
    public String getDimensionTreeInfoIdPropertyName()
    {
      return mDimensionTreeInfoIdPropertyName;
    }


    
    public void setDimensionTreeInfoIdPropertyName(
        String pDimensionTreeInfoIdPropertyName)
    {
      mDimensionTreeInfoIdPropertyName = pDimensionTreeInfoIdPropertyName;
    }


    
    /**
     * Returns 'rootDimensionNode' by default; the dimensionNode item name from
     * getDimensionNodeItemName is a separate value and is not read here.
     */
    public String getDimensionTreeInfoRootDimensionNodePropertyName()
    {
      return mDimensionTreeInfoRootDimensionNodePropertyName;
    }


    
    public void setDimensionTreeInfoRootDimensionNodePropertyName(
        String pDimensionTreeInfoRootDimensionNodePropertyName)
    {
      mDimensionTreeInfoRootDimensionNodePropertyName = pDimensionTreeInfoRootDimensionNodePropertyName;
    }


    
    /**
     * Reads the genericSearchConfig application field; getSearchConfigApplicationPropertyName and
     * getBaseSearchConfigApplicationPropertyName each read their own copy.
     */
    public String getGenericSearchConfigApplicationPropertyName()
    {
      return mGenericSearchConfigApplicationPropertyName;
    }


    
    public void setGenericSearchConfigApplicationPropertyName(
        String pGenericSearchConfigApplicationPropertyName)
    {
      mGenericSearchConfigApplicationPropertyName = pGenericSearchConfigApplicationPropertyName;
    }


    
    public String getGenericSearchConfigBaseSearchConfigPropertyName()
    {
      return mGenericSearchConfigBaseSearchConfigPropertyName;
    }


    
    public void setGenericSearchConfigBaseSearchConfigPropertyName(
        String pGenericSearchConfigBaseSearchConfigPropertyName)
    {
      mGenericSearchConfigBaseSearchConfigPropertyName = pGenericSearchConfigBaseSearchConfigPropertyName;
    }


    
    public String getGenericSearchConfigDerivedSearchConfigsPropertyName()
    {
      return mGenericSearchConfigDerivedSearchConfigsPropertyName;
    }


    
    public void setGenericSearchConfigDerivedSearchConfigsPropertyName(
        String pGenericSearchConfigDerivedSearchConfigsPropertyName)
    {
      mGenericSearchConfigDerivedSearchConfigsPropertyName = pGenericSearchConfigDerivedSearchConfigsPropertyName;
    }


    
    public String getGenericSearchConfigDescriptionPropertyName()
    {
      return mGenericSearchConfigDescriptionPropertyName;
    }


    
    public void setGenericSearchConfigDescriptionPropertyName(
        String pGenericSearchConfigDescriptionPropertyName)
    {
      mGenericSearchConfigDescriptionPropertyName = pGenericSearchConfigDescriptionPropertyName;
    }


    
    public String getGenericSearchConfigDimensionValuePropertyName()
    {
      return mGenericSearchConfigDimensionValuePropertyName;
    }


    
    public void setGenericSearchConfigDimensionValuePropertyName(
        String pGenericSearchConfigDimensionValuePropertyName)
    {
      mGenericSearchConfigDimensionValuePropertyName = pGenericSearchConfigDimensionValuePropertyName;
    }


    
    public String getGenericSearchConfigDisabledBaseRulesPropertyName()
    {
      return mGenericSearchConfigDisabledBaseRulesPropertyName;
    }


    
    public void setGenericSearchConfigDisabledBaseRulesPropertyName(
        String pGenericSearchConfigDisabledBaseRulesPropertyName)
    {
      mGenericSearchConfigDisabledBaseRulesPropertyName = pGenericSearchConfigDisabledBaseRulesPropertyName;
    }


    
    public String getGenericSearchConfigDisabledBaseSysetsPropertyName()
    {
      return mGenericSearchConfigDisabledBaseSysetsPropertyName;
    }


    
    public void setGenericSearchConfigDisabledBaseSysetsPropertyName(
        String pGenericSearchConfigDisabledBaseSysetsPropertyName)
    {
      mGenericSearchConfigDisabledBaseSysetsPropertyName = pGenericSearchConfigDisabledBaseSysetsPropertyName;
    }


    
    public String getGenericSearchConfigDisplayNamePropertyName()
    {
      return mGenericSearchConfigDisplayNamePropertyName;
    }


    
    public void setGenericSearchConfigDisplayNamePropertyName(
        String pGenericSearchConfigDisplayNamePropertyName)
    {
      mGenericSearchConfigDisplayNamePropertyName = pGenericSearchConfigDisplayNamePropertyName;
    }


    
    public String getGenericSearchConfigExclusionRulesPropertyName()
    {
      return mGenericSearchConfigExclusionRulesPropertyName;
    }


    
    public void setGenericSearchConfigExclusionRulesPropertyName(
        String pGenericSearchConfigExclusionRulesPropertyName)
    {
      mGenericSearchConfigExclusionRulesPropertyName = pGenericSearchConfigExclusionRulesPropertyName;
    }


    
    public String getGenericSearchConfigIdPropertyName()
    {
      return mGenericSearchConfigIdPropertyName;
    }


    
    public void setGenericSearchConfigIdPropertyName(
        String pGenericSearchConfigIdPropertyName)
    {
      mGenericSearchConfigIdPropertyName = pGenericSearchConfigIdPropertyName;
    }


    
    public String getGenericSearchConfigLocalePropertyName()
    {
      return mGenericSearchConfigLocalePropertyName;
    }


    
    public void setGenericSearchConfigLocalePropertyName(
        String pGenericSearchConfigLocalePropertyName)
    {
      // As with every setter here, null is stored as given, and the getter then returns null
      // rather than the original 'locale'.
      mGenericSearchConfigLocalePropertyName = pGenericSearchConfigLocalePropertyName;
    }


    
    public String getGenericSearchConfigPositioningRulesPropertyName()
    {
      return mGenericSearchConfigPositioningRulesPropertyName;
    }


    
    public void setGenericSearchConfigPositioningRulesPropertyName(
        String pGenericSearchConfigPositioningRulesPropertyName)
    {
      mGenericSearchConfigPositioningRulesPropertyName = pGenericSearchConfigPositioningRulesPropertyName;
    }


    
    public String getGenericSearchConfigRankingMethodNamePropertyName()
    {
      return mGenericSearchConfigRankingMethodNamePropertyName;
    }


    
    public void setGenericSearchConfigRankingMethodNamePropertyName(
        String pGenericSearchConfigRankingMethodNamePropertyName)
    {
      mGenericSearchConfigRankingMethodNamePropertyName = pGenericSearchConfigRankingMethodNamePropertyName;
    }


    
    /**
     * Returns 'useBaseRankingProperties' by default; the identifier and the stored string do not
     * match, so callers should always take the string from this getter.
     */
    public String getGenericSearchConfigUseBaseRanksPropertyName()
    {
      return mGenericSearchConfigUseBaseRanksPropertyName;
    }


    
    public void setGenericSearchConfigUseBaseRanksPropertyName(
        String pGenericSearchConfigUseBaseRanksPropertyName)
    {
      mGenericSearchConfigUseBaseRanksPropertyName = pGenericSearchConfigUseBaseRanksPropertyName;
    }


    
    public String getGenericSearchConfigRankingPropertiesPropertyName()
    {
      return mGenericSearchConfigRankingPropertiesPropertyName;
    }


    
    public void setGenericSearchConfigRankingPropertiesPropertyName(
        String pGenericSearchConfigRankingPropertiesPropertyName)
    {
      mGenericSearchConfigRankingPropertiesPropertyName = pGenericSearchConfigRankingPropertiesPropertyName;
    }


    
    public String getGenericSearchConfigVariableRankingPropertiesPropertyName()
    {
      return mGenericSearchConfigVariableRankingPropertiesPropertyName;
    }


    
    public void setGenericSearchConfigVariableRankingPropertiesPropertyName(
        String pGenericSearchConfigVariableRankingPropertiesPropertyName)
    {
      mGenericSearchConfigVariableRankingPropertiesPropertyName = pGenericSearchConfigVariableRankingPropertiesPropertyName;
    }


    
    public String getGenericSearchConfigRedirectionRulesPropertyName()
    {
      return mGenericSearchConfigRedirectionRulesPropertyName;
    }


    
    public void setGenericSearchConfigRedirectionRulesPropertyName(
        String pGenericSearchConfigRedirectionRulesPropertyName)
    {
      mGenericSearchConfigRedirectionRulesPropertyName = pGenericSearchConfigRedirectionRulesPropertyName;
    }


    
    public String getGenericSearchConfigSynsetsPropertyName()
    {
      return mGenericSearchConfigSynsetsPropertyName;
    }


    
    public void setGenericSearchConfigSynsetsPropertyName(
        String pGenericSearchConfigSynsetsPropertyName)
    {
      mGenericSearchConfigSynsetsPropertyName = pGenericSearchConfigSynsetsPropertyName;
    }


    
    public String getGenericSearchConfigTypePropertyName()
    {
      return mGenericSearchConfigTypePropertyName;
    }


    
    public void setGenericSearchConfigTypePropertyName(
        String pGenericSearchConfigTypePropertyName)
    {
      mGenericSearchConfigTypePropertyName = pGenericSearchConfigTypePropertyName;
    }


    
    /**
     * Default 'availableRankingProperty' matches the availableRankingProperty item name, but this
     * field names a property on rankingProperty. Changing setAvailableRankingPropertyItemName does
     * not update it.
     */
    private String mRankingPropertyAvailableRankingPropertyPropertyName = "availableRankingProperty";
    
    public String getRankingPropertyAvailableRankingPropertyPropertyName()
    {
      return mRankingPropertyAvailableRankingPropertyPropertyName;
    }


    
    public void setRankingPropertyAvailableRankingPropertyPropertyName(
        String pRankingPropertyAvailableRankingPropertyPropertyName)
    {
      mRankingPropertyAvailableRankingPropertyPropertyName = pRankingPropertyAvailableRankingPropertyPropertyName;
    }


    
    /**
     * Holds only the property name 'defaultRank'. The default rank number itself is
     * mDefaultValDefaultRank further down, and nothing in the class links the two.
     */
    private String mRankingPropertyDefaultRankPropertyName = "defaultRank";
    
    public String getRankingPropertyDefaultRankPropertyName()
    {
      return mRankingPropertyDefaultRankPropertyName;
    }


    
    public void setRankingPropertyDefaultRankPropertyName(
        String pRankingPropertyDefaultRankPropertyName)
    {
      mRankingPropertyDefaultRankPropertyName = pRankingPropertyDefaultRankPropertyName;
    }


    
    /**
     * Separate from the availableRankingProperty dataType name, although both start as 'dataType'.
     */
    private String mRankingPropertyDataTypePropertyName = "dataType";
    
    public String getRankingPropertyDataTypePropertyName()
    {
      return mRankingPropertyDataTypePropertyName;
    }


    
    public void setRankingPropertyDataTypePropertyName(
        String pRankingPropertyDataTypePropertyName)
    {
      mRankingPropertyDataTypePropertyName = pRankingPropertyDataTypePropertyName;
    }


    
    private String mRankingPropertyIdPropertyName = "id";
    
    public String getRankingPropertyIdPropertyName()
    {
      return mRankingPropertyIdPropertyName;
    }


    
    public void setRankingPropertyIdPropertyName(
        String pRankingPropertyIdPropertyName)
    {
      mRankingPropertyIdPropertyName = pRankingPropertyIdPropertyName;
    }


    
    private String mRankingPropertyDisplayNamePropertyName = "displayName";
    
    public String getRankingPropertyDisplayNamePropertyName()
    {
      return mRankingPropertyDisplayNamePropertyName;
    }


    
    public void setRankingPropertyDisplayNamePropertyName(
        String pRankingPropertyDisplayNamePropertyName)
    {
      mRankingPropertyDisplayNamePropertyName = pRankingPropertyDisplayNamePropertyName;
    }


    
    /**
     * Property name only. The default range-method value 'manual' is kept in
     * mDefaultValRangeMethod, which this field does not read or update.
     */
    private String mRankingPropertyRangeMethodPropertyName = "rangeMethod";
    
    public String getRankingPropertyRangeMethodPropertyName()
    {
      return mRankingPropertyRangeMethodPropertyName;
    }


    
    public void setRankingPropertyRangeMethodPropertyName(
        String pRankingPropertyRangeMethodPropertyName)
    {
      mRankingPropertyRangeMethodPropertyName = pRankingPropertyRangeMethodPropertyName;
    }


    
    private String mRankingPropertySearchConfigsPropertyName = "searchConfigs";
    
    public String getRankingPropertySearchConfigsPropertyName()
    {
      return mRankingPropertySearchConfigsPropertyName;
    }


    
    public void setRankingPropertySearchConfigsPropertyName(
        String pRankingPropertySearchConfigsPropertyName)
    {
      mRankingPropertySearchConfigsPropertyName = pRankingPropertySearchConfigsPropertyName;
    }


    
    /**
     * Holds the name 'valueRanks'. Unlike rank, weighting and range method, the class keeps no
     * default value for this property.
     */
    private String mRankingPropertyValueRanksPropertyName = "valueRanks";
    
    public String getRankingPropertyValueRanksPropertyName()
    {
      return mRankingPropertyValueRanksPropertyName;
    }


    
    public void setRankingPropertyValueRanksPropertyName(
        String pRankingPropertyValueRanksPropertyName)
    {
      mRankingPropertyValueRanksPropertyName = pRankingPropertyValueRanksPropertyName;
    }


    
    /**
     * Property name only. The default weighting value 0.0f lives in mDefaultValWeighting and is
     * set through its own setter.
     */
    private String mRankingPropertyWeightingPropertyName = "weighting";
    
    public String getRankingPropertyWeightingPropertyName()
    {
      return mRankingPropertyWeightingPropertyName;
    }


    
    public void setRankingPropertyWeightingPropertyName(
        String pRankingPropertyWeightingPropertyName)
    {
      mRankingPropertyWeightingPropertyName = pRankingPropertyWeightingPropertyName;
    }


    
    /**
     * Reads the searchConfig application field, independent of the shared
     * getApplicationPropertyName value and of the other item types' application names.
     */
    public String getSearchConfigApplicationPropertyName()
    {
      return mSearchConfigApplicationPropertyName;
    }


    
    public void setSearchConfigApplicationPropertyName(
        String pSearchConfigApplicationPropertyName)
    {
      mSearchConfigApplicationPropertyName = pSearchConfigApplicationPropertyName;
    }


    
    public String getSearchConfigBaseSearchConfigPropertyName()
    {
      return mSearchConfigBaseSearchConfigPropertyName;
    }


    
    public void setSearchConfigBaseSearchConfigPropertyName(
        String pSearchConfigBaseSearchConfigPropertyName)
    {
      mSearchConfigBaseSearchConfigPropertyName = pSearchConfigBaseSearchConfigPropertyName;
    }


    
    /**
     * Returns 'derivedLocale' by default. Only the searchConfig block has this name, so there is
     * no generic or base counterpart to keep in step.
     */
    public String getSearchConfigDerivedLocalePropertyName()
    {
      return mSearchConfigDerivedLocalePropertyName;
    }


    
    public void setSearchConfigDerivedLocalePropertyName(
        String pSearchConfigDerivedLocalePropertyName)
    {
      mSearchConfigDerivedLocalePropertyName = pSearchConfigDerivedLocalePropertyName;
    }


    
    public String getSearchConfigDerivedSearchConfigsPropertyName()
    {
      return mSearchConfigDerivedSearchConfigsPropertyName;
    }


    
    public void setSearchConfigDerivedSearchConfigsPropertyName(
        String pSearchConfigDerivedSearchConfigsPropertyName)
    {
      mSearchConfigDerivedSearchConfigsPropertyName = pSearchConfigDerivedSearchConfigsPropertyName;
    }


    
    public String getSearchConfigDescriptionPropertyName()
    {
      return mSearchConfigDescriptionPropertyName;
    }


    
    public void setSearchConfigDescriptionPropertyName(
        String pSearchConfigDescriptionPropertyName)
    {
      mSearchConfigDescriptionPropertyName = pSearchConfigDescriptionPropertyName;
    }


    
    public String getSearchConfigDimensionValuePropertyName()
    {
      return mSearchConfigDimensionValuePropertyName;
    }


    
    public void setSearchConfigDimensionValuePropertyName(
        String pSearchConfigDimensionValuePropertyName)
    {
      mSearchConfigDimensionValuePropertyName = pSearchConfigDimensionValuePropertyName;
    }


    
    public String getSearchConfigDisabledBaseRulesPropertyName()
    {
      return mSearchConfigDisabledBaseRulesPropertyName;
    }


    
    public void setSearchConfigDisabledBaseRulesPropertyName(
        String pSearchConfigDisabledBaseRulesPropertyName)
    {
      mSearchConfigDisabledBaseRulesPropertyName = pSearchConfigDisabledBaseRulesPropertyName;
    }


    
    public String getSearchConfigDisabledBaseSysetsPropertyName()
    {
      return mSearchConfigDisabledBaseSysetsPropertyName;
    }


    
    public void setSearchConfigDisabledBaseSysetsPropertyName(
        String pSearchConfigDisabledBaseSysetsPropertyName)
    {
      mSearchConfigDisabledBaseSysetsPropertyName = pSearchConfigDisabledBaseSysetsPropertyName;
    }


    
    public String getSearchConfigDisplayNamePropertyName()
    {
      return mSearchConfigDisplayNamePropertyName;
    }


    
    public void setSearchConfigDisplayNamePropertyName(
        String pSearchConfigDisplayNamePropertyName)
    {
      mSearchConfigDisplayNamePropertyName = pSearchConfigDisplayNamePropertyName;
    }


    
    public String getSearchConfigExclusionRulesPropertyName()
    {
      return mSearchConfigExclusionRulesPropertyName;
    }


    
    public void setSearchConfigExclusionRulesPropertyName(
        String pSearchConfigExclusionRulesPropertyName)
    {
      mSearchConfigExclusionRulesPropertyName = pSearchConfigExclusionRulesPropertyName;
    }


    
    public String getSearchConfigIdPropertyName()
    {
      return mSearchConfigIdPropertyName;
    }


    
    public void setSearchConfigIdPropertyName(String pSearchConfigIdPropertyName)
    {
      mSearchConfigIdPropertyName = pSearchConfigIdPropertyName;
    }


    
    public String getSearchConfigLocalePropertyName()
    {
      return mSearchConfigLocalePropertyName;
    }


    
    public void setSearchConfigLocalePropertyName(
        String pSearchConfigLocalePropertyName)
    {
      mSearchConfigLocalePropertyName = pSearchConfigLocalePropertyName;
    }


    
    /**
     * Only searchConfig offers a parentDimensionFolders name among the three search-config item
     * types; the dimensionFolder one is read through
     * getDimensionFolderParentDimensionFoldersPropertyName.
     */
    public String getSearchConfigParentDimensionFoldersPropertyName()
    {
      return mSearchConfigParentDimensionFoldersPropertyName;
    }


    
    public void setSearchConfigParentDimensionFoldersPropertyName(
        String pSearchConfigParentDimensionFoldersPropertyName)
    {
      mSearchConfigParentDimensionFoldersPropertyName = pSearchConfigParentDimensionFoldersPropertyName;
    }


    
    public String getSearchConfigPositioningRulesPropertyName()
    {
      return mSearchConfigPositioningRulesPropertyName;
    }


    
    public void setSearchConfigPositioningRulesPropertyName(
        String pSearchConfigPositioningRulesPropertyName)
    {
      mSearchConfigPositioningRulesPropertyName = pSearchConfigPositioningRulesPropertyName;
    }


    
    public String getSearchConfigRankingMethodNamePropertyName()
    {
      return mSearchConfigRankingMethodNamePropertyName;
    }


    
    public void setSearchConfigRankingMethodNamePropertyName(
        String pSearchConfigRankingMethodNamePropertyName)
    {
      mSearchConfigRankingMethodNamePropertyName = pSearchConfigRankingMethodNamePropertyName;
    }


    
    public String getSearchConfigRankingPropertiesPropertyName()
    {
      return mSearchConfigRankingPropertiesPropertyName;
    }


    
    public void setSearchConfigRankingPropertiesPropertyName(
        String pSearchConfigRankingPropertiesPropertyName)
    {
      mSearchConfigRankingPropertiesPropertyName = pSearchConfigRankingPropertiesPropertyName;
    }


    
    public String getSearchConfigVariableRankingPropertiesPropertyName()
    {
      return mSearchConfigVariableRankingPropertiesPropertyName;
    }


    
    public void setSearchConfigVariableRankingPropertiesPropertyName(
        String pSearchConfigVariableRankingPropertiesPropertyName)
    {
      mSearchConfigVariableRankingPropertiesPropertyName = pSearchConfigVariableRankingPropertiesPropertyName;
    }


    
    /**
     * Default 'useBaseRankingProperties', as for the generic and base variants, but stored in a
     * field of its own.
     */
    public String getSearchConfigUseBaseRanksPropertyName()
    {
      return mSearchConfigUseBaseRanksPropertyName;
    }


    
    public void setSearchConfigUseBaseRanksPropertyName(
        String pSearchConfigUseBaseRanksPropertyName)
    {
      mSearchConfigUseBaseRanksPropertyName = pSearchConfigUseBaseRanksPropertyName;
    }


    
    public String getSearchConfigRedirectionRulesPropertyName()
    {
      return mSearchConfigRedirectionRulesPropertyName;
    }


    
    public void setSearchConfigRedirectionRulesPropertyName(
        String pSearchConfigRedirectionRulesPropertyName)
    {
      mSearchConfigRedirectionRulesPropertyName = pSearchConfigRedirectionRulesPropertyName;
    }


    
    public String getSearchConfigSynsetsPropertyName()
    {
      return mSearchConfigSynsetsPropertyName;
    }


    
    public void setSearchConfigSynsetsPropertyName(
        String pSearchConfigSynsetsPropertyName)
    {
      mSearchConfigSynsetsPropertyName = pSearchConfigSynsetsPropertyName;
    }


    
    public String getSearchConfigTypePropertyName()
    {
      return mSearchConfigTypePropertyName;
    }


    
    public void setSearchConfigTypePropertyName(
        String pSearchConfigTypePropertyName)
    {
      mSearchConfigTypePropertyName = pSearchConfigTypePropertyName;
    }


    
    /**
     * searchRule accessors start here. Each returns one stored name, and none looks at the
     * searchRule item name.
     */
    public String getSearchRuleActionPropertyName()
    {
      return mSearchRuleActionPropertyName;
    }


    
    public void setSearchRuleActionPropertyName(
        String pSearchRuleActionPropertyName)
    {
      mSearchRuleActionPropertyName = pSearchRuleActionPropertyName;
    }


    
    public String getSearchRuleDescriptionPropertyName()
    {
      return mSearchRuleDescriptionPropertyName;
    }


    
    public void setSearchRuleDescriptionPropertyName(
        String pSearchRuleDescriptionPropertyName)
    {
      mSearchRuleDescriptionPropertyName = pSearchRuleDescriptionPropertyName;
    }


    
    public String getSearchRuleDisplayNamePropertyName()
    {
      return mSearchRuleDisplayNamePropertyName;
    }


    
    public void setSearchRuleDisplayNamePropertyName(
        String pSearchRuleDisplayNamePropertyName)
    {
      mSearchRuleDisplayNamePropertyName = pSearchRuleDisplayNamePropertyName;
    }


    
    /**
     * Holds the name 'enabled' only; the class keeps no enabled flag of its own.
     */
    public String getSearchRuleEnabledPropertyName()
    {
      return mSearchRuleEnabledPropertyName;
    }


    
    public void setSearchRuleEnabledPropertyName(
        String pSearchRuleEnabledPropertyName)
    {
      mSearchRuleEnabledPropertyName = pSearchRuleEnabledPropertyName;
    }


    
    /**
     * Returns 'ruleType' by default, which is a different field and string from the 'type'
     * returned by getSearchRuleTypePropertyName.
     */
    public String getSearchRuleRuleTypePropertyName()
    {
      return mSearchRuleRuleTypePropertyName;
    }


    
    public void setSearchRuleRuleTypePropertyName(
        String pSearchRuleRuleTypePropertyName)
    {
      mSearchRuleRuleTypePropertyName = pSearchRuleRuleTypePropertyName;
    }


    
    public String getSearchRuleIdPropertyName()
    {
      return mSearchRuleIdPropertyName;
    }


    
    public void setSearchRuleIdPropertyName(String pSearchRuleIdPropertyName)
    {
      mSearchRuleIdPropertyName = pSearchRuleIdPropertyName;
    }


    
    public String getSearchRuleRulePropertyName()
    {
      return mSearchRuleRulePropertyName;
    }


    
    public void setSearchRuleRulePropertyName(String pSearchRuleRulePropertyName)
    {
      mSearchRuleRulePropertyName = pSearchRuleRulePropertyName;
    }


    
    /**
     * Reads the 'type' field, not the 'ruleType' one, so code picking between the two must call
     * the matching getter.
     */
    public String getSearchRuleTypePropertyName()
    {
      return mSearchRuleTypePropertyName;
    }


    
    public void setSearchRuleTypePropertyName(String pSearchRuleTypePropertyName)
    {
      mSearchRuleTypePropertyName = pSearchRuleTypePropertyName;
    }


    
    /**
     * Synset accessors begin here; each reads its own field and none depends on getSynsetItemName.
     */
    public String getSynsetBaseTermPropertyName()
    {
      return mSynsetBaseTermPropertyName;
    }


    
    public void setSynsetBaseTermPropertyName(String pSynsetBaseTermPropertyName)
    {
      mSynsetBaseTermPropertyName = pSynsetBaseTermPropertyName;
    }


    
    public String getSynsetIdPropertyName()
    {
      return mSynsetIdPropertyName;
    }


    
    public void setSynsetIdPropertyName(String pSynsetIdPropertyName)
    {
      mSynsetIdPropertyName = pSynsetIdPropertyName;
    }


    
    /**
     * Returns the property name 'isReciprocal', not a boolean; the class holds no reciprocal flag
     * itself.
     */
    public String getSynsetIsReciprocalPropertyName()
    {
      return mSynsetIsReciprocalPropertyName;
    }


    
    public void setSynsetIsReciprocalPropertyName(
        String pSynsetIsReciprocalPropertyName)
    {
      mSynsetIsReciprocalPropertyName = pSynsetIsReciprocalPropertyName;
    }


    
    public String getSynsetSearchConfigsPropertyName()
    {
      return mSynsetSearchConfigsPropertyName;
    }


    
    public void setSynsetSearchConfigsPropertyName(
        String pSynsetSearchConfigsPropertyName)
    {
      mSynsetSearchConfigsPropertyName = pSynsetSearchConfigsPropertyName;
    }


    
    public String getSynsetTermsPropertyName()
    {
      return mSynsetTermsPropertyName;
    }


    
    public void setSynsetTermsPropertyName(String pSynsetTermsPropertyName)
    {
      mSynsetTermsPropertyName = pSynsetTermsPropertyName;
    }

    
    /**
     * Returns the shared name, not any per-item one. A caller needing, for example, the
     * searchConfig application name must use getSearchConfigApplicationPropertyName, because the
     * two can differ after configuration.
     */
    public String getApplicationPropertyName()
    {
      return mApplicationPropertyName;
    }
    /**
     * Sets the name of the 'application' property used by repository items
     * @param pApplicationPropertyName name of the 'application' property 
     * used by repository items
     */
    public void setApplicationPropertyName(String pApplicationPropertyName)
    {
      mApplicationPropertyName = pApplicationPropertyName;
    }

    /**
     * A boxed Integer initialised by autoboxing the literal 1. Because the setter takes an
     * Integer, null can be stored, and a caller that unboxes the result to int would then get a
     * NullPointerException.
     */
    private Integer mDefaultValDefaultRank = 1;

    
    /**
     * Returns the stored Integer reference as it is, null included, with no fallback to 1.
     */
    public Integer getDefaultValDefaultRank()
    {
      return mDefaultValDefaultRank;
    }


    
    /**
     * Stores the Integer as given with no range check, so zero, negative or null ranks are kept
     * and returned unchanged.
     */
    public void setDefaultValDefaultRank(Integer pDefaultValDefaultRank)
    {
      mDefaultValDefaultRank = pDefaultValDefaultRank;
    }

    /**
     * A boxed Float starting at 0.0f; the same null rule as the rank default applies, since the
     * setter stores whatever Float it receives.
     */
    private Float mDefaultValWeighting = 0.0f;

    
    /**
     * Returns the stored Float reference; a null set earlier comes back as null, not 0.0f.
     */
    public Float getDefaultValWeighting()
    {
      return mDefaultValWeighting;
    }


    
    /**
     * No range check is made, so negative, NaN or infinite Float values are stored and returned as
     * they are.
     */
    public void setDefaultValWeighting(Float pDefaultValWeighting)
    {
      mDefaultValWeighting = pDefaultValWeighting;
    }

    /**
     * Default string 'manual', kept apart from mDefaultValRangeRangeMethod, which starts at
     * 'low-to-high'.
     */
    private String mDefaultValRangeMethod = "manual";

    
    /**
     * Returns the stored string; nothing compares it with the property name held in
     * mRankingPropertyRangeMethodPropertyName.
     */
    public String getDefaultValRangeMethod()
    {
      return mDefaultValRangeMethod;
    }


    
    /**
     * Any string, or null, is kept, and the other range-method default is left as it was.
     */
    public void setDefaultValRangeMethod(String pDefaultValRangeMethod)
    {
      mDefaultValRangeMethod = pDefaultValRangeMethod;
    }

    /**
     * Second range-method default, 'low-to-high'. Its accessors are getDefaultValRangeRangeMethod
     * and setDefaultValRangeRangeMethod, and callers must use those exact names to reach this
     * field.
     */
    private String mDefaultValRangeRangeMethod = "low-to-high";

    
    /**
     * Returns 'low-to-high' until setDefaultValRangeRangeMethod stores another value.
     */
    public String getDefaultValRangeRangeMethod()
    {
      return mDefaultValRangeRangeMethod;
    }


    
    /**
     * Independent of setDefaultValRangeMethod. Changing either default leaves the other in place,
     * and the two may be called in any order.
     */
    public void setDefaultValRangeRangeMethod(String pDefaultValRangeRangeMethod)
    {
      mDefaultValRangeRangeMethod = pDefaultValRangeRangeMethod;
    }
    
}
