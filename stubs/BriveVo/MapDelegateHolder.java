// Stand-in for the Maps SDK internal holder of a map listener installed through the map delegate (not rebuilt: the SDK's internals are not served; nothing builds it).
package BriveVo;

/** A map listener (it hears about markers) and the map delegate it is installed on. */
public abstract class MapDelegateHolder implements TaskListener {
    public MapDelegate component;
}
