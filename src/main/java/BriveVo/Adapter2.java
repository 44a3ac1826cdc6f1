package BriveVo;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Base of the app's RecyclerView adapters. A bind with change payloads goes to bindWithPayloads,
 * which binds the row in full unless the adapter handles its payloads there.
 */
public abstract class Adapter2 extends RecyclerView.Adapter<BaseViewHolder> {

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        bindWithPayloads(holder, position, payloads);
    }

    /** Binds a row for a change with payloads; by default the whole row is bound again. */
    public void bindWithPayloads(BaseViewHolder holder, int position, List payloads) {
        onBindViewHolder(holder, position);
    }
}
