package BriveVo;

import kotlinx.coroutines.internal.Symbol;

public abstract class StatusSentinel {
    /**
     * Tell the two sentinels apart by reference or name.
     */
    public static final Symbol NULL = new Symbol("NULL");
    public static final Symbol UNINITIALIZED = new Symbol("UNINITIALIZED");

}
