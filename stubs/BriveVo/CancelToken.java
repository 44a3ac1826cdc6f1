// Stand-in for the Firebase Crashlytics internal CrashlyticsUncaughtExceptionHandler (package-private in the served library; crash persisting not rebuilt): passes uncaught exceptions on to the previous handler.
package BriveVo;

public final class CancelToken implements Thread.UncaughtExceptionHandler {
    public final CodecSession crashListener;
    public final SettingsLoader settings;
    public final Thread.UncaughtExceptionHandler defaultHandler;
    public final MultiCallback nativeComponent;

    public CancelToken(CodecSession crashListener, SettingsLoader settings, Thread.UncaughtExceptionHandler defaultHandler, MultiCallback nativeComponent) {
        this.crashListener = crashListener;
        this.settings = settings;
        this.defaultHandler = defaultHandler;
        this.nativeComponent = nativeComponent;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
}
