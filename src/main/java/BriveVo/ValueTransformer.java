package BriveVo;

public interface ValueTransformer extends Marker2 {
    Object transform(Object obj);
}
