/*
 * Tests a dimension whose values are the names in a group list and whose matching is group
 * membership of a profile item. startSegments builds a group-list manager holding the list, fills
 * a group container with two of its three groups, wires both into a new service and starts it at
 * the given path; the manager test reuses it. Each test first starts a profile repository and
 * creates items u1 and u2, then gets a freshly started service, so nothing carries over between
 * tests.
 */
package atg.repository.search.config;

import static example.SearchAdminExample.item;
import static org.junit.jupiter.api.Assertions.*;

import atg.adapter.gsa.GSARepository;
import atg.repository.RepositoryItem;
import atg.repository.nucleus.RepositoryGroupContainerService;
import atg.repository.nucleus.RepositoryGroupList;
import atg.repository.nucleus.RepositoryRepositoryGroupListManager;
import atg.servlet.DynamoHttpServletRequest;
import example.SearchAdminExample;

import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RepositoryGroupDimensionServiceTest {

  private RepositoryGroupDimensionService mService;
  private RepositoryItem mMember;
  private RepositoryItem mOther;

  /** A started segment dimension over the list "segments": vip (member u1), regular (u2), newcomer (no group yet). */
  static RepositoryGroupDimensionService startSegments(String pPath) throws Exception {
    RepositoryRepositoryGroupListManager lists = new RepositoryRepositoryGroupListManager();
    // The list order, vip then regular then newcomer, is the order getDimensionValues returns.
    lists.addList(new RepositoryGroupList("segments", List.of("vip", "regular", "newcomer")));
    RepositoryGroupContainerService groups = new RepositoryGroupContainerService();
    // Groups are keyed by the UserProfiles name and hold item ids; newcomer gets no group, so no
    // item can match it.
    groups.addGroup("UserProfiles", "vip", Set.of("u1"));
    groups.addGroup("UserProfiles", "regular", Set.of("u2"));
    RepositoryGroupDimensionService service = new RepositoryGroupDimensionService();
    service.setDimensionName("segment");
    service.setGroupListId("segments");
    service.setRepositoryGroupListManager(lists);
    service.setRepositoryGroupContainerService(groups);
    return SearchAdminExample.start(pPath, service);
  }

  @BeforeEach
  void segments() throws Exception {
    GSARepository profiles = SearchAdminExample.startRepository(new GSARepository(), "/test/SegmentProfiles",
        "atg/repository/search/config/dimensionTestRepository.xml");
    // u1 is the only vip member and u2 the only regular member; the assertions below rely on that
    // split.
    mMember = item(profiles, "u1", "user");
    mOther = item(profiles, "u2", "user");
    mService = startSegments("/test/SegmentDimensionService");
  }

  @Test
  void listsGroupsAndMatchesMembersOnly() {
    assertEquals(List.of("vip", "regular", "newcomer"), mService.getDimensionValues());
    assertTrue(mService.dimensionMatchesValue(mMember, "vip"));
    assertFalse(mService.dimensionMatchesValue(mOther, "vip"));
    assertTrue(mService.dimensionMatchesValue(mOther, "regular"));
    // newcomer is listed but has no group, so even a profile item matches nothing there.
    assertFalse(mService.dimensionMatchesValue(mMember, "newcomer"));
    assertFalse(mService.dimensionMatchesValue(mMember, "unknown"));
    // A null value matches even with a null item, while a null item never matches a named value.
    assertTrue(mService.dimensionMatchesValue((RepositoryItem) null, (String) null));
    assertFalse(mService.dimensionMatchesValue((RepositoryItem) null, "vip"));
  }

  @Test
  void requestProfileMatches() {
    DynamoHttpServletRequest request = new DynamoHttpServletRequest();
    // Without a profile component on the request, a named value fails but a null value still
    // matches.
    assertFalse(mService.dimensionMatchesValue(request, "vip"));
    assertTrue(mService.dimensionMatchesValue(request, (String) null));
    // The profile is found under this component path on the request; u1 then matches only its own
    // group.
    request.setNamedComponent("/atg/userprofiling/Profile", mMember);
    assertTrue(mService.dimensionMatchesValue(request, "vip"));
    assertFalse(mService.dimensionMatchesValue(request, "regular"));
  }

  @Test
  void missingListGivesNoValues() {
    // The list id is changed after start, and both the values and the name-to-group map follow it
    // to empty.
    mService.setGroupListId("missing");
    assertEquals(List.of(), mService.getDimensionValues());
    assertTrue(mService.getNameGroupMap().isEmpty());
  }
}
