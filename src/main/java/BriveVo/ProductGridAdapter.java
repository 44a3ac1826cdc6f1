package BriveVo;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.drameto.TaiwanWeatherInformation.R;
import com.drameto.weatherapiclient.model.store.InventoryItem;

import java.util.ArrayList;

/**
 * The older store screen's product grid: one cell per inventory entry, in the entry's colours, whose
 * button hands the entry to the click listener.
 */
public final class ProductGridAdapter extends BaseAdapter {
    public final int kind;
    public ArrayList<InventoryItem> items;
    public Context context;
    public AdapterClickListener clickListener;

    public ProductGridAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_kny_store_product, parent, false);
        final InventoryItem item = items.get(position);
        TextView title = view.findViewById(R.id.title);
        TextView description = view.findViewById(R.id.description);
        TextView price = view.findViewById(R.id.store_item_price);
        Button button = view.findViewById(R.id.store_item_button);
        title.setText(item.getTitle());
        description.setText(item.getDescription());
        price.setText(item.getPrice());
        button.setText(item.getButtonText());
        // A colour the store gives in a form Color cannot read leaves the cell's default.
        try {
            view.setBackgroundColor(Color.parseColor(item.getBackgroundColor()));
            int textColor = Color.parseColor(item.getTextColor());
            title.setTextColor(textColor);
            description.setTextColor(textColor);
            price.setTextColor(textColor);
            button.setBackgroundColor(Color.parseColor(item.getButtonBackgroundColor()));
            button.setTextColor(Color.parseColor(item.getButtonTextColor()));
        } catch (RuntimeException ignored) {
        }
        button.setOnClickListener(v -> {
            if (clickListener != null) clickListener.onItemClick(item);
        });
        return view;
    }
}
