/*
 * Feeds a RecyclerView with a mixed list of earthquake rows, each carrying a type enum whose
 * ordinal serves as the view type. These include a blank header spacer, a status message row and
 * earthquake report rows. setList and setStatus rebuild the backing list, onCreateViewHolder maps
 * each ordinal to a layout, and onBindViewHolder fills report and status rows. Taps on report rows
 * go back to the registered listener with their position and item. The items list is shared by the
 * adapter and its inner view holders.
 */
package com.drameto.earthquake.reportMap;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drameto.earthquake.R;
import com.drameto.knylibrary.calendar.DiffTime;
import com.drameto.weatherapiclient.model.ItemType.EarthquakeReportItemType;
import com.drameto.weatherapiclient.model.earthquake.EarthquakeReportItem;

import java.util.ArrayList;
import java.util.List;

public class EarthquakeReportListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String tag = EarthquakeReportListAdapter.class.getSimpleName();

    private Context context;
    /**
     * Each entry's type decides its row layout, so every item added here must have its type set.
     */
    private ArrayList<EarthquakeReportItem> items;

    private onItemClickListener itemClickListener;
    public void setOnItemClickListener(onItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public EarthquakeReportListAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<EarthquakeReportItem>();
    }

    /**
     * Replaces all rows with a header spacer and one status row showing the given text, and
     * refreshes the view.
     */
    public void setStatus(String status){
        this.items = new ArrayList<EarthquakeReportItem>();
        EarthquakeReportItem item = new EarthquakeReportItem();
        item.setType(EarthquakeReportItemType.BEHIND_HIDDEN_HEADER);
        this.items.add(item);

        item = new EarthquakeReportItem();
        item.setType(EarthquakeReportItemType.STATUS);
        item.setStatus(status);
        this.items.add(item);

        notifyDataSetChanged();
    }

    /**
     * Replaces the rows but does not call notifyDataSetChanged, so the caller must refresh the
     * adapter. A null or empty list yields a header plus a "沒有資料" status row whatever
     * header_hidden is. Otherwise the given items are appended after an optional header, keeping
     * their own types.
     */
    public void setList(List<EarthquakeReportItem> items, boolean header_hidden) {
        this.items = new ArrayList<EarthquakeReportItem>();
        if (items == null || items.size() == 0) {
            EarthquakeReportItem item = new EarthquakeReportItem();
            item.setType(EarthquakeReportItemType.BEHIND_HIDDEN_HEADER);
            this.items.add(item);

            item = new EarthquakeReportItem();
            item.setType(EarthquakeReportItemType.STATUS);
            item.setStatus("沒有資料");
            this.items.add(item);
            return;
        }
        if(header_hidden == true){
            EarthquakeReportItem item = new EarthquakeReportItem();
            item.setType(EarthquakeReportItemType.BEHIND_HIDDEN_HEADER);
            this.items.add(item);
        }
        this.items.addAll(items);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        if (viewType == EarthquakeReportItemType.BEHIND_HIDDEN_HEADER.ordinal()) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_behind_hidden_header_header, parent, false);
            return new BehindHiddenHeaderViewHolder(v);
        }else if (viewType == EarthquakeReportItemType.STATUS.ordinal()) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_status, parent, false);
            return new StatusViewHolder(v);
        }
        else if (viewType == EarthquakeReportItemType.REPORT.ordinal()) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_earthquake_report, parent, false);
            return new EarthquakeViewHolder(v);
        }
        else if(viewType == EarthquakeReportItemType.AD.ordinal()){

        }

        return null;

    }
    @Override
    public int getItemViewType(int position) {

        // An empty list or an out-of-range position yields -1, which matches no type ordinal.
        if (items == null || items.size() == 0) {
            return -1;
        }
        if(position<0 || position>=items.size()){
            return -1;
        }
        return items.get(position).getType().ordinal();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder rowview, int position) {

        if (rowview == null) {
            return;
        }

        // The casts below rely on the holder having been created for this same item's type.
        EarthquakeReportItem item = items.get(position);

        if (item == null) {
            return;
        }

        EarthquakeReportItemType itemType = item.getType();

        // The header spacer has nothing to fill.
        if(itemType == EarthquakeReportItemType.BEHIND_HIDDEN_HEADER){
            return;
        }

        if (itemType == EarthquakeReportItemType.REPORT) {
            EarthquakeViewHolder viewHolder = (EarthquakeViewHolder) rowview;
            viewHolder.setData(item);
        } else if(itemType == EarthquakeReportItemType.STATUS){
            StatusViewHolder viewHolder = (StatusViewHolder) rowview;
            viewHolder.setData(item);
        }

    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change when rows move.
        return position;
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }


    /**
     * Holds the views of one report row and forwards taps on the whole row to the adapter's
     * listener.
     */
    public class EarthquakeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View rootView;
        TextView earthquakeNo;
        TextView time;
        TextView diffTime;
        View magnitudeLayout;
        TextView magnitude;
        TextView magnitudeTitle;
        View maxIntensityLayout;
        TextView maxIntensity;
        TextView maxIntensityTitle;
        TextView depth;
        TextView latLng;
        TextView relativePosition;

        public EarthquakeViewHolder(View v) {
            super(v);
            v.setOnClickListener(this);
            rootView = v;
            earthquakeNo = v.findViewById(R.id.earthquake_no);
            time = v.findViewById(R.id.time);
            diffTime = (TextView) v.findViewById(R.id.diff_time);

            magnitudeLayout = v.findViewById(R.id.magnitude_layout);
            magnitude = v.findViewById(R.id.magnitude);
            magnitudeTitle = (TextView) v.findViewById(R.id.magnitude_title);
            depth = v.findViewById(R.id.depth);

            maxIntensityLayout = v.findViewById(R.id.max_intensity_layout);
            maxIntensity = v.findViewById(R.id.max_intensity);
            maxIntensityTitle = v.findViewById(R.id.max_intensity_title);

            latLng = v.findViewById(R.id.latlng);
            relativePosition = v.findViewById(R.id.relativePosition);
        }

        public void setData(EarthquakeReportItem item) {
            if(item==null){return;}
            // Number 0 hides the label. Other numbers read like "地震編號 :123".
            if (item.getEarthquakeNo() == 0) {
                earthquakeNo.setText("小區域");
                earthquakeNo.setVisibility(View.GONE);
            } else {
                earthquakeNo.setText("地震編號 :" + String.valueOf(item.getEarthquakeNo()));
                earthquakeNo.setVisibility(View.VISIBLE);
            }
            String timeString = item.getOriginTime();
            time.setText(timeString);
            //timeCal
            String diffTimeString =  DiffTime.getDiffNowByChinese(timeString);
            diffTime.setText(diffTimeString);

            String Mag = String.format("%1.1f", item.getMagnitudeValue());
            magnitude.setText(Mag);
            // Keeps the magnitude color's RGB and forces alpha to 0x77, for example 0xFF0000FF
            // becomes 0x770000FF.
            int magColor = (item.getMagnitudeColor(context) & 0xFFFFFF) | 0x77000000;
            magnitudeLayout.setBackgroundColor(magColor);


            String DepthS = String.format("%3.1f", item.getFocalDepth());
            depth.setText(DepthS);


            float maxInte = item.getMaxIntensity();
            if(maxInte == 0){
                maxIntensity.setText("-");
                maxIntensity.setTextColor(Color.WHITE);
                maxIntensityTitle.setTextColor(Color.WHITE);
                maxIntensityLayout.setBackgroundColor(Color.BLACK);
            }else{
                // Rounded with no decimals, so 4.5 is shown as "5級". An intensity of 0 instead
                // takes the dash and black branch above.
                String MaxInteS = String.format("%1.0f級", maxInte);
                maxIntensity.setText(MaxInteS);
                maxIntensity.setTextColor(item.getMaxIntensityTextColor(context));
                maxIntensityTitle.setTextColor(item.getMaxIntensityTextColor(context));
                maxIntensityLayout.setBackgroundColor(item.getMaxIntensityColor(context));
            }

            String position = item.getEpicenterLocation();
            relativePosition.setText(position);

            // Two decimals after a leading space, for example 22.0 and 120.345 give " (22.00,
            // 120.35)".
            String latLngS = String.format(" (%3.2f, %3.2f)", item.getEpicenterLatitude(), item.getEpicenterLongitude());
            latLng.setText(latLngS);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener == null) {
                return;
            }
            if (items == null) {
                return;
            }
            // getAdapterPosition returns -1 while the row is being laid out or removed, which the
            // range check below filters out.
            int index = getAdapterPosition();
            if (index < 0 || index >= items.size()) {
                return;
            }
            EarthquakeReportItem item = items.get(index);
            // The index counts every row, including any header spacer, so it is a position in this
            // adapter rather than in the caller's original list.
            itemClickListener.onItemClick(v, index, item);
        }
    }

    public class StatusViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        public StatusViewHolder(View v) {
            super(v);
            title = (TextView) v.findViewById(R.id.title);
        }

        public void setData(EarthquakeReportItem item) {
            if(item == null){return;}
            // The status text is parsed as HTML, so tags in it are rendered and a null status
            // would fail here.
            title.setText(Html.fromHtml(item.getStatus()));
        }

    }

    /**
     * Receives the tapped row view, its adapter position and its item.
     */
    public interface onItemClickListener {
        void onItemClick(View v, int index, EarthquakeReportItem item);
    }

    /**
     * The spacer row binds no data; only its inflated layout takes up space at the top.
     */
    public class BehindHiddenHeaderViewHolder extends RecyclerView.ViewHolder {
        public BehindHiddenHeaderViewHolder(View v) {
            super(v);
        }
    }
}
