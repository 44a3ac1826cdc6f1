package BriveVo;

/**
 * Guards a pooled object against use after it went back to its pool: the pool sets recycled
 * when it takes the object back and clears it when it hands the object out again.
 */
public final class RecycleVerifier {
    public volatile boolean recycled;

    // Fails when the object is used while it sits in the pool
    public void verify() {
        if (this.recycled) {
            throw new IllegalStateException("Already released");
        }
    }
}
