package atg.repository.search.config;

import atg.core.i18n.LocaleUtils;
import atg.core.util.StringUtils;
import atg.nucleus.ServiceException;
import atg.repository.RepositoryItem;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.ServletUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * <p>A dimension for searching by language.</p>
 * 
 * <p>Note that Java locale comparison is specific match based, e.g.</p>
 *  <br /><code>fr = fr</code>
 *  <br /><code>fr_CA</code> matches <code>fr_CA</code>
 */
public class LanguageDimensionService extends GenericDimensionService {

  // Fields.
  //------------------------------------

  public static String CLASS_VERSION = "$Id: //product/DAF/version/11.2/Search/common/src/classes/atg/repository/search/config/LanguageDimensionService.java#3 $$Change: 1174377 $";

  // Properties.
  //------------------------------------
  
  private Map mLanguageMap = null;

  /**
   * <p>Map of languages to locales.  Keys are language strings like "fr" (this is the
   * dimension value).  Values are strings corresponding to locales, like "fr_CA".
   * The returned map is sorted by the display names of the locales.</p>
   */
  public Map getLanguageMap() {
    // Maps with zero or one entry are returned as they are. Larger maps are copied into a new map
    // on every call, sorted by locale display name. That sort depends on the current request's
    // locale through getLocaleDisplayName.
    if ((mLanguageMap != null) && (mLanguageMap.size() > 1)) {
      // Transfer all of the map entries to a list.
      List<Map.Entry<String, String>> entries = new ArrayList<Map.Entry<String, String>>(mLanguageMap.entrySet());
      final LanguageDimensionService service = this;

      // Sort by comparing localized strings associated with the locale.
      Collections.sort(entries, new Comparator<Map.Entry<String, String>>() {
        public int compare(Map.Entry<String, String> pO1, Map.Entry<String, String> pO2) { 
          // Display names are compared ignoring case. Collections.sort is stable, so entries with
          // equal names keep their iteration order.
          return service.getLocaleDisplayName(pO1.getValue()).compareToIgnoreCase(
              service.getLocaleDisplayName(pO2.getValue()));
        }
      }); 
      
      // Put back into a new map.
      Map<String, String> languageMap = new LinkedHashMap<String, String>(entries.size());
      
      // A LinkedHashMap keeps the sorted insertion order for callers.
      for (Map.Entry<String, String> entry : entries) {
        languageMap.put(entry.getKey(), entry.getValue());
      }
      return languageMap;
    }
    else {
      return mLanguageMap;
    }
  }
  /**
   * <p>Map of languages to locales.  Keys are language strings like "fr" (this is the
   * dimension value).  Values are strings corresponding to locales, like "fr_CA".</p>
   */
  public void setLanguageMap(Map pLanguageMap) {
    mLanguageMap = pLanguageMap;
    if (isLoggingDebug()) {
      logDebug("Language map:" + pLanguageMap);
    }
  
    // Only validate if running; otherwise doStartService() validates the map.
    if (isRunning()) {
      // Validation removes entries with invalid locales from the passed map in place. Before
      // start, doStartService performs the validation instead.
      validateLocales(pLanguageMap);
    }
    // Clearing the locale map also clears the cached dimension values, so both are rebuilt from
    // the new language map.
    setLanguageLocaleMap(null);
    
  }
  
  private List mLocales = null;

  /**
   * <p>The list of locales you wish to be able to search for.  Note
   * that these are full locale strings like <code>en_US</code> instead of just <code>en</code>.
   * The returned list is sorted by the display names of the locales.</p>
   */
  public List getLocales() {
    // As with the language map, lists with more than one entry are returned as a new sorted copy
    // on every call.
    if ((mLocales != null) && (mLocales.size() > 1)) {
      List<String> locales = new ArrayList<String>(mLocales);
      
      Collections.sort(locales, new Comparator<String>() {
        public static final String CLASS_VERSION = "$Id: //product/DAF/version/11.2/Search/common/src/classes/atg/repository/search/config/LanguageDimensionService.java#3 $$Change: 1174377 $";
        public int compare(String pO1, String pO2) { 
          
          return getLocaleDisplayName(pO1).compareToIgnoreCase(
              getLocaleDisplayName(pO2));
        }
      });  
      return locales;
    }
    else {
      return mLocales;
    }
  }
  
