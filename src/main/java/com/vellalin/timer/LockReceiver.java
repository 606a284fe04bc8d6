package com.vellalin.timer;
import android.app.admin.DeviceAdminReceiver;
// SKELETON placeholder: replaced by the Timer work.
public class LockReceiver extends DeviceAdminReceiver { }
