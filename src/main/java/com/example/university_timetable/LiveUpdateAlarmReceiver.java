/*
 * Hands each armed alarm back to the scheduler, which reloads the stored timetable and either
 * starts the due update or arms the next alarm.
 */
package com.example.university_timetable;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.internal.measurement.LiveUpdateScheduler;

/**
 * Receives the scheduler's alarm for the next stage and lets the scheduler start it.
 */
public final class LiveUpdateAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        LiveUpdateScheduler.startOrScheduleNext(context, false);
    }
}
