/*
 * Writes a BuildIdMappingForArch as three named fields through the Firebase encoders ObjectEncoder
 * interface. Callers use the shared INSTANCE, and the FieldDescriptor constants fix the key names,
 * so renaming one changes the encoded output.
 */
package BriveVo;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class BuildInfoEncoder implements ObjectEncoder {
    public static final FieldDescriptor ARCH_KEY;
    public static final BuildInfoEncoder INSTANCE;
    public static final FieldDescriptor LIBRARY_NAME_KEY;
    public static final FieldDescriptor BUILD_ID_KEY;

    static {
        INSTANCE = new BuildInfoEncoder();
        ARCH_KEY = FieldDescriptor.of("arch");
        LIBRARY_NAME_KEY = FieldDescriptor.of("libraryName");
        BUILD_ID_KEY = FieldDescriptor.of("buildId");
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Every value must be a BuildIdMappingForArch; any other AbstractPlaceholder fails the cast.
        // Fields are written as arch, libraryName, buildId.
        AbstractPlaceholder buildInfoBase = (AbstractPlaceholder) obj;
        // The encoder framework supplies this context; each add call emits one key-value pair
        // under the given descriptor.
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        String _get_arch_ = ((BuildIdMappingForArch) buildInfoBase).arch;
        objectEncoderContext.add(ARCH_KEY, _get_arch_);
        String _get_libraryName_ = ((BuildIdMappingForArch) buildInfoBase).libraryName;
        objectEncoderContext.add(LIBRARY_NAME_KEY, _get_libraryName_);
        objectEncoderContext.add(BUILD_ID_KEY, ((BuildIdMappingForArch) buildInfoBase).buildId);
    }
}
