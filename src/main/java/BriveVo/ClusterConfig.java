package BriveVo;

import com.google.maps.android.clustering.algo.Algorithm;

/**
 * What a ClusterRendererBase renders into: the marker collections of single items and of
 * clusters, and the clustering algorithm (its max distance bounds the nearest-cluster search).
 */
public final class ClusterConfig {
    public final MarkerCollection markerCollection;
    public final MarkerCollection clusterCollection;
    public final Algorithm algorithm;

    public ClusterConfig(MarkerCollection markerCollection, MarkerCollection clusterCollection, Algorithm algorithm) {
        this.markerCollection = markerCollection;
        this.clusterCollection = clusterCollection;
        this.algorithm = algorithm;
    }
}
