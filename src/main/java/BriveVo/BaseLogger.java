package BriveVo;

/**
 * Base of the analytics components that hang off one ConfigProvider; config is that provider.
 */
public abstract class BaseLogger {
    public final Object config;

    public BaseLogger(Object config) {
        this.config = config;
    }

    /** Whether the component is switched on. */
    public abstract boolean isEnabled();
}
