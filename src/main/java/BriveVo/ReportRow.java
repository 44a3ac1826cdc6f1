/*
 * Mutable report row whose boxed numeric fields may be null.
 */
package BriveVo;

public final class ReportRow {
    public String label;
    public Double rating;
    public String summary;
    public Long count;
    public String title;
    public Double score;
}
