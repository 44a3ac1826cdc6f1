// Stand-in for the Mobile Ads SDK internal renderer of its bundled player (not rebuilt: the SDK is not served; no renderer is ever built).
package BriveVo;

/** A renderer, asked for the media clock it brings. */
public interface ClockEvent {
    ClockImpl getSource();
}
