/*
 * Operations on message objects: writing to a Writer, computing size and hash, testing readiness
 * and equality, clearing, reading from a reader or a byte range, and creating an empty instance.
 */
package BriveVo;

import java.io.IOException;

public interface ProfileSink {
  void onSend(Object message, Object other);

  void onWrite(Object message, Writer writer, WriteOptions writeOptions) throws IOException;

  int sizeOf(MessageSchema messageSchema);

  boolean isReady(Object message);

  int hashOf(MessageLiteBase messageLiteBase);

  boolean isEqual(MessageLiteBase messageLiteBase, MessageLiteBase messageLiteBase2);

  void clear(Object message);

  void readFrom(Object message, LogSink3 reader) throws IOException;

  void parseFrom(Object message, byte[] data, int start, int end, com.google.protobuf.ExtensionRegistryLite extensionRegistry);

  MessageLiteBase newEmpty();
}
