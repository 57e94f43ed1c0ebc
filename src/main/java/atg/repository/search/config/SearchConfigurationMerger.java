package atg.repository.search.config;

import atg.nucleus.GenericService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class SearchConfigurationMerger extends GenericService {

	public static String CLASS_VERSION = "$Id: //product/DAF/version/11.2/Search/common/src/classes/atg/repository/search/config/SearchConfigurationMerger.java#3 $$Change: 1174377 $";

	/**
	 * Merges two lists of synsets. If the baseSynsets are empty
	 * then just returns the segmentSynsets. Otherwise creates a new
	 * list, adds the base synsets, and if segment synsets are non empty
	 * adds them as well.
	 */
	public List mergeSynsets(List baseSynsets, List segmentSynsets) {
		// A new list holds the base entries followed by the segment entries, with no duplicates
		// removed.
		if (baseSynsets != null && !baseSynsets.isEmpty()) {
			List result = new ArrayList(baseSynsets);
			if (segmentSynsets != null) {
				result.addAll(segmentSynsets);
			}
			return result;
		}
		
		// Returned as is, not copied, and may be null.
		return segmentSynsets;
	}
	
	/**
	 * Rules merging algorithm - start with the segment rules, since those take prevalence
	 * and then exclude any base rule which is in the disabled base rules (which is derived
	 * from the segment rules).
	 */
	public List mergeRules(List baseRules, List segmentRules, Set disabledBaseRules) {
		// Segment rules come first. Every base element must be a SearchRule, and disabledBaseRules
		// must be non-null here. Example: segment [s1], base [b1, b2], disabled {b2} gives [s1,
		// b1].
		if (baseRules != null && !baseRules.isEmpty()) {
			List result = new ArrayList();
			if (segmentRules != null) {
				result.addAll(segmentRules);
			}
			
			for (Iterator it = baseRules.iterator(); it.hasNext(); ) {
				SearchRule rule = (SearchRule) it.next();
				if (!disabledBaseRules.contains(rule.getId())) {
					result.add(rule);
				}
			}
		
			return result;
		}
		
		return segmentRules;
	}
}
