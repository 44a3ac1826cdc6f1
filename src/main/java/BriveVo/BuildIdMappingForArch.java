/*
 * Value object for an architecture, a library name and a build ID, whose equality, hash and text
 * form cover all three fields.
 */
package BriveVo;

public final class BuildIdMappingForArch extends AbstractPlaceholder {
    public final String arch;
    public final String buildId;
    public final String libraryName;

    public BuildIdMappingForArch(String arch, String libraryName, String buildId) {
        this.arch = arch;
        this.libraryName = libraryName;
        this.buildId = buildId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AbstractPlaceholder)) {
            return false;
        }
        BuildIdMappingForArch buildIdMappingForArch = (BuildIdMappingForArch) ((AbstractPlaceholder) obj);
        // Fields are dereferenced directly, so all three must be non-null for equals and hashCode
        // to work.
        if (!this.arch.equals(buildIdMappingForArch.arch) || !this.libraryName.equals(buildIdMappingForArch.libraryName) || !this.buildId.equals(buildIdMappingForArch.buildId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds each field into the running hash in the order arch, libraryName, buildId,
        // multiplying by 1000003 between steps, so two objects with swapped fields usually hash
        // differently.
        return ((((this.arch.hashCode() ^ 1000003) * 1000003) ^ this.libraryName.hashCode()) * 1000003) ^ this.buildId.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BuildIdMappingForArch{arch=");
        sb.append(this.arch);
        sb.append(", libraryName=");
        sb.append(this.libraryName);
        sb.append(", buildId=");
        return StringUtils.appendWithSuffix(sb, this.buildId, "}");
    }
}
