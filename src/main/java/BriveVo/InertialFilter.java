package BriveVo;

/**
 * Smooths successive readings: each new value moves the state by alpha of the difference
 * (a low-pass filter).
 */
public final class InertialFilter {
    public final float alpha;
    public float value;
    public boolean primed;

    public InertialFilter(float alpha) {
        this.alpha = alpha;
    }

    public float apply(float reading) {
        value = primed ? value + alpha * (reading - value) : reading;
        primed = true;
        return value;
    }
}
