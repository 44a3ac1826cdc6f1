package BriveVo;

/**
 * Handler wrapper whose handler is never null. The name may be null.
 */
public final class NamedHandler {
    public final HandlerTarget handler;
    public final String name;

    public NamedHandler(String name, HandlerTarget handlerTarget) {
        if (handlerTarget == null) {
            throw new NullPointerException();
        }
        this.name = name;
        this.handler = handlerTarget;
    }
}
