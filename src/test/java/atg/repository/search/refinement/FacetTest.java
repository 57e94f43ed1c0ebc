/*
 * Exercises FacetManager lookups, the three ways to build a RefinementFacet, and how
 * FacetTrailString builds its separator-joined name/value trail. Each test gets a freshly started
 * in-memory GSARepository and a FacetManager wired to it and to three started property managers,
 * so items made in one test never reach another. The facet tests create items in the repository
 * and read them back through the manager. The trail tests need no repository: they check only the
 * string that results from setter calls, including that rejected input leaves the trail as it was.
 */
package atg.repository.search.refinement;

import static example.SearchAdminExample.item;
import static example.SearchAdminExample.start;
import static example.SearchAdminExample.startRepository;
import static org.junit.jupiter.api.Assertions.*;

import atg.adapter.gsa.GSAItem;
import atg.adapter.gsa.GSARepository;
import atg.repository.search.refinement.admin.RefinementConfigurationPropertyManager;
import atg.repository.search.refinement.admin.RefinementElementPropertyManager;
import atg.repository.search.refinement.admin.SortOptionPropertyManager;
import atg.search.routing.command.search.Refinement;
import java.util.Set;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Facet lookups, refinement facets and facet trails. */
class FacetTest {
  GSARepository mRepository;
  FacetManager mFacetManager;

  @BeforeEach
  void setUp() throws Exception {
    // The repository reads its item types from the definition file on the class path when started,
    // so refineConfig, refineElement and sortOption items can only be made after this call.
    mRepository = startRepository(new GSARepository(), "/test/facets/RefinementRepository",
        "atg/repository/search/refinement/refinementRepository.xml");
    mFacetManager = new FacetManager();
    mFacetManager.setRepository(mRepository);
    // Every collaborator is set on the manager before start is called on the manager itself.
    mFacetManager.setRefinementConfigurationPropertyManager(
        start("/test/facets/RefinementConfigurationPropertyManager", new RefinementConfigurationPropertyManager()));
    mFacetManager.setRefinementElementPropertyManager(
        start("/test/facets/RefinementElementPropertyManager", new RefinementElementPropertyManager()));
    mFacetManager.setSortOptionPropertyManager(
        start("/test/facets/SortOptionPropertyManager", new SortOptionPropertyManager()));
    start("/test/facets/FacetManager", mFacetManager);
  }

  @Test
  void facetManagerFindsItemsByIdAndType() throws Exception {
    // Each item is made with an id and an item-descriptor name, and each lookup below must hand
    // back that same instance.
    GSAItem config = item(mRepository, "catalog", "refineConfig");
    GSAItem element = item(mRepository, "color", "refineElement");
    GSAItem option = item(mRepository, "byName", "sortOption");
    assertSame(config, mFacetManager.getRefineConfigById("catalog"));
    assertSame(element, mFacetManager.getRefineElementById("color"));
    assertSame(option, mFacetManager.getSortOptionById("byName"));
    // catalog exists only as a refineConfig, and the repository's getItem returns null when the
    // stored item is of another type, so the element lookup is expected to give null rather than
    // the wrong item.
    assertNull(mFacetManager.getRefineElementById("catalog"));
    assertNull(mFacetManager.getSortOptionById("missing"));
  }

  @Test
  void refinementFacetFromIdRefinementOrItem() throws Exception {
    GSAItem element = item(mRepository, "color", "refineElement", "property", "color", "label", "Color");

    // Built from an id, the facet gets its label and refinement element through the manager, so
    // the label comes from the repository item and no debug text is set.
    RefinementFacet byId = new RefinementFacet("color", mFacetManager);
    assertEquals("color", byId.getId());
    assertEquals("Color", byId.getLabel());
    assertNull(byId.getDebug());
    assertEquals("color", byId.getRefinementElement().getProperty());

    // Built from a search Refinement, the facet takes its id, label and debug text straight from
    // the Refinement's three constructor arguments.
    RefinementFacet byRefinement = new RefinementFacet(new Refinement("r1", "Red", "score 3"), mFacetManager);
    assertEquals("r1", byRefinement.getId());
    assertEquals("Red", byRefinement.getLabel());
    assertEquals("score 3", byRefinement.getDebug());

    RefinementFacet byItem = new RefinementFacet(element, mFacetManager);
    assertEquals("color", byItem.getId());
    assertEquals("Color", byItem.getLabel());
    // A facet built from the item equals one built from its id, so equality must not depend on
    // which constructor was used.
    assertEquals(byId, byItem);
    assertEquals("RefinementFacet: id=color, label=Color", byItem.toString());

    RefinementFacet missing = new RefinementFacet("missing", mFacetManager);
    // For an unknown id, construction succeeds and getLabel throws, while toString still works and
    // shows the failure message where the label would be.
    assertThrows(FacetException.class, missing::getLabel);
    assertEquals("RefinementFacet: id=missing, label=(No refine element item found for ID missing)",
        missing.toString());
    // Without an element property manager, the item constructor fails at once with FacetException,
    // unlike the id constructor above, which failed only when the label was read.
    mFacetManager.setRefinementElementPropertyManager(null);
    assertThrows(FacetException.class, () -> new RefinementFacet(element, mFacetManager));
  }

