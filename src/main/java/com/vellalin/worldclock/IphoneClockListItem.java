/*
 * A list row view that shows the current time in one time zone as an analog face or as digital
 * text, with a city name, an AM/PM label and a yesterday/today/tomorrow label. After inflation,
 * init binds the child views and draws the row; setTimeZone swaps the zone, looks up the city in
 * the timezones XML resource and redraws. While the view is attached, a broadcast receiver redraws
 * it on each minute tick, clock change or zone change. In edit mode a delete image switches
 * between the "h" and "v" tags to show or hide a delete button. The static hasCheck flag and a
 * Handler message let one open row make the owner refresh every row.
 */
package com.vellalin.worldclock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.XmlResourceParser;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasazo.deskclock.R;

import java.io.IOException;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.xmlpull.v1.XmlPullParserException;

public class IphoneClockListItem extends RelativeLayout {

	public static final String TAG = "zone";

	private static final String XMLTAG_TIMEZONE = "timezone";

	/**
	 * getCalendar sets this formatter's zone.
	 */
	private final SimpleDateFormat sdf = new SimpleDateFormat( "yyyy-MM_dd HH:mm:ss" );
	/**
	 * Formats in the device's default zone, not the row's zone, so the text it writes in init is
	 * only a placeholder until timeDisplay runs.
	 */
	private final SimpleDateFormat format = new SimpleDateFormat( "HH:mm" );

	private boolean is24HourFormat = false;

	private Context mContext;

	private boolean mLive = true;

	private RelativeLayout mClockLayout;
	private LinearLayout mTimeLayout;
	private TextView mClockTime;
	
	private TextView mAmPm;
	private TextView mAmPmRight;
	private TextView mCityName;
	private TextView mDayOffset;
	
	private LinearLayout mNameLayout;
	
	private IphoneAnalogClock analogClock;
	private boolean isEdit = false;

	private String timezone = "Asia/Shanghai";

	private AnimTimer animTimer;
	private int whichAnim = -1;

	private ImageView mClockImg;

	private boolean isAnalogClock = true;

	/**
	 * Pixel scroll applied to the name area when the delete button is shown, sliding the name
	 * aside to make room.
	 */
	private final int ZONE_AREA_OFFSET = 100;
	
	public static final int EDIT_ANIM = 0;
	public static final int DONE_ANIM = 1;
	public static final int DEL_SHOW_ANIM = 3;
	public static final int DEL_GONE_ANIM = 4;
	
    public static final String KEY_ID = "id";
	private Button mDelBtn;
	private ImageView mDelImg;
	private ImageView mTouchImg;
	
	public static boolean hasCheck = false; //flag to record if there is a check
	/**
	 * Message code sent to mHandler so the owner redraws the rows after a shared hasCheck flag is
	 * cleared.
	 */
	public static final int REFRESH_ADAPTER = 4444;
	private Handler mHandler;
	
	int startNameScrollX;
	int startTimeScrollX;
	int startClockScrollX;
	
	private int mClockLayoutOffset;
	private int mAnalogClockOffset;

	public IphoneClockListItem(Context context, AttributeSet attrs ,int defStyle) {
		super(context, attrs, defStyle);
		
		mContext = context;
		
		// getDimension returns pixels as a float, and the int cast drops the fraction.
		mClockLayoutOffset = (int)mContext.getResources().getDimension(R.dimen.dynamic_clock_layout_scroll_by);
		mAnalogClockOffset = (int)mContext.getResources().getDimension(R.dimen.dynamic_clock_scroll_by);
	}
	
	public IphoneClockListItem(Context context, AttributeSet attrs){
		this(context, attrs, -1);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		
		// Child views exist only after inflation, so init's findViewById calls cannot run in the
		// constructor.
		init();
	}

