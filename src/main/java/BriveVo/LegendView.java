/*
 * JSON writing runs beginValue before each element for separators and keys, then a write method
 * for the value; childFor opens a nested container, flushing any pending discriminator entry, and
 * endContainer closes it, with writers of each mode shared through one array. pauseCallbacks posts
 * pause tasks and remembers whether a live alert was paused, so registerCallbacks can restart its
 * sound, vibration and light after posting resume tasks. The screenshot button filters screenshots
 * by event key and shows a capped count badge. bind rebuilds the legend panel, toggleCollapsed
 * hides or shows its items, and logToggle records the new state.
 */
package BriveVo;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.MapView;
import com.drameto.TaiwanWeatherInformation.common.model.style.LegendDefinition;
import com.drameto.TaiwanWeatherInformation.common.model.style.LegendItem;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.EEWActivity;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.model.EEWProcessedData;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.json.ClassDiscriminatorMode;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonClassDiscriminator;
import kotlinx.serialization.json.JsonConfiguration;
import kotlinx.serialization.json.JsonNamingStrategy;
import kotlinx.serialization.json.internal.Composer;
import kotlinx.serialization.json.internal.JsonNamesMapKt;
import kotlinx.serialization.json.internal.WriteMode;
import kotlinx.serialization.json.internal.WriteModeKt;

/**
 * One class serving four roles chosen by constructor: JSON writer (kotlinx.serialization's
 * streaming encoder, on its Composer / WriteMode), alert screen lifecycle,
 * screenshot button and legend panel; each role reuses the same fields for its own state.
 */
@SuppressWarnings({"all", "unchecked", "rawtypes"})
public final class LegendView {
    public static final int NONE = 0;
    // Meaning depends on the role. JSON writer: the next number is written quoted. Lifecycle:
    // effects were paused mid-alert and should resume. Legend: the items are collapsed. Screenshot
    // button: updateScreenshots returns without changes while it is set.
    public boolean flag;
    // Set once per constructor: the composer, the alert effects, the activity, a Context, or the
    // legend's outer ViewGroup.
    public final Object host;
    // The Json instance, the vibration timer, the screenshot button view, or the Android Context
    // used to build legend views.
    public final Object context;
    // The writer's WriteMode, the countdown clock, the screenshot count badge, or the legend item
    // container that toggleCollapsed hides.
    public Object slot;
    // The per-mode writer array shared by nested writers, the window flags, the current screenshot
    // event key, or the legend title arrow.
    public Object value;
    // Pending class discriminator key (JSON writer) or the screenshot list.
    public Object discriminator;
    // Pending discriminator value (JSON writer), the coordinator, the gesture detector or the screenshot viewer.
    public Object attached;
    // Legend role: the screen's legend switcher (true = next legend, false = previous), set by
    // screens that hold several legends per kind (air quality).
    public java.util.function.Consumer<Boolean> listener;

    // Stores itself in cache at its mode's ordinal (the test passes whether the slot is null, this
    // or another writer), so childFor can return it for later containers of that mode.
    public LegendView(Composer alertManager, Json context, WriteMode container, LegendView[] cache) {
        // getClass() fails fast with a NullPointerException when the composer is null.
        alertManager.getClass();
        this.host = alertManager;
        this.context = context;
        this.slot = container;
        this.value = cache;
        int ordinal = container.ordinal();
        if (cache != null) {
            LegendView existing = cache[ordinal];
            if (existing != null || existing != this) {
                cache[ordinal] = this;
            }
        }
    }

    // Lifecycle role: host holds the alert effects, context the vibration timer, slot the
    // countdown clock, value the window flags, discriminator the map view and attached the
    // coordinator holding the current alert.
    public LegendView(ComponentGroup callback, DelayedHandler helper, ReadyListener screenStatus,
                      WindowFlagController controller, MapView mapView, EewCoordinator coordinator) {
        // Starts with nothing paused, so a resume before any pause restarts no effects.
        flag = false;
        this.host = callback;
        this.context = helper;
        this.slot = screenStatus;
        this.value = controller;
        this.discriminator = mapView;
        this.attached = coordinator;
    }

