// Stand-in for the library singleton that MessageUtils.releaseIfPresent fetches (which library's is not evident from the copied code; nothing calls releaseIfPresent).
package BriveVo;

public final class ReleaseRegistry {
    private static final ReleaseRegistry INSTANCE = new ReleaseRegistry();

    private ReleaseRegistry() {
    }

    public static ReleaseRegistry getInstance() {
        return INSTANCE;
    }
}
