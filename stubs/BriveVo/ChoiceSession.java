// Stand-in for the Mobile Ads SDK internal track-selection session of its bundled media player (not rebuilt: the SDK and its bundled media player are not served; only the members used; no ad ever fills, so no media plays).
package BriveVo;

public class ChoiceSession {
    public ChoiceSlot[] items = new ChoiceSlot[0];
    public ChoiceEventSink dispatcher;
}
