// Stand-in for the host platform's atg.nucleus.logging.ClassLoggingFactory: one logger per class.
package atg.nucleus.logging;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Caches one logger per class, identified by the class name.
 */
public class ClassLoggingFactory {
  private static final ClassLoggingFactory sFactory = new ClassLoggingFactory();
  private final ConcurrentHashMap<Class, ApplicationLogging> mLoggers = new ConcurrentHashMap<>();

  public static ClassLoggingFactory getFactory() { return sFactory; }

  public ApplicationLogging getLoggerForClass(Class pClass) {
    return mLoggers.computeIfAbsent(pClass, c -> new ApplicationLoggingImpl(c.getName()));
  }
}