	private void init(){
		
		mDelImg = (ImageView)findViewById(R.id.vellalin_del);
		mCityName = (TextView)findViewById(R.id.clock_area);
		mClockTime = (TextView)findViewById(R.id.iphone_world_clock_time_text_view);
		mDayOffset = (TextView)findViewById(R.id.day_text_view);
		mDelBtn = (Button)findViewById(R.id.world_clock_delete_button);
		mTouchImg = (ImageView)findViewById(android.support.v4.R.id.icon);
		
		mTimeLayout = (LinearLayout)findViewById(R.id.time_layout);
		mClockLayout = (RelativeLayout)findViewById(R.id.iphone_world_clock);
		
		mNameLayout = (LinearLayout)findViewById(R.id.name_and_del_img);
		
		mAmPm = (TextView)findViewById(R.id.am_pm_text_view);
		mAmPmRight = (TextView)findViewById(R.id.am_pm_text_right);
		
		analogClock = (IphoneAnalogClock)findViewById(R.id.iphone_world_clock_handle);
		
		mClockImg = (ImageView)findViewById(R.id.clock_bg);
		
		// Read before setDateFormat and timeDisplay, because both depend on it to pick the AM/PM
		// visibility and the time pattern.
		is24HourFormat = DateFormat.is24HourFormat(mContext);
		
		// Placeholder city until setTimeZone sets the real name from the XML lookup.
		mCityName.setText(R.string.beijing);
		
		mClockTime.setText(format.format(new Date()));
		
		// The tag records the delete state, "h" closed and "v" open, and the click handler
		// branches on it.
		mDelImg.setTag("h");
		
		setDateFormat();
		
		timeDisplay();
		
		setupView();
		
		mDelImg.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// hasCheck is static and shared by every row. If any row's delete button is open,
				// a tap here only clears the flag and asks the adapter to refresh; it does not
				// open this row. mHandler must be set through setHandler before this runs.
				if (IphoneClockListItem.hasCheck) {
					IphoneClockListItem.hasCheck = false;
					mHandler.sendEmptyMessage(REFRESH_ADAPTER);
					return;
				}
				
				
				if("h".equals(mDelImg.getTag())){
					
					mDelBtn.setVisibility(View.VISIBLE);
					mTouchImg.setVisibility(View.VISIBLE);
					mDelImg.setTag("v");
					mDelImg.setImageResource(R.drawable.vellalin_delete_v);
					
					mNameLayout.scrollTo(ZONE_AREA_OFFSET, 0);
					
					IphoneClockListItem.hasCheck = true;
					
				}else if("v".equals(mDelImg.getTag())){
					
					mDelBtn.setVisibility(View.GONE);
					mTouchImg.setVisibility(View.VISIBLE);
					mDelImg.setTag("h");
					mDelImg.setImageResource(R.drawable.vellalin_delete_h);
					
					mNameLayout.scrollTo(0, 0);
					
					IphoneClockListItem.hasCheck = false;
				}

			}
		});
		
		// Tapping either clock view swaps it for the other one. Only visibility changes, so
		// setupView and setViewVisibility later bring back the view that isAnalogClock selects.
		mClockLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {

				mClockLayout.setVisibility(View.GONE);
				mTimeLayout.setVisibility(View.VISIBLE);
				
			}
		});
		
		mTimeLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				mTimeLayout.setVisibility(View.GONE);
				mClockLayout.setVisibility(View.VISIBLE);
				
			}
		});
	}

	/**
	 * Every display refresh ends here, and all of its values come from one Calendar in the row's
	 * zone, so the time, AM/PM, face colour and day label agree.
	 */
	public void timeDisplay(){

		Calendar calendar = getCalendar();
		
		if(calendar.get(Calendar.AM_PM) == Calendar.AM) setIsMorning(true);
		else  setIsMorning(false);

		updateTime(calendar);
		
		boolean isDay = setDayOrNight(calendar);
		
		analogClock.setIsDay(isDay);
		analogClock.setTimeZone(timezone);
		
		mClockImg.setImageResource(isDay ? R.drawable.iphone_analog_clock_white_bg : R.drawable.iphone_analog_clock_black_bg);
		mDayOffset.setText(setupWhichDay());
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		registerTimeReceiver();
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Pairs with the registration in onAttachedToWindow, so the receiver is only live while
		// the view is on screen.
		mContext.unregisterReceiver(mIntentReceiver);
	}
	
	public String setupWhichDay(){
		
		String which = "";
		// The clock's calendar is in the row's zone and current is in the device zone. For
		// example, if the clock is on day 1 of year Y+1 while the device is on day 365 of year Y,
		// the values differ by 636, a positive number, so the label reads tomorrow.
		Calendar clock = getCalendar();
		Calendar current = Calendar.getInstance();
		// year and day of year together, so month and year boundaries compare correctly
		int clockDate = clock.get(Calendar.YEAR) * 1000 + clock.get(Calendar.DAY_OF_YEAR);
		int currentDate = current.get(Calendar.YEAR) * 1000 + current.get(Calendar.DAY_OF_YEAR);

		if(clockDate - currentDate < 0){
			which = mContext.getResources().getString(R.string.clock_yesterday_text);
		}else if(clockDate - currentDate == 0){
			which = mContext.getResources().getString(R.string.clock_today_text);
		}else {
			which = mContext.getResources().getString(R.string.clock_tomorrow_text);
		}
		
		return which;
	}
	
	/**
	 * Closes an open delete button as the "v" branch does, but leaves hasCheck untouched, so the
	 * caller manages the shared flag.
	 */
	public void setupRestore(){
		
		mDelBtn.setVisibility(View.GONE);
		mTouchImg.setVisibility(View.VISIBLE);
		mDelImg.setTag("h");
		mDelImg.setImageResource(R.drawable.vellalin_delete_h);
		mNameLayout.scrollTo(0, 0);
		
	}
	
	public void startEditAnim(){

		// Runs for 1000 ms with a 2 ms tick interval. The ticks do the sliding, and whichAnim must
		// be set before this call.
		animTimer = new AnimTimer(1000, 2);

		animTimer.start();
		
		// Acts only when whichAnim is DONE_ANIM, and it applies at once rather than per tick.
		setViewVisibility();
	}

	public void setWhichAnim(int which){
		whichAnim = which;
	}

	public void setIsEdit(boolean isEdit){
		this.isEdit = isEdit;
		setupView();
	}

	public void setTimeZone(String timezone){
		this.timezone = timezone;
		setCityName();
		timeDisplay();
	}

	public void setCityName(){
		mCityName.setText(getCityName());
	}

	/**
	 * Returns the text after the first ", " in the matching timezone element. For example, an
	 * element whose text is "A, B" yields "B", so each matching element's text must contain that
	 * separator. It returns the zone id itself if the document ends without a match, and an empty
	 * string on a read or parse error.
	 */
	private String getCityName(){

		String result = "";

		String timezoneId = timezone;
		// The XML resource lists this zone under the Asia/Beijing id, so the lookup uses that key.
		if("Asia/Shanghai".equals(timezone)) {
			timezoneId = "Asia/Beijing";
		}

		XmlResourceParser xrp = getResources().getXml(R.xml.timezones);
		try{
			
	        // Skips to the root element's start tag, and the next call then steps inside it to the
	        // first child.
	        while (xrp.next() != XmlResourceParser.START_TAG){
	            continue;
	        }
	        xrp.next();
	        // Walks the root's children one element at a time and stops when it reaches the root's
	        // end tag.
	        while (xrp.getEventType() != XmlResourceParser.END_TAG) {
                
	        	while(xrp.getEventType() != XmlResourceParser.START_TAG){
                    if (xrp.getEventType() == XmlResourceParser.END_DOCUMENT){
                    	return timezone;
                    }
                    xrp.next();
                }

                // Only the first attribute is compared, so the id must be the first attribute of
                // each timezone element.
                if(xrp.getName().equals(XMLTAG_TIMEZONE) && timezoneId.equals(xrp.getAttributeValue(0))){
                	result = xrp.nextText().split(", ")[1];
                    return result;
                }

                // Skips the body of a timezone element that does not match.
                while(xrp.getEventType() != XmlResourceParser.END_TAG){
                	xrp.next();
                }

                xrp.next(); // Consume </timezone>
            }
		}catch (XmlPullParserException e){
			Log.e(TAG, "Ill-formatted timezones.xml file");
		}catch (IOException e){
			Log.e(TAG, "Unable to read timezones.xml file");
		}finally{
			// Every way out, the returns included, releases the parser.
			xrp.close();
		}

		return result;
	}

	public Calendar getCalendar(){
		sdf.setTimeZone( TimeZone.getTimeZone( timezone ) );
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone(timezone));
        return calendar;
	}

	public void setupView(){

		// Edit mode hides both clock views and always resets the delete control to the closed "h"
		// state, discarding any open delete button.
		if(isEdit){
			mTimeLayout.setVisibility(View.GONE);
			mDelImg.setVisibility(View.VISIBLE);
			mDelBtn.setVisibility(View.GONE);
			mTouchImg.setVisibility(View.VISIBLE);
			mNameLayout.scrollTo(0, 0);
			mClockLayout.setVisibility(View.GONE);
			mDelImg.setTag("h");
			mDelImg.setImageResource(R.drawable.vellalin_delete_h);
		}else {

			mDelImg.setVisibility(View.GONE);
			mDelBtn.setVisibility(View.GONE);
			mTouchImg.setVisibility(View.GONE);
			mNameLayout.scrollTo(0, 0);

			// Outside edit mode, isAnalogClock chooses which of the two clock views shows.
			if(isAnalogClock){
				mClockLayout.setVisibility(View.VISIBLE);
				mTimeLayout.setVisibility(View.GONE);
			}else {
				mClockLayout.setVisibility(View.GONE);
				mTimeLayout.setVisibility(View.VISIBLE);
			}
		}

	}

	class AnimTimer extends CountDownTimer {

		int cityOffset = 0;
		int worldOffset = 0;

		public AnimTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			Log.i("debug", "mNameLayout.getScrollX() is " + mNameLayout.getScrollX());
			cancel();
		}

		@Override
		public void onTick(long millisUntilFinished) {

			if(whichAnim == EDIT_ANIM){

				// Each tick checks first and then scrolls. Starting from scroll 0, ticks one to
				// four move the name area to -20, -40, -60 and -80, and the fifth tick sees -80 <
				// -60, records the start offsets, hides the clock views and cancels the timer.
				if((mNameLayout.getScrollX() < -60)){
					
					startClockScrollX = mClockLayout.getScrollX();
					startNameScrollX = mNameLayout.getScrollX();
					startTimeScrollX = mTimeLayout.getScrollX();
					
					Log.i("debug", "startClockScrollX is " + startClockScrollX);
					Log.i("debug", "startNameScrollX is " + startNameScrollX);
					Log.i("debug", "startTimeScrollX is " + startTimeScrollX);
					Log.i("debug", "mNameLayout.getScrollX() is " + mNameLayout.getScrollX());
					
					if(mTouchImg.getVisibility() == View.GONE){
						mTouchImg.setVisibility(View.VISIBLE);
					}

					if(mTimeLayout.getVisibility() == View.VISIBLE){
						mTimeLayout.setVisibility(View.GONE);
					}

					if(mClockLayout.getVisibility() == View.VISIBLE){
						mClockLayout.setVisibility(View.GONE);
					}
					
					cancel();
					
				}else{
					
					cityOffset = 20;
					// Of the two offsets, only cityOffset feeds the scroll.
					worldOffset = 36;
					
					mNameLayout.scrollBy(-cityOffset, 0);
				}

			}

		}
	}

	public void setViewVisibility(){
		
		if (whichAnim == DONE_ANIM){
		
			if(mTouchImg.getVisibility() == View.VISIBLE){
				mTouchImg.setVisibility(View.GONE);
			}
	 
			mNameLayout.scrollTo(0, 0);
			if(isAnalogClock){
				mClockLayout.setVisibility(View.VISIBLE);
				mTimeLayout.setVisibility(View.GONE);
			}else {
				mClockLayout.setVisibility(View.GONE);
				mTimeLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	public void registerTimeReceiver(){
		IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
		mContext.registerReceiver(mIntentReceiver, filter);
	}

	public boolean setDayOrNight(Calendar calendar){
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		// Both ends are inclusive, so 6:00 through 18:59 counts as day and gets the white face,
		// while 19:00 through 5:59 counts as night and gets the black face.
		return hour >= 6 && hour <= 18;
	}

	private void setDateFormat() {
        // The hide argument is the 24-hour setting, so in 24-hour mode both AM/PM labels are
        // hidden.
        setShowAmPm(is24HourFormat);
    }

	private void setShowAmPm(boolean hide) {

    	String countryType = getResources().getConfiguration().locale.getCountry();

    	// CN and TW locales show the label on the left view; every other country shows it on the
    	// right.
    	if(countryType.equals("CN") || countryType.equals("TW")){
				mAmPm.setVisibility(hide ? View.GONE : View.VISIBLE);
				mAmPmRight.setVisibility(View.GONE);
    	}else {
    		mAmPm.setVisibility(View.GONE);
			mAmPmRight.setVisibility(hide ? View.GONE : View.VISIBLE);
		}

    }

	void setIsMorning(boolean isMorning) {
    	// Uses the default locale's symbols, indexed by Calendar.AM and Calendar.PM. Both labels
    	// get the same text, and setShowAmPm decides which one is visible.
    	String[] amPmStrings = new DateFormatSymbols().getAmPmStrings();

    	String am = amPmStrings[Calendar.AM];
        String pm = amPmStrings[Calendar.PM];

        mAmPm.setText(isMorning ? am : pm);
        mAmPmRight.setText(isMorning ? am : pm);
	}

	private void updateTime(Calendar calendar) {
        // The 12-hour pattern has no leading zero, so 13:05 shows as "1:05".
        CharSequence newTime = DateFormat.format(is24HourFormat ? "kk:mm" : "h:mm", calendar);
        mClockTime.setText(newTime);
    }

	private final BroadcastReceiver mIntentReceiver = new BroadcastReceiver(){

		@Override
		public void onReceive(Context context, Intent intent) {
			// The three actions are checked on their own, and each one ends in timeDisplay. Only a
			// clock change re-reads the 24-hour setting, because a settings change can arrive that
			// way.
			if (intent.getAction().equals(Intent.ACTION_TIMEZONE_CHANGED)){
				timeDisplay();
			}
			if(intent.getAction().equals(Intent.ACTION_TIME_CHANGED)){
				is24HourFormat = DateFormat.is24HourFormat(mContext);
	            setDateFormat();
	            timeDisplay();
			}
			if (intent.getAction().equals(Intent.ACTION_TIME_TICK)) {
	            timeDisplay();
	        }
		}
	};

	/**
	 * Must be called before the delete image can be clicked, because the click handler sends
	 * REFRESH_ADAPTER through this handler.
	 */
	public void setHandler(Handler handler) {
		this.mHandler = handler;
	}

}
