/*
 * Renders map clusters and single items as markers. The constructor builds one reusable icon view:
 * a padded text label inside a rotation layout, drawn over a coloured oval with a translucent
 * ring. getClusterIcon rounds a cluster size down to a bucket, restyles and measures that shared
 * view, draws it to a bitmap and caches the result per bucket. populateMarkerOptions and
 * populateClusterOptions fill options for new markers, and updateMarker and updateClusterIcon
 * refresh existing ones. initListeners wires marker events from the config's two collections back
 * to this renderer, and findNearest picks the closest point within the algorithm's clustering
 * distance.
 */
package BriveVo;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.BitmapDescriptor;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.geometry.Point;
import com.google.maps.android.ui.RotationLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Builds cluster icons and fills marker options for clusters and single items on the map.
 */
public class ClusterRendererBase {
    /**
     * Ascending size thresholds. getClusterIcon's rounding loop relies on this order and hardcodes
     * index 6 as the last entry, so adding or removing a value means changing that loop too.
     */
    public static final int[] BUCKETS = {10, 20, 50, 100, 200, 500, 1000};
    public static final DecelerateInterpolator INTERPOLATOR = new DecelerateInterpolator();
    public float zoom;
    public MapInteractionHandler handler1;
    public MapInteractionHandler handler2;
    public MapInteractionHandler handler3;
    public MapInteractionHandler handler4;
    public Set pendingMarkers;
    public Set activeMarkers;
    /**
     * Maps a bucket value to its rendered BitmapDescriptor, so each bucket's bitmap is drawn only
     * once.
     */
    public final SparseArray iconCache;
    public final MarkerRegistry markerRegistry;
    /**
     * Clusters with fewer items than this are drawn as individual items instead (see
     * shouldRenderAsCluster).
     */
    public final int minClusterSize;
    public final MarkerRegistry clusterRegistry;
    public final ThrottledHandler throttledHandler;
    public final ClusterManager clusterManager;
    public final ExecutorService executor;
    public final boolean enabled;
    public final long animationDurationMs;
    public final Refreshable iconHolder;
    /**
     * Inner oval of the icon background; getClusterIcon recolours its paint before each new bucket
     * is drawn, so its colour always reflects the last rendered bucket.
     */
    public final ShapeDrawable bubbleDrawable;
    public final ClusterConfig config;

    public ClusterRendererBase(Context context, ClusterManager clusterManager, ClusterConfig config) {
        ExecutorService service = Executors.newSingleThreadExecutor();
        activeMarkers = Collections.newSetFromMap(new ConcurrentHashMap<>());
        iconCache = new SparseArray<>();
        markerRegistry = new MarkerRegistry(7);
        minClusterSize = 4;
        clusterRegistry = new MarkerRegistry(7);
        throttledHandler = new ThrottledHandler(this);
        this.clusterManager = clusterManager;
        executor = service;
        enabled = true;
        animationDurationMs = 300L;
        float density = context.getResources().getDisplayMetrics().density;
        iconHolder = new Refreshable(context, 3);
        ClusterTextView mTextView = new ClusterTextView(context);
        mTextView.offsetX = 0;
        mTextView.offsetY = 0;
        mTextView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
        mTextView.setId(MapsIdResources.amu_text);
        int twelveDpi = (int) (12.0F * density);
        mTextView.setPadding(twelveDpi, twelveDpi, twelveDpi, twelveDpi);
        // The holder's loader is assumed to be a RotationLayout; its children are replaced so the
        // text view is the only content that gets measured and drawn.
        RotationLayout rotationLayout = (RotationLayout) iconHolder.loader;
        rotationLayout.removeAllViews();
        rotationLayout.addView(mTextView);
        View found = rotationLayout.findViewById(MapsIdResources.amu_text);
        TextView textView;
        if (found instanceof TextView) {
            textView = (TextView) found;
        } else {
            textView = null;
        }
        // The label is looked up again by id and kept only if it is a TextView, so later null
        // checks on the sheet guard every text update.
        iconHolder.sheet = textView;
        int textAppearance = StyleResources.amu_ClusterIcon_TextAppearance;
        Context holderContext = (Context) iconHolder.context;
        if (textView != null) {
            textView.setTextAppearance(holderContext, textAppearance);
        }
        OvalShape bubbleShape = new OvalShape();
        bubbleDrawable = new ShapeDrawable(bubbleShape);
        OvalShape outlineShape = new OvalShape();
        ShapeDrawable outline = new ShapeDrawable(outlineShape);
        // Half-transparent white ring around the bubble
        outline.getPaint().setColor(0x80FFFFFF);
        Drawable[] layers = {outline, bubbleDrawable};
        LayerDrawable background = new LayerDrawable(layers);
        int threeDpi = (int) (density * 3.0F);
        // Insetting the bubble layer by 3dp leaves a 3dp band of the translucent outline showing
        // around it as a ring.
        background.setLayerInset(1, threeDpi, threeDpi, threeDpi, threeDpi);
        iconHolder.setBackground(background);
        this.config = config;
    }

