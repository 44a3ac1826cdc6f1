package BriveVo;

/**
 * Debug logger of the MP4 box parser, one per class. On Android (the Dalvik VM) it keeps the class
 * name only; elsewhere it logs through java.util.logging under the class's simple name.
 */
public abstract class BoundsChecks {

    public static BoundsChecks forClass(Class clazz) {
        String name = clazz.getSimpleName();
        if ("Dalvik".equalsIgnoreCase(System.getProperty("java.vm.name"))) {
            return new LoggerAdapter(name, 0);
        }
        return new LoggerAdapter(name, 1);
    }

    public abstract void logDebug(String message);
}
