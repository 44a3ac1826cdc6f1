/*
 * A set of unrelated static helpers: a blocked-media dialog, card padding, SQLite trigger cleanup,
 * constraint-widget grouping, locale persistence, file utilities and browser intent resolution. In
 * the blocked-media path, showBlockedMediaDialog builds a scrolling vertical list and calls
 * populateBlockedMedia to fill it from a snapshot of PreferenceStore's blocked map. Both then go
 * through updateButtonState, which enables the neutral button only while that map has entries.
 * saveAppLocales and loadAppLocales share one private XML record file and serialize on LOCK.
 * resolveFileInDir goes through getChildDir and ensureDirectory, so the parent directory exists
 * before a file path inside it is returned.
 */
package BriveVo;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EdgeEffect;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.analyzer.WidgetGroup;

import com.google.android.gms.ads.internal.zzt;
import com.drameto.TaiwanWeatherInformation.common.model.observeImage.ObserveImageArea;
import com.drameto.TaiwanWeatherInformation.common.model.observeImage.ObserveImageCategory;
import com.drameto.ads.AdUnitFile;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public abstract class CacheInitializer implements ActionCallbacks {
    public static String lastLocaleCache = null;
    public static Boolean cachedFlag;

    /**
     * Monitor taken by both saveAppLocales and loadAppLocales, so a read never sees the locales
     * record file half written and two writes never interleave.
     */
    public static final Object LOCK = new Object();
    public static final String[] stringTableA = {"建", "除", "滿", "平", "定", "執", "破", "危", "成", "收", "開", "閉"};
    public static final String[] stringTableB = {"角木蛟", "亢金龍", "氐土貉", "房日兔", "心月狐", "尾火虎", "箕水豹", "斗木獬", "牛金牛", "女土蝠", "虛日鼠", "危月燕", "室火豬", "壁水貐", "奎木狼", "婁金狗", "胃土雉", "昴日雞", "畢月烏", "觜火猴", "參水猿", "井木犴", "鬼金羊", "柳土獐", "星日馬", "張月鹿", "翼火蛇", "軫水蚓"};
    public static final boolean[] flagTable = {true, false, false, true, false, true, true, true, false, false, false, false, true, true, false, true, true, false, true, false, true, true, false, false, false, true, false, true};
    public static final int UNUSED_ZERO = 0;
    public static final java.util.concurrent.atomic.AtomicInteger DEFAULT_MARKER = new java.util.concurrent.atomic.AtomicInteger(2);
    public static final androidx.core.util.Pools.SynchronizedPool DEFAULT_POOL = new androidx.core.util.Pools.SynchronizedPool(16);

    /**
     * Rounds to the nearest pixel, e.g. 20dp at density 2.75 gives 55.0, so 55px; 8dp at density
     * 1.5 gives exactly 12px.
     */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Returns the nested bundle under key; when it is absent or not a Bundle, failIllegalArgument
     * is called with a message naming the key, and the trailing null is reached only if that call
     * returns.
     */
    public static final Bundle requireSavedBundle(String key, Bundle savedState) {
        Bundle bundle = savedState.getBundle(key);
        if (bundle != null) {
            return bundle;
        }
        MultiTypeHandler.failIllegalArgument(StringUtils.join("No valid saved state was found for the key '", key, "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."));
        return null;
    }

    /**
     * Button -3 is the dialog's neutral ("unblock all") button; it is enabled only while the
     * blocked map is non-empty, and nothing happens if the dialog has no such button yet.
     */
    public static void updateButtonState(PreferenceStore preferenceStore, androidx.appcompat.app.AlertDialog store) {
        View buttonNeutral = store.getButton(-3);
        if (buttonNeutral != null) {
            Map linkedHashMap;
            // The map is copied while holding the store's monitor, so the emptiness check works on
            // a snapshot rather than on the store's live map.
            synchronized (preferenceStore) {
                linkedHashMap = new LinkedHashMap(preferenceStore.loadBlockedMap());
            }
            buttonNeutral.setEnabled(!linkedHashMap.isEmpty());
        }
    }

    /**
     * The key is per category, e.g. "weather_image_area_" followed by the category's enum name,
     * and the value is the area's enum name; a null category or area saves nothing.
     */
    public static void saveObserveImageArea(Context context, ObserveImageCategory observeImageCategory, ObserveImageArea observeImageArea) {
        if (observeImageCategory == null || observeImageArea == null) return;
        LocalSettings.getInstance(context).setString("weather_image_area_" + observeImageCategory.name(), observeImageArea.name());
    }

    /**
     * Looks up unitId in the "units" section of AdRuntime.adConfigHolder; a missing holder or a
     * missing entry gives null, and only found data is parsed into an AdUnitFile.
     */
    public static AdUnitFile getAdUnit(String unitId) {
        String unitData = null;
        AdCache cache = AdRuntime.adConfigHolder;
        if (cache != null) {
            unitData = cache.read("units", unitId);
        }
        if (unitData != null) {
            return com.drameto.ads.AdUnitParser.parseAdUnitFile(unitData, unitId);
        }
        return null;
    }

    /**
     * The card's background must be a CardShadowDrawable, or the cast fails. Its radius and flags
     * are copied from the CardView only when one differs; the paint is then reset and the drawable
     * redrawn, so unchanged calls cause no redraw.
     */
    public static void updateCardPadding(CardView baseWebViewComponent, float radius) {
        CardShadowDrawable cardShadowDrawable = (CardShadowDrawable) baseWebViewComponent.getBackground();
        CardView w = baseWebViewComponent;
        boolean useCompatPadding = w.getUseCompatPadding();
        boolean preventCornerOverlap = w.getPreventCornerOverlap();
        if (radius != cardShadowDrawable.cornerRadius || cardShadowDrawable.useCompatPadding != useCompatPadding || cardShadowDrawable.preventCornerOverlap != preventCornerOverlap) {
            cardShadowDrawable.cornerRadius = radius;
            cardShadowDrawable.useCompatPadding = useCompatPadding;
            cardShadowDrawable.preventCornerOverlap = preventCornerOverlap;
            cardShadowDrawable.setPaint(null);
            cardShadowDrawable.invalidateSelf();
        }
        // Without compat padding the card gets no inner padding at all, and the shadow-based sizes
        // below are skipped.
        if (!w.getUseCompatPadding()) {
            baseWebViewComponent.setPadding(0, 0, 0, 0);
            return;
        }
        CardShadowDrawable cardShadowDrawable2 = (CardShadowDrawable) baseWebViewComponent.getBackground();
        float cardRadius1 = cardShadowDrawable2.cornerRadius;
        float shadowSize1 = cardShadowDrawable2.shadowSize;
        // Padding sizes are rounded up, so a computed 3.2px shadow inset becomes 4px and content
        // never overlaps the shadow.
        int verticalPadding = (int) Math.ceil(CardShadowDrawable.calculateVerticalPadding(cardRadius1, shadowSize1, w.getPreventCornerOverlap()));
        int horizontalPadding = (int) Math.ceil(CardShadowDrawable.calculateHorizontalPadding(cardRadius1, shadowSize1, w.getPreventCornerOverlap()));
        baseWebViewComponent.setPadding(verticalPadding, horizontalPadding, verticalPadding, horizontalPadding);
    }

    /**
     * Reads the stored "version" first and hands it to the dismiss listener, so the listener can
     * compare it with the value seen when the dialog closes.
     */
    public static void showBlockedMediaDialog(Context context, NewsPageTask newsPageTask) {
        PreferenceStore store = PreferenceStore.getInstance(context);
        long persistedLong;
        synchronized (store) {
            persistedLong = ((SettingsStore) store.delegate).getLong("version", 0L);
        }
        ScrollView scrollView = new ScrollView(context);
        LinearLayout linearLayout = new LinearLayout(context);
        // Orientation 1 stacks the blocked-media rows vertically; 20dp side padding and 8dp top
        // padding frame the list inside the scroll view.
        linearLayout.setOrientation(1);
        int sidePadding = dpToPx(context, 20);
        linearLayout.setPadding(sidePadding, dpToPx(context, 8), sidePadding, 0);
        scrollView.addView(linearLayout);
        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(context);
        alertDialogBuilder.setTitle("已封鎖媒體");
        alertDialogBuilder.setView(scrollView);
        alertDialogBuilder.setNegativeButton("關閉", new DialogActionListener(7));
        // The neutral button's listener is set by the show listener, so it can keep the dialog open.
        alertDialogBuilder.setNeutralButton("全部解除封鎖", null);
        // The dialog is created before populateBlockedMedia runs, because each row's unblock
        // listener and the button update need the dialog instance.
        androidx.appcompat.app.AlertDialog dialog = alertDialogBuilder.create();
        populateBlockedMedia(dialog, store, context, linearLayout);
        dialog.setOnDismissListener(new VersionChangeDismissListener(newsPageTask, store, persistedLong));
        dialog.setOnShowListener(new DialogShowListener(dialog, store, context, linearLayout));
        dialog.show();
    }

    /**
     * Drops every trigger whose name starts with "room_fts_content_sync_" and leaves other
     * triggers in place.
     */
    public static final void dropFtsSyncTriggers(SQLiteConnection db) {
        ArrayList<String> triggerNames = new ArrayList<>(10);
        SQLiteStatement cursor = db.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        // All trigger names are collected and the statement closed before any DROP runs, so the
        // schema is not changed while the query over sqlite_master is still stepping.
        try {
            while (cursor.step()) {
                triggerNames.add(cursor.getText(0));
            }
        } catch (Throwable error) {
            // On failure the statement is closed with the error passed along and the same error is
            // rethrown; on success it is closed with null just below.
            try {
                throw error;
            } finally {
                ErrorNotifier.closeFinally(cursor, error);
            }
        }
        ErrorNotifier.closeFinally(cursor, (Throwable) null);
        ListIterator listIterator = java.util.Collections.unmodifiableList(triggerNames).listIterator(0);
        while (listIterator.hasNext()) {
            String name = (String) listIterator.next();
            if (name.startsWith("room_fts_content_sync_")) {
                // Each drop runs through executeWithTransaction; IF EXISTS keeps a trigger already
                // gone from failing the loop.
                CommonUtils.executeWithTransaction(db, "DROP TRIGGER IF EXISTS ".concat(name));
            }
        }
    }

    /**
     * Any Exception or Error from the analytics call is swallowed, so logging a news source can
     * never break the caller.
     */
    public static void saveNewsSource(String url, String source) {
        try {
            Analytics.logButtonPressParams(url, "news", "news_source", source);
        } catch (Exception | Error e) {
        }
    }

    /**
     * True when either state pair needs a new measure: a state of 1 or 2, or 4 when the paired
     * state is not 2. E.g. (viewState 2, new 4, previous 0) gives false, while (viewState 0, new
     * 4, previous 0) gives true.
     */
    public static boolean needsRemeasure(int viewState, int currentScrollState, int newState, int previousScrollState) {
        return (newState == 1 || newState == 2 || (newState == 4 && viewState != 2)) || (previousScrollState == 1 || previousScrollState == 2 || (previousScrollState == 4 && currentScrollState != 2));
    }

    /**
     * On API 31 and up the edge effect reports how much of the pull it consumed; on older versions
     * the pull is applied and the full delta is returned as consumed.
     */
    public static float onPullEdge(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT >= 31) {
            return edgeEffect.onPullDistance(deltaDistance, displacement);
        }
        edgeEffect.onPull(deltaDistance, displacement);
        return deltaDistance;
    }

    /**
     * Returns null if either name is empty; otherwise the parent directory is created if missing
     * before the file path inside it is returned. The file itself is not created.
     */
    public static File resolveFileInDir(String dirName, String fileName, File baseDir) {
        if (TextUtils.isEmpty(dirName) || TextUtils.isEmpty(fileName)) {
            return null;
        }
        return new File(getChildDir(baseDir, dirName), fileName);
    }

    /**
     * Waits on the future again after each interruption and restores the thread's interrupt flag
     * once a result or failure arrives. Any other throwable, including ExecutionException, is
     * rethrown unchecked.
     */
    public static Object getUninterruptibly(Future future) {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Finds the controller stored under the view model's saved-state tag and attaches it once. In
     * INITIALIZED or at least STARTED state the recreation hook is registered at once; otherwise a
     * DeferredInvocation observer waits on the lifecycle.
     */
    public static final void attachSavedStateRestorer(androidx.lifecycle.ViewModel viewModelHolder, androidx.savedstate.SavedStateRegistry taggedHelper, androidx.lifecycle.Lifecycle lifecycleOwner) {
        androidx.savedstate.SavedStateRegistry taggedHelper2 = taggedHelper;
        AutoCloseable closeable;
        synchronized (viewModelHolder) {
            closeable = viewModelHolder.getCloseable("androidx.lifecycle.savedstate.vm.tag");
        }
        androidx.lifecycle.SavedStateHandleController savedStateController2 = (androidx.lifecycle.SavedStateHandleController) closeable;
        if (savedStateController2 != null && !savedStateController2.isAttached()) {
            savedStateController2.attachToLifecycle(taggedHelper2, lifecycleOwner);
            androidx.lifecycle.Lifecycle.State lifecycleState = lifecycleOwner.getCurrentState();
            if (lifecycleState == androidx.lifecycle.Lifecycle.State.INITIALIZED || lifecycleState.compareTo(androidx.lifecycle.Lifecycle.State.STARTED) >= 0) {
                taggedHelper2.runOnNextRecreation(androidx.lifecycle.LegacySavedStateHandleController.OnRecreation.class);
            } else {
                lifecycleOwner.addObserver(new DeferredInvocation(lifecycleOwner, 1, taggedHelper2));
            }
        }
    }

    /**
     * Group id -1 means the widget has no group in that orientation. If the widget already belongs
     * to another group, the passed group is merged into it; if it belongs to the passed group,
     * that group is returned unchanged. A widget with no group joins a child's group or a new one,
     * and its anchors are then followed.
     */
    public static WidgetGroup findOrCreateGroup(ConstraintWidget view, int orientation, ArrayList groups, WidgetGroup group) {
        int groupId = orientation == 0 ? view.horizontalGroup : view.verticalGroup;
        if (groupId != -1 && (group == null || groupId != group.getId())) {
            int index = 0;
            while (index < groups.size()) {
                WidgetGroup candidate = (WidgetGroup) groups.get(index);
                if (candidate.getId() == groupId) {
                    if (group != null) {
                        // Merge step: the passed group's members move to the widget's existing
                        // group and the emptied group leaves the list. E.g. widget in group 3 with
                        // group 5 passed: 5 moves into 3, 5 is removed, and 3 is used from here
                        // on.
                        group.moveTo(orientation, candidate);
                        groups.remove(group);
                    }
                    group = candidate;
                    break;
                }
                index++;
            }
        } else if (groupId != -1) {
            return group;
        }
        if (group == null) {
            // A NodeGroup without a group reuses the group of its first child that has one in this
            // orientation, if that group is in the list.
            if (view instanceof NodeGroup) {
                NodeGroup childView = (NodeGroup) view;
                int childIndex = 0;
                int childGroupId;
                // First child that already belongs to a group in this orientation
                while (true) {
                    if (childIndex >= childView.childCount) {
                        childGroupId = -1;
                        break;
                    }
                    ConstraintWidget child = childView.children[childIndex];
                    if (orientation == 0) {
                        childGroupId = child.horizontalGroup;
                        if (childGroupId != -1) {
                            break;
                        }
                    }
                    if (orientation == 1) {
                        childGroupId = child.verticalGroup;
                        if (childGroupId != -1) {
                            break;
                        }
                    }
                    childIndex++;
                }
                if (childGroupId != -1) {
                    for (int i3 = 0; i3 < groups.size(); i3++) {
                        if (((WidgetGroup) groups.get(i3)).getId() == childGroupId) {
                            group = (WidgetGroup) groups.get(i3);
                            break;
                        }
                    }
                }
            }
            if (group == null) {
                group = new WidgetGroup(orientation);
                group.clear();
                // The constructor leaves no pending results and no move target (-1).
                // Ids come from a shared counter, so each new group gets a distinct id.
                // (WidgetGroup's constructor takes the next id from that counter.)
                group.setOrientation(orientation);
            }
            // Reached only when the group was null on entry to this block, so a reused or new
            // group is added here, and the merged-into group found earlier is not added again.
            groups.add(group);
        }
        // An early return for existing members stops the link calls below from processing the same
        // view twice.
        // add answers false for a view that is already a member (and adds it otherwise).
        if (!group.add(view)) {
            return group;
        }
        // For a VideoLayerState, currentNode is followed with orientation 1 when mode is 0 and 0
        // otherwise, whatever orientation was passed in.
        if (view instanceof VideoLayerState) {
            VideoLayerState viewGroup = (VideoLayerState) view;
            viewGroup.currentNode.findDependents(viewGroup.mode == 0 ? 1 : 0, groups, group);
        }
        // Horizontal grouping follows the left and right anchors and vertical grouping the top,
        // bottom and baseline anchors; the center anchor is followed in both.
        if (orientation == 0) {
            view.horizontalGroup = group.getId();
            view.mLeft.findDependents(orientation, groups, group);
            view.mRight.findDependents(orientation, groups, group);
        } else {
            view.verticalGroup = group.getId();
            view.mTop.findDependents(orientation, groups, group);
            view.mBottom.findDependents(orientation, groups, group);
            view.mBaseline.findDependents(orientation, groups, group);
        }
        view.mCenter.findDependents(orientation, groups, group);
        return group;
    }

    /**
     * An empty string deletes the record file instead of writing one. Otherwise the file is
     * overwritten in private mode with a single locales tag carrying the value as its
     * application_locales attribute.
     */
    public static void saveAppLocales(Context context, String locales) {
        synchronized (LOCK) {
            if (!locales.equals("")) {
                FileOutputStream outputStream;
                try {
                    outputStream = context.openFileOutput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file", 0);
                } catch (FileNotFoundException unused) {
                    // If the file cannot be opened, nothing is written and the call returns
                    // silently.
                    return;
                }
                XmlSerializer serializer = Xml.newSerializer();
                try {
                    serializer.setOutput(outputStream, null);
                    serializer.startDocument("UTF-8", Boolean.TRUE);
                    serializer.startTag(null, "locales");
                    serializer.attribute(null, "application_locales", locales);
                    serializer.endTag(null, "locales");
                    serializer.endDocument();
                } catch (Exception ex) {
                } finally {
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                        }
                    }
                }
            } else {
                context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
            }
        }
    }

    /**
     * Turns a null from a provider method into the null-pointer failure raised by
     * throwNullPointer; non-null values pass through.
     */
    public static void checkProvidesNonNull(Object obj) {
        if (obj == null) {
            ScreenCaptureHelper.throwNullPointer("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /**
     * Returns true only after every byte was written and flushed; any IOException gives false.
     */
    public static boolean writeBytesToFile(File file, byte[] data) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // On API 34 and up the file is marked read-only after the stream is already open, so
            // the write still goes through the open handle.
            if (Build.VERSION.SDK_INT >= 34) {
                file.setReadOnly();
            }
            out.write(data);
            out.flush();
            return true;
        } catch (IOException e1) {
            return false;
        } finally {
            // The stream is closed on both the success and failure paths; the null case covers a
            // constructor that threw.
            BaseStats.closeQuietly(out);
        }
    }

    /**
     * Returns the lines in reading order, with an empty reader giving an empty list. The reader is
     * closed on success by close below, and on failure quietly with the error passed before that
     * error is rethrown.
     */
    public static final ArrayList readAllLines(BufferedReader bufferedReader) throws IOException {
        ArrayList lines = new ArrayList();
        try {
            Iterator it = new OnceIterable(new IterableAdapter(1, bufferedReader)).iterator();
            while (it.hasNext()) {
                String line = (String) it.next();
                lines.add(line);
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                NetworkInfoUtil.closeQuietly(bufferedReader, th);
            }
        }
        bufferedReader.close();
        return lines;
    }

    /**
     * Returns the system's chosen activity only if its class name also appears among all matching
     * activities; otherwise null, e.g. when no single default exists. Every match is added to
     * resolvers, and any throwable is logged and the result found so far returned.
     */
    public static final ResolveInfo getDefaultBrowserResolver(Intent intent, ArrayList resolvers, Context context) {
        ResolveInfo defaultResolver = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                return null;
            }
            List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 65536);
            ResolveInfo resolved = packageManager.resolveActivity(intent, 65536);
            if (activities != null && resolved != null) {
                for (int index = 0; index < activities.size(); index++) {
                    ResolveInfo candidate = activities.get(index);
                    // Only activity class names are compared, not package names.
                    if (resolved.activityInfo.name.equals(candidate.activityInfo.name)) {
                        defaultResolver = resolved;
                        break;
                    }
                }
            }
            resolvers.addAll(activities);
            return defaultResolver;
        } catch (Throwable e) {
            zzt.zzh().logException("OpenSystemBrowserHandler.getDefaultBrowserResolverForIntent", e);
            return defaultResolver;
        }
    }

    /**
     * Works on a copy, so the caller's intent stays implicit while the returned one targets
     * exactly the resolved package and class.
     */
    public static final Intent createExplicitIntent(Intent intent, ResolveInfo resolveInfo) {
        Intent intent2 = new Intent(intent);
        ActivityInfo activityInfo = resolveInfo.activityInfo;
        intent2.setClassName(activityInfo.packageName, activityInfo.name);
        return intent2;
    }

    /**
     * An empty name gives null. Otherwise the directory is created if absent, but a plain file
     * already using that name is left in place.
     */
    public static File getChildDir(File file, String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        File file2 = new File(file, name);
        ensureDirectory(file2, false);
        return file2;
    }

    /**
     * Edge effects before API 31 have no readable pull distance, so 0 is reported.
     */
    public static float getPullDistance(EdgeEffect edgeEffect) {
        return Build.VERSION.SDK_INT >= 31 ? edgeEffect.getDistance() : 0.0f;
    }

    /**
     * Returns the stored application_locales value or an empty string. A missing file gives ""
     * without other effects; an unreadable file or one without a locales tag also gives "" and is
     * deleted.
     */
    public static String loadAppLocales(Context context) {
        synchronized (LOCK) {
            String localesStr = "";
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = context.openFileInput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
            } catch (FileNotFoundException unused) {
                return "";
            }
            try {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(fileInputStream, "UTF-8");
                int depth = parser.getDepth();
                while (true) {
                    int next = parser.next();
                    // Event 1 is the end of the document; 3 is an end tag and 4 is text, so the
                    // first other event, a start tag, is checked for the name "locales".
                    if (next != 1) {
                        // The depth is taken before the first event, so only an end tag at that
                        // outer level stops the scan early; closing tags of the root and its
                        // children do not.
                        if (next == 3 && parser.getDepth() <= depth) {
                            break;
                        } else if (next != 3 && next != 4) {
                            if (parser.getName().equals("locales")) {
                                localesStr = parser.getAttributeValue(null, "application_locales");
                                break;
                            }
                        }
                    } else {
                        break;
                    }
                }
            } catch (XmlPullParserException | IOException ex) {
            } finally {
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException e) {
                    }
                }
            }
            if (localesStr.isEmpty()) {
                context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
            }
            return localesStr;
        }
    }

    /**
     * A null value fails through failIllegalState with a message built from the class's canonical
     * name, e.g. "com.example.Foo must be set".
     */
    public static void checkFieldSet(Class cls, Object obj) {
        if (obj == null) {
            String valueOf = String.valueOf(cls.getCanonicalName());
            MultiTypeHandler.failIllegalState(valueOf.concat(" must be set"));
        }
    }

    /**
     * A missing path counts as already deleted and gives true. Children are removed depth-first
     * and one failure doesn't stop the rest from being tried, but the result becomes false;
     * finally the path itself is deleted.
     */
    public static boolean deleteRecursively(File file) {
        if (!file.exists()) {
            return true;
        }
        boolean success = true;
        File[] files = file.listFiles();
        if (files != null) {
            for (final File f : files) {
                if (f != null && deleteRecursively(f) && success) {
                    success = true;
                } else {
                    success = false;
                }
            }
        }
        return file.delete() && success;
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        // The cast to T is erased at runtime, so the original throwable leaves unchanged; the
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) t;
    }

    /**
     * Rebuilds the list from scratch on each call, so the unblock listener can call it again with
     * the same layout and dialog to refresh it.
     */
    public static void populateBlockedMedia(androidx.appcompat.app.AlertDialog alertDialog, PreferenceStore preferenceStore, Context context, LinearLayout linearLayout) {
        linearLayout.removeAllViews();
        Map linkedHashMap;
        synchronized (preferenceStore) {
            linkedHashMap = new LinkedHashMap(preferenceStore.loadBlockedMap());
        }
        if (linkedHashMap.isEmpty()) {
            TextView textView = new TextView(context);
            textView.setText("目前沒有封鎖的媒體");
            textView.setTextSize(15.0f);
            textView.setPadding(0, dpToPx(context, 16), 0, dpToPx(context, 16));
            // The text color comes from a theme attribute with a fallback default, and the
            // TypedArray is recycled at once after the read.
            TypedArray attributes = context.obtainStyledAttributes(new int[]{16842808});
            int color = attributes.getColor(0, -7829368);
            attributes.recycle();
            textView.setTextColor(color);
            linearLayout.addView(textView);
            // Both the empty and the filled path end by updating the neutral button, so its state
            // always follows the snapshot just shown.
            updateButtonState(preferenceStore, alertDialog);
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            // Each map key is a host and its value a display label; an empty or missing label
            // falls back to the host.
            String host = (String) entry.getKey();
            String label = (String) entry.getValue();
            View itemView = inflater.inflate(NewsLayoutIds.item_blocked_media, linearLayout, false);
            ImageView iconView = (ImageView) itemView.findViewById(ReaderViewIds.blocked_icon);
            TextView labelView = (TextView) itemView.findViewById(ReaderViewIds.blocked_label);
            TextView hostView = (TextView) itemView.findViewById(ReaderViewIds.blocked_host);
            TextView unblockView = (TextView) itemView.findViewById(ReaderViewIds.blocked_unblock);
            if (label == null || label.isEmpty()) {
                label = host;
            }
            labelView.setText(label);
            hostView.setText(host);
            // Glide loads the host's favicon at size 64 into the row icon.
            com.bumptech.glide.Glide.with(context).load("https://www.google.com/s2/favicons?domain=" + host + "&sz=64").into(iconView);
            String displayName = (label == null || label.isEmpty()) ? host : label;
            // The listener gets the host to unblock and the name to show, plus the store, layout
            // and dialog it needs to refresh the list.
            unblockView.setOnClickListener(new NewsUnblockClickListener(displayName, preferenceStore, host, context, linearLayout, alertDialog));
            linearLayout.addView(itemView);
        }
        updateButtonState(preferenceStore, alertDialog);
    }

    /**
     * With deleteIfFile, a plain file in the way is removed first so a directory can take its
     * path; mkdirs then creates any missing parents. Neither call's result is checked.
     */
    public static void ensureDirectory(File file, boolean deleteIfFile) {
        if (deleteIfFile && file.exists() && !file.isDirectory()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
    }
}
