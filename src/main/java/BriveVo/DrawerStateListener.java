package BriveVo;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.drameto.TaiwanWeatherInformation.MainActivity;

/**
 * Drawer listener chosen by kind. Kind 1: the main screen's favourites drawer (target the
 * ActivityHolder): opening or closing it reports a screen view, so the reports follow what is on
 * screen ("location_favorite" while the drawer is open, the shown tab after it closes).
 */
public final class DrawerStateListener extends DrawerLayout.SimpleDrawerListener {
    public final int kind;
    public final Object target;

    public DrawerStateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDrawerOpened(View drawerView) {
        if (kind == 1) {
            reportScreen();
        }
    }

    @Override
    public final void onDrawerClosed(View drawerView) {
        if (kind == 1) {
            reportScreen();
        }
    }

    public final void reportScreen() {
        MainActivity activity = (MainActivity) ((ActivityHolder) target).activity;
        // A report must never break the drawer.
        try {
            Analytics.logScreenView(activity, activity.getCurrentScreenName());
        } catch (Exception | Error e) {
        }
    }
}
