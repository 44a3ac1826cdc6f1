package BriveVo;

/**
 * A card with a reload icon: releaseIcon reloads the card's content (the icon spins until the
 * load ends).
 */
public interface ScrollAware {
    void releaseIcon();
}
