/*
 * Holds the per-call options read by the generator: the output name, mapping values, specificity
 * and an optional source document to embed.
 */
package atg.repository.search.indexing.refinement;

import java.util.Set;

import org.w3c.dom.Document;

public class RefineConfigXMLInfo
{
  public static String CLASS_VERSION = "$Id: //product/DAF/version/11.2/Search/common/src/classes/atg/repository/search/indexing/refinement/RefineConfigXMLInfo.java#3 $$Change: 1174377 $";
  public String mOutputName = null;
  public Set mMappingSet = null;
  public int mSpecificity = 0;

  public Document mSourceDocument = null;
}
