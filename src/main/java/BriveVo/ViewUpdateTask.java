/*
 * Main-thread task that runs one of two jobs, chosen by kind. Kind 0 installs a rendered moon
 * bitmap in a MoonView if its frame still matches pendingKey, recycling the old bitmap, and
 * otherwise recycles the new one. Kind 1 shows a popup below the activity's speed button. For kind
 * 1, frame and version carry the x and y offsets.
 */
package BriveVo;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.widget.PopupWindow;

import com.drameto.TaiwanWeatherInformation.weathercitytown.moon.MoonView;
import com.drameto.TaiwanWeatherInformation.weatherforecast.imageplayer.WeatherImagePlayerActivity;

import java.util.concurrent.ExecutorService;

public final class ViewUpdateTask implements Runnable {
   public final int version;
   public final KeyEvent.Callback target;
   public final int kind;
   public final int frame;
   public final Object payload;

   public ViewUpdateTask(MoonView view, int frame, Bitmap bitmap, int version) {
      this.kind = 0;
      this.target = view;
      this.frame = frame;
      this.payload = bitmap;
      this.version = version;
   }

   public ViewUpdateTask(WeatherImagePlayerActivity activity, PopupWindow popup, int xOffset, int yOffset) {
      this.kind = 1;
      this.target = activity;
      this.payload = popup;
      this.frame = xOffset;
      this.version = yOffset;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         MoonView view = (MoonView)this.target;
         int frame = this.frame;
         Bitmap bitmap = (Bitmap)this.payload;
         int version = this.version;
         ExecutorService executor = MoonView.workerExecutor;
         // A second staleness check after MoonBitmapTask, since a newer request may arrive while
         // this task waits to run.
         if(frame != view.pendingKey) {
            MoonView.recycleBitmap(bitmap);
         } else {
            // The old bitmap is recycled only after the view stops referencing it, and invalidate
            // then triggers a redraw.
            Bitmap previous = view.moonBitmap;
            view.moonBitmap = bitmap;
            view.lastSize = version;
            view.renderedKey = frame;
            MoonView.recycleBitmap(previous);
            view.invalidate();
         }
         break;
      case 1:
         WeatherImagePlayerActivity activity = (WeatherImagePlayerActivity)this.target;
         PopupWindow popup = (PopupWindow)this.payload;
         int xOffset = this.frame;
         int yOffset = this.version;
         int none = WeatherImagePlayerActivity.DEFAULT_SECTION;
         // frame and version hold the x and y offsets here, set by the popup constructor.
         popup.showAsDropDown(activity.views.speedButton, xOffset, yOffset);
      }

   }
}
