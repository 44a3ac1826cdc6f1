package BriveVo;

/** Receives a value under a key. */
public interface KeyedReceiver {
    void receive(String key, ReceivedValue value);
}
