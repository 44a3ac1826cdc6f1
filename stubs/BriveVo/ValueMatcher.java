// Stand-in for the Mobile Ads SDK internal state listener of a listener entry (not rebuilt: the SDK is not served; only the members called; no ad ever fills, so no entry is ever notified).
package BriveVo;

/**
 * Matches a published state and gives the value the listener wants for it (ThreadTask kind 18):
 * a matching state delivers the current value, any other state the absent value.
 */
public abstract class ValueMatcher {
    public abstract boolean matches(Object state);

    public abstract Object currentValue();

    /** Where a listener entry's value goes. */
    public interface Sink {
        void deliver(OptionalValue value);
    }

    /** A published state. */
    public static final class Snapshot {
        public final Object state;

        public Snapshot(Object state) {
            this.state = state;
        }
    }
}
