package commonsware.cwac.updater;

import android.app.Notification;

/**
 * Stand-in for the app-updater library, which no registry serves; the vendor's update server is
 * not rebuilt. It keeps the notification that asks the user.
 */
public class NotificationConfirmationStrategy implements ConfirmationStrategy {
    final Notification notification;

    public NotificationConfirmationStrategy(Notification notification) {
        this.notification = notification;
    }
}
