/*
 * Drives a bottom-sheet banner that reminds the user about missing permissions, an available app
 * update, or switched-off earthquake early-warning alerts. The constructor hides the banner, looks
 * up its views, hooks the sheet callback and three click listeners, observes AlertManager's
 * callback on the host activity, and registers AlertManager only if its initialized flag is still
 * unset. Callers set mode, isUpdate and updateInfo, then call render with the required flag to
 * pick texts and red or orange colors, and show or hide to toggle visibility. Permission rows are
 * rebuilt from PermissionRepository on each call, minus granted or muted ones.
 */
package BriveVo;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.drameto.TaiwanWeatherInformation.MainActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/** 權限、更新與地震速報提醒共用的 BottomSheet Banner。 */

public final class PermissionBannerView {

    public static boolean initialized;

    /** Set once the user has closed a banner; no other reminder banner shows for the rest of the run. */
    public static boolean bannerVisible;

    /**
     * BottomSheet 顯示事件的回呼: run each time the banner is shown. MainActivityTask sets it for
     * the main screen, whose ad banner slot's controller is told the banner is showing.
     */
    public Runnable listener;

    /**
     * Read only by render's update branch, where a non-blank message replaces the default update
     * text.
     */
    public AppUpdateInfo updateInfo;

    public List items = new ArrayList<>();

    /** 目前顯示的是否為「必要」狀態（紅色 Banner）。 */
    public boolean isRequired = false;

    /** 顯示的是更新提醒（true）還是權限提醒（false）。 */
    public boolean isUpdate = false;

    /** 1 為權限／更新提醒，其他值為地震速報提醒的種類。 */
    public int mode = 1;

    public final ActivityRef host;
    public final View root;
    public final PermissionRepository repository;
    public final View dragHeader;
    public final ImageView expandIndicator;
    public final MaterialCheckBox neverRemindCheckBox;
    public final MaterialCardView warningCard;
    public final TextView headerTitle;
    public final TextView countText;
    public final TextView descriptionText;
    public final MaterialButton openManagementButton;
    public final MaterialButton skipButton;
    public BottomSheetBehavior sheetBehavior;

    public PermissionBannerView(ActivityRef mainActivity, View include_permission_banner, PermissionRepository permissionStatusBuilder) {
        host = mainActivity;
        root = include_permission_banner;
        repository = permissionStatusBuilder;
        // Starts hidden; show() is what makes it visible and collapsed.
        include_permission_banner.setVisibility(View.GONE);
        dragHeader = include_permission_banner.findViewById(ViewIds.permission_drag_header);
        expandIndicator = (ImageView)include_permission_banner.findViewById(ViewIds.permission_expand_indicator);
        neverRemindCheckBox = (MaterialCheckBox)include_permission_banner.findViewById(ViewIds.cb_permission_never_remind);
        warningCard = (MaterialCardView)include_permission_banner.findViewById(ViewIds.permission_warning_card);
        headerTitle = (TextView)include_permission_banner.findViewById(ViewIds.permission_header_title);
        countText = (TextView)include_permission_banner.findViewById(ViewIds.permission_count_text);
        descriptionText = (TextView)include_permission_banner.findViewById(ViewIds.permission_description);
        openManagementButton = (MaterialButton)include_permission_banner.findViewById(ViewIds.btn_open_permission_management);
        skipButton = (MaterialButton)include_permission_banner.findViewById(ViewIds.btn_permission_skip);
        try {
            sheetBehavior = BottomSheetBehavior.from(include_permission_banner);
            // BottomSheetBehavior.from throws when the view has no bottom sheet behavior in a
            // CoordinatorLayout; the catch then leaves sheetBehavior null.
            sheetBehavior.addBottomSheetCallback(new SheetStateCallback(2, this));
        } catch (Exception exception) {
            exception.getMessage();
        }
        View view = dragHeader;
        if(view != null) {
            // The three tappable views share one listener class and are told apart by index: 0 for
            // the header, 1 for the management button, 2 for the skip button.
            view.setOnClickListener(new PermissionBannerClickListener(this, 0));
        }

        view = openManagementButton;
        if(view != null) {
            view.setOnClickListener(new PermissionBannerClickListener(this, 1));
        }

        view = skipButton;
        if(view != null) {
            view.setOnClickListener(new PermissionBannerClickListener(this, 2));
        }

        AlertManager.getDefault().callback.observe(mainActivity.activity, new TaskDispatcher3(2, this)::onChanged);
        try {
            AlertManager inner = AlertManager.getDefault();
            // Only the first banner constructed registers the shared AlertManager with the
            // activity; later ones see initialized set and skip it, and errors here are swallowed
            // so construction continues.
            if (!inner.initialized) {
                inner.initialized = true;
                inner.register(mainActivity.activity);
            }
        } catch (Exception exception) {
            exception.getMessage();
        }
    }

