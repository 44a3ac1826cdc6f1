/*
 * Immutable holder pairing a name string with a bottom sheet controller.
 */
package BriveVo;

public final class NamedConfig {
    public final String name;
    public final BottomSheetController settings;

    public NamedConfig(String str, BottomSheetController l) {
        this.name = str;
        this.settings = l;
    }
}
