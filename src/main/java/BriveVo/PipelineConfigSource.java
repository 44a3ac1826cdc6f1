package BriveVo;

/**
 * The source setting a {@link ChainedTaskRunner} pipeline reads: the source type in force now,
 * whether falling back is enabled, and the baseline type a {@link PipelineConfig} falls back to.
 * Types 2, 3 and 4 pick the config's fetch, parse and store functions.
 */
public interface PipelineConfigSource {
    int currentValue();

    boolean isEnabled();

    int baselineValue();
}
