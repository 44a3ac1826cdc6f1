/*
 * Sets a window to draw edge to edge behind the system bars. It makes both bars fully transparent
 * and turns off the contrast scrims the platform would add. It then chooses light or dark bar
 * icons from two boolean flags; the two SystemBarStyle arguments are never read.
 */
package BriveVo;

import android.view.View;
import android.view.Window;

import androidx.activity.SystemBarStyle;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public final class SystemBarsConfigurer {
   public void configureSystemBars(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view, boolean darkStatusBar, boolean darkNavigationBar) {
      WindowCompat.setDecorFitsSystemWindows(window, false);
      window.setStatusBarColor(0);
      window.setNavigationBarColor(0);
      window.setStatusBarContrastEnforced(false);
      window.setNavigationBarContrastEnforced(false);

      // The compat controller picks the newest implementation the device's SDK supports (35, 30,
      // or the legacy flags).
      WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, view);

      // The flags are inverted: darkStatusBar true passes false, leaving light icons; false passes
      // true, giving dark icons on a light bar.
      controller.setAppearanceLightStatusBars(!darkStatusBar);
      controller.setAppearanceLightNavigationBars(!darkNavigationBar);
   }
}
