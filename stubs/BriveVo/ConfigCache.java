// Stand-in for a Remote Config on-device config cache (not rebuilt: firebase-config is not served; nothing calls a member of it, and nothing builds the realtime handler that holds it).
package BriveVo;

public class ConfigCache {
}
