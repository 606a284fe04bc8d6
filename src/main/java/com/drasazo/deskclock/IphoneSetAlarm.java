/*
 * Edits one alarm on a single screen: it loads the alarm named by the alarm_id extra or starts a
 * fresh one, shows its fields on wheels, a label field, a repeat dialog and a sound row, and
 * writes it back only when Save is pressed. All edits, including repeat days and the sound, go
 * into the mAlarm object first; save then reads the wheels, converts the hour back to 0..23 and
 * hands the alarm to Alarms.saveAlarm, which also sets the next ring. Cancel just finishes,
 * dropping the edits.
 */
package com.drasazo.deskclock;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.vellalin.util.StatusBarUtil;
import com.vellalin.wheel.widget.NumericWheelAdapter;
import com.vellalin.wheel.widget.WheelView;

/**
 * The alarm editor: adds an alarm, or edits the one whose id comes in "alarm_id". The time is
 * picked on wheels, 1..12 with an AM/PM wheel when the phone keeps 12-hour time.
 */
public class IphoneSetAlarm extends Activity {
    private static final int RETURN_RINGTONE = 2;

    /**
     * Edited in place by the repeat dialog and the sound result; nothing reaches the table before
     * save.
     */
    private Alarm mAlarm;

    private boolean m24;

    private WheelView mHour;

    private WheelView mMinute;

    private WheelView mAmPm;

    private EditText mLabel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarMode(this, true, R.color.statuscolor);
        setContentView(R.layout.iphone_alarm_set_layout);
        int id = getIntent().getIntExtra("alarm_id", -1);
        if (id == -1) {
            // A new alarm rings the first alarm tone, if the phone has any.
            mAlarm = new Alarm();
            RingtoneManager manager = new RingtoneManager(this);
            manager.setType(RingtoneManager.TYPE_ALARM);
            if (manager.getCursor().getCount() > 0) {
                mAlarm.alert = manager.getRingtoneUri(0);
            }
            // A new alarm has no row to delete.
            findViewById(R.id.delete_alarm).setVisibility(View.GONE);
        } else {
            mAlarm = Alarms.getAlarm(getContentResolver(), id);
        }
        ((TextView) findViewById(R.id.txt_title)).setText(id == -1 ? R.string.add_alarm : R.string.menu_edit_alarm);

        // Read once here, so save decodes the wheels in the same mode they were filled in.
        m24 = DateFormat.is24HourFormat(this);
        mHour = (WheelView) findViewById(R.id.timeselector_hour);
        mMinute = (WheelView) findViewById(R.id.timeselector_minute);
        mAmPm = (WheelView) findViewById(R.id.am_pm_selector);
        // A wheel's item index is its value minus its first value, so in 24-hour mode the item
        // equals the hour and in 12-hour mode item 0 is 1.
        mHour.setAdapter(m24 ? new NumericWheelAdapter(0, 23, "%02d") : new NumericWheelAdapter(1, 12));
        mHour.setCyclic(true);
        // In 12-hour time 0:xx is 12 AM, the last item: hour 0 gives item 11, hour 13 item 0.
        mHour.setCurrentItem(m24 ? mAlarm.hour : (mAlarm.hour + 11) % 12);
        mMinute.setAdapter(new NumericWheelAdapter(0, 59, "%02d"));
        mMinute.setCyclic(true);
        mMinute.setCurrentItem(mAlarm.minutes);
        if (m24) {
            mAmPm.setVisibility(View.GONE);
        } else {
            // Only the item index matters: 0 is AM and 1 is PM, set from hour / 12, so hours 0..11
            // give 0 and 12..23 give 1.
            mAmPm.setAdapter(new NumericWheelAdapter(-2, -1));
            mAmPm.setCurrentItem(mAlarm.hour / 12);
        }

        mLabel = (EditText) findViewById(R.id.label_edit_text);
        mLabel.setText(mAlarm.label);
        showRepeat();
        showSound();

        // Ticks write straight into mAlarm.daysOfWeek, with item i as bit i, so R.array.weeks must
        // start on Monday; closing the dialog does not undo them.
        findViewById(R.id.setRepeat).setOnClickListener(v -> {
            boolean[] checked = new boolean[7];
            for (int i = 0; i < 7; i++) {
                checked[i] = mAlarm.daysOfWeek.isSet(i);
            }
            new AlertDialog.Builder(this).setTitle(R.string.repeat)
                    .setMultiChoiceItems(R.array.weeks, checked, (d, which, isChecked) -> {
                        mAlarm.daysOfWeek.set(which, isChecked);
                        showRepeat();
                    })
                    .setPositiveButton(android.R.string.ok, null).show();
        });
        findViewById(R.id.alert).setOnClickListener(v -> startActivityForResult(
                new Intent(this, IphoneAlarmRingtone.class).putExtra("alert", mAlarm.alert), RETURN_RINGTONE));
        findViewById(R.id.btn_cancel).setOnClickListener(v -> finish());
        findViewById(R.id.btn_save).setOnClickListener(v -> save());
        findViewById(R.id.delete_alarm).setOnClickListener(v -> {
            Alarms.deleteAlarm(this, mAlarm.id);
            finish();
        });
    }

    private void showRepeat() {
        ((TextView) findViewById(R.id.repeat_text_view)).setText(mAlarm.daysOfWeek.toString(this, true));
    }

    private void showSound() {
        ((TextView) findViewById(R.id.alert_text_view)).setText(mAlarm.alert == null
                ? getString(R.string.no_sound) : RingtoneManager.getRingtone(this, mAlarm.alert).getTitle(this));
    }

    private void save() {
        // Reverses the wheel mapping: item 11 (12) with AM gives (11+1)%12 + 0 = 0, item 11 with
        // PM gives 12, item 2 (3) with PM gives 3 + 12 = 15.
        mAlarm.hour = m24 ? mHour.getCurrentItem() : (mHour.getCurrentItem() + 1) % 12 + 12 * mAmPm.getCurrentItem();
        mAlarm.minutes = mMinute.getCurrentItem();
        // An empty label is saved as the default one that the field shows as its hint.
        mAlarm.label = mLabel.length() == 0 ? getString(R.string.default_label) : mLabel.getText().toString();
        // saveAlarm clears any snooze and sets the next ring across all alarms.
        Alarms.saveAlarm(this, mAlarm);
        if (mAlarm.enabled) {
            // The toast uses the same next-time calculation as the scheduling.
            SetAlarm.popAlarmSetToast(this, mAlarm.hour, mAlarm.minutes, mAlarm.daysOfWeek);
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RETURN_RINGTONE) {
            mAlarm.alert = data.getParcelableExtra("alert");
            showSound();
        }
    }
}
