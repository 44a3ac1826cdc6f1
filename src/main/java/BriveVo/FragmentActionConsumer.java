/*
 * Consumer that reacts to one of four fragment-related events, chosen by kind. Every branch first
 * checks the fragment's IIllI() and calls the matching method with false only when that check
 * returns true.
 */
package BriveVo;

import android.content.res.Configuration;

public final class FragmentActionConsumer implements Consumer2 {

    /**
     * Kind 0 expects a Configuration, 1 an Integer, 2 a MultiWindowState and any other value a
     * PictureInPictureState. An argument of the wrong type throws ClassCastException.
     */
    public final int kind;
    public final androidx.fragment.app.lI fragment;

    public FragmentActionConsumer(androidx.fragment.app.lI fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                Configuration configuration = (Configuration)obj;
                if (this.fragment.IIllI()) {
                    this.fragment.IlI(false);
                }
                return;
            }
            case 1: {
                Integer level = (Integer)obj;
                // 80 is the trim-memory level for a complete memory release
                if (this.fragment.IIllI() && level.intValue() == 80) {
                    this.fragment.lll(false);
                }
                return;
            }
            case 2: {
                MultiWindowState state = (MultiWindowState)obj;
                if (this.fragment.IIllI()) {
                    boolean inMultiWindowMode = state.inMultiWindowMode;
                    this.fragment.IIII(false);
                }
                return;
            }
            // Every kind other than 0, 1 and 2 ends up here.
            default: {
                PictureInPictureState state = (PictureInPictureState)obj;
                if (this.fragment.IIllI()) {
                    boolean inPictureInPictureMode = state.inPictureInPictureMode;
                    this.fragment.IlIl(false);
                }
                return;
            }
        }
    }
}
