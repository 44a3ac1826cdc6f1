// Stand-in for Firebase's registry of named app instances (the instance map of FirebaseApp, private in firebase-common; not rebuilt: only library-internal copies reach it, and the app's own Firebase setup goes through the real FirebaseApp, so nothing registers here).
package BriveVo;

import java.util.HashMap;
import java.util.Map;

/** One named app instance; all of them are listed in entries, guarded by lock. */
public abstract class RegistryEntry {
    public static final Object lock = new Object();
    /** The registered instances by name. */
    public static final Map<String, RegistryEntry> entries = new HashMap<>();

    /** Initializes the instance's APIs again (after the user unlocks the device). */
    public abstract void reset();
}