    /**
     * Example: size 37 passes buckets[0]. At index 0, 37 is not below 20; at index 1, 37 is below
     * 50, so bucket becomes 20. Size 5 or exactly 10 stays unchanged, and anything from 1000 up
     * ends at index 6, which is 1000.
     */
    public final BitmapDescriptor getClusterIcon(Cluster cluster) {
        int bucket = cluster.getSize();
        int[] buckets = BUCKETS;
        // Round the size down to the nearest bucket
        if (bucket > buckets[0]) {
            int index = 0;
            while (true) {
                if (index >= 6) {
                    bucket = buckets[6];
                    break;
                }
                int next = index + 1;
                if (bucket < buckets[next]) {
                    bucket = buckets[index];
                    break;
                }
                index = next;
            }
        }
        SparseArray cache = iconCache;
        BitmapDescriptor icon = (BitmapDescriptor) cache.get(bucket);
        if (icon == null) {
            Paint paint = bubbleDrawable.getPaint();
            // Hue shrinks as the bucket grows and is 0 from 300 up. Bucket 20 gives 280 × 280 /
            // 90000 × 220 ≈ 191.6; bucket 5 gives about 212.7.
            float hueFactor = 300.0F - Math.min(bucket, 300.0F);
            paint.setColor(Color.HSVToColor(new float[]{hueFactor * hueFactor / 90000.0F * 220.0F, 1.0F, 0.6F}));
            int textAppearance = StyleResources.amu_ClusterIcon_TextAppearance;
            Refreshable holder = iconHolder;
            Context holderContext = (Context) holder.context;
            TextView textView = (TextView) holder.sheet;
            if (textView != null) {
                textView.setTextAppearance(holderContext, textAppearance);
            }
            // Only buckets below 10 show an exact count. Bucket 10 and above get a plus sign, for
            // example "20+" for a cluster of 37.
            String text = bucket < buckets[0] ? String.valueOf(bucket) : bucket + "+";
            TextView labelView = (TextView) holder.sheet;
            if (labelView != null) {
                labelView.setText(text);
            }
            // Both measure specs are UNSPECIFIED with size 0, so the container takes its natural
            // wrap-content size, which the bitmap then matches.
            int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
            ViewGroup container = (ViewGroup) holder.view;
            container.measure(measureSpec, measureSpec);
            int measuredWidth = container.getMeasuredWidth();
            int measuredHeight = container.getMeasuredHeight();
            container.layout(0, 0, measuredWidth, measuredHeight);
            Bitmap bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
            // Clears the bitmap to fully transparent so only the drawn bubble and text are visible
            // on the map.
            bitmap.eraseColor(0);
            container.draw(new Canvas(bitmap));
            BitmapDescriptor created = BitmapDescriptorFactory.fromBitmap(bitmap);
            cache.put(bucket, created);
            return created;
        }
        return icon;
    }

    public void onClusterItemRendered(MarkerInfo clusterItem, Marker4 marker) {
    }

