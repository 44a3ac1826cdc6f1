/*
 * Shows received earthquake early warnings as two lists: entries whose isActive() is true go to a
 * pulsing live list, and the rest go to a history list. setupViews inflates the layout, gets the
 * EewHistoryViewModel from the host activity, wires both adapters and the swipe listener, and
 * subscribes to historyData and loading. submitRecords stores each new snapshot in records and
 * calls updateLists. updateLists splits the snapshot, queues background fetches for history rows,
 * starts or stops the history ticker and passes the active entries to manageCountdown, which sets
 * the static EewCountdown state. Window attach and detach start and stop the periodic updates.
 */
package BriveVo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drameto.TaiwanWeatherInformation.earthquake.eew.EEWActivity;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.model.CWAEEW;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * EEW 接收紀錄面板。
 *
 * <p>上方列出仍在進行中的地震速報，下方列出歷史紀錄，兩區各用一個 {@link RecyclerView}。
 */
public final class EewHistoryView extends PageLayout implements AdListListener {

    public static final int DEFAULT_VALUE = 0;

    @Nullable
    public EewHistoryViewModel viewModel;

    /**
     * Raw list, so entries are cast to EewHistoryEntry when read; updateLists expects it to be
     * non-null, which submitRecords ensures by replacing null with an empty list.
     */
    @Nullable public ArrayList records;                 // 全部 entry（進行中 + 歷史）
    @Nullable public EewHistoryAdapter historyAdapter;   // 歷史區
    @Nullable public EarthquakeListAdapter liveAdapter;    // 進行中的速報區
    @Nullable public SwipeRefreshLayout swipeRefreshLayout;
    /** 防止重複 attach 觀察者造成 leak / 雙觸發。 */
    public boolean observersRegistered;
    public boolean refreshPending;
    /** Set once the home background observer follows this page (TabPageController). */
    public boolean observerAttached;
    @Nullable public RecyclerView liveRecyclerView;
    @Nullable public RecyclerView recyclerView;
    @Nullable public View emptyStatusView;

    @Override
    public final boolean isPersistent() {
        return true;
    }

    @Override
    public final void setupViews() {
        setOrientation(VERTICAL);
        setBackgroundColor(Color.TRANSPARENT);

        final LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(LayoutRes2.page_eew_history, this, true);

        // ViewModel 綁在 host Activity 上。
        Context context = getContext();
        // When the context is not an activity with a ViewModel store, viewModel stays null, no
        // observers are attached and both lists stay empty.
        if (context instanceof ComponentActivity) {
            final ComponentActivity host = (ComponentActivity) context;
            final ViewModelProvider provider = new ViewModelProvider(
                    host.getViewModelStore(),
                    host.getDefaultViewModelProviderFactory(),
                    host.getDefaultViewModelCreationExtras());
            final Class<EewHistoryViewModel> cls = EewHistoryViewModel.class;
            final String canonicalName = cls.getCanonicalName();
            if (canonicalName != null) {
                // The key matches the one ViewModelProvider.get(Class) builds by default, so a
                // plain class lookup on the same activity returns this same instance.
                viewModel = provider.get(
                        "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName),
                        cls);
            } else {
                // Returning here skips view lookup and adapter setup, so no view or adapter field
                // is set by this call.
                MultiTypeHandler.failIllegalArgument("Local and anonymous classes can not be ViewModels");
                return;
            }
        }

        swipeRefreshLayout = findViewById(DetailIds.swipeRefreshLayout);

        liveRecyclerView = findViewById(DetailIds.live_recycler_view);
        recyclerView = findViewById(DetailIds.recycler_view);
        // Any of these lookups can return null if the layout lacks the id, so each later use of
        // these fields first checks that it is non-null.
        emptyStatusView = findViewById(DetailIds.empty_status);

        if (liveRecyclerView != null) {
            final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            liveRecyclerView.setLayoutManager(layoutManager);
            liveAdapter = new EarthquakeListAdapter(getContext());
            // The live adapter reports back to this view through the AdListListener interface this
            // class implements.
            liveAdapter.listener = this;
            liveRecyclerView.setAdapter(liveAdapter);
        }

        if (recyclerView != null) {
            final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            // 分隔線顏色取自主題屬性 appListRowDivider。
            final TypedValue tv = new TypedValue();
            final Context themed = getContext();
            // With resolveRefs true the attribute is followed to its final value; if it cannot be
            // resolved, tv.data keeps its initial 0 and the divider receives 0.
            themed.getTheme().resolveAttribute(ResourceAttrs.appListRowDivider, tv, true);
            recyclerView.addItemDecoration(new DividerDecoration(getContext(), tv.data));

            historyAdapter = new EewHistoryAdapter(getContext());
            historyAdapter.listener = new EewListener(this);
            recyclerView.setAdapter(historyAdapter);
        }

        if (swipeRefreshLayout != null) {
            // A separate EewListener instance is created here, so the history adapter and the
            // swipe layout each hold their own, both pointing back at this view.
            swipeRefreshLayout.setOnRefreshListener(new EewListener(this));
        }

        // 第一次掛上就啟動 LiveData 觀察；之後只註冊一次。
        if (viewModel != null && !observersRegistered) {
            context = getContext();
            if (context instanceof LifecycleOwner) {
                final LifecycleOwner owner = (LifecycleOwner) context;
                // The second EewViewObserver argument (0 with historyData, 1 with loading) tells
                // the two observers apart; both are bound to the activity lifecycle, so LiveData
                // drops them when it is destroyed.
                viewModel.historyData.observe(owner, new EewViewObserver(this, 0));
                viewModel.loading.observe(owner, new EewViewObserver(this, 1));
                // Set only after both observe calls, so a context that is not a LifecycleOwner
                // leaves the flag false and a later setupViews call can still subscribe.
                observersRegistered = true;
            }
        }
    }

