/*
 * Wraps an InputConnection so that deletions around the cursor first go through EmojiCompat's
 * handler on the TextView's editable text. It also writes editor extras that tell the input method
 * which emoji metadata version is loaded.
 */
package BriveVo;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

import java.nio.ByteBuffer;

public final class EmojiInputConnection extends InputConnectionWrapper {
	public final TextView textView;
	public EmojiInputConnection(EditorInfo editorInfo, InputConnection inputConnection, TextView text) {
		super(inputConnection, false);
		textView = text;
		// Extras are written only when an EmojiCompat instance exists and its load state is 1. A
		// null EditorInfo still leaves a working, unannotated connection.
		if (EmojiCompat.instance != null) {
			EmojiCompat instance = EmojiCompat.get();
			if (instance.getLoadState() == 1) {
				if (editorInfo == null) {
					return;
				}
				if (editorInfo.extras == null) {
					editorInfo.extras = new Bundle();
				}
				EmojiCompat.MetadataRepo townInfoRepository = instance.repository;
				townInfoRepository.getClass();
				BaseBundle bundle = editorInfo.extras;
				EmojiCompat.MetadataList metadataTable = townInfoRepository.metadataList;
				// The version is read from slot 4 of the metadata table. An offset of 0 means the
				// slot is absent, and the version then stays 0.
				int offset = metadataTable.getOffset(4);
				int i = 0;
				if (offset != 0) {
					i = ((ByteBuffer) metadataTable.buffer).getInt(offset + metadataTable.position);
				}
				bundle.putInt("android.support.text.emoji.emojiCompat_metadataVersion", i);
				editorInfo.extras.putBoolean("android.support.text.emoji.emojiCompat_replaceAll", false);
			}
		}
	}

	@Override
	public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
		// When the handler returns true, the deletion counts as done. Otherwise the wrapped
		// connection deletes normally.
		return EmojiCompat.handleDeleteSurroundingText(this, textView.getEditableText(), beforeLength, afterLength, false) ? true : super.deleteSurroundingText(beforeLength, afterLength);
	}

	@Override
	public final boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
		return EmojiCompat.handleDeleteSurroundingText(this, textView.getEditableText(), beforeLength, afterLength, true) ? true : super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
	}
}
