/*
 * Opens the "url" extra in the web view of a WebViewFragment under a toolbar titled by the "title"
 * extra. Intent extras drive the rest: "fullScreen" hides the toolbar, "canOpenBrowser" shows a
 * menu item that opens the page externally, and "showAd" with an optional "banner_unit_id" selects
 * which ads are loaded. Each resume reports the screen to Analytics with its title and url.
 */
package com.drameto.common.Activity;

import BriveVo.AdBaseActivity;
import BriveVo.Analytics;
import BriveVo.Layouts;
import BriveVo.MenuRes;
import BriveVo.ToolbarViewIds;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import java.util.Objects;

public class WebActivity extends AdBaseActivity {
    public String title;
    public String url;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        autoShowAd = false;
        Objects.toString(savedInstanceState);
        setContentView(Layouts.activity_webview);

        url = getExtra("url", null);
        title = getExtra("title", null);
        // A missing or empty url ends the activity at once. The isFinishing check avoids calling
        // finish twice, and the return skips all setup below.
        if (url == null || url.isEmpty()) {
            if (!isFinishing()) {
                finish();
            }
            return;
        }
        Toolbar toolbar = findViewById(ToolbarViewIds.toolbar);
        if (toolbar != null) {
            // Only the presence of the fullScreen extra matters; any value hides the toolbar.
            if (getExtra("fullScreen", null) != null) {
                toolbar.setVisibility(View.GONE);
            } else {
                setSupportActionBar(toolbar);
                // getSupportActionBar is non-null here because the toolbar was installed just
                // above.
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }
        setTitle(title);
        // The fragment comes from the layout by its fragment_webview id. If it or its web view is
        // missing, no page is loaded.
        WebViewFragment fragment = (WebViewFragment) getSupportFragmentManager().A(ToolbarViewIds.fragment_webview);
        if (fragment != null) {
            String pageUrl = url;
            // The http prefix test also lets https addresses through, because both begin with the
            // same four letters.
            if (fragment.webView != null && pageUrl != null && pageUrl.startsWith("http")) {
                fragment.webView.loadUrl(pageUrl);
            }
        }

        boolean showAd = false;
        try {
            // getExtras can return null when the intent has no extras. The exception that follows
            // is caught and leaves showAd false.
            showAd = getIntent().getExtras().getBoolean("showAd", false);
        } catch (Exception ignored) {
        }
        if (showAd) {
            // A banner unit id passed in the extras takes precedence over the built-in one.
            String banner_unit_id = getExtra("banner_unit_id", null);
            if (banner_unit_id != null) {
                loadBanner(banner_unit_id);
            } else {
                loadBanner("YOUR_BANNER_AD_UNIT_ID");
            } // END if
            String interstitial_unit_id = "YOUR_INTERSTITIAL_AD_UNIT_ID";
            loadInterstitial(interstitial_unit_id);
        } else {
            loadAd(null, false);
        } // END if
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(MenuRes.web_activity, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(ToolbarViewIds.main_menu_browser);
        if (item != null) {
            // The open-in-browser item is shown only when the canOpenBrowser extra is present,
            // whatever its value.
            item.setVisible(getExtra("canOpenBrowser", null) != null);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        // Hands the current url to any app that handles ACTION_VIEW. The null check keeps
        // Uri.parse away from a null url.
        if (id == ToolbarViewIds.main_menu_browser && url != null) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putString("url", url);
            // Runs on every resume, not only the first one. Analytics errors are ignored so they
            // cannot disturb the page.
            Analytics.trackScreen(this, title, bundle);
        } catch (Error | Exception ignored) {
        }
    }
} // END WebActivity