    private void setEmptyStatusText(@NonNull String msg) {
        // Called only after submitRecords has checked emptyStatusView for null; the title TextView
        // inside it may be absent.
        final TextView messageView = emptyStatusView.findViewById(IdRes.title);
        if (messageView != null) messageView.setText(msg);
    }

    @Override
    public final void refreshRows() {
        if (historyAdapter != null) {
            historyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void applyForegroundColor(int color) {
        if (historyAdapter != null) {
            // The integer is stored as-is in highlightPosition and a full rebind lets the rows
            // read it; resetForegroundColor clears it to null the same way.
            historyAdapter.highlightPosition = color;
            historyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void resetForegroundColor() {
        if (historyAdapter != null) {
            historyAdapter.highlightPosition = null;
            historyAdapter.notifyDataSetChanged();
        }
    }

    /** 開 EEWActivity 顯示這筆紀錄的詳細內容。 */
    public final void openEewDetail(@NonNull EewHistoryEntry entry) {
        final Context ctx = getContext();
        // The entry is converted to the CWAEEW model and serialized to JSON, because the detail
        // screen receives it as a string extra alongside a serializable snapshot of the same
        // entry.
        final CWAEEW cwaeew = entry.toCwaEew();
        final Intent intent = new Intent(ctx, EEWActivity.class);
        final Bundle bundle = new Bundle();
        bundle.putString("eew_json", AlertParser.INSTANCE.toJson(cwaeew));
        bundle.putString("payload_bundle", null);
        bundle.putBoolean("is_from_history_list", true);
        bundle.putSerializable("stored_snapshot", SignalData.create(entry));
        bundle.putLong("history_id", entry.id);
        bundle.putDouble("s_wave_arrival_time", entry.sWaveArrivalTime);
        intent.putExtras(bundle);
        // With SINGLE_TOP, an EEWActivity already on top of the task is reused and receives this
        // intent through onNewIntent instead of a new instance being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        getContext().startActivity(intent);
    }

    /** 觀察者回呼：保存最新 records，分給兩個 adapter 後更新空狀態。 */
    public final void submitRecords(@Nullable List records) {
        // Copying separates records from the caller's list, and null becomes an empty list so
        // updateLists can iterate it; the original argument is still checked below to tell a
        // failed load from an empty one.
        this.records = (records == null) ? new ArrayList(0) : new ArrayList(records);
        updateLists();

        // 空狀態顯示判定：
        //  - records == null   → 讀取失敗
        //  - records.isEmpty() → 真的沒紀錄
        //  - records 有內容   → 隱藏空狀態
        if (emptyStatusView == null) {
            return;
        } else if (records == null) {
            setEmptyStatusText("讀不到地震速報紀錄\n下拉可以再試一次。");
            emptyStatusView.setVisibility(View.VISIBLE);
        } else if (records.isEmpty()) {
            setEmptyStatusText("目前沒有地震速報紀錄\n收到地震速報之後會列在這裡。");
            emptyStatusView.setVisibility(View.VISIBLE);
        } else {
            emptyStatusView.setVisibility(View.GONE);
        }
    }

    /**
     * 把 {@link #records} 分流到兩個 adapter：
     * <ul>
     *   <li>進行中（{@link EewHistoryEntry#isActive()}）→ {@link #liveAdapter}</li>
     *   <li>其餘 → {@link #historyAdapter}</li>
     * </ul>
     * 並依進行中的紀錄控制全域倒數。
     */
    public final void updateLists() {
        final ArrayList active = new ArrayList();
        final ArrayList history = new ArrayList();
        // Each entry is classified by a single isActive() call, so it lands in exactly one of the
        // two lists for this snapshot.
        for (EewHistoryEntry record : (List<EewHistoryEntry>) records) {
            if (record.isActive()) active.add(record);
            else history.add(record);
        }

        if (liveAdapter != null) {
            final ArrayList sorted = new ArrayList(active);
            // Only the live list is sorted, with an ItemComparator built with argument 10; the
            // history list keeps the order the records arrived in.
            Collections.sort(sorted, new ItemComparator(10));
            liveAdapter.entries = sorted;
            liveAdapter.notifyDataSetChanged();
            // The pulse runs only while the live list has entries, and this is checked again on
            // every snapshot.
            if (liveAdapter.entries.isEmpty()) {
                liveAdapter.stopPulse();
            } else {
                liveAdapter.startPulse();
            }
        }

        if (historyAdapter != null) {
            // The adapter holds this same list object, so the loop below walks exactly what the
            // adapter now displays.
            historyAdapter.items = history;
            historyAdapter.notifyDataSetChanged();
            // 有 messageId、尚未抓過也不在佇列中的紀錄排入背景抓取。
            for (EewHistoryEntry e : (List<EewHistoryEntry>) historyAdapter.items) {
                final HashSet pending = historyAdapter.pendingIds;
                final String messageId = e.messageId;
                if (messageId != null && !historyAdapter.areaInfoById.containsKey(messageId) && !pending.contains(messageId)) {
                    // The id is recorded before the task is queued, so a snapshot arriving before
                    // the fetch finishes does not queue it twice; areaInfoById covers ids whose
                    // data is already stored.
                    pending.add(messageId);
                    historyAdapter.executor.execute(new TaskDispatcher(8, historyAdapter, e, messageId));
                }
            }
            // 歷史區內仍有進行中的紀錄 → 持續更新；否則停止，避免空轉。
            boolean hasActive = false;
            // isActive() is called again here instead of reusing the split above, and the expanded
            // flag keeps countdownTicker posted at most once and removed only when it was posted.
            for (EewHistoryEntry e : (List<EewHistoryEntry>) historyAdapter.items) {
                if (e.isActive()) {
                    hasActive = true;
                    break;
                }
            }
            if (hasActive) {
                if (!historyAdapter.expanded) {
                    historyAdapter.expanded = true;
                    historyAdapter.mainHandler.post(historyAdapter.countdownTicker);
                }
            } else if (historyAdapter.expanded) {
                historyAdapter.expanded = false;
                historyAdapter.mainHandler.removeCallbacks(historyAdapter.countdownTicker);
            }
        }

        // Receives the unsorted active entries; order does not matter because only the largest
        // deadline is used.
        manageCountdown(active);
    }

    /** 有進行中的紀錄 → 以最晚的 S 波抵達時刻啟動全域倒數；反之停掉倒數。*/
    private void manageCountdown(List active) {
        if (active.isEmpty()) {
            EewCountdown.handler.removeCallbacks(EewCountdown.tickRunnable);
            EewCountdown.deadlineMillis = 0L;
            // activeLive is written only when it holds TRUE, so its observers are not notified
            // again when the countdown is already off.
            if (Boolean.TRUE.equals(EewCountdown.activeLive.getValue())) {
                EewCountdown.activeLive.setValue(Boolean.FALSE);
            }
            return;
        }
        // 找出最遠的 deadline，當作全域倒數的目標。
        long latestDeadlineEpochMillis = 0L;
        for (EewHistoryEntry e : (List<EewHistoryEntry>) active) {
            // Example: earthquakeTimeMs 1,000,000 and sWaveArrivalTime 12.5 give 1,000,000 + 12,500 =
            // 1,012,500. The cast truncates any fractional millisecond.
            long deadline = e.earthquakeTimeMs + (long) (e.sWaveArrivalTime * 1000.0);
            if (deadline > latestDeadlineEpochMillis) {
                latestDeadlineEpochMillis = deadline;
            }
        }
        // The target is passed to an IndexedDeadlineTask posted to the countdown handler instead
        // of being written to EewCountdown here.
        EewCountdown.handler.post(new IndexedDeadlineTask(latestDeadlineEpochMillis, 0));
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts only the live pulse; the history ticker resumes at the next updateLists that
        // finds an active history entry.
        if (liveAdapter != null) liveAdapter.startPulse();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the posted ticker so the main handler stops running it while the page is off
        // screen; clearing expanded lets updateLists post it again later.
        if (historyAdapter != null && historyAdapter.expanded) {
            historyAdapter.expanded = false;
            historyAdapter.mainHandler.removeCallbacks(historyAdapter.countdownTicker);
        }
        if (liveAdapter != null) liveAdapter.stopPulse();
    }

    public EewHistoryView(Context context, AttributeSet set) {
        super(context, set);
    }
}
