package BriveVo;

import kotlin.coroutines.Continuation;

/**
 * Extends Continuation with three ways to hand a value on.
 */
public interface EventSink extends Continuation {
   void accept(Object value);

   void publish(Object value, TriFunction function);

   Object publishForResult(Object value, TriFunction function);
}
