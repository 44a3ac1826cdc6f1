package BriveVo;

public abstract class ExperimentFlags {
    /**
     * Boolean entry whose default is false.
     */
    public static final PrefEntry FLAG =
            PrefEntry.ofBoolean("45786131", false);
}
