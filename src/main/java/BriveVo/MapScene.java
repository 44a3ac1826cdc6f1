package BriveVo;

/** What the drawn EEW map (EEWDrawnMapView) shows; EEWScene is the alert's scene. */
public abstract class MapScene {
}
