package com.drasazo.deskclock;

import android.widget.Toast;

/**
 * Keeps the one toast on show, so a new one or leaving the list takes the last away.
 */
public class ToastMaster {
    private static Toast sToast;

    public static void setToast(Toast toast) {
        cancelToast();
        sToast = toast;
    }

    public static void cancelToast() {
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = null;
    }
}
