/*
 * Error value for an atom whose declared size is below its minimum header size. The three-argument
 * constructor sets kind 0, and toString then prints the atom's type name, its size and the
 * minimum. The no-argument constructor sets kind 1 and leaves the other fields at their defaults,
 * so toString falls back to Object's form.
 */
package BriveVo;

public final class AtomSizeTooSmallError implements SniffFailure {
    public final int kind;
    public int type;
    public long size;
    public int minHeaderSize;
    public AtomSizeTooSmallError() {
        this.kind = 1;

    }

    public AtomSizeTooSmallError(int type, int minHeaderSize, long size) {
        this.kind = 0;
        this.type = type;
        this.size = size;
        this.minHeaderSize = minHeaderSize;

    }

    @Override
    public String toString() {
        switch (kind) {
            case 0: {

                String atomName = AudioMath.atomTypeName(type);
                int atomNameLen = atomName.length();
                int sizeLen = String.valueOf(size).length();
                int minHeaderLen = String.valueOf(minHeaderSize).length();
                // The capacity adds the fixed text lengths to the variable parts. The fixed text
                // is 22 plus 7 characters before the size, 16 before the minimum, and 1 for the
                // closing brace, so the builder never has to grow.
                StringBuilder sb = new StringBuilder(atomNameLen + 29 + sizeLen + 16 + minHeaderLen + 1);
                sb.append("AtomSizeTooSmall{type=");
                sb.append(atomName);
                sb.append(", size=");
                sb.append(size);
                sb.append(", minHeaderSize=");
                sb.append(minHeaderSize);
                sb.append("}");
                return sb.toString();

            }

            default: {
                return super.toString();

            }

        }
    }

}
