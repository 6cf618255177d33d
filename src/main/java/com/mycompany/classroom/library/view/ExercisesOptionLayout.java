/*
 * Flows children left to right in rows, with mSpacing pixels between neighbours, and wraps to a
 * new row when the next child would pass the view's width. onMeasure and onLayout walk the
 * children with the same row rules: onMeasure totals row heights to set its own height, and
 * onLayout places each child. A child at least as wide as the view takes a row of its own.
 */
package com.mycompany.classroom.library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.mycompany.classroom.library.R;

public class ExercisesOptionLayout extends ViewGroup {
	private int mSpacing;
	
	public ExercisesOptionLayout(Context context) {
		this(context, null);
	}

	public ExercisesOptionLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ExercisesOptionLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		TypedArray attributes = context.obtainStyledAttributes(attrs,
				R.styleable.ExercisesOptionLayout, 0, defStyle);
		mSpacing = attributes.getDimensionPixelSize(R.styleable.ExercisesOptionLayout_spacing, 0);
		attributes.recycle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Children are measured up to this view's width and a very large AT_MOST height, so each
		// takes its natural height.
		measureChildren(
				MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.AT_MOST),
				MeasureSpec.makeMeasureSpec((1 << 29) - 1, MeasureSpec.AT_MOST));
		
		int width = 0;
		int height = 0;
		int lineHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// A full-width child closes the open row, adds its own height and starts a fresh row.
			if (child.getMeasuredWidth() >= getMeasuredWidth()) {
				height += lineHeight + child.getMeasuredHeight();
				
				width = 0;
				lineHeight = 0;
				continue;
			}
			// Wrap check. Example: widths 100 in a 250-wide view with spacing 10. After two
			// children the running width is 220, and 100 + 220 > 250 starts a new row.
			if (child.getMeasuredWidth() + width > getMeasuredWidth()) {
				height += lineHeight;
				
				width = 0;
				lineHeight = 0;
			}
			width += child.getMeasuredWidth() + mSpacing;
			lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
			// The final child closes the open row; otherwise its height would never be added.
			if (i == getChildCount() - 1) {
				height += lineHeight;
				break;
			}
		}
		setMeasuredDimension(getMeasuredWidth(), height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = 0;
		int height = 0;
		int lineHeight = 0;
		int column = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getMeasuredWidth() >= getMeasuredWidth()) {
				height += lineHeight;
				child.layout(0, height, child.getMeasuredWidth(), height + child.getMeasuredHeight());
				
				height += child.getMeasuredHeight();
				
				width = 0;
				lineHeight = 0;
				column = 0;
				continue;
			}
			// Spacing counts only before a child that is not first in its row.
			if (child.getMeasuredWidth() + width + (column == 0 ? 0 : mSpacing) > getMeasuredWidth()) {
				height += lineHeight;
				
				width = 0;
				lineHeight = 0;
				column = 0;
			}
			lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
			// The bottom uses the row's running tallest height, so an earlier, shorter child is
			// not stretched to a later, taller one.
			child.layout(width + (column == 0 ? 0 : mSpacing), height, 
					(column == 0 ? 0 : mSpacing) + width + child.getMeasuredWidth(),
					height + lineHeight);
			width += (column == 0 ? 0 : mSpacing) + child.getMeasuredWidth();
			column++;
		}
	}
}
