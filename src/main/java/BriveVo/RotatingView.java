package BriveVo;

/** A view that turns (e.g. a spinning refresh icon); NetworkInfoUtil collects these from a view tree. */
public interface RotatingView {
}
