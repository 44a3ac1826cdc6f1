/*
 * Wraps one Fragment reference that is set in the constructor and never reassigned.
 */
package BriveVo;

public final class FragmentHolder {

    public final androidx.fragment.app.Fragment fragment;

    public FragmentHolder(androidx.fragment.app.Fragment fragment) {
        this.fragment = fragment;
    }
}
