package BriveVo;

/**
 * String fields start empty rather than null, and the int fields start at zero.
 */
public final class BuildInfo
{
    public int number;
    public int count;
    public int flags;
    public String id;
    public String name;
    public String version;
    public String label;
    public String description;
    
    public BuildInfo() {
        this.id = "";
        this.name = "";
        this.version = "";
        this.label = "";
        this.description = "";
    }
}
