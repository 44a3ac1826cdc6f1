package BriveVo;

/**
 * What the rewarded-ad button shows: its state (the reward quota status: 1 cooldown, 2 licensed,
 * 3 full, 4 counting down, 5 no ad, other: can watch) and the text with its placeholders filled.
 */
public final class ButtonLabel {
    public final int state;
    public final String text;

    public ButtonLabel(int state, String text) {
        this.state = state;
        this.text = text;
    }
}
