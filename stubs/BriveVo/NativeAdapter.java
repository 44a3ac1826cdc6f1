// Stand-in for the Firebase Crashlytics internal breadcrumb source / analytics event logger the deferred analytics proxy hands out (analytics connector not served).
package BriveVo;

public final class NativeAdapter {
    public final NativeController source;

    public NativeAdapter(NativeController source) {
        this.source = source;
    }
}
