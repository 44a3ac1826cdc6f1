package BriveVo;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.drameto.TaiwanWeatherInformation.R;
import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Main-thread step of the town chooser (the favourites drawer's "add"): shows the chooser layout,
 * a search box over the towns in the order given, in a dialog; a tapped town closes it and goes to
 * the callback. A dead context shows nothing.
 */
public final class CardUpdateTask implements Runnable {
    public final Context context;
    public final LinearLayout container;
    public final List towns;
    public final TownInfoCallback2 callback;
    public final int kind;

    public CardUpdateTask(Context context, LinearLayout container, List towns, TownInfoCallback2 callback, int kind) {
        this.context = context;
        this.container = container;
        this.towns = towns;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!AppUtils2.isContextAlive(context)) {
            return;
        }
        final TownListAdapter adapter = new TownListAdapter();
        adapter.context = context;
        adapter.townList = towns;
        // The filter searches filteredTowns (all towns) and shows its result in townList.
        adapter.filteredTowns = new ArrayList(towns);
        ListView listView = (ListView) container.findViewById(R.id.listview);
        EditText search = (EditText) container.findViewById(R.id.search);
        listView.setAdapter(adapter);
        final androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(context).setView(container).show();
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Surrounding spaces do not count; the filter runs again on every edit.
                adapter.getFilter().filter(String.valueOf(s).trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // position indexes the shown (filtered) towns; the dialog closes before the callback runs.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            dialog.dismiss();
            if (callback != null) {
                callback.onTownInfo((TownInfo) adapter.getItem(position));
            }
        });
    }
}
