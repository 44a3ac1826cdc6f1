/*
 * Holds an immutable pairing of a data kind with a button resource id, equal and hashed on both
 * fields so instances can serve as map keys.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;

public final class ButtonShowKindIndex {
    public final ShowDataKind kind;
    public final int resButtonId;

    public ButtonShowKindIndex(ShowDataKind _kind, int _resButtonId) {
        kind = _kind;
        resButtonId = _resButtonId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ButtonShowKindIndex that = (ButtonShowKindIndex) o;

        if (resButtonId != that.resButtonId) return false;
        return kind == that.kind;
    }

    @Override
    public final int hashCode() {
        // For a kind hashing to 5 and id 10 this gives 31*5+10 = 165; a null kind throws here.
        return 31 * kind.hashCode() + resButtonId;
    }

    @Override
    public final String toString() {
        return "ButtonShowKindIndex{" +
                "kind=" + kind +
                ", resButtonId=" + resButtonId +
                '}';
    }
}
