package BriveVo;

import java.util.AbstractList;
import java.util.List;

/**
 * A read-only view of list with every element passed through mapper when it is read; nothing is
 * copied, so later changes to list show through.
 */
public final class MappedList extends AbstractList {
    public final List list;
    public final ValueMapper mapper;

    public MappedList(List list, ValueMapper mapper) {
        this.list = list;
        this.mapper = mapper;
    }

    @Override
    public Object get(int index) {
        return mapper.apply(list.get(index));
    }

    @Override
    public int size() {
        return list.size();
    }
}
