package BriveVo;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.io.IOException;

/**
 * Writes a report file's filename and contents under fixed field names. obj must be a
 * CrashlyticsReport.FilesPayload.File, or the cast throws.
 */
public final class FileDataEncoder implements ObjectEncoder {
  public static final FileDataEncoder INSTANCE = new FileDataEncoder();
  public static final FieldDescriptor FILENAME_KEY = FieldDescriptor.of("filename");
  public static final FieldDescriptor CONTENTS_KEY = FieldDescriptor.of("contents");

  @Override
  public void encode(Object obj, Object dataEncoderContext) throws IOException {
    ((ObjectEncoderContext) dataEncoderContext)
      .add(FILENAME_KEY, ((CrashlyticsReport.FilesPayload.File) obj).getFilename());
    ((ObjectEncoderContext) dataEncoderContext)
      .add(CONTENTS_KEY, ((CrashlyticsReport.FilesPayload.File) obj).getContents());
  }
}
