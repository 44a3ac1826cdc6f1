// Stand-in for the Mobile Ads SDK internal event dispatcher of its bundled media player (not rebuilt: the SDK and its bundled media player are not served; only the members used; no ad ever fills, so no media plays).
package BriveVo;

public interface ChoiceEventSink {
    Object currentState();

    void dispatch(Object state, int eventCode, Object event);
}
