/*
 * WeatherSource whose start, stop and destroy callbacks all do nothing.
 */
package BriveVo;

public final class NoOpCallback implements WeatherSource {

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}
