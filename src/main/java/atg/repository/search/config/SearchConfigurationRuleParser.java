package atg.repository.search.config;

import atg.repository.RepositoryItem;

import java.util.List;

public interface SearchConfigurationRuleParser {

	/**
	 * Interface fields are implicitly public, static and final, so this cannot be reassigned.
	 */
	public static String CLASS_VERSION = "$Id: //product/DAF/version/11.2/Search/common/src/classes/atg/repository/search/config/SearchConfigurationRuleParser.java#3 $$Change: 1174377 $";

	/**
	 * Parses the SearchConfig repository item and constructs 
	 * a list of rules from it (without taking into account
	 * item's parents, only the item).
	 */
	public List parseRules(RepositoryItem pSearchConfig);

}
