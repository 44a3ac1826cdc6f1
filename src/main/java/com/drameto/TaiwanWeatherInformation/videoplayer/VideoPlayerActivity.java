/*
 * Plays the video passed in the launching intent's "v" extra in a YouTube player view, with the
 * title, channel name, ads and analytics around it. onCreate finishes at once unless loadVideoItem
 * finds a video id, then sets up the toolbar and initializes the player with a listener and a
 * fullscreen listener. onConfigurationChanged switches between a landscape full-screen layout and
 * the portrait layout through setChromeVisible, which also decides the ad banner.
 * playerInitialized and playbackController decide whether back is intercepted.
 */
package com.drameto.TaiwanWeatherInformation.videoplayer;

import BriveVo.AdBannerLoader;
import BriveVo.BaseActivity2;
import BriveVo.AppUtil;
import BriveVo.Analytics;
import BriveVo.DataSupplier;
import BriveVo.EventHandle;
import BriveVo.FullscreenToggleListener;
import BriveVo.IdRes;
import BriveVo.ItemLayoutRes;
import BriveVo.StatusViewIds;
import BriveVo.TaskRunnable3;
import BriveVo.VideoPlayerListener;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.videos.VideoItem;
import com.drameto.ads.AdBannerView2;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class VideoPlayerActivity extends BaseActivity2 {

    @Override
    public final String getScreenGroup() {
        return "video";
    }

    @Override
    public final String getScreenName() {
        return "video_player";
    }

    @Override
    public final int getTabIndex() {
        return 0;
    }

    @Override
    public final int getAppBarLayoutId() {
        return StatusViewIds.appbar_layout;
    }

    @Override
    public final boolean interceptsBack() {
        // Same condition as canGoBack, so both answers always agree.
        return canGoBack();
    }

    /**
     * Sets fullscreenActive and calls playbackController.get() only for its effect, discarding the
     * result; with a null controller only the flag changes.
     */
    @Override
    public final void handleBackPressed() {
        fullscreenActive = true;
        DataSupplier playbackController = this.playbackController;
        if (playbackController != null) {
            playbackController.get();
        }
    }

    /**
     * False until playerInitialized is set and a playbackController is present.
     */
    @Override
    public final boolean canGoBack() {
        return playerInitialized && playbackController != null;
    }

    /**
     * Applied in portrait to clear the full-screen, hidden-navigation and immersive flags set for
     * landscape.
     */
    public static final int DEFAULT_FLAGS = 0;

    public YouTubePlayerView playerView;
    public Toolbar toolbar;
    public DataSupplier playbackController;

    public VideoItem videoItem = null;
    public boolean tracked = false;
    public boolean playerInitialized = false;
    public boolean fullscreenActive = false;

    public final FullscreenToggleListener fullscreenListener = new FullscreenToggleListener(this);

    /**
     * Reads extra "v" through AppUtil.callOrDefault with null as the fallback and keeps it only if
     * it is a VideoItem. Returns true only when that item has a non-null videoId; no extras gives
     * false.
     */
    public final boolean loadVideoItem() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return false;
        }
        Object raw = AppUtil.callOrDefault("VideoPlayerActivity.extractVideoDataFromIntent",
                () -> extras.getSerializable("v"), null);
        videoItem = (raw instanceof VideoItem) ? (VideoItem) raw : null;
        return (videoItem != null) && (videoItem.videoId != null);
    }

    /**
     * The argument acts as a hide switch: for a plain view true gives GONE and false VISIBLE. An
     * AdBannerView2 receives it through updateHiddenFlag with the constant 1. A missing view is
     * ignored.
     */
    public final void setAdBannerVisible(boolean visible) {
        View ad = findViewById(IdRes.ad_banner);
        if (ad instanceof AdBannerView2) {
            ((AdBannerView2) ad).updateHiddenFlag(1, visible);
        } else if (ad != null) {
            ad.setVisibility(visible ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Passes !visible || playerInitialized to setAdBannerVisible. Landscape (false) gives true, so
     * the ad is hidden. Portrait with playerInitialized false gives false, so the ad is shown.
     * Portrait with playerInitialized true gives true, so the ad stays hidden.
     */
    public final void setChromeVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        if (toolbar != null) toolbar.setVisibility(visibility);
        View appBar = findViewById(StatusViewIds.appbar_layout);
        if (appBar != null) appBar.setVisibility(visibility);
        setAdBannerVisible(!visible || playerInitialized);
    }

    /**
     * Errors as well as exceptions from analytics are swallowed, so logging never reaches the
     * caller; item_id is null when no video is loaded.
     */
    public final void trackFullscreenEvent(String state, String method) {
        try {
            VideoItem item = videoItem;
            Analytics.logButtonPressParams(
                    "video_fullscreen",
                    "video_player",
                    "state", state,
                    "method", method,
                    "item_id", item != null ? item.videoId : null);
        } catch (Exception | Error ignored) {
        }
    }

    public final void trackPlayerEvent(String state) {
        try {
            VideoItem item = videoItem;
            Analytics.logButtonPressParams(
                    "video_player",
                    "video_player",
                    "state", state,
                    "item_id", item != null ? item.videoId : null);
        } catch (Exception | Error ignored) {
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
        try {
            // While playerInitialized is true, orientation changes leave the layout untouched.
            if (playerInitialized) {
                return;
            }
            // Landscape stretches the player, hides the chrome and ad, and sets sticky immersive
            // full screen; portrait undoes all three; any other orientation changes nothing.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (playerView != null) playerView.matchParent();
                setChromeVisible(false);
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (playerView != null) playerView.wrapContent();
                setChromeVisible(true);
                getWindow().getDecorView().setSystemUiVisibility(DEFAULT_FLAGS);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built up front but run only if inflating the layout fails, just before the activity
        // finishes.
        TaskRunnable3 fallback = new TaskRunnable3(28, this);
        try {
            // setContentView inflate 失敗時 catch 降級
            setContentView(ItemLayoutRes.activity_video_player);
        } catch (Exception | Error e) {
            AppUtil.reportSafely("VideoPlayerActivity.onCreate", e);
            AppUtil.runSafely(fallback, "VideoPlayerActivity.fallback");
            finish();
            return;
        }
        // Turned off here; onResume logs the screen view itself, once, with the video id.
        autoLogScreenView = false;

        // gate: 必須帶回可播放 videoId，否則結束
        if (!loadVideoItem()) {
            finish();
            return;
        }

        if (videoItem != null) {
            if (videoItem.title != null) {
                setTitle(videoItem.title);
            }
            if (videoItem.channelName != null) {
                TextView tvTitle = findViewById(IdRes.channelTitle);
                if (tvTitle != null) {
                    // Html.fromHtml renders markup or entities in the channel name; setSelected
                    // lets a marquee ellipsize scroll if the layout sets one.
                    tvTitle.setText(Html.fromHtml(videoItem.channelName));
                    tvTitle.setSelected(true);
                }
            }
        }

        toolbar = findViewById(StatusViewIds.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }

        playerView = findViewById(IdRes.youtube_player_view);
        getLifecycle().addObserver(playerView);

        VideoPlayerListener helper = new VideoPlayerListener(this);
        // Controls and the fullscreen button are on and captions load by default; rel and
        // ivLoadPolicy are set to 0 and 3.
        IFramePlayerOptions options = new IFramePlayerOptions.Builder()
                .controls(1)
                .fullscreen(1)
                .rel(0)
                .ivLoadPolicy(3)
                .ccLoadPolicy(1).build();

        // Attached before initialize, so the listener is in place when the player starts.
        playerView.addFullscreenListener(fullscreenListener);
        playerView.initialize(helper, true, options);

        // Ad loading starts only after the player is set up: a banner load, then an enabled native
        // ad request registered against this activity.
        new AdBannerLoader(this).loadAd("<BANNER_PLACEMENT_ID>", null);
        EventHandle request = EventHandle.of("<NATIVE_PLACEMENT_ID>");
        request.enabled = true;
        request.register(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (playerView != null) {
            try {
                playerView.release();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // tracked limits this to one run per activity instance. It is set even when there is no
        // video item, so nothing is logged on later resumes either.
        if (!tracked) {
            tracked = true;
            VideoItem item = videoItem;
            if (item != null) {
                try {
                    Analytics.logScreenView("video_player", this, item.videoId);
                } catch (Exception ignored) {
                }
            }
        }
    }
}
