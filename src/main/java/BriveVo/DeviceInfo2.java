package BriveVo;

/**
 * Value object. Equality and hash cover all nine fields; model, manufacturer and modelClass must
 * be non-null, or equals and hashCode throw.
 */
public final class DeviceInfo2 extends BaseMarker {
    public final int arch;
    public final String model;
    public final int cores;
    public final long ram;
    public final long diskSpace;
    public final boolean simulator;
    public final int state;
    public final String manufacturer;
    public final String modelClass;

    public DeviceInfo2(int i, String str, int i2, long j, long j2, boolean z, int i3, String str2, String str3) {
        this.arch = i;
        this.model = str;
        this.cores = i2;
        this.ram = j;
        this.diskSpace = j2;
        this.simulator = z;
        this.state = i3;
        this.manufacturer = str2;
        this.modelClass = str3;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof BaseMarker) {
            DeviceInfo2 deviceInfo2 = (DeviceInfo2) ((BaseMarker) obj);
            if (this.arch == deviceInfo2.arch && this.model.equals(deviceInfo2.model) && this.cores == deviceInfo2.cores && this.ram == deviceInfo2.ram && this.diskSpace == deviceInfo2.diskSpace && this.simulator == deviceInfo2.simulator && this.state == deviceInfo2.state && this.manufacturer.equals(deviceInfo2.manufacturer) && this.modelClass.equals(deviceInfo2.modelClass)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Multiply-and-xor with 1000003, each field folded in order. Reordering the steps changes
        // every hash.
        int hashCode = (((((this.arch ^ 1000003) * 1000003) ^ this.model.hashCode()) * 1000003) ^ this.cores) * 1000003;
        long j = this.ram;
        // A long is folded by xoring its high and low halves. For example, 2^32 + 5 gives 1 ^ 5 =
        // 4.
        int i = (int) (j ^ (j >>> 32));
        long j2 = this.diskSpace;
        // 1231 for true and 1237 for false, the same values as Boolean.hashCode.
        return ((((((((((hashCode ^ i) * 1000003) ^ ((int) (j2 ^ (j2 >>> 32)))) * 1000003) ^ (true != this.simulator ? 1237 : 1231)) * 1000003) ^ this.state) * 1000003) ^ this.manufacturer.hashCode()) * 1000003) ^ this.modelClass.hashCode();
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("Device{arch=");
        builder.append(this.arch);
        builder.append(", model=");
        builder.append(this.model);
        builder.append(", cores=");
        builder.append(this.cores);
        builder.append(", ram=");
        builder.append(this.ram);
        builder.append(", diskSpace=");
        builder.append(this.diskSpace);
        builder.append(", simulator=");
        builder.append(this.simulator);
        builder.append(", state=");
        builder.append(this.state);
        builder.append(", manufacturer=");
        builder.append(this.manufacturer);
        builder.append(", modelClass=");
        return StringUtils.appendWithSuffix(builder, this.modelClass, "}");
    }
}
