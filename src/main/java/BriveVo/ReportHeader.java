/*
 * Report header whose constructor takes the level first, then title, description and link.
 */
package BriveVo;

public final class ReportHeader {
    public final String title;
    public final int level;
    public final String description;
    public final String link;

    public ReportHeader(int i, String title, String str3, String str4) {
        this.title = title;
        this.level = i;
        this.description = str3;
        this.link = str4;
    }
}
