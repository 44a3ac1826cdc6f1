package BriveVo;

/**
 * Loading this class, not creating an instance, runs AppUtils2.registerTypeAdapters once per class
 * load.
 */
public final class LazyInitializer implements InitializerComponent {

	// Runs the one-time registry setup when this class is loaded.
	static {
		AppUtils2.registerTypeAdapters();
	}
}
