/*
 * Holds four strings in a fixed order, set once by the constructor and never changed afterwards.
 */
package BriveVo;

public final class LocaleInfo {
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;

    public LocaleInfo(String first, String second, String third, String fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
