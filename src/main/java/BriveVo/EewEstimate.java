package BriveVo;

/**
 * What EewProcessor.computeEstimates works out for one EEW message at the user's place: epicentre
 * distance (km), site factor, P and S wave travel times (s), estimated intensity, the two wave
 * speeds (km/s) and the origin time (epoch ms).
 */
public final class EewEstimate {
    public final double distanceKm;
    public final double siValue;
    public final double pWaveTime;
    public final double sWaveTime;
    public final float intensity;
    public final double pWaveSpeed;
    public final double sWaveSpeed;
    public final long earthquakeTimeMs;

    public EewEstimate(double distanceKm, double siValue, double pWaveTime, double sWaveTime, float intensity,
                       double pWaveSpeed, double sWaveSpeed, long earthquakeTimeMs) {
        this.distanceKm = distanceKm;
        this.siValue = siValue;
        this.pWaveTime = pWaveTime;
        this.sWaveTime = sWaveTime;
        this.intensity = intensity;
        this.pWaveSpeed = pWaveSpeed;
        this.sWaveSpeed = sWaveSpeed;
        this.earthquakeTimeMs = earthquakeTimeMs;
    }
}
