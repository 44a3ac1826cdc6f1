// Stand-in for the Mobile Ads SDK internal clock type (not rebuilt: the SDK is not served; no ad ever fills). It is Play services' real Clock.
package BriveVo;

/** The SDK's clock: the real com.google.android.gms.common.util.Clock contract. */
public interface ClockSource2 extends com.google.android.gms.common.util.Clock {
    /** The system clock. */
    ClockSource2 SYSTEM = new ClockSource2() {
        @Override
        public long currentTimeMillis() {
            return System.currentTimeMillis();
        }

        @Override
        public long elapsedRealtime() {
            return android.os.SystemClock.elapsedRealtime();
        }

        @Override
        public long nanoTime() {
            return System.nanoTime();
        }
    };
}
