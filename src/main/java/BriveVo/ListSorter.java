package BriveVo;

/**
 * Status helpers of the rewarded-ad card.
 */
public abstract class ListSorter {

    /**
     * The watch button's state for the card at now: "cooldown" until the next reward may be
     * earned, "ready" when an ad is loaded, "noad" when the place is off or no ad could be
     * loaded, else "loading".
     */
    public static String dialogStateOf(EewCountdownState state, long now) {
        if (now < state.endTime) {
            return "cooldown";
        }
        if (state.isUpdate) {
            return "ready";
        }
        if (state.isFinal || state.isNoAdEligible) {
            return "noad";
        }
        return "loading";
    }
}
