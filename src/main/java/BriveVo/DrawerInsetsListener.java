/*
 * Handles window insets for a DrawerLayout: it passes the insets to the layout, enables drawing
 * when there is a top inset to paint behind or a background to draw, requests a relayout and
 * consumes the system window insets.
 */
package BriveVo;

import android.view.View;
import android.view.WindowInsets;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerInsetsListener implements View.OnApplyWindowInsetsListener {
    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        DrawerLayout drawerLayout = (DrawerLayout) view;
        // A positive top inset is treated as a status bar area that the drawer draws behind; 0
        // turns that off.
        boolean drawStatusBar = windowInsets.getSystemWindowInsetTop() > 0;
        drawerLayout.setChildInsets(androidx.core.view.WindowInsetsCompat.toWindowInsetsCompat(windowInsets), drawStatusBar);
        drawerLayout.setWillNotDraw(!drawStatusBar && drawerLayout.getBackground() == null);
        drawerLayout.requestLayout();
        // Returning consumed insets stops the same system window insets from being applied again
        // to the drawer's children.
        return windowInsets.consumeSystemWindowInsets();
    }
}
