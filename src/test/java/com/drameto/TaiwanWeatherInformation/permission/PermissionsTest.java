package com.drameto.TaiwanWeatherInformation.permission;

import android.Manifest;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The permission review counts what is missing and follows a permission once granted. */
@RunWith(RobolectricTestRunner.class)
public class PermissionsTest {

    @Test
    @Config(qualifiers = "h2000dp")
    public void reviewFollowsAGrantedPermission() {
        ActivityController<PermissionManagementActivity> controller =
                Robolectric.buildActivity(PermissionManagementActivity.class).setup();
        PermissionManagementActivity activity = controller.get();
        assertEquals("⚠ 還有 5 項必要權限沒有開啟，另有 1 項建議開啟", activity.summaryText.getText().toString());
        // a screen tall enough for the whole list: each of the 8 permissions is a row on it
        assertEquals(8, activity.permissionList.getChildCount());

        // location is the recommended one; granted in system settings, the screen shows it on return
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        controller.pause().resume();
        assertEquals("⚠ 還有 5 項必要權限沒有開啟", activity.summaryText.getText().toString());
    }
}