  /**
   * <p>The list of locales you wish to be able to search for.  Note
   * that these are full locale strings like <code>en_US</code> instead of just <code>en</code>.</p>
   */
  public void setLocales(List pLocales) { 
    mLocales = pLocales; 
    if (isLoggingDebug()) {
      logDebug("Locales:" + pLocales);
    }
    
    if (isRunning()) {
      validateLocales(pLocales);
    }
  }
  
  private String mDefaultLocale = null;
  
  /**
   * <p>The default locale string.  It is validated when the service starts.</p>
   */
  public String getDefaultLocale() { return mDefaultLocale; }
  
  /**
   * <p>The default locale string.  If the service is running and the locale
   * is invalid, the default locale is set to null.</p>
   */
  public void setDefaultLocale(String pDefaultLocale) { 
    mDefaultLocale = pDefaultLocale; 
    if (isLoggingDebug()) {
      logDebug("Default locale:" + pDefaultLocale);
    }
    
    // While running, an invalid default is silently reset to null. Before start, doStartService
    // rejects it by throwing.
    if (pDefaultLocale != null && isRunning() && !validateLocale(pDefaultLocale)) {
      if (isLoggingDebug()) {
        logDebug("Invalid defaultLocale so setting to null.");
      }
      
      mDefaultLocale = null;
    }
  }
  
  private String testProfileLocaleProperty = null;
  
  /**
   * <p>If the name of a profile property is specified, when trying to 
   * identify a dimension for a profile, the profile property is checked
   * to find the locale.</p>
   */
  public String getTestProfileLocaleProperty() { return testProfileLocaleProperty; }

  /**
   * <p>If the name of a profile property is specified, when trying to 
   * identify a dimension for a profile, the profile property is checked
   * to find the locale.</p>
   */
  public void setTestProfileLocaleProperty(String pTestProfileLocaleProperty) { 
    if (isLoggingDebug()) {
      logDebug("Setting testProfileLocaleProperty:" + pTestProfileLocaleProperty);
    }
    testProfileLocaleProperty = pTestProfileLocaleProperty; 
  }

  // Methods.
  //------------------------------------
  
  /**
   * <p>Starts the dimension.  Validates the defaultLocale, the locales and
   * the language map.</p>
   */
  public void doStartService() throws ServiceException {
    super.doStartService();
    
    if (isLoggingDebug()) {
      logDebug("Language dimension service starting.");
    }
    
    // Validate the configured locales.
    boolean ok = true;
    
    // Default locale.
    if (getDefaultLocale() != null) {
      // An invalid default locale aborts startup with a ServiceException instead of being cleared.
      ok = validateLocale(getDefaultLocale());
      if (!ok) {
        if (isLoggingError()) { 
          logError("Default locale invalid.");
        }
        throw new ServiceException("Default locale invalid.");
      }
    }
    
    // Locale list.
    ok = validateLocales(getLocales());
    // Startup fails if any configured locale is invalid.
    if (!ok) {
      
      if (isLoggingError()) { 
        logError("One or more locales are invalid.");
      }
      throw new ServiceException("locales invalid.");
    }

    // Language map.
    ok = validateLocales(getLanguageMap());
    if (!ok) {
      if (isLoggingError()) { 
        logError("One or more language locales is invalid.");
      }
      throw new ServiceException("language locale invalid.");
    }    
    
    if (isLoggingDebug()) {
      logDebug("Language dimension service started.");
    }
  }
  
  /**
   * <p>Stops the dimension.</p>
   */
  public void doStopService() throws ServiceException {
    super.doStopService();
    if (isLoggingDebug()) {
      logDebug("Language dimension service stopped.");
    }
  }
  
  /**
   * <p>No arg constructor.</p>
   */
  public LanguageDimensionService() {
    // Every key built by this service therefore contains ".language." by default.
    setDimensionName("language");
  }
  
  private Map mLanguageLocaleMap = null;
  
