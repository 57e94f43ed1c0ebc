/*
 * Supplies the names that code working with search test folders and search tests in a repository
 * can fetch instead of hard-coding them. These are enum option values for application, sort type,
 * results mode, test type and folder type, plus the item descriptor name and property names of the
 * folder item and the test item. Each name is a private String field with a literal default and a
 * plain getter and setter pair, so configuration can replace any one name without touching the
 * others. No method reads another field or checks its input, so the getters and setters may be
 * called in any order.
 */
package atg.repository.search.testing.admin;

import atg.nucleus.GenericService;

/**
 * Holds the property information for Search Testing definition ItemDescriptors
 */
public class SearchTestingPropertyManager extends GenericService
{
  /**
   * Identification string kept as a public final constant; no method of this class reads it.
   */
  public final static String CLASS_VERSION = "$Id: //product/DAF/version/11.2/Search/common/src/classes/atg/repository/search/testing/admin/SearchTestingPropertyManager.java#3 $$Change: 1174377 $";

  // enum values for the things in the repository
  private String mMerchandisingApplicationEnumValue = "Merchandising";
  /**
   * Returns the application enum value, "Merchandising" unless configured otherwise; it is the
   * only application value this class holds.
   */
  public String getMerchandisingApplicationEnumValue() {
    return mMerchandisingApplicationEnumValue;
  }
  /**
   * Stores the value exactly as given, including null or an empty string; nothing here checks that
   * it matches an option defined in the repository.
   */
  public void setMerchandisingApplicationEnumValue(String pMerchandisingApplicationEnumValue) {
    mMerchandisingApplicationEnumValue = pMerchandisingApplicationEnumValue;
  }
  
  private String mRelevanceSortByTypeEnumValue = "Relevance";
  /**
   * Returns the sort-by-type value "Relevance" by default; together with the "Property" value it
   * forms the pair of sort types held here.
   */
  public String getRelevanceSortByTypeEnumValue() {
    return mRelevanceSortByTypeEnumValue;
  }
  public void setRelevanceSortByTypeEnumValue(String pRelevanceSortByTypeEnumValue) {
    mRelevanceSortByTypeEnumValue = pRelevanceSortByTypeEnumValue;
  }

  /**
   * Default "Property" is the other sort-by-type option; it is an independent field, so changing
   * one sort type never changes the other.
   */
  private String mPropertySortByTypeEnumValue = "Property";
  public String getPropertySortByTypeEnumValue() {
    return mPropertySortByTypeEnumValue;
  }
  public void setPropertySortByTypeEnumValue(String pPropertySortByTypeEnumValue) {
    mPropertySortByTypeEnumValue = pPropertySortByTypeEnumValue;
  }
 
  /**
   * Default "None" starts the group of four results-mode values: None, Standard, Ranking and
   * SubItems.
   */
  private String mNoneResultsEnumValue = "None";
  public String getNoneResultsEnumValue() {
    return mNoneResultsEnumValue;
  }
  public void setNoneResultsEnumValue(String pNoneResultsEnumValue) {
    mNoneResultsEnumValue = pNoneResultsEnumValue;
  }
  
  /**
   * Default "Standard" is one of the four results-mode values; like every field here it keeps its
   * default until a setter replaces it.
   */
  private String mStandardResultsEnumValue = "Standard";
  public String getStandardResultsEnumValue() {
    return mStandardResultsEnumValue;
  }
  public void setStandardResultsEnumValue(String pStandardResultsEnumValue) {
    mStandardResultsEnumValue = pStandardResultsEnumValue;
  }
  
  /**
   * Default "Ranking" is the same text as the ranking test-type default below; the two are
   * separate fields, so a plain string comparison cannot tell them apart unless one of them is
   * configured to a different value.
   */
  private String mRankingResultsEnumValue = "Ranking";
  public String getRankingResultsEnumValue() {
    return mRankingResultsEnumValue;
  }
  public void setRankingResultsEnumValue(String pRankingResultsEnumValue) {
    mRankingResultsEnumValue = pRankingResultsEnumValue;
  }
  
