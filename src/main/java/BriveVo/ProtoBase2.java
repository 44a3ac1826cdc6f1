package BriveVo;

/**
 * Adds nothing of its own; all behaviour comes from ProtoBase.
 */
public final class ProtoBase2 extends ProtoBase
{
  public ProtoBase2(com.google.protobuf.II protoBase)
  {
    super(protoBase);
  }
}
