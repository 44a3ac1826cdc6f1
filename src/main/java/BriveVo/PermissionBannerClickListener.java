/*
 * Handles the three click targets of a PermissionBannerView, chosen by action: 0 toggles the
 * bottom sheet between collapsed and expanded, 1 opens the screen matching the banner's mode, any
 * other value dismisses the banner. Every path reads state held on the owner: its sheet behavior,
 * mode, update flag and info, items and never-remind checkbox. Dismissal with never-remind checked
 * adds the banner's items to the stored muted-permission list and then re-registers the alert
 * manager so the status is rebuilt.
 */
package BriveVo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.drameto.TaiwanWeatherInformation.MainActivity;
import com.drameto.TaiwanWeatherInformation.earthquake.setting.EarthquakeSettingsActivity;
import com.drameto.TaiwanWeatherInformation.permission.PermissionManagementActivity;
import com.drameto.TaiwanWeatherInformation.preference.AlertReadinessActivity;
import com.drameto.TaiwanWeatherInformation.preference.NotificationAlertsActivity;

import java.util.Objects;
import java.util.Set;

public final class PermissionBannerClickListener implements View.OnClickListener {

    public final int                    action;
    public final PermissionBannerView   owner;

    public PermissionBannerClickListener(PermissionBannerView owner, int action) {
        this.action = action;
        this.owner  = owner;
    }

    @Override
    public void onClick(View v) {
        switch (action) {

            case 0:
                onPeekBar();
                break;

            case 1:
                onAction();
                break;

            default:
                onDismiss();
                break;
        }
    }

    private void onPeekBar() {
        // Any state other than collapsed, such as expanded, dragging or settling, collapses the
        // sheet, and the toggle event records the new direction.
        if (owner.sheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            owner.sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            PermissionBannerView.logBannerToggle(true);
        } else {
            owner.sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            PermissionBannerView.logBannerToggle(false);
        }
    }

    private void onAction() {

        final Context context = owner.host.activity;

        // The open event is logged before any navigation, so it is recorded even if starting the
        // activity fails.
        AnalyticsEvents.logButtonPressState(
                "perm_banner_open",
                "home",
                owner.getTrackingKey()
        );

        final int mode = owner.mode;

        // 非 mode 1：依模式開啟對應設定頁後收合
        if (mode != 1) {
            // Mode 5 opens alert readiness, mode 2 notification alerts, and every other mode
            // except 1 the earthquake settings; a failed start is swallowed and skips the collapse
            // that follows it.
            try {
                if (mode == 5) {
                    context.startActivity(new Intent(context, AlertReadinessActivity.class));
                } else if (mode == 2) {
                    context.startActivity(new Intent(context, NotificationAlertsActivity.class));
                } else {
                    context.startActivity(new Intent(context, EarthquakeSettingsActivity.class));
                }
                owner.sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

            } catch (Exception | Error ignore) {}
            return;
        }

        // mode 1：有更新時開啟下載網址，否則開啟權限管理頁
        if (owner.isUpdate) {
            final AppUpdateInfo info = owner.updateInfo;
            String downloadUrl =
                    (info != null) ? info.downloadUrl :
                    null;
            // A missing or blank download URL does nothing, leaving the sheet as it is.
            if (downloadUrl == null || downloadUrl.trim().isEmpty()) return;
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
            } catch (Exception ignore) {}
            return;
        }

        context.startActivity(new Intent(context, PermissionManagementActivity.class));
        owner.sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    private void onDismiss() {

        // A missing checkbox counts as unchecked, so the dismissal is treated as a plain one.
        boolean neverRemind = owner.neverRemindCheckBox != null &&
                              owner.neverRemindCheckBox.isChecked();

        String remindAction;
        if (neverRemind) {
            remindAction = "perm_banner_never_remind";
        } else {
            remindAction = "perm_banner_dismiss";
        }
        AnalyticsEvents.logButtonPressState(
                remindAction,
                "home",
                owner.getTrackingKey()
        );

        Objects.toString(owner.items);

        if (neverRemind) {
            if (owner.items != null && !owner.items.isEmpty()) {
                // 將目前項目併入已靜音權限清單並儲存
                final Set<String> muted = PermissionBannerView.getMutedPermissions();
                muted.addAll(owner.items);
                final String muteList = String.join(",", muted);
                SettingsStore.getInstanceIfInitialized("local_app_setting").putString(
                        "MUTED_PERMISSIONS",
                        muteList != null ? muteList : ""
                );
                muted.toString();
            }
        }

        // bannerVisible is set unless the banner is required and never-remind is checked, so only
        // that combination leaves the static flag unchanged.
        if (!owner.isRequired || !neverRemind) {
            PermissionBannerView.bannerVisible = true;
        }

        owner.hide();

        final var listener = owner.listener;
        if (listener != null) {
            // The banner's listener was made for the same host screen as the banner.
            final var adHolder = ((MainActivity) owner.host.activity).activityHolder;
            if (adHolder != null) { final Object ac = adHolder.delegate; } // the copied cast named AdLoaderCore, which exists nowhere
        }

        if (neverRemind) {
            // The status lists only items neither granted nor muted, so it is rebuilt now.
            AlertManager.getDefault().register(owner.host.activity);
        }
    }

}
