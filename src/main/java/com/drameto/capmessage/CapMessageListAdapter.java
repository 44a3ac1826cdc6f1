/*
 * Feeds a RecyclerView whose first row is always a BEHIND_HIDDEN_HEADER placeholder, followed by
 * either one STATUS row or the CAP alert rows. setStatus and setList replace the whole list. View
 * types are CapItemType ordinals, which onCreateViewHolder maps to layouts and onBindViewHolder
 * switches on. Because of the header, adapter row n shows entry n - 1 of the list given to
 * setList, and clicks report that shifted index.
 */
package com.drameto.capmessage;

import com.drameto.TaiwanWeatherInformation.R;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drameto.weatherapiclient.model.CapItem;
import com.drameto.weatherapiclient.model.ItemType.CapItemType;

import java.util.ArrayList;
import java.util.List;

public class CapMessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String logTag = CapMessageListAdapter.class.getSimpleName();

    private Context context;
    private ArrayList<CapItem> items;

    /**
     * Optional; while null, row clicks do nothing.
     */
    onItemClickListener itemClickListener;

    public interface onItemClickListener {
        void onItemClickListener(View view, int position);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public CapMessageListAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();

        // The header exists from construction, so a new adapter already reports one item.
        CapItem capItem = new CapItem();
        capItem.setType(CapItemType.BEHIND_HIDDEN_HEADER);
        this.items.add(capItem);
    }

    /**
     * Rebuilds the list as header plus one status row and notifies the view. StatusViewHolder
     * renders the text as HTML.
     */
    public void setStatus(String status){
        this.items = new ArrayList<>();

        CapItem capItem = new CapItem();
        capItem.setType(CapItemType.BEHIND_HIDDEN_HEADER);
        this.items.add(capItem);

        capItem = new CapItem();
        capItem.setType(CapItemType.STATUS);
        capItem.setStatus(status);
        this.items.add(capItem);

        notifyDataSetChanged();
    }

    /**
     * Puts a new header before the given entries; null or empty input gives header plus a '沒有資料'
     * status row. Unlike setStatus, it sends no change notification; the fragment calls
     * notifyDataSetChanged right after it.
     */
    public void setList(List<CapItem> items) {

        this.items = new ArrayList<>();
        if (items == null || items.size() == 0) {
            CapItem capItem = new CapItem();
            capItem.setType(CapItemType.BEHIND_HIDDEN_HEADER);
            this.items.add(capItem);

            capItem = new CapItem();
            capItem.setType(CapItemType.STATUS);
            capItem.setStatus("沒有資料");
            this.items.add(capItem);
        } else {
            CapItem capItem = new CapItem();
            capItem.setType(CapItemType.BEHIND_HIDDEN_HEADER);
            this.items.add(capItem);


            this.items.addAll(items);
        }
    }

    @Override
    public int getItemViewType(int position) {

        if (this.items == null || this.items.size() == 0) {
            return -1;
        }
        if (position < 0 || position >= this.items.size()) {

            return -1;
        }
        CapItem capItem = this.items.get(position);

        // E.g. a CAP entry at position 1 returns CapItemType.CAP.ordinal(), the same value
        // onCreateViewHolder compares against to pick item_cap.
        return capItem.getType().ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == CapItemType.BEHIND_HIDDEN_HEADER.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_behind_hidden_header_header, parent, false);
            return new BehindHiddenHeaderViewHolder(view);
        }

        if (viewType == CapItemType.STATUS.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_status, parent, false);
            return new StatusViewHolder(view);
        }

        if (viewType == CapItemType.CAP.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cap, parent, false);
            return new CapViewHolder(view);
        }

        if (viewType == CapItemType.AD.ordinal()) {

        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {


        if (viewHolder == null) {
            return;
        }
        if (position > this.items.size()) {
            return;
        }

        CapItem capItem = this.items.get(position);
        if (capItem == null) {
            return;
        }


        // The header row needs no binding. Each cast depends on onCreateViewHolder having built
        // the holder class for the same type.
        CapItemType type = capItem.getType();
        if (type == CapItemType.BEHIND_HIDDEN_HEADER) {

        } else if (type == CapItemType.CAP) {
            ((CapViewHolder) viewHolder).setData(capItem);
        } else if (type == CapItemType.STATUS) {
            ((StatusViewHolder) viewHolder).setData(capItem);
        }
    }

    @Override
    public int getItemCount() {
        if (this.items == null) {
            return 0;
        }
        return this.items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes whenever rows shift.
        return position;
    }

    public class StatusViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        public StatusViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.title);
        }

        public void setData(CapItem newsItem) {
            if (newsItem == null) {
                return;
            }
            titleView.setText(Html.fromHtml(newsItem.getStatus()));

        }
    }

    public class BehindHiddenHeaderViewHolder extends RecyclerView.ViewHolder {
        public BehindHiddenHeaderViewHolder(View v) {
            super(v);
        }
    }

    public class CapViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        TextView senderNameView;
        TextView headlineView;
        TextView descriptionView;
        TextView instructionView;
        TextView sentView;
        TextView expiresView;
        public CapViewHolder(View view) {
            super(view);

            view.setOnClickListener(this);
            senderNameView = view.findViewById(R.id.senderName);
            headlineView = view.findViewById(R.id.headline);
            descriptionView = view.findViewById(R.id.description);
            instructionView = view.findViewById(R.id.instruction);
            sentView = view.findViewById(R.id.sent);
            expiresView = view.findViewById(R.id.expires);
        }

        public void setData(CapItem newsItem) {
            if (newsItem == null) {
                return;
            }

            senderNameView.setText(Html.fromHtml(newsItem.getSenderName()));
            headlineView.setText(Html.fromHtml(newsItem.getHeadline()));
            descriptionView.setText(Html.fromHtml(newsItem.getDescription()));
            instructionView.setText(Html.fromHtml(newsItem.getInstruction()));

            sentView.setText("發佈 : "+newsItem.getSent());
            expiresView.setText("效期 : "+newsItem.getExpires());

            // When the entry has a web address starting with http, the headline is shown as an
            // anchor so it looks like a link. The tap itself is handled by the row's click
            // listener.
            if(newsItem.getWeb()!=null && newsItem.getWeb().startsWith("http")){
                headlineView.setText(Html.fromHtml("<a href='#'>"+newsItem.getHeadline()+"</a>"));
            }
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // Subtracts one for the header row, so the first alert row reports 0; e.g. adapter
                // position 3 reports index 2 of the list given to setList.
                itemClickListener.onItemClickListener(v, getPosition() - 1);
            }
        }
    }
}
