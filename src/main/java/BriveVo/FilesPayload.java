/*
 * Immutable value pairing a files list with an orgId string; equality, hash and text are all built
 * from both fields.
 */
package BriveVo;

import java.util.List;

public final class FilesPayload extends NdkPayload {
	public final List files;
	public final String orgId;

	@Override
	public final boolean equals(Object o) {
		if (o != this) {
			if (o instanceof FilesPayload) {
				FilesPayload other = (FilesPayload) o;
				List otherFiles = other.files;
				if (this.files.equals(otherFiles)) {
					String otherOrgId = other.orgId;
					String orgId = this.orgId;
					// orgId may be null, and two nulls count as equal, but files is dereferenced
					// directly and must not be null.
					if (orgId == null ? otherOrgId == null : orgId.equals(otherOrgId)) {
						return true;
					}
				}
			}
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Mixes the list hash with a fixed constant and the 1000003 multiplier, then XORs in the
		// orgId hash (0 when null), so equal payloads hash alike.
		int hash = (this.files.hashCode() ^ 0xf4243) * 1000003;
		String orgId = this.orgId;
		return (orgId == null ? 0 : orgId.hashCode()) ^ hash;
	}

	@Override
	public final String toString() {
		return StringUtils.appendWithSuffix(new StringBuilder("FilesPayload{files=").append(this.files).append(", orgId="), this.orgId, "}");
	}

	public FilesPayload(String orgId, List files) {
		this.files = files;
		this.orgId = orgId;
	}
}
