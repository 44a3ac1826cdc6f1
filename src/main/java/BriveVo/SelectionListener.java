package BriveVo;

/**
 * A spinner's dropdown popup (AppCompat's SpinnerPopup is package-private): its prompt and showing it
 * with the spinner's text direction and alignment.
 */
public interface SelectionListener {
    CharSequence getPrompt();

    void setPrompt(CharSequence prompt);

    void show(int textDirection, int textAlignment);
}
