package BriveVo;

public interface Transformer {
    Object apply(Object obj);
}
