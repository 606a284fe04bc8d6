/*
 * Hosts four tool screens as child activities inside one ActivityGroup and swaps their decor views
 * into a single container as ToolBar tabs are clicked. The current tab id is kept in mTabId: it is
 * saved to the instance state and, on pause, to the "local_list" preferences, and restored from
 * them in that order on create. An interstitial ad is loaded at create, reloaded after each close,
 * and shown on resume no more than once every three minutes.
 */
package com.drasazo.deskclock;

import android.app.ActivityGroup;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.vellalin.stopWatch.IphoneStopWatch;
import com.vellalin.timer.IphoneTimerActivity;
import com.vellalin.util.StatusBarUtil;
import com.vellalin.util.ToolBar;
import com.vellalin.worldclock.IphoneWorldClock;

@SuppressWarnings("deprecation")
public class IphoneDeskClock extends ActivityGroup {
	private LinearLayout container;
	private ToolBar toolBar;
	/**
	 * Tab ids, registered with the ToolBar and dispatched on in setCurrentTab.
	 */
	private static final int WORLD_CLOCK = 0;
	private static final int ALARM_CLOCK = 1;
	private static final int STOP_WATCH = 2;
	private static final int TIMER = 3;
	private SharedPreferences mSharedPreferences;
	private int mTabId;
	private Editor mEditor;
	private View StopWatchView;
	private View timerView;
	private AdView mAdView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// In landscape the window hides the status bar by going fullscreen.
		if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		StatusBarUtil.setStatusBarMode(this,true,R.color.statuscolor);
		Log.e("@@@", "New  IphoneDeskClock");
		setContentView(R.layout.iphone_desk_clock);
        // The ads SDK is initialised before the interstitial is created and its first load is
        // requested.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
         mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
         
	     mInterstitialAd.loadAd(new AdRequest.Builder().build());
         mInterstitialAd.setAdListener(new AdListener(){
        	 
             @Override
             public void onAdClosed() {
                 // Loads the next ad as soon as one closes, so that a later showAdver finds one
                 // ready.
                 mInterstitialAd.loadAd(new AdRequest.Builder().build());
             }
             
        	 public void onAdFailedToLoad(int errorCode) {
        		}

        		public void onAdLeftApplication() {
        		}

        		public void onAdLoaded() {
        		}

        		public void onAdOpened() {
        		}

         });
        
		
		container = (LinearLayout) findViewById(R.id.idContainer_clock);
		toolBar = (ToolBar) findViewById(R.id.idToolBar_clock);
		Resources r = getResources();

