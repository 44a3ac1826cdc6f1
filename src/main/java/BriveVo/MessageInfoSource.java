package BriveVo;

/**
 * Gives the message info (field layout) of protobuf message classes it supports: the project's
 * copy of protobuf-lite's package-private MessageInfoFactory.
 */
public interface MessageInfoSource {
    boolean isSupported(Class messageType);

    Object messageInfoFor(Class messageType);
}
