package com.vellalin.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Colours the status bar of a screen.
 */
public class StatusBarUtil {

	/**
	 * Paints the status bar with the colour resource colorRes. With darkIcons true the bar's icons
	 * are drawn dark, for a light colour (Android 6 and later).
	 */
	public static void setStatusBarMode(Activity activity, boolean darkIcons, int colorRes) {
		if (Build.VERSION.SDK_INT < 21) {
			return;
		}
		Window window = activity.getWindow();
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(activity.getResources().getColor(colorRes));
		if (Build.VERSION.SDK_INT >= 23) {
			View decor = window.getDecorView();
			int flags = decor.getSystemUiVisibility();
			if (darkIcons) {
				flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
			} else {
				flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
			}
			decor.setSystemUiVisibility(flags);
		}
	}
}
