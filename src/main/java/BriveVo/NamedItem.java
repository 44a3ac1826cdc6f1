/*
 * MarkerInfo that also exposes a name through getName.
 */
package BriveVo;

public interface NamedItem extends MarkerInfo {
    String getName();
}
