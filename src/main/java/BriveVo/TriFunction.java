package BriveVo;

/**
 * A Marker2 function type that takes three objects and returns one.
 */
public interface TriFunction extends Marker2
{
    Object apply(final Object first, final Object second, final Object third);
}
