package com.drameto.TaiwanWeatherInformation.userlog;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import BriveVo.ViewIds;

import com.drameto.TaiwanWeatherInformation.AppServer;
import com.drameto.TaiwanWeatherInformation.ui.settings.SettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import server.ApiStandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * "report a problem" in the settings uploads the local log to /v1/device/logs and opens a
 * mail to the configured address that names the upload's report id.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportProblemTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = new AppServer(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void reportUploadsTheLogAndOpensAMail() throws Exception {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        activity.findViewById(ViewIds.row_email).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        Button confirm = ask.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(View.VISIBLE, confirm.getVisibility());
        confirm.performClick();

        AppServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        List<ApiStandInServer.Posted> logs = server.server.posted("/v1/device/logs");
        assertEquals(1, logs.size());
        String reportId = com.google.gson.JsonParser.parseString(logs.get(0).body).getAsJsonObject().get("reportId").getAsString();

        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("service@app.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).endsWith(", " + reportId));
    }
}
