// Stand-in for the media player bundled in the Mobile Ads SDK: its analytics event dispatcher, owner of bandwidth-listener handler entries (not rebuilt: the SDK and its player are not served; no ad ever fills, so no media is ever played).
package BriveVo;

/** Owner that a HandlerHolder's posted bandwidth events go to; the SDK's player never creates one. */
public class EventDispatcher {
}
