package BriveVo;

/**
 * The owner a WriteBufferHolder pairs with its buffer.
 */
public interface ListSource2 {
}
