package BriveVo;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Mode 0 comes from the constructor taking a tag, mode 1 from the one-argument constructor.
 */
public final class ForegroundTimeTask implements Runnable {
   public final int mode;
   public final FlashTorchController host;

   public ForegroundTimeTask(FlashTorchController host, String tag) {
      this.mode = 0;
      this.host = host;
   }

   public ForegroundTimeTask(FlashTorchController host) {
      this.mode = 1;
      this.host = host;
   }

   @Override
   public final void run() {
      FlashTorchController host = this.host;
      switch (this.mode) {
         case 0: {
            // Runs the pending work, then clears the running flag.
            AtomicBoolean runningFlag = (AtomicBoolean) host.primary;
            try {
               host.logSchedule();
            } finally {
               runningFlag.set(false);
            }
            return;
         }
         default:
            // Nothing is rescheduled from here while the app is not in the foreground (active false).
            if (host.active) {
               host.requestManifestSync("開在前景到時間");
               host.scheduleNextSync();
            }
            return;
      }
   }
}
