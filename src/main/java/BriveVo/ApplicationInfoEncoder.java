/*
 * Serializes an AndroidApplicationInfo into a Firebase encoder context as six named fields, one
 * FieldDescriptor per field. The shared INSTANCE keeps no per-call state, so one object can serve
 * every encode call.
 */
package BriveVo;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;

import android.os.Build;

import java.io.IOException;

public final class ApplicationInfoEncoder implements ObjectEncoder {
    public static final ApplicationInfoEncoder INSTANCE = new ApplicationInfoEncoder();
    public static final FieldDescriptor PACKAGE_NAME = FieldDescriptor.of("packageName");
    public static final FieldDescriptor VERSION_NAME = FieldDescriptor.of("versionName");
    public static final FieldDescriptor APP_BUILD_VERSION = FieldDescriptor.of("appBuildVersion");
    public static final FieldDescriptor DEVICE_MANUFACTURER = FieldDescriptor.of("deviceManufacturer");
    public static final FieldDescriptor CURRENT_PROCESS_DETAILS = FieldDescriptor.of("currentProcessDetails");
    public static final FieldDescriptor APP_PROCESS_DETAILS = FieldDescriptor.of("appProcessDetails");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // encode takes untyped arguments because of the ObjectEncoder interface; these casts throw
        // ClassCastException if the encoder is handed another object type or another kind of
        // context.
        com.google.firebase.sessions.AndroidApplicationInfo applicationInfo = (com.google.firebase.sessions.AndroidApplicationInfo) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        objectEncoderContext.add(PACKAGE_NAME, applicationInfo.getPackageName());
        objectEncoderContext.add(VERSION_NAME, applicationInfo.getVersionName());
        objectEncoderContext.add(APP_BUILD_VERSION, applicationInfo.getAppBuildVersion());
        // The manufacturer is read from the running device through Build.MANUFACTURER, not from
        // the info object, so encoding the same object on two different devices gives different
        // values for this field.
        objectEncoderContext.add(DEVICE_MANUFACTURER, Build.MANUFACTURER);
        objectEncoderContext.add(CURRENT_PROCESS_DETAILS, applicationInfo.getCurrentProcessDetails());
        objectEncoderContext.add(APP_PROCESS_DETAILS, applicationInfo.getAppProcessDetails());
    }
}
