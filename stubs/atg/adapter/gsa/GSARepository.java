// Stand-in for the host platform's atg.adapter.gsa.GSARepository: an in-memory repository that
// reads its item types from a definition file on the class path when it starts.
//
// The definition file:
//   <repository>
//     <item-descriptor name="..." super-type="..." display-name-property="..." id-property="...">
//       <property name="..." data-type="string|int|long|float|double|boolean|date|timestamp|set|list|map"
//                 item-type="..." property-type="type name or class" derivation="method name or class">
//         <attribute name="..." value="..."/>
//       </property>
//     </item-descriptor>
//   </repository>
// A property-type names a custom property descriptor class (or its registered type name); a
// derivation names a derivation method class (or its registered name); attributes become the
// property descriptor's feature values.
package atg.adapter.gsa;

import atg.nucleus.GenericService;
import atg.nucleus.ServiceException;
import atg.repository.ItemDescriptorImpl;
import atg.repository.Repository;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryItemDescriptor;
import atg.repository.RepositoryPropertyDescriptor;
import atg.repository.RepositoryUtils;
import atg.repository.RepositoryViewImpl;
import atg.repository.dp.Derivation;
import atg.repository.dp.DerivationMethodImpl;

import java.io.InputStream;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class GSARepository extends GenericService implements Repository, RepositoryViewImpl.ItemStore {
  private static final Map<String, Class> DATA_TYPES = Map.ofEntries(
      Map.entry("string", String.class), Map.entry("int", Integer.class), Map.entry("long", Long.class),
      Map.entry("float", Float.class), Map.entry("double", Double.class), Map.entry("boolean", Boolean.class),
      Map.entry("date", Date.class), Map.entry("timestamp", Date.class), Map.entry("set", Set.class),
      Map.entry("list", List.class), Map.entry("map", Map.class));

  private String mDefinitionFile;
  private final Map<String, ItemDescriptorImpl> mItemDescriptors = new LinkedHashMap<>();
  private final Map<String, GSAItem> mItems = new LinkedHashMap<>();

  /** The class-path resource of the definition file, e.g. "atg/.../searchConfigRepository.xml". */
  public String getDefinitionFile() { return mDefinitionFile; }
  public void setDefinitionFile(String pDefinitionFile) { mDefinitionFile = pDefinitionFile; }

  public void doStartService() throws ServiceException {
    try (InputStream in = getClass().getClassLoader().getResourceAsStream(mDefinitionFile)) {
      if (in == null) {
        throw new ServiceException("No definition file " + mDefinitionFile);
      }
      NodeList types = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
          .getDocumentElement().getElementsByTagName("item-descriptor");
      for (int i = 0; i < types.getLength(); i++) {
        defineItemDescriptor((Element) types.item(i));
      }
    } catch (ServiceException e) {
      throw e;
    } catch (Exception e) {
      throw new ServiceException("Cannot load " + mDefinitionFile + ": " + e);
    }
  }

  private void defineItemDescriptor(Element pType) throws ReflectiveOperationException {
    String superName = pType.getAttribute("super-type");
    ItemDescriptorImpl type = createItemDescriptor(pType.getAttribute("name"),
        superName.isEmpty() ? null : mItemDescriptors.get(superName));
    if (!pType.getAttribute("display-name-property").isEmpty()) {
      type.setDisplayNameProperty(pType.getAttribute("display-name-property"));
    }
    if (!pType.getAttribute("id-property").isEmpty()) {
      type.setIdProperty(pType.getAttribute("id-property"));
    }
    NodeList properties = pType.getElementsByTagName("property");
    for (int i = 0; i < properties.getLength(); i++) {
      Element property = (Element) properties.item(i);
      String propertyType = property.getAttribute("property-type");
      RepositoryPropertyDescriptor descriptor = propertyType.isEmpty() ? new GSAPropertyDescriptor()
          : (RepositoryPropertyDescriptor) lookUp(propertyType, true).getConstructor().newInstance();
      descriptor.setName(property.getAttribute("name"));
      if (!property.getAttribute("item-type").isEmpty()) {
        descriptor.setPropertyType(RepositoryItem.class);
      } else if (!property.getAttribute("data-type").isEmpty()) {
        descriptor.setPropertyType(DATA_TYPES.get(property.getAttribute("data-type")));
      }
      NodeList attributes = property.getElementsByTagName("attribute");
      for (int j = 0; j < attributes.getLength(); j++) {
        Element attribute = (Element) attributes.item(j);
        descriptor.setValue(attribute.getAttribute("name"), attribute.getAttribute("value"));
      }
      if (!property.getAttribute("derivation").isEmpty()) {
        new Derivation(descriptor, (DerivationMethodImpl)
            lookUp(property.getAttribute("derivation"), false).getConstructor().newInstance());
      }
      type.addPropertyDescriptor(descriptor);
    }
    mItemDescriptors.put(type.getItemDescriptorName(), type);
  }

  /** The class registered under pName, else the class named pName (loading it registers it). */
  private static Class lookUp(String pName, boolean pPropertyType) throws ClassNotFoundException {
    Class registered = pPropertyType ? RepositoryPropertyDescriptor.getPropertyDescriptorClass(pName)
        : Derivation.getDerivationMethodClass(pName);
    return registered != null ? registered : Class.forName(pName);
  }

  /** Makes the item type; a versioned repository makes versioned ones. */
  protected ItemDescriptorImpl createItemDescriptor(String pName, ItemDescriptorImpl pSuperType) {
    return new ItemDescriptorImpl(pName, pSuperType, this);
  }

  public RepositoryItemDescriptor getItemDescriptor(String pName) throws RepositoryException {
    return mItemDescriptors.get(pName);
  }

  /** The item pId when it is of type pDescriptorName (or a sub-type), else null. */
  public RepositoryItem getItem(String pId, String pDescriptorName) throws RepositoryException {
    GSAItem item = pId == null ? null : mItems.get(pId);
    return (item != null && RepositoryUtils.isTypeOfItemDesc(item, pDescriptorName)) ? item : null;
  }

  /** Creates and adds an item of type pDescriptorName with the id pId. */
  public GSAItem createItem(String pId, String pDescriptorName) throws RepositoryException {
    ItemDescriptorImpl type = mItemDescriptors.get(pDescriptorName);
    if (type == null || mItems.containsKey(pId)) {
      throw new RepositoryException(type == null ? "No item type " + pDescriptorName : "Duplicate id " + pId);
    }
    GSAItem item = new GSAItem(pId, type);
    mItems.put(pId, item);
    return item;
  }

  public Collection<GSAItem> getItems() { return mItems.values(); }
}
