/*
 * A Marker2 function type that takes two objects and returns one.
 */
package BriveVo;

public interface BinaryOperation extends Marker2
{
    Object apply(final Object first, final Object second);
}
