package BriveVo;

import java.io.File;
import java.io.FileFilter;

/**
 * Picks the round files of files/collection-rounds: plain files ending in ".json". Half-written
 * ".tmp" files are left out.
 */
public final class RoundFileFilter implements FileFilter {

    public final int kind;

    public RoundFileFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean accept(File file) {
        return file.isFile() && file.getName().endsWith(".json");
    }
}
