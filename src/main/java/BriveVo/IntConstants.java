/*
 * Holds ZERO, a static constant assigned 0 in the static initializer.
 */
package BriveVo;

public abstract class IntConstants extends ConstantsBase {

  public static final int ZERO;

  static {
    ZERO = 0;
  }
}
