/*
 * Draws an adapter's strings as a vertical wheel and turns touch into item changes. Drags feed
 * doScroll straight from the gesture detector; flings and animated moves run a Scroller that the
 * step runnable applies frame by frame on a main-thread handler, and these scrolls end in justify,
 * which brings the leftover pixel offset to zero. doScroll keeps moving whole items out of
 * scrollingOffset into currentItem, and onDraw places each row from both.
 */
package com.vellalin.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel of the adapter's items. The current item sits in the centre band; drag and fling
 * scroll it, and it always comes to rest on a whole item.
 */
public class WheelView extends View {
	/** Items shown at once */
	private static final int VISIBLE_ITEMS = 5;
	/** Animation length of a justify or an animated setCurrentItem, ms */
	private static final int SCROLLING_DURATION = 400;

	WheelAdapter adapter;
	private int currentItem;
	boolean cyclic;
	/** Pixels the items are moved down from their rest place */
	private int scrollingOffset;
	/** Whether a touch scroll was started and not yet finished */
	private boolean scrollingPerformed;
	/**
	 * Scroller Y already passed on; each scroll starts the Scroller at 0 and sets this to 0 too,
	 * so step hands doScroll only the new pixels.
	 */
	private int lastY;
	private Scroller scroller;
	private final GestureDetector gestureDetector;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();