    /** 讀取本地記錄的「不再提醒」權限集合（以逗號分隔存放）。 */
    public static LinkedHashSet getMutedPermissions() {
        // Example: a stored value of " CAMERA, ,LOCATION,CAMERA" yields {CAMERA, LOCATION} in
        // first-seen order, since blanks are skipped and duplicates collapse; an empty value
        // yields an empty set.
        LinkedHashSet mutedSet = new LinkedHashSet<>();
        String type = SettingsStore.getInstanceIfInitialized("local_app_setting").getString("MUTED_PERMISSIONS", "");
        if (type != null && !type.isEmpty()) {
            String[] parts = type.split(",");
            for (String part : parts) {
                String trimmed = part.trim();
                if (!trimmed.isEmpty()) {
                    mutedSet.add(trimmed);
                }
            }
        }
        return mutedSet;
    }

    /** 回報 banner 展開/收合動作。 */
    public static void logBannerToggle(boolean expanded) {
        try {
            // Any Exception or Error from logging is swallowed here, so the caller never sees it.
            Analytics.logEvent("perm_banner_toggle", "home", "state", expanded ? "expand" : "collapse", "method", "tap");
        } catch (Exception | Error e) {}
    }

    /** 清單中的權限是否都已被設為「不再提醒」。 */
    public static boolean allMuted(List list) {
        // A null or empty list counts as all muted and returns true.
        if (list != null && !list.isEmpty()) {
            Set mutedSet = getMutedPermissions();
            for (String key : (List<String>) list) {
                if (!mutedSet.contains(key)) {
                    return false;
                }
            }
        }
        return true;
    }

    public final String buildPermissionBullets(final int type) {
        ArrayList items = this.collectPermissions(type);
        if (!items.isEmpty()) {
            // The builder's leading newline stands in front of the bullet at index 0, and every
            // later bullet gets its own; labels A and B give newline, "・A", newline, "・B", ready
            // to append to render's intro sentence.
            StringBuilder sb = new StringBuilder("\n");
            for (int index = 0; index < items.size(); index++) {
                String label = ((PermissionItem) items.get(index)).label;
                if (!label.trim().isEmpty()) {
                    sb.append(index == 0 ? "" : "\n").append("・").append(label);
                }
            }
            // A length of 1 means only the leading newline is there because every label was blank,
            // so an empty string is returned instead.
            if (sb.length() > 1) {
                return sb.toString();
            }
        }
        return "";
    }

