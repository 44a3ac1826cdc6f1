package BriveVo;

import java.io.IOException;

/**
 * Writes a report file's filename and contents under fixed field names. obj must be a
 * ReportFileValue, or the cast throws.
 */
public final class FileDataEncoder implements Encoder {
  public static final FileDataEncoder INSTANCE = new FileDataEncoder();
  public static final FieldDescriptor FILENAME_KEY = FieldDescriptor.of("filename");
  public static final FieldDescriptor CONTENTS_KEY = FieldDescriptor.of("contents");

  @Override
  public void encode(Object obj, Object dataEncoderContext) throws IOException {
    ((EncoderContext) dataEncoderContext)
      .add(FILENAME_KEY, ((ReportFileValue) (ReportFile) obj).filename);
    ((EncoderContext) dataEncoderContext)
      .add(CONTENTS_KEY, ((ReportFileValue) (ReportFile) obj).contents);
  }
}
