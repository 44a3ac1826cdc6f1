/*
 * Holds a count that its constructor always sets to zero.
 */
package BriveVo;

public final class StateHolder {
  public final int count;

  public StateHolder() {
    this.count = 0;
  }

  private final void dispatch(Enum type, Object payload, java.util.EventListener listener) {
  }

}
