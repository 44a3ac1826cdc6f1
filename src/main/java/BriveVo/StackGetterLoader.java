/*
 * Chooses one EmptyMarker4 instance once, at class load. It tries each listed class name in order
 * by reflection and keeps the first that loads, is an EmptyMarker4 subclass and constructs without
 * arguments. Any failure is swallowed and the next name tried. If none works, a plain EmptyMarker4
 * is used.
 */
package BriveVo;

public abstract class StackGetterLoader {
    public static final String[] STACK_GETTER_CLASSES = {"com.google.common.flogger.util.StackWalkerStackGetter", "com.google.common.flogger.util.JavaLangAccessStackGetter"};

    public static final EmptyMarker4 STACK_GETTER;

    static {
        // Uses the first implementation that can be loaded, else the default one.
        EmptyMarker4 stackGetter = null;
        for (String str : STACK_GETTER_CLASSES) {
            stackGetter = null;
            try {
                // A null parameter-type array means the no-argument constructor; failures are
                // caught below.
                stackGetter = (EmptyMarker4) Class.forName(str).asSubclass(EmptyMarker4.class).getDeclaredConstructor(null).newInstance(null);
            } catch (Throwable unused) {
            }
            if (stackGetter != null) {
                break;
            }
        }
        if (stackGetter == null) {
            stackGetter = new EmptyMarker4();
        }
        STACK_GETTER = stackGetter;
    }
}
