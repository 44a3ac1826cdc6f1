package BriveVo;

/**
 * How one protobuf message class is written: the project's copy of protobuf-lite's package-private
 * Schema, with the member its callers use (TaskQueue.writeMessage writes a group's body with it).
 */
public interface MessageSchema {
    /** Writes message's fields to writer (the CodedWriter's wrapper). */
    void writeTo(Object message, Object writer);
}
