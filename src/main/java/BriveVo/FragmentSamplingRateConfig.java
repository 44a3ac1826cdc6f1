/*
 * Integer configuration flag that reports its remote key and a separate class-name string, and
 * keeps its default in the ConfigurationFlag base.
 */
package BriveVo;

/**
 * Config flag backed by the "fragment_sampling_percentage" key.
 */
public final class FragmentSamplingRateConfig extends ConfigurationFlag {
  private static final String REMOTE_CONFIG_KEY = "fragment_sampling_percentage";

  public static FragmentSamplingRateConfig instance;

  public FragmentSamplingRateConfig(int defaultValue) {
    super(defaultValue);
  }

  @Override
  public final String getRemoteKey() {
    return REMOTE_CONFIG_KEY;
  }

  @Override
  public final String getClassName() {
    // This string differs from the remote key returned above.
    return "com.google.firebase.perf.FragmentSamplingRate";
  }
}
