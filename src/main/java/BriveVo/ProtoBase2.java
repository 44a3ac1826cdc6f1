/*
 * Protobuf-lite builder that starts from the given default message instance.
 */
package BriveVo;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoBase2 extends GeneratedMessageLite.Builder
{
  public ProtoBase2(GeneratedMessageLite protoBase)
  {
    super(protoBase);
  }
}
