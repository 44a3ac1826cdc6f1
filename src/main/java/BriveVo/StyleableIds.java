package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * Attribute sets the views read. Each field takes the generated R value; like the other holders,
 * the fields are not final.
 */
public abstract class StyleableIds {
    public static int[] AlertDialog = R.styleable.AlertDialog;
    public static int AlertDialog_android_layout = R.styleable.AlertDialog_android_layout;
    public static int AlertDialog_buttonIconDimen = R.styleable.AlertDialog_buttonIconDimen;
    public static int AlertDialog_buttonPanelSideLayout = R.styleable.AlertDialog_buttonPanelSideLayout;
    public static int AlertDialog_listItemLayout = R.styleable.AlertDialog_listItemLayout;
    public static int AlertDialog_listLayout = R.styleable.AlertDialog_listLayout;
    public static int AlertDialog_multiChoiceItemLayout = R.styleable.AlertDialog_multiChoiceItemLayout;
    public static int AlertDialog_showTitle = R.styleable.AlertDialog_showTitle;
    public static int AlertDialog_singleChoiceItemLayout = R.styleable.AlertDialog_singleChoiceItemLayout;
    public static int[] AppCompatSeekBar = R.styleable.AppCompatSeekBar;
    public static int AppCompatSeekBar_android_thumb = R.styleable.AppCompatSeekBar_android_thumb;
    public static int AppCompatSeekBar_tickMark = R.styleable.AppCompatSeekBar_tickMark;
    public static int AppCompatSeekBar_tickMarkTint = R.styleable.AppCompatSeekBar_tickMarkTint;
    public static int AppCompatSeekBar_tickMarkTintMode = R.styleable.AppCompatSeekBar_tickMarkTintMode;
    public static int[] AppCompatTextView = R.styleable.AppCompatTextView;
    public static int AppCompatTextView_emojiCompatEnabled = R.styleable.AppCompatTextView_emojiCompatEnabled;
    public static int[] CompoundButton = R.styleable.CompoundButton;
    public static int CompoundButton_android_button = R.styleable.CompoundButton_android_button;
    public static int CompoundButton_buttonCompat = R.styleable.CompoundButton_buttonCompat;
    public static int CompoundButton_buttonTint = R.styleable.CompoundButton_buttonTint;
    public static int CompoundButton_buttonTintMode = R.styleable.CompoundButton_buttonTintMode;
    public static int[] AdNativeFrame = R.styleable.AdNativeFrame;
    public static int[] AdBannerView = R.styleable.AdBannerView;
    public static int AdNativeFrame_adSlot = R.styleable.AdNativeFrame_adSlot;
    public static int AdBannerView_adUnitId = R.styleable.AdBannerView_adUnitId;
    public static int AdBannerView_autoLoad = R.styleable.AdBannerView_autoLoad;
    public static int AdBannerView_testMode = R.styleable.AdBannerView_testMode;
    public static int AdBannerView_animateVisibility = R.styleable.AdBannerView_animateVisibility;
    public static int AdBannerView_adGravity = R.styleable.AdBannerView_adGravity;
    public static int AdBannerView_adMarginTop = R.styleable.AdBannerView_adMarginTop;
    public static int AdBannerView_adMarginBottom = R.styleable.AdBannerView_adMarginBottom;
    public static int AdBannerView_adMarginLeft = R.styleable.AdBannerView_adMarginLeft;
    public static int AdBannerView_adMarginRight = R.styleable.AdBannerView_adMarginRight;
    public static int AdBannerView_adSlot = R.styleable.AdBannerView_adSlot;
    public static int AdBannerView_adOrientation = R.styleable.AdBannerView_adOrientation;
    public static int AdBannerView_adMinHeightDp = R.styleable.AdBannerView_adMinHeightDp;
}
