// Stand-in for androidx.emoji2 EmojiCompat (not rebuilt: androidx.emoji2 is not served; only the members used; without emoji2 it is never initialised, so no emoji font is loaded and text passes unchanged).
package BriveVo;

import android.text.Editable;
import android.view.inputmethod.InputConnection;

import java.nio.ByteBuffer;

public final class EmojiCompat {
    public static final int LOAD_STATE_LOADING = 0;
    public static final int LOAD_STATE_SUCCEEDED = 1;
    public static final int LOAD_STATE_FAILED = 2;

    /** The initialised instance; stays null without emoji2. */
    public static volatile EmojiCompat instance;

    /** The loaded emoji metadata. */
    public MetadataRepo repository;
    public int loadState = LOAD_STATE_FAILED;

    public static EmojiCompat get() {
        EmojiCompat compat = instance;
        if (compat == null) {
            throw new IllegalStateException("EmojiCompat is not initialized.");
        }
        return compat;
    }

    public int getLoadState() {
        return loadState;
    }

    /** Without an emoji font there is nothing to replace: the text is returned as it is. */
    public CharSequence process(CharSequence text, int start, int end) {
        return text;
    }

    /**
     * Deletes whole emoji spans around the cursor; without emoji2 the text holds none, so this
     * reports false and the caller's normal deletion runs.
     */
    public static boolean handleDeleteSurroundingText(InputConnection connection, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
        return false;
    }

    /** The emoji metadata of the loaded font. */
    public static final class MetadataRepo {
        public MetadataList metadataList;
        public android.graphics.Typeface typeface;

        /** The metadata of a loaded emoji font: its typeface and the font's metadata table. */
        public static MetadataRepo create(android.graphics.Typeface typeface, FontMetadataTable table) {
            MetadataRepo repo = new MetadataRepo();
            repo.typeface = typeface;
            repo.metadataList = new MetadataList();
            repo.metadataList.buffer = table.buffer;
            repo.metadataList.position = table.tablePosition;
            return repo;
        }
    }

    /** The font's flatbuffer metadata table. */
    public static final class MetadataList {
        public ByteBuffer buffer;
        public int position;

        /** The offset of the vtable field, or 0 when the table lacks it. */
        public int getOffset(int vtableOffset) {
            int vtable = position - buffer.getInt(position);
            return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
        }
    }
}
