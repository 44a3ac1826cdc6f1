/*
 * Fills the two view fields of an AppIntroGetWindowPermission from a source view tree when
 * constructed, and nulls them again in unbind; unbind works once, and a second call throws
 * IllegalStateException.
 */
package com.drameto.TaiwanWeatherInformation.appintro;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drameto.TaiwanWeatherInformation.R;

public class AppIntroGetWindowPermission_ViewBinding implements Unbinder {
  private AppIntroGetWindowPermission target;

  public AppIntroGetWindowPermission_ViewBinding(AppIntroGetWindowPermission target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, so a layout
    // without a matching R.id.status fails at bind time rather than later.
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.buttonGetPermission = Utils.findRequiredViewAsType(source, R.id.button_get_permission, "field 'buttonGetPermission'", Button.class);
  }

  @Override
  public void unbind() {
    AppIntroGetWindowPermission target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status = null;
    target.buttonGetPermission = null;
  }
}
