package BriveVo;

public final class MultiProcessFeature extends BuildFlag {
    @Override
    public final boolean isEnabled() {
        // Returns false unless both the build flag and the provider's advertised "MULTI_PROCESS"
        // pass. After that, the provider's statics decide.
        if (!super.isEnabled()) {
            return false;
        }
        if (WebViewFeatures.isSupportedByProvider("MULTI_PROCESS")) {
            int defaultValue = WebViewCompat.DEFAULT_VALUE;
            if (!WebViewFeatures.multiProcess.isEnabled()) {
                throw WebViewFeatures.unsupportedOperation();
            }
            return WebViewProviderLoader.provider.getStatics().isMultiProcessEnabled();
        }
        return false;
    }

    public MultiProcessFeature(int level, String key, String name) {
        super(level, key, name);
    }
}
