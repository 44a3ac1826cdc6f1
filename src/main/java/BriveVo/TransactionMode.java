/*
 * The three transaction modes that Resolver.resolve takes as its first argument.
 */
package BriveVo;

public enum TransactionMode {
  DEFERRED,
  IMMEDIATE,
  EXCLUSIVE
}
