/*
 * Base for route match candidates: stores weight, route group and position and picks out the
 * segment at that position, while subclasses supply priority and match identity.
 */
package BriveVo;

public abstract class MatchBase {
    public final int weight;
    public final RouteGroup route;
    public final int position;
    public final RouteSegment segment;

    public abstract boolean isSameMatch(MatchBase o);

    public abstract int getPriority();

    public MatchBase(int weight, RouteGroup route, int pos) {
        this.weight = weight;
        this.route = route;
        this.position = pos;
        // pos must be a valid index into route.segments.
        this.segment = route.segments[pos];
    }
}
