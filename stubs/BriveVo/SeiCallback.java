// Stand-in for the Mobile Ads SDK internal consumer of its bundled media player's ordered SEI messages (not rebuilt: the SDK and its bundled media player are not served; only the members used; no ad ever fills, so no stream is parsed).
package BriveVo;

/** Cuts the caption samples out of one SEI message into the caption outputs of a TownPreferences of kind 19. */
public class SeiCallback {
    public final TownPreferences owner;

    public SeiCallback(TownPreferences owner) {
        this.owner = owner;
    }

    public void consume(long timeUs, ByteReader message) {
        AppUtils6.parseSeiPayload(timeUs, message, (SampleSink[]) owner.secondary);
    }
}
