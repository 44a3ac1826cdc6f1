/*
 * Creates an iterator over a character sequence for a given ControlPanelAnimator.
 */
package BriveVo;

import java.util.Iterator;

public interface SplitterFactory {
    Iterator newIterator(ControlPanelAnimator splitter, CharSequence charSequence);
}
