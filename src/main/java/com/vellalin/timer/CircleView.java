/*
 * Draws a progress ring as a stroked arc. setProgress stores a percentage and schedules a redraw,
 * and onDraw then sweeps clockwise from the top of a rectangle inset from the view's edges.
 */
package com.vellalin.timer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.drasazo.deskclock.R;

public class CircleView extends View {

	int mValue = 0;
	RectF mRectF;
	Paint mPaint;

	public CircleView(Context context) {
		this(context, null);
	}

	public CircleView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CircleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public void init() {
		mPaint = new Paint();
		mPaint.setStyle(Paint.Style.STROKE);
		float width = getContext().getResources().getInteger(
				R.integer.circle_arc_width);
		mPaint.setStrokeWidth(width);
		mPaint.setColor(0xFFFF3B30);
		mPaint.setAntiAlias(true);
	}

	
	/**
	 * progress is a percentage, where 0 is empty and 100 is a full ring. invalidate() schedules the
	 * redraw.
	 */
	public void setProgress(int progress) {
		mValue = progress;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		int rectCircleMargin = getContext().getResources().getInteger(
				R.integer.circle_arc_center);
		// The rectangle is rebuilt on every draw from the current size, inset by the same integer
		// margin on all four sides, so a resize needs no extra handling.
		mRectF = new RectF(rectCircleMargin, rectCircleMargin, getWidth()
				- rectCircleMargin, getHeight() - (rectCircleMargin));
		canvas.drawColor(Color.TRANSPARENT);
		// 270 degrees is the twelve o'clock position. The sweep uses integer maths with the
		// multiply first, e.g. 37 gives 360*37/100 = 13320/100 = 133 degrees.
		canvas.drawArc(mRectF, 270, 360 *mValue/ 100, false, mPaint);
	}
}
