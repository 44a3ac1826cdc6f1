/*
 * A single-method function type mapping one Object to another; each implementation decides the
 * result.
 */
package BriveVo;

public interface Transformer {
    Object apply(Object input);
}
