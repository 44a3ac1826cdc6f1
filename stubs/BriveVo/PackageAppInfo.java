// Stand-in for the Mobile Ads SDK internal app info the SDK attaches to ad requests (not rebuilt: play-services-ads internals are not served; only the members used; no ad ever fills).
package BriveVo;

public final class PackageAppInfo {
    public final String identifier;
    public final String details;
    public final PackageAppStatus status;

    public PackageAppInfo(String identifier, String details, PackageAppStatus status) {
        this.identifier = identifier;
        this.details = details;
        this.status = status;
    }

    public boolean isValid() {
        return this.identifier != null && this.identifier.length() == 64;
    }

    public String getIdentifier() {
        return this.identifier;
    }

    public boolean hasDetails() {
        return this.details != null && !this.details.isEmpty();
    }

    public PackageAppStatus getStatus() {
        return this.status;
    }
}
