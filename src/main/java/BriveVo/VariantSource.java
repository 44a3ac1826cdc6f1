package BriveVo;

/** Marks what an EewPreferenceManager of variant 16 is built from; the instance keeps nothing of it. */
public interface VariantSource {
}
