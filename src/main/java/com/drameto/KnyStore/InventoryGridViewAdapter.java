/*
 * Shows store inventory items as grid rows built from the sku_item layout. setInventory copies the
 * map's entries into a list sorted by each item's index, and getCount, getItem and getView read
 * that list by position. getView colors and fills each row from the item and sends buy taps to the
 * registered OnBuyListener with the product id. For non-donate items that hold a purchase, it
 * replaces the buy button with a status line, and a long press on that line copies the purchase
 * JSON to the clipboard. Rows are recycled through a ViewHolder kept in each view's tag.
 */
package com.drameto.knystore;

import com.drameto.TaiwanWeatherInformation.R;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.drameto.knylibrary.utils.Utility;
import com.drameto.weatherapiclient.model.store.InventoryItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InventoryGridViewAdapter extends BaseAdapter {

    /**
     * Null until setInventory receives a non-null map; until then getCount reports 0 and getItem
     * returns null.
     */
    private List<Map.Entry<String, InventoryItem>> items = null;
    Context context = null;
    OnBuyListener onBuyListener = null;

    public InventoryGridViewAdapter(Context context) {
        this.context = context;
    }

    /**
     * The listener is read when a tap happens, not when the row is bound, so a listener set after
     * rows are shown still receives taps.
     */
    public void setOnBuyListener(OnBuyListener onBuyListener) {
        this.onBuyListener = onBuyListener;
    }

    public void setInventory(HashMap<String, InventoryItem> items) {
        // A null map keeps the previous list, so the grid goes on showing the old rows.
        if (items == null) return;
        // Copying into a list gives the adapter stable positions, since a HashMap has no iteration
        // order. For items with indexes 3, 1 and 2, the rows show in the order 1, 2, 3.
        this.items = new ArrayList<>(items.entrySet());
        // Sort by index
        Collections.sort(this.items, new Comparator<Map.Entry<String, InventoryItem>>() {
            // Note: this comparator imposes orderings that are inconsistent with equals.
            public int compare(Map.Entry<String, InventoryItem> a, Map.Entry<String, InventoryItem> b) {
                // An entry with no value compares equal to every other entry, so it has no fixed
                // place in the sorted order.
                if (a == null || a.getValue() == null) return 0;
                if (b == null || b.getValue() == null) return 0;
                return Integer.compare(a.getValue().getIndex(), b.getValue().getIndex());
            }
        });
    }

    @Override
    public int getCount() {
        if (items == null) return 0;
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        if (this.items == null) return null;
        // An out-of-range position yields null, and getView then leaves that row's views unfilled.
        if (position < 0 || position >= this.items.size()) return null;
        Map.Entry<String, InventoryItem> item = this.items.get(position);
        if (item == null || item.getValue() == null) return null;
        return item.getValue();
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view already carries its ViewHolder in its tag, so the findViewById lookups
        // run only once per inflated view.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.sku_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        InventoryItem i = (InventoryItem) getItem(position);
        if (i != null) {
            // Captured as final so the click listener below reports the product of this binding.
            final String sku = i.getProductId();
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and
            // the catch then skips every later step of this block, including the text and
            // visibility settings.
            try {
                holder.layout.setBackgroundColor(Color.parseColor(i.getBackgroundColor()));
                holder.titleView.setTextColor(Color.parseColor(i.getTextColor()));
                holder.descriptionView.setTextColor(Color.parseColor(i.getTextColor()));
                holder.buyButton.setTextColor(Color.parseColor(i.getButtonTextColor()));
                holder.buyButton.setBackgroundColor(Color.parseColor(i.getButtonBackgroundColor()));
                holder.titleView.setText(Utility.textToHtml(i.getTitle()));
                holder.descriptionView.setText(Utility.textToHtml(i.getDescription()));
                holder.priceView.setText(Utility.textToHtml(i.getPrice()));
                holder.buyButton.setText(Utility.textToHtml(i.getButtonText()));
                holder.priceView.setVisibility(View.VISIBLE);
                holder.buyButton.setVisibility(View.VISIBLE);
                // These visibility resets matter for a recycled view that last showed a pending or
                // purchased status.
                holder.statusView.setVisibility(View.GONE);
            } catch (Exception e) {

            }
            // ==== Button
            holder.buyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBuyListener != null) {
                        onBuyListener.onBuy(sku);
                    }
                }
            });

            // ==== Status
            if (!i.isDonate()) {
                Purchase purchase = i.getPurchase();
                if (purchase != null) {
                    // Clears any long-click handler the recycled view still carries before a new
                    // one is attached.
                    holder.statusView.setOnLongClickListener(null);
                    StringBuilder purchaseInfo = new StringBuilder();
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                    // getPurchaseTime is in milliseconds since the epoch, and hh in the pattern
                    // formats the hour on a 12-hour clock.
                    purchaseInfo.append(dateFormat.format(new Date(purchase.getPurchaseTime())));
                    purchaseInfo.append("<br>").append(purchase.getOrderId());
                    // An empty order id adds a redeem line under the order line.
                    if (purchase.getOrderId().isEmpty()) {
                        purchaseInfo.append("<br>(redeem)<br>");
                    }
                    // Concatenating with "" turns a null JSON into the text "null" instead of
                    // passing null to the clipboard.
                    final String originalJson = "" + purchase.getOriginalJson();
                    holder.statusView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            try {
                                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData clip = ClipData.newPlainText("訂單資料", originalJson);
                                clipboard.setPrimaryClip(clip);
                                Toast.makeText(context, "已經複製。", Toast.LENGTH_LONG).show();
                            } catch (Exception e) {

                            }
                            // Returning true consumes the long press even when copying threw.
                            return true;
                        }
                    });

                    // A pending purchase hides the buy button and prefixes a label. A purchased
                    // item also hides the price. An unspecified state shows the button again and
                    // hides the status line.
                    switch (purchase.getPurchaseState()) {
                        case Purchase.PurchaseState.PENDING:
                            holder.buyButton.setVisibility(View.GONE);
                            holder.statusView.setVisibility(View.VISIBLE);
                            purchaseInfo.insert(0, "等待處理<br>");
                            holder.statusView.setText(Utility.textToHtml(purchaseInfo.toString()));
                            break;
                        case Purchase.PurchaseState.PURCHASED:
                            holder.buyButton.setVisibility(View.GONE);
                            holder.statusView.setVisibility(View.VISIBLE);
                            holder.priceView.setVisibility(View.GONE);
                            purchaseInfo.insert(0, "已取得<br>");
                            holder.statusView.setText(Utility.textToHtml(purchaseInfo.toString()));
                            break;
                        case Purchase.PurchaseState.UNSPECIFIED_STATE:
                            holder.buyButton.setVisibility(View.VISIBLE);
                            holder.statusView.setVisibility(View.GONE);
                            break;
                    }
                }
            }
        }
        return view;
    }

    /**
     * Holds the row's child views so getView can rebind a recycled row without searching its view
     * tree again.
     */
    final class ViewHolder {
        View layout;
        TextView titleView;
        TextView descriptionView;
        TextView priceView;
        Button buyButton;
        TextView statusView;

        private ViewHolder(View view) {
            layout = view.findViewById(R.id.layout);
            titleView = (TextView) view.findViewById(R.id.title);
            descriptionView = (TextView) view.findViewById(R.id.description);
            priceView = (TextView) view.findViewById(R.id.price);
            buyButton = (Button) view.findViewById(R.id.buyButton);
            statusView = (TextView) view.findViewById(R.id.status);
        }
    }
}
