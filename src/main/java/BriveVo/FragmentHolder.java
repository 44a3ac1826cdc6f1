package BriveVo;

/**
 * Keeps one fragment reference, fixed at construction, with no behaviour of its own.
 */
public final class FragmentHolder {

    public final androidx.fragment.app.lI fragment;

    public FragmentHolder(androidx.fragment.app.lI fragment) {
        this.fragment = fragment;
    }
}
