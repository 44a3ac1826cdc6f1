/*
 * Drives a rewarded-ad button: it logs entry events, works out the button's state and caption, and
 * wires click and visibility tracking onto a view. trackEvent and buildButtonLabel both refresh
 * the controller's cached config first when the runtime is initialized, so each reads current
 * settings. bindView stores the view and its impression callbacks in clickTracker, which this
 * class owns, and resets its render state before the delayed check starts.
 */
package com.drameto.ads;

import BriveVo.AdRuntime;
import BriveVo.FinishListener;
import BriveVo.ButtonLabel;
import BriveVo.Refreshable;
import BriveVo.RowClickListener;
import BriveVo.TimeFormatter;
import BriveVo.PendingEventQueue;
import BriveVo.RenderState;
import BriveVo.RewardConfig;
import BriveVo.EewCountdownState;
import BriveVo.StringUtils;
import BriveVo.TaskDispatcher;
import BriveVo.TaskDispatcher4;
import BriveVo.TaskRunner;

import android.view.View;

/**
 * 獎勵廣告按鈕：綁點擊、可見度追蹤，並算出按鈕上的字。
 */
public final class AdButtonBinder {
    public final Refreshable clickTracker = new Refreshable();
    public final RewardedAdController controller;

    public AdButtonBinder(RewardedAdController controller, Object host) {
        this.controller = controller;
    }

    /**
     * Queues an entry event stamped with the config version. Nothing is queued while the config is
     * disabled, and any Exception or Error is logged and swallowed so tracking cannot throw into
     * the caller.
     */
    public final void trackEvent(String type) {
        RewardedAdController instance = controller;
        try {
            if (AdRuntime.isInitialized()) {
                instance.cachedConfig = instance.loadConfig();
            }
            RewardConfig config = instance.getConfig();
            if (config.disabled) {
                return;
            }
            PendingEventQueue.addEvent(AdEvent.of(type, "42ba2ff9-9764-494c-99b0-64d4a25a4f8f", System.currentTimeMillis())
                    .source("entry", null).version(config.version));
        } catch (Exception | Error ex) {
            AdRuntime.logAdError("記 " + type + " 出錯（略過）", ex);
        }
    }

    public final ButtonLabel buildButtonLabel(long now) {
        boolean hideAds = AdRuntime.isAdRemovalAuthorized();
        RewardedAdController instance = controller;
        if (AdRuntime.isInitialized()) {
            instance.cachedConfig = instance.loadConfig();
        }
        String unitId = instance.getConfig().rulesFrom;
        // When rulesFrom names another unit, that unit's controller supplies the countdown state;
        // otherwise this controller's own status does.
        EewCountdownState state = (unitId != null ? RewardedAdController.getInstance(unitId) : instance).getStatus();
        int actionType = state.resolveState(now, hideAds);
        String custom = null;
        AdUnitFile file;
        try {
            file = instance.getUnitFile();
        } catch (Exception | Error e) {
            AdRuntime.logAdError("讀不到小檔 ⇒ 右邊用內建的字", e);
            file = null;
        }
        AdUnitFile.Texts texts = file != null ? file.texts : null;
        String text;
        // 設定檔有字就用，沒有就用內建的字
        switch (StringUtils.ordinal(actionType)) {
            case 0:
                if (texts != null) custom = texts.cooldown;
                text = "{wait} 後";
                break;
            case 1:
                if (texts != null) custom = texts.licensed;
                text = "補充愛心";
                break;
            case 2:
                if (texts != null) custom = texts.full;
                text = "已存滿";
                break;
            case 3:
                if (texts != null) custom = texts.counting;
                text = "剩 {left}";
                break;
            case 4:
                if (texts != null) custom = texts.noAd;
                text = "暫時沒有廣告";
                break;
            // Any ordinal outside 0 to 4 lands here and gets the watch-now caption.
            default:
                if (texts != null) custom = texts.canWatch;
                text = "\uff0b{grant}";
                break;
        }
        // All three placeholders are replaced whichever caption was chosen. For example, with
        // startTime 90000 ms after now, {left} becomes formatDurationMillis(90000). {wait} uses
        // endTime minus now, which goes negative once that time has passed.
        String tail = (custom != null ? custom : text).replace("{grant}", state.formatRemaining())
                .replace("{left}", TimeFormatter.formatDurationMillis(state.startTime - now))
                .replace("{wait}", TimeFormatter.formatDurationMillis(state.endTime - now));
        return new ButtonLabel(actionType, tail);
    }

    /**
     * Rebinds a view to clickTracker. Clicks go to a RowClickListener carrying the given Runnable,
     * and the tracker's previous binding is released before the new view, impression callback and
     * runner are stored.
     */
    public final void bindView(View view, Runnable button) {
        Refreshable loader = clickTracker;
        loader.release();
        view.setOnClickListener(new RowClickListener(this, 1, button));
        TaskRunner runner = new TaskRunner(2, this);
        FinishListener dispatcher = new TaskDispatcher(3, this)::onImpression;
        loader.release();
        loader.view = view;
        loader.loader = dispatcher;
        loader.sheet = runner;
        // clickTracker.context must hold a RenderState or the cast throws; clearing sinceMs, ready
        // and rendered makes the new view start counting from scratch.
        RenderState state = (RenderState) loader.context;
        state.sinceMs = -1L;
        state.ready = false;
        state.rendered = false;
        // The tracker's listener must be a TaskDispatcher4; it runs 200 ms after binding on the
        // view's message queue.
        view.postDelayed((TaskDispatcher4) loader.listener, 200L);
    }
}
