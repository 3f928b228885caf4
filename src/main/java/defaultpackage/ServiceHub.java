package defaultpackage;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Keeps the notification service in the foreground with the notification bar: a tap on the bar goes
 * to the home page, and one action each for background change, emoticons and photo cleaning, all sent
 * as broadcasts to the service's receiver.
 */
public class ServiceHub {
    public static final int NOTIFICATION_ID = 1001;
    public static final String CHANNEL_ID = "notification_bar";
    public static final String[][] ACTIONS = {
            {"com.camera.allentertain.ACTION_HOME", "Tap to open the home page"},
            {"com.camera.allentertain.ACTION_CHANGE_BACKGROUND", "Backdrop"},
            {"com.camera.allentertain.ACTION_EMOTICONS", "Emoticons"},
            {"com.camera.allentertain.ACTION_PHOTO_CLEAN", "Clean up"}
    };

    public static ServiceHub instance;
    public Service service;

    public static synchronized ServiceHub getInstance() {
        if (instance == null) {
            instance = new ServiceHub();
        }
        return instance;
    }

    public void attachService(Service service) {
        this.service = service;
        Context context = service.getApplicationContext();
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getApplicationInfo().loadLabel(context.getPackageManager()), NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        int icon = context.getApplicationInfo().icon;
        builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_more)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setOngoing(true);
        for (int i = 0; i < ACTIONS.length; i++) {
            Intent intent = new Intent(ACTIONS[i][0]).setPackage(context.getPackageName());
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, i, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            if (i == 0) {
                // The platform shows at most three action buttons, so the home page is the bar's own tap.
                builder.setContentText(ACTIONS[i][1]).setContentIntent(pendingIntent);
            } else {
                builder.addAction(new Notification.Action.Builder(null, ACTIONS[i][1], pendingIntent).build());
            }
        }
        Notification notification = builder.build();
        try {
            service.startForeground(NOTIFICATION_ID, notification);
        } catch (RuntimeException e) {
            // Where the service may not go to the foreground, the bar is still shown.
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, notification);
        }
    }
}
