package com.vellalin.worldclock;
import android.app.Activity;
// SKELETON placeholder: replaced by the World Clock work.
public class ZoneList extends Activity { }
