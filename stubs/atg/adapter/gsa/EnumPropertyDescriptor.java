// Stand-in for the host platform's atg.adapter.gsa.EnumPropertyDescriptor: a property with a fixed
// list of values, each with the resource key of its display text (ordinals follow the order added).
package atg.adapter.gsa;

import java.util.ArrayList;
import java.util.List;

public class EnumPropertyDescriptor extends GSAPropertyDescriptor {
  private final List<String> mValues = new ArrayList<>();
  private final List<String> mResources = new ArrayList<>();

  public void addEnumeratedOption(String pValue, int pOrdinal, String pResource) {
    mValues.add(pValue);
    mResources.add(pResource);
  }

  public String[] getEnumeratedValues() { return mValues.toArray(new String[0]); }
  public String[] getEnumeratedResources() { return mResources.toArray(new String[0]); }
}
