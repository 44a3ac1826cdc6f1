package BriveVo;

/**
 * Provides information about the available processors.
 */
public abstract class ProcessorInfo {
    /** The number of available processors. */
    public static final int PROCESSOR_COUNT =
            Runtime.getRuntime().availableProcessors();
}