    // Writes what must come before element index: a separator, and for objects the quoted property
    // name and a colon. It also sets flag, which decides whether the next number is quoted.
    public void beginValue(SerialDescriptor vp, int index) {
        Composer alertManager = (Composer) this.host;
        vp.getClass();
        boolean asStringForced = true;
        switch (((WriteMode) this.slot).ordinal()) {
            // Ordinal 1: a comma before every item except the first, then a new item position; no
            // key is written.
            case 1:
                if (!alertManager.getWritingFirst()) {
                    alertManager.print(',');
                }
                alertManager.nextItem();
                break;
            // Ordinal 2: even indices are keys and are quoted, odd indices are values and are
            // written bare.
            case 2:
                if (alertManager.getWritingFirst()) {
                    asStringForced = true;
                    alertManager.nextItem();
                } else {
                    // Map entries alternate key and value; keys are written as strings.
                    if (index % 2 == 0) {
                        alertManager.print(',');
                        alertManager.nextItem();
                    } else {
                        alertManager.print(':');
                        alertManager.space();
                        asStringForced = false;
                    }
                }
                // For the pair 1 to 2: index 0 sets flag, so 1 comes out as "1"; index 1 prints ":
                // " and clears flag, so 2 stays bare.
                flag = asStringForced;
                break;
            // Ordinal 3: element 0 is quoted; element 1 follows a comma and space and is written
            // bare. Other indices leave flag as it was.
            case 3:
                if (index == 0) flag = true;
                if (index == 1) {
                    alertManager.print(',');
                    alertManager.space();
                    flag = false;
                }
                break;
            // Any other ordinal writes a named property: comma if not first, new item, quoted
            // name, then ": ".
            default:
                if (!alertManager.getWritingFirst()) {
                    alertManager.print(',');
                }
                alertManager.nextItem();
                // A configured naming strategy may rename the property; with none, the
                // descriptor's element name is used unchanged.
                JsonNamingStrategy strategy = JsonNamesMapKt.namingStrategy(vp, (Json) this.context);
                String elementName = vp.getElementName(index);
                writeText(strategy == null ? elementName : strategy.serialNameForJson(vp, index, elementName));
                alertManager.print(':');
                alertManager.space();
                break;
        }
    }

    // printQuoted writes the text wrapped in double quotes; it is used for keys, strings and
    // numbers that must be quoted.
    public void writeText(String key) {
        key.getClass();
        Composer alertManager = (Composer) this.host;
        alertManager.printQuoted(key);
    }

    // Writes the bare literal null straight to the composer's writer, with no quotes and no
    // separator.
    public void writeNull() {
        Composer alertManager = (Composer) this.host;
        alertManager.getClass();
        alertManager.writer.write("null");
    }

    // With flag set, 42 is written as "42"; otherwise it is written as 42.
    public void writeLong(long v) {
        if (flag) {
            writeText(String.valueOf(v));
            return;
        }
        ((Composer) host).writer.write(String.valueOf(v));
    }

    // Widens to long before printing; the digits are the same as writeLong would produce.
    public void writeInt(int v) {
        if (flag) {
            writeText(String.valueOf(v));
            return;
        }
        ((Composer) host).writer.write(String.valueOf((long) v));
    }

    // The separator and key must come first, because beginValue also sets flag, which decides
    // whether the number is quoted.
    public void writeLongProperty(SerialDescriptor descriptor, int index, long v) {
        descriptor.getClass();
        beginValue(descriptor, index);
        writeLong(v);
    }

