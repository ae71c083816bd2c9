package com.solbelio.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import app.volume.VolumeRegistry;

// Keeps the process, and with it the mounted volumes' keys, alive while volumes are mounted.
// Started after every mount, it shows how many volumes are mounted; VolumeRegistry stops it with the last unmount.
public final class VolumeForegroundService extends Service {
    // Read by MountVolumeCoroutine before it starts the service (what is left of a companion access).
    public static int initTrigger;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel("volumes", "Mounted volumes", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, "volumes");
        } else {
            builder = new Notification.Builder(this);
        }
        int count = VolumeRegistry.volumes.size();
        builder.setSmallIcon(android.R.drawable.ic_lock_lock)
                .setContentTitle(count == 1 ? "1 VeraCrypt volume mounted" : count + " VeraCrypt volumes mounted")
                .setOngoing(true);
        startForeground(1, builder.build());
        // The keys live only in this process: after it is killed there is nothing to restart for.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
