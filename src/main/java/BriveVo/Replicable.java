/*
 * Marker interface that adds nothing beyond Cloneable for implementors.
 */
package BriveVo;

public interface Replicable extends Cloneable {
}
