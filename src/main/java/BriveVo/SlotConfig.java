package BriveVo;

/**
 * Layout settings of one ad slot kept from its last unit file (AdSlotConfigs): orientation,
 * minimum height and load delay; each is null when the unit file left it out.
 */
public final class SlotConfig {
    public final String orientation;
    public final Integer minHeightDp;
    public final Integer loadDelaySec;

    public SlotConfig(String orientation, Integer minHeightDp, Integer loadDelaySec) {
        this.orientation = orientation;
        this.minHeightDp = minHeightDp;
        this.loadDelaySec = loadDelaySec;
    }
}