    // Resumes the alert screen. Each action is posted through Dispatcher2 as a labelled task, and
    // the integer passed to ControllerTask picks which action it runs on this object.
    public void registerCallbacks() {
        // These first three tasks are posted on every resume, whether or not an alert is active.
        Dispatcher2.post(new RunnableTask(new ControllerTask(this, 0), "EEWScreenLifecycle\uff1a" + "\u559a\u9192\u87a2\u5e55"));

        Dispatcher2.post(new RunnableTask(new ControllerTask(this, 2), "EEWScreenLifecycle\uff1a" + "\u6062\u5fa9\u5730\u5716"));

        Dispatcher2.post(new RunnableTask(new ControllerTask(this, 3), "EEWScreenLifecycle\uff1a" + "\u6062\u5fa9\u5012\u6578\u52d5\u756b"));

        EewCoordinator host = (EewCoordinator) this.attached;

        // Sound, vibration and light resume only if they were paused during an active alert.
        if (flag) {
            // Cleared before checking the alert, so a second resume without a new pause does not
            // restart effects.
            flag = false;
            EEWProcessedData processedData = host.processedData;
            // No alert data means there is nothing to resume; flag is already cleared.
            if (processedData == null) return;
            ReadyListener screenStatus = (ReadyListener) this.slot;
            // Once the countdown clock has stopped (the shaking is over) effects stay off, even
            // though they were paused.
            if (screenStatus == null || !screenStatus.stopped) {
                // Each effect needs its own setting switched on; with no settings object, none of
                // the three is resumed.
                AlertSettings alertSettings = host.alertSettings;
                if (alertSettings != null && alertSettings.soundEnabled) {
                    // Sound is resumed with the current alert data; vibration and light use
                    // ControllerTask codes 9 and 1.
                    Dispatcher2.post(new RunnableTask(new TaskRunnable5(this, 3, processedData), "EEWScreenLifecycle\uff1a" + "\u6062\u5fa9\u8072\u97f3"));
                }

                if (host.alertSettings != null && host.alertSettings.vibrateEnabled) {
                    Dispatcher2.post(new RunnableTask(new ControllerTask(this, 9), "EEWScreenLifecycle\uff1a" + "\u6062\u5fa9\u9707\u52d5"));
                }

                if (host.alertSettings != null && host.alertSettings.flashEnabled) {
                    Dispatcher2.post(new RunnableTask(new ControllerTask(this, 1), "EEWScreenLifecycle\uff1a" + "\u6062\u5fa9\u71c8\u5149"));
                }
            }
        }
    }

    // Pauses the alert screen. flag is set only when an alert is loaded and its countdown clock is
    // absent or still running, so registerCallbacks resumes effects only for a live alert.
    // Example: a pause during shaking sets flag; a pause after the clock stopped does not.
    public void pauseCallbacks() {
        if (((EewCoordinator) this.attached).processedData != null) {
            ReadyListener screenStatus = (ReadyListener) this.slot;
            if (screenStatus == null || !screenStatus.stopped) {
                flag = true;
            }
        }
        // All five pause tasks are posted on every pause, whether or not an alert is active.
        Dispatcher2.post(new RunnableTask(new ControllerTask(this, 4), "EEWScreenLifecycle\uff1a" + "\u66ab\u505c\u8072\u97f3"));
        Dispatcher2.post(new RunnableTask(new ControllerTask(this, 5), "EEWScreenLifecycle\uff1a" + "\u66ab\u505c\u9707\u52d5"));
        Dispatcher2.post(new RunnableTask(new ControllerTask(this, 6), "EEWScreenLifecycle\uff1a" + "\u66ab\u505c\u5012\u6578\u52d5\u756b"));
        Dispatcher2.post(new RunnableTask(new ControllerTask(this, 7), "EEWScreenLifecycle\uff1a" + "\u95dc\u71c8\u5149"));
        Dispatcher2.post(new RunnableTask(new ControllerTask(this, 8), "EEWScreenLifecycle\uff1a" + "\u5730\u5716\u66ab\u505c"));
    }

    // The screenshot button was tapped to open the viewer: its count badge (slot) is hidden, as the
    // screenshots are now seen; updateCount shows it again when the list changes.
    public void markOpened() {
        TextView count = (TextView) this.slot;
        if (count != null) {
            count.setText("");
        }
    }

    // Errors from dismissing are reported, not thrown; the viewer reference is cleared afterwards,
    // whether or not dismiss failed.
    public void dismissViewer() {
        try {
            EewScreenshotViewer viewer = (EewScreenshotViewer) this.attached;
            if (viewer != null) viewer.dismiss();
        } catch (Exception | Error e) {
            AppUtil.reportSafely("EEWScreenshotButton\uff1a\u6536\u653e\u5927\u756b\u9762\u51fa\u932f\uff08\u4e0d\u5f71\u97ff\u8b66\u5831\uff09", e);
        }
        this.attached = null;
    }

