/*
 * Lazily created singleton flag that supplies an experiment name and an experiment class name;
 * getInstance builds it once with the value 7 and then reuses it.
 */
package BriveVo;

public final class AppStartTtidExperiment extends ConfigurationFlag {

  public static AppStartTtidExperiment instance;

  /**
   * Synchronized so concurrent first calls share one instance.
   */
  public static synchronized AppStartTtidExperiment getInstance() {
    AppStartTtidExperiment current = instance;
    if (current == null) {
      current = new AppStartTtidExperiment(7);
      instance = current;
    }
    return current;
  }

  public AppStartTtidExperiment(int value) {
    super(value);
  }

  @Override
  public final String getExperimentName() {
    return "experiment_app_start_ttid";
  }

  @Override
  public final String getExperimentClassName() {
    return "com.google.firebase.perf.ExperimentTTID";
  }
}
