package com.drameto.common.gis.polygon;

import java.util.ArrayList;
import java.util.List;

/**
 * A polygon of one or more closed rings (a town boundary may have several parts), built vertex by
 * vertex with a Builder. contains() uses the even-odd rule over all edges, so a ring inside another
 * counts as a hole.
 */
public class Polygon {

    // Edges as {x1, y1, x2, y2}.
    private final List<float[]> sides;

    private Polygon(List<float[]> sides) {
        this.sides = sides;
    }

    public static Builder Builder() {
        return new Builder();
    }

    /**
     * Casts a ray from the point toward +x and counts the edges it crosses: an odd count means
     * inside.
     */
    public boolean contains(Point point) {
        boolean inside = false;
        for (float[] side : sides) {
            float x1 = side[0], y1 = side[1], x2 = side[2], y2 = side[3];
            // The edge spans the ray's y when exactly one end lies above it.
            if ((y1 > point.y) != (y2 > point.y)) {
                float crossX = x1 + (point.y - y1) * (x2 - x1) / (y2 - y1);
                if (point.x < crossX) inside = !inside;
            }
        }
        return inside;
    }

    public static class Builder {
        private final List<float[]> sides = new ArrayList<>();
        private final List<Point> ring = new ArrayList<>();

        public Builder addVertex(Point point) {
            ring.add(point);
            return this;
        }

        /**
         * Ends the current ring, joining its last vertex back to its first; the next vertex starts
         * a new ring. A ring of fewer than 3 vertices has no area and is dropped.
         */
        public Builder close() {
            if (ring.size() >= 3) {
                for (int i = 0; i < ring.size(); i++) {
                    Point a = ring.get(i);
                    Point b = ring.get((i + 1) % ring.size());
                    sides.add(new float[]{a.x, a.y, b.x, b.y});
                }
            }
            ring.clear();
            return this;
        }

        /** An unclosed last ring is closed first. */
        public Polygon build() {
            close();
            return new Polygon(new ArrayList<>(sides));
        }
    }
}
