/*
 * Single-method interface that turns one input object into an output object.
 */
package BriveVo;

public interface Mapper {
    Object apply(Object input);
}
