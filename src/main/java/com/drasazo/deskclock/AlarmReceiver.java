package com.drasazo.deskclock;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
// SKELETON placeholder: replaced by the alarm-ringing work.
public class AlarmReceiver extends BroadcastReceiver {
    @Override public void onReceive(Context context, Intent intent) { }
}
