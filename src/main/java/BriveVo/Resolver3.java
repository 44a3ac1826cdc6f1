package BriveVo;

public interface Resolver3 {
    /**
     * Builds the loader for one registry entry (AdRequest2, the loader registry, asks each
     * matching entry's factory and uses the result as a DataLoader).
     */
    DataLoader resolve(AdRequest2 adRequest2);
}
