// Stand-in for the Remote Config metadata client (fetch and realtime backoff state) (not rebuilt: firebase-config is not served; nothing calls a member of it, and nothing builds the realtime handler that holds it).
package BriveVo;

public class MetadataClient {
}