  /**
   * <p>Returns a map constructed from the language map that stores locale objects
   * corresponding to the language dimension values.  It is built by translating
   * the languageMap property string values into java Locale objects.  The keys
   * of the languageMap are dimension values.</p>
   */
  public Map getLanguageLocaleMap() {
    // Built lazily, and null means "rebuild". Languages whose locale string is missing or cannot
    // be constructed are logged and left out, so later lookups for them return null; without a
    // language map the locale map is empty.
    if (mLanguageLocaleMap == null) {
      Map languageLocaleMap = new HashMap();
      Map languageMap = getLanguageMap();
      Iterator it = (languageMap == null) ? Collections.emptyIterator() : languageMap.keySet().iterator();
      String language = null;
      Locale locale = null;
      String localeStr = null;
      
      if (isLoggingDebug()) {
        logDebug("Building Language - Locale map.");
      }
      
      while (it.hasNext()) {
        language = (String) it.next();
        // A failure for one language is logged and does not stop the other entries from being
        // built.
        try {
          localeStr = getLocale(language);
          
          if (localeStr == null) {
            if (isLoggingError()) {
              logError("No locale string for language:" + language);
            }
            continue;
          }
          
          locale = LocaleUtils.constructLocale(localeStr);
          languageLocaleMap.put(language, locale);
        }
        catch (Throwable t) {
          if (isLoggingError()) {
            logError("Failed to create locale for language:" + language, t);
          }
        }
      }
      // Storing the new map also clears the dimension values, which are rebuilt on the next
      // getDimensionValues call.
      setLanguageLocaleMap(languageLocaleMap);
    }
    
    return mLanguageLocaleMap; 
  }
  
  /**
   * <p>If you reset the languageMap, you must set the languageLocaleMap to 
   * null so that it can be rebuilt with the changes.</p>
   */
  public void setLanguageLocaleMap(Map pLanguageLocaleMap) { 
    mLanguageLocaleMap = pLanguageLocaleMap; 
    // Reset values.
    setDimensionValues(null);
  }
  
  private List mDimensionValues = null;
  
  /**
   * <p>Returns all of the dimension values.  For this class, these are the
   * keys in languageMap.</p>
   */
  public List getDimensionValues() {
    if (mDimensionValues == null) {
      Map languageMap = getLanguageMap();
      if (languageMap != null) {
        // The order follows getLanguageMap, which is sorted by locale display name when there is
        // more than one entry.
        setDimensionValues(new ArrayList(languageMap.keySet()));
      }
    }
    
    return mDimensionValues; 
  }
  
  /**
   * <p>Returns a more readable string for a dimension value.</p>
   */
  public String getDimensionValueDisplayName(String pDimensionValue) {
    if (pDimensionValue == null) {
      // The null "all values" entry has no display name.
      return null;
    }
    String localeString = null;
    Map languageMap = getLanguageMap();
    
    if (languageMap != null) {
      localeString = (String) languageMap.get(pDimensionValue);
    }
    
    // A mapped language shows its locale's name, so "fr" mapped to "fr_CA" shows as e.g. "French
    // (CA)". An unmapped value falls back to the bundle lookup, which returns the value unchanged
    // unless dimension values are localized.
    return (localeString != null) ? getLocaleDisplayName(localeString) : 
                                    super.getDimensionValueDisplayName(pDimensionValue);
  }
  
  /**
   * <p>Sets the dimension values.  Set to null so that they are rebuilt
   * from the languageMap.</p>
   */
  public void setDimensionValues(List pDimensionValues) { 
    mDimensionValues = pDimensionValues;

    if (isLoggingDebug()) {
      logDebug("Dimension values:" + pDimensionValues);
    }
  }
  
  /**
   * <p>Returns the locale for the language dimension.</p>
   */
  public String getLocale(String pLanguage) {
    Map languageMap = getLanguageMap();
    return (languageMap == null) ? null : (String) languageMap.get(pLanguage);
  }
  
  
  /**
   * <p>Returns true if the request locale language matches the dimension's
   * locale.</p>
   */
  @Override
  public boolean dimensionMatchesValue(DynamoHttpServletRequest pRequest, String pValue) {
    // The request locale is read first, but a null value returns true whatever that locale is.
    Locale locale = ServletUtil.getUserLocale(pRequest);

    if (isLoggingDebug()) {
      logDebug("Language: " + pValue);
    }

    
    // All locales match dimension.
    if (pValue == null) {
      if (isLoggingDebug()) {
        logDebug("pValue is null (All others case).");
      }
      return true;
    }
    
    return doesLanguageMatchLocale(locale, pValue);
  }
  
  
  /**
   * <p>Returns true if the source value (dimension value associated with a 
   * content item) matches the target value (dimension value associated with a 
   * user session).</p>
   * 
   * @param pSourceValue The source value.
   * @param pTargetValue The target value.
   * @return true if the source value matches the target value
   */
  @Override
  public boolean dimensionMatchesValue(String pSourceValue, String pTargetValue) {
    
    // Short-hand for implicit all others case.
    if (pTargetValue == null) {
      return true;
    }
    
    if (pSourceValue == null) {
      return false;
    }
    
    // The source value is treated as a language map key. Unmapped languages, and those whose
    // locale failed to build, never match.
    Locale locale = (Locale) getLanguageLocaleMap().get(pSourceValue);
    if (locale == null) {
      return false;
    }
    
    // The target value is also treated as a language map key in doesLanguageMatchLocale.
    return doesLanguageMatchLocale(locale, pTargetValue);
  }
  
