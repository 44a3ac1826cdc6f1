/*
 * Shows the app's permissions as an expandable list with a color-coded summary, and links to
 * system settings. onCreate registers two RequestPermission launchers (PermissionResultHandler
 * modes 0 and 1), sets up the layout and PermissionAdapter, then builds the list. onResume
 * rebuilds it, so grants changed in system settings show on return. refreshPermissionList sorts
 * the items, picks which group starts expanded and counts missing required and recommended
 * permissions for the summary. openAppSettings and openNotificationSettings open settings pages
 * and fall back to a Toast when none can be started.
 */
package com.drameto.TaiwanWeatherInformation.permission;

import BriveVo.AppUtil;
import BriveVo.BaseActivity2;
import BriveVo.AppColors;
import BriveVo.ItemComparator;
import BriveVo.SduiLayoutIds;
import BriveVo.PermissionAdapter;
import BriveVo.PermissionItem;
import BriveVo.PermissionResultHandler;
import BriveVo.PermissionRepository;
import BriveVo.PermissionType;
import BriveVo.StringUtils;
import BriveVo.ViewIds;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.Executors;

/**
 * 權限管理 Activity
 */
public class PermissionManagementActivity extends BaseActivity2 {

    // Read by RunnableTask mode 0 before it runs its task.
    public static final int DEFAULT_FLAGS = 0;

    @Override
    public final int getAppBarLayoutId() {
        return ViewIds.appbar_layout;
    }

    @Override
    public final String getScreenName() {
        return "permissions";
    }

    public RecyclerView permissionList;
    public PermissionAdapter permissionAdapter;

    public TextView summaryText;
    public PermissionRepository permissionStore;
    public ActivityResultLauncher<String> notificationPermissionLauncher;
    public ActivityResultLauncher<String> locationPermissionLauncher;
    public boolean locationRationaleShown = false;
    public boolean notificationRationaleShown = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Launchers are registered in onCreate because registerForActivityResult must be called
        // before the Activity reaches STARTED.
        this.notificationPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionResultHandler(this, 0));
        this.locationPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionResultHandler(this, 1));
        setContentView(SduiLayoutIds.activity_permission_management);
        setSupportActionBar((Toolbar) findViewById(ViewIds.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("權限管理");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        permissionStore = new PermissionRepository();
        permissionList = (RecyclerView) findViewById(ViewIds.recycler_permissions);
        summaryText = (TextView) findViewById(ViewIds.tv_permission_summary);
        permissionAdapter = new PermissionAdapter(this);
        permissionList.setAdapter(permissionAdapter);

        // onResume also runs right after this, so the list is built twice on first display.
        refreshPermissionList();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (permissionStore != null) {
            permissionStore.getClass();
        }
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Up simply finishes this screen, returning to whatever started it.
        finish();
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        refreshPermissionList();
    }

    public final void refreshPermissionList() {
        // buildPermissionItems is static, so the permissionStore instance is not involved.
        ArrayList items = PermissionRepository.buildPermissionItems(this);
        items.sort(new ItemComparator(this));
        // The copy keeps the sorted order exactly: element 0 first, then index 1 onwards.
        ArrayList resortedItems = new ArrayList();
        if (!items.isEmpty()) {
            resortedItems.add((PermissionItem) items.get(0));
        }
        for (int i = 1; i < items.size(); i++) {
            resortedItems.add((PermissionItem) items.get(i));
        }

        PermissionAdapter adapter = this.permissionAdapter;
        // A new list, so the adapter does not share the list that the summary loop below still
        // reads.
        adapter.items = new ArrayList<>(resortedItems);
        // 使用者尚未自行展開/收合時，自動展開第一個未開啟的必要權限
        if (!adapter.userToggled) {
            // Cleared first, so an auto-expanded group from the previous refresh does not stay
            // open.
            HashSet expanded = (HashSet) adapter.expandedGroups;
            expanded.clear();
            ArrayList adapterItems = (ArrayList) adapter.items;
            for (Object o : adapterItems) {
                PermissionItem item = (PermissionItem) o;
                if (item != null && !item.isGranted && item.type == 1) {
                    expanded.add(item.group);
                    // break stops at the first match, so at most one group is auto-expanded.
                    break;
                }
            }
        }
        adapter.refreshView();

        if (summaryText != null) {
            int criticalMissing = 0;
            int recommendedMissing = 0;
            for (Object o : items) {
                PermissionItem item = (PermissionItem) o;
                // APP_VERSION_CHECK items and granted items never count toward the summary.
                if (item.group == PermissionType.APP_VERSION_CHECK || item.isGranted) {
                    continue;
                }
                // Level 0 counts as required and 1 as recommended; other levels are not counted.
                int level = StringUtils.ordinal(item.type);
                if (level == 0) {
                    criticalMissing++;
                } else if (level == 1) {
                    recommendedMissing++;
                }
            }

            String summaryMessage;
            // Holds the color value returned by getColor, not a resource id, and is used as the
            // text color.
            int summaryStrokeColorId;
            // Example: 2 required and 3 recommended missing gives the required message with the
            // recommended count appended and the required stroke color; 0 and 3 gives the
            // recommended message.
            if (criticalMissing > 0) {
                summaryMessage = StringUtils.joinWithNumber(criticalMissing, "⚠ 還有 ", " 項必要權限沒有開啟");
                if (recommendedMissing > 0) {
                    summaryMessage = new StringBuilder(summaryMessage).append("，另有 ").append(recommendedMissing).append(" 項建議開啟").toString();
                }
                summaryStrokeColorId = getColor(AppColors.permission_required_stroke);
            } else if (recommendedMissing > 0) {
                summaryMessage = StringUtils.joinWithNumber(recommendedMissing, "還有 ", " 項建議開啟，開了功能比較完整");
                summaryStrokeColorId = getColor(AppColors.permission_recommended_stroke);
            } else {
                summaryStrokeColorId = getColor(AppColors.permission_granted_stroke);
                summaryMessage = "✅ 必要與建議的權限都已開啟";
            }
            summaryText.setText(summaryMessage);
            summaryText.setTextColor(summaryStrokeColorId);
        }
    }

    /**
     * Opens this app's page in the system settings (where every permission can be changed).
     */
    public final void openAppSettings() {
        try {
            startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + getPackageName())));
        } catch (Exception | Error e) {
            // A duration of 1 is Toast.LENGTH_LONG.
            Toast.makeText(this, "無法開啟系統設定頁面", 1).show();
        }
    }

    /**
     * 開啟通知權限的 Intent：優先開啟應用程式通知設定，否則開啟應用程式詳細設定。
     */
    public final void openNotificationSettings() {
        Intent notificationSettingsIntent = new Intent();
        notificationSettingsIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        notificationSettingsIntent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
        // Fallback page: the app details screen, the same one openAppSettings opens.
        Intent appDetailsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + getPackageName()));
        // Tried in order; a start that throws moves on to the next.
        Runnable[] fallbackActions = {() -> startActivity(notificationSettingsIntent), () -> startActivity(appDetailsIntent)};
        for (Runnable r : fallbackActions) {
            // Executors.callable returns TRUE only when the start completes; FALSE is the default
            // passed to callOrDefault.
            Boolean success = (Boolean) AppUtil.callOrDefault("PermissionManagementActivity.openNotificationSettings", Executors.callable(r, Boolean.TRUE), Boolean.FALSE);
            if (success.booleanValue()) {
                return;
            }
        }

        // Reached only when both starts failed.
        Toast.makeText(this, "無法開啟系統設定頁面，請到系統設定開啟通知", 1).show();
    }
}
