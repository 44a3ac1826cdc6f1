package BriveVo;

/**
 * A home detail card that the home page's single refresh button can reload.
 */
public interface ReloadableCard {
    void reload();
}