  /**
   * <p>Returns true if the locale associated with the profile matches
   * the language.</p>
   * <b>Note</b> Locale comparisions are done using {@link LocaleUtils#isLongestMatch(Locale, Locale)  LocaleUtils.isLongestMatch(Locale, Locale)}
   */
  public boolean dimensionMatchesValue(RepositoryItem pProfile, String pTargetValue) {
    // The locale is null when the service is not profile-based or the property value is empty or
    // invalid. The base rule then applies, where only a null target matches.
    Locale locale = getLocaleFromProfile(pProfile);
    if (locale != null) {
      return doesLanguageMatchLocale(locale, pTargetValue);
    }
    else {
      return super.dimensionMatchesValue(pProfile, pTargetValue);
    }
  }
  
  /**
   * <p>Find locale from profile.</p>
   */
  public Locale getLocaleFromProfile(RepositoryItem pProfile) {
    Locale locale = null;
    // If we are doing profile-based determination of dimension value
    // we need to use our profile property to get locale.
    if (isProfileBased()) {
      // Any exception while reading the property is logged and yields a null locale. This includes
      // a ClassCastException from a non-String value.
      try {
        
        String localeString = (String) pProfile.getPropertyValue(getTestProfileLocaleProperty());
        // Validating first means a string without a language part, such as "_CA", yields null
        // instead of a language-less locale.
        if ((localeString != null) && validateLocale(localeString)) {
          locale = LocaleUtils.constructLocale(localeString);
        }
      } catch (Exception ex) {
        logError(ex);
      }
    }
    return locale;
  }
  
    
  /**
   * <p>Looks up the locale string in the resource bundle associated
   * with this service's formatter.  The formatter is found in
   * the language specified in the current request (if there is one).</p>
   * @param pLocaleString A locale string like "fr_CA".
   * @return A localized string like "French (CA)".
   */
  public String getLocaleDisplayName(String pLocaleString) {
    String displayName = null;

    // Any NullPointerException in the lookup, such as one from a null formatter, falls back to the
    // raw locale string.
    try {
      // For example, "fr_CA" gives the key "atg.search.dimension.language.locale.fr_CA".
      String localeResourceKey = getDimensionValueKeyPrefix() + "." + getDimensionName() + ".locale." + pLocaleString;
      displayName = getFormatter().format(localeResourceKey, ServletUtil.getCurrentRequest());
      
      // Without a bundle entry, the language name is shown in the user's locale followed by the
      // country code. For example, "fr_CA" gives "French (CA)" for an English user, and "fr" gives
      // "French".
      if ((displayName == null) || displayName.equals(localeResourceKey)){
        Locale locale = LocaleUtils.constructLocale(pLocaleString);
        if (locale != null) {
          displayName = locale.getDisplayLanguage(ServletUtil.getUserLocale(ServletUtil.getCurrentRequest()));
          if (displayName != null) {
            String country = locale.getCountry();
            if (!StringUtils.isEmpty(country)) {
              displayName += " (" + country + ")";
            }
          }
        }
        
        if (displayName == null) {
          displayName =  pLocaleString;
        }
      }
    }
    catch (NullPointerException npe) {
      displayName =  pLocaleString;
    }

    return  displayName;
  }

  /**
   * <p>Returns true if a testProfileLocaleProperty is set.</p>
   */
  @Override
  public boolean isProfileBased() {
    if (getTestProfileLocaleProperty() != null) {
      return true;
    }
    return false;
  }
  
