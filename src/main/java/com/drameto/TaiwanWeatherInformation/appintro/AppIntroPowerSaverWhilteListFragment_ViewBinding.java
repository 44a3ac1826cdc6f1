/*
 * Binds the status text and permission button of AppIntroPowerSaverWhilteListFragment and routes
 * button taps to its get_permission(View) method through a debouncing listener. The button is also
 * kept in a field of its own so unbind can detach that listener after clearing the fragment's
 * fields; calling unbind twice throws.
 */
package com.drameto.TaiwanWeatherInformation.appintro;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drameto.TaiwanWeatherInformation.R;

public class AppIntroPowerSaverWhilteListFragment_ViewBinding implements Unbinder {
  private AppIntroPowerSaverWhilteListFragment target;

  private View buttonGetPermissionView;

  public AppIntroPowerSaverWhilteListFragment_ViewBinding(
      final AppIntroPowerSaverWhilteListFragment target, View source) {
    this.target = target;

    View view;
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    // The button is looked up once as a plain View, cast to Button for the field and reused for
    // the listener, so a missing id or a wrong type fails here with a message naming both the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.button_get_permission, "field 'buttonGetPermission' and method 'get_permission'");
    target.buttonGetPermission = Utils.castView(view, R.id.button_get_permission, "field 'buttonGetPermission'", Button.class);
    buttonGetPermissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.get_permission(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AppIntroPowerSaverWhilteListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status = null;
    target.buttonGetPermission = null;

    buttonGetPermissionView.setOnClickListener(null);
    buttonGetPermissionView = null;
  }
}
