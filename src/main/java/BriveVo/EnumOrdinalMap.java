package BriveVo;

import androidx.datastore.preferences.PreferencesProto;

/**
 * Maps each stored preference value case (by ordinal) to the branch number the preferences
 * reader switches on: 1 boolean, 2 float, 3 double, 4 integer, 5 long, 6 string, 7 string set,
 * 8 bytes, 9 value not set.
 */
public final class EnumOrdinalMap {
    public static final int[] ORDINALS;

    static {
        int[] ordinals = new int[PreferencesProto.Value.ValueCase.values().length];
        ordinals[PreferencesProto.Value.ValueCase.BOOLEAN.ordinal()] = 1;
        ordinals[PreferencesProto.Value.ValueCase.FLOAT.ordinal()] = 2;
        ordinals[PreferencesProto.Value.ValueCase.DOUBLE.ordinal()] = 3;
        ordinals[PreferencesProto.Value.ValueCase.INTEGER.ordinal()] = 4;
        ordinals[PreferencesProto.Value.ValueCase.LONG.ordinal()] = 5;
        ordinals[PreferencesProto.Value.ValueCase.STRING.ordinal()] = 6;
        ordinals[PreferencesProto.Value.ValueCase.STRING_SET.ordinal()] = 7;
        ordinals[PreferencesProto.Value.ValueCase.BYTES.ordinal()] = 8;
        ordinals[PreferencesProto.Value.ValueCase.VALUE_NOT_SET.ordinal()] = 9;
        ORDINALS = ordinals;
    }

    private EnumOrdinalMap() {
    }
}
