package commonsware.cwac.updater;

import android.app.Activity;

/**
 * Stand-in for the app-updater library, which no registry serves; the vendor's update server is
 * not rebuilt. The request is built as the
 * app describes it; execute() drops it, since no update server can be reached.
 */
public class UpdateRequest {
    public static class Builder {
        final Activity activity;
        VersionCheckStrategy versionCheckStrategy;
        DownloadStrategy downloadStrategy;
        ConfirmationStrategy preInstallConfirmationStrategy;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setVersionCheckStrategy(VersionCheckStrategy strategy) {
            versionCheckStrategy = strategy;
            return this;
        }

        public Builder setDownloadStrategy(DownloadStrategy strategy) {
            downloadStrategy = strategy;
            return this;
        }

        public Builder setPreInstallConfirmationStrategy(ConfirmationStrategy strategy) {
            preInstallConfirmationStrategy = strategy;
            return this;
        }

        public void execute() {
        }
    }
}
