package BriveVo;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

/**
 * Wraps another KeyListener and intercepts only the backward and forward delete keys.
 */
public final class DelegatingKeyListener implements KeyListener {

    public final KeyListener delegate;

    public DelegatingKeyListener(KeyListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void clearMetaKeyState(View view, Editable content, int states) {
        delegate.clearMetaKeyState(view, content, states);
    }

    @Override
    public final int getInputType() {
        return delegate.getInputType();
    }

    @Override
    public final boolean onKeyDown(View view, Editable content,
            int keyCode, KeyEvent event) {

        boolean keyConsumed = false;

        // The false and true arguments choose backward or forward deletion.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            keyConsumed = ItemStorage.handleDelete(content, event, false);

        } else if (keyCode == KeyEvent.KEYCODE_FORWARD_DEL) {
            keyConsumed = ItemStorage.handleDelete(content, event, true);
        }

        // Once handleDelete has consumed the key, the meta state is advanced as for any keypress,
        // and the delegate never sees this key.
        if (keyConsumed) {
            MetaKeyKeyListener.adjustMetaAfterKeypress(content);
            return true;
        }

        return delegate.onKeyDown(view, content, keyCode, event);
    }

    @Override
    public final boolean onKeyOther(View view, Editable content, KeyEvent event) {
        return delegate.onKeyOther(view, content, event);
    }

    @Override
    public final boolean onKeyUp(View view, Editable content,
            int keyCode, KeyEvent event) {
        return delegate.onKeyUp(view, content, keyCode, event);
    }
}