  /**
   * Default "SubItems" is the last of the four results-mode values.
   */
  private String mSubItemsResultsEnumValue = "SubItems";
  public String getSubItemsResultsEnumValue() {
    return mSubItemsResultsEnumValue;
  }
  public void setSubItemsResultsEnumValue(String pSubItemsResultsEnumValue) {
    mSubItemsResultsEnumValue = pSubItemsResultsEnumValue;
  }
  
  /**
   * Default "Terms" starts the group of five test-type values: Terms, Rules, Tracking, Ranking and
   * Facet.
   */
  private String mTermsTestTypesEnumValue = "Terms";
  public String getTermsTestTypesEnumValue() {
    return mTermsTestTypesEnumValue;
  }
  public void setTermsTestTypesEnumValue(String pTermsTestTypesEnumValue) {
    mTermsTestTypesEnumValue = pTermsTestTypesEnumValue;
  }

  /**
   * Default "Rules" test-type value; replacing it leaves the other test types unchanged.
   */
  private String mRulesTestTypesEnumValue = "Rules";
  public String getRulesTestTypesEnumValue() {
    return mRulesTestTypesEnumValue;
  }
  public void setRulesTestTypesEnumValue(String pRulesTestTypesEnumValue) {
    mRulesTestTypesEnumValue = pRulesTestTypesEnumValue;
  }
  
  /**
   * Default "Tracking" test-type value, stored and returned unchanged.
   */
  private String mTrackingTestTypesEnumValue = "Tracking";
  public String getTrackingTestTypesEnumValue() {
    return mTrackingTestTypesEnumValue;
  }
  public void setTrackingTestTypesEnumValue(String pTrackingTestTypesEnumValue) {
    mTrackingTestTypesEnumValue = pTrackingTestTypesEnumValue;
  }

  /**
   * Default "Ranking" matches the ranking results-mode default above; setting only this field
   * leaves that one at "Ranking".
   */
  private String mRankingTestTypesEnumValue = "Ranking";
  public String getRankingTestTypesEnumValue() {
    return mRankingTestTypesEnumValue;
  }
  public void setRankingTestTypesEnumValue(String pRankingTestTypesEnumValue) {
    mRankingTestTypesEnumValue = pRankingTestTypesEnumValue;
  }
  
  /**
   * Default "Facet" is the last of the five test-type values.
   */
  private String mFacetTestTypesEnumValue = "Facet";
  public String getFacetTestTypesEnumValue() {
    return mFacetTestTypesEnumValue;
  }
  public void setFacetTestTypesEnumValue(String pFacetTestTypesEnumValue) {
    mFacetTestTypesEnumValue = pFacetTestTypesEnumValue;
  }

  /**
   * Default "Normal" starts the group of three folder-type values: Normal, PrivateRoot and
   * SharedRoot.
   */
  private String mNormalFolderTypeEnumValue = "Normal";
  public String getNormalFolderTypeEnumValue() {
    return mNormalFolderTypeEnumValue;
  }
  public void setNormalFolderTypeEnumValue(String pNormalFolderTypeEnumValue) {
    mNormalFolderTypeEnumValue = pNormalFolderTypeEnumValue;
  }
  
  /**
   * Default "PrivateRoot" folder-type value; like the others, it is returned exactly as last set.
   */
  private String mPrivateRootFolderTypeEnumValue = "PrivateRoot";
  public String getPrivateRootFolderTypeEnumValue() {
    return mPrivateRootFolderTypeEnumValue;
  }
  public void setPrivateRootFolderTypeEnumValue(String pPrivateRootFolderTypeEnumValue) {
    mPrivateRootFolderTypeEnumValue = pPrivateRootFolderTypeEnumValue;
  }
  
  /**
   * Default "SharedRoot" is the last folder-type value.
   */
  private String mSharedRootFolderTypeEnumValue = "SharedRoot";
  public String getSharedRootFolderTypeEnumValue() {
    return mSharedRootFolderTypeEnumValue;
  }
  public void setSharedRootFolderTypeEnumValue(String pSharedRootFolderTypeEnumValue) {
    mSharedRootFolderTypeEnumValue = pSharedRootFolderTypeEnumValue;
  }
  
