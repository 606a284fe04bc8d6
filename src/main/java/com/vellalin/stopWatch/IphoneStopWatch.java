package com.vellalin.stopWatch;
import android.app.Activity;
// SKELETON placeholder: replaced by the Stopwatch work.
public class IphoneStopWatch extends Activity { }
