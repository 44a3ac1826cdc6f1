/*
 * Feeds a RecyclerView with a fixed header row at position 0, followed by one row per
 * EarthquakeEewItem, so every adapter position sits one above its list index. setList copies the
 * caller's list into two separate ArrayLists and does not notify, so the caller must call
 * notifyDataSetChanged afterwards. getItemViewType takes each row's type from the item's type
 * ordinal, onCreateViewHolder inflates a layout for that type, and onBindViewHolder fills only EEW
 * rows through EEWViewHolder.setData. Clicks on a row reach the registered onItemClickListener
 * with the header offset already removed.
 */
package com.drameto.earthquake.eew;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drameto.earthquake.R;
import com.drameto.weatherapiclient.model.earthquake.EarthquakeEEWItemType;
import com.drameto.weatherapiclient.model.earthquake.EarthquakeEewItem;

import java.util.ArrayList;
import java.util.List;

public class EEWListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private static final String logTag = EEWListAdapter.class.getSimpleName();
    /**
     * Stays null until setOnItemClickListener is called; onClick skips the callback while it is
     * null.
     */
    onItemClickListener itemClickListener;
    private Context context;
    /**
     * Backs every row after the header; allItems is a second, separate copy of the same list that
     * only getAllLists exposes.
     */
    private ArrayList<EarthquakeEewItem> items;
    private ArrayList<EarthquakeEewItem> allItems;

    public EEWListAdapter(Context context) {
        this.context = context;

        allItems = new ArrayList<EarthquakeEewItem>();
        items = new ArrayList<EarthquakeEewItem>();
    }


    public static interface onItemClickListener {
        public void onItemClickListener(View view, int position);
    }

    public void setOnItemClickListener(onItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Copies into fresh lists, so later changes to reportItems do not reach the adapter; a null
     * argument makes addAll throw NullPointerException.
     */
    public void setList (List<EarthquakeEewItem> reportItems) {
        allItems = new ArrayList<EarthquakeEewItem>();
        allItems.addAll(reportItems);

        items = new ArrayList<EarthquakeEewItem>();
        items.addAll(reportItems);
    }

    /**
     * Returns the internal list itself, so changes made by the caller change the adapter's copy.
     */
    public ArrayList<EarthquakeEewItem> getAllLists() {
        return allItems;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        if (viewType == EarthquakeEEWItemType.HEADER.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_header_eew, parent, false);
            viewHolder = new RecyclerHeaderViewHolder(view);
        } else if (viewType == EarthquakeEEWItemType.EEW.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_item_earthquake_eew, parent, false);
            viewHolder = new EEWViewHolder(view);
        } else if (viewType == EarthquakeEEWItemType.AD.ordinal()) {
            // ads have no layout of their own, so they get an empty row
            viewHolder = new RecyclerHeaderViewHolder(new View(parent.getContext()));
        }

        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Maps an adapter position to items[position - 1]; for example, position 3 reads items
        // index 2, and position 0 is always the header.
        if (position == 0) {
            return EarthquakeEEWItemType.HEADER.ordinal();
        } else {
            return items.get(position - 1).getType().ordinal(); // header position 0
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The header has nothing to bind, and AD rows also end up unbound because only EEW items
        // pass the type check below.
        if (position == 0) {
            // header
            return;
        }
        if (holder == null) {
            return;
        }else {
            EarthquakeEewItem item = items.get(position - 1);
            if (item == null) {
                return;
            }
            // The cast holds because getItemViewType returned the EEW ordinal for this position,
            // which made onCreateViewHolder build an EEWViewHolder.
            if (item.getType() == EarthquakeEEWItemType.EEW) {
                // EEWViewHolder
                EEWViewHolder reportViewHolder = (EEWViewHolder) holder;
                reportViewHolder.setData(item);
            }
        }
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }

        // The extra row is the header; 5 items give 6 rows, and an empty list still shows the
        // header.
        return items.size() + 1; // include header
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so the same item gets a different id when the list shifts.
        return position;
    }

    public class RecyclerHeaderViewHolder extends RecyclerView.ViewHolder{
        public RecyclerHeaderViewHolder(View view){
            super(view);
        }
    }

    public class EEWViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView timeView;
        TextView magnitudeView;
        TextView magnitudeTitleView;
        View magnitudeBackground;
        TextView depthView;
        TextView epicenterView;


        public EEWViewHolder(View convertView) {
            super(convertView);

            // The whole row takes the click, not only one of its text views.
            convertView.setOnClickListener(this);
            timeView = convertView.findViewById(R.id.textview_time);

            magnitudeView = convertView.findViewById(R.id.magnitude);
            magnitudeBackground = convertView.findViewById(R.id.magnitude_background);
            magnitudeTitleView = convertView.findViewById(R.id.magnitude_title);
            depthView = convertView.findViewById(R.id.depth);
            epicenterView = convertView.findViewById(R.id.epicenter);


        }

        public void setData(EarthquakeEewItem  eewItem) {
            if(eewItem == null) {
                return;
            }

            // Stays on scale_00 only when no band below matches, as with a NaN magnitude, which
            // fails every comparison.
            int intensity_color = context.getResources().getColor(R.color.earthquake_intensity_scale_00);

            float magnitude = eewItem.getMagnitude();
            // Bands: below 1 → 01, [1,2) → 02, [2,3] → 03, (3,4] → 04, (4,5] → 05_lower, (5,6] →
            // 06_lower, above 6 → 07; for example, 3.0 gives scale_03 and 3.1 gives scale_04.
            if(magnitude < 1 ) {
                intensity_color = context.getResources().getColor(R.color.earthquake_intensity_scale_01);

            }else if(magnitude >= 1 && magnitude < 2) {
                intensity_color = context.getResources().getColor(R.color.earthquake_intensity_scale_02);

            }else if(magnitude >= 2 && magnitude <= 3) {
                intensity_color = context.getResources().getColor(R.color.earthquake_intensity_scale_03);

            }else if(magnitude > 3 && magnitude <= 4) {
                intensity_color = context.getResources().getColor(R.color.earthquake_intensity_scale_04);

            }else if(magnitude > 4 && magnitude <= 5) {
                intensity_color = context.getResources().getColor(R.color.earthquake_intensity_scale_05_lower);

            }else if(magnitude > 5 && magnitude <= 6) {
                intensity_color = context.getResources().getColor(R.color.earthquake_intensity_scale_06_lower);

            }else if(magnitude > 6) {
                intensity_color = context.getResources().getColor(R.color.earthquake_intensity_scale_07);

            }

            magnitudeView.setText(String.valueOf(eewItem.getMagnitude()));

            // The text colour flips at the same boundary as the scale_03/scale_04 bands: 3.0 is
            // black, 3.1 is white.
            if( magnitude <= 3 ) {
                magnitudeView.setTextColor(Color.BLACK);
                magnitudeTitleView.setTextColor(Color.BLACK);

            } else {
                magnitudeView.setTextColor(Color.WHITE);
                magnitudeTitleView.setTextColor(Color.WHITE);
            }
            // The same band colour fills the magnitude background and tints the depth text.
            magnitudeBackground.setBackgroundColor(intensity_color);

            depthView.setText(String.valueOf(eewItem.getDepth()));
            depthView.setTextColor(intensity_color);

            timeView.setText(eewItem.getTime());

                // Rounds to two decimals using the default locale, so 25.0464921 and 121.5130607
                // show as "( 25.05, 121.51 )", and some locales use a comma as the decimal
                // separator.
                String temp = String.format("( %.2f, %.2f )", eewItem.getLatitude(), eewItem.getLongitude()).trim();
                epicenterView.setText (temp);
        }

        @Override
        public void onClick(View v) {
            if(itemClickListener != null) {
                // getPosition counts the header, so the row at position 1 is reported as list
                // index 0.
                itemClickListener.onItemClickListener(v, getPosition() - 1); // header position 0
            }
        }
    }
}
