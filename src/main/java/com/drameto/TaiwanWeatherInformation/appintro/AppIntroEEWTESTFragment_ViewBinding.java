/*
 * Routes clicks on the test-message image and button to onEEWTestMessage and removes those
 * listeners on unbind. It sets no fields on the fragment, only listeners.
 */
package com.drameto.TaiwanWeatherInformation.appintro;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drameto.TaiwanWeatherInformation.R;

public class AppIntroEEWTESTFragment_ViewBinding implements Unbinder {
  private AppIntroEEWTESTFragment target;

  private View viewImageEewTestMessage;

  private View viewButtonEewTestMessage;

  public AppIntroEEWTESTFragment_ViewBinding(final AppIntroEEWTESTFragment target, View source) {
    this.target = target;

    View view;
    // A missing id throws at bind time, naming the method that needed it.
    view = Utils.findRequiredView(source, R.id.image_eew_test_message, "method 'onEEWTestMessage'");
    viewImageEewTestMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onEEWTestMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_eew_test_message, "method 'onEEWTestMessage'");
    viewButtonEewTestMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onEEWTestMessage();
      }
    });
  }

  @Override
  public void unbind() {
    // Throws if unbind already ran; target is cleared before the listeners are detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewImageEewTestMessage.setOnClickListener(null);
    viewImageEewTestMessage = null;
    viewButtonEewTestMessage.setOnClickListener(null);
    viewButtonEewTestMessage = null;
  }
}
