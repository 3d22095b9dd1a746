package commonsware.cwac.updater;

/**
 * Stand-in for the app-updater library, which no registry serves; the vendor's update server is
 * not rebuilt. It holds the address of the update manifest.
 */
public class SimpleHttpVersionCheckStrategy implements VersionCheckStrategy {
    final String url;

    public SimpleHttpVersionCheckStrategy(String url) {
        this.url = url;
    }
}
