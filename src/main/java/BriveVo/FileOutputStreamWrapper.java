package BriveVo;

import java.io.File;
import java.io.FileOutputStream;

/** A delegating stream that remembers the file it writes to. */
public final class FileOutputStreamWrapper extends DelegatingOutputStream implements FileSource
{
    public final FileOutputStream stream;
    public final File file;

    /**
     * The delegate and the stream field hold the same stream; the file is kept only for getFile.
     */
    public FileOutputStreamWrapper(FileOutputStream stream, File file) {
        super(stream);

        this.stream = stream;
        this.file = file;
    }

    @Override
    public final File getFile() {
        return file;
    }
}
