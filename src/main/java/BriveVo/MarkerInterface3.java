package BriveVo;

// Marker interface
public interface MarkerInterface3 {
}