    // Visibility 8 is View.GONE and 0 is View.VISIBLE, so an empty list hides the button entirely.
    public void updateCount() {
        ArrayList list = (ArrayList) this.discriminator;
        View btn = (View) this.context;
        // The button view may be missing or may have failed to load in the constructor; then
        // nothing is shown.
        if (btn == null) return;
        if (list.isEmpty()) {
            btn.setVisibility(8);
            return;
        }
        TextView count = (TextView) this.slot;
        if (count != null) {
            int size = list.size();
            // The badge is capped: 5 screenshots show "5", 150 show "99+".
            count.setText(size <= 0 ? "" : (size > 99 ? "99+" : String.valueOf(size)));
        }
        // The accessibility description carries the full count, not the capped badge text.
        btn.setContentDescription("\u9019\u6b21\u8b66\u5831\u7684\u622a\u5716\uff0c" + list.size()
                + " \u5f35\uff0c\u9ede\u4e86\u653e\u5927");
        btn.setVisibility(0);
    }

    // Replaces the list with the screenshots whose eventName matches the key derived from key; null
    // entries are dropped. Nothing changes while flag is set, and errors are reported, never
    // thrown.
    public void updateScreenshots(String key, ArrayList list) {
        ArrayList items = (ArrayList) this.discriminator;
        try {
            if (flag) {
                return;
            }
            // The derived key is kept in value and used as the filter below.
            this.value = AutoScreenshotScheduler.firstNonBlank(key, null);
            // The old list is emptied before refilling, so screenshots from a previous event do
            // not remain.
            items.clear();
            int size = list.size();
            int i = 0;
            while (i < size) {
                Object o = list.get(i);
                i++;
                ScreenshotResult screenshot = (ScreenshotResult) o;
                if (screenshot != null && screenshot.eventName.equals((String) this.value)) {
                    items.add(screenshot);
                }
            }
            // Refreshes the badge and visibility, so an empty result hides the button.
            updateCount();
        } catch (Exception | Error e) {
            AppUtil.reportSafely("EEWScreenshotButton\uff1a\u63db\u622a\u5716\u6309\u9215\u51fa\u932f\uff08\u4e0d\u5f71\u97ff\u8b66\u5831\uff09", e);
        }
    }

    /**
     * Writes a nullable element: a null value is written as a literal unless the
     * serializer's property accepts null itself.
     */
    public void writeOptional(SerialDescriptor vp, int idx,
                              SerializationStrategy ser, Object value) {
        // Null checks on the descriptor and serializer, done twice with the same effect.
        vp.getClass();
        ser.getClass();
        vp.getClass();
        ser.getClass();
        beginValue(vp, idx);
        // A nullable descriptor lets the serializer write null itself; otherwise a null value
        // becomes the literal here.
        if (ser.getDescriptor().isNullable()) {
            writeElement(ser, value);
        } else if (value == null) {
            writeNull();
        } else {
            writeElement(ser, value);
        }
    }

