package BriveVo;

/**
 * Checks of component builders.
 */
public final class BuilderChecks {
    private BuilderChecks() {
    }

    /** A module the builder needs but was never given fails the build, naming the module type. */
    public static void requireSet(Class<?> type, Object module) {
        if (module == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}
