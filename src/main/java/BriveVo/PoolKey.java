package BriveVo;

/** Identifies one pool of preloaded ads (TownPreferences kind 27); each key has its own EntryPool. */
public final class PoolKey {
}
