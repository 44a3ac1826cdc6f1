package BriveVo;

public interface Resolver extends ConnectionHandle {
  Object resolve(TransactionMode mode, BinaryOperation block,
      SuspendLambda callback);
  Boolean isResolved(ResolveContext context);
}
