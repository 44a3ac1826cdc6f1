package BriveVo;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drameto.TaiwanWeatherInformation.AppServer;
import com.drameto.TaiwanWeatherInformation.MainActivity;
import com.drameto.TaiwanWeatherInformation.common.model.appconfig.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app config's maintenance notice and update prompt show once the main screen is up. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceNoticeTest {
    private Application app;
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new AppServer(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Starts the main screen under a config whose maintenance block says enabled, with this message. */
    private boolean noticeShown(String message) {
        ConfigManager configs = ConfigManager.getInstance(app);
        AppConfig config = configs.config;
        config.maintenance.enabled = true;
        config.maintenance.title = "系統維護";
        config.maintenance.message = message;
        configs.updateConfig(config);
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && shows(dialog.getWindow().getDecorView(), "系統維護")) return true;
        }
        return false;
    }

    @Test
    public void enabledNoticeShows() {
        assertTrue(noticeShown("今晚 23:00 起維護一小時"));
    }

    @Test
    public void blankMessageShowsNothing() {
        assertFalse(noticeShown("  "));
    }

    @Test
    public void requiredUpdateOpensTheDownloadPage() {
        ConfigManager configs = ConfigManager.getInstance(app);
        AppConfig config = configs.config;
        // A newer build than this one (2026103121), which the user must install.
        config.version.latestVersionCode = 2026103199;
        config.version.updateLevel = "required";
        configs.updateConfig(config);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = activity.findViewById(ViewIds.permission_management_bottom_sheet);
        assertTrue(shows(sheet, "需要更新 App"));
        sheet.findViewById(ViewIds.btn_open_permission_management).performClick();
        assertEquals(config.version.downloadUrl, shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
