/*
 * Lists the stored alarms from one cursor through a single adapter shared by a ListView and by a
 * GridView inside a horizontal ClockScrollView, where each alarm takes one cell of width
 * mCellWidth. onCreate opens the cursor and calls updateLayout to wire the views and buttons. Each
 * onResume leaves edit mode and resizes the grid through updateListView. In portrait, an edit mode
 * held in mIsEdit gives each row a delete toggle and sends row taps to the editor, while
 * hasChecked and isGoDetail track whether one row has its delete button slid open. On API 23 and
 * above, adding an alarm first needs the write-settings grant, requested through a dialog and the
 * system settings screen.
 */
package com.drasazo.deskclock;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CursorAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.vellalin.util.StatusBarUtil;

import java.util.Calendar;

public class AlarmClock extends Activity implements AdapterView.OnItemClickListener {
    /**
     * Name of the private preferences file opened into mPrefs in onCreate.
     */
    static final String PREFERENCES = "AlarmClock";

    /**
     * Name of the private preferences file opened into mNearestAlarmPrefs in onCreate.
     */
    static final String NEAREST_ALARM_PREFERENCES = "NearestAlarm";

    static final boolean DEBUG = false;

    private static final String TAG = "debug";

    /**
     * Cursor over all alarms that backs the adapter; a delete replaces it with a fresh query, and
     * the current one is closed in onDestroy.
     */
    private Cursor mCursor;

    /**
     * Pixel width of one grid cell; dividing the scroll offset by it gives the alarm in view, e.g.
     * scrollX 640 with a width of 320 gives index 2.
     */
    private int mCellWidth;

    private ListView mAlarmsList;

    private Button mEditButton;

    private LayoutInflater mFactory;

    private AlarmTimeAdapter adapter;

    private SharedPreferences mPrefs;

    private boolean mIsLandscape;

    private ClockScrollView mClockScroll;

    private GridView mClockGrid;

    private PageNum mPageNum;

    private SharedPreferences mNearestAlarmPrefs;

    /**
     * True while some row has its delete button slid open; the next tap on any row's delete toggle
     * then closes it by rebinding all rows instead of opening another.
     */
    private boolean hasChecked;

    private boolean mIsEdit;

    /**
     * In edit mode a row tap opens the editor only when this is true; when false, the tap just
     * rebinds rows so the open delete button closes.
     */
    private boolean isGoDetail;

    /**
     * Request code for the write-settings screen, matched in onActivityResult.
     */
    private final int REQUEST_CODE_ASK_WRITE_SETTINGS = 100;

    public AlarmClock() {
        this.mIsEdit = false;
        this.isGoDetail = false;
        this.hasChecked = false;
    }

