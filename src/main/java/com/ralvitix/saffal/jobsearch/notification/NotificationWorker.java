/*
 * Builds and posts one reminder notification each time WorkManager runs it. It makes sure the
 * channel exists, points a tap at MainActivity and then reports success.
 */
package com.ralvitix.saffal.jobsearch.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.ralvitix.jobsearch.R;
import com.ralvitix.saffal.jobsearch.ui.mainactivity.MainActivity;

/**
 * Posts the reminder that follows a job application. The input "username" names the user in the
 * text; tapping the notification opens MainActivity.
 */
public class NotificationWorker extends Worker {

    private static final String CHANNEL_ID = "job_application_reminder";
    /**
     * A fixed id, so each run replaces the previous reminder instead of adding another.
     */
    private static final int NOTIFICATION_ID = 1;

    public NotificationWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        // Missing input gives null, and the text then begins "null, ".
        String username = getInputData().getString("username");
        Context context = getApplicationContext();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist from Android 8.0 on. Creating one whose id already exists keeps that
        // channel, so this can run every time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Job application reminders", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Android 12 and later require a mutability flag on a PendingIntent; request code 0 reuses
        // the same intent slot on every run.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);

        String text = username + ", your job applications are waiting — check your responses";
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setContentTitle("Job applications")
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);

        notificationManager.notify(NOTIFICATION_ID, builder.build());
        // Never returns failure or retry, so WorkManager does not run it again for this request.
        return Result.success();
    }
}
