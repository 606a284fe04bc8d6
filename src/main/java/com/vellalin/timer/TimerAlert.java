package com.vellalin.timer;
// SKELETON placeholder: replaced by the Timer work.
public class TimerAlert extends IphoneTimerDoneActivity { }
