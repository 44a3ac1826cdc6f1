package BriveVo;

/** A fresh pair: the current orientation reading and the filter that smooths it. */
public final class OrientationState {
    public final Orientation orientation;
    public final InertialFilter filter;

    public OrientationState(Orientation orientation, InertialFilter filter) {
        this.orientation = orientation;
        this.filter = filter;
    }
}
