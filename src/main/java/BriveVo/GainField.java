/*
 * Immutable gain entry made of a name code, an originator code and a gain value. decode builds it
 * from one packed int, and equals and hashCode compare all three fields, so decoded entries can be
 * compared or used as keys.
 */
package BriveVo;

public final class GainField {

    public final int name;

    public final int originator;

    public final float gain;
    public GainField(int name, float gain, int originator) { this.name = name; this.originator = originator; this.gain = gain; }

    /**
     * Unpacks a packed field: name in the bits above 12, originator in bits 10-12, sign in bit 9
     * and the gain in tenths in bits 0-8. Returns null when the name is 0.
     */
    public static GainField decode(int input) {
        // This is an arithmetic shift, so a negative input gives a negative name code instead of
        // null.
        int nameCode = input >> 13;
        if (nameCode == 0) {
            return null;

        }

        int sign = (input & 512) != 0 ? -1 : 1;
        // The int product is divided by a float, so the result keeps tenths. For example, input
        // 26137 is 3<<13 plus 1<<10 plus 512 plus 25, which gives name 3, originator 1 and gain
        // -2.5.
        return new GainField(nameCode, sign * (input & 511) / 10.0f,
                (input >> 10) & 7);

    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof GainField)) {
            return false;

        }

        GainField other = (GainField) obj;
        // Float.compare matches the Float.hashCode used in hashCode, so equal objects always hash
        // alike, even when the gain is NaN.
        return this.name == other.name && this.originator == other.originator && Float.compare(this.gain, other.gain) == 0;

    }

    @Override
    public final int hashCode() {
        int hash = (this.name * 31) + this.originator;
        hash = (31 * hash) + Float.hashCode(this.gain);
        return hash;

    }

    @Override
    public final String toString() {
        String str = "GainField{name=" +
                this.name +
                ", originator=" +
                this.originator +
                ", gain=" +
                this.gain +
                "}";
        return str;

    }

}
