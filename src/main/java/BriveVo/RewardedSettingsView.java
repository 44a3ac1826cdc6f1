/*
 * Combines three unrelated jobs in one class, and its Object fields are cast to different types
 * depending on which of the three constructors built the instance. With the playlist constructor,
 * items is an ordered list of ListItem sources kept alongside a key map, per-item bindings and an
 * active set. Inserts, removals, setRange and shuffle edit that list and rebuild the combined
 * Timeline, and startUpdates begins registering each item's source. With the ad constructor,
 * showOverlay prepares an optional new web view, gathers audio state and launches an overlay. With
 * the view constructor, refresh redraws the rewarded settings row and reschedules itself every
 * second.
 */
package BriveVo;
import com.google.android.gms.ads.internal.client.FlagKey;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.zzn;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzl;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzcmb;
import com.drameto.TaiwanWeatherInformation.ui.settings.MiniHeartsView;
import com.drameto.ads.AdButtonBinder;
import com.drameto.ads.RewardedAdController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RewardedSettingsView implements AdOverlayLauncher {
    /**
     * Shared settings for a hidden row. computeSettings returns them when the row is disabled or
     * not ready, and refresh keeps them when there is no binder or reading state throws.
     */
    public static final AlertSettings DISABLED = new AlertSettings(false, false, (String) null, false, (String) null);
    /**
     * Each field below holds a different type per constructor, so check which constructor ran
     * before relying on a cast.
     */
    public final Object factory;
    public Object adModel;
    public final Object handler;
    public Object permutation;
    public final Object activeItems;
    public final Object bindings;
    public final Object items;
    public final Object observers;
    public final Object itemsByKey;
    public final Object badge;
    public final Object host;
    /**
     * In the playlist role this becomes true through startUpdates, and from then on inserted items
     * are registered and removed ones released. In the ad role it comes from the constructor and
     * decides whether audio settings are read. refresh reschedules itself only while it is true.
     */
    public boolean attached;

    /**
     * Playlist role: every collection starts empty, and the permutation starts as a fresh
     * IndexPermutation. The session holder and player identity are later passed to each source's
     * prepare call in registerItem.
     */
    public RewardedSettingsView(MessageSession messageSession, PlaybackAnalyticsCollector analyticsSink, MessagePool messagePool, SessionHolder sessionHolder, PlayerIdentity playerIdentity) {
        this.host = sessionHolder;
        this.factory = playerIdentity;
        this.badge = messageSession;
        this.permutation = new IndexPermutation();
        this.observers = new IdentityHashMap();
        this.itemsByKey = new HashMap();
        this.items = new ArrayList();
        this.adModel = analyticsSink;
        this.handler = messagePool;
        this.bindings = new HashMap();
        this.activeItems = new HashSet();
    }

    /**
     * Ad role: stores the collaborators showOverlay needs. Here attached means the audio settings
     * are present and should be read.
     */
    public RewardedSettingsView(Context context, WebViewFactory webViewFactory, AdRequestSpec requestSpec, VersionInfoParcel versionInfoParcel, AdResponseConfig responseConfig, AdComponentSource componentSource, AdViewHost adViewHost, AudioSettings audioSettings, boolean attached, OverlayEventListener overlayEventListener, OverlayCallback overlayCallback, LogEventFactory logEventFactory) {
        this.host = context;
        this.factory = webViewFactory;
        this.items = requestSpec;
        this.observers = versionInfoParcel;
        this.itemsByKey = responseConfig;
        this.badge = componentSource;
        this.bindings = adViewHost;
        this.activeItems = audioSettings;
        this.attached = attached;
        this.adModel = overlayEventListener;
        this.handler = overlayCallback;
        this.permutation = logEventFactory;
    }

    /**
     * View role: looks up the row's child views by id and builds the tick runnable on a
     * main-thread handler. adModel stays null, so refresh shows the row as disabled until a binder
     * is assigned.
     */
    public RewardedSettingsView(View view, SettingsActionRunnable settingsActionRunnable) {
        this.handler = new Handler(Looper.getMainLooper());
        this.permutation = new TaskRunnable3(10, this);
        this.host = view.findViewById(ViewIds.row_rewarded);
        this.factory = view.findViewById(ViewIds.divider_rewarded);
        this.items = view.findViewById(ViewIds.lamp_rewarded);
        this.observers = (TextView) view.findViewById(ViewIds.text_rewarded_title);
        this.bindings = (MiniHeartsView) view.findViewById(ViewIds.hearts_rewarded);
        this.itemsByKey = (TextView) view.findViewById(ViewIds.text_rewarded_value);
        this.badge = (TextView) view.findViewById(ViewIds.text_rewarded_badge);
        this.activeItems = settingsActionRunnable;
    }

    /**
     * Maps a button-label state to row settings. Disabled or not-ready input always gives
     * DISABLED. Otherwise the row is visible, active follows the argument, and the state's ordinal
     * picks where the text goes: ordinal 2 places it in the last slot instead of the third, and
     * ordinals 3 and above 4 set the fourth flag. For example, ordinal 3 with text T gives (true,
     * active, T, true, null).
     */
    public static AlertSettings computeSettings(int state, String text, boolean enabled, boolean ready, boolean active) {
        AlertSettings alertSettings;
        if (!enabled || !ready) {
            return DISABLED;
        }
        switch (StringUtils.ordinal(state)) {
            case 0:
            case 1:
                alertSettings = new AlertSettings(true, active, text, false, (String) null);
                break;
            case 2:
                alertSettings = new AlertSettings(true, active, (String) null, false, text);
                break;
            case 3:
                alertSettings = new AlertSettings(true, active, text, true, (String) null);
                break;
            case 4:
                alertSettings = new AlertSettings(true, active, text, false, (String) null);
                break;
            default:
                alertSettings = new AlertSettings(true, active, text, true, (String) null);
                break;
        }
        return alertSettings;
    }

    /**
     * removeRange leaves the list empty, so the insert starts at index 0. If newItems is empty,
     * the old permutation is kept and Timeline.EMPTY is returned.
     */
    public Timeline replaceItems(ArrayList newItems, IndexPermutation indexPermutation) {
        ArrayList arrayList = (ArrayList) this.items;
        removeRange(0, arrayList.size());
        return insertItems(arrayList.size(), newItems, indexPermutation);
    }

    /**
     * Inserts items at start, which must lie between 0 and the current size. Each item's
     * firstWindowIndex stays equal to the total window count of all items before it. Once
     * attached, each new item is registered; it joins the active set when there are no observers,
     * and otherwise its source is enabled through the binding.
     */
    public Timeline insertItems(int start, ArrayList newItems, IndexPermutation indexPermutation) {
        ArrayList arrayList = (ArrayList) this.items;
        if (!newItems.isEmpty()) {
            this.permutation = indexPermutation;
            for (int index = start; index < newItems.size() + start; index++) {
                ListItem listItem = (ListItem) newItems.get(index - start);
                if (index > 0) {
                    ListItem previous = (ListItem) arrayList.get(index - 1);
                    // Example: if the previous item starts at 2 and has 3 windows, the new item
                    // starts at 5. Within one batch, the previous item may be one inserted a
                    // moment earlier.
                    listItem.firstWindowIndex = previous.source.timeline.wrapped.getWindowCount() + previous.firstWindowIndex;
                    listItem.removed = false;
                    listItem.activePeriods.clear();
                } else {
                    listItem.firstWindowIndex = 0;
                    listItem.removed = false;
                    listItem.activePeriods.clear();
                }
                int windowCount = listItem.source.timeline.wrapped.getWindowCount();
                // Items from the insertion point onward shift by the new item's window count
                // before it is added, so the new item itself is not shifted.
                for (int later = index; later < arrayList.size(); later++) {
                    ((ListItem) arrayList.get(later)).firstWindowIndex += windowCount;
                }
                arrayList.add(index, listItem);
                ((HashMap) this.itemsByKey).put(listItem.uid, listItem);
                if (this.attached) {
                    registerItem(listItem);
                    if (((IdentityHashMap) this.observers).isEmpty()) {
                        ((HashSet) this.activeItems).add(listItem);
                    } else {
                        ItemBinding itemBinding = (ItemBinding) ((HashMap) this.bindings).get(listItem);
                        if (itemBinding != null) {
                            itemBinding.source.enable(itemBinding.caller);
                        }
                    }
                }
            }
        }
        // buildTimeline then recomputes every firstWindowIndex from index 0, so the timeline
        // matches the final order.
        return buildTimeline();
    }

    /**
     * Replaces the media item of each ListItem in the range from to to, index for index, with the
     * matching entry of list. checkArgument throws unless the range lies inside the list and list
     * has exactly to minus from entries. Positions and bindings do not change.
     */
    public Timeline setRange(int from, int to, List list) {
        ArrayList arrayList = (ArrayList) this.items;
        Preconditions.checkArgument(from >= 0 && from <= to && to <= arrayList.size());
        Preconditions.checkArgument(list.size() == to - from);
        for (int index = from; index < to; index++) {
            ((ListItem) arrayList.get(index)).source.updateItem((PlaybackItem) list.get(index - from));
        }
        return buildTimeline();
    }

    /**
     * The range is half-open; for example, from 1 to 3 on five items drops items 1 and 2. The new
     * permutation is stored before anything is removed.
     */
    public Timeline removeItems(int from, int to, IndexPermutation indexPermutation) {
        Preconditions.checkArgument(from >= 0 && from <= to && to <= ((ArrayList) this.items).size());
        this.permutation = indexPermutation;
        removeRange(from, to);
        return buildTimeline();
    }

    /**
     * Ad role: when the current host needs a new web view and the overlay flag is on, builds one,
     * hooks up reward and event handling, and loads the page. It then assembles the audio and
     * display settings and opens the overlay from an AdOverlayInfoParcel. If creating the web view
     * fails, the error is logged and nothing is shown.
     */
    @Override
    public void showOverlay(boolean overlayOption, Context context, OverlayShowListener showListener) {
        boolean attached = this.attached;
        AdRequestSpec requestSpec = (AdRequestSpec) this.items;
        AdResponseConfig responseConfig = (AdResponseConfig) this.itemsByKey;
        AudioSettings audioSettings = (AudioSettings) this.activeItems;
        // The helper supplies the reward listener, event registrar and overlay handler used below.
        BaseRewardedAdHelper adHelper = (BaseRewardedAdHelper) ((AdComponentSource) this.badge).getComponent();
        OverlayEventListener overlayListener;
        AdViewHost adViewHost;
        try {
            adViewHost = (AdViewHost) this.bindings;
            boolean needsWebView = adViewHost.needsNewWebView();
            overlayListener = null;
            // If a new web view is needed but the flag is off, the existing host from bindings is
            // still used.
            if (needsWebView) {
                FlagKey flagKey = AdSdkConstants.overlayWebViewFlag;
                if ((Boolean) zzba.zzc().get(flagKey)) {
                    adViewHost = ((WebViewFactory) this.factory).createWebView(requestSpec.webViewSpec, null, null);
                    RewardListener rewardListener = (RewardListener) ((AdComponentImpl) adHelper).rewardListenerProvider.zzb();
                    adViewHost.registerGmsg("/reward", new GmsgHandler(4, rewardListener));
                    ((OverlayEventRegistrar) ((AdComponentImpl) adHelper).eventRegistrarProvider.zzb())
                            .register(adViewHost, true, attached ? audioSettings : null, (OverlayCallback) this.handler);
                    // The load and render handlers are set before loadContent, so the first load
                    // already reaches them.
                    adViewHost.zzP().pageLoadListener = new PageLoadHandler(adViewHost);
                    adViewHost.zzP().renderListener = new WebViewRenderHandler(adViewHost);
                    AdPageInfo page = responseConfig.page;
                    adViewHost.loadContent(page.url, page.content);
                }
            }
        } catch (zzcmb e) {
            int ignored = zze.zza;
            zzo.zzg("", e);
            return;
        }
        adViewHost.setOverlayActive(true);
        boolean volumeKnown = false;
        // When not attached, enabled and muted stay false and the volume is 0.
        boolean enabled = attached ? audioSettings.isEnabled(false) : false;
        zzt.zzc();
        boolean contextFlag = zzs.zzL((Context) this.host);
        boolean muted;
        // When attached, muted copies appMuted and volumeKnown becomes true, so the volume is then
        // read from appVolume.
        if (attached) {
            boolean appMuted;
            // Each audio field is read while holding the AudioSettings monitor.
            synchronized (audioSettings) {
                appMuted = audioSettings.appMuted;
            }
            if (!appMuted) {
                muted = false;
                volumeKnown = true;
            } else {
                volumeKnown = true;
                muted = volumeKnown;
            }
        } else {
            muted = volumeKnown;
        }
        float volume;
        if (volumeKnown) {
            synchronized (audioSettings) {
                volume = audioSettings.appVolume;
            }
        } else {
            volume = 0.0f;
        }
        zzl zzlVar = new zzl(enabled, contextFlag, muted, volume, -1, overlayOption, responseConfig.overlayStyleFlag, responseConfig.overlayBehaviorFlag);
        // showListener may be null. When present, it is told before the parcel is built and is
        // also stored inside the parcel.
        if (showListener != null) {
            showListener.onOverlayShown();
        }
        zzt.zzb();
        Object creator = AdOverlayInfoParcel.CREATOR;
        AdOverlayHandler overlayHandler = (AdOverlayHandler) ((AdComponentImpl) adHelper).overlayHandlerProvider.zzb();
        AdPageInfo pageInfo = responseConfig.page;
        // The stored event listener is passed on only when the response config asks for it;
        // otherwise null is passed.
        OverlayEventListener eventListener = responseConfig.usesEventListener() ? (OverlayEventListener) this.adModel : overlayListener;
        String hostInfo = adViewHost.zzn();
        AdOverlayInfoParcel adOverlayInfoParcel = new AdOverlayInfoParcel(null, overlayHandler, null, adViewHost, responseConfig.orientation, (VersionInfoParcel) this.observers, responseConfig.contentUrl, zzlVar, pageInfo.url, pageInfo.content, requestSpec.adUnitId, showListener, eventListener, hostInfo);
        zzn.zza(context, adOverlayInfoParcel, true, (LogEventFactory) this.permutation);
    }

    /**
     * Keeps a permutation only if its length equals the item count. Otherwise it builds a new one
     * of that size from a generator seeded by the given permutation's random. For example, 4 items
     * with a length-3 permutation get a fresh length-4 permutation.
     */
    public Timeline shuffle(IndexPermutation indexPermutation) {
        int size = ((ArrayList) this.items).size();
        if (indexPermutation.permutation.length != size) {
            indexPermutation = new IndexPermutation(new Random(indexPermutation.random.nextLong())).expand(size);
        }
        this.permutation = indexPermutation;
        return buildTimeline();
    }

    /**
     * View role: cancels any pending tick and recomputes settings from the binder's label and the
     * rewarded controller's status. It then shows or hides the row, the divider, the lamp colour,
     * the hearts, the value text and the badge.
     */
    public void refresh() {
        Handler tickHandler = (Handler) this.handler;
        TaskRunnable3 tick = (TaskRunnable3) this.permutation;
        tickHandler.removeCallbacks(tick);
        TextView textView = (TextView) this.badge;
        View view = (View) this.host;
        TextView valueView = (TextView) this.itemsByKey;
        double[] fillSteps = new double[0];
        AdButtonBinder binder = (AdButtonBinder) this.adModel;
        AlertSettings alertSettings = DISABLED;
        // Any exception or error while reading state leaves DISABLED and an empty fill array, so
        // the row is hidden.
        if (binder != null) {
            try {
                long currentTimeMillis = System.currentTimeMillis();
                EewCountdownState maxSteps = RewardedAdController.getInstance("").getStatus();
                EewCountdownState status = RewardedAdController.getInstance("").getStatus();
                ButtonLabel label = ((AdButtonBinder) this.adModel).buildButtonLabel(currentTimeMillis);
                // enabled is the opposite of status.isFinal and ready is the opposite of
                // maxSteps.isFinal. active is true while the current time is before
                // maxSteps.startTime.
                AlertSettings computed = computeSettings(label.state, label.text, !status.isFinal, !maxSteps.isFinal, currentTimeMillis < maxSteps.startTime);
                fillSteps = maxSteps.buildFadeSteps();
                alertSettings = computed;
            } catch (Exception | Error unused) {
            }
        }
        boolean visible = alertSettings.visible;
        // 0 and 8 are View.VISIBLE and View.GONE, and the divider, when present, follows the row.
        int visibility = visible ? 0 : 8;
        view.setVisibility(visibility);
        View divider = (View) this.factory;
        if (divider != null) {
            divider.setVisibility(visibility);
        }
        // Child views change only while the row is visible, so a hidden row keeps its last text
        // and colours.
        if (visible) {
            Context context = view.getContext();
            ((View) this.items).setBackgroundTintList(ColorStateList.valueOf(context.getColor(alertSettings.active ? ColorIds.settings_rewarded_accent : ColorIds.settings_switch_off)));
            ((MiniHeartsView) this.bindings).setFills(fillSteps);
            String valueText = (String) alertSettings.valueText;
            if (valueText != null) {
                valueView.setText(valueText);
                // valueHighlighted switches the value colour from the normal value colour to the
                // rewarded accent.
                valueView.setTextColor(context.getColor(alertSettings.valueHighlighted ? ColorIds.settings_rewarded_accent : ColorIds.settings_value));
                valueView.setVisibility(0);
            } else {
                valueView.setVisibility(8);
            }
            String badgeText = (String) alertSettings.badgeText;
            if (badgeText != null) {
                textView.setText(badgeText);
                textView.setVisibility(0);
            } else {
                textView.setVisibility(8);
            }
        }
        // Re-run at the start of the next full second while the row is shown
        if (this.attached && view.getVisibility() == 0) {
            // Example: if the current millisecond remainder is 250, the delay is 750 ms.
            tickHandler.postDelayed(tick, 1000 - (System.currentTimeMillis() % 1000));
        }
    }

    /**
     * Playlist role: checkState allows only one call. It registers every existing item and marks
     * it active, then sets attached so that later inserts register themselves.
     */
    public void startUpdates() {
        Preconditions.checkState(!this.attached);
        for (int index = 0; index < ((ArrayList) this.items).size(); index++) {
            ListItem listItem = (ListItem) ((ArrayList) this.items).get(index);
            registerItem(listItem);
            ((HashSet) this.activeItems).add(listItem);
        }
        this.attached = true;
    }

    /**
     * Walks the active set and, for each item with no active periods, enables its source through
     * the binding and drops the item. Removal goes through the iterator, so the set is never
     * changed behind the loop.
     */
    public void removeEmptyItems() {
        Iterator it = ((HashSet) this.activeItems).iterator();
        while (it.hasNext()) {
            ListItem listItem = (ListItem) it.next();
            if (listItem.activePeriods.isEmpty()) {
                ItemBinding itemBinding = (ItemBinding) ((HashMap) this.bindings).get(listItem);
                if (itemBinding != null) {
                    itemBinding.source.enable(itemBinding.caller);
                }
                it.remove();
            }
        }
    }

    /**
     * Removes from the back so earlier indices stay valid during the loop. Each removed item
     * leaves the key map, every later item's firstWindowIndex drops by its window count, and the
     * item is marked removed. For example, removing a 2-window item lowers each following start by
     * 2. When attached, unregisterItem releases the item only if it has no active periods.
     */
    public void removeRange(int from, int to) {
        ArrayList arrayList = (ArrayList) this.items;
        for (int index = to - 1; index >= from; index--) {
            ListItem listItem = (ListItem) arrayList.remove(index);
            ((HashMap) this.itemsByKey).remove(listItem.uid);
            int size = -listItem.source.timeline.wrapped.getWindowCount();
            for (int later = index; later < arrayList.size(); later++) {
                ((ListItem) arrayList.get(later)).firstWindowIndex += size;
            }
            listItem.removed = true;
            if (this.attached) {
                unregisterItem(listItem);
            }
        }
    }

    /**
     * Reassigns each firstWindowIndex as a running sum; for example, window counts 2, 1 and 3 give
     * starts 0, 2 and 3. It then wraps the list with the current permutation. With no items it
     * returns Timeline.EMPTY and does not use the permutation.
     */
    public Timeline buildTimeline() {
        ArrayList arrayList = (ArrayList) this.items;
        if (!arrayList.isEmpty()) {
            int firstWindowIndex = 0;
            for (int index = 0; index < arrayList.size(); index++) {
                ListItem listItem = (ListItem) arrayList.get(index);
                listItem.firstWindowIndex = firstWindowIndex;
                firstWindowIndex += listItem.source.timeline.wrapped.getWindowCount();
            }
            return new PlaylistTimeline(arrayList, (IndexPermutation) this.permutation);
        }
        return Timeline.EMPTY;
    }

    /**
     * Stores the item's binding and adds its forwarder to the source's event and DRM listener
     * lists. The event listener's handler uses the calling thread's looper, or the main looper if
     * that thread has none. Only after that is the source prepared with the session holder and
     * player identity, so the listeners are already attached when preparation starts.
     */
    public void registerItem(ListItem listItem) {
        MaskingSource source = listItem.source;
        SourceInfoCaller caller = new SourceInfoCaller(this);
        ItemEventForwarder forwarder = new ItemEventForwarder(this, listItem);
        ItemBinding itemBinding = new ItemBinding(source, caller, forwarder);
        ((HashMap) this.bindings).put(listItem, itemBinding);
        String deviceInfo = PlaybackUtil.deviceInfo;
        Looper myLooper = Looper.myLooper();
        if (myLooper == null) {
            myLooper = Looper.getMainLooper();
        }
        ((CopyOnWriteArrayList) source.eventDispatcher.listeners).add(new EventListenerEntry(new Handler(myLooper, null), forwarder));
        Looper myLooper2 = Looper.myLooper();
        if (myLooper2 == null) {
            myLooper2 = Looper.getMainLooper();
        }
        new Handler(myLooper2, null);
        DrmEventDispatcher drmDispatcher = source.drmDispatcher;
        ((CopyOnWriteArrayList) drmDispatcher.listeners).add(new DrmListenerEntry(forwarder));
        source.prepare(caller, (SessionHolder) this.host, (PlayerIdentity) this.factory);
    }

    /**
     * Releases only an item that is marked removed and has no active periods; otherwise its
     * binding stays so it can be released later. The item must have been registered, so that its
     * binding is present here.
     */
    public void unregisterItem(ListItem listItem) {
        if (listItem.removed && listItem.activePeriods.isEmpty()) {
            ItemBinding itemBinding = (ItemBinding) ((HashMap) this.bindings).remove(listItem);
            MaskingSource source = itemBinding.source;
            source.release(itemBinding.caller);
            ItemEventForwarder forwarder = itemBinding.eventForwarder;
            source.removeEventListener(forwarder);
            source.removeDrmEventListener(forwarder);
            ((HashSet) this.activeItems).remove(listItem);
        }
    }

    /**
     * In the ad role, returns the response config given to the constructor.
     */
    @Override
    public AdResponseConfig zzb() {
        return (AdResponseConfig) this.itemsByKey;
    }
}
