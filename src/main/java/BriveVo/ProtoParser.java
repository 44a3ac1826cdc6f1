package BriveVo;

/**
 * Parses bytes into a message and reports that message's class.
 */
public interface ProtoParser {
    public Object parseFrom(byte[] data);

    public Class getMessageClass();
}
