package atg.repository.search.testing;

import atg.core.i18n.LocaleUtils;
import atg.core.i18n.MultiBundleFormatter;
import atg.nucleus.GenericService;
import atg.servlet.ServletUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Holds the configured properties of a search testing environment.
 * 
 */
public class SearchTestingEnvironment extends GenericService
{
  public static String CLASS_VERSION = "$Id: //product/DAF/version/11.2/Search/common/src/classes/atg/repository/search/testing/SearchTestingEnvironment.java#3 $$Change: 1174377 $";


  /**
   * This property is set to correspond with the Nucleus component
   * name of the parent SearchTestingEnvironment
   * component.
   */
  private String mSearchEnvironmentName = null;
  public String getSearchEnvironmentName() {
    return mSearchEnvironmentName;
  }
  public void setSearchEnvironmentName(String pSearchEnvironmentName) {
    mSearchEnvironmentName = pSearchEnvironmentName;
  }

  /**
   * Display name of the search testing environment for the display in e.g. Search Testing UI
   */
  private String mDisplayName = null;
  public String getDisplayName() {
    return mDisplayName;
  }
  public void setDisplayName(String pDisplayName) {
    mDisplayName = pDisplayName;
  }

  /**
   * Localized display name of the search testing environment for the display in e.g. Search Testing UI
   */
  private String mLocalizedDisplayName = null;
  
  /**
   * Formatter used to get the localized display name
   */
  private MultiBundleFormatter mFormatter = null;
  public MultiBundleFormatter getFormatter() {
    return mFormatter;
  }
  
  public void setFormatter(MultiBundleFormatter pFormatter) {
    mFormatter = pFormatter;
  }
  
  /**
   * Returns the localized display name for a user's locale.  If using
   * the resource key, this function will return the localized display name
   * for the provided locale, or the user's locale if one is not provided.
   * If not using the resource key, then this function returns the non-localized
   * display name.
   * 
   * @param pUserLocale locale to use for determining the localized display name
   * @return localized  display name 
   */
  public String getLocalisedDisplayName(Locale pUserLocale) {
    // A configured resource key takes precedence: when it is set, the plain display name is
    // ignored, even if that is set as well.
    String keyName = getDisplayNameResourceKey();
    String displayName = getDisplayName();
    
    if (keyName != null) {
      Locale loc = pUserLocale;
      // With no locale passed in, the current user's locale from ServletUtil is used instead.
      if (loc == null) {
        loc = ServletUtil.getUserLocale();
      }
      
      // A formatter must be configured whenever a resource key is set. The result overwrites
      // mLocalizedDisplayName on every call, so the field holds the text for the latest call's
      // locale only; each caller gets its own call's text.
      String localizedDisplayName = getFormatter().format(keyName, loc);
      mLocalizedDisplayName = localizedDisplayName;
      
      return localizedDisplayName;
    }
    return displayName;
  }
  
  /**
   * Key in the properties file of the resource for the display name
   */
  private String mDisplayNameResourceKey = null;
  public String getDisplayNameResourceKey() {
    return mDisplayNameResourceKey;
  }
  public void setDisplayNameResourceKey(String pDisplayNameResourceKey) {
    mDisplayNameResourceKey = pDisplayNameResourceKey;
  }

  /**
   * Comma separated list of available locales for the Search Testing UI. Will be
   * null if no locales are available (e.g. for a NOOP environment)
   */
  private String[] mAvailableLocaleNames = null;
  public String[] getAvailableLocaleNames() {
    return mAvailableLocaleNames;
  }
  public void setAvailableLocaleNames(String[] pAvailableLocaleNames) {
    mAvailableLocaleNames = pAvailableLocaleNames;
  }
  
  // support method to get List of locales
  public List<Locale> getAvailableLocales () {
    // Stays null when no names are configured, so callers must check for null; an empty name array
    // gives an empty list instead.
    List<Locale> locales = null;
    
    String[] localeNames = getAvailableLocaleNames();
    Locale loc = null;
    
    if (localeNames != null) {
      locales = new ArrayList<Locale>();
      for (int i = 0; i < localeNames.length; i ++) {
        // Reset on each pass so a name that fails is not given the previous name's locale.
        loc = null;
        // A name that throws or yields null is logged and left out. The whole call never fails,
        // and the list keeps the configured order of the names that succeed.
        try {
          loc = LocaleUtils.constructLocale(localeNames[i]);
        } catch (Exception ex) {
          if (isLoggingError()) {
            logError("Exception creating locale.", ex);
          }
        }

        if (loc != null) {
              locales.add(loc);
        } else if (isLoggingError()) {
          logError("Failed to create locale for name:" + localeNames[i]);
        }
      }
    }
    return locales;
  }
  
}
