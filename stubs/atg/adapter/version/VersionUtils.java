// Stand-in for the host platform's atg.adapter.version.VersionUtils: maps a version item's id to
// its history id.
package atg.adapter.version;

import atg.adapter.gsa.GSAId;

public class VersionUtils {
  public static Object convertVersionIdToHistoryId(VersionItemDescriptor pDescriptor, GSAId pVersionId) {
    return ((VersionRepository) pDescriptor.getRepository()).getHistoryId(pVersionId.toString());
  }
}
