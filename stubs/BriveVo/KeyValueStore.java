// Stand-in for a piece of the persisted host-list store that AdRequest2's type-10 constructor builds (its library could not be identified and nothing constructs that role; only the members used).
package BriveVo;

/** A named persisted store: its defaults, name, scope and serializer. */
public class KeyValueStore {
    public final StoreDefaults defaults;
    public final String name;
    public final StorageScope scope;
    public final HostSerializer serializer;

    public KeyValueStore(StoreDefaults defaults, String name, StorageScope scope, HostSerializer serializer) {
        this.defaults = defaults;
        this.name = name;
        this.scope = scope;
        this.serializer = serializer;
    }
}
