package BriveVo;

import java.io.BufferedReader;
import java.util.Iterator;
import java.util.List;

import kotlin.io.TextStreamsKt;
import kotlin.sequences.Sequence;
import kotlin.text.StringsKt;

public final class IterableAdapter implements Sequence
{
    /**
     * kind decides how source is read: 0 as a List, 1 as the lines of a BufferedReader, 2 as an Iterator
     * returned as is (so only one pass), any other value as a CharSequence.
     */
    public final int kind;
    public final Object source;

    public IterableAdapter(int i, Object obj)
    {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Iterator iterator()
    {
        switch (this.kind)
        {
            case 0:
                return ((List)this.source).iterator();

            case 1:
                return TextStreamsKt.lineSequence((BufferedReader) this.source).iterator();

            case 2:
                return (Iterator)this.source;

            default:
                return StringsKt.iterator((CharSequence) this.source);
        }
    }
}
