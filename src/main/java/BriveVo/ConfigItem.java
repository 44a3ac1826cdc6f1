/*
 * Immutable record of one configurable item; the constructor takes id and name before the content
 * URL and premium flag.
 */
package BriveVo;

public final class ConfigItem {
    public final String contentUrl;
    public final String id;
    public final String name;
    public final boolean premium;

    public ConfigItem(String id, String name, String contentUrl, boolean premium) {
        this.id = id;
        this.name = name;
        this.contentUrl = contentUrl;
        this.premium = premium;
    }
}
