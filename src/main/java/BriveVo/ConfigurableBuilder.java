package BriveVo;

/**
 * Builder of an ad component: the view and loader modules are set on it, then buildAdConfig
 * checks that the required modules are there and joins them.
 */
public interface ConfigurableBuilder {
    ConfigurableBuilder setView(AdViewModule viewModule);

    ConfigurableBuilder setLoader(AdLoaderModule loaderModule);

    AdComponent buildAdConfig();
}
