package BriveVo;

public abstract class StatusSentinel {
    /**
     * Both sentinels share code 3, so tell them apart by reference or name.
     */
    public static final EventResult NULL = new EventResult("NULL", 3);
    public static final EventResult UNINITIALIZED = new EventResult("UNINITIALIZED", 3);

}
