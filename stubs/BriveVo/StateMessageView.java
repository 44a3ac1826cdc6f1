// Stand-in for the Firebase Performance SDK internal PerfMetricOrBuilder (not rebuilt: firebase-perf is not served; only the members the app's code implements).
package BriveVo;

public interface StateMessageView {
  boolean hasInfo();
  InfoMessage getInfo();
  boolean hasTrace();
  PerfTrace getTrace();
  boolean hasDetail();
  DetailMessage getDetail();
}
