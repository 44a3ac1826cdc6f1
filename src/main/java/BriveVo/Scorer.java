package BriveVo;

/**
 * What the shaking-area overlay colors its towns by (kind 8): the EEW map controller, the event
 * whose intensities are estimated, and the towns already reported as uncolored.
 */
public final class Scorer {
    public final int kind;
    public final Object controller;
    public final Object event;
    public final Object loggedTownIds;

    public Scorer(int kind, Object controller, Object event, Object loggedTownIds) {
        this.kind = kind;
        this.controller = controller;
        this.event = event;
        this.loggedTownIds = loggedTownIds;
    }
}
