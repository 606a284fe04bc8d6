package com.vellalin.ringtong;
import android.app.Activity;
// SKELETON placeholder: replaced by the Timer work.
public class VellalinRingtoneActivity extends Activity { }
