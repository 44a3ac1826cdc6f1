package com.drameto.TaiwanWeatherInformation.ui.myfavoritelocation;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import BriveVo.FavoriteTownManager;
import BriveVo.HomeLocationFragment;
import BriveVo.TownPreferences;
import BriveVo.ViewIds;

import com.drameto.TaiwanWeatherInformation.AppServer;
import com.drameto.TaiwanWeatherInformation.MainActivity;
import com.drameto.TaiwanWeatherInformation.R;
import com.drameto.TaiwanWeatherInformation.common.model.myfavoritelocation.MyFavoriteLocationItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A town is added to the favourites from the drawer (searched in the town chooser); the
 * drawer's GPS button asks for the location permission and, once granted, turns GPS auto-location
 * on; the home page's location guide opens the location picker; a favourite picked in the drawer is
 * the home page shown.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoriteLocationsTest {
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
    public void addsATownFoundInTheChooser() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppServer.await(() -> activity.navigationHelper != null);
        activity.favoriteLocationPanel.findViewById(ViewIds.button_add_location).performClick();
        AppServer.await(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = chooser.findViewById(R.id.listview);
        // the search narrows the towns ("台" matches "臺")
        ((EditText) chooser.findViewById(R.id.search)).setText("台北市大安");
        AppServer.await(() -> list.getCount() == 1);
        assertEquals(1, list.getCount());
        list.performItemClick(list.getChildAt(0), 0, 0);
        AppServer.await(() -> false);

        ArrayList<MyFavoriteLocationItem> favorites = FavoriteTownManager.getInstance(activity).getFavorites();
        assertEquals(1, favorites.size());
        assertEquals("63000030", favorites.get(0).getTownId());
    }

    @Test
    public void aFavouritePickedInTheDrawerIsTheHomePageShown() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppServer.await(() -> activity.navigationHelper != null);
        HomeLocationFragment home = AppServer.firstView(activity.getWindow().getDecorView(), HomeLocationFragment.class);
        // A town the stand-in server has no weather for: a page with weather animates its compass
        // for as long as it is shown, which would keep the looper busy.
        FavoriteTownManager.getInstance(activity).addFavorite("10015010");
        RecyclerView rows = activity.favoriteLocationPanel.recyclerView;
        AppServer.await(() -> rows.getChildCount() == 1 && home.locations.size() == 2);
        rows.getChildAt(0).performClick();
        AppServer.await(() -> home.pager.getCurrentItem() == 1);
        assertEquals("10015010", home.locations.get(home.pager.getCurrentItem()).id);
    }

    @Test
    public void aFavouriteSwipedToTheLeftIsRemoved() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppServer.await(() -> activity.navigationHelper != null);
        FavoriteTownManager.getInstance(activity).addFavorite("10015010");
        RecyclerView rows = activity.favoriteLocationPanel.recyclerView;
        AppServer.await(() -> rows.getChildCount() == 1);
        View row = rows.getChildAt(0);
        // A finger drags the row to the left past half its width and lifts.
        float width = row.getWidth();
        float x = width * 0.9f;
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 8; i++) {
            rows.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 16, MotionEvent.ACTION_MOVE, x - i * width * 0.1f, y, 0));
        }
        rows.dispatchTouchEvent(MotionEvent.obtain(down, down + 144, MotionEvent.ACTION_UP, x - width * 0.8f, y, 0));
        // the row's swipe-out animation runs its course
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppServer.await(() -> rows.getAdapter().getItemCount() == 0);
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    @Test
    public void homeGuideOpensTheLocationPicker() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppServer.await(() -> activity.navigationHelper != null);
        // "不開也沒關係" on the home page's location guide: choose places by hand.
        activity.findViewById(R.id.guide_secondary).performClick();
        AppServer.await(() -> ShadowDialog.getLatestDialog() != null);
        List<String> texts = AppServer.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("選擇地點"));
        assertTrue(texts.toString(), texts.contains("目前位置"));
    }


    @Test
    public void gpsButtonAsksForLocationThenTurnsAutoLocationOn() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppServer.await(() -> activity.navigationHelper != null);
        activity.favoriteLocationPanel.findViewById(ViewIds.button_refresh_gps).performClick();

        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);

        shadow.grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TownPreferences.getInstance(activity).resolveAutoMode());
    }
}
