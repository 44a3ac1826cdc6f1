/*
 * Background job that renders one moon image for a MoonView. It loads the base bitmap for index,
 * builds a shading bitmap from index and scale, composes the two with alpha, and posts a
 * ViewUpdateTask so the view installs the result on its own thread. The frame is compared with the
 * view's pendingKey first, so superseded requests do no work.
 */
package BriveVo;

import android.graphics.Bitmap;
import android.os.SystemClock;

import com.drameto.TaiwanWeatherInformation.weathercitytown.moon.MoonView;

import java.util.concurrent.ExecutorService;

public final class MoonBitmapTask implements Runnable {
   public final int index;
   public final double alpha;
   public final double scale;
   public final MoonView view;
   public final int frame;

   public MoonBitmapTask(MoonView view, int frame, int index, double scale, double alpha) {
      this.view = view;
      this.frame = frame;
      this.index = index;
      this.scale = scale;
      this.alpha = alpha;
   }

   @Override
   public final void run() {
      MoonView view = this.view;
      int frame = this.frame;
      int index = this.index;
      double scale = this.scale;
      double alpha = this.alpha;
      ExecutorService executor = MoonView.workerExecutor;

      // Rendering is best-effort; any failure is dropped silently.
      try {
         // A stale frame is skipped here, and ViewUpdateTask checks again because pendingKey may
         // change while rendering.
         if(frame == view.pendingKey) {
            Bitmap moon = view.loadMoonBitmap(index);
            // With no base bitmap nothing is posted, and the view keeps whatever it last showed.
            if(moon != null) {
               SystemClock.elapsedRealtimeNanos();
               Bitmap shading = view.createShadingBitmap(index, scale);
               SystemClock.elapsedRealtimeNanos();
               Bitmap composed = MoonView.composeMoon(moon, shading, alpha);
               SystemClock.elapsedRealtimeNanos();
               // index travels as the task's version and ends up in the view's lastSize.
               view.post(new ViewUpdateTask(view, frame, composed, index));
            }
         }
      } catch (Throwable e) {
      }
   }
}