  /**
   * <p>Returns true if the locale mapped to the language is a longest match
   * to the given locale.</p>
   */
  protected boolean doesLanguageMatchLocale(Locale pLocale, String pLanguage) {
    boolean isMatch = true;
    Locale langLocale = null;
    
    if (isLoggingDebug()) {
      logDebug("locale:" + pLocale);
      logDebug("language:" + pLanguage);
    }
    
    // If either is null, false.
    if ( (pLocale == null) || (pLanguage == null)) {
      if (isLoggingDebug()){
        logDebug("Null parameter.");
      }
      return false;
    }
    
    // Get the language map locale.
    langLocale = (Locale) getLanguageLocaleMap().get(pLanguage);
    // A language that is not a key in the built locale map never matches, and a warning is logged.
    if (langLocale == null) {
      if (isLoggingWarning()) {
        logWarning("Couldn't find language in mapping:" + pLanguage);
      }
      return false;
    }
    
    isMatch = LocaleUtils.isLongestMatch(langLocale, pLocale);
    
    if (isLoggingDebug()) {
      logDebug("language locale:" + langLocale);
      logDebug("isMatch:" + isMatch);
    }
    return isMatch;
  }
  
  
  /**
   * <p>Validates each locale in the list.  Any invalid
   * locales are removed from the list.</p>
   */
  protected boolean validateLocales(List pLocales) {
    boolean isOk = true;
    if (pLocales == null) {
      return isOk;
    }
    
    Iterator it = pLocales.iterator();
    while (it.hasNext()) {
      if (!validateLocale((String) it.next())) {
        isOk = false;
        // The caller's list is changed in place. An unmodifiable list would make Iterator.remove
        // throw UnsupportedOperationException.
        it.remove();
      }
    }
    
    return isOk;
  }
  
  /**
   * <p>Validates each locale value in the map.  Entries with invalid
   * locales are removed from the map.</p>
   */
  protected boolean validateLocales(Map pMap) {
    boolean isOk = true;
    ArrayList invalidList = new ArrayList();
    Map.Entry entry = null;
    
    if (pMap == null) {
      return isOk;
    }
    
    Iterator it = pMap.entrySet().iterator();
    while (it.hasNext()) {
      entry = (Map.Entry) it.next();
      if (!validateLocale((String) entry.getValue())) {
        isOk = false;
        invalidList.add(entry.getKey());
      }
    }
    
    // Remove invalid values from map.
    it = invalidList.iterator();
    // Keys are removed only after the entry iteration finishes, so the entry iterator never sees
    // the map change under it.
    while (it.hasNext()) {
      pMap.remove(it.next());
    }
    
    return isOk;
  }
  
  /**
   * <p>This method takes a String representing a locale and validates it, returning
   * true if the locale is valid.  A locale is considered valid only if the language
   * part is present, i.e. "_CA" is invalid since it has no language part.</p>
   * @param pLocale A locale string for validation.
   * @return true if a java locale can be instantiated using the string and the
   *         Locale object has a language part.
   */
  protected boolean validateLocale(String pLocale) {
    boolean isOk = true;
    Locale locale = null;

    if (isLoggingDebug()) {
      logDebug("Checking locale: " + pLocale);
    }
    
    // Any Throwable, including one caused by null input, marks the locale invalid instead of
    // propagating.
    try {
      locale = LocaleUtils.constructLocale(pLocale);
      // A null locale clears isOk, which also skips the language check below.
      if (locale == null) {
        if (isLoggingError()) {
          logError("Couldn't create java locale from string:" + pLocale);
        }
        isOk = false;
      }
      
      // A string like "_CA" builds a locale with an empty language and is rejected here.
      if (isOk && ((locale.getLanguage() == null) || locale.getLanguage().equals(""))) {
        if (isLoggingError()) {
          logError("Locale must contain a language part for this dimension service.");
        }
        isOk = false;
      }
      
      if (isOk && isLoggingDebug()) {
        logDebug("Lang:" + locale.getLanguage());
      }
    }
    catch (Throwable t) {
      if (isLoggingError()) {
        logError("Throwable trying to create java locale for string: " + pLocale, t);
      }
      isOk = false;
    }
    
    if (isLoggingDebug()) {
      if (isOk) {
        logDebug("Locale is valid.");
      }
      else {
        logDebug("Locale is invalid.");
      }
    }
    return isOk;
  }
}
