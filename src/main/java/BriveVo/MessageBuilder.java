/*
 * Builds protobuf-lite messages by keeping a mutable working instance next to an immutable default
 * instance. buildPartial freezes the working instance in place and returns it, so later edits need
 * ensureMutable first. ensureMutable swaps in a mutable copy merged from the frozen instance.
 * build adds a check that the message is initialized and throws UninitializedMessageException when
 * it is not. clone returns a new builder that shares the frozen instance.
 */
package BriveVo;

import androidx.datastore.preferences.protobuf.MessageLiteAccess;
import androidx.datastore.preferences.protobuf.UninitializedMessageException;

public class MessageBuilder implements Cloneable {

  public final androidx.datastore.preferences.protobuf.GeneratedMessageLite defaultInstance;

  public androidx.datastore.preferences.protobuf.GeneratedMessageLite instance;

  public MessageBuilder(androidx.datastore.preferences.protobuf.GeneratedMessageLite defaultInstance) {
    this.defaultInstance = defaultInstance;
    if (!MessageLiteAccess.isMutable(defaultInstance)) {
        this.instance = MessageLiteAccess.newMutableInstance(defaultInstance);
        return;
    }
    // A mutable default instance is rejected, because copies are created from it.
    BriveVo.ErrorLogger.failIllegalArgument("Default instance must be immutable.");
    throw null;
  }

  // Freezes the current mutable instance before handing it out.
  public final androidx.datastore.preferences.protobuf.GeneratedMessageLite buildPartial() {
    // An instance that is already frozen is returned as it is, so repeated calls give the same
    // object.
    if (!MessageLiteAccess.isMutable(this.instance)) {
      return this.instance;
    }
    androidx.datastore.preferences.protobuf.GeneratedMessageLite messageType2 = this.instance;
    messageType2.getClass();
    // The schema freezes the fields, then the message is marked immutable.
    MessageLiteAccess.makeImmutable(messageType2);
    return this.instance;
  }

  // Replaces a frozen instance with a mutable copy of it.
  public final void ensureMutable() {
    if (!MessageLiteAccess.isMutable(this.instance)) {
      // The copy starts as a fresh mutable instance of the default, and the current fields are
      // then merged into it.
      androidx.datastore.preferences.protobuf.GeneratedMessageLite messageType = MessageLiteAccess.newMutableInstance(this.defaultInstance);
      androidx.datastore.preferences.protobuf.GeneratedMessageLite messageType2 = this.instance;
      MessageLiteAccess.mergeFrom(messageType, messageType2);
      this.instance = messageType;
    }
  }

  @Override
  public final Object clone() {
    MessageBuilder builder = (MessageBuilder) MessageLiteAccess.newBuilder(this.defaultInstance);
    // buildPartial also freezes this builder's own instance, so both builders share it until one
    // of them calls ensureMutable.
    builder.instance = buildPartial();
    return builder;
  }

  public final androidx.datastore.preferences.protobuf.GeneratedMessageLite build() {
    androidx.datastore.preferences.protobuf.GeneratedMessageLite buildPartial = buildPartial();
    buildPartial.getClass();
    if (!MessageLiteAccess.isInitialized(buildPartial, true)) {
      throw new UninitializedMessageException(buildPartial);
    }
    return buildPartial;
  }
}
