// Stand-in for a piece of the persisted host-list store that AdRequest2's type-10 constructor builds (its library could not be identified and nothing constructs that role; only the members used).
package BriveVo;

/** The values a new or unreadable store starts from. */
public final class StoreDefaults {
    public static final StoreDefaults DEFAULT = new StoreDefaults();

    private StoreDefaults() {
    }
}
