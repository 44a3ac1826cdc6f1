package BriveVo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drameto.common.model.home.HomeFragmentItem;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Lists the home page's items: a tap shows or hides an item, a drag moves it. Each change is
 * stored at once and raises IS_HOME_ITEM_CHANGE so the home page rebuilds on its next resume.
 */
public class HomeItemSelectFragment extends Fragment {

    public ArrayList<HomeFragmentItem> items = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The home page stores the list on its first build; before that there is nothing to order.
        ArrayList<HomeFragmentItem> stored = AppPrefs.getHomeItems();
        if (stored != null) {
            items = stored;
        }
        final RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = LayoutInflater.from(parent.getContext())
                        .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false);
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
                HomeFragmentItem item = items.get(position);
                CheckedTextView row = (CheckedTextView) holder.itemView;
                row.setText(item.title);
                row.setChecked(item.enabled);
                row.setOnClickListener(v -> {
                    int at = holder.getAdapterPosition();
                    if (at == RecyclerView.NO_POSITION) return;
                    HomeFragmentItem clicked = items.get(at);
                    clicked.enabled = !clicked.enabled;
                    ((CheckedTextView) v).setChecked(clicked.enabled);
                    saveItems();
                });
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        };
        list.setAdapter(adapter);
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(RecyclerView view, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
                int a = from.getAdapterPosition();
                int b = to.getAdapterPosition();
                Collections.swap(items, a, b);
                adapter.notifyItemMoved(a, b);
                saveItems();
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
                // No swipe directions are enabled.
            }
        }).attachToRecyclerView(list);
        return list;
    }

    /** Stores the list as shown and tells the home page to rebuild. */
    public final void saveItems() {
        AppPrefs.saveHomeItems(items);
        Paper.book().write("IS_HOME_ITEM_CHANGE", Boolean.TRUE);
    }
}
