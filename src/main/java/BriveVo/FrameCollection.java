/*
 * Declares an abstract base that only implements the raw java.util.Collection interface.
 */
package BriveVo;

import java.util.Collection;

public abstract class FrameCollection implements Collection {
}
