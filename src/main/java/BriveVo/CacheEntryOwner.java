package BriveVo;

/**
 * The cache a CacheEntryState belongs to.
 */
public interface CacheEntryOwner {
}
