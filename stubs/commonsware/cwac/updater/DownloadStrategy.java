package commonsware.cwac.updater;

/**
 * Stand-in for the app-updater library, which no registry serves; the vendor's update server is
 * not rebuilt.
 */
public interface DownloadStrategy {
}
