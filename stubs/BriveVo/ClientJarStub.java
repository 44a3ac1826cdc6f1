// Stand-in for the Mobile Ads SDK internal class of the client jar whose declared method names the SDK integrity check (AdSignalProvider.resolveClassStatus) matches against the configured pattern (not rebuilt: the SDK is not served; it declares no methods, so no name ever matches).
package BriveVo;

public final class ClientJarStub {
    private ClientJarStub() {
    }
}