	/**
	 * Applies one frame every 10 ms; once the Scroller is done, justify either starts a snap
	 * scroll that posts this again or ends the scrolling.
	 */
	private final Runnable step = new Runnable() {
		public void run() {
			boolean more = scroller.computeScrollOffset();
			int y = scroller.getCurrY();
			doScroll(y - lastY);
			lastY = y;
			if (more && !scroller.isFinished()) {
				handler.postDelayed(this, 10);
			} else {
				justify();
			}
		}
	};

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24,
				getResources().getDisplayMetrics()));
		paint.setTextAlign(Paint.Align.CENTER);
		scroller = new Scroller(context);
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			public boolean onDown(MotionEvent e) {
				stop();
				return true;
			}

			public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
				if (!scrollingPerformed) {
					scrollingPerformed = true;
					notifyScrollingStarted();
				}
				// dy is the last Y minus the new one, so its negation moves the items with the
				// finger.
				doScroll((int) -dy);
				return true;
			}

			public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
				int h = itemHeight(), n = adapter.getItemsCount();
				// Bounds stop the fling at the ends: with item height 40, 10 items, currentItem 3
				// and offset 10, the items may go down 3*40-10 = 110 px to item 0 or up 6*40+10 =
				// 250 px to item 9; a cyclic wheel gets half the int range so -max also stays in
				// range.
				int max = cyclic ? Integer.MAX_VALUE / 2 : currentItem * h - scrollingOffset;
				int min = cyclic ? -max : -((n - 1 - currentItem) * h + scrollingOffset);
				lastY = 0;
				scroller.fling(0, 0, 0, (int) vy, 0, 0, min, max);
				handler.post(step);
				return true;
			}
		});
	}

	public void setAdapter(WheelAdapter adapter) {
		this.adapter = adapter;
		invalidate();
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
		invalidate();
	}

	/**
	 * Sets the interpolator of animated scrolls (setCurrentItem with animated true).
	 */
	public void setInterpolator(Interpolator interpolator) {
		scroller.forceFinished(true);
		scroller = new Scroller(getContext(), interpolator);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		setCurrentItem(index, false);
	}

	/**
	 * Sets the current item; when animated the wheel scrolls there over the items between.
	 */
	public void setCurrentItem(int index, boolean animated) {
		setItem(index, animated, false);
	}

	/**
	 * As setCurrentItem; with shortest, a cyclic wheel scrolls the short way round.
	 */
	void setItem(int index, boolean animated, boolean shortest) {
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		int n = adapter.getItemsCount();
		if (index < 0 || index >= n) {
			if (!cyclic) {
				return;
			}
			// Wraps into range, e.g. -1 with 60 items gives 59; a non-cyclic wheel ignores such an
			// index.
			index = (index % n + n) % n;
		}
		if (!animated) {
			stop();
			scrollingOffset = 0;
			changeItem(index);
			return;
		}
		int items = index - currentItem;
		if (shortest && cyclic && Math.abs(items) > n / 2) {
			// From item 0 to 59 of 60, 59 exceeds 30, so items becomes 59-60 = -1.
			items -= Integer.signum(items) * n;
		}
		stop();
		lastY = 0;
		// items -1 gives +h, moving the items down one; subtracting the offset makes the scroll
		// end on a whole item.
		scroller.startScroll(0, 0, 0, -items * itemHeight() - scrollingOffset, SCROLLING_DURATION);
		handler.post(step);
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	protected void notifyChanged(int oldValue, int newValue) {
		for (OnWheelChangedListener listener : changingListeners) {
			listener.onChanged(this, oldValue, newValue);
		}
	}

	protected void notifyScrollingStarted() {
		for (OnWheelScrollListener listener : scrollingListeners) {
			listener.onScrollingStarted(this);
		}
	}

	protected void notifyScrollingFinished() {
		for (OnWheelScrollListener listener : scrollingListeners) {
			listener.onScrollingFinished(this);
		}
	}

	private int itemHeight() {
		// A 200 px view gives 40; the floor of 1 keeps doScroll and justify from dividing by zero
		// before layout.
		return Math.max(1, getHeight() / VISIBLE_ITEMS);
	}

	private void stop() {
		scroller.forceFinished(true);
		handler.removeCallbacks(step);
	}

	private void changeItem(int index) {
		int old = currentItem;
		currentItem = index;
		invalidate();
		if (old != index) {
			notifyChanged(old, index);
		}
	}

	/**
	 * Moves the items down by delta pixels, passing the current item on by whole items.
	 */
	private void doScroll(int delta) {
		int h = itemHeight(), n = adapter.getItemsCount();
		scrollingOffset += delta;
		// Division truncates toward zero: with h 40, an offset of 55 gives count 1, the previous
		// item and an offset of 15; -55 gives the next item.
		int count = scrollingOffset / h;
		int pos = currentItem - count;
		if (cyclic) {
			pos = (pos % n + n) % n;
		} else if (pos < 0) {
			// At an end the remainder stays in the offset, so the wheel is drawn past it until
			// justify pulls it back.
			count = currentItem;
			pos = 0;
		} else if (pos >= n) {
			count = currentItem - n + 1;
			pos = n - 1;
		}
		scrollingOffset -= count * h;
		changeItem(pos);
	}

	/**
	 * Scrolls to the nearest whole item, or ends the scrolling when there.
	 */
	private void justify() {
		int h = itemHeight(), off = scrollingOffset;
		boolean canMove = cyclic || (off > 0 ? currentItem > 0 : currentItem < adapter.getItemsCount() - 1);
		// With h 40, an offset of 25 snaps on to 40, which doScroll turns into the previous item;
		// 15, or an offset at a closed end, goes back to 0.
		int target = canMove && Math.abs(off) > h / 2 ? (off > 0 ? h : -h) : 0;
		if (target != off) {
			lastY = 0;
			scroller.startScroll(0, 0, 0, target - off, SCROLLING_DURATION);
			handler.post(step);
		} else {
			// Reached once the offset is 0; only a touch scroll sets scrollingPerformed, so
			// animated setCurrentItem calls tell scroll listeners nothing.
			scrollingOffset = 0;
			invalidate();
			if (scrollingPerformed) {
				scrollingPerformed = false;
				notifyScrollingFinished();
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (adapter == null) {
			return true;
		}
		if (event.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
			// A drag turns the wheel rather than scrolling a parent such as the alarm editor's ScrollView.
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		// GestureDetector reports an up as handled when onFling took it, and that fling ends in
		// justify through step; otherwise justify here snaps a drag or a tap.
		if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
			justify();
		}
		return true;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// At 48 px text this asks for 144 by 480 px, so an item is twice the text height.
		float size = paint.getTextSize();
		setMeasuredDimension(resolveSize((int) (size * 3), widthMeasureSpec),
				resolveSize((int) (size * 2 * VISIBLE_ITEMS), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		int h = itemHeight(), n = adapter.getItemsCount(), centre = getHeight() / 2;
		paint.setColor(0x332196F3);
		canvas.drawRect(0, centre - h / 2, getWidth(), centre + h / 2, paint);
		float shift = (paint.descent() + paint.ascent()) / 2;
		// Seven rows, one past each edge, so items sliding in by the offset are drawn.
		for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
			int index = currentItem + i;
			if (cyclic) {
				index = (index % n + n) % n;
			}
			if (index >= 0 && index < n) {
				paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
				canvas.drawText(adapter.getItem(index), getWidth() / 2, centre + i * h + scrollingOffset - shift, paint);
			}
		}
	}
}
