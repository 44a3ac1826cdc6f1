/*
 * Holds one RegistryEntry in a final field.
 */
package BriveVo;

public final class Wrapper {
    public final RegistryEntry source;

    public Wrapper(RegistryEntry source) {
        this.source = source;
    }
}
