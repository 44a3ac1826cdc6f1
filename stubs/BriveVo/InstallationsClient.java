// Stand-in for the Firebase installations client Remote Config authenticates with (not rebuilt: firebase-config is not served; nothing calls a member of it, and nothing builds the realtime handler that holds it).
package BriveVo;

public class InstallationsClient {
}
