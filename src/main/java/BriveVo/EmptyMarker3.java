package BriveVo;

/**
 * 標記介面
 */
public interface EmptyMarker3 {
}
