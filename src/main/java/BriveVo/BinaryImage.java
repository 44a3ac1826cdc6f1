/*
 * Value object for a loaded binary image: its base address, size, name and an optional uuid, with
 * equality, hashing and text form covering all four fields.
 */
package BriveVo;

public final class BinaryImage extends AbstractBase3 {
    public final long baseAddress;
    public final long size;
    public final String name;
    public final String uuid;

    public BinaryImage(long baseAddress, long size, String name, String uuid) {
        this.baseAddress = baseAddress;
        this.size = size;
        this.name = name;
        this.uuid = uuid;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AbstractBase3) {
            BinaryImage binaryImage = (BinaryImage) ((AbstractBase3) obj);
            // name is compared with equals and must be non-null here, while uuid is compared in a
            // null-tolerant way, so two null uuids count as equal.
            if (this.baseAddress == binaryImage.baseAddress && this.size == binaryImage.size && this.name.equals(binaryImage.name)) {
                String str = this.uuid;
                String str2 = binaryImage.uuid;
                if (str != null ? str.equals(str2) : str2 == null) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.baseAddress;
        long j2 = this.size;
        // Each long is folded to an int by xoring its high and low halves, then mixed field by
        // field with the 1000003 multiplier; a null uuid contributes 0.
        int hashCode = ((((((int) ((j ^ (j >>> 32)) ^ 1000003)) * 1000003) ^ ((int) (j2 ^ (j2 >>> 32)))) * 1000003) ^ this.name.hashCode()) * 1000003;
        String str = this.uuid;
        return hashCode ^ (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BinaryImage{baseAddress=");
        sb.append(this.baseAddress);
        sb.append(", size=");
        sb.append(this.size);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", uuid=");
        return StringUtils.appendWithSuffix(sb, this.uuid, "}");
    }
}
