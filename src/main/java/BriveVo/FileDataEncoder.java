package BriveVo;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Writes a report file's filename and contents under fixed field names. obj must be a
 * ReportFileValue, or the cast throws.
 */
public final class FileDataEncoder implements ObjectEncoder {
  public static final FileDataEncoder INSTANCE = new FileDataEncoder();
  public static final FieldDescriptor FILENAME_KEY = FieldDescriptor.of("filename");
  public static final FieldDescriptor CONTENTS_KEY = FieldDescriptor.of("contents");

  @Override
  public void encode(Object obj, Object dataEncoderContext) throws IOException {
    ((ObjectEncoderContext) dataEncoderContext)
      .add(FILENAME_KEY, ((ReportFileValue) (ReportFile) obj).filename);
    ((ObjectEncoderContext) dataEncoderContext)
      .add(CONTENTS_KEY, ((ReportFileValue) (ReportFile) obj).contents);
  }
}
