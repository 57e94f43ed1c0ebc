package atg.repository.search.config;

import atg.repository.RepositoryItem;

import java.util.ArrayList;
import java.util.List;

public class StandardSearchConfigurationRuleParser implements SearchConfigurationRuleParser {

	public static final String CLASS_VERSION = "$Id: //product/DAF/version/11.2/Search/common/src/classes/atg/repository/search/config/StandardSearchConfigurationRuleParser.java#3 $$Change: 1174377 $";

	public StandardSearchConfigurationRuleParser() {
		super();
	}

	/**
	 * Parses the passed in search configuration and returns the
	 * list of rules. However in this default implementation this
	 * method simply returns with an empty list.
	 * 
	 * @return the list of rules, always empty
	 */
	public List parseRules(RepositoryItem pSearchConfig) {
		// Ignores the item, so null is accepted. Returns a new modifiable list on each call, so
		// callers never share it.
		return new ArrayList();
	}
}
