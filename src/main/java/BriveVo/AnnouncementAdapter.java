package BriveVo;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drameto.TaiwanWeatherInformation.common.announcement.AnnouncementListActivity;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the announcement list: level chip, then title and date; unread titles are bold. A tap
 * opens the detail page (source "list").
 */
public final class AnnouncementAdapter extends RecyclerView.Adapter<AnnouncementAdapter.Holder> {
    public final AnnouncementListActivity activity;
    public List<AnnouncementItem> items = new ArrayList<>();

    public AnnouncementAdapter(AnnouncementListActivity activity) {
        this.activity = activity;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView level;
        public final TextView text;

        public Holder(View itemView) {
            super(itemView);
            level = itemView.findViewById(Ids.announcement_line_level);
            text = itemView.findViewById(Ids.announcement_line_text);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(Layouts.item_announcement_home_line, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        AnnouncementItem item = items.get(position);
        Announcement a = item.announcement;
        holder.level.setText(TextJoiner.levelLabel(a.level));
        CharSequence title = com.drameto.knylibrary.utils.Utility.textToHtml(a.title);
        String when = a.createdAt > 0 ? AnnouncementUi.dateFormatter.format(Instant.ofEpochMilli(a.createdAt)) : "";
        holder.text.setText(when.isEmpty() ? title : title + "\n" + when);
        holder.text.setTypeface(null, item.unread ? Typeface.BOLD : Typeface.NORMAL);
        holder.itemView.setOnClickListener(v -> AnnouncementUi.openDetail(activity, a.id, "list"));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
