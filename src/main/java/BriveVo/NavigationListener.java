package BriveVo;

/** Told when a map screen's panel navigates to a route, e.g. "detail". */
public interface NavigationListener {
    void onNavigate(String route);
}
