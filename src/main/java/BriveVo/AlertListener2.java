package BriveVo;

/**
 * Told that a JavaScript engine finished loading; engine is the loaded engine.
 */
public interface AlertListener2 {
    void onEngineLoaded(Object engine);
}