  @Test
  void facetTrailAddsSingleValues() throws Exception {
    FacetTrailString trail = new FacetTrailString();
    trail.setAddFacetValue("color:red");
    trail.setAddFacetValues(new String[] { "size:L", "brand:acme" });
    // Single pairs are appended in call order, with the separator between them.
    assertEquals("color:red:size:L:brand:acme", trail.getFacetTrail());
  }

  @Test
  void facetTrailGroupsMultiValuesByName() throws Exception {
    FacetTrailString trail = new FacetTrailString();
    trail.setFacetTrail("brand:acme");
    // Pairs that share a name are merged into one name, with their values joined by |, so
    // color:red and color:blue become color:red|blue after the existing brand:acme.
    trail.setAddFacetOrMultiValues(new String[] { "color:red", "color:blue" });
    assertEquals("brand:acme:color:red|blue", trail.getFacetTrail());
    FacetTrailString empty = new FacetTrailString();
    // An empty value is kept, so color: stays as the whole trail.
    empty.setAddFacetOrMultiValues(new String[] { "color:" });
    assertEquals("color:", empty.getFacetTrail());

    FacetTrailString and = new FacetTrailString();
    and.setAddFacetAndMultiValues(new String[] { "color:red", "size:L", "color:blue" });
    // For an AND group the values are joined by $, and the order of the groups is not fixed, so
    // the trail is split into four parts and compared as a set of name=value strings.
    String[] parts = and.getFacetTrail().split(":");
    assertEquals(Set.of("color=red$blue", "size=L"), Set.of(parts[0] + "=" + parts[1], parts[2] + "=" + parts[3]));

    FacetTrailString slash = new FacetTrailString();
    // With / as the separator the same rules hold: brand/acme and brand/zeta merge to
    // brand/acme|zeta beside gender/women, the leading brand/acme is left alone, and either group
    // order is accepted.
    slash.setFacetTrailSeparator("/");
    slash.setFacetTrail("brand/acme");
    slash.setAddFacetOrMultiValues(new String[] { "gender/women", "brand/acme", "brand/zeta" });
    assertTrue(Set.of("brand/acme/gender/women/brand/acme|zeta", "brand/acme/brand/acme|zeta/gender/women")
        .contains(slash.getFacetTrail()), slash.getFacetTrail());
  }

  @Test
  void malformedPairsAreRejectedAndLeaveTheTrail() {
    FacetTrailString trail = new FacetTrailString();
    trail.setFacetTrail("color:red");
    // The bad entries are a name with no value, a pair with an extra part, and null, and each
    // trail method must reject each one with FacetException.
    for (String bad : new String[] { "size", "size:L:XL", null }) {
      assertThrows(FacetException.class, () -> trail.setAddFacetValue(bad));
      // The valid size:L ahead of the bad entry must not be appended, so the whole array has to
      // pass before the trail changes.
      assertThrows(FacetException.class, () -> trail.setAddFacetOrMultiValues(new String[] { "size:L", bad }));
      assertThrows(FacetException.class, () -> trail.setAddFacetAndMultiValues(new String[] { bad }));
    }
    assertThrows(FacetException.class, () -> trail.setAddFacetValues(new String[0]));
    assertThrows(FacetException.class, () -> trail.setAddFacetOrMultiValues(null));
    // After every failed call the trail is still exactly what setFacetTrail set.
    assertEquals("color:red", trail.getFacetTrail());
  }
}
