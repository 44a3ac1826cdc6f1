/*
 * Notice record whose constructor takes code, title, summary, time and source in that order, which
 * differs from the field order, then the urgent flag.
 */
package BriveVo;

public final class NoticeInfo {
    public final String code;
    public final String time;
    public final String source;
    public final String summary;
    public final String title;
    public final boolean urgent;

    public NoticeInfo(String str, String str2, String str3, String str4, String str5, boolean z) {
        this.code = str;
        this.title = str2;
        this.summary = str3;
        this.time = str4;
        this.source = str5;
        this.urgent = z;
    }
}
