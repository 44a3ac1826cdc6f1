package BriveVo;

import android.os.Message;

/**
 * A reusable holder for one Message taken from MessagePool. sendToTarget sends the message and
 * hands the holder back to the pool.
 */
public final class PooledMessage {
    public Message message;

    public final void sendToTarget() {
        Message msg = this.message;
        msg.getClass();
        msg.sendToTarget();
        this.message = null;
        MessagePool.recycle(this);
    }
}
