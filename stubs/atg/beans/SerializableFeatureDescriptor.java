// Stand-in for the host platform's atg.beans.SerializableFeatureDescriptor: a JDK feature
// descriptor (name, display name, named values) with a display-name resource key.
package atg.beans;

import java.beans.FeatureDescriptor;
import java.io.Serializable;

public class SerializableFeatureDescriptor extends FeatureDescriptor implements Serializable {
  private String mDisplayNameResource;

  public String getDisplayNameResource() { return mDisplayNameResource; }
  public void setDisplayNameResource(String pDisplayNameResource) { mDisplayNameResource = pDisplayNameResource; }
}
