/*
 * Holds the child views of one permission card, looked up once when the holder is built, and
 * chooses the card's stroke color from a PermissionItem. The colors are resolved through the item
 * view's context each time getStrokeColor is called.
 */
package BriveVo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * 權限項目 ViewHolder，快取各子視圖。
 */
public final class PermissionViewHolder extends BaseViewHolder {

    public final MaterialCardView cardView;
    public final View summaryLayout;
    public final TextView iconEmoji;
    public final TextView permissionTitle;
    public final TextView permissionLevel;
    public final TextView permissionStatus;
    public final ImageView expandArrow;
    public final View detailLayout;
    public final TextView permissionDescription;
    public final TextView warningMessage;
    public final TextView deviceHint;
    public final LinearLayout guideSettingsLayout;
    public final MaterialButton actionButton;

    public PermissionViewHolder(View view) {
        super(view);
        // The item view must itself be a MaterialCardView; any other root view type throws
        // ClassCastException.
        cardView = (MaterialCardView) view;
        // findViewById returns null for an id missing from the layout, so such a gap only shows up
        // when that field is used.
        summaryLayout = view.findViewById(ViewIds.layout_summary);
        iconEmoji = view.findViewById(ViewIds.tv_icon_emoji);
        permissionTitle = view.findViewById(ViewIds.tv_permission_title);
        permissionLevel = view.findViewById(ViewIds.tv_permission_level);
        permissionStatus = view.findViewById(ViewIds.tv_permission_status);
        expandArrow = view.findViewById(ViewIds.iv_expand_arrow);
        detailLayout = view.findViewById(ViewIds.layout_detail);
        permissionDescription = view.findViewById(ViewIds.tv_permission_description);
        warningMessage = view.findViewById(ViewIds.tv_warning_message);
        deviceHint = view.findViewById(ViewIds.tv_device_hint);
        guideSettingsLayout = view.findViewById(ViewIds.layout_guide_settings);
        actionButton = view.findViewById(ViewIds.btn_action);
    }

    /**
     * 依授權狀態與權限等級回傳描邊顏色。
     */
    public final int getStrokeColor(PermissionItem item) {
        // The granted check comes first, so a granted required item still gets the granted color
        // rather than the required one.
        if (item.isGranted) {
            return itemView.getContext().getColor(AppColors.permission_granted_stroke);
        }

        // type holds the ordinal plus one (unboxed enum). Ordinal 0 is required and 1 is
        // recommended; every other ordinal gets the optional color.
        switch (item.type - 1) {
            // Worked cases: type 1 gives 0, so required; type 2 gives 1, so recommended; type 3,
            // or 0 giving -1, falls to default and gets the optional color.
            case 1:
                return itemView.getContext().getColor(AppColors.permission_recommended_stroke);

            case 0:
                return itemView.getContext().getColor(AppColors.permission_required_stroke);

            default:
                return itemView.getContext().getColor(AppColors.permission_optional_stroke);
        }
    }

}
