package com.drasazo.deskclock;
import android.app.Activity;
// SKELETON placeholder: replaced by the Alarm tab work.
public class IphoneSetAlarm extends Activity { }
