package BriveVo;

public final class ProtoWrapperLite extends ProtoLiteBase {

  /**
   * Only passes the message to ProtoLiteBase.
   */
  public ProtoWrapperLite(FullMessageBase message) {
    super(message);
  }
}
