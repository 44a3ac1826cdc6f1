package BriveVo;

/**
 * Only detail starts non-null, as an empty string. Name, title and note start null, and code
 * starts at 0.
 */
public final class SessionData
{
    public String name;
    public String title;
    public int code;
    public String note;
    public String detail;
    
    public SessionData() {
        this.detail = "";
    }
}
