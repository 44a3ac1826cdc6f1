package BriveVo;

import java.util.Iterator;
import java.util.List;

public final class IterableAdapter implements ItemSequence
{
    /**
     * kind decides how source is read: 0 as a List, 1 through AdapterIterator, 2 as an Iterator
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
                return new AdapterIterator(this);

            case 2:
                return (Iterator)this.source;

            default:
                return new CharSequenceIterator((CharSequence) this.source);
        }
    }
}
