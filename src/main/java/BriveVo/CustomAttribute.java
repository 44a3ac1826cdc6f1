/*
 * Immutable key/value attribute whose equality, hash and text form depend only on its two strings.
 */
package BriveVo;

public final class CustomAttribute extends BaseAttribute {
    public final String key;
    public final String value;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BaseAttribute)) {
            return false;
        }
        CustomAttribute customAttribute = (CustomAttribute) ((BaseAttribute) obj);
        return this.key.equals(customAttribute.key) && this.value.equals(customAttribute.value);
    }

    @Override
    public final int hashCode() {
        // Mixes both string hashes with the multiplier 1000003; when both hashes are 0 the result
        // is 1000003 * 1000003, and int overflow simply wraps.
        return ((this.key.hashCode() ^ 1000003) * 1000003) ^ this.value.hashCode();
    }

    @Override
    public final String toString() {
        return StringUtils.appendWithSuffix(new StringBuilder("CustomAttribute{key=").append(this.key).append(", value="), this.value, "}");
    }

    public CustomAttribute(String str, String str2) {
        this.key = str;
        this.value = str2;
    }
}
