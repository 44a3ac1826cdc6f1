/*
 * An InputFilter on a TextView that runs inserted text through EmojiCompat. On every call, filter
 * checks edit mode and the current load state. While EmojiCompat is loading, or in its default
 * state, one EmojiFilterUpdater is registered as an init callback; it is kept in callback and
 * reused on later calls.
 */
package BriveVo;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

/**
 * Typed text goes through EmojiCompat once it has loaded. In edit mode, and in other load states,
 * the text is returned unchanged.
 */
public final class EmojiInputFilter
        implements InputFilter
{

    public EmojiFilterUpdater callback;
    public final TextView textView;

    public EmojiInputFilter(TextView textview)
    {
        textView = textview;
    }

    @Override
    public final CharSequence filter(CharSequence charsequence,
                                     int i,
                                     int j, Spanned spanned, int k, int l)
    {
        if(textView.isInEditMode())
            return charsequence;
        switch(EmojiCompat.get().getLoadState())
        {
            default:
                return charsequence;

            case 1: // '\001'
                // Processing is skipped when the insertion puts the TextView's own text object
                // into an empty buffer at offset 0, and when the source is null. In both cases the
                // text passes through unchanged.
                if((l != 0 || k != 0 || spanned.length() != 0 || charsequence != textView.getText()) && charsequence != null)
                {
                    int i1 = charsequence.length();
                    Object obj = charsequence;
                    // Only the inserted range i..j is processed; for example, source "abc" with
                    // i=1 and j=3 is cut to "bc" first.
                    if(i != 0 || j != i1)
                        obj = charsequence.subSequence(i, j);
                    EmojiCompat emoji = EmojiCompat.get();
                    int j1 = ((CharSequence) (obj)).length();
                    return emoji.process(((CharSequence) (obj)), 0, j1);
                }
                break;

            case 0: // '\0'
            case 3: // '\003'
                // not loaded yet: re-run the filter once loading finishes
                EmojiCompat emoji1 = EmojiCompat.get();
                EmojiFilterUpdater updater = callback;
                if(updater == null)
                {
                    callback = new EmojiFilterUpdater(textView, this);
                    updater = callback;
                }
                emoji1.registerInitCallback(updater);
                break;
        }
        return charsequence;
    }
}
