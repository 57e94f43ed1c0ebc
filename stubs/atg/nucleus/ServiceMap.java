// Stand-in for the host platform's atg.nucleus.ServiceMap: a map of keys to components.
package atg.nucleus;

import java.util.HashMap;

public class ServiceMap extends HashMap<Object, Object> {
}
