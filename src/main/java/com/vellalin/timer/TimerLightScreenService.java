package com.vellalin.timer;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
// SKELETON placeholder: replaced by the Timer work.
public class TimerLightScreenService extends Service {
    @Override public IBinder onBind(Intent i) { return null; }
}
