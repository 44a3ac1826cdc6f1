package BriveVo;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's screens. It routes the back press through handleBackPressed while the screen
 * intercepts it, pads the app bar and the content for the system-bar insets before handing them
 * to applyWindowInsets, logs the screen view on resume and names the screen for reports.
 */
public abstract class BaseActivity2 extends AppCompatActivity {

    public final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            // Asked at every press, since what a screen intercepts (web history, an open overlay)
            // changes while it is shown.
            if (interceptsBack() && canGoBack()) {
                handleBackPressed();
            } else {
                handleBackFallback();
            }
        }
    };

    /**
     * True while onResume logs the screen view under getCurrentScreenName; screens that log their
     * own screen view (with extra parameters) turn it off in onCreate.
     */
    public boolean autoLogScreenView = true;

    /** Web views of this screen, paused and resumed with it. */
    public final List<WebView> activeWebViews = new ArrayList<>();

    /** The name reported for this screen; null when the screen does not report one. */
    public String getScreenName() {
        return null;
    }

    /** The screen shown right now; screens with inner pages report the current page. */
    public String getCurrentScreenName() {
        return getScreenName();
    }

    /** Where the user came from, reported with the automatic screen view; null for none. */
    public String getScreenSource() {
        return null;
    }

    /** The section this screen belongs to (an AppConfig.Placement key for ads); null for none. */
    public String getScreenGroup() {
        return null;
    }

    /** Index of the main screen's tab this screen stands for; 0 for none (no bottom tab). */
    public int getTabIndex() {
        return 0;
    }

    /** Id of the app bar that gets the status-bar inset as top padding; 0 for none. */
    public int getAppBarLayoutId() {
        return 0;
    }

    /**
     * Id of the view that gets the side and bottom insets as padding; 0 for none, and then the
     * first child of the content view gets them.
     */
    public int getBottomPaddingViewId() {
        return 0;
    }

    /** True when the toolbar shows the up arrow; applied once the screen has set its action bar. */
    public boolean showsHomeAsUp() {
        return false;
    }

    /**
     * Called after the system-bar insets were applied as padding (see onPostCreate); screens that
     * place more views by the insets override it.
     */
    public void applyWindowInsets(Insets insets) {
    }

    /**
     * Pads the screen for the system-bar insets: the app bar gets the top inset; the bottom view
     * (or, without one, the first child of the content view) gets the side and bottom insets,
     * and the scrolling container inside it stops clipping so its content scrolls under them.
     */
    public final void padForInsets(View content, Insets insets) {
        int appBarId = getAppBarLayoutId();
        View appBar = appBarId != 0 ? findViewById(appBarId) : null;
        if (appBar != null) {
            appBar.setPadding(appBar.getPaddingLeft(), insets.top, appBar.getPaddingRight(), appBar.getPaddingBottom());
        }
        int bottomId = getBottomPaddingViewId();
        if (bottomId != 0) {
            View bottomView = findViewById(bottomId);
            if (bottomView != null) {
                bottomView.setPadding(insets.left, bottomView.getPaddingTop(), insets.right, insets.bottom);
                if (bottomView instanceof ViewPager2) {
                    ((ViewPager2) bottomView).setClipToPadding(false);
                }
            }
            return;
        }
        if (!(content instanceof ViewGroup) || ((ViewGroup) content).getChildCount() == 0) {
            return;
        }
        View firstChild = ((ViewGroup) content).getChildAt(0);
        firstChild.setPadding(insets.left, firstChild.getPaddingTop(), insets.right, insets.bottom);
        if (firstChild instanceof ViewGroup) {
            ViewGroup childGroup = (ViewGroup) firstChild;
            // First scrolling container found, in order of preference.
            View scrollable = findChildOfType(childGroup, ViewPager2.class);
            if (scrollable == null) scrollable = findChildOfType(childGroup, RecyclerView.class);
            if (scrollable == null) scrollable = findChildOfType(childGroup, NestedScrollView.class);
            if (scrollable == null) scrollable = findChildOfType(childGroup, ScrollView.class);
            if (scrollable instanceof ViewPager2) {
                ((ViewPager2) scrollable).setClipToPadding(false);
            } else if (scrollable instanceof ViewGroup) {
                ((ViewGroup) scrollable).setClipToPadding(false);
            }
        }
    }

    /** The first view of the given type in the tree under group (depth first), or null. */
    public static View findChildOfType(ViewGroup group, Class<? extends View> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child)) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View found = findChildOfType((ViewGroup) child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * True while a back press goes to handleBackPressed; otherwise it goes back as usual. By
     * default every press goes there.
     */
    public boolean interceptsBack() {
        return true;
    }

    /**
     * True while the screen has something of its own to go back to (web history, an open
     * overlay); a press goes to handleBackPressed only while both this and interceptsBack are
     * true.
     */
    public boolean canGoBack() {
        return true;
    }

    /**
     * Called for a back press while interceptsBack and canGoBack are true. Without an override
     * the press behaves as usual and finishes the activity (or pops its fragment back stack).
     */
    public void handleBackPressed() {
        closePanelOnBack();
    }

    /**
     * Applies the immersive state again after it changed (e.g. a fullscreen overlay opened or
     * closed): the system bars hide while isImmersive() is true and show otherwise.
     */
    public void refreshSystemUi() {
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (isImmersive()) {
            controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            controller.hide(WindowInsetsCompat.Type.systemBars());
        } else {
            controller.show(WindowInsetsCompat.Type.systemBars());
        }
    }

    /**
     * Called when a dialog of this screen was dismissed (see DialogDismissHandler); a dialog may
     * have shown the system bars, so the immersive state is applied again.
     */
    public void onDialogDismissed() {
        refreshSystemUi();
    }

    /** Lets a screen adjust its options menu each time it is prepared; the base changes nothing. */
    public void applyMenu(Menu menu) {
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
        if (showsHomeAsUp() && getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Installed after setContentView, on the content root, so subclasses see their own views.
        View content = findViewById(android.R.id.content);
        if (content != null) {
            ViewCompat.setOnApplyWindowInsetsListener(content, new OnApplyWindowInsetsListener() {
                @Override
                public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat windowInsets) {
                    Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                    padForInsets(v, insets);
                    // The screen is told after the padding is set; the insets stay unconsumed.
                    applyWindowInsets(insets);
                    return windowInsets;
                }
            });
            ViewCompat.requestApplyInsets(content);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        applyMenu(menu);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        for (WebView webView : activeWebViews) {
            webView.onResume();
        }
        String screen = getCurrentScreenName();
        if (autoLogScreenView && screen != null) {
            String source = getScreenSource();
            if (source != null) {
                Analytics.logScreenViewParams(screen, this, "source", source);
            } else {
                Analytics.logScreenView(this, screen);
            }
        }
    }

    @Override
    public void onPause() {
        for (WebView webView : activeWebViews) {
            webView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The screens destroy their own web views; the base only lets go of them.
        activeWebViews.clear();
        super.onDestroy();
    }
}
