package BriveVo;

/**
 * One step of a result chain: maps the previous step's output to the next one's input.
 */
public interface ResultMapper {
    Object apply(Object input);
}
