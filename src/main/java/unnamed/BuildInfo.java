package unnamed;

/** The build's version, as the manifest gives it. */
public final class BuildInfo {

    public static final int versionCode = 208;

    private BuildInfo() {
    }
}
