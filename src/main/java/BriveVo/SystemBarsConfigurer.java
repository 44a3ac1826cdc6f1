package BriveVo;

import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;

public final class SystemBarsConfigurer {
   public void configureSystemBars(SystemBars statusBarStyle, SystemBars navigationBarStyle, Window window, View view, boolean darkStatusBar, boolean darkNavigationBar) {
      // Content is drawn behind both bars, which are made transparent and left without contrast
      // scrims.
      WindowCompat.setDecorFitsSystemWindows(window, false);
      window.setStatusBarColor(0);
      window.setNavigationBarColor(0);
      window.setStatusBarContrastEnforced(false);
      window.setNavigationBarContrastEnforced(false);

      ContinuationCallback callback = new ContinuationCallback(view);
      int sdk = Build.VERSION.SDK_INT;
      UnsafeCompareAndSet controller;
      // Checks run from the highest SDK down, so each device gets the newest controller it
      // supports.
      if (sdk >= 35) {
         controller = new Api35SystemBarsController(window, callback);
      } else if (sdk >= 30) {
         controller = new Api30SystemBarsController(window, callback);
      } else {
         controller = new LegacySystemBarsController(window, callback);
      }

      // A dark bar needs light icons, so the light-appearance flag is the negation.
      controller.setAppearanceLightStatusBars(!darkStatusBar);
      controller.setAppearanceLightNavigationBars(!darkNavigationBar);
   }
}
