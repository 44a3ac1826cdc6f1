/*
 * Holds a snapshot of shown data: a key, an item list, a ShowDataKind, a position and a parsed
 * request. A null item list is replaced by an empty list, so items is never null.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ShowDataState {
    public final Object key;
    public final List items;
    public final ShowDataKind kind;
    public final int position;
    public final ParsedRequest parsed;

    public ShowDataState(Object key, List items, ShowDataKind kind, int position, ParsedRequest parsed, ChartRenderer renderer) {
        this.key = key;
        this.items = items == null ? Collections.emptyList() : items;
        this.kind = kind;
        this.position = position;
        this.parsed = parsed;
    }


    /**
     * Equality and the hash use key, items, kind and position but not parsed, so two states that
     * differ only in their parsed request compare equal and hash alike.
     */
    @Override public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ShowDataState that = (ShowDataState) o;
        return position == that.position &&
                java.util.Objects.equals(key, that.key) &&
                java.util.Objects.equals(items, that.items) &&
                kind == that.kind;
    }
    @Override public final int hashCode() {
        return java.util.Objects.hash(key, items, kind, position);
    }
}
