package BriveVo;

/**
 * One call-site frame: class, method and line; NONE stands for no frame.
 */
public final class FrameInfo {
    public static final FrameInfo NONE = new FrameInfo("", "", -1);

    private final String className;
    private final String methodName;
    private final int lineNumber;

    public FrameInfo(String className, String methodName, int lineNumber) {
        this.className = className;
        this.methodName = methodName;
        this.lineNumber = lineNumber;
    }

    public String className() {
        return className;
    }

    public String methodName() {
        return methodName;
    }

    public int lineNumber() {
        return lineNumber;
    }
}