    /**
     * Persists the new enabled state and, only when enabling, shows the alarm-set toast for the
     * alarm's time and repeat days.
     */
    private void updateIndicatorAndAlarm(boolean enabled, Alarm alarm) {
        Alarms.enableAlarm(this, alarm.id, enabled);

        if (enabled) {
            SetAlarm.popAlarmSetToast(this, alarm.hour, alarm.minutes,
                    alarm.daysOfWeek);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mCellWidth = this.getResources().getDimensionPixelSize(R.dimen.timer_content_width);
        // Orientation is read once here; the edit button, bindView and the page indicator all
        // branch on it.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
            this.mIsLandscape = true;
        else
            this.mIsLandscape = false;
        StatusBarUtil.setStatusBarMode(AlarmClock.this, true,R.color.statuscolor);
        this.mFactory = LayoutInflater.from(this);
        this.mPrefs = this.getSharedPreferences(PREFERENCES, MODE_PRIVATE);
        this.mNearestAlarmPrefs = this.getSharedPreferences(NEAREST_ALARM_PREFERENCES, MODE_PRIVATE);
        // The cursor must exist before updateLayout, because the adapter is built from it.
        this.mCursor = Alarms.getAlarmsCursor(this.getContentResolver());
        this.updateLayout();
    }

    /**
     * Sets the edit button, the empty-list message and, in landscape, the page indicator from the
     * adapter's row count; it runs after every row bind and every list update. With no adapter
     * yet, the edit button is left as it is.
     */
    public void setNoAlarmDisplay() {
        TextView textView = (TextView) this.findViewById(R.id.no_alarm);
        if (null != this.adapter) {
            if (this.adapter.getCount() > 0) {
                this.mEditButton.setVisibility(View.VISIBLE);
                textView.setVisibility(View.GONE);
                if (this.mIsLandscape)
                    this.mPageNum.setVisibility(View.VISIBLE);
            } else {
                this.mEditButton.setVisibility(View.GONE);
                textView.setVisibility(View.VISIBLE);
                if (this.mIsLandscape)
                    this.mPageNum.setVisibility(View.GONE);
            }
        } else {
            textView.setVisibility(View.VISIBLE);
            if (this.mIsLandscape)
                this.mPageNum.setVisibility(View.GONE);
        }
    }

    private void updateLayout() {
        this.setContentView(R.layout.alarm_clock);
        this.mAlarmsList = (ListView) this.findViewById(R.id.alarms_list);
        this.adapter = new AlarmTimeAdapter(this, this.mCursor);
        this.mAlarmsList.setAdapter(this.adapter);
        this.mAlarmsList.setVerticalScrollBarEnabled(true);
        this.mAlarmsList.setOnItemClickListener(this);

        this.mClockScroll = (ClockScrollView) this.findViewById(R.id.clock_scroll);
        this.mClockGrid = (GridView) this.findViewById(R.id.clock_grid);
        // Same adapter as the list, so one data change refreshes both views.
        this.mClockGrid.setAdapter(this.adapter);
        this.mClockGrid.setHorizontalScrollBarEnabled(false);
        this.mPageNum = (PageNum) this.findViewById(R.id.page_num);
        this.mPageNum.setup(this, true);

        this.mEditButton = (Button) this.findViewById(R.id.btn_iphone_edit);
        this.mEditButton.setText(R.string.btn_edit);
        this.mEditButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String edit = AlarmClock.this.getResources().getString(R.string.btn_edit);
                String done = AlarmClock.this.getResources().getString(R.string.btn_done);
                // The button's current text is the mode switch: "edit" enters edit mode and "done"
                // leaves it.
                if (edit.equals(AlarmClock.this.mEditButton.getText())) {
                    if (AlarmClock.this.mIsLandscape) {
                        int curX = AlarmClock.this.mClockScroll.getScrollX();
                        // In landscape, edit opens the alarm now in view: with scrollX 640 and a
                        // cell width of 320, the adapter item at index 2 is edited.
                        long id = AlarmClock.this.adapter.getItemId(curX / AlarmClock.this.mCellWidth);
                        Intent intent = new Intent(AlarmClock.this, IphoneSetAlarm.class);
                        intent.putExtra("alarm_id", (int) id);
                        AlarmClock.this.startActivity(intent);
                    } else {
                        // In portrait, this enters edit mode; notifyDataSetChanged rebinds every
                        // row so each picks up the edit layout.
                        AlarmClock.this.mEditButton.setText(R.string.btn_done);
                        AlarmClock.this.mIsEdit = true;
                        AlarmClock.this.isGoDetail = true;
                        AlarmClock.this.adapter.notifyDataSetChanged();
                    }
                } else if (done.equals(AlarmClock.this.mEditButton.getText())) {
                    AlarmClock.this.mEditButton.setText(R.string.btn_edit);
                    AlarmClock.this.mIsEdit = false;
                    AlarmClock.this.isGoDetail = true;
                    AlarmClock.this.adapter.notifyDataSetChanged();
                }
            }
        });
        final Button addAlarmButton = (Button) this.findViewById(R.id.btn_iphone_add);
        LinearLayout addAlarmButtonParent = (LinearLayout)findViewById(R.id.btn_add_parent);
        // Taps are handled on the parent layout; the inner button only mirrors its focus as its
        // selected state.
        addAlarmButtonParent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // From API 23 the app must hold the write-settings grant, so without it the dialog
                // is shown and the add is deferred to onActivityResult.
                if(Build.VERSION.SDK_INT >= 23) {
                    boolean canWrite = Settings.System.canWrite(AlarmClock.this);
                    if (!canWrite) {
                        showMissingPermissionDialog();
                        return;
                    }
                }
                AlarmClock.this.addNewAlarm();
            }
        });
        addAlarmButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                addAlarmButton.setSelected(hasFocus);
            }
        });
        this.setNoAlarmDisplay();
    }

    /**
     * 回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored; the grant is checked again directly, and only then is the
        // add flow resumed.
        if (requestCode == REQUEST_CODE_ASK_WRITE_SETTINGS) {
            if (Settings.System.canWrite(this)) {
                this.addNewAlarm();
            }
        }
    }

    private void showMissingPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.permission_notifytitle);
        builder.setMessage(R.string.permission_notifymsg);
        // 打开系统设置页面申请写入设置权限
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                writeSettingsPermission();
            }
        });
        //使得用户不可操作
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Opens this package's write-settings page; the grant is rechecked so nothing opens if it was
     * given in the meantime.
     */
    private void writeSettingsPermission() {
        if(Build.VERSION.SDK_INT >= 23) {
            boolean canWrite = Settings.System.canWrite(this);
            if (!canWrite) {
                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent,REQUEST_CODE_ASK_WRITE_SETTINGS);
            }
        }
    }

    private void addNewAlarm() {
        Intent intent = new Intent(this, IphoneSetAlarm.class);
        this.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ToastMaster.cancelToast();
        // Closes whichever cursor is current, including one swapped in after a delete.
        this.mCursor.close();
    }

    /**
     * Binds one alarm row per cursor row; newView inflates a row once, and bindView may run on it
     * again for any alarm when rows are reused or notifyDataSetChanged is called.
     */
    private class AlarmTimeAdapter extends CursorAdapter {

        /**
         * Horizontal scroll, in pixels, that slides the name area aside to reveal the delete
         * button.
         */
        private final int TIME_AREA_OFFSET = 80;//布局移动距离

        public AlarmTimeAdapter(Context context, Cursor cursor) {
            super(context, cursor);
        }

        @Override
        public View newView(Context context, Cursor cursor, ViewGroup parent) {
            View view = AlarmClock.this.mFactory.inflate(R.layout.alarm_clock_item, parent, false);
            DigitalClock leftTime = (DigitalClock) view.findViewById(R.id.digitalClock);
            // Live mode is switched off for the row clock; bindView sets its time from the alarm.
            leftTime.setLive(false);
            return view;
        }

        @Override
        public void bindView(final View view, Context context, Cursor cursor) {
            // Built from the cursor's current row and captured by the listeners below, so each
            // listener acts on the alarm of this binding.
            final Alarm alarm = new Alarm(cursor);
            view.setFocusableInTouchMode(true);
            Log.i(TAG, "alarm.hour is " + alarm.hour);
            // The row id is read from the _id column; it keys both the delete and the editor's
            // alarm_id extra.
            final int id = cursor.getInt(cursor.getColumnIndex("_id"));
            final CheckBox clockOnOff = (CheckBox) view.findViewById(R.id.clock_onoff);
            clockOnOff.setChecked(alarm.enabled);
            // A click listener is used, so the setChecked call above during binding does not write
            // the alarm state back.
            clockOnOff.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i(TAG, "clockOnOff is " + clockOnOff.isChecked());
                    AlarmClock.this.updateIndicatorAndAlarm(clockOnOff.isChecked(), alarm);
                }
            });

            final LinearLayout layout = (LinearLayout) view.findViewById(R.id.alarm_item_bg);
            final ImageView delImg = (ImageView) view.findViewById(R.id.alarm_time_del);
            final LinearLayout del_parent = (LinearLayout) view.findViewById(R.id.alarm_time_del_parent);
            // Tag "h" marks the toggle closed and "v" open; it is reset on every bind because a
            // reused row may still carry "v".
            delImg.setTag("h");

            DigitalClock digitalClock = (DigitalClock) view.findViewById(R.id.digitalClock);
            final ImageView rightArrow = (ImageView) view.findViewById(R.id.right_arrow);
            final Button delButton = (Button) view.findViewById(R.id.alarm_clock_delete_button);
            final LinearLayout nameLayout = (LinearLayout) view.findViewById(R.id.name_and_del_img);

            // In landscape the time text is always enabled; in portrait it follows the alarm's
            // enabled flag.
            if (AlarmClock.this.mIsLandscape) {
                digitalClock.setTextEnabled(true);
            } else {
                if (alarm.enabled) {
                    digitalClock.setTextEnabled(true);
                } else {
                    digitalClock.setTextEnabled(false);
                }
            }
            if (AlarmClock.this.mIsEdit) {
                clockOnOff.setVisibility(View.GONE);
                rightArrow.setVisibility(View.VISIBLE);
                del_parent.setVisibility(View.VISIBLE);
                delButton.setVisibility(View.GONE);
                nameLayout.scrollTo(0, 0);
                delImg.setTag("h");
                delImg.setImageResource(R.drawable.vellalin_delete_h);
                if (alarm.enabled)
                    layout.setBackgroundResource(R.drawable.iphone_alarm_clock_item_bg);
                else
                    layout.setBackgroundResource(R.drawable.iphone_alarm_clock_item_gray_blue);
                // mIsEdit is checked again because this listener stays on the row after edit mode
                // ends; the non-edit branch does not remove it.
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (AlarmClock.this.mIsEdit) {
                            AlarmClock.this.hasChecked = false;
                            if (!AlarmClock.this.isGoDetail) {
                                AlarmClock.this.isGoDetail = true;
                                AlarmClock.this.adapter.notifyDataSetChanged();
                            } else {
                                Intent intent = new Intent(AlarmClock.this, IphoneSetAlarm.class);
                                intent.putExtra("alarm_id", id);
                                AlarmClock.this.startActivity(intent);
                            }
                        }
                    }
                });
            } else {
                rightArrow.setVisibility(View.GONE);
                delButton.setVisibility(View.GONE);
                clockOnOff.setVisibility(View.VISIBLE);
                del_parent.setVisibility(View.GONE);
                nameLayout.scrollTo(0, 0);
                if (alarm.enabled)
                    layout.setBackgroundResource(R.drawable.iphone_clock_list_bg);
                else
                    layout.setBackgroundResource(R.drawable.iphone_clock_list_gray);
            }

            // Deletes the alarm and resets this row, then queries a fresh cursor and swaps it in;
            // CursorAdapter.changeCursor closes the old one. setupView keeps the Done label and
            // resizes the grid for the smaller count.
            delButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Alarms.deleteAlarm(AlarmClock.this, id);
                    delButton.setVisibility(View.GONE);
                    rightArrow.setVisibility(View.VISIBLE);
                    nameLayout.scrollTo(0, 0);
                    del_parent.setVisibility(View.VISIBLE);
                    delImg.setTag("h");
                    delImg.setImageResource(R.drawable.vellalin_delete_h);
                    AlarmClock.this.mCursor = Alarms.getAlarmsCursor(AlarmClock.this.getContentResolver());
                    AlarmClock.this.adapter.changeCursor(AlarmClock.this.mCursor);
                    AlarmClock.this.setupView();
                    AlarmClock.this.hasChecked = false;
                    AlarmClock.this.isGoDetail = true;
                }
            });

            del_parent.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    //用于解决当布局移动后，再点击第二个闹钟时，第一个闹钟布局恢复
                    if (AlarmClock.this.hasChecked) {
                        AlarmClock.this.isGoDetail = true;
                        AlarmClock.this.hasChecked = false;
                        AlarmClock.this.adapter.notifyDataSetChanged();
                    } else {
                        if (("h").equals(delImg.getTag())) {
                            delButton.setVisibility(View.VISIBLE);
                            rightArrow.setVisibility(View.VISIBLE);
                            // scrollTo(80, 0) shifts the name area's content 80 pixels left so the
                            // delete button fits beside it.
                            nameLayout.scrollTo(TIME_AREA_OFFSET, 0);
                            del_parent.setVisibility(View.GONE);
                            // Opening the button clears isGoDetail, so the next row tap closes it
                            // instead of opening the editor.
                            delImg.setTag("v");
                            delImg.setImageResource(R.drawable.vellalin_delete_v);
                            AlarmClock.this.isGoDetail = false;
                            AlarmClock.this.hasChecked = true;
                        } else if ("v".equals(delImg.getTag())) {
                            delButton.setVisibility(View.GONE);
                            rightArrow.setVisibility(View.VISIBLE);
                            nameLayout.scrollTo(0, 0);
                            del_parent.setVisibility(View.VISIBLE);
                            delImg.setTag("h");
                            delImg.setImageResource(R.drawable.vellalin_delete_h);
                            AlarmClock.this.isGoDetail = true;
                            AlarmClock.this.hasChecked = false;
                        }
                    }
                }
            });
            Log.i("hg", "digitalClock is " + digitalClock);
            // Only the hour and minute come from the alarm; the date fields keep the current day.
            Calendar c = Calendar.getInstance();
            c.set(Calendar.HOUR_OF_DAY, alarm.hour);
            c.set(Calendar.MINUTE, alarm.minutes);
            digitalClock.updateTime(c);

            // set daysOfWeek
            TextView daysOfWeekView = (TextView) digitalClock.findViewById(R.id.daysOfWeek);
            // An empty string means no repeat days, so the days view is hidden.
            final String daysOfWeekStr = alarm.daysOfWeek.toString(AlarmClock.this, false);
            if (daysOfWeekStr != null && daysOfWeekStr.length() != 0) {
                daysOfWeekView.setText(daysOfWeekStr);
                daysOfWeekView.setVisibility(View.VISIBLE);
            } else {
                daysOfWeekView.setVisibility(View.GONE);
            }

            // set labelView
            TextView labelView = (TextView) view.findViewById(R.id.label);
            if (alarm.label != null && alarm.label.length() != 0) {
                labelView.setText(alarm.label);
                labelView.setVisibility(View.VISIBLE);
            } else {
                labelView.setVisibility(View.GONE);
            }

            // set comma view
            TextView commaView = (TextView) view.findViewById(R.id.comma);
            // The comma between the label and the days shows only in portrait, and only when
            // repeat days are shown.
            if (!AlarmClock.this.mIsLandscape && daysOfWeekStr != null && daysOfWeekStr.length() != 0) {
                commaView.setVisibility(View.VISIBLE);
            } else {
                commaView.setVisibility(View.GONE);
            }
            AlarmClock.this.setNoAlarmDisplay();
        }
    }

    @Override
    public void onItemClick(AdapterView parent, View v, int pos, long id) {
        Log.v("AlarmAlertFullScreen", "6666666666666666666");
        Log.i(TAG, "id is " + id);
        Intent intent = new Intent(this, IphoneSetAlarm.class);
        intent.putExtra("alarm_id", (int) id);
        this.startActivity(intent);
    }

    /**
     * Rebinds the rows, then sizes the grid so each alarm gets one cell: 3 alarms with a cell
     * width of 320 give a 960-pixel grid with 3 columns. The page indicator is then set from the
     * current scroll offset.
     */
    public void updateListView() {
        this.adapter.notifyDataSetChanged();
        this.setNoAlarmDisplay();
        int size = this.adapter.getCount();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size * this.mCellWidth,
                LinearLayout.LayoutParams.MATCH_PARENT);
        this.mClockGrid.setLayoutParams(params);
        this.mClockGrid.setNumColumns(size);
        this.mClockScroll.setup(size, this.mCellWidth, this.mPageNum);
        int curX = this.mClockScroll.getScrollX();
        this.mPageNum.setCurPage(curX / this.mCellWidth, this.adapter.getCount());
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.resumeState();
    }

    /**
     * Acts only in edit mode, keeping the Done label and refreshing the grid after a delete.
     */
    private void setupView() {
        if (this.mIsEdit) {
            this.mEditButton.setText(R.string.btn_done);
            this.updateListView();
        }
    }

    /**
     * Each resume drops edit mode and any open delete button, then rebuilds the grid for the
     * current count.
     */
    private void resumeState() {
        this.mIsEdit = false;
        this.hasChecked = false;
        this.mEditButton.setText(R.string.btn_edit);
        this.updateListView();
    }

    /**
     * Turns a page index into a pixel offset: page 2 with a cell width of 320 scrolls to x = 640.
     */
    public void jumpToPage(int pagePosition) {
        this.mPageNum.setCurPage(pagePosition, this.adapter.getCount());
        int pagePos = pagePosition * this.mCellWidth;
        this.mClockScroll.scrollTo(pagePos, 0);
    }
}
