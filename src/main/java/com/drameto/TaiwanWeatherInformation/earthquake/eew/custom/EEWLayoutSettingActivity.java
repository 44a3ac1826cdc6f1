/*
 * Builds the alert screen style settings page: one row holds a preview card for the classic layout
 * and another row holds cards for the custom layouts in CUSTOM_LAYOUTS. Each card has a live
 * preview, a title, a description, an "in use" badge and a test button. onCreate looks up the
 * views, builds both rows through addLayoutCards, then focuses the layout in use through
 * selectLayout. addLayoutCards fills three EnumMaps keyed by layout, and later code reads them
 * back. selectLayout redraws card strokes and badges from them, and onDestroy releases each
 * preview's panel binding.
 */
package com.drameto.TaiwanWeatherInformation.earthquake.eew.custom;

import BriveVo.AlphaSeekBarListener;
import BriveVo.AppUtil;
import BriveVo.BaseActivity2;
import BriveVo.EEWLayoutPreview;
import BriveVo.EEWPanelLayout;
import BriveVo.LayoutCardClickListener;
import BriveVo.PanelBinding;
import BriveVo.PanelConfig;
import BriveVo.PreviewReleaseTask;
import BriveVo.ResourceDrawables;
import BriveVo.DetailIds;
import BriveVo.ResourceIds;
import BriveVo.ResourceLayouts;
import BriveVo.SettingsStore;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.util.EnumMap;
import java.util.Map;

/**
 * 警報畫面樣式設定頁：經典版與自訂版的版型預覽卡片、選取、測試，
 * 以及自訂版的透明度調整。
 */
public class EEWLayoutSettingActivity extends BaseActivity2 {
    /** 自訂版的待選版型，依序排成一列。 */
    public static final EEWPanelLayout[] CUSTOM_LAYOUTS =
        {EEWPanelLayout.B, EEWPanelLayout.A};

