/*
 * Shows one announcement chosen by the announcement_id extra. onCreate reads the extras and calls
 * loadAnnouncement. If the item is already local and available, it is bound at once. Otherwise the
 * activity registers as a repository listener, posts loadTimeout for 15 seconds later and starts a
 * fetch task, and onAnnouncementsChanged binds the item once it arrives. bindAnnouncement runs at
 * most once per instance: it colours the app bar by level, fills the hero, shows the content in a
 * pooled WebView or as plain text, marks the item read and tracks the open. onDestroy unregisters,
 * releases the tracker, cancels the timeout and destroys the WebView.
 */
package com.drameto.TaiwanWeatherInformation.common.announcement;

import BriveVo.Analytics;
import BriveVo.Announcement;
import BriveVo.AnnouncementClient;
import BriveVo.AnnouncementDetailTask;
import BriveVo.AnnouncementListener;
import BriveVo.AnnouncementOpenTracker;
import BriveVo.AnnouncementReadState;
import BriveVo.AnnouncementRepository;
import BriveVo.AnnouncementUi;
import BriveVo.AnnouncementWebViewClient;
import BriveVo.BaseActivity2;
import BriveVo.AppColors;
import BriveVo.AppUtil;
import BriveVo.Ids;
import BriveVo.Layouts;
import BriveVo.PostedTask;
import BriveVo.AnnouncementTask;
import BriveVo.TextJoiner;
import BriveVo.Dispatcher2;
import BriveVo.CommonUtils2;
import BriveVo.ViewDestroyer;
import BriveVo.WebViewPool;
import com.drameto.knylibrary.utils.Utility;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.time.Instant;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 公告事項單則詳情頁：彩色 Hero 顯示等級、標題與日期，內容以 WebView 顯示（WebView 不可用時改用純文字）。
 * <p>由 extra announcement_id 指定公告；announcement_source 為分析事件的來源欄。</p>
 */
public class AnnouncementDetailActivity extends BaseActivity2 implements AnnouncementListener {

    public Announcement announcement;
    public View heroView;
    public TextView levelView;
    public TextView titleView;
    public TextView dateView;
    public FrameLayout webContainer;
    public TextView plainTextView;
    public TextView messageView;
    public String announcementId;
    public String announcementSource;
    /**
     * Set by the first loadAnnouncement call that finds nothing usable locally; a later call that
     * still finds nothing sends the user home instead of waiting again.
     */
    public boolean loadRequested;
    /**
     * True only between registering as a listener and binding; onAnnouncementsChanged ignores
     * every event while it is false.
     */
    public boolean awaitingLoad;
    /** 已加入畫面的內容 WebView。 */
    public WebView webView;
    /**
     * Set once acquiring or configuring a WebView has failed, so later binds go straight to the
     * plain-text view.
     */
    public boolean webViewUnavailable;
    /**
     * Guards bindAnnouncement so that a late listener event or repeated load cannot bind a second
     * time.
     */
    public boolean bound;
    /**
     * Created lazily on the first bind and released in onDestroy.
     */
    public AnnouncementOpenTracker notifier;

    @Override public final String getScreenName() { return "announcement_detail"; }

