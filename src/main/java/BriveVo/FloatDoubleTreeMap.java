/*
 * A raw TreeMap subclass that adds nothing; keys use natural ordering.
 */
package BriveVo;

import java.util.TreeMap;

public final class FloatDoubleTreeMap extends TreeMap {
}
