/*
 * On class load, fills the shared ExtensionLookup.cached value once, using double-checked locking
 * on the ExtensionLookup class. It calls the static getEmptyRegistry method of REGISTRY_CLASS
 * through reflection. If that class is absent, the call fails, or the result is null,
 * ExtensionLookup.EMPTY is used instead.
 */
package BriveVo;

public final class ExtensionRegistryHolder implements RegistryComponent {

  // Resolves the shared empty registry once, through reflection when its class is present.
  static {
    if (ExtensionLookup.cached == null) {
      synchronized (ExtensionLookup.class) {
        if (ExtensionLookup.cached == null) {
          ExtensionLookup extensionRegistryLite;
          Class cls = ExtensionRegistryClasses.REGISTRY_CLASS;
          if (cls != null) {
            try {
              extensionRegistryLite = (ExtensionLookup) cls.getDeclaredMethod("getEmptyRegistry", null).invoke(null, null);
            } catch (Exception ignored) {
              extensionRegistryLite = null;
            }
          } else {
            extensionRegistryLite = null;
          }
          ExtensionLookup.cached = extensionRegistryLite == null
            ? ExtensionLookup.EMPTY
            : extensionRegistryLite;
        }
      }
    }
  }
}
