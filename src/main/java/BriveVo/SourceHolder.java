/*
 * Holds one EventController set at construction; a null source throws NullPointerException.
 */
package BriveVo;

import java.util.Objects;

public final class SourceHolder {
    public final EventController source;

    public SourceHolder(EventController source, SourceObserver observer) {
        this.source = Objects.requireNonNull(source);
    }
}
