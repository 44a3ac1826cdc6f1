/*
 * Downsampling strategy picked by an integer id, exposed as the value of a Glide memory option
 * whose default is CENTER_CROP. scaleFactor computes how much to scale a source size toward a
 * target size. sampleSize returns a mode code, which every branch shown here resolves to 2.
 * Strategy 1 defers both methods to FIT_CENTER, capping the factor at 1.
 */
package BriveVo;

public final class SampleScaleStrategy {

    public static final boolean FIT_INSIDE_ENABLED = true;
    public final int strategyId;

    public SampleScaleStrategy(int strategy) {
        this.strategyId = strategy;
    }

    public final int sampleSize(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight) {
        switch (strategyId) {
            case 0:
                return 2;
            case 1:
                // A factor of exactly 1 returns 2; otherwise FIT_CENTER decides, which also gives
                // 2 while FIT_INSIDE_ENABLED is true.
                float factor = scaleFactor(sourceWidth, sourceHeight, targetWidth, targetHeight);
                if (factor == 1.0f) return 2;
                return FIT_CENTER.sampleSize(sourceWidth, sourceHeight, targetWidth, targetHeight);
            case 2:
                return 2;
            case 3:
                if (FIT_INSIDE_ENABLED) {
                    return 2;
                }
                return 1;
            default:
                break;
        }
        return 2;
    }

    public final float scaleFactor(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight) {
        switch (this.strategyId) {
            case 0:
                // Integer ratios are floored, the smaller is taken and rounded down to a power of
                // two; e.g. 1000x800 to 300x300 gives min(3,2)=2, power 2, factor 0.5. A ratio of
                // 0 counts as 1, so a target larger than the source gives 1.0. A zero target
                // dimension throws ArithmeticException.
                int sample = Math.min(sourceHeight / targetHeight, sourceWidth / targetWidth);
                int power = Integer.highestOneBit(sample == 0 ? 1 : sample);
                return Math.min(1.0f, 1.0f / ((float) (power == 0 ? 1 : power)));
            case 1:
                return Math.min(1.0f, FIT_CENTER.scaleFactor(sourceWidth, sourceHeight, targetWidth, targetHeight));
            case 2:
                // The larger ratio makes the image cover the target; e.g. 1000x500 to 200x200
                // gives max(0.2, 0.4) = 0.4.
                return Math.max((float) targetWidth / sourceWidth, (float) targetHeight / sourceHeight);
            case 3:
                if (FIT_INSIDE_ENABLED) {
                    // The smaller ratio keeps the whole image inside the target; the same example
                    // gives 0.2.
                    return Math.min((float) targetWidth / sourceWidth, (float) targetHeight / sourceHeight);
                }
                int sample2 = Math.max(sourceHeight / targetHeight, sourceWidth / targetWidth);
                int power2 = Integer.highestOneBit(sample2 == 0 ? 1 : sample2);
                return 1.0f / ((float) (power2 == 0 ? 1 : power2));
            default:
                return 1.0f;
        }
    }

    public static final SampleScaleStrategy SAMPLE_POWER_OF_TWO = new SampleScaleStrategy(0);
    public static final SampleScaleStrategy POWER_OF_TWO_CAPPED = new SampleScaleStrategy(1);

    public static final SampleScaleStrategy CENTER_CROP = new SampleScaleStrategy(2);
    public static final SampleScaleStrategy FIT_CENTER = new SampleScaleStrategy(3);
    public static final SampleScaleStrategy NO_SCALE = new SampleScaleStrategy(4);

    public static final SampleScaleStrategy DEFAULT_STRATEGY = CENTER_CROP;

    public static final com.bumptech.glide.load.Option STRATEGY_KEY = com.bumptech.glide.load.Option.memory("com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy", DEFAULT_STRATEGY);
}
