package BriveVo;

/**
 * Provides the future of the measurement client's call (WeatherImageHolder.get): executorProvider
 * gives the executor the steps run on, clientProvider the MeasurementClientHolder, and transform
 * turns the call's outcome into the provided value.
 */
public final class MeasurementFutureFactory {
    public final InstanceProvider executorProvider;
    public final InstanceProvider clientProvider;
    public final ValueMapper transform;

    public MeasurementFutureFactory(InstanceProvider executorProvider, InstanceProvider clientProvider, ValueMapper transform) {
        this.executorProvider = executorProvider;
        this.clientProvider = clientProvider;
        this.transform = transform;
    }
}
