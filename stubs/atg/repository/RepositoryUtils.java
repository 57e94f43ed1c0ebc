// Stand-in for the host platform's atg.repository.RepositoryUtils: type tests on items and item
// types; a type is of its own name and of each of its super types.
package atg.repository;

public class RepositoryUtils {
  public static boolean isTypeOfItemDesc(RepositoryItem pItem, String pDescriptorName) throws RepositoryException {
    return pItem != null && ((ItemDescriptorImpl) pItem.getItemDescriptor()).isTypeOf(pDescriptorName);
  }

  public static boolean isTypeOfItemDesc(RepositoryItemImpl pItem, RepositoryItemDescriptor pDescriptor)
      throws RepositoryException {
    return pItem != null && isTypeOfItemDesc(pItem.getItemDescriptor(), pDescriptor);
  }

  public static boolean isTypeOfItemDesc(RepositoryItemDescriptor pDescriptor, RepositoryItemDescriptor pType) {
    return pDescriptor != null && pType != null
        && ((ItemDescriptorImpl) pDescriptor).isTypeOf(pType.getItemDescriptorName());
  }
}
