/*
 * Applies a toggle's boolean to a DisplayConfig: the selector, fixed at construction, picks which
 * display flag or group of flags receives the value, and the stored Runnable runs afterwards. Each
 * case writes its fields before calling run(), so the callback sees the updated target.
 */
package BriveVo;

public final class FlagSetter implements BooleanCallback {
    /**
     * Values 0 to 11 pick a field or group; any other value, negatives included, falls to
     * showWeekday.
     */
    public final int selector;
    public final DisplayConfig target;
    public final Runnable callback;

    public FlagSetter(DisplayConfig target, Runnable callback, int selector) {
        this.selector = selector;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final void onResult(boolean isChecked) {
        switch (this.selector) {
            case 0 -> {
                this.target.useRelativeDate = isChecked;
                this.callback.run();
            }
            case 1 -> {
                this.target.showSunInfo = isChecked;
                this.callback.run();
            }
            case 2 -> {
                this.target.showAirQuality = isChecked;
                this.callback.run();
            }
            case 3 -> {
                this.target.showUvIndex = isChecked;
                this.callback.run();
            }
            case 4 -> {
                this.target.showMoonPhase = isChecked;
                this.callback.run();
            }
            case 5 -> {
                this.target.showAlerts = isChecked;
                this.callback.run();
            }
            case 6 -> {
                this.target.showLunar = isChecked;
                this.callback.run();
            }
            case 7 -> {
                this.target.showHumidityBar = isChecked;
                this.callback.run();
            }
            case 8 -> {
                this.target.showPop = isChecked;
                this.callback.run();
            }
            case 9 -> {
                this.target.showRh = isChecked;
                this.callback.run();
            }
            // The three wind flags stay equal: direction, speed and direction text switch
            // together.
            case 10 -> {
                this.target.showWindDir = isChecked;
                this.target.showWindSpeed = isChecked;
                this.target.showWindDirText = isChecked;
                this.callback.run();
            }
            // showCi and showWx are switched as one pair.
            case 11 -> {
                this.target.showCi = isChecked;
                this.target.showWx = isChecked;
                this.callback.run();
            }
            default -> {
                this.target.showWeekday = isChecked;
                this.callback.run();
            }
        }

    }
}
