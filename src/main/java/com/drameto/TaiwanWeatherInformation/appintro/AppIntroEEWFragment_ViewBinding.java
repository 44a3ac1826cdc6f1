/*
 * Binds AppIntroEEWFragment to its layout. It fills the status text field, routes clicks on the
 * alert image and the demo button to onEEWDemo, and routes clicks on the settings button to
 * onEEWSetting. Each clickable view is kept so unbind can remove its listener.
 */
package com.drameto.TaiwanWeatherInformation.appintro;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drameto.TaiwanWeatherInformation.R;

public class AppIntroEEWFragment_ViewBinding implements Unbinder {
  private AppIntroEEWFragment target;

  private View viewImageEew;

  private View viewButtonEewDemo;

  private View viewButtonEewSetting;

  public AppIntroEEWFragment_ViewBinding(final AppIntroEEWFragment target, View source) {
    this.target = target;

    View view;
    target.eew_receive_status = Utils.findRequiredViewAsType(source, R.id.eew_receive_status, "field 'eew_receive_status'", TextView.class);
    // Both the image and the demo button call onEEWDemo; a missing id throws at bind time.
    view = Utils.findRequiredView(source, R.id.image_eew, "method 'onEEWDemo'");
    viewImageEew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onEEWDemo();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_eew_demo, "method 'onEEWDemo'");
    viewButtonEewDemo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onEEWDemo();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_eew_setting, "method 'onEEWSetting'");
    viewButtonEewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onEEWSetting();
      }
    });
  }

  @Override
  public void unbind() {
    AppIntroEEWFragment target = this.target;
    // Throws on a second call. Clearing eew_receive_status is what makes the fragment's null
    // checks skip updates once its view is gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eew_receive_status = null;

    viewImageEew.setOnClickListener(null);
    viewImageEew = null;
    viewButtonEewDemo.setOnClickListener(null);
    viewButtonEewDemo = null;
    viewButtonEewSetting.setOnClickListener(null);
    viewButtonEewSetting = null;
  }
}
