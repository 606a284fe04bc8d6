/*
 * Draws the hour, minute and second hands of an analog clock as bitmaps rotated about a shared
 * pivot, redrawn once a second while the view is attached to a window. While attached, a
 * CountDownTimer ticks every 1000 ms, recomputes the three angles from the current time in the
 * configured timezone, and sends REFRESH to a Handler that invalidates the view so onDraw
 * repaints. The isDay flag chooses between two sets of hour and minute hand bitmaps. It is set
 * from the local hour when inflation finishes, by setIsDay, and, when live, on each minute-tick
 * broadcast.
 */
package com.vellalin.worldclock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.drasazo.deskclock.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class IphoneAnalogClock extends View {
    private static final int REFRESH = 0;
    /**
     * Side length in pixels of the square view, set in onMeasure; onDraw uses it for both axes.
     */
    private float width;
    private float height;
    private Context context;
    /**
     * Together with mHeightOffset, gives the pivot inside every hand bitmap: the horizontal middle
     * and a point above the bitmap's bottom.
     */
    private int mWidthOffset;
    private int mHeightOffset;
    private int mSecondHandToCenter;

    private Calendar mCalendar;

    private Bitmap mSecondHand;

    private Bitmap mDayHourHand;

    private Bitmap mDayMinuteHand;

    private Matrix matrix;

    private Bitmap mDayCentre;

    private Bitmap mNightCentre;

    private Bitmap mNightHourHand;

    private Bitmap mNightMinuteHand;

    /**
     * Needle angles in degrees, used when painting the hands.
     */
    private float mSecondAngle;

    private float mMinuteAngle;

    private float mHourAngle;

    private BitmapFactory.Options opt;

    /**
     * Passed to each DownTimer as the countdown length in milliseconds.
     */
    private final long endTime = 4105133596734L;

    private DownTimer downTimer;

    private boolean mLive;

    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM_dd HH:mm:ss");

    /**
     * Timezone ID used for the hand angles; TimeZone.getTimeZone falls back to GMT for an ID it
     * does not recognise.
     */
    private String timezone = "Asia/Shanghai";

    private static final String TAG = "tag";

    /**
     * Whether the day (rather than night) hands are drawn.
     */
    private boolean isDay = false;

    /**
     * Created without an explicit Looper, so it uses the looper of the constructing thread, and
     * refresh runs there.
     */
    private final Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == REFRESH) {
                refresh();
            }
        }
    };

    public IphoneAnalogClock(Context context) {
        this(context, null);
    }

    public IphoneAnalogClock(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public IphoneAnalogClock(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        Calendar c = Calendar.getInstance();
        // Hours 6 through 18 inclusive count as day, so 18:59 still shows day hands and 19:00
        // switches to night. This reads the device default timezone, not the timezone field.
        if (c.get(Calendar.HOUR_OF_DAY) >= 6 && c.get(Calendar.HOUR_OF_DAY) <= 18) {
            isDay = true;
        } else {
            isDay = false;
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Registration checks mLive at attach time and unregistration checks it at detach time, so
        // the flag should keep one value while attached and be set before attaching.
        if (mLive) {
            // Listen for time and timezone changes to keep the day/night state current.
            IntentFilter filter = new IntentFilter();

            filter.addAction(Intent.ACTION_TIME_TICK);
            filter.addAction(Intent.ACTION_TIME_CHANGED);
            filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);

            getContext().registerReceiver(mIntentReceiver, filter);
        }
        // Any running timer is cancelled before a new one starts, so at most one DownTimer drives
        // this view.
        if (downTimer != null) {
            downTimer.cancel();
            downTimer = null;
            System.gc();

            downTimer = new DownTimer(endTime, 1000);
            downTimer.start();
        } else {
            downTimer = new DownTimer(endTime, 1000);
            downTimer.start();
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (mLive) {
            getContext().unregisterReceiver(mIntentReceiver);
        }
        // Stops the per-second ticks, so the detached view is no longer invalidated.
        if (downTimer != null) {
            downTimer.cancel();
            downTimer = null;
            System.gc();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
                | Paint.FILTER_BITMAP_FLAG));
        matrix.reset();
        // Rotation turns the bitmap about its own pivot, then the translation moves that pivot to
        // the view centre (width/2, width/2); this order keeps the hand turning about its pivot,
        // which would not happen if the translation came first.
        matrix.postRotate(mHourAngle, mWidthOffset, mHeightOffset);
        matrix.postTranslate(width / 2 - mWidthOffset, width / 2 - mHeightOffset);

        canvas.drawBitmap(getHourBitmap(isDay), matrix, null);

        matrix.reset();
        // The minute pivot sits one pixel higher than the hour pivot, and the translation adds
        // that pixel back, so its pivot still lands on the centre; the second hand does the same
        // with two pixels.
        matrix.postRotate(mMinuteAngle, mWidthOffset, mHeightOffset - 1);
        matrix.postTranslate(width / 2 - mWidthOffset, width / 2 - mHeightOffset + 1);
        canvas.drawBitmap(getMinuteBitmap(isDay), matrix, null);

        matrix.reset();
        matrix.postRotate(mSecondAngle, mWidthOffset, mHeightOffset - 2);
        matrix.postTranslate(width / 2 - mWidthOffset, width / 2 - mHeightOffset + 2);
        canvas.drawBitmap(mSecondHand, matrix, null);
    }

    public void setTimeZone(String timezone) {
        this.timezone = timezone;
    }

    public Calendar getCalendar() {
        // The returned Calendar holds the current instant with its fields read in the configured
        // timezone, so HOUR, MINUTE and SECOND follow that zone.
        sdf.setTimeZone(TimeZone.getTimeZone(timezone));
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone(timezone));

        return calendar;
    }

    private Bitmap getHourBitmap(boolean day) {
        Bitmap bitmap;
        if(day){
            bitmap = mDayHourHand;
        }else {
            bitmap = mNightHourHand;
        }

        return bitmap;

    }

    private Bitmap getMinuteBitmap(boolean day) {
        Bitmap bitmap;
        if(day){
            bitmap = mDayMinuteHand;
        }else {
            bitmap = mNightMinuteHand;
        }
        return bitmap;
    }

    private Bitmap getCentreBitmap(boolean day) {
        Bitmap bitmap;
        if(day){
            bitmap = mDayCentre;
        }else {
            bitmap = mNightCentre;
        }
        return bitmap;

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The requested specs are discarded; the view is always a square with the clock_size
        // dimension as its side.
        width = (int) context.getResources().getDimension(R.dimen.clock_size);
        height = width;
        setMeasuredDimension((int) width, (int) height);
    }

    public void setLive(boolean live) {
        this.mLive = live;
    }

    public void setIsDay(boolean isDay) {
        this.isDay = isDay;
    }

    private void init() {
        opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;

        mSecondHandToCenter =
                (int) context.getResources().getDimension(R.dimen.second_hand_to_center_h);
        mDayHourHand =
                BitmapFactory.decodeStream(
                        context.getResources().openRawResource(R.drawable.iphone_clock_hour_black),
                        null, opt);
        mDayMinuteHand =
                BitmapFactory.decodeStream(
                        context.getResources()
                                .openRawResource(R.drawable.iphone_clock_minute_black), null, opt);

        mSecondHand =
                BitmapFactory.decodeStream(
                        context.getResources().openRawResource(R.drawable.iphone_clock_sendcod),
                        null, opt);
        mDayCentre =
                BitmapFactory.decodeStream(
                        context.getResources()
                                .openRawResource(R.drawable.iphone_clock_circle_white), null, opt);

        mNightCentre = BitmapFactory.decodeStream(
                        context.getResources()
                                .openRawResource(R.drawable.iphone_clock_circle_black), null, opt);

        mNightHourHand =
                BitmapFactory.decodeStream(
                        context.getResources().openRawResource(R.drawable.iphone_clock_hour_white),
                        null, opt);
        mNightMinuteHand = BitmapFactory.decodeStream(
                context.getResources().openRawResource(R.drawable.iphone_clock_minute_white), null, opt);

        matrix = new Matrix();
        // Angles start from the device default timezone until the first timer tick switches to
        // getCalendar().
        setAngle(Calendar.getInstance());

        // All hands are assumed to share the hour hand's width. The pivot sits mSecondHandToCenter
        // above the bottom of the second-hand bitmap.
        mWidthOffset = mDayHourHand.getWidth() / 2;
        mHeightOffset = mSecondHand.getHeight() - mSecondHandToCenter;
    }

    public void refresh() {
        invalidate();
    }

    class DownTimer extends CountDownTimer {

        public DownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Runs once a second; the handler message leads to invalidate and then onDraw with the
            // new angles.
            setAngle(getCalendar());
            handler.sendEmptyMessage(REFRESH);
        }

        @Override
        public void onFinish() {

        }

    }

    private final BroadcastReceiver mIntentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Acts only while live. A timezone change only refreshes mCalendar, while the minute
            // tick re-applies the 6-to-18 rule in the configured timezone. Neither branch
            // invalidates, so new hands appear on the next timer tick.
            if (mLive && intent.getAction().equals(Intent.ACTION_TIMEZONE_CHANGED)) {
                mCalendar = getCalendar();
            } else if (mLive && intent.getAction().equals(Intent.ACTION_TIME_TICK)) {

                Calendar c = getCalendar();
                if (c.get(Calendar.HOUR_OF_DAY) >= 6 && c.get(Calendar.HOUR_OF_DAY) <= 18) {
                    isDay = true;
                } else {
                    isDay = false;
                }

            }
        }
    };

    public void setAngle(Calendar calendar) {
        // HOUR runs from 0 to 11, so noon and midnight both give 0.
        int hour = calendar.get(Calendar.HOUR);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);

        // Example for 3:30:20: hour 3*30+30/2.0=105 degrees, minute 30*6+20/10.0=182, second
        // 20*6=120. The hour hand moves half a degree per minute, the minute hand a tenth of a
        // degree per second.
        mHourAngle = hour * 30 + minute / 2.0f;
        mMinuteAngle = minute * 6 + second / 10.0f;
        mSecondAngle = second * 6;
    }
}
