/*
 * Declares a single boolean test on an arbitrary object.
 */
package BriveVo;

public interface Predicate2 {

  boolean test(Object cacheKey);
}
