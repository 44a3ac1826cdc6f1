/*
 * Declares one argument-free test that reports its outcome as a boolean.
 */
package BriveVo;

public interface ConditionCheck {
  boolean check();
}
