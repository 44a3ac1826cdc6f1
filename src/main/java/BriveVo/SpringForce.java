/*
 * Computes a damped spring in closed form: given a position, a velocity and an elapsed time,
 * updateState returns the new position and velocity relative to finalPosition. The stiffness and
 * damping-ratio setters clear valid, and the next updateState recomputes the derived roots or
 * damped frequency. Every result is written into one reusable SpringState, so callers must read it
 * before the next call.
 */
package BriveVo;

public final class SpringForce {
    public double dampedFrequency;
    public double dampingRatio = 0.5d;
    public double displacementThreshold;
    public double finalPosition;
    /**
     * The natural frequency is the square root of stiffness. The default stiffness of 1500 gives
     * about 38.73 rad/s.
     */
    public double naturalFrequency = Math.sqrt(1500.0d);
    public final SpringState reusableResult;
    public double rootA;
    public double rootB;
    public double velocityThreshold;
    /**
     * Stays false until updateState derives rootA/rootB or dampedFrequency; each setter resets it.
     */
    public boolean valid = false;

    public SpringForce(float f) {
        this.reusableResult = new SpringState(0);
        this.finalPosition = f;
    }

    public final void setStiffness(float f) {
        if (!(f <= 0.0f)) {
            // Example: stiffness 200 gives naturalFrequency ≈ 14.14.
            this.naturalFrequency = Math.sqrt((double) f);
            this.valid = false;
            return;
        }
        MultiTypeHandler.failIllegalArgument("Spring stiffness constant must be positive.");
    }

    public final SpringState updateState(double position, double velocity, long elapsedMillis) {
        double displacementResult;
        double velocityResult;
        if (!this.valid) {
            // Double.MAX_VALUE is the unset marker left by the no-argument constructor.
            if (this.finalPosition == Double.MAX_VALUE) {
                MultiTypeHandler.failIllegalState("Error: Final position of the spring must be set before the animation starts");
                return null;
            }
            double ratio = this.dampingRatio;
            if (ratio > 1.0d) {
                double omega = this.naturalFrequency;
                // The over-damped roots are -ζω ± ω√(ζ²−1). rootA takes the plus sign, so it is
                // the slower-decaying term.
                double sqrt = (Math.sqrt((ratio * ratio) - 1.0d) * omega) + ((-ratio) * omega);
                double ratio2 = this.dampingRatio;
                double omega2 = this.naturalFrequency;
                this.rootB = ((-ratio2) * omega2) - (Math.sqrt((ratio2 * ratio2) - 1.0d) * omega2);
                this.rootA = sqrt;
            } else if (ratio >= 0.0d && ratio < 1.0d) {
                // Example with the defaults: ζ = 0.5 and ω ≈ 38.73 give dampedFrequency ≈ 33.54. A
                // ratio of exactly 1 needs no derived values.
                this.dampedFrequency = Math.sqrt(1.0d - (ratio * ratio)) * this.naturalFrequency;
            }
            this.valid = true;
        }
        // Elapsed time is converted from milliseconds to seconds, so 16 ms becomes 0.016.
        double seconds = ((double) elapsedMillis) / 1000.0d;
        double offset = position - this.finalPosition;
        double damping = this.dampingRatio;
        if (damping > 1.0d) {
            // Over-damped
            double rootB = this.rootB;
            double rootA = this.rootA;
            // coeffA and coeffB are chosen so that the displacement at time 0 equals offset and
            // its slope equals velocity.
            double coeffA = ((rootB * offset) - velocity) / (rootB - rootA);
            double coeffB = offset - coeffA;
            displacementResult = coeffB * Math.pow(2.718281828459045d, rootB * seconds) + Math.pow(2.718281828459045d, rootA * seconds) * coeffA;
            velocityResult = Math.pow(2.718281828459045d, this.rootB * seconds) * (this.rootB * coeffB) + (Math.pow(2.718281828459045d, this.rootA * seconds) * (this.rootA * coeffA));
        } else if (damping == 1.0d) {
            // Critically damped
            double omega = this.naturalFrequency;
            // The displacement follows (offset + (ω·offset + velocity)·t)·e^(−ωt).
            double slope = (omega * offset) + velocity;
            double linear = (slope * seconds) + offset;
            displacementResult = Math.pow(2.718281828459045d, (-omega) * seconds) * linear;
            velocityResult = (Math.pow(2.718281828459045d, (-this.naturalFrequency) * seconds) * slope) + (Math.pow(2.718281828459045d, (-this.naturalFrequency) * seconds) * linear * (-this.naturalFrequency));
        } else {
            // Under-damped
            double inverseFrequency = 1.0d / this.dampedFrequency;
            double omega = this.naturalFrequency;
            // The displacement is e^(−ζωt)·(offset·cos(ωd·t) + sinCoeff·sin(ωd·t)), with sinCoeff
            // = (ζω·offset + velocity)/ωd. The velocity line below is its time derivative.
            double sinCoeff = ((damping * omega * offset) + velocity) * inverseFrequency;
            double pow = Math.pow(2.718281828459045d, (-damping) * omega * seconds);
            displacementResult = ((Math.sin(this.dampedFrequency * seconds) * sinCoeff) + (Math.cos(this.dampedFrequency * seconds) * offset)) * pow;
            double omega2 = this.naturalFrequency;
            double damping2 = this.dampingRatio;
            double pow2 = Math.pow(2.718281828459045d, (-damping2) * omega2 * seconds);
            double frequency = this.dampedFrequency;
            double sin = Math.sin(frequency * seconds) * (-frequency * offset);
            double frequency2 = this.dampedFrequency;
            velocityResult = ((Math.cos(frequency2 * seconds) * (sinCoeff * frequency2)) + sin) * pow2 + ((-omega2) * displacementResult * damping2);
        }
        // The target is added back, and both results are narrowed to float when stored.
        float f = (float) (displacementResult + this.finalPosition);
        SpringState springState = this.reusableResult;
        springState.position = f;
        springState.velocity = (float) velocityResult;
        return springState;
    }

    public SpringForce() {
        this.finalPosition = Double.MAX_VALUE;
        this.reusableResult = new SpringState(0);
    }

    public final void setDampingRatio(float f) {
        // Zero is accepted and gives an undamped oscillation in which dampedFrequency equals
        // naturalFrequency.
        if (!(f < 0.0f)) {
            this.dampingRatio = (double) f;
            this.valid = false;
            return;
        }
        MultiTypeHandler.failIllegalArgument("Damping ratio must be non-negative");
    }
}