		toolBar.setTabMember(WORLD_CLOCK, r.getString(R.string.world_clock_title),
				R.drawable.iphone_worldclock_bar_normal,
				R.drawable.iphone_worldclock_bar_focus);
		toolBar.setTabMember(ALARM_CLOCK, r.getString(R.string.alarm_clock_title),
				R.drawable.iphone_alarmclock_bar_normal,
				R.drawable.iphone_alarmclock_bar_focus);
		toolBar.setTabMember(STOP_WATCH, r.getString(R.string.stop_watch_title),
				R.drawable.iphone_stopwatch_bar_normal,
				R.drawable.iphone_stopwatch_bar_focus);
		toolBar.setTabMember(TIMER, r.getString(R.string.timer_title),
				R.drawable.iphone_timer_bar_normal,
				R.drawable.iphone_timer_bar_focus);
		mSharedPreferences = getSharedPreferences("local_list", MODE_PRIVATE);
		mEditor = mSharedPreferences.edit();
		// Saved instance state, such as after a rotation, takes priority over the stored
		// preference; with neither present the world clock tab (0) opens.
		if (savedInstanceState != null) {
			mTabId = savedInstanceState.getInt("tab");
		}else{
	    	mTabId = mSharedPreferences.getInt("tabnum", 0);
		}
		setCurrentTab(mTabId);
		setTabListener();
		lockerIntentFilter();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("tab", mTabId);
	}
	
	
	
	
	private void setTabListener() {
		toolBar.setOnTabClickListener(new ToolBar.OnTabClickListener() {
			
			@Override
			public void onTabClick(int tabId) {
				setCurrentTab(tabId);
			}
		});
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Storing the tab on every pause lets a fresh launch reopen the last tab.
		updateDeskPanelAndShared();
    }
    
    
	private void updateDeskPanelAndShared(){
		mEditor.putInt("tabnum",mTabId);
		// commit writes synchronously before onPause returns.
		mEditor.commit();
	}
	
	private InterstitialAd mInterstitialAd;
	private AdRequest adRequest;
	/**
	 * Starting at 0 lets the first resume show an ad whenever the device has been up for more than
	 * three minutes.
	 */
	private long mTimePoint = 0;
	// Shows the interstitial at most once every three minutes
	private void showAdver() {
		long now = SystemClock.elapsedRealtime();
	    // 180000 ms, three minutes.
	    long min=1000*60*3;

		if ((now - mTimePoint) > min) {
			if (mInterstitialAd.isLoaded()) {
				// The timestamp moves only when an ad is actually shown, so an ad that is not yet
				// loaded does not start the wait.
				mTimePoint = now;
				mInterstitialAd.show();
			}
		}

	}
	
	@SuppressWarnings("deprecation")
	private void setCurrentTab(int tabId) {
		mTabId = tabId;
		toolBar.setActiveTabId(tabId);
		switch (tabId) {
		case WORLD_CLOCK:
			setupWorldClockTab();
			break;
		case ALARM_CLOCK:
			setupAlarmClockTab();
			break;
		case STOP_WATCH:
			setupStopWatchTab();
			break;
		case TIMER:
			setupTimerTab();
			break;
		default:
			setupWorldClockTab();
			break;
		}
	}

	private void setupTimerTab() {
		Intent timerIntent = new Intent();
		timerIntent.setClass(this, IphoneTimerActivity.class);
		if (timerView == null) {
			timerView = getLocalActivityManager().startActivity("Timer",timerIntent)
					.getDecorView();
		}
		View localView = getLocalActivityManager().startActivity("Timer",timerIntent)
				.getDecorView();
		// The container holds one tab view at a time: the old view is removed before the new decor
		// view is added.
		container.removeAllViews();
		container.addView(localView);

	}

	/**
	 * Each tab starts or brings up its child activity under a fixed string id and shows that
	 * activity's window.
	 */
	private void setupStopWatchTab() {
		Intent intentStopWatch = new Intent();
		intentStopWatch.setClass(this, IphoneStopWatch.class);
		View localView = getLocalActivityManager().startActivity("StopWatch",
				intentStopWatch).getDecorView();
		container.removeAllViews();
		container.addView(localView);
	}

	private void setupAlarmClockTab() {
		Intent alarmIntent = new Intent();
		alarmIntent.setClass(this, AlarmClock.class);
		View localView = getLocalActivityManager().startActivity("AlarmClock",
				alarmIntent).getDecorView();
		container.removeAllViews();
		container.addView(localView);
	}

	private void setupWorldClockTab() {
		Intent worldIntent = new Intent();
		worldIntent.setClass(this, IphoneWorldClock.class);
		View localView = getLocalActivityManager().startActivity("WorldClock",
				worldIntent).getDecorView();
		container.removeAllViews();
		container.addView(localView);
	}

	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unlockerIntentFilter();
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		// Runs the ad check each time the screen comes back to the foreground.
		showAdver();
	}
	

	private void lockerIntentFilter() {
		IntentFilter screenStatusIF = new IntentFilter();
		screenStatusIF.addAction(Intent.ACTION_SCREEN_OFF);
		screenStatusIF.addAction(Intent.ACTION_SCREEN_ON);
	}

	private void unlockerIntentFilter() {
	}

	private Handler handler = new Handler();
	private final BroadcastReceiver mLockerReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(final Context context, final Intent intent) {
			final String action = intent.getAction();
			if (Intent.ACTION_SCREEN_OFF.equals(action)) {
			}
		}
	};
}
