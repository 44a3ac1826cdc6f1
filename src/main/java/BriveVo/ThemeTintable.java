package BriveVo;

/**
 * A home view whose content can be loaded again on request (the town's current weather).
 */
public interface ThemeTintable {

    /** Loads the shown data again. */
    void refresh();
}