    // Rebuilds the panel from nothing on every call: position, alpha, collapse state and the
    // cached arrow, container and detector are reset first, so a collapsed panel comes back
    // expanded.
    public void bind(final LegendDefinition definition) {
        final Context context_ = (Context) this.context;
        ViewGroup viewGroup = (ViewGroup) this.host;
        viewGroup.setTranslationY(0.0F);
        viewGroup.setAlpha(1.0F);
        flag = false;
        definition.getTitle();
        viewGroup.removeAllViews();
        slot = null;
        value = null;
        attached = null;
        // A definition with no items hides the panel (GONE) and leaves every view reference null,
        // so toggleCollapsed does nothing afterwards.
        if (!definition.hasItems()) {
            viewGroup.setTranslationY(0.0F);
            viewGroup.setVisibility(8);
            viewGroup.removeAllViews();
            flag = false;
            slot = null;
            value = null;
            attached = null;
            return;
        }
        viewGroup.setVisibility(0);
        // 2 dp top padding and 2 dp elevation, converted to pixels for this context.
        viewGroup.setPadding(0, CacheInitializer.dpToPx(context_, 2), 0, 0);
        viewGroup.setBackgroundResource(MapDrawableIds.bg_gis_overlay_panel);
        viewGroup.setElevation((float) CacheInitializer.dpToPx(context_, 2));
        // The title row, an arrow and the title text, is built only when the definition asks for
        // it; without it the arrow stays null and toggleCollapsed does nothing.
        if (definition.isShowTitle()) {
            LinearLayout linearLayout = new LinearLayout(context_);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setGravity(Gravity.CENTER);
            // 透明底
            linearLayout.setBackgroundColor(Color.TRANSPARENT);
            int padding = CacheInitializer.dpToPx(context_, 2);
            linearLayout.setPadding(padding, padding, padding, padding);
            TextView arrow = new TextView(context_);
            // The arrow is kept in value so toggleCollapsed can switch it between up and down.
            this.value = arrow;
            arrow.setText("\u25b2");
            ((TextView) this.value).setTextSize(2, 11.0F);
            // 標題文字顏色取自 overlay 主題 attr
            ((TextView) this.value).setTextColor(PurchaseUsageStore.getThemeColor(context_, ResourceAttrs.gisOverlayTextPrimary, definition.getTitleTextColor()));
            ((TextView) this.value).setTypeface(null, Typeface.BOLD);
            ((TextView) this.value).setGravity(Gravity.CENTER);
            // -2 is WRAP_CONTENT; the arrow's right margin is half the 2 dp padding.
            LinearLayout.LayoutParams arrowLayoutParams = new LinearLayout.LayoutParams(-2, -2);
            arrowLayoutParams.setMargins(0, 0, padding / 2, 0);
            ((TextView) this.value).setLayoutParams(arrowLayoutParams);
            TextView titleTextView = new TextView(context_);
            titleTextView.setText(definition.getTitle());
            // Unit 2 is scaled pixels (sp), so the size follows the user's font scale.
            titleTextView.setTextSize(2, (float) definition.getTitleTextSize());
            // 標題文字顏色取自 overlay 主題 attr
            titleTextView.setTextColor(PurchaseUsageStore.getThemeColor(context_, ResourceAttrs.gisOverlayTextPrimary, definition.getTitleTextColor()));
            titleTextView.setGravity(Gravity.CENTER);
            titleTextView.setTypeface(null, Typeface.BOLD);
            LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(-2, -2);
            titleTextView.setLayoutParams(textLayoutParams);
            linearLayout.addView((TextView) this.value);
            linearLayout.addView(titleTextView);
            // The row is clickable and focusable, and its click listener is given this panel.
            linearLayout.setOnClickListener(new ButtonClickListener(22, this));
            linearLayout.setClickable(true);
            linearLayout.setFocusable(true);
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(-1, -2);
            linearLayoutParams.setMargins(0, 0, 0, CacheInitializer.dpToPx(context_, 2));
            linearLayout.setLayoutParams(linearLayoutParams);
            viewGroup.addView(linearLayout);
        }
        // A horizontal legend lays its items side by side, centred; a vertical one stacks them.
        boolean isHorizontal = definition.isHorizontal();
        LinearLayout linearLayout1 = new LinearLayout(context_);
        linearLayout1.setOrientation(isHorizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        if (isHorizontal) {
            linearLayout1.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        LinearLayout.LayoutParams linearLayoutParams2 = new LinearLayout.LayoutParams(-1, -2);
        linearLayout1.setLayoutParams(linearLayoutParams2);
        // The item container is kept in slot so toggleCollapsed can hide and show it.
        this.slot = linearLayout1;
        viewGroup.addView(linearLayout1);
        if ((LinearLayout) this.slot != null) {
            // The gesture detector is kept in attached, and the container's touch listener is
            // given this panel.
            this.attached = new GestureDetector(context_, new LegendGestureListener(this, definition));
            ((LinearLayout) this.slot).setOnTouchListener(new TouchDispatcher(3, this));
            ((LinearLayout) this.slot).setClickable(true);
            ((LinearLayout) this.slot).setFocusable(true);
            definition.getTitle();
        }
        // One TextView per item. Example: range "0-10" and label "Low" show "0-10  Low"; without a
        // range only "Low" shows.
        for (final LegendItem legendItem : definition.getItems()) {
            TextView textView = new TextView(context_);
            textView.setText(legendItem.hasRange() ? legendItem.getRange() + "  " + legendItem.getLabel() : legendItem.getLabel());
            textView.setBackgroundColor(legendItem.getBackgroundColor());
            textView.setTextColor(legendItem.getTextColor());
            // Falls back to 12 sp when the definition gives no item text size.
            textView.setTextSize(2, definition.getItemTextSize() != null ? definition.getItemTextSize().floatValue() : 12.0F);
            textView.setIncludeFontPadding(false);
            textView.setLineSpacing(0.0F, 0.9F);
            textView.setGravity(Gravity.CENTER);
            int itemPadding = CacheInitializer.dpToPx(context_, 2);
            textView.setPadding(itemPadding, itemPadding, itemPadding, itemPadding);
            // A zero minimum height lets rows shrink to their text plus the 2 dp padding.
            textView.setMinHeight(CacheInitializer.dpToPx(context_, 0));
            LinearLayout.LayoutParams linearLayoutParams3 = new LinearLayout.LayoutParams(-1, -2);
            linearLayoutParams3.setMargins(0, 0, 0, 0);
            textView.setLayoutParams(linearLayoutParams3);
            ((LinearLayout) this.slot).addView(textView);
        }
    }

    // Needs both the item container and the title arrow; a legend without a title or items is
    // never collapsed. Collapsing hides the items and shows a down arrow, and expanding reverses
    // this. The vertical offset is reset both ways.
    public void toggleCollapsed() {
        View view = (ViewGroup) this.host;
        if ((LinearLayout) this.slot != null && (TextView) this.value != null) {
            if (flag) {
                view.setTranslationY(0.0F);
                ((LinearLayout) this.slot).setVisibility(0);
                ((TextView) this.value).setText("\u25b2");
                flag = false;
                return;
            }
            view.setTranslationY(0.0F);
            ((LinearLayout) this.slot).setVisibility(8);
            ((TextView) this.value).setText("\u25bc");
            flag = true;
        }
    }

    // Reports the current flag, so it must be called after toggleCollapsed to log the new state:
    // collapsed logs "collapse". Failures never reach the caller.
    public void logToggle(String method) {
        try {
            Analytics.logEvent("legend_toggle", NewsFilter.screenParams((Context) this.context, null), "state",
                    flag ? "collapse" : "expand", "method", method);
        } catch (Exception | Error e) {
            // Analytics failures are ignored.
        }
    }

    // Ordinal 1 of the discriminator mode records a discriminator for class and object kinds only;
    // ordinals 0 and 2 record none here.
    public void writeElement(SerializationStrategy ser, Object value) {
        ser.getClass();
        JsonConfiguration storage = ((Json) this.context).getConfiguration();
        int ordinal = ((ClassDiscriminatorMode) storage.getClassDiscriminatorMode()).ordinal();
        String str;
        switch (ordinal) {
            case 0:
                str = null;
                break;
            case 1:
                SerialKind kind = ser.getDescriptor().getKind();
                if (java.util.Objects.equals(kind, StructureKind.CLASS.INSTANCE) || java.util.Objects.equals(kind, StructureKind.OBJECT.INSTANCE)) {
                    SerialDescriptor property = ser.getDescriptor();
                    property.getClass();
                    // An annotated discriminator overrides the configured default.
                    str = (String) storage.getClassDiscriminator();
                    Iterator it = property.getAnnotations().iterator();
                    while (it.hasNext()) {
                        Annotation next = (Annotation) it.next();
                        if (next instanceof JsonClassDiscriminator) {
                            str = ((JsonClassDiscriminator) next).discriminator();
                            break;
                        }
                    }
                } else {
                    str = null;
                }
                break;
            case 2:
                str = null;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The key and the type's serial name are held in discriminator and attached until the next
        // childFor writes them as the first entry.
        if (str != null) {
            String propertyName = ser.getDescriptor().getSerialName();
            this.discriminator = str;
            this.attached = propertyName;
        }
        // The value itself is encoded by the real Json with this writer's configuration (this
        // class is no Encoder) and its text written to the composer's output.
        ((Composer) this.host).writer.write(((Json) this.context).encodeToString(ser, value));
    }

    // Always false, so every element is written, including those equal to their defaults.
    public boolean shouldSkip(SerialDescriptor descriptor) {
        return false;
    }

    // Opens a nested container: prints the mode's opening character, indents, writes any pending
    // discriminator entry, and returns the writer for the new mode.
    public LegendView childFor(SerialDescriptor vp) {
        LegendView[] cache = (LegendView[]) this.value;
        vp.getClass();
        Json provider = (Json) this.context;
        WriteMode mode = WriteModeKt.switchMode(provider, vp);
        char token = mode.begin;
        Composer alertManager = (Composer) this.host;
        alertManager.print(token);
        alertManager.indent();
        // A pending discriminator becomes the first entry of the new container.
        String pendingKey = (String) this.discriminator;
        if (pendingKey != null) {
            String pendingName = (String) this.attached;
            // The stored serial name wins; the descriptor's own serial name is used only when none
            // was stored.
            String propName = pendingName == null ? vp.getSerialName() : pendingName;
            alertManager.nextItem();
            alertManager.printQuoted(pendingKey);
            alertManager.print(':');
            writeText(propName);
            this.discriminator = null;
            this.attached = null;
        }
        // The same mode keeps writing through this object, so its flag carries over.
        if ((WriteMode) this.slot == mode) return this;
        // Otherwise a writer already cached for the mode is reused; a new one registers itself in
        // the same array.
        if (cache != null) {
            LegendView existing = cache[mode.ordinal()];
            if (existing != null) {
                return existing;
            }
        }
        return new LegendView(alertManager, provider, mode, cache);
    }

    // Keeps a Context together with the default Json instance; no other fields are set.
    public LegendView(Context context) {
        this.host = context;
        this.context = Json.Default;
    }

    // The legend panel starts expanded, and its Context comes from the view it fills.
    public LegendView(ViewGroup view) {
        flag = false;
        this.host = view;
        this.context = view.getContext();
    }

    // Unlike writeOptional, the value always goes to the serializer, even when it is null.
    public void writeAlways(final SerialDescriptor vp, final int idx, final SerializationStrategy serializerWithParent, Object value) {
        vp.getClass();
        serializerWithParent.getClass();
        beginValue(vp, idx);
        writeElement(serializerWithParent, value);
    }

    // Closes the container with its mode's closing character; the composer first moves past the
    // last item, and only if one was written.
    public void endContainer(final SerialDescriptor vp) {
        vp.getClass();
        WriteMode temp = (WriteMode) this.slot;
        final Composer host = (Composer) this.host;
        host.getClass();
        host.nextItemIfNotFirst();
        host.print(temp.end);
    }

    public LegendView(final EEWActivity eEWActivity) {
        // No event key yet and an empty list; updateScreenshots fills both.
        this.value = "";
        this.discriminator = new ArrayList<>();
        this.host = eEWActivity;
        View button;
        TextView cnt;
        try {
            button = eEWActivity.findViewById(DetailIds.eew_screenshot_button);
            cnt = (TextView) eEWActivity.findViewById(DetailIds.eew_screenshot_count);
            // The click listener is given this object; a missing button simply gets none.
            if (button != null) button.setOnClickListener(new ButtonClickListener(11, this));
        } catch (Exception | Error e) {
            AppUtil.reportSafely("EEWScreenshotButton\uff1a\u622a\u5716\u6309\u9215\u521d\u59cb\u5316\u51fa\u932f\uff08\u4e0d\u5f71\u97ff\u8b66\u5831\uff09", e);
            button = null;
            cnt = null;
        }
        // When lookup failed both are null, so updateCount and markOpened do nothing.
        this.context = button;
        slot = cnt;
    }

}
