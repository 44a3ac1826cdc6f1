package BriveVo;

/**
 * Extends Continuation2 with three ways to hand a value on.
 */
public interface EventSink extends Continuation2 {
   void accept(Object value);

   void publish(Object value, TriFunction function);

   EventResult publishForResult(Object value, TriFunction function);
}
