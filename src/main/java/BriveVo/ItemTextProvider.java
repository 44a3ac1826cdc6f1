package BriveVo;

/**
 * A list whose rows show texts that age, such as "3 分鐘前": onTick asks the shown rows to
 * refresh them.
 */
public interface ItemTextProvider {
    void onTick();
}
