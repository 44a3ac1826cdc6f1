/*
 * Connects a MyFavoriteLocationListFragment to the views inside a given root view. The constructor
 * looks up each view by id, stores it in the fragment's fields, and attaches listeners that call
 * the fragment's handler methods. It keeps its own reference to each view that has a listener, so
 * that unbind can detach those listeners and clear the fragment's fields. unbind may be called
 * only once per binding.
 */
package com.drameto.myfavoritelocation;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyFavoriteLocationListFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value is what makes a second unbind throw.
     */
    private MyFavoriteLocationListFragment target;
    private View viewSwitchDetectLocation;
    private View viewHereLocation;
    private View viewDetectStatus;
    private View viewBgHereLocation;
    private View viewBgAddLocation;
    private View viewButtonAddLocation;

    /**
     * Each findRequiredView call fails with the quoted field and method description if the layout
     * has no view with that id, so the layout must contain all six ids.
     */
    public MyFavoriteLocationListFragment_ViewBinding(final MyFavoriteLocationListFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.switch_detect_location, "field 'switchDetectLocation' and method 'onLocationSwitchChange'");
        target.switchDetectLocation = Utils.castView(view, R.id.switch_detect_location, "field 'switchDetectLocation'", SwitchCompat.class);
        viewSwitchDetectLocation = view;
        ((CompoundButton)view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public final void onCheckedChanged(CompoundButton compoundbutton, boolean isChecked) {
                target.onLocationSwitchChange(isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.here_location, "field 'rbHereLocation' and method 'onClick'");
        target.rbHereLocation = Utils.castView(view, R.id.here_location, "field 'rbHereLocation'", RadioButton.class);
        viewHereLocation = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so the
        // fragment's handlers do not run twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public final void doClick(View view2) {
                target.onClick(view2);
            }
        });
        view = Utils.findRequiredView(source, R.id.detect_status, "field 'detectStatus' and method 'onDetectStatusClick'");
        target.detectStatus = Utils.castView(view, R.id.detect_status, "field 'detectStatus'", TextView.class);
        viewDetectStatus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public final void doClick(View view2) {
                target.onDetectStatusClick(view2);
            }
        });
        // hereContainer and rbHereLocation both call onClick, so the handler must tell them apart
        // by the view it is passed.
        view = Utils.findRequiredView(source, R.id.view_bg_here_location, "field 'hereContainer' and method 'onClick'");
        target.hereContainer = view;
        viewBgHereLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view2) {
                target.onClick(view2);
            }
        });
        // This view and button_add_location both call onClickAddLocation without being stored in
        // any fragment field, so they are reachable only through the references kept here.
        view = Utils.findRequiredView(source, R.id.view_bg_add_location, "method 'onClickAddLocation'");
        viewBgAddLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view2) {
                target.onClickAddLocation(view2);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_add_location, "method 'onClickAddLocation'");
        viewButtonAddLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view2) {
                target.onClickAddLocation(view2);
            }
        });
    }

    @Override
    public void unbind() {
        MyFavoriteLocationListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared before anything else, so an exception later in this method still
            // leaves the binding marked as cleared.
            this.target = null;
            target.mRecyclerView = null;
            target.switchDetectLocation = null;
            target.rbHereLocation = null;
            target.detectStatus = null;
            target.hereContainer = null;
            ((CompoundButton)viewSwitchDetectLocation).setOnCheckedChangeListener(null);
            viewSwitchDetectLocation = null;
            viewHereLocation.setOnClickListener(null);
            viewHereLocation = null;
            viewDetectStatus.setOnClickListener(null);
            viewDetectStatus = null;
            viewBgHereLocation.setOnClickListener(null);
            viewBgHereLocation = null;
            viewBgAddLocation.setOnClickListener(null);
            viewBgAddLocation = null;
            viewButtonAddLocation.setOnClickListener(null);
            viewButtonAddLocation = null;
            return;
        }
    }
}
