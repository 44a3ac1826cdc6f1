/*
 * Connects AppIntroDetectHereFragment to its inflated layout. The constructor looks up each
 * required view by id, stores it in the fragment's fields, and attaches listeners that forward
 * settings-button clicks and switch changes to the fragment. unbind reverses this exactly once,
 * clearing both the fields and the listeners, which the fragment's null checks rely on after its
 * view is gone.
 */
package com.drameto.TaiwanWeatherInformation.appintro;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drameto.TaiwanWeatherInformation.R;

public class AppIntroDetectHereFragment_ViewBinding implements Unbinder {
  private AppIntroDetectHereFragment target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View viewButtonChangeLocationSetting;

  private View viewSwitchDetectLocation;

  public AppIntroDetectHereFragment_ViewBinding(final AppIntroDetectHereFragment target,
      View source) {
    this.target = target;

    View view;
    // Lookup throws if the id is missing from the layout; the message names the field and method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.button_change_location_setting, "field 'buttonChangeLocationSetting' and method 'onChangeLocationSetting'");
    target.buttonChangeLocationSetting = Utils.castView(view, R.id.button_change_location_setting, "field 'buttonChangeLocationSetting'", Button.class);
    viewButtonChangeLocationSetting = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a double
    // tap opens the settings only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onChangeLocationSetting(clickedView);
      }
    });
    target.progressBarLocationDetecting = Utils.findRequiredViewAsType(source, R.id.progressBar_location_detecting, "field 'progressBarLocationDetecting'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.switch_detect_location, "field 'switchDetectLocation'");
    target.switchDetectLocation = Utils.castView(view, R.id.switch_detect_location, "field 'switchDetectLocation'", SwitchCompat.class);
    viewSwitchDetectLocation = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onLocationSwitchChange(checked);
      }
    });
    target.here_location = Utils.findRequiredViewAsType(source, R.id.here_location, "field 'here_location'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
  }

  @Override
  public void unbind() {
    AppIntroDetectHereFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonChangeLocationSetting = null;
    target.progressBarLocationDetecting = null;
    target.switchDetectLocation = null;
    target.here_location = null;
    target.status = null;

    // Detaching the listeners stops the views calling into the fragment after its view is
    // destroyed.
    viewButtonChangeLocationSetting.setOnClickListener(null);
    viewButtonChangeLocationSetting = null;
    ((CompoundButton) viewSwitchDetectLocation).setOnCheckedChangeListener(null);
    viewSwitchDetectLocation = null;
  }
}