    /** 作為 app bar 的 view id。 */
    @Override public final int getAppBarLayoutId() { return Ids.appbar_layout; }

    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(Layouts.activity_announcement_detail);
        Toolbar toolbar = findViewById(Ids.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) { getSupportActionBar().setDisplayHomeAsUpEnabled(true); }
        }
        setTitle(""); // Toolbar 上不用大標題，改放 Hero 子標題
        // The screen view is logged explicitly in onResume, with item_id and source attached.
        autoLogScreenView = false;
        heroView = findViewById(Ids.announcement_detail_hero);
        levelView = findViewById(Ids.announcement_detail_level);
        titleView = findViewById(Ids.announcement_detail_title);
        dateView = findViewById(Ids.announcement_detail_date);
        webContainer = findViewById(Ids.announcement_detail_web);
        plainTextView = findViewById(Ids.announcement_detail_text);
        messageView = findViewById(Ids.announcement_detail_message);

        announcementId = getIntent() != null ? getIntent().getStringExtra("announcement_id") : null;
        announcementSource = getIntent() != null
                ? getIntent().getStringExtra("announcement_source") : null;
        // A missing or blank id, for example one made only of spaces, cannot be looked up, so the
        // announcement home is opened with source "push" and this screen closes.
        if (announcementId == null || announcementId.trim().isEmpty()) {
            AnnouncementUi.openHome(this, "push");
            finish();
            return;
        }
        loadAnnouncement();
    }

    /**
     * 本地有這則公告就直接顯示；否則顯示載入中、登記為 observer 並等候（逾時 15 秒），
     * 已經等過一輪仍沒有就回首頁。
     */
    public final void loadAnnouncement() {
        AnnouncementRepository repository = AnnouncementRepository.get(this);
        Announcement local = repository.find(announcementId);
        // The item must both exist and pass isAvailable; an item that exists but is not available
        // is treated like a missing one and waits for a load.
        if (local != null && repository.isAvailable(local)) {
            bindAnnouncement(local);
            return;
        }
        if (loadRequested) {
            AnnouncementUi.openHome(this, "push");
            finish();
            return;
        }
        loadRequested = true;
        awaitingLoad = true;
        messageView.setText("載入中…");
        messageView.setVisibility(View.VISIBLE);
        ((CopyOnWriteArrayList) repository.listeners).addIfAbsent(this);
        IllllTimeout:
        {
            // Posted before the fetch starts, so the wait ends after 15000 ms even if no change
            // event arrives. onAnnouncementsChanged and onDestroy cancel this same instance.
            Dispatcher2.postDelayed(loadTimeout, 15_000L);
        }
        AnnouncementDetailTask loadRunnable = new AnnouncementDetailTask(this, 0);
        // With no backend set, the task runs directly. Otherwise it is wrapped in a PostedTask
        // together with the AnnouncementClient and a descriptive label.
        if (AnnouncementRepository.backend == null) {
            Dispatcher2.execute(loadRunnable);
            return;
        }
        AnnouncementClient client = AnnouncementClient.get((Context) repository.context);
        Dispatcher2.execute(new PostedTask(client, "公告推播點開、手上沒有那一則", loadRunnable));
    }

    /**
     * This one instance is both posted and cancelled. Dispatcher2.cancel must get the same object that
     * was posted, so keep it in a single field.
     */
    public final AnnouncementDetailTask loadTimeout = new AnnouncementDetailTask(this, 1);

    @Override
    public final void onAnnouncementsChanged() {
        if (!awaitingLoad) { return; }
        AnnouncementRepository repository = AnnouncementRepository.get(this);
        Announcement local = repository.find(announcementId);
        // Each repository change re-checks; the activity keeps listening until the item exists and
        // is available.
        if (local == null || !repository.isAvailable(local)) { return; }
        // Waiting ends before binding: the flag is cleared, the pending timeout is cancelled and
        // the listener is removed, then the item is bound.
        awaitingLoad = false;
        Dispatcher2.cancel(loadTimeout);
        AnnouncementRepository.get(this).removeListener(this);
        bindAnnouncement(local);
    }

    public final void bindAnnouncement(Announcement item) {
        if (bound) { return; }
        bound = true;
        announcement = item;
        messageView.setVisibility(View.GONE);
        heroView.setVisibility(View.VISIBLE);
        // Hero 背景：依緊急程度著色的漸層；Toolbar 透明疊其上。
        View appbar = findViewById(Ids.appbar_layout);
        if (appbar != null) {
            int accentStart, accentEnd;
            // levelIndex 0 picks the urgent gradient and 1 the important one; any other index uses
            // the normal gradient.
            switch (TextJoiner.levelIndex(item.level)) {
                case 0:  accentStart = getColor(AppColors.announcement_hero_urgent_start);    accentEnd = getColor(AppColors.announcement_hero_urgent_end); break;
                case 1:  accentStart = getColor(AppColors.announcement_hero_important_start); accentEnd = getColor(AppColors.announcement_hero_important_end); break;
                default: accentStart = getColor(AppColors.announcement_hero_normal_start);    accentEnd = getColor(AppColors.announcement_hero_normal_end); break;
            }
            GradientDrawable g = new GradientDrawable(
                    GradientDrawable.Orientation.TL_BR,
                    new int[]{accentStart, accentEnd});
            appbar.setBackground(g);
        }
        Toolbar toolbar = findViewById(Ids.toolbar);
        if (toolbar != null) {
            // The toolbar lies over the gradient, so it is made transparent with a white title and
            // up icon. mutate() keeps the tint off other users of the same drawable.
            toolbar.setBackgroundColor(android.graphics.Color.TRANSPARENT);
            toolbar.setTitleTextColor(android.graphics.Color.WHITE);
            if (toolbar.getNavigationIcon() != null) { toolbar.getNavigationIcon().mutate().setTint(android.graphics.Color.WHITE); }
        }
        levelView.setText(TextJoiner.levelLabel(item.level).concat("公告"));
        titleView.setText(Utility.textToHtml(item.title)); // 子標題
        CharSequence pageTitle = titleView.getText();
        // The window title takes the rendered text of the hero title, or an empty string when that
        // text is null.
        setTitle(pageTitle != null ? pageTitle.toString() : "");
        // 先隱藏 Hero 上的子標題，待 Toolbar 版面完成後再決定；沒有 Toolbar 就直接顯示。
        titleView.setVisibility(View.GONE);
        final Toolbar header = findViewById(Ids.toolbar);
        if (header == null) {
            titleView.setVisibility(View.VISIBLE);
        } else {
            header.post(new PostedTask(this, 6, header));
        }
        long createdAt = item.createdAt;
        // A createdAt of 0 or less means no date, so the text is empty and dateView is hidden. A
        // positive value is read as epoch milliseconds and formatted with
        // AnnouncementUi.dateFormatter.
        String when = createdAt > 0 ? AnnouncementUi.dateFormatter.format(Instant.ofEpochMilli(createdAt)) : "";
        dateView.setText(when);
        dateView.setVisibility(when.isEmpty() ? View.GONE : View.VISIBLE);

        String content = item.content;
        // Blank content gives a null html, which hides both the web view and the plain-text view.
        // Any other content is placed between HEAD_HTML and TAIL_HTML.
        String html = content.trim().isEmpty() ? null
                : TextJoiner.join(HEAD_HTML, content, TAIL_HTML);
        if (html == null) {
            webContainer.setVisibility(View.GONE);
            plainTextView.setVisibility(View.GONE);
        } else {
            // A WebView is acquired at most once per activity, and never again after a failure.
            if (webView == null && !webViewUnavailable) {
                WebView w = WebViewPool.acquire(this, "AnnouncementDetailActivity.obtainWebView");
                if (w != null) {
                    // A failure while configuring or attaching the WebView, Exception or Error, is
                    // reported and the view is destroyed. From then on the plain-text fallback is
                    // used.
                    try {
                        configureWebView(w);
                        webContainer.addView(w, new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    } catch (Exception | Error e) {
                        AppUtil.reportSafely("AnnouncementDetailActivity.obtainWebView", e);
                        AppUtil.runSafely(new ViewDestroyer(w, 1), "AnnouncementDetailActivity.obtainWebView.destroy");
                        webViewUnavailable = true;
                        w = null;
                    }
                    if (w != null) {
                        webView = w;
                        activeWebViews.add(w);
                    }
                } else {
                    webViewUnavailable = true;
                }
            }
            if (webView != null) {
                plainTextView.setVisibility(View.GONE);
                webContainer.setVisibility(View.VISIBLE);
                // With a null base URL the HTML string is loaded directly, declared as UTF-8
                // text/html.
                webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
            } else { showPlainText(item); }
        }
        // 標記已讀；有變更才在背景寫回
        AnnouncementRepository repository = AnnouncementRepository.get(this);
        boolean unchanged;
        // The read, the merge by markRead and the save run as one step for any code that also
        // holds repository.lock. Comparing the result with the old map decides whether anything is
        // written.
        synchronized (repository.lock) {
            Map states = repository.readStates();
            Map updated = AnnouncementReadState.markRead(item, states);
            unchanged = updated.equals(states);
            if (!unchanged) {
                repository.saveReadStates(updated);
            }
        }
        if (!unchanged) {
            Dispatcher2.execute(new AnnouncementTask(repository, 0));
        }
        // One tracker is created per activity and reused on later calls.
        if (notifier == null) { notifier = new AnnouncementOpenTracker(AnnouncementRepository.get(this)); }
        notifier.track(item);
    }

    public final void showPlainText(Announcement item) {
        webContainer.setVisibility(View.GONE);
        plainTextView.setVisibility(View.VISIBLE);
        // The fallback renders the content through Utility.textToHtml, and LinkMovementMethod
        // makes its links clickable.
        plainTextView.setText(Utility.textToHtml(item.content));
        plainTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public final void configureWebView(WebView view) {
        CommonUtils2.configureWebView(view, true);
        DisplayMetrics m = getResources().getDisplayMetrics();
        WebSettings settings = view.getSettings();
        float base = 16.0F;
        // 依系統字級縮放網頁文字（sp 與 dp 的比例）
        float ratio = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, base, m)
                / TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, base, m);
        // A ratio that is not positive, is NaN or is infinite falls back to 100, and rounding
        // never yields less than 1.
        settings.setTextZoom(ratio > 0.0F && !Float.isInfinite(ratio)
                ? Math.max(1, Math.round(ratio * 100.0F)) : 100);
        view.setVerticalScrollBarEnabled(false);
        view.setWebViewClient(new AnnouncementWebViewClient(this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Logging only happens when onCreate read an id. Any Exception or Error thrown by the log
        // call is swallowed so that resume continues.
        if (announcementId != null) {
            try {
                Analytics.logScreen("announcement_detail", this,
                        "item_id", announcementId,
                        "source", announcementSource);
            } catch (Exception | Error ignored) { }
        }
    }

    @Override
    public final void onDestroy() {
        AnnouncementRepository.get(this).removeListener(this);
        if (notifier != null) { notifier.release(); }
        Dispatcher2.cancel(loadTimeout);
        // The field is cleared before destroying, and the WebView is removed from its parent
        // before ViewDestroyer runs on it.
        WebView w = webView;
        webView = null;
        if (w != null) {
            if (w.getParent() instanceof ViewGroup) { ((ViewGroup) w.getParent()).removeView(w); }
            AppUtil.runSafely(new ViewDestroyer(w, 1), "AnnouncementDetailActivity.onDestroy");
        }
        super.onDestroy();
    }

    /**
     * Wraps announcement content with UTF-8, a device-width viewport, and styles that keep images,
     * video and tables within the screen width. TAIL_HTML closes the body and the html element.
     */
    private static final String HEAD_HTML = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
            + "<style>html,body{margin:0;padding:0;background:#fff}"
            + "body{padding:14px 16px 24px;color:#1b2430;font-size:16px;line-height:1.65;word-wrap:break-word;overflow-wrap:anywhere}"
            + "img,video{max-width:100%;height:auto;border-radius:8px}"
            + "table{border-collapse:collapse;max-width:100%;display:block;overflow-x:auto}"
            + "td,th{border:1px solid #e1e6ec;padding:4px 8px}"
            + "a{color:#1466c9}hr{border:0;border-top:1px solid #e1e6ec;margin:12px 0}</style>"
            + "</head><body>";
    private static final String TAIL_HTML = "</body></html>";
}