    public final void show() {
        View view = root;
        if (view.getVisibility() != View.VISIBLE) {
            view.getVisibility();
        }
        // Only a hidden-to-visible change opens the sheet collapsed (4 is
        // BottomSheetBehavior.STATE_COLLAPSED) and runs the listener, so repeated show() calls do
        // not notify twice.
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
            sheetBehavior.setState(4);
            Runnable listener = this.listener;
            if (listener != null) {
                // The main screen's listener tells its ad banner slot's controller (when it has
                // one) that the banner is showing.
                listener.run();
            }
        }
    }

    public final ArrayList collectPermissions(final int type) {
        ArrayList result = new ArrayList<>();
        repository.getClass();
        // The full list is rebuilt from the activity on every call instead of being cached.
        ArrayList all = PermissionRepository.buildPermissionItems(host.activity);
        for (Object o : all) {
            PermissionItem item = (PermissionItem) o;
            // render asks for type 1 for required permissions and type 2 for recommended ones.
            if (item.type == type && !item.isGranted && !item.isMuted) {
                result.add(item);
            }
        }
        return result;
    }

    public final void render(boolean required) {
        isRequired = required;
        int mode = this.mode;
        // -2937041 為紅色、-689152 為橘色
        int buttonTintColor = -2937041;
        String title;
        int headerResId;
        String countLabel;
        int strokeColor;
        String permissionKind;
        String description;
        int count;

        // Three branches: any mode other than 1 is an earthquake-alert reminder, mode 1 with
        // isUpdate false is a permission reminder, and mode 1 with isUpdate true is an update
        // reminder.
        if (mode != 1) {
            description = "地震來的時候不會有任何提示";
            // StringUtils.ordinal maps the mode onto these cases; title and description come from
            // two separate switches over the same value, and case 1 keeps the default description
            // set above.
            switch (StringUtils.ordinal(mode)) {
                case 1:
                    title = "你關掉了地震速報";
                    break;
                case 2:
                    title = "地震速報不會跳出倒數畫面";
                    break;
                case 3:
                    title = "地震來的時候不會有任何提示";
                    break;
                case 4:
                    title = "現在收不到地震速報";
                    break;
                default:
                    title = "";
                    break;
            }
            switch (StringUtils.ordinal(this.mode)) {
                case 1:
                    break;
                case 2:
                    description = "只剩通知列會提醒你，看不到還有幾秒";
                    break;
                case 3:
                    description = "地震速報的兩種提醒都被關掉了";
                    break;
                case 4:
                    description = "這支手機還沒加入地震速報的名單，到檢查頁按「重新嘗試」";
                    break;
                default:
                    description = "";
                    break;
            }
            // Mode 5 alone gets red styling; every other alert mode is orange, the button tint
            // included.
            if (this.mode == 5) {
                headerResId = ColorRes.bg_bottom_sheet_header_alert_red;
                strokeColor = -2937041;
            } else {
                headerResId = ColorRes.bg_bottom_sheet_header_alert_orange;
                strokeColor = -689152;
                buttonTintColor = -689152;
            }
            countLabel = "地震速報";
            permissionKind = "";
            count = 0;
        } else if (!isUpdate) {
            if (required) {
                // The count and the bullet list come from two separate collectPermissions calls
                // with the same type.
                count = collectPermissions(1).size();
                headerResId = ColorRes.bg_bottom_sheet_header_alert_red;
                description = "為了確保 App 正常執行，請授予必要的權限。".concat(buildPermissionBullets(1));
                buttonTintColor = -2937041;
                strokeColor = -2937041;
                countLabel = null;
                permissionKind = "重要權限";
            } else {
                count = collectPermissions(2).size();
                headerResId = ColorRes.bg_bottom_sheet_header_alert_orange;
                description = "為了提供更好的使用體驗，建議您授予以下權限。".concat(buildPermissionBullets(2));
                permissionKind = "建議權限";
                buttonTintColor = -689152;
                strokeColor = -689152;
                countLabel = null;
            }
            title = null;
        } else {
            AppUpdateInfo updateInfo = this.updateInfo;
            String message;
            // A message that is only whitespace counts as absent and falls back to the default
            // text below.
            if (updateInfo != null && (message = updateInfo.message) != null && !message.trim().isEmpty()) {
                description = this.updateInfo.message;
            } else {
                description = null;
            }

            if (required) {
                if (description == null) {
                    description = "請更新到最新版本，才能繼續正常使用。";
                }
                headerResId = ColorRes.bg_bottom_sheet_header_alert_red;
                title = "需要更新 App";
                strokeColor = -2937041;
            } else {
                if (description == null) {
                    description = "新版修正了一些問題，建議更新。";
                }
                headerResId = ColorRes.bg_bottom_sheet_header_alert_orange;
                strokeColor = -689152;
                title = "有新版本可以更新";
                buttonTintColor = -689152;
            }

            countLabel = "目前版本 v3.6.0.0-2026103121";
            permissionKind = "";
            count = 0;
        }

        View header = this.dragHeader;
        if(header != null) {
            header.setBackgroundResource(headerResId);
        }

        TextView headerTitle = this.headerTitle;
        if(headerTitle != null) {
            // A null title gives "需要授權" followed by permissionKind, e.g. "需要授權重要權限" for a
            // required-permission banner.
            headerTitle.setText(title == null ? "需要授權".concat(permissionKind) : title);
        }

        headerTitle = countText;
        if(headerTitle != null) {
            // A null countLabel builds the sentence from count, e.g. three pending required
            // permissions give "有 3 項重要權限尚未授權".
            headerTitle.setText(countLabel == null ? "有 " + count + " 項" + permissionKind + "尚未授權" : countLabel);
        }

        headerTitle = descriptionText;
        if(headerTitle != null) {
            headerTitle.setText(description);
        }

        MaterialButton manageButton = openManagementButton;
        if(manageButton != null) {
            manageButton.setBackgroundTintList(ColorStateList.valueOf(buttonTintColor));
        }

        MaterialCardView card = warningCard;
        if(card != null) {
            card.setStrokeColor(strokeColor);
        }

        if(manageButton != null) {
            int currentMode = this.mode;
            if (currentMode != 1) {
                // Mode 5 reads "去處理", mode 2 "去開啟", and any other alert mode "去設定".
                manageButton.setText(currentMode == 5 ? "去處理" : currentMode == 2 ? "去開啟" : "去設定");
            } else {
                manageButton.setText(isUpdate ? "立即更新" : "立即設定權限");
            }
        }

        MaterialCheckBox checkBox = neverRemindCheckBox;
        if(checkBox != null) {
            MaterialButton skip = skipButton;
            if (skip != null) {
                // The listener is detached before unchecking, so resetting the box to false does
                // not fire NeverRemindCheckListener; it is reattached afterwards for the user's
                // taps.
                checkBox.setOnCheckedChangeListener(null);
                checkBox.setChecked(false);
                checkBox.setOnCheckedChangeListener(new NeverRemindCheckListener());
                // Each render re-enables the skip button at full opacity, whatever state it was
                // left in.
                skip.setText(isRequired ? "關閉提示" : "稍後設定");
                skip.setEnabled(true);
                skip.setAlpha(1.0F);
            }
        }
    }

    public final String getTrackingKey() {
        if (mode != 1) {
            // Locale.ROOT keeps the lowercased key the same under every device locale; the other
            // branches give keys such as update_required or perm_recommended.
            return "eew_" + MessageUtils.reminderModeName(mode).toLowerCase(Locale.ROOT);
        }
        if (isUpdate) {
            return isRequired ? "update_required" : "update";
        } else {
            return isRequired ? "perm_required" : "perm_recommended";
        }
    }

    public final void hide() {
        View view = root;
        if (view.getVisibility() != View.VISIBLE) {
            view.getVisibility();
        }

        // Hiding an already-gone banner does nothing; unlike show(), hiding does not run the
        // listener.
        if (view.getVisibility() == View.GONE) return;

        view.setVisibility(View.GONE);
        Runnable listener = this.listener;
        if (listener != null) {
            listener.getClass();
        }
    }

}