    /**
     * Compares item fields against the marker's getId and getTitle values and sets only what
     * differs. When anything changed and the marker is visible, showInfoWindow is called again so
     * an open window shows the new text.
     */
    public void updateMarker(MarkerInfo item, Marker4 marker) {
        String title = item.getTitle();
        boolean changed = false;
        if (title != null && item.getSnippet() != null) {
            if (!item.getTitle().equals(marker.getId())) {
                marker.setTitle(item.getTitle());
                changed = true;
            }
            if (!item.getSnippet().equals(marker.getTitle())) {
                marker.setSnippet(item.getSnippet());
                changed = true;
            }
        } else if (item.getSnippet() != null && !item.getSnippet().equals(marker.getId())) {
            marker.setTitle(item.getSnippet());
            changed = true;
        } else if (item.getTitle() != null && !item.getTitle().equals(marker.getId())) {
            marker.setTitle(item.getTitle());
            changed = true;
        }
        // A position change also copies the item's getZIndex value into the marker's rotation.
        if (!marker.getPosition().equals(item.getPosition())) {
            marker.setPosition(item.getPosition());
            item.getZIndex();
            marker.setRotation(item.getZIndex());
            changed = true;
        }
        if (changed && marker.isVisible()) {
            marker.showInfoWindow();
        }
    }

    /**
     * Uses config, so it must run after construction. Each collection gets info-window and click
     * listeners tagged 0 to 3, which tell the shared MarkerEventListener which event and
     * collection fired, plus a ScreenCaptureHelper for drag.
     */
    public final void initListeners() {
        ClusterConfig clusterConfig = config;
        MarkerCollection markerCollection = clusterConfig.markerCollection;
        markerCollection.infoWindowListener = new MarkerEventListener(this, 0);
        markerCollection.clickListener = new MarkerEventListener(this, 1);
        markerCollection.dragListener = new ScreenCaptureHelper(this);
        MarkerCollection clusterCollection = clusterConfig.clusterCollection;
        clusterCollection.infoWindowListener = new MarkerEventListener(this, 2);
        clusterCollection.clickListener = new MarkerEventListener(this, 3);
        clusterCollection.dragListener = new ScreenCaptureHelper(this);
    }

    public void onClusterRendered(Cluster cluster, Marker4 marker) {
    }

    public void updateClusterIcon(Cluster cluster, Marker4 marker) {
        marker.setIcon(getClusterIcon(cluster));
    }

    /**
     * Starts the best distance at the squared clustering distance, so only points strictly inside
     * it count and null comes back when none does or the list is empty or null. Example: max
     * distance 100 gives 10000; a point 30 by 40 away scores 2500 and wins.
     */
    public final Point findNearest(ArrayList markers, Point location) {
        Point closest = null;
        if (markers != null && !markers.isEmpty()) {
            int maxDistance = config.algorithm.getMaxDistanceBetweenClusteredItems();
            double minDistanceSquared = maxDistance * maxDistance;
            int size = markers.size();
            int index = 0;
            while (index < size) {
                Object next = markers.get(index);
                index++;
                Point candidate = (Point) next;
                double dx = candidate.x - location.x;
                double dy = candidate.y - location.y;
                double distanceSquared = dy * dy + dx * dx;
                if (distanceSquared < minDistanceSquared) {
                    closest = candidate;
                    minDistanceSquared = distanceSquared;
                }
            }
        }
        return closest;
    }

    /**
     * With both title and snippet present both are set; with only one, that one becomes the title.
     * The z-index is always copied.
     */
    public void populateMarkerOptions(MarkerInfo item, MarkerOptions options) {
        if (item.getTitle() != null && item.getSnippet() != null) {
            options.title(item.getTitle());
            options.snippet(item.getSnippet());
        } else if (item.getTitle() != null) {
            options.title(item.getTitle());
        } else if (item.getSnippet() != null) {
            options.title(item.getSnippet());
        }
        item.getZIndex();
        options.zIndex(item.getZIndex());
    }

    public boolean shouldRenderAsCluster(Cluster cluster) {
        return cluster.getSize() >= minClusterSize;
    }

    /**
     * The z-index comes from the first item in the order returned by getItems; an empty cluster
     * keeps the default z-index.
     */
    public void populateClusterOptions(Cluster cluster, MarkerOptions options) {
        options.icon(getClusterIcon(cluster));
        ArrayList items = new ArrayList<>(cluster.getItems());
        if (!items.isEmpty()) {
            options.zIndex(((MarkerInfo) items.get(0)).getZIndex());
        }
    }
}
