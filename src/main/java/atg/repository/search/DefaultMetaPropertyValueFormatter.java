/*
 * Turns raw indexed property values, passed as strings, into display text for a locale.
 * formatDisplayValue picks a branch from the MetaProperty. Repository ids are resolved through
 * getRepositoryItem to the item's display name. Dates, enums, booleans and floats each get their
 * own formatting, and anything still unformatted goes through the property's locale property
 * editor. The optional resource bundle name supplies boolean labels.
 */
package atg.repository.search;

import atg.beans.DynamicPropertyDescriptor;
import atg.core.i18n.I18NDateService;
import atg.core.i18n.SimpleI18NDateService;
import atg.core.util.ResourceUtils;
import atg.core.util.StringUtils;
import atg.nucleus.GenericService;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryItemDescriptor;
import atg.repository.RepositoryPropertyDescriptor;
import atg.repository.search.indexing.specifier.PropertyTypeEnum;
import atg.service.dynamo.LangLicense;
import atg.servlet.ServletUtil;

import java.beans.PropertyEditor;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class DefaultMetaPropertyValueFormatter extends GenericService implements MetaPropertyValueFormatter {


	public static String CLASS_VERSION = "$Id: //product/DAF/version/11.2/Search/common/src/classes/atg/repository/search/DefaultMetaPropertyValueFormatter.java#3 $$Change: 1174377 $";

	
	
	  /**
	   * Base name of the bundle used for boolean labels; when it is empty, booleans skip the
	   * bundle lookup.
	   */
	  private String mResourceBundle;
	  

    public DefaultMetaPropertyValueFormatter() { }

    public String getResourceBundle() {
      return mResourceBundle;
    }

    public void setResourceBundle(String pResourceBundle) {
      mResourceBundle = pResourceBundle;
    }

    public ResourceBundle getResourceBundle(Locale pLocale) throws MissingResourceException {
      return ResourceUtils.getBundle(mResourceBundle, pLocale);
    }

    
	public String formatDisplayValue(
			MetaProperty pProperty, 
			Locale pLocale, 
			String pValue) {

		Locale locale = pLocale;
		String displayValue = null;
		
		if(isLoggingDebug()) {
			logDebug("formatDisplayValue called.");
		}
    
		if(pProperty == null) {
      return pValue;
    }
    
		if (pProperty.isRepositoryIdProperty()) {
    
      if(isLoggingDebug()) {
        logDebug("Formatting a repository id.");
      }
      
			// When no item is found, including when the descriptor is not a repository descriptor,
			// the raw id is returned.
			RepositoryItem item = getRepositoryItem(pProperty, pValue);
      
			if (item != null) {
        return item.getItemDisplayName();
      }
      
      if(isLoggingDebug()) {
        logDebug("No repository item, so returning id.");
      }
      
			return pValue;
      
		} 

		PropertyTypeEnum type = pProperty.getTypeEnum();
	
    // The locale falls back from the argument to the current user's locale and then to the
    // licensed default.
    if (locale == null) {
      locale = ServletUtil.getUserLocale();
    }
    if(locale == null) {
      locale = LangLicense.getLicensedDefault();
    }
   
		if (type != null) {
      
			if (type == PropertyTypeEnum.DATE) {
        
        Date date; 
        
        if (!StringUtils.isEmpty(pValue)) {
          // The value is read as seconds: the fraction is dropped before scaling to milliseconds,
          // so "1.5" gives 1000 ms. An empty value formats as the epoch.
          Double timestampFloat = Double.parseDouble(pValue);
          long timestamp = timestampFloat.longValue() * 1000;
          date = new Date(timestamp);
        }else{
          date = new Date(0);
        }
        
        I18NDateService dateService = 
          SimpleI18NDateService.getInstance(locale);
        
        displayValue = dateService.formatDate(date);
        
      } else if (type == PropertyTypeEnum.ENUM) {
        
        // Enum values are looked up by their indexed form; a missing map or key leaves
        // displayValue null so the property editor handles it.
        Map<String, MetaProperty.MetaPropertyValue> valuesMap = 
          pProperty.getIndexedValuesMap();
        
        MetaProperty.MetaPropertyValue propValue = null;
        if (valuesMap != null) {
          propValue = valuesMap.get(pValue);
        }
          
        if (propValue != null) {
          displayValue = propValue.getDisplayValue(locale);
        }
        
          
      } else if (type == PropertyTypeEnum.BOOLEAN) {
          
        if (!StringUtils.isEmpty(mResourceBundle)) {
          
          
          try{
            // The key is the property name, an underscore and the raw value, for example
            // "inStock_1". A missing bundle or key shows the raw value.
            displayValue = 
              getResourceBundle(locale).getString(pProperty.getName()+"_"+pValue);
          }catch(MissingResourceException mfe){
            displayValue = pValue;
          }
        }
        
        // Reached only when no bundle is configured; pValue is rewritten so the property editor
        // sees "true" for "1" and "false" for anything else.
        if (displayValue == null) {
          pValue = "1".equals(pValue) ? "true" : "false";
        }
        
      } else if (type == PropertyTypeEnum.FLOAT) {
    
          // Grouping and decimal marks follow the locale, so "1234.5" shows as "1,234.5" for US
          // English; unparseable text is shown as is.
          NumberFormat numberFormat = NumberFormat.getNumberInstance(locale);
          try{
            Double n = new Double(pValue);
            displayValue = numberFormat.format(n);
          }catch(NumberFormatException e){
            displayValue = pValue;
          }
			}
		}

    if (displayValue == null) {
      // The editor is created with the caller's pLocale, not the resolved locale. A null result
      // from it falls back to the raw value.
      PropertyEditor editor = pProperty.createLocalePropertyEditor(pLocale);
      editor.setAsText(pValue);
      displayValue = editor.getAsText();
    }
    
    if(displayValue == null) {
      displayValue = pValue;
    }
		
		return displayValue;
	}

       

	/**
	 * Fetches the item for a repository-id property from the repository of the descriptor's item
	 * type. Returns null for null arguments, a non-repository descriptor, a missing item
	 * descriptor or a RepositoryException, which is logged.
	 */
	protected RepositoryItem getRepositoryItem(
			MetaProperty pMetaProperty, 
			String pId) {
    
		RepositoryItem item = null;
    
    DynamicPropertyDescriptor desc = null;
   
    if(isLoggingDebug()) {
      logDebug("getRepositoryItem called.");
      logDebug("pMetaProperty:"+pMetaProperty);
      logDebug("pId:"+pId);
    }
    
    if(pMetaProperty != null && pId != null) {
      
      desc = pMetaProperty.getPropertyDescriptor();
      
      if (desc instanceof RepositoryPropertyDescriptor) {
		
        RepositoryPropertyDescriptor reppropdesc =  (RepositoryPropertyDescriptor)desc;
        RepositoryItemDescriptor itemDesc = reppropdesc.getItemDescriptor();
        if (itemDesc != null) {
          try {
            item = itemDesc.getRepository()
              .getItem(pId, itemDesc.getItemDescriptorName());
          } catch (RepositoryException re) {
            if(isLoggingError()) {
              logError("Error getting item for id:"+pId);
            }
          }
        }
      }
    }
    
    if(isLoggingDebug()) {
      logDebug("item:"+item);
    }
    
    return item;
	}

}
