// Stand-in for a piece of the persisted host-list store that AdRequest2's type-10 constructor builds (its library could not be identified and nothing constructs that role; only the members used).
package BriveVo;

/** The scope (lifetime and thread) the store does its reads and writes in. */
public class StorageScope {
}
