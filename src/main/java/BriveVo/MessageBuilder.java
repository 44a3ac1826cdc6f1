package BriveVo;

import androidx.datastore.preferences.protobuf.UninitializedMessageException;

/**
 * Builds on a mutable copy of defaultInstance; defaultInstance itself is never written here.
 */
public abstract class MessageBuilder implements Cloneable {

  public final androidx.datastore.preferences.protobuf.ll defaultInstance;

  public androidx.datastore.preferences.protobuf.ll instance;

  public MessageBuilder(androidx.datastore.preferences.protobuf.ll defaultInstance) {
    this.defaultInstance = defaultInstance;
    // A default instance whose IIl() is true is rejected. If failIllegalArgument returns, the
    // throw null still ends construction with a NullPointerException.
    if (!defaultInstance.IIl()) {
        this.instance = defaultInstance.Ill();
        return;
    }
    BriveVo.ErrorLogger.failIllegalArgument("Default instance must be immutable.");
    throw null;
  }

  // Freezes the current mutable instance before handing it out.
  public final androidx.datastore.preferences.protobuf.ll buildPartial() {
    // When IIl() is false the instance is returned as it stands, without makeImmutable or IlI.
    if (!this.instance.IIl()) {
      return this.instance;
    }
    androidx.datastore.preferences.protobuf.ll messageType2 = this.instance;
    messageType2.getClass();
    BriveVo.SchemaRegistry registry = BriveVo.SchemaRegistry.INSTANCE;
    registry.getClass();
    registry.schemaFor(messageType2.getClass()).makeImmutable(messageType2);
    messageType2.IlI();
    return this.instance;
  }

  // Replaces a frozen instance with a mutable copy of it.
  public final void ensureMutable() {
    if (!this.instance.IIl()) {
      androidx.datastore.preferences.protobuf.ll messageType = this.defaultInstance.Ill();
      androidx.datastore.preferences.protobuf.ll messageType2 = this.instance;
      BriveVo.SchemaRegistry registry = BriveVo.SchemaRegistry.INSTANCE;
      registry.getClass();
      // The new object from Ill() is merged with the old one and then replaces it. The old object
      // is not reassigned, so a clone holding it keeps its own reference.
      registry.schemaFor(messageType.getClass()).mergeFrom(messageType, messageType2);
      this.instance = messageType;
    }
  }

  @Override
  public final Object clone() {
    MessageBuilder builder = (MessageBuilder) this.defaultInstance.Il(5);
    // The clone and this builder hold the same instance object until one of them replaces it.
    builder.instance = buildPartial();
    return builder;
  }

  public final androidx.datastore.preferences.protobuf.ll build() {
    androidx.datastore.preferences.protobuf.ll buildPartial = buildPartial();
    buildPartial.getClass();
    // III must pass for the result; a partial build skips this check.
    if (!androidx.datastore.preferences.protobuf.ll.III(buildPartial, true)) {
      throw new UninitializedMessageException();
    }
    return buildPartial;
  }
}
