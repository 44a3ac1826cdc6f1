/*
 * Empty abstract base type with no fields or methods of its own.
 */
package BriveVo;

public abstract class AbstractFeature {
}
