/*
 * Adds no members; implementors need only BaseChangeListener's methods.
 */
package BriveVo;

public interface FavoriteChangeListener extends BaseChangeListener {
}
