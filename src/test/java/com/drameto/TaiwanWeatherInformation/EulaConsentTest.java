package com.drameto.TaiwanWeatherInformation;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;

import BriveVo.SettingsStore;
import BriveVo.TermsConsentDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** On first run the main screen asks for the terms consent; agreeing stores it, declining closes the app. */
@RunWith(RobolectricTestRunner.class)
public class EulaConsentTest {
    private Application app;
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new AppServer(app);
        // As on a device, where WorkManager's startup provider makes it: agreeing goes on to schedule work.
        AppServer.startWorkManager(app);
        // A first run: no consent stored yet (the settings store outlives one test).
        SettingsStore.getInstance(app, "my_preferences").putLong("terms_consent_version_code", 0L);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private MainActivity openMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void agreeingStoresTheConsent() {
        openMain();
        AlertDialog dialog = TermsConsentDialog.current;
        assertTrue(dialog.isShowing());
        assertFalse(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        AppServer.firstView(dialog.getWindow().getDecorView(), CheckBox.class).setChecked(true);
        assertTrue(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(2026103121L, SettingsStore.getInstance(app, "my_preferences").getLong("terms_consent_version_code", 0L));
        // The next start asks no more.
        openMain();
        assertNull(TermsConsentDialog.current);
    }

    @Test
    public void decliningClosesTheApp() {
        MainActivity activity = openMain();
        TermsConsentDialog.current.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(0L, SettingsStore.getInstance(app, "my_preferences").getLong("terms_consent_version_code", 0L));
    }
}
