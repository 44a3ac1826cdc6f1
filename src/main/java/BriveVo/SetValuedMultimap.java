package BriveVo;

/**
 * Marks a multimap whose value collections are sets (no duplicate value under one key); its values
 * view is then a set view.
 */
public interface SetValuedMultimap {
}
