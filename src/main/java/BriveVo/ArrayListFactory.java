/*
 * Serializable supplier whose get returns a new, empty ArrayList with initial capacity 2 on every
 * call.
 */
package BriveVo;

import java.io.Serializable;
import java.util.ArrayList;

public final class ArrayListFactory implements Serializable, ValueSupplier4
{

    @Override
    public Object get()
    {
        return new ArrayList(2);
    }
}
