package BriveVo;

/**
 * State the tab controller keeps on a list page: whether the page already observes the home
 * background, so a repeated attach does not register a second observer.
 */
public final class ListPageState {
    public boolean observerAttached;
}
