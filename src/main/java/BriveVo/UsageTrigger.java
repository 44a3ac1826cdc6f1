package BriveVo;

/**
 * What queued a usage event: 1 the app was opened, 2 the foreground timer, 3 a push. Events are
 * stored with the trigger's name; 0 is never a trigger (it marks an unknown name on load).
 */
public final class UsageTrigger {
    private static final String[] NAMES = {"app_open", "foreground", "push"};

    private UsageTrigger() {
    }

    /** The stored name of a trigger value. */
    public static String name(int trigger) {
        return NAMES[trigger - 1];
    }

    /** The first count trigger values, 1 to count. */
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
