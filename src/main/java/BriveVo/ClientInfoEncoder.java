/*
 * Encodes a Crashlytics operating-system record as four named fields: platform, version, build
 * version and the jailbroken flag. The descriptor constants supply the field names, and INSTANCE
 * is one shared encoder that holds no per-call state.
 */
package BriveVo;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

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
    CrashlyticsReport.Session.OperatingSystem clientInfo = (CrashlyticsReport.Session.OperatingSystem) obj;
    // Both casts must succeed: obj must be an OperatingSystem and dataEncoder an
    // ObjectEncoderContext, or ClassCastException is thrown before anything is written.
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) dataEncoder;
    // Fields are written in a fixed order, each under its matching descriptor.
    objectEncoderContext.add(PLATFORM_KEY, clientInfo.getPlatform());
    objectEncoderContext.add(VERSION_KEY, clientInfo.getVersion());
    objectEncoderContext.add(BUILD_VERSION_KEY, clientInfo.getBuildVersion());

    objectEncoderContext.add(JAILBROKEN_KEY, clientInfo.isJailbroken());
  }
}
