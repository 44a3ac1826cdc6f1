package BriveVo;

/**
 * One registration of the loader registry in AdRequest2: models of modelClass are loaded as
 * dataClass by loaders that factory builds.
 */
public final class LoaderEntry {
    public final Class modelClass;
    public final Class dataClass;
    public final Resolver3 factory;

    public LoaderEntry(Class modelClass, Class dataClass, Resolver3 factory) {
        this.modelClass = modelClass;
        this.dataClass = dataClass;
        this.factory = factory;
    }
}
