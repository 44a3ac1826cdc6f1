/*
 * Sets AppIntroWelcomeFragment's tvVersion from R.id.version in the source view, failing if that
 * view is missing or is not a TextView, and clears it in unbind.
 */
package com.drameto.TaiwanWeatherInformation.appintro;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drameto.TaiwanWeatherInformation.R;

public class AppIntroWelcomeFragment_ViewBinding implements Unbinder {
  private AppIntroWelcomeFragment target;

  public AppIntroWelcomeFragment_ViewBinding(AppIntroWelcomeFragment target, View source) {
    this.target = target;

    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.version, "field 'tvVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    AppIntroWelcomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call throws IllegalStateException.
    this.target = null;

    target.tvVersion = null;
  }
}
