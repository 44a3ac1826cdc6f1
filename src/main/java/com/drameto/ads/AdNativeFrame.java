/*
 * Hosts one native ad slot in a FrameLayout, found by id in the shared NativeAdController
 * registry, so frames with the same id share one controller. The frame joins the controller's
 * frames when attached to a window and leaves on detach, and the controller's visibility is
 * refreshed each time. bindAd stores content in adData, rebinds the click target and passes the
 * content to the renderer; a renderer set later has the stored content replayed.
 */
package com.drameto.ads;

import BriveVo.ButtonClickListener;
import BriveVo.AdLoadListener;
import BriveVo.StyleableIds;
import BriveVo.AdRuntime;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;

/**
 * 原生廣告位框架：依 adSlot 屬性綁定廣告位，廣告內容交給 renderer 繪製，並可指定點擊目標。
 */
public class AdNativeFrame extends FrameLayout {

    public static final int DEFAULT_STYLE_RES = 0;

    public NativeAdController slot;
    public boolean active = true;

    public AdSelection adData; // 最新一次注入的廣告內容，setRenderer 之後也要拿得到

    public final ButtonClickListener clickListener = new ButtonClickListener(0, this);
    public AdLoadListener renderer;
    public View clickTarget;           // App 指定的點擊目標
    public boolean clickTargetDisabled;          // 為 true 時不綁定任何點擊目標
    public View boundClickView;        // 目前綁了點擊的那個 view（換 target 時要先解綁）

    public AdNativeFrame(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // A frame built in code has no adSlot to read, so slot stays null until setSlot or
        // attachSlot is called.
        if (attrs == null) return;

        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.AdNativeFrame);
        try {
            String slotId = a.getString(StyleableIds.AdNativeFrame_adSlot);
            // The layout preview (edit mode) skips the slot lookup, so no controller is created
            // there.
            if (slotId != null && !isInEditMode()) {
                setSlot(slotId);
            }
        } finally {
            a.recycle();
        }
    }

    public final void attachSlot(NativeAdController newSlot) {
        if (slot == newSlot) return;
        // The frame leaves the old controller first, so it is never listed by two controllers.
        if (slot != null) { slot.frames.remove(this); slot.updateVisibility(); }
        slot = newSlot;

        if (slot != null) slot.setActive(active);
        if (slot != null && isAttachedToWindow()) slot.attachFrame(this);
        else bindAd(null); // 沒附加到 window 或 slot 為 null 時不會走到 onAttachedToWindow()，要手動清掉

    }

    public void setSlot(String id) {
        NativeAdController got = null;
        if (id != null) {
            HashMap registry = NativeAdController.registry;
            got = (NativeAdController) registry.get(id);
            // An unknown id creates and registers a controller that later frames with the same id
            // reuse; a null id detaches the frame.
            if (got == null) registry.put(id, (got = new NativeAdController(id, true)));
        }
        attachSlot(got);
    }

    public void setRenderer(AdLoadListener renderer) {
        this.renderer = renderer;
        if (renderer != null && adData != null) bindAd(adData); // 晚掛也補上第一次
    }

    public final void updateClickTarget() {
        // Order of choice: nothing when disabled, then the app's clickTarget, then this frame for
        // a "daterow" creative, else none. Example: with no clickTarget and creative type daterow,
        // the frame itself gets the click.
        View target = clickTargetDisabled ? null : (clickTarget != null ? clickTarget : (adData != null && "daterow".equals(adData.creative.type) ? this : null));
        // 解綁原目標
        if (boundClickView != null && boundClickView != target) { boundClickView.setOnClickListener(null); boundClickView.setClickable(false); }
        boundClickView = target;
        if (target == null) return;

        // The click listener is set only when the house ad has an action; otherwise the target is
        // made non-clickable, so taps do nothing.
        if (adData != null && AdUnitFile.hasAction(adData.houseAd)) {
            target.setOnClickListener(clickListener);
        } else {
            target.setOnClickListener(null);
            target.setClickable(false);
        }
    }

    public final void bindAd(AdSelection selection) {
        this.adData = selection;
        // Click binding runs before the renderer check, so it follows new content even when no
        // renderer is set.
        updateClickTarget();
        if (renderer == null) return;
        // Errors thrown by the app's renderer are logged and swallowed, so they do not propagate
        // out of bindAd.
        try {renderer.onAdLoaded(selection);} catch (Exception | Error t) { AdRuntime.logAdError("App 畫的時候出錯", t); }

    }

    @Override public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (slot != null) slot.attachFrame(this);
    }

    @Override public final void onDetachedFromWindow() {
        if (slot != null) { slot.frames.remove(this); slot.updateVisibility(); }
        super.onDetachedFromWindow();
    }

    @Override public final void onWindowVisibilityChanged(int v) {
        super.onWindowVisibilityChanged(v);
        if (slot != null) slot.updateVisibility();
    }

    /** 由宿主統一開關 */
    public void setActive(boolean value) {
        // The value is kept so that attachSlot passes it to any controller attached later.
        active = value;
        if (slot != null) slot.setActive(value);
    }
    /**
     * 設定要綁定點擊的目標 view
     */
    public void setClickTarget(View target) {
        this.clickTarget = target;
        clickTargetDisabled = false;
        updateClickTarget();
    }


}