  // item and property names for the search test folder definition
  private String mSearchTestFolderItemName = "searchTestFolder";
  /**
   * Returns the item descriptor name for a search test folder, "searchTestFolder" by default; the
   * property names that follow in this group describe that item.
   */
  public String getSearchTestFolderItemName() {
    return mSearchTestFolderItemName;
  }
  public void setSearchTestFolderItemName(String pSearchTestFolderItemName) {
    mSearchTestFolderItemName = pSearchTestFolderItemName;
  }
  
  /**
   * Default "id" is the same text as the search test id default, but the two fields are
   * independent, so renaming the folder id leaves the test id as "id".
   */
  private String mSearchTestFolderIdPropertyName = "id";
  public String getSearchTestFolderIdPropertyName() {
    return mSearchTestFolderIdPropertyName;
  }
  public void setSearchTestFolderIdPropertyName(String pSearchTestFolderIdPropertyName) {
    mSearchTestFolderIdPropertyName = pSearchTestFolderIdPropertyName;
  }

  /**
   * Default "application" names the folder property that would hold the application enum value;
   * the search test has its own copy of this name.
   */
  private String mSearchTestFolderApplicationPropertyName = "application";
  public String getSearchTestFolderApplicationPropertyName() {
    return mSearchTestFolderApplicationPropertyName;
  }
  public void setSearchTestFolderApplicationPropertyName(String pSearchTestFolderApplicationPropertyName) {
    mSearchTestFolderApplicationPropertyName = pSearchTestFolderApplicationPropertyName;
  }

  /**
   * Default "folderType" names the folder property that would hold one of the three folder-type
   * values.
   */
  private String mSearchTestFolderFolderTypePropertyName = "folderType";
  public String getSearchTestFolderFolderTypePropertyName() {
    return mSearchTestFolderFolderTypePropertyName;
  }
  public void setSearchTestFolderFolderTypePropertyName(String pSearchTestFolderFolderTypePropertyName) {
    mSearchTestFolderFolderTypePropertyName = pSearchTestFolderFolderTypePropertyName;
  }
  
  /**
   * Default "displayName"; a separate field from the search test's display name property name.
   */
  private String mSearchTestFolderDisplayNamePropertyName = "displayName";
  public String getSearchTestFolderDisplayNamePropertyName() {
    return mSearchTestFolderDisplayNamePropertyName;
  }
  public void setSearchTestFolderDisplayNamePropertyName(String pSearchTestFolderDisplayNamePropertyName) {
    mSearchTestFolderDisplayNamePropertyName = pSearchTestFolderDisplayNamePropertyName;
  }

  /**
   * Default "description"; a separate field from the search test's description property name.
   */
  private String mSearchTestFolderDescriptionPropertyName = "description";
  public String getSearchTestFolderDescriptionPropertyName() {
    return mSearchTestFolderDescriptionPropertyName;
  }
  public void setSearchTestFolderDescriptionPropertyName(String pSearchTestFolderDescriptionPropertyName) {
    mSearchTestFolderDescriptionPropertyName = pSearchTestFolderDescriptionPropertyName;
  }
  
  /**
   * Default "ownerId"; the search test holds its own owner id property name with the same default.
   */
  private String mSearchTestFolderOwnerIdPropertyName = "ownerId";
  public String getSearchTestFolderOwnerIdPropertyName() {
    return mSearchTestFolderOwnerIdPropertyName;
  }
  public void setSearchTestFolderOwnerIdPropertyName(String pSearchTestFolderOwnerIdPropertyName) {
    mSearchTestFolderOwnerIdPropertyName = pSearchTestFolderOwnerIdPropertyName;
  }
  
  /**
   * Default "parentFolder"; the search test has its own parent folder property name with the same
   * default.
   */
  private String mSearchTestFolderParentFolderPropertyName = "parentFolder";
  public String getSearchTestFolderParentFolderPropertyName() {
    return mSearchTestFolderParentFolderPropertyName;
  }
  public void setSearchTestFolderParentFolderPropertyName(String pSearchTestFolderParentFolderPropertyName) {
    mSearchTestFolderParentFolderPropertyName = pSearchTestFolderParentFolderPropertyName;
  }
  