    /**
     * These views are looked up in onCreate before selectLayout first runs; selectLayout writes to
     * them without null checks, so that order must hold.
     */
    public TextView focusTitleView;
    public TextView classicNoteView;
    public TextView alphaValueView;
    public View alphaRowView;
    public View alphaNoteView;
    public SeekBar alphaSeekBar;
    public boolean alphaTouched;
    /** 目前選取（對焦）的版型。 */
    public EEWPanelLayout selectedLayout = EEWPanelLayout.DEFAULT;
    /**
     * Keyed by layout and filled only by addLayoutCards; a layout added twice would keep only its
     * last card here. Iteration follows enum order, not on-screen order.
     */
    public final EnumMap<EEWPanelLayout, EEWLayoutPreview> previewViews = new EnumMap<>(EEWPanelLayout.class);
    public final EnumMap<EEWPanelLayout, MaterialCardView> cardViews = new EnumMap<>(EEWPanelLayout.class);
    public final EnumMap<EEWPanelLayout, TextView> inUseLabels = new EnumMap<>(EEWPanelLayout.class);

    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public final String getScreenName() {
        return null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceLayouts.activity_eew_layout_setting);
        setSupportActionBar((Toolbar) findViewById(DetailIds.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("警報畫面樣式");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        focusTitleView = (TextView) findViewById(ResourceIds.eew_ls_focus_title);
        classicNoteView = (TextView) findViewById(ResourceIds.eew_ls_classic_note);
        alphaRowView = findViewById(ResourceIds.eew_ls_alpha_row);
        alphaNoteView = findViewById(ResourceIds.eew_ls_alpha_note);
        alphaSeekBar = (SeekBar) findViewById(ResourceIds.eew_ls_alpha);
        alphaValueView = (TextView) findViewById(ResourceIds.eew_ls_alpha_value);
        // 經典版獨佔一列
        LinearLayout classicThumbs = (LinearLayout) findViewById(ResourceIds.eew_ls_classic_thumbs);
        // The single classic card is sized as if in a row of three, so it is narrower than the
        // custom cards. Example at 1080 px width and density 3: (1080 - 96 - 48) / 3 = 312 px,
        // against (1080 - 96 - 24) / 2 = 480 px for the custom row.
        addLayoutCards(classicThumbs, new EEWPanelLayout[] { EEWPanelLayout.CLASSIC }, calculateCardWidth(3));
        LinearLayout thumbs = (LinearLayout) findViewById(ResourceIds.eew_ls_thumbs);
        // 自訂版待選版型排成另一列
        addLayoutCards(thumbs, CUSTOM_LAYOUTS, calculateCardWidth(2));
        alphaSeekBar.setOnSeekBarChangeListener(new AlphaSeekBarListener(0, this));
        // 預設選取目前使用中的版型
        selectLayout(EEWPanelLayout.current());
    }

    /**
     * 把一排版型預覽卡片（預覽、標題、說明、「使用中」標記、「測試」按鈕）加進指定的容器裡。
     */
    public final void addLayoutCards(LinearLayout container, EEWPanelLayout[] items, int cardWidth) {
        // Multiplies dp values into pixels throughout the card build.
        float density = getResources().getDisplayMetrics().density;
        for (int idx = 0; idx < items.length; idx++) {
            final EEWPanelLayout type = items[idx];
            MaterialCardView card = new MaterialCardView(this, null);
            card.setRadius(10 * density);
            card.setStrokeWidth(Math.round(2 * density));
            card.setClickable(true);
            card.setFocusable(true);
            // Gives the card a spoken label that joins the title and the description.
            card.setContentDescription(type.title + "，" + type.description);
            LinearLayout cardContent = new LinearLayout(this);
            cardContent.setOrientation(LinearLayout.VERTICAL);
            cardContent.setGravity(Gravity.CENTER_HORIZONTAL);
            int padding = Math.round(6 * density);
            cardContent.setPadding(padding, padding, padding, padding);
            // 預覽：經典版顯示預覽圖；自訂版載入實際的版型並套用目前設定
            EEWLayoutPreview previewView = new EEWLayoutPreview(this);
            previewViews.put(type, previewView);
            // Leaves room for both paddings plus 4 dp more; with a 480 px card at density 3 this
            // is 480 - 36 - 12 = 432 px.
            int previewWidth = cardWidth - 2 * padding - Math.round(4 * density);
            cardContent.addView(previewView,
                    new LinearLayout.LayoutParams(previewWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Content is rebuilt only when the preview does not already show this layout. Any
            // earlier binding is released through runSafely first, so a failing release does not
            // block the rebuild.
            if (previewView.layoutType != type || previewView.contentView == null) {
                PanelBinding oldBinding = previewView.binding;
                if (oldBinding != null) {
                    AppUtil.runSafely(new PreviewReleaseTask(oldBinding, 0), "EEWLayoutPreview.release");
                    previewView.binding = null;
                }
                previewView.contentView = null;
                previewView.removeAllViews();
                previewView.layoutType = type;
                boolean isCustom = type.isCustom();
                float scale = previewView.scale;
                if (!isCustom) {
                    Context context = previewView.getContext();
                    ImageView classicImage = new ImageView(context);
                    classicImage.setImageResource(ResourceDrawables.eew_layout_preview_classic);
                    classicImage.setScaleType(ImageView.ScaleType.FIT_XY);
                    previewView.addView(classicImage,
                            new FrameLayout.LayoutParams(Math.round(360 * scale), Math.round(scale * 720)));
                    previewView.contentView = classicImage;
                } else {
                    try {
                        LayoutInflater inflater = LayoutInflater.from(previewView.getContext());
                        // 依版型序號挑對應的自訂版面；沒有對應時為 0，載入失敗會在下方攔下
                        int ordinal = type.ordinal();
                        int bodyLayout = ordinal == 1 ? ResourceLayouts.eew_custom_body_a
                                : ordinal == 2 ? ResourceLayouts.eew_custom_body_b
                                : ordinal == 3 ? ResourceLayouts.eew_custom_body_c : 0;
                        // Inflated without attaching, so that it is added below with the same
                        // fixed-size params as the classic image.
                        View body = inflater.inflate(bodyLayout, previewView, false);
                        // 預覽裡拿掉相機預覽區塊
                        View cameraPreview = body.findViewById(DetailIds.camera_preview);
                        // The camera block is removed only when it exists and its parent is a
                        // ViewGroup that can drop it.
                        if (cameraPreview != null && cameraPreview.getParent() instanceof ViewGroup) {
                            ((ViewGroup) cameraPreview.getParent()).removeView(cameraPreview);
                        }
                        previewView.addView(body,
                                new FrameLayout.LayoutParams(Math.round(360 * scale), Math.round(scale * 720)));
                        previewView.contentView = body;
                        PanelBinding binding = new PanelBinding(body, type);
                        // The binding is stored before bindPanel and applyConfig run, so a later
                        // rebuild or onDestroy can release it even if those calls throw.
                        previewView.binding = binding;
                        // Settings are loaded again for each custom card, so every preview
                        // reflects the saved configuration.
                        PanelConfig config = PanelConfig.load(this);
                        EEWLayoutPreview.bindPanel(this, body, config, binding);
                        EEWLayoutPreview.applyConfig(binding.views, config);
                    } catch (Exception | Error e) {
                        AppUtil.reportSafely("EEWLayoutPreview：預覽畫不出來（不影響警報）", e);
                    }
                }
            }
            // 標題
            cardContent.addView(createLabel(13, type.title, true));
            // 說明
            cardContent.addView(createLabel(11, type.description, false));
            // 「使用中」標記（目前使用的版型才顯示）
            TextView usingLabel = createLabel(11, "使用中", true);
            usingLabel.setTextColor(0xFF2F6FD6);
            // Starts hidden; selectLayout shows it only on the card of the layout actually in use.
            usingLabel.setVisibility(View.GONE);
            cardContent.addView(usingLabel);
            inUseLabels.put(type, usingLabel);
            // 「測試」按鈕
            MaterialButton testButton = new MaterialButton(this, null, com.google.android.material.R.attr.materialButtonOutlinedStyle);
            testButton.setText("測試");
            testButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            // Minimum heights and insets are zeroed so the button fits the 32 dp height set in
            // testParams.
            testButton.setMinHeight(0);
            testButton.setMinimumHeight(0);
            testButton.setInsetTop(0);
            testButton.setInsetBottom(0);
            testButton.setContentDescription("用" + type.title + "測試一次本機模擬地震速報");
            testButton.setOnClickListener(new LayoutCardClickListener(this, type, 0));
            LinearLayout.LayoutParams testParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, Math.round(32 * density));
            testParams.topMargin = Math.round(4 * density);
            cardContent.addView(testButton, testParams);
            card.addView(cardContent);
            LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(cardWidth,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Margins go only between cards, which matches the 8 dp gaps subtracted in
            // calculateCardWidth.
            if (idx > 0) cardParams.setMarginStart(Math.round(8 * density));
            container.addView(card, cardParams);
            card.setOnClickListener(new LayoutCardClickListener(this, type, 1));
            cardViews.put(type, card);
        }
    }

    /**
     * 選取（對焦）某個版型：更新標題、透明度設定列、各卡片外框與「使用中」標記。
     */
    public final void selectLayout(EEWPanelLayout type) {
        selectedLayout = type;
        boolean isCustom = type.isCustom();
        focusTitleView.setText(type.title + "　" + type.description);
        // 自訂版才顯示透明度設定；經典版顯示其說明
        classicNoteView.setVisibility(isCustom ? View.GONE : View.VISIBLE);
        alphaRowView.setVisibility(isCustom ? View.VISIBLE : View.GONE);
        alphaNoteView.setVisibility(isCustom ? View.VISIBLE : View.GONE);
        if (isCustom) {
            // 每種版型各自記一個透明度（0–100），沒存過時用版型的預設值；拉桿以 5% 為一格
            int alpha = type.defaultAlpha;
            if (!type.isCustom()) {
                alpha = 100;
            } else {
                try {
                    // The saved value is stored under "eew_panel_alpha_" plus the layout key and
                    // clamped to 0–100. An exception from the lookup, including a
                    // NullPointerException when no store is returned, leaves the default.
                    alpha = Math.max(0, Math.min(100, SettingsStore.getInstanceIfInitialized("earthquake_settings")
                            .getInt("eew_panel_alpha_".concat(type.key), alpha)));
                } catch (Exception | Error ignored) {
                    // 讀不到設定時維持預設值
                }
            }
            // Slider steps are in fifths, so a stored 73 moves the bar to step 15 (75%) while the
            // text still shows the exact 73%.
            alphaSeekBar.setProgress(Math.round(alpha / 5f));
            alphaValueView.setText(alpha + "%");
        }
        // Only the focused card gets a blue stroke; the others keep their stroke width but draw it
        // transparent.
        for (Map.Entry<EEWPanelLayout, MaterialCardView> entry : cardViews.entrySet()) {
            entry.getValue().setStrokeColor(ColorStateList.valueOf(
                    entry.getKey() == type ? 0xFF2F6FD6 : Color.TRANSPARENT));
        }
        // 「使用中」標記跟著目前實際使用的版型
        EEWPanelLayout currentInUse = EEWPanelLayout.current();
        for (Map.Entry<EEWPanelLayout, TextView> entry : inUseLabels.entrySet()) {
            entry.getValue().setVisibility(entry.getKey() == currentInUse
                    ? View.VISIBLE
                    : View.GONE);
        }
    }

    public final TextView createLabel(float sizeSp, String text, boolean bold) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setGravity(Gravity.CENTER);
        if (bold) view.setTypeface(Typeface.DEFAULT_BOLD);
        return view;
    }

    /**
     * 算每張卡片的寬度（px）：扣掉左右共 32dp 與卡片間各 8dp 的間距後平均分配。
     */
    public final int calculateCardWidth(int columnCount) {
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        float density = getResources().getDisplayMetrics().density;
        // Column count is clamped to at least 1, which keeps the division from hitting zero.
        int columns = Math.max(1, columnCount);
        // Subtracts 16 dp on each side and 8 dp per gap, then splits the rest evenly; with 1080
        // px, density 3 and two columns, (1080 - 96 - 24) / 2 = 480 px.
        return Math.round((screenWidth - 32f * density - density * 8f * (columns - 1)) / columns);
    }

    @Override
    public final void onDestroy() {
        // Each binding is released before super.onDestroy, and runSafely keeps one failing release
        // from stopping the rest. Clearing the fields prevents a second release.
        for (EEWLayoutPreview view : previewViews.values()) {
            PanelBinding binding = view.binding;
            if (binding != null) {
                AppUtil.runSafely(new PreviewReleaseTask(binding, 0), "EEWLayoutPreview.release");
                view.binding = null;
            }
            view.contentView = null;
        }
        super.onDestroy();
    }
}
