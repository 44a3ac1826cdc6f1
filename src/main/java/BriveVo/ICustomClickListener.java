/*
 * Binder interface with one call: a click on a custom-format ad source, plus a string.
 */
package BriveVo;

import android.os.IInterface;

public interface ICustomClickListener extends IInterface {
    void onCustomClick(CustomFormatAdSource customFormatAdSource, String str);
}
