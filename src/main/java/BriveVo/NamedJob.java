/*
 * Base for a job with a name, a durable flag, a parent Handle and a last time that starts at -1.
 * Subclasses supply getValue, and toString returns the name.
 */
package BriveVo;

public abstract class NamedJob {

    public final String name;
    public final boolean durable;
    public Handle parent;
    public long lastTime;

    public NamedJob(String nm, boolean dur) {
        // A null name throws NullPointerException.
        if (nm == null) {
            throw null;
        }
        this.name = nm;
        this.durable = dur;
        this.lastTime = -1L;
    }

    public abstract long getValue();

    @Override
    public final String toString() {
        return this.name;
    }
}
