/*
 * Routes a click to one of 29 numbered actions (kinds 0 to 28) or a default reload action, chosen
 * by an integer kind fixed at construction. Each branch casts the stored target to the type it
 * expects. Most branches read or flip state on that target, such as a layout mode, a set of
 * expanded ids or a style flag, log an analytics event, and then ask the adapter or view to
 * redraw. Others start an activity, finish one, or run a stored task. Analytics calls and optional
 * UI steps are wrapped so that their failures are swallowed or reported without blocking the
 * click's main effect.
 */
package BriveVo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.drameto.TaiwanWeatherInformation.MainActivity;
import com.drameto.TaiwanWeatherInformation.common.model.earthquake.report.QuakeReports;
import com.drameto.TaiwanWeatherInformation.earthquake.EarthquakeReport.activity.EarthquakeReportGISActivity;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.EEWActivity;
import com.drameto.TaiwanWeatherInformation.earthquake.setting.EEWTestMessageActivity;
import com.drameto.TaiwanWeatherInformation.emergency.EmergencyMessageActivity;
import com.drameto.TaiwanWeatherInformation.preference.NotificationAlertsActivity;
import com.drameto.TaiwanWeatherInformation.ui.myfavoritelocation.MyFavoriteLocationView;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.RainfallSiteItem;
import com.drameto.TaiwanWeatherInformation.weathercitytown.almanac.AlmanacActivity;
import com.drameto.TaiwanWeatherInformation.weathercitytown.city.AllTownGridInCityView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.home.card.HomeAlmanacCardView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.home.card.HomeMoonCardView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.moon.MoonDetailActivity;
import com.drameto.TaiwanWeatherInformation.weatherforecast.AnalysisAndPredictImageActivity;
import com.drameto.TaiwanWeatherInformation.weatherobserve.rainfall.RainfallActivity;
import com.drameto.ads.AdNativeFrame;
import com.drameto.ads.NativeAdController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values outside 0 to 28 fall through to the reload branch.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on; its runtime type must match what that branch casts to,
     * or onClick throws ClassCastException.
     */
    public final Object target;

    /**
     * The int argument is ignored: this constructor always sets kind 25, so the click runs the
     * task with its failures swallowed.
     */
    public ButtonClickListener(TaskRunnable3 task, int i) {
        this.kind = 25;
        this.target = task;
    }

    public ButtonClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        String resolvedText;
        // Shared scratch value, starting at 1: case 1 uses it as the new layout mode and case 13
        // uses it to record whether the list sheet was open.
        int state = 1;
        QuakeReports.Report report = null;
        switch (this.kind) {
            case 0:
                Object frameTarget = this.target;
                // Forwards the click to the frame's native ad slot, and does nothing while no slot
                // is attached.
                AdNativeFrame adNativeFrame = (AdNativeFrame) frameTarget;
                int defaultStyleRes = AdNativeFrame.DEFAULT_STYLE_RES;
                NativeAdController nativeAdController = adNativeFrame.slot;
                if (nativeAdController != null) {
                    nativeAdController.handleClick(view);
                    return;
                }
                return;
            case 1:
                AllTownGridInCityView allTownGridInCityView = (AllTownGridInCityView) this.target;
                int defaultLayoutMode = AllTownGridInCityView.DEFAULT_LAYOUT_MODE;
                // Toggle between card (0) and list (1) layouts
                if (allTownGridInCityView.layoutMode != 0) {
                    // state starts at 1, so mode 0 (card) becomes 1 (list) and any other mode
                    // becomes 0 (card).
                    state = 0;
                }
                allTownGridInCityView.setLayoutMode(state);
                SettingsStore settingsStore = SettingsStore.getInstance(allTownGridInCityView.getContext(), "city_layout_prefs");
                // The choice is persisted under the key "town_layout_mode" in the
                // "city_layout_prefs" store, so the same layout is used the next time the view is
                // created.
                String key = "town".concat("_layout_mode");
                settingsStore.putInt(state, key);
                String layoutLabel = state == 1 ? "list" : "card";
                // A logging failure is swallowed; the layout has already been applied and saved by
                // this point.
                try {
                    Analytics.logButtonPressState("layout_town", "forecast_city", layoutLabel);
                    return;
                } catch (Exception | Error e) {
                    return;
                }
            case 2:
                AlmanacDayHolder almanacDayHolder = (AlmanacDayHolder) this.target;
                AlmanacActivity almanacActivity = almanacDayHolder.almanacActivity;
                int adapterPosition = almanacDayHolder.getAdapterPosition();
                String period = "week";
                // -1 means the holder currently has no adapter position, so the click is dropped.
                if (adapterPosition != -1) {
                    // The selection event is logged only when the day changes, but selectDay still
                    // runs when the same day is tapped again.
                    if (adapterPosition != almanacActivity.selectedDayIndex) {
                        AlmanacActivity.trackEvent("almanac_day_select", "state", period);
                    }
                    almanacActivity.selectDay(adapterPosition, true);
                    return;
                }
                return;
            case 3:
                AnalysisAndPredictImageActivity analysisAndPredictImageActivity = (AnalysisAndPredictImageActivity) this.target;
                int defaultPosition = AnalysisAndPredictImageActivity.DEFAULT_POSITION;
                // Logs the back press with source "toolbar" before leaving, so the event is
                // recorded before the activity navigates away.
                analysisAndPredictImageActivity.logBackPress("toolbar");
                analysisAndPredictImageActivity.navigateBack();
                return;
            case 4:
                ForecastButtonTask forecastButtonTask = (ForecastButtonTask) ((ImageFrameAdapter) this.target).imageLoader;
                // The adapter's loader is run only when one is set; with none the click does
                // nothing.
                if (forecastButtonTask != null) {
                    forecastButtonTask.run();
                    return;
                }
                return;
            case 5:
                ClearableInputHolder clearableInputHolder = (ClearableInputHolder) this.target;
                EditText editText = clearableInputHolder.editText;
                if (editText != null) {
                    Editable text = editText.getText();
                    // Focus moves into the field only if the clear button itself held focus, so
                    // clearing from the keyboard keeps input in the field.
                    if (view.hasFocus()) {
                        clearableInputHolder.editText.requestFocus();
                    }
                    if (text != null) {
                        text.clear();
                    }
                    // onCleared runs even when getText returned null, so the holder is told about
                    // every click while its EditText exists.
                    clearableInputHolder.onCleared();
                    return;
                }
                return;
            case 6:
                ((Action2) this.target).execute();
                return;
            case 7:
                EEWActivity eEWActivity = (EEWActivity) this.target;
                boolean alive = EEWActivity.isAlive;
                // Marks the activity as closed by its close button before finish(), so code that
                // runs after finishing can report how the screen was left.
                eEWActivity.closedByBack = true;
                eEWActivity.closeMethod = "close_button";
                eEWActivity.finish();
                return;
            case 8:
                EewCoordinator eEWPageHost = (EewCoordinator) this.target;
                String tag = "lIIlIIlIll".concat(".onReplayToggle");
                // The replay toggle runs through runSafely, tagged with the given name plus
                // ".onReplayToggle", so a failure in the toggle is handled there and not thrown
                // out of the click.
                AppUtil.runSafely(new ToggleTask(eEWPageHost, 5), tag);
                return;
            case 9:
                EewGuide eewGuide = (EewGuide) ((EewGuideBanner) this.target).callback.target;
                Activity activity = eewGuide.activity;
                try {
                    PromoConfigParser promoConfigParser = eewGuide.currentBanner;
                    // Nothing happens once the guide is dismissed or no banner is loaded, and the
                    // banner must carry a popup URL or popup HTML to open anything.
                    if (!eewGuide.dismissed && promoConfigParser != null) {
                        String guideText = promoConfigParser.popupHtml;
                        if (promoConfigParser.popupUrl != null || guideText != null) {
                            EewGuidePopup shownPopup = eewGuide.dialogHolder;
                            if (shownPopup != null) {
                                Dialog dialog = shownPopup.dialog;
                                // Don't stack a second popup over one already showing
                                if (dialog != null && dialog.isShowing()) {
                                    return;
                                }
                            }
                            // The phase is "arrived" once the warning's arrival has been reached,
                            // otherwise "countdown"; the same value drives rule matching below.
                            Analytics.logButtonPressParams("eew_guide_banner", ((BaseActivity2) activity).getCurrentScreenName(), "phase", eewGuide.arrived ? "arrived" : "countdown");
                            EewGuidePopup eewGuidePopup = new EewGuidePopup(activity, eewGuide);
                            String guideUrl = promoConfigParser.popupUrl;
                            // With a popup URL, HTML is resolved too: the banner's own HTML wins,
                            // otherwise the HTML of the ad rule matching phase, intensity index,
                            // origin time and ad setting in the bundled guide is used, or null if
                            // no rule matches.
                            if (guideUrl != null) {
                                EewGuideDocument popupConfig = null;
                                try {
                                    popupConfig = EewGuideCache.getInstance(activity).loadAssetGuide();
                                } catch (Exception | Error e) {
                                    AppUtil.reportSafely("EEWGuide\uff1a\u8b80\u5167\u5efa\u61c9\u8b8a\u6307\u5f15\u51fa\u932f", e);
                                }
                                int level = IntensityLevels.indexOf(eewGuide.intensity);
                                String phase = eewGuide.arrived ? "arrived" : "countdown";
                                long originTime = eewGuide.originTime;
                                boolean isAdEnabled = eewGuide.isAdEnabled();
                                if (guideText != null) {
                                    resolvedText = guideText;
                                } else {
                                    PromoConfigParser matchedParser = CommonUtils.findMatchingAdRule(popupConfig, phase, level, originTime, isAdEnabled).matchedBanner;
                                    resolvedText = matchedParser != null ? matchedParser.popupHtml : null;
                                }
                                guideText = resolvedText;
                            }
                            GuideResult baseWebViewComponent = eewGuide.eewInfo;
                            EewGuideDocument ruleConfig = baseWebViewComponent != null ? baseWebViewComponent.guideData : null;
                            // The popup timeout comes from the guide data in the current warning
                            // info when present, otherwise 30000 ms (30 s).
                            if (eewGuidePopup.showPopup(guideUrl, guideText, ruleConfig != null ? ruleConfig.timeoutMillis : 30000L, eewGuide.view)) {
                                // The popup is kept only when showPopup reports success, so the
                                // "already showing" check above sees it on the next click.
                                eewGuide.dialogHolder = eewGuidePopup;
                                return;
                            }
                        }
                        return;
                    }
                    return;
                } catch (Exception | Error e) {
                    AppUtil.reportSafely("EEWGuide\uff1a\u958b\u61c9\u8b8a\u6307\u5f15\u5f48\u7a97\u51fa\u932f\uff08\u4e0d\u5f71\u97ff\u8b66\u5831\uff09", e);
                    return;
                }
            case 10:
                QuakeSectionHolder quakeSectionHolder = (QuakeSectionHolder) this.target;
                EewHistoryAdapter eewHistoryAdapter = quakeSectionHolder.adapter;
                boolean allAcknowledged = eewHistoryAdapter.allAcknowledged();
                HashSet acknowledgedIds = eewHistoryAdapter.acknowledgedIds;
                // Acts as expand or collapse for all entries: when every entry is already
                // acknowledged the set is emptied; otherwise every entry with a non-null messageId
                // is added. Entries without an id are never added.
                if (allAcknowledged) {
                    acknowledgedIds.clear();
                } else {
                    for (EewHistoryEntry entry : (List<EewHistoryEntry>) eewHistoryAdapter.items) {
                        String messageId = entry.messageId;
                        if (messageId != null) {
                            acknowledgedIds.add(messageId);
                        }
                    }
                }
                try {
                    Analytics.logButtonPressState("eew_history_expand_all", "earthquake", allAcknowledged ? "collapse" : "expand");
                } catch (Exception | Error e) {
                    AppUtil.reportSafely("EEWHistoryListAdapter\uff1a\u8a18\u5168\u90e8\u5c55\u958b\uff0f\u6536\u5408\u51fa\u932f", e);
                }
                // A full redraw is needed because any number of rows may have changed state.
                eewHistoryAdapter.notifyDataSetChanged();
                return;
            case 11:
                LegendView eewScreenshotButtonController = (LegendView) this.target;
                Activity screenshotActivity = (Activity) eewScreenshotButtonController.host;
                ArrayList entries = (ArrayList) eewScreenshotButtonController.discriminator;
                try {
                    // The viewer opens only while flag is false and there is at least one chart
                    // entry; markOpened is called before the viewer is built.
                    if (!eewScreenshotButtonController.flag && !entries.isEmpty()) {
                        Analytics.logButtonPress("eew_screenshot_button", ((BaseActivity2) screenshotActivity).getCurrentScreenName());
                        eewScreenshotButtonController.markOpened();
                        ArrayList screenshotItems = new ArrayList();
                        int entryCount = entries.size();
                        for (int index = 0; index < entryCount; index++) {
                            ScreenshotResult eewChartEntry = (ScreenshotResult) entries.get(index);
                            // Each result's url and label are copied into a new item list in the
                            // same order, so the viewer gets its own list.
                            screenshotItems.add(new ScreenshotItem(eewChartEntry.url, eewChartEntry.label));
                        }
                        EewScreenshotViewer eewScreenshotViewer = new EewScreenshotViewer(screenshotActivity, screenshotItems);
                        if (eewScreenshotViewer.show2()) {
                            // The viewer is stored only when show2 reports that it was shown.
                            eewScreenshotButtonController.attached = eewScreenshotViewer;
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Exception | Error e) {
                    AppUtil.reportSafely("EEWScreenshotButton\uff1a\u6253\u958b\u653e\u5927\u756b\u9762\u51fa\u932f\uff08\u4e0d\u5f71\u97ff\u8b66\u5831\uff09", e);
                    return;
                }
            case 12:
                EEWTestMessageActivity eEWTestMessageActivity = (EEWTestMessageActivity) this.target;
                int stateNone = EEWTestMessageActivity.STATE_NONE;
                Analytics.logButtonPress("eew_test_request", "eew_test");
                // The test request needs the registration id stored under "KNY_UUID" in
                // "local_app_setting"; a missing or empty id shows a warning message and sends
                // nothing.
                String uuid = SettingsStore.getInstanceIfInitialized("local_app_setting").getString("KNY_UUID", null);
                if (uuid == null || uuid.isEmpty()) {
                    eEWTestMessageActivity.showStatusMessage("\u26a0 \u9084\u6c92\u6e96\u5099\u597d", "\u9019\u652f\u624b\u6a5f\u9084\u6c92\u767b\u8a18\u5230\u8b66\u5831\u540d\u55ae\uff0c\u8acb\u5b8c\u5168\u95dc\u6389 App \u518d\u6253\u958b\u3002");
                    return;
                }
                // 8 and 0 are View.GONE and View.VISIBLE: the button and status texts are hidden
                // and the progress bar shown while the request runs.
                eEWTestMessageActivity.buttonRequestEewTest.setVisibility(8);
                eEWTestMessageActivity.progressBar.setVisibility(0);
                eEWTestMessageActivity.tvTestState.setVisibility(8);
                eEWTestMessageActivity.tvTestStateDetail.setVisibility(8);
                Context applicationContext = eEWTestMessageActivity.getApplicationContext();
                // The dispatched task gets the application context, which is not tied to this
                // activity's lifetime, together with the id read above.
                Dispatcher2.dispatch(new TaskDispatcher(12, eEWTestMessageActivity, applicationContext, uuid));
                return;
            case 13:
                BaseMapActivity baseMapActivity = (EarthquakeReportGISActivity) this.target;
                int defaultMode = EarthquakeReportGISActivity.defaultMode;
                SheetContainer sheetContainer = baseMapActivity.bottomSheets;
                if (sheetContainer != null) {
                    try {
                        BottomSheetController sheet = sheetContainer.getSheet("earthquake_list");
                        // state stays 1 only when the list sheet exists and is expanded or
                        // half-expanded; the log then says "collapse", otherwise "expand".
                        if (sheet == null || !(sheet.isExpanded() || sheet.isHalfExpanded())) {
                            state = 0;
                        }
                        Analytics.logButtonPressState("quake_list_panel_toggle", "quake_report_map", state != 0 ? "collapse" : "expand");
                    } catch (Exception | Error e) {
                    }
                    // The toggle itself checks only isExpanded, so a half-expanded sheet is
                    // expanded, not collapsed.
                    BottomSheetController listSheet = (BottomSheetController) ((LinkedHashMap) baseMapActivity.bottomSheets.sheetMap).get("earthquake_list");
                    if (listSheet != null) {
                        if (listSheet.isExpanded()) {
                            listSheet.collapse();
                            return;
                        } else {
                            listSheet.expand();
                            return;
                        }
                    }
                    return;
                }
                return;
            case 14:
                ReportViewHolder reportViewHolder = (ReportViewHolder) this.target;
                int position = reportViewHolder.getAdapterPosition();
                QuakeReportAdapter2 quakeReportAdapter2 = reportViewHolder.owner;
                HashSet reportIds = quakeReportAdapter2.expandedIds;
                // The position must be valid and inside the item list, and only rows of type 3
                // carry a report that can be toggled.
                if (position != -1 && position < quakeReportAdapter2.items.size()) {
                    AdapterItem adapterItem = (AdapterItem) quakeReportAdapter2.items.get(position);
                    if (adapterItem != null && adapterItem.type == 3) {
                        report = adapterItem.report;
                    }
                }
                if (report != null) {
                    String reportId = report.id;
                    if (reportId != null) {
                        // Only a newly expanded report is logged
                        if (!reportIds.remove(reportId)) {
                            reportIds.add(report.id);
                            String openedId = report.id;
                            try {
                                Analytics.logSelectContent("quake_report", openedId, NewsFilter.categoryFor(reportViewHolder.itemView.getContext(), "earthquake"));
                            } catch (Exception | Error e) {
                            }
                        }
                        // The position is read again rather than reusing position, so the redraw
                        // targets where the holder is now.
                        quakeReportAdapter2.notifyItemChanged(reportViewHolder.getAdapterPosition());
                        return;
                    }
                    return;
                }
                return;
            case 15:
                HeroViewHolder heroViewHolder = (HeroViewHolder) this.target;
                QuakeReportAdapter2 heroAdapter = heroViewHolder.owner;
                boolean wasExpanded = heroAdapter.expanded;
                // Flips the adapter-wide expanded flag of the main card; only that card's row is
                // redrawn below.
                heroAdapter.expanded = !wasExpanded;
                String toggleState = !wasExpanded ? "collapse" : "expand";
                try {
                    Analytics.logButtonPressState("quake_main_card_toggle", NewsFilter.categoryFor(view.getContext(), "earthquake"), toggleState);
                } catch (Exception | Error e) {
                }
                int heroPosition = heroViewHolder.getAdapterPosition();
                // When the holder has no position the flag is still flipped, but no row is
                // redrawn.
                if (heroPosition != -1) {
                    heroAdapter.notifyItemChanged(heroPosition);
                    return;
                }
                return;
            case 16:
                SectionHeaderViewHolder sectionHeaderViewHolder = (SectionHeaderViewHolder) this.target;
                QuakeReportAdapter2 sectionAdapter = sectionHeaderViewHolder.owner;
                boolean allReportsExpanded = sectionAdapter.allReportsExpanded();
                HashSet expandedIdSet = sectionAdapter.expandedIds;
                // When every report is expanded all are collapsed; otherwise the id of every
                // type-3 row with a report and a non-null id is added to the set.
                if (allReportsExpanded) {
                    expandedIdSet.clear();
                } else {
                    ArrayList reportItems = sectionAdapter.items;
                    int itemCount = reportItems.size();
                    for (int index = 0; index < itemCount; index++) {
                        AdapterItem adapterItem2 = (AdapterItem) reportItems.get(index);
                        if (adapterItem2.type == 3) {
                            QuakeReports.Report itemReport = adapterItem2.report;
                            if (itemReport != null && (resolvedText = itemReport.id) != null) {
                                expandedIdSet.add(resolvedText);
                            }
                        }
                    }
                }
                try {
                    Analytics.logButtonPressState("quake_list_expand_all", NewsFilter.categoryFor(view.getContext(), "earthquake"), allReportsExpanded ? "collapse" : "expand");
                } catch (Exception | Error e) {
                }
                sectionAdapter.notifyDataSetChanged();
                return;
            case 17:
                EmergencyMessageActivity emergencyMessageActivity = (EmergencyMessageActivity) this.target;
                int emergencyFlag = EmergencyMessageActivity.DEFAULT_FLAGS;
                // A logging failure is reported, and the activity is finished either way.
                try {
                    Analytics.logButtonPressParams("back", "emergency_message", "method", "close_button");
                } catch (Exception | Error e) {
                    AppUtil.reportSafely("EmergencyMessageActivity.closeButton", e);
                }
                emergencyMessageActivity.finish();
                return;
            case 18:
                ((Runnable) this.target).run();
                return;
            case 19:
                HomeAlmanacCardView homeAlmanacCardView = (HomeAlmanacCardView) this.target;
                int almanacDefault = HomeAlmanacCardView.DEFAULT_VALUE;
                // Flips the card between paper and plain style; the new value is saved under
                // "ALMANAC_CARD_PAPER_STYLE", and a failure to save is swallowed.
                boolean paperStyle = !homeAlmanacCardView.paperStyle;
                homeAlmanacCardView.paperStyle = paperStyle;
                try {
                    SettingsStore.getInstanceIfInitialized("local_app_setting").putBoolean("ALMANAC_CARD_PAPER_STYLE", paperStyle);
                } catch (Exception | Error e) {
                }
                try {
                    Analytics.logButtonPressState("almanac_card_style", NewsFilter.categoryFor(homeAlmanacCardView.getContext(), "home"), homeAlmanacCardView.paperStyle ? "paper" : "plain");
                } catch (Exception | Error e) {
                }
                // The style is applied and the card redrawn after saving and logging, with
                // lastDate set to -1 before refreshToday.
                homeAlmanacCardView.applyStyle();
                homeAlmanacCardView.lastDate = -1;
                homeAlmanacCardView.refreshToday();
                return;
            case 20:
                HomeMoonCardView homeMoonCardView = (HomeMoonCardView) this.target;
                int moonDefault = HomeMoonCardView.DEFAULT_FLAGS;
                // Only a card with a location opens the detail screen; its latitude and longitude
                // go as double extras "latitude" and "longitude".
                if (homeMoonCardView.hasLocation) {
                    CardUtils.logCardClick(homeMoonCardView, "moon");
                    Context context = homeMoonCardView.getContext();
                    double latitude = homeMoonCardView.latitude;
                    double longitude = homeMoonCardView.longitude;
                    String[] weekdayLabels = MoonDetailActivity.WEEKDAY_NAMES;
                    Intent intent = new Intent(context, (Class<?>) MoonDetailActivity.class);
                    intent.putExtra("latitude", latitude);
                    intent.putExtra("longitude", longitude);
                    context.startActivity(intent);
                    return;
                }
                return;
            case 21:
                ((ControlPanelAnimator) this.target).start();
                return;
            case 22:
                LegendView controller = (LegendView) this.target;
                controller.toggleCollapsed();
                // Collapses or expands the legend and logs the toggle with the source "title".
                controller.logToggle("title");
                return;
            case 23:
                FavoriteController favoriteControllerBase = (FavoriteController) this.target;
                try {
                    Analytics.logButtonPressParams("back", "location_picker", "method", "toolbar");
                } catch (Exception | Error e) {
                }
                // Closes the picker through dismissWithResult(true, false) after logging a toolbar
                // back press; a logging failure does not stop the close.
                favoriteControllerBase.dismissWithResult(true, false);
                return;
            case 24:
                MyFavoriteLocationView myFavoriteLocationView = (MyFavoriteLocationView) this.target;
                int favoriteMode = MyFavoriteLocationView.DEFAULT_MODE;
                // Without location permission the click refreshes the current forecast through the
                // main activity's navigation helper instead of running the view's own click
                // handler.
                if (!MiscUtils.hasLocationPermission(myFavoriteLocationView.getContext())) {
                    Object eventListener = myFavoriteLocationView.eventListener;
                    if (eventListener != null) {
                        ForecastManager forecastManager = ((MainActivity) ((LocationEventHandler) eventListener).holder.activity).navigationHelper;
                        if (forecastManager != null) {
                            forecastManager.refreshCurrent();
                            return;
                        }
                        return;
                    }
                    return;
                }
                myFavoriteLocationView.clickHandler.onClick(view);
                return;
            case 25:
                TaskRunnable3 task = (TaskRunnable3) this.target;
                int alertsFlag = NotificationAlertsActivity.defaultFlag;
                // Anything thrown by the task, including Errors, is swallowed so the click never
                // crashes the settings screen.
                try {
                    task.run();
                    return;
                } catch (Exception | Error e) {
                    return;
                }
            case 26:
                PasswordToggleDelegate passwordToggleDelegate = (PasswordToggleDelegate) this.target;
                TextView textView = passwordToggleDelegate.editText;
                if (textView != null) {
                    // getSelectionEnd returns -1 when there is no cursor, which the check below
                    // skips.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView shownView = passwordToggleDelegate.editText;
                    // The field counts as masked only while its transformation method is a
                    // PasswordTransformationMethod; a null view counts as unmasked.
                    boolean masked = (shownView != null) && (shownView.getTransformationMethod() instanceof PasswordTransformationMethod);
                    TextView targetView = passwordToggleDelegate.editText;
                    if (masked) {
                        targetView.setTransformationMethod(null);
                    } else {
                        targetView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // Keep the cursor where it was after switching the transformation
                    if (selectionEnd >= 0) {
                        passwordToggleDelegate.editText.setSelection(selectionEnd);
                    }
                    // The toggle icon is refreshed after the switch so it shows the new masked
                    // state.
                    passwordToggleDelegate.refreshIcon();
                    return;
                }
                return;
            case 27:
                ((NewsResolveTask) this.target).run();
                return;
            case 28:
                StationViewHolder stationViewHolder = (StationViewHolder) this.target;
                WeatherListAdapter weatherListAdapter = stationViewHolder.listener;
                int stationPosition = stationViewHolder.getAdapterPosition();
                // Ignored when the holder has no position, the adapter has no activity, or no site
                // item exists at that position.
                if (stationPosition != -1 && weatherListAdapter.activity != null) {
                    RainfallSiteItem siteItem = weatherListAdapter.getSiteItem(stationPosition);
                    if (siteItem != null) {
                        RainfallActivity rainfallActivity = (RainfallActivity) weatherListAdapter.activity;
                        OptionKindMap rainfallState = RainfallActivity.optionMap;
                        Objects.toString(siteItem);
                        // A failure while selecting the station is swallowed, so the list click
                        // cannot crash the rainfall screen.
                        try {
                            rainfallActivity.onStationSelected(stationPosition);
                            return;
                        } catch (Error | Exception e) {
                            return;
                        }
                    }
                    return;
                }
                return;
            default:
                ReloadController reloadController = (ReloadController) this.target;
                // The controller's target holds the reload buttons as ImageViews; the scan stops
                // at the first disabled one.
                ArrayList buttons = (ArrayList) reloadController.target;
                int buttonCount = buttons.size();
                boolean allEnabled = true;
                for (int index = 0; index < buttonCount; index++) {
                    if (!((ImageView) buttons.get(index)).isEnabled()) {
                        allEnabled = false;
                        break;
                    }
                }
                // The refresh is only logged when every button is enabled
                if (allEnabled) {
                    try {
                        Analytics.logRefresh(NewsFilter.categoryFor(view.getContext(), "home"), "button", null);
                    } catch (Exception | Error e) {
                    }
                }
                // The reload fires whether or not it was logged.
                reloadController.fireReload();
                return;
        }
    }
}
