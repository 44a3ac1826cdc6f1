package BriveVo;

import java.io.Serializable;

/**
 * 枚舉陣列的序列化替身：只存元素類別，還原時用 `getEnumConstants` 取回同一份實體。
 */
public final class EnumSerialForm implements Serializable {
    private static final long serialVersionUID = 0L;

    /** 枚舉的元素類別。 */
    public final Class elementType;

    /**
     * Only the component type is kept, not the array elements themselves.
     */
    public EnumSerialForm(Enum[] enums) {
        Class arrayClazz = enums.getClass();
        Class baseClazz = arrayClazz.getComponentType();
        this.elementType = baseClazz;
    }

    /**
     * Returns new enum entries over elementType's constants as they are at read time, in
     * declaration order.
     */
    private final Object readResolve() {
        Object[] constants = elementType.getEnumConstants();
        Enum[] castedConstants = (Enum[])constants;
        return kotlin.enums.EnumEntriesKt.enumEntries(castedConstants);
    }

}
