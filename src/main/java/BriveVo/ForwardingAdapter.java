/*
 * Adapter that forwards list and spinner calls to two optional delegates. Data, views, ids and
 * observers go to the spinner delegate, and only the enabled checks go to the list delegate.
 * Either delegate may be null; every method then returns an empty or permissive default instead of
 * failing.
 */
package BriveVo;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;

public final class ForwardingAdapter implements ListAdapter, SpinnerAdapter {
    public SpinnerAdapter delegate;
    public ListAdapter listDelegate;

    @Override
    public final void registerDataSetObserver(DataSetObserver observer) {
        SpinnerAdapter spinnerAdapter = this.delegate;
        // With no delegate the observer is dropped, so it will not hear about changes from a
        // delegate assigned later.
        if (spinnerAdapter != null) {
            spinnerAdapter.registerDataSetObserver(observer);
        }
    }

    @Override
    public final void unregisterDataSetObserver(DataSetObserver observer) {
        SpinnerAdapter spinnerAdapter = this.delegate;
        if (spinnerAdapter != null) {
            spinnerAdapter.unregisterDataSetObserver(observer);
        }
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        SpinnerAdapter spinnerAdapter = this.delegate;
        if (spinnerAdapter == null) {
            return null;
        }
        return spinnerAdapter.getDropDownView(position, convertView, parent);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // List rows reuse the drop-down view, so both displays render the same way.
        return getDropDownView(position, convertView, parent);
    }

    @Override
    public final boolean hasStableIds() {
        SpinnerAdapter spinnerAdapter = this.delegate;
        return spinnerAdapter != null && spinnerAdapter.hasStableIds();
    }

    @Override
    public final boolean isEmpty() {
        return getCount() == 0;
    }

    @Override
    public final int getItemViewType(int position) {
        // A single view type, 0, keeps the contract with getViewTypeCount, which returns 1.
        return 0;
    }

    @Override
    public final int getViewTypeCount() {
        return 1;
    }

    @Override
    public final int getCount() {
        SpinnerAdapter spinnerAdapter = this.delegate;
        // An absent delegate reads as zero items, which also makes isEmpty true.
        return spinnerAdapter == null ? 0 : spinnerAdapter.getCount();
    }

    @Override
    public final Object getItem(int position) {
        SpinnerAdapter spinnerAdapter = this.delegate;
        return spinnerAdapter == null ? null : spinnerAdapter.getItem(position);
    }

    @Override
    public final long getItemId(int position) {
        SpinnerAdapter spinnerAdapter = this.delegate;
        if (spinnerAdapter == null) {
            // -1 stands for no id when there is no delegate.
            return -1L;
        }
        return spinnerAdapter.getItemId(position);
    }

    @Override
    public final boolean areAllItemsEnabled() {
        ListAdapter listAdapter = this.listDelegate;
        // Without a list delegate, every item counts as enabled.
        return listAdapter == null || listAdapter.areAllItemsEnabled();
    }

    @Override
    public final boolean isEnabled(int position) {
        ListAdapter listAdapter = this.listDelegate;
        return listAdapter == null || listAdapter.isEnabled(position);
    }
}
