/*
 * Marker interface that adds no members to those of Marker2.
 */
package BriveVo;

public interface PresenterCallback extends Marker2 
{
}
