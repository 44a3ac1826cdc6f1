package BriveVo;

public interface Resolver3 {
    /**
     * Maps one AdRequest2 to one Resolution.
     */
    Resolution resolve(AdRequest2 adRequest2);
}
