/*
 * Declares a pooled connection that runs a block under a chosen transaction mode as a suspending
 * call, and reports whether it is resolved.
 */
package BriveVo;

import androidx.room.PooledConnection;

import kotlin.coroutines.Continuation;

public interface Resolver extends PooledConnection {
  Object resolve(TransactionMode mode, BinaryOperation block,
      Continuation callback);
  Boolean isResolved(Continuation context);
}
