package com.drasazo.deskclock;
// SKELETON placeholder: replaced by the Alarm tab work.
public class ToastMaster {
    public static void cancelToast() { }
}
