// Stand-in for Firebase's provider of one registered app instance to its components (not rebuilt: only library-internal copies reach it; see RegistryEntry).
package BriveVo;

/** Gives the registry entry it was made for. */
public final class RegistryEntryProvider implements InstanceProvider {
    public final RegistryEntry entry;

    public RegistryEntryProvider(RegistryEntry entry) {
        this.entry = entry;
    }

    @Override
    public Object get() {
        return entry;
    }
}