  /**
   * Default "childFolders" names the folder property that refers to its child folders.
   */
  private String mSearchTestFolderChildFoldersPropertyName = "childFolders";
  public String getSearchTestFolderChildFoldersPropertyName() {
    return mSearchTestFolderChildFoldersPropertyName;
  }
  public void setSearchTestFolderChildFoldersPropertyName(String pSearchTestFolderChildFoldersPropertyName) {
    mSearchTestFolderChildFoldersPropertyName = pSearchTestFolderChildFoldersPropertyName;
  }

  /**
   * Default "searchTests" names the folder property that refers to the tests it holds.
   */
  private String mSearchTestFolderSearchTestsPropertyName = "searchTests";
  public String getSearchTestFolderSearchTestsPropertyName() {
    return mSearchTestFolderSearchTestsPropertyName;
  }
  public void setSearchTestFolderSearchTestsPropertyName(String pSearchTestFolderSearchTestsPropertyName) {
    mSearchTestFolderSearchTestsPropertyName = pSearchTestFolderSearchTestsPropertyName;
  }

  
  // item and property names for the search test definition
  private String mSearchTestItemName = "searchTest";
  /**
   * Returns the item descriptor name for a search test, "searchTest" by default; the property
   * names that follow in this group describe that item.
   */
  public String getSearchTestItemName() {
    return mSearchTestItemName;
  }
  public void setSearchTestItemName(String pSearchTestItemName) {
    mSearchTestItemName = pSearchTestItemName;
  }
  
  /**
   * Default "id"; independent of the folder id property name even though both defaults match.
   */
  private String mSearchTestIdPropertyName = "id";
  public String getSearchTestIdPropertyName() {
    return mSearchTestIdPropertyName;
  }
  public void setSearchTestIdPropertyName(String pSearchTestIdPropertyName) {
    mSearchTestIdPropertyName = pSearchTestIdPropertyName;
  }

  /**
   * Default "application" names the test property that would hold the application enum value.
   */
  private String mSearchTestApplicationPropertyName = "application";
  public String getSearchTestApplicationPropertyName() {
    return mSearchTestApplicationPropertyName;
  }
  public void setSearchTestApplicationPropertyName(String pSearchTestApplicationPropertyName) {
    mSearchTestApplicationPropertyName = pSearchTestApplicationPropertyName;
  }
  
  /**
   * Default "parentFolder" names the test property that refers to its folder.
   */
  private String mSearchTestParentFolderPropertyName = "parentFolder";
  public String getSearchTestParentFolderPropertyName() {
    return mSearchTestParentFolderPropertyName;
  }
  public void setSearchTestParentFolderPropertyName(String pSearchTestParentFolderPropertyName) {
    mSearchTestParentFolderPropertyName = pSearchTestParentFolderPropertyName;
  }
  
  /**
   * Default "ownerId"; independent of the folder's owner id property name.
   */
  private String mSearchTestOwnerIdPropertyName = "ownerId";
  public String getSearchTestOwnerIdPropertyName() {
    return mSearchTestOwnerIdPropertyName;
  }
  public void setSearchTestOwnerIdPropertyName(String pSearchTestOwnerIdPropertyName) {
    mSearchTestOwnerIdPropertyName = pSearchTestOwnerIdPropertyName;
  }
  
  /**
   * Default "description", stored separately from the folder's description property name.
   */
  private String mSearchTestDescriptionPropertyName = "description";
  public String getSearchTestDescriptionPropertyName() {
    return mSearchTestDescriptionPropertyName;
  }
  public void setSearchTestDescriptionPropertyName(String pSearchTestDescriptionPropertyName) {
    mSearchTestDescriptionPropertyName = pSearchTestDescriptionPropertyName;
  }

