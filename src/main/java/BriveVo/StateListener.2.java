package BriveVo;

/**
 * Two callbacks: a bare change signal, and a dispatch that carries a ConfigHolder2.
 */
public interface StateListener {
    void notifyChanged();
    void dispatchEvent(ConfigHolder2 holder);
}
