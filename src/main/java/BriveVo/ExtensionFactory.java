package BriveVo;

/** Creates a stream for the given context, capacity and overflow policy. */
public interface ExtensionFactory extends ValueFlow {
  ValueFlow create(
      ParentContext parentContext, int regularPoolSize, BufferOverflow bufferOverflow);
}
