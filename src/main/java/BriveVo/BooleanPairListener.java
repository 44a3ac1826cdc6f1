/*
 * Callback interface that receives two boolean values together in one update.
 */
package BriveVo;

public interface BooleanPairListener {
    void onUpdated(boolean first, boolean second);
}
