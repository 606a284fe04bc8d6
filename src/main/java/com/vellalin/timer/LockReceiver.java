package com.vellalin.timer;

import android.app.admin.DeviceAdminReceiver;

/**
 * The device-admin receiver (res/xml/my_admin.xml) that lets the timer lock the screen.
 */
public class LockReceiver extends DeviceAdminReceiver {
}
