/*
 * Shows the repository's announcements in a vertical RecyclerView, each wrapped with an unread
 * flag, and marks the rows on screen as seen through readTracker. Between onStart and onStop the
 * activity is registered as a repository listener, so onAnnouncementsChanged rebuilds the list
 * through loadAnnouncements. onResume also reloads and schedules refreshTask one minute later.
 * Each load or resume posts markVisibleItemsRead so it runs after layout. The menu's mark-all-read
 * action rewrites the read states under store.lock and dispatches an AnnouncementTask when they
 * changed.
 */
package com.drameto.TaiwanWeatherInformation.common.announcement;

import BriveVo.Analytics;
import BriveVo.Announcement;
import BriveVo.AnnouncementAdapter;
import BriveVo.AnnouncementItem;
import BriveVo.AnnouncementReadState;
import BriveVo.AnnouncementReadTracker;
import BriveVo.AnnouncementRepository;
import BriveVo.AnnouncementListener;
import BriveVo.BaseActivity2;
import BriveVo.DelayedTask;
import BriveVo.Layouts;
import BriveVo.ListScrollListener;
import BriveVo.MenuRes;
import BriveVo.RefreshListener;
import BriveVo.AnnouncementTask;
import BriveVo.Dispatcher2;
import BriveVo.ViewIds;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class AnnouncementListActivity extends BaseActivity2 implements AnnouncementListener {

    public static final Object sLock = new Object();

    public final AnnouncementAdapter adapter = new AnnouncementAdapter(this);
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Posted 60000 ms after each resume and removed on pause, so it only fires while the screen
     * stays in the foreground.
     */
    public final DelayedTask refreshTask = new DelayedTask(3, this);

    public AnnouncementReadTracker readTracker;
    public TextView emptyView;
    public SwipeRefreshLayout refreshLayout;
    public String source;

    @Override
    public final String getScreenName() { return "announcements"; }

    @Override
    public final int getAppBarLayoutId() { return ViewIds.appbar_layout; }

    @Override
    public final void onAnnouncementsChanged() { loadAnnouncements(); }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activity_announcement_list);

        Toolbar toolbar = findViewById(ViewIds.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }
        setTitle("公告事項");
        source = getIntent() != null
                ? getIntent().getStringExtra("announcement_list_source")
                : null;
        // Turned off because onResume logs the screen itself, adding the source extra read above.
        autoLogScreenView = false;

        RecyclerView recyclerView = findViewById(ViewIds.announcement_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // Built over the same repository singleton that loadAnnouncements reads, and released in
        // onDestroy.
        readTracker = new AnnouncementReadTracker(AnnouncementRepository.get(this));
        recyclerView.addOnScrollListener(new ListScrollListener(0, this));
        emptyView = findViewById(ViewIds.announcement_list_empty);

        refreshLayout = findViewById(ViewIds.announcement_list_refresh);
        refreshLayout.setOnRefreshListener(new RefreshListener(8, this));
    }

    @Override
    public final void onStart() {
        super.onStart();
        ((CopyOnWriteArrayList) AnnouncementRepository.get(this).listeners).addIfAbsent(this);
    }

    @Override
    public final void onStop() {
        AnnouncementRepository.get(this).removeListener(this);
        super.onStop();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Any Exception or Error from analytics is swallowed so logging cannot break the resume.
        try { Analytics.logScreen("announcements", this, "source", source); } catch (Exception | Error ignored) {}
        loadAnnouncements();
        // Removing first leaves at most one pending refreshTask on this handler.
        mainHandler.removeCallbacks(refreshTask);
        mainHandler.postDelayed(refreshTask, 60000L);
        View rv = findViewById(ViewIds.announcement_list);
        // Posting defers the call until after the pending layout pass, so the layout manager
        // reports real visible positions.
        if (rv != null) rv.post(this::markVisibleItemsRead);
    }

    @Override
    public final void onPause() {
        mainHandler.removeCallbacks(refreshTask);
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        if (readTracker != null) {
            readTracker.release();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuRes.menu_announcement_list, menu);
        return true;
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // 有未讀公告才啟用「全部標為已讀」
        MenuItem item = menu.findItem(ViewIds.action_announcement_mark_all_read);
        if (item != null) {
            boolean hasUnread = false;
            // With an empty list the item stays disabled. loadAnnouncements calls
            // invalidateOptionsMenu so this check reruns after each reload.
            for (AnnouncementItem w : adapter.items) {
                if (w.unread) { hasUnread = true; break; }
            }
            item.setEnabled(hasUnread);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == ViewIds.action_announcement_mark_all_read) {
            try { Analytics.logEvent("announcement_mark_all_read", "announcements"); } catch (Exception | Error ignored) {}
            AnnouncementRepository store = AnnouncementRepository.get(this);
            List<Announcement> discoveredItems = store.getAnnouncements();
            boolean changed;
            // markRead is applied to every announcement in turn, threading the map through. The
            // whole read-modify-save runs under store.lock, the lock loadAnnouncements takes for
            // its reads.
            synchronized (store.lock) {
                Map readState = store.readStates();
                Map updated = readState;
                for (Announcement announcement : discoveredItems) {
                    updated = AnnouncementReadState.markRead(announcement, updated);
                }
                // If no call returned a different map, a copy is compared instead. It is equal, so
                // changed stays false.
                if (updated == readState) {
                    updated = new HashMap<>(readState);
                }
                // The decision rests on map contents, not identity, so a new but equal map causes
                // no save or task.
                changed = !updated.equals(readState);
                if (changed) {
                    store.saveReadStates(updated);
                }
            }
            if (changed) {
                // Dispatched outside the lock, and only after a real change.
                Dispatcher2.execute(new AnnouncementTask(store, 0));
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void markVisibleItemsRead() {
        RecyclerView recyclerView = findViewById(ViewIds.announcement_list);
        // Posted calls can land after pause or destroy. This guard makes them do nothing unless
        // the activity is still RESUMED.
        if (readTracker == null || recyclerView == null || isFinishing() || isDestroyed()
                || getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) < 0) {
            return;
        }
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisible = -1;
        int lastVisible = -1;
        // The fully visible rows first.
        firstVisible = lm.findFirstCompletelyVisibleItemPosition();
        lastVisible = lm.findLastCompletelyVisibleItemPosition();
        // fallback: 取不到完整可見範圍時，改用另一組可見範圍
        if (firstVisible < 0 || lastVisible < firstVisible) {
            firstVisible = lm.findFirstVisibleItemPosition();
            lastVisible = lm.findLastVisibleItemPosition();
        }
        Set<String> currentIds = new HashSet<>();
        for (AnnouncementItem w : adapter.items) {
            currentIds.add(w.announcement.id);
        }
        // The tracker gets the ids of the whole current list, not just the visible rows.
        readTracker.setCurrentIds(currentIds);
        // Math.max turns a -1 start into 0, a -1 end skips the loop, and the size bound ignores
        // stale positions. Example: first 2, last 5, 4 items marks rows 2 and 3.
        for (int i = Math.max(0, firstVisible); i <= lastVisible && i < adapter.items.size(); i++) {
            readTracker.markSeen(adapter.items.get(i).announcement);
        }
    }

    public final void loadAnnouncements() {
        AnnouncementRepository store = AnnouncementRepository.get(this);
        List<Announcement> items = store.getAnnouncements();
        List<AnnouncementItem> wrappers = new ArrayList<>(items.size());
        for (Announcement item : items) {
            boolean unread;
            // The lock is taken once per item, so read states may change between items of one
            // load.
            synchronized (store.lock) {
                unread = !AnnouncementReadState.isRead(item, store.readStates());
            }
            wrappers.add(new AnnouncementItem(item, unread));
        }
        // The whole list is replaced, and notifyDataSetChanged rebinds every row.
        adapter.items = wrappers;
        adapter.notifyDataSetChanged();
        View rv = findViewById(ViewIds.announcement_list);
        if (rv != null) rv.post(this::markVisibleItemsRead);
        // The empty view shows only when the repository returned no announcements.
        emptyView.setVisibility(wrappers.isEmpty() ? View.VISIBLE : View.GONE);
        invalidateOptionsMenu();
    }
}
