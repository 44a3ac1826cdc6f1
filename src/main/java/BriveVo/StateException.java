/*
 * An IllegalStateException subtype carrying only a message, so IllegalStateException handlers also
 * catch it.
 */
package BriveVo;

public final class StateException
  extends IllegalStateException
{
  public StateException(String message)
  {
    super(message);
  }
}
