package defaultpackage;

public class PlatformInfo {
    public final String pkgId;
    public final String version;
    public final String url;
    public final String name;
    public final String[] permissions;
    public final String[] activities;
    public final String description;

    public PlatformInfo(Builder builder) {
        this.name = builder.name;
        this.pkgId = builder.pkgId;
        this.permissions = builder.permissions;
        this.activities = builder.activities;
        this.version = builder.version;
        this.url = builder.url;
        this.description = builder.description;
        String str = builder.label;
    }

    public String getDescription() {
        return this.description;
    }

    public String getVersion() {
        return this.version;
    }

    public String getPkgId() {
        return this.pkgId;
    }

    public String[] getPermissions() {
        return this.permissions;
    }

    public String getUrl() {
        return this.url;
    }

    public String getName() {
        return this.name;
    }

    public String[] getActivities() {
        return this.activities;
    }

    public static class Builder {
        public String[] activities;
        public String description;
        public String label;
        public String name;
        public String[] permissions;
        public String pkgId;
        public String url;
        public String version;

        public PlatformInfo build() {
            return new PlatformInfo(this);
        }
    }
}