  /**
   * Default "displayName", stored separately from the folder's display name property name.
   */
  private String mSearchTestDisplayNamePropertyName = "displayName";
  public String getSearchTestDisplayNamePropertyName() {
    return mSearchTestDisplayNamePropertyName;
  }
  public void setSearchTestDisplayNamePropertyName(String pSearchTestDisplayNamePropertyName) {
    mSearchTestDisplayNamePropertyName = pSearchTestDisplayNamePropertyName;
  }

  /**
   * Default "creationDate" names the test's creation date property.
   */
  private String mSearchTestCreationDatePropertyName = "creationDate";
  public String getSearchTestCreationDatePropertyName() {
    return mSearchTestCreationDatePropertyName;
  }
  public void setSearchTestCreationDatePropertyName(String pSearchTestCreationDatePropertyName) {
    mSearchTestCreationDatePropertyName = pSearchTestCreationDatePropertyName;
  }

  /**
   * Default "creationAuthor" names the test's creation author property.
   */
  private String mSearchTestCreationAuthorPropertyName = "creationAuthor";
  public String getSearchTestCreationAuthorPropertyName() {
    return mSearchTestCreationAuthorPropertyName;
  }
  public void setSearchTestCreationAuthorPropertyName(String pSearchTestCreationAuthorPropertyName) {
    mSearchTestCreationAuthorPropertyName = pSearchTestCreationAuthorPropertyName;
  }

  /**
   * Default "lastModifiedDate" names the test's last modified date property.
   */
  private String mSearchTestLastModifiedDatePropertyName = "lastModifiedDate";
  public String getSearchTestLastModifiedDatePropertyName() {
    return mSearchTestLastModifiedDatePropertyName;
  }
  public void setSearchTestLastModifiedDatePropertyName(String pSearchTestLastModifiedDatePropertyName) {
    mSearchTestLastModifiedDatePropertyName = pSearchTestLastModifiedDatePropertyName;
  }

  /**
   * Default "searchConfigName" names the property holding a search config name.
   */
  private String mSearchTestSearchConfigNamePropertyName = "searchConfigName";
  public String getSearchTestSearchConfigNamePropertyName() {
    return mSearchTestSearchConfigNamePropertyName;
  }
  public void setSearchTestSearchConfigNamePropertyName(String pSearchTestSearchConfigNamePropertyName) {
    mSearchTestSearchConfigNamePropertyName = pSearchTestSearchConfigNamePropertyName;
  }

  /**
   * Default "refineConfigName" names the property holding a refine config name.
   */
  private String mSearchTestRefineConfigNamePropertyName = "refineConfigName";
  public String getSearchTestRefineConfigNamePropertyName() {
    return mSearchTestRefineConfigNamePropertyName;
  }
  public void setSearchTestRefineConfigNamePropertyName(String pSearchTestRefineConfigNamePropertyName) {
    mSearchTestRefineConfigNamePropertyName = pSearchTestRefineConfigNamePropertyName;
  }
  
  /**
   * Default "categoryId" names the test's category id property.
   */
  private String mSearchTestCategoryIdPropertyName = "categoryId";
  public String getSearchTestCategoryIdPropertyName() {
    return mSearchTestCategoryIdPropertyName;
  }
  public void setSearchTestCategoryIdPropertyName(String pSearchTestCategoryIdPropertyName) {
    mSearchTestCategoryIdPropertyName = pSearchTestCategoryIdPropertyName;
  }
  
  /**
   * Default "queryText" names the test's query text property.
   */
  private String mSearchTestQueryTextPropertyName = "queryText";
  public String getSearchTestQueryTextPropertyName() {
    return mSearchTestQueryTextPropertyName;
  }
  public void setSearchTestQueryTextPropertyName(String pSearchTestQueryTextPropertyName) {
    mSearchTestQueryTextPropertyName = pSearchTestQueryTextPropertyName;
  }
  
  /**
   * Default "facetTrail" names the test's facet trail property.
   */
  private String mSearchTestFacetTrailPropertyName = "facetTrail";
  public String getSearchTestFacetTrailPropertyName() {
    return mSearchTestFacetTrailPropertyName;
  }
  public void setSearchTestFacetTrailPropertyName(String pSearchTestFacetTrailPropertyName) {
    mSearchTestFacetTrailPropertyName = pSearchTestFacetTrailPropertyName;
  }
  
