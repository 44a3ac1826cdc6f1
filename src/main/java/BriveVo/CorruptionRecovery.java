package BriveVo;

import kotlin.jvm.functions.Function1;

/**
 * What a DataStore does with a corrupt file (ReplaceFileCorruptionHandler's role): the file's
 * content is replaced by the value the factory builds.
 */
public final class CorruptionRecovery {
    public final Function1 defaultFactory;

    public CorruptionRecovery(Function1 defaultFactory) {
        this.defaultFactory = defaultFactory;
    }
}
