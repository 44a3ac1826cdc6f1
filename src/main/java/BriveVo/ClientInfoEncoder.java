package BriveVo;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.FieldDescriptor;

import java.io.IOException;

public final class ClientInfoEncoder implements ObjectEncoder{
  public static final ClientInfoEncoder INSTANCE = new ClientInfoEncoder();

  public static final FieldDescriptor PLATFORM_KEY =
      FieldDescriptor.of("platform");
  public static final FieldDescriptor VERSION_KEY =
      FieldDescriptor.of("version");
  public static final FieldDescriptor BUILD_VERSION_KEY =
      FieldDescriptor.of("buildVersion");
  public static final FieldDescriptor JAILBROKEN_KEY =
      FieldDescriptor.of("jailbroken");

  @Override
  public final void encode(Object obj, Object dataEncoder)
      throws IOException {
    ClientInfo clientInfo = (ClientInfo) obj;
    BufferedSink objectEncoderContext = (BufferedSink) dataEncoder;
    objectEncoderContext.addInt(PLATFORM_KEY, ((ClientInfoImpl) clientInfo).platform);
    objectEncoderContext.add(VERSION_KEY, ((ClientInfoImpl) clientInfo).version);
    objectEncoderContext.add(BUILD_VERSION_KEY, ((ClientInfoImpl) clientInfo).buildVersion);

    objectEncoderContext.addBoolean(JAILBROKEN_KEY, ((ClientInfoImpl) clientInfo).jailbroken);
  }
}
