package BriveVo;

import android.os.Parcel;
import android.util.SparseIntArray;

/**
 * Extends {@link SectionBase} to read and write into a parcel.
 *
 * @see Parcel
 */

public final class ParcelSectionWriter extends SectionBase {

    // Maps a key to the position of its length int, filled by beginSection.
    public final SparseIntArray offsets = new SparseIntArray();
    public int lastKey = -1;
    public int currentKey = -1;
    public final Parcel parcel;
    public final int startPos;
    public final int endPos;
    public int position;
    public final String prefix;

    public ParcelSectionWriter(Parcel parcel, int startPos, int endPos, String prefix,
                        IntCounter primaryCounter, IntCounter secondaryCounter, IntCounter tertiaryCounter) {
        super(primaryCounter, secondaryCounter, tertiaryCounter);
        this.parcel = parcel;
        this.startPos = startPos;
        this.endPos = endPos;
        this.position = startPos;
        this.prefix = prefix;
    }

    public ParcelSectionWriter(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "",
                new IntCounter(0), new IntCounter(0), new IntCounter(0));
    }

    @Override
    public final void beginSection(int key) {
        // Close the previous record by patching in its length.
        if (lastKey >= 0) {
            // The stored position is that of the length int, so the length covers the 8-byte
            // header plus body. A header at 100 with the next section at 140 gets length 40.
            final int lengthPos = offsets.get(lastKey);
            final int curPos = parcel.dataPosition();
            parcel.setDataPosition(lengthPos);
            parcel.writeInt(curPos - lengthPos);
            // Return to the end so the new header is written after the closed section.
            parcel.setDataPosition(curPos);
        }

        lastKey = key;
        offsets.put(key, parcel.dataPosition());

        // Placeholder length (8 bytes: 4 length + 4 key), patched when the next section starts.
        parcel.writeInt(0);
        parcel.writeInt(key);
    }

    @Override
    public final ParcelSectionWriter fork() {
        final Parcel parcel = this.parcel;
        final int dataPos = parcel.dataPosition();

        // A writer whose cursor never moved inherits the parent's end bound. Otherwise the
        // parent's cursor becomes the child's end.
        return new ParcelSectionWriter(parcel, dataPos,
                this.position == this.startPos ? this.endPos : this.position,
                this.prefix + "  ",
                this.primaryCounter, this.secondaryCounter, this.tertiaryCounter);
    }

    @Override
    public final boolean seekKey(int key) {
        while (this.position < this.endPos && this.currentKey != key) {
            // Early exit: the current key already sorts after the target.
            if (String.valueOf(this.currentKey).compareTo(String.valueOf(key)) > 0) {
                return false;
            }
            final int pos = this.position;
            final Parcel parcel = this.parcel;

            parcel.setDataPosition(pos);
            final int length = parcel.readInt();
            this.currentKey = parcel.readInt();
            // The length is counted from the header start, so this lands on the next header.
            this.position = pos + length;
        }
        // Also true when the loop never ran because currentKey already matched.
        return this.currentKey == key;
    }

}
