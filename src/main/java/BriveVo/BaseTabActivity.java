package BriveVo;

import android.content.Intent;

/**
 * Base of the tabbed main screen. The screen name is the home screen's name unless a subclass
 * reports the current page; launch options (tab keys, sub-tabs) are read from the launch intent.
 */
public abstract class BaseTabActivity extends BaseActivity2 {

    /**
     * Set once this instance has shown its one-time startup notice (maintenance); cleared when
     * the screen is created.
     */
    public boolean restartPending = false;

    /** The startup phase the screen has reached; null before the first one is applied. */
    public StartupPhase startupPhase;

    /** Name reported while the home tab is shown. */
    public abstract String getHomeScreenName();

    /** Index of the tab that back returns to and that unknown tab keys fall back to. */
    public int getDefaultTabIndex() {
        return 0;
    }

    /** Reloads the content of the home tab. */
    public abstract void reloadHomeContent();

    @Override
    public String getScreenName() {
        return getHomeScreenName();
    }

    /**
     * A string extra of the launch intent, or defaultValue when the intent or the extra is
     * missing.
     */
    public final String getLaunchString(String key, String defaultValue) {
        Intent intent = getIntent();
        String value = intent != null ? intent.getStringExtra(key) : null;
        return value != null ? value : defaultValue;
    }

    /** Records the startup phase the screen has reached. */
    public final void applyStartupPhase(StartupPhase phase) {
        startupPhase = phase;
    }
}
