/*
 * Holds three values that cannot be reassigned after construction. TripleBase reads these fields
 * for equality, hashing and toString.
 */
package BriveVo;

import java.io.Serializable;

public final class ImmutableTriple extends TripleBase implements Serializable {

    private static final long serialVersionUID = 0L;
    public final Object first;
    public final Object second;
    public final Object third;

    public ImmutableTriple(Object obj, Object obj1, Object obj2) {
        super(0);
        first = obj;
        second = obj1;
        third = obj2;
    }
}
