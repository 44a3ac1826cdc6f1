package BriveVo;

/**
 * What the manifest start list allows at a moment (StartList.stateAt). The ordinals are what
 * FlashTorchController.getRetryDelayMillis switches on: 0 a round may start, 1 the failed rounds
 * are used up until the retry window ends, 2 there is no address to try, 3 the gap before the
 * next round is running.
 */
public enum StartListStates {
    READY,
    EXHAUSTED,
    EMPTY,
    ROUND_GAP;

    public static int ordinalOf(StartListStates state) {
        return state.ordinal();
    }
}
