package commonsware.cwac.updater;

import android.content.Context;

/**
 * Stand-in for the app-updater library, which no registry serves; the vendor's update server is
 * not rebuilt. It keeps the context to download into.
 */
public class InternalHttpDownloadStrategy implements DownloadStrategy {
    final Context context;

    public InternalHttpDownloadStrategy(Context context) {
        this.context = context;
    }
}
