/*
 * A final subclass of CancellableFuture that adds no members of its own.
 */
package BriveVo;

public final class EmptyMarker7 extends CancellableFuture {}
