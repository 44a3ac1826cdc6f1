/*
 * Shared static state for broadcast receivers: a SparseArray keyed by int and a counter that
 * starts at 1.
 */
package BriveVo;

import android.content.BroadcastReceiver;
import android.util.SparseArray;

/**
 * 廣播接收器註冊基類
 */
public abstract class ReceiverRegistryBase extends BroadcastReceiver {
    
    public static final SparseArray receivers = new SparseArray();
    public static int requestCounter = 1;
    
}
