package BriveVo;

import android.content.res.ColorStateList;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.drameto.TaiwanWeatherInformation.permission.PermissionManagementActivity;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * The cards of the permission screen: one per readiness item, with its level, state and (when
 * expanded) why it matters and the button that opens the right settings page. A tap on the card's
 * summary expands or collapses it.
 */
public final class PermissionAdapter extends RecyclerView.Adapter<PermissionViewHolder> {
    public final PermissionManagementActivity activity;
    public ArrayList items = new ArrayList();
    /** The groups whose cards are expanded. */
    public final HashSet expandedGroups = new HashSet();
    /** True once the user expanded or collapsed a card; the screen then stops choosing for them. */
    public boolean userToggled;

    public PermissionAdapter(PermissionManagementActivity activity) {
        this.activity = activity;
    }

    public final void refreshView() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final PermissionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PermissionViewHolder(LayoutInflater.from(parent.getContext()).inflate(SduiLayoutIds.item_permission_card, parent, false));
    }

    @Override
    public final void onBindViewHolder(PermissionViewHolder holder, int position) {
        PermissionItem item = (PermissionItem) items.get(position);
        holder.cardView.setStrokeColor(ColorStateList.valueOf(holder.getStrokeColor(item)));
        holder.iconEmoji.setText(item.key);
        holder.permissionTitle.setText(item.label);
        // type counts from 1: required, recommended, then optional.
        int level = StringUtils.ordinal(item.type);
        holder.permissionLevel.setText(level == 0 ? "必要" : level == 1 ? "建議" : "選用");
        holder.permissionStatus.setText(item.isGranted ? "已開啟" : "未開啟");
        boolean expanded = expandedGroups.contains(item.group);
        holder.detailLayout.setVisibility(expanded ? View.VISIBLE : View.GONE);
        holder.expandArrow.setRotation(expanded ? 180f : 0f);
        holder.permissionDescription.setText(item.description);
        // The warning only matters while the item is off.
        boolean warn = !item.isGranted && item.subtitle != null && !item.subtitle.isEmpty();
        holder.warningMessage.setVisibility(warn ? View.VISIBLE : View.GONE);
        if (warn) {
            holder.warningMessage.setText(Html.fromHtml(item.subtitle, Html.FROM_HTML_MODE_LEGACY));
        }
        boolean hint = item.detail != null && !item.detail.isEmpty();
        holder.deviceHint.setVisibility(hint ? View.VISIBLE : View.GONE);
        if (hint) {
            holder.deviceHint.setText(Html.fromHtml(item.detail, Html.FROM_HTML_MODE_LEGACY));
        }
        // A granted item needs no action; summary names a different action ("前往設定").
        holder.actionButton.setVisibility(item.isGranted ? View.GONE : View.VISIBLE);
        holder.actionButton.setText(item.summary != null ? item.summary : "立即授權");
        holder.actionButton.setOnClickListener(new RowClickListener(activity, 17, item));
        holder.summaryLayout.setOnClickListener(v -> new NewsResolveTask(this, item.group, item, holder, 6).run());
    }
}
