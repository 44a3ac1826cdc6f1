package BriveVo;

/**
 * Position and velocity of a spring at one moment; SpringForce reuses one instance per spring.
 */
public final class SpringState {
    public final int kind;
    public float position;
    public float velocity;

    public SpringState(int kind) {
        this.kind = kind;
    }
}
