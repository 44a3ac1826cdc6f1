package BriveVo;

/**
 * One pin of a list (the values of a list_pins row without its bucket): the item with this id
 * is shown at slot (1 is the top) between showFromMs and showUntilMs (null for no bound) until
 * expiresAtMs; itemJson is the item itself.
 */
public final class PinInfo {
    public final int slot;
    public final String id;
    public final long sortAtMs;
    public final Long showFromMs;
    public final Long showUntilMs;
    public final Long expiresAtMs;
    public final boolean visible;
    public final String itemJson;

    public PinInfo(int slot, String id, long sortAtMs, Long showFromMs, Long showUntilMs, Long expiresAtMs,
                   boolean visible, String itemJson) {
        this.slot = slot;
        this.id = id;
        this.sortAtMs = sortAtMs;
        this.showFromMs = showFromMs;
        this.showUntilMs = showUntilMs;
        this.expiresAtMs = expiresAtMs;
        this.visible = visible;
        this.itemJson = itemJson;
    }
}