  /**
   * Default "sortByType" names the test property that would hold one of the two sort-by-type
   * values above.
   */
  private String mSearchTestSortByTypePropertyName = "sortByType";
  public String getSearchTestSortByTypePropertyName() {
    return mSearchTestSortByTypePropertyName;
  }
  public void setSearchTestSortByTypePropertyName(String pSearchTestSortByTypePropertyName) {
    mSearchTestSortByTypePropertyName = pSearchTestSortByTypePropertyName;
  }
  
  /**
   * Default "sortByProperty" names the test's sort-by-property property; it is separate from the
   * sort-by-type property name.
   */
  private String mSearchTestSortByPropertyPropertyName = "sortByProperty";
  public String getSearchTestSortByPropertyPropertyName() {
    return mSearchTestSortByPropertyPropertyName;
  }
  public void setSearchTestSortByPropertyPropertyName(String pSearchTestSortByPropertyPropertyName) {
    mSearchTestSortByPropertyPropertyName = pSearchTestSortByPropertyPropertyName;
  }

  /**
   * Default "results" names the test property that would hold one of the four results-mode values.
   */
  private String mSearchTestResultsPropertyName = "results";
  public String getSearchTestResultsPropertyName() {
    return mSearchTestResultsPropertyName;
  }
  public void setSearchTestResultsPropertyName(String pSearchTestResultsPropertyName) {
    mSearchTestResultsPropertyName = pSearchTestResultsPropertyName;
  }
  
  /**
   * Default "previewUserId" names the test's preview user id property.
   */
  private String mSearchTestPreviewUserIdPropertyName = "previewUserId";
  public String getSearchTestPreviewUserIdPropertyName() {
    return mSearchTestPreviewUserIdPropertyName;
  }
  public void setSearchTestPreviewUserIdPropertyName(String pSearchTestPreviewUserIdPropertyName) {
    mSearchTestPreviewUserIdPropertyName = pSearchTestPreviewUserIdPropertyName;
  }
  
  /**
   * Default "trackItems" names the test's track items property.
   */
  private String mSearchTestTrackItemsPropertyName = "trackItems";
  public String getSearchTestTrackItemsPropertyName() {
    return mSearchTestTrackItemsPropertyName;
  }
  public void setSearchTestTrackItemsPropertyName(String pSearchTestTrackItemsPropertyName) {
    mSearchTestTrackItemsPropertyName = pSearchTestTrackItemsPropertyName;
  }
  
  /**
   * Default "testTypes" names the test property that would hold test-type values from the group of
   * five above.
   */
  private String mSearchTestTestTypesPropertyName = "testTypes";
  public String getSearchTestTestTypesPropertyName() {
    return mSearchTestTestTypesPropertyName;
  }
  public void setSearchTestTestTypesPropertyName(String pSearchTestTestTypesPropertyName) {
    mSearchTestTestTypesPropertyName = pSearchTestTestTypesPropertyName;
  }
 
  /**
   * Default "dimensionValues" names the test's dimension values property.
   */
  private String mSearchTestDimensionValuesPropertyName = "dimensionValues";
  public String getSearchTestDimensionValuesPropertyName() {
    return mSearchTestDimensionValuesPropertyName;
  }
  public void setSearchTestDimensionValuesPropertyName(String pSearchTestDimensionValuesPropertyName) {
    mSearchTestDimensionValuesPropertyName = pSearchTestDimensionValuesPropertyName;
  }
 
  /**
   * Default "advancedParameters" names the test's advanced parameters property.
   */
  private String mSearchTestAdvancedParametersPropertyName = "advancedParameters";
  public String getSearchTestAdvancedParametersPropertyName() {
    return mSearchTestAdvancedParametersPropertyName;
  }
  /**
   * Stores the value as given, with no check against the repository definition, like every setter
   * in this class.
   */
  public void setSearchTestAdvancedParametersPropertyName(String pSearchTestAdvancedParametersPropertyName) {
    mSearchTestAdvancedParametersPropertyName = pSearchTestAdvancedParametersPropertyName;
  }
}
