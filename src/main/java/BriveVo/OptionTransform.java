package BriveVo;

/** Gives a copy of an option set with one more option set. */
public interface OptionTransform {
    OptionSet withOption(OptionValue value);
}
