package BriveVo;

import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Base of the app's screens. It routes the back press through handleBackPressed, hands the
 * system-bar insets to applyWindowInsets (by default the app bar is padded below the status bar)
 * and names the screen for reports.
 */
public abstract class BaseActivity2 extends AppCompatActivity {

    public final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            handleBackPressed();
        }
    };

    /** The name reported for this screen; null when the screen does not report one. */
    public String getScreenName() {
        return null;
    }

    /** The screen shown right now; screens with inner pages report the current page. */
    public String getCurrentScreenName() {
        return getScreenName();
    }

    /** The section this screen belongs to (an AppConfig.Placement key for ads); null for none. */
    public String getScreenGroup() {
        return null;
    }

    /** Id of the app bar that gets the status-bar inset as top padding; 0 for none. */
    public int getAppBarLayoutId() {
        return 0;
    }

    /**
     * Applies the system-bar insets. By default only the top inset is used: it becomes the top
     * padding of the app bar, so the bar's content starts below the status bar.
     */
    public void applyWindowInsets(Insets insets) {
        int appBarId = getAppBarLayoutId();
        View appBar = appBarId != 0 ? findViewById(appBarId) : null;
        if (appBar != null) {
            appBar.setPadding(appBar.getPaddingLeft(), insets.top, appBar.getPaddingRight(), appBar.getPaddingBottom());
        }
    }

    /**
     * Called for every back press. Without an override the press behaves as usual and finishes
     * the activity (or pops its fragment back stack).
     */
    public void handleBackPressed() {
        closePanelOnBack();
    }

    /** Number of bottom-sheet panels this screen has; screens without panels have none. */
    public int getSheetCount() {
        return 0;
    }

    /** True while a panel is open that a back press closes first; screens without panels have none. */
    public boolean hasOpenPanel() {
        return false;
    }

    /** Same as hasOpenPanel. */
    public boolean isPanelOpen() {
        return hasOpenPanel();
    }

    /**
     * Back press on a screen with panels: closes the top open panel, or goes back as usual when
     * none is open. Without panels it only goes back.
     */
    public void closePanelOnBack() {
        handleBackFallback();
    }

    /** The usual back handling: finishes the activity (or pops its fragment back stack). */
    public void handleBackFallback() {
        // The callback steps aside for one dispatch, so the dispatcher's default handling runs.
        backCallback.setEnabled(false);
        getOnBackPressedDispatcher().onBackPressed();
        backCallback.setEnabled(true);
    }

    /** Goes back as the back key does (through handleBackPressed), e.g. for the toolbar's up arrow. */
    public void navigateBack() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    /** Same as navigateBack. */
    public void goBack() {
        navigateBack();
    }

    /** Reports a back press on this screen; method says how it came ("toolbar", "key"). */
    public void logBackPress(String method) {
        Analytics.logButtonPressParams("back", getCurrentScreenName(), "method", method);
    }

    /** Same as logBackPress. */
    public void logBackPressed(String method) {
        logBackPress(method);
    }

    /** Same as logBackPress. */
    public void recordNavigation(String method) {
        logBackPress(method);
    }

    /** The string extra key of the starting intent, or defaultValue when it has none. */
    public String getExtraString(String key, String defaultValue) {
        String value = getIntent() != null ? getIntent().getStringExtra(key) : null;
        return value != null ? value : defaultValue;
    }

    /** Same as getExtraString. */
    public String getStringExtra(String key, String defaultValue) {
        return getExtraString(key, defaultValue);
    }

    /** True when this activity is the root of its task (back would leave the app). */
    public final boolean isTaskRootActivity() {
        return isTaskRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Installed after setContentView, on the content root, so subclasses see their own views.
        View content = findViewById(android.R.id.content);
        if (content != null) {
            ViewCompat.setOnApplyWindowInsetsListener(content, new OnApplyWindowInsetsListener() {
                @Override
                public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat windowInsets) {
                    applyWindowInsets(windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()));
                    return windowInsets;
                }
            });
            ViewCompat.requestApplyInsets(content);
        }
    }
}
