package BriveVo;

import java.util.AbstractList;
import java.util.List;

/**
 * The mapped view MiscUtils.transformList gives for a missing list: a null list reads as empty,
 * so the view has no elements and get always fails with IndexOutOfBoundsException.
 */
public final class EmptyMappedList extends AbstractList {
    public final List list;
    public final ValueMapper mapper;

    public EmptyMappedList(List list, ValueMapper mapper) {
        this.list = list;
        this.mapper = mapper;
    }

    @Override
    public Object get(int index) {
        if (list == null) {
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: 0");
        }
        return mapper.apply(list.get(index));
    }

    @Override
    public int size() {
        return list == null ? 0 : list.size();
    }
}
