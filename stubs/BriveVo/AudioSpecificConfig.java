// Stand-in for the AAC audio-specific config of the media player bundled in the Mobile Ads SDK (not rebuilt: the SDK and its player are not served; no ad ever fills, so no media is played).
package BriveVo;

public final class AudioSpecificConfig {
    public final int sampleRateHz;
    public final String codecs;
    public final int channelCount;

    public AudioSpecificConfig(int sampleRateHz, String codecs, int channelCount) {
        this.sampleRateHz = sampleRateHz;
        this.codecs = codecs;
        this.channelCount = channelCount;
    }
}
