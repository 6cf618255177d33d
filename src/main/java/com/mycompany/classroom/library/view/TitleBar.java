/*
 * Title bar built by inflating title_bar into this FrameLayout: a centred title text area plus
 * left and right LinearLayout slots for buttons or views. Style attributes are read in the
 * constructor, with R.style.TitleBar as the default style, and passed to init(). init() looks up
 * every inner view the public methods use, so it must run first. The title shows either text or a
 * custom view, never both. Children declared in XML pass through its own LayoutParams:
 * layout_align 0 or 1 sends them to the left or right slot, and any other value keeps them in the
 * FrameLayout.
 */
package com.mycompany.classroom.library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mycompany.classroom.library.R;

public class TitleBar extends FrameLayout {
	private TextView mTextView;
	private ViewGroup mTextLayout;
	private View mTitleView;
	private ViewGroup mTitleLayout;

	private LinearLayout mLeftLayout;
	private LinearLayout mRightLayout;

	/**
	 * Background of the inner title layout, not of this frame.
	 */
	private Drawable mBackground;
	/**
	 * Drawable used by addBackButton; it is null when the style gives none.
	 */
	private Drawable mBackButton;
	private int mTextColor;
	/**
	 * Horizontal padding only; the vertical padding is set to 0.
	 */
	private int mPadding;
	
	public TitleBar(Context context) {
		this(context, null);
	}

	public TitleBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TitleBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar, defStyle, R.style.TitleBar);
		mTextColor = a.getColor(R.styleable.TitleBar_textColor, 0);
		mBackground = a.getDrawable(R.styleable.TitleBar_titleBackground);
		mBackButton = a.getDrawable(R.styleable.TitleBar_backButton);
		mPadding = a.getDimensionPixelOffset(R.styleable.TitleBar_padding, 0);
		
		// 0 means the attribute was absent, so the layout's own size stays. The value is already
		// in pixels, hence COMPLEX_UNIT_PX below.
		float textSize = a.getDimensionPixelSize(R.styleable.TitleBar_textSize, 0);
		String title = a.getString(R.styleable.TitleBar_titleText);
		a.recycle();
		
		init();
		if (textSize != 0) {
			mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		}
		// Sets the text directly, so the visibility rule of setTitle(CharSequence) is not applied
		// here.
		mTextView.setText(title);
	}

	private void init() {
		// The inflated root passes through the addView override before mLeftLayout and
		// mRightLayout are set, so it must carry no layout_align.
		LayoutInflater.from(getContext()).inflate(R.layout.title_bar, this);
		
		mTitleLayout = (ViewGroup) findViewById(R.id.title_layout);
		mTitleLayout.setBackgroundDrawable(mBackground);
		mTitleLayout.setPadding(mPadding, 0, mPadding, 0);
		
		mTextLayout = (ViewGroup) findViewById(R.id.title_text_layout);
		
		mTextView = (TextView) findViewById(R.id.title_text);
		mTextView.setTextColor(mTextColor);
		
		mLeftLayout = (LinearLayout) findViewById(R.id.title_left);
		mRightLayout = (LinearLayout) findViewById(R.id.title_right);
	}

	public TextView setTitle(int resid) {
		return setTitle(getContext().getText(resid));
	}

	public TextView setTitle(CharSequence title) {
		mTextView.setText(title);
		// The text area is hidden when the text is empty or while a custom title view is set.
		mTextLayout.setVisibility(TextUtils.isEmpty(title) || mTitleView != null ? View.GONE : View.VISIBLE);
		return mTextView;
	}

	public View setTitle(View titleView) {
		// Any earlier custom title is removed first; passing null restores the text area.
		if (mTitleView != null) mTitleLayout.removeView(mTitleView);
		if (titleView != null) {
			RelativeLayout.LayoutParams params;
			// An existing width and height are kept; in either case the view is centred in the
			// title layout.
			if (titleView.getLayoutParams() == null) {
				params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
			}
			else {
				params = new RelativeLayout.LayoutParams(titleView.getLayoutParams());
			}
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			mTitleLayout.addView(titleView, params);
			mTextLayout.setVisibility(View.GONE);
		}
		else {
			mTextLayout.setVisibility(View.VISIBLE);
		}
		mTitleView = titleView;
		return titleView;
	}
	
	@Override
	public void setBackgroundColor(int color) {
		// Colours the inner title layout, which is what the bar shows, instead of this frame.
		mTitleLayout.setBackgroundColor(color);
	}
	
	public void setOnTitleClickListener(OnClickListener l) {
		// The listener sits on the text area only, so a custom title view, which hides that area,
		// does not trigger it.
		mTextLayout.setOnClickListener(l);
	}

	public void addTitleView(View v) {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Placed just right of the title text and centred vertically.
		params.addRule(RelativeLayout.RIGHT_OF, R.id.title_text_layout);
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		mTitleLayout.addView(v, params);
	}

	public Button addLeftButton(int resid, OnClickListener listener) {
		return addLeftButton(resid, 0, listener);
	}

	public Button addLeftButton(Drawable background, OnClickListener listener) {
		return addLeftButton(background, 0, listener);
	}

	public Button addLeftButton(int resid, int margin, OnClickListener listener) {
		return addLeftButton(getResources().getDrawable(resid), margin, listener);
	}

	public Button addLeftButton(Drawable background, int margin, OnClickListener listener) {
		Button button = new Button(getContext());
		button.setBackgroundDrawable(background);
		button.setOnClickListener(listener);
		addLeftView(button, margin);
		return button;
	}
	
	public void addLeftView(View view) {
		addLeftView(view, 0);
	}
	
	public void addLeftView(View view, int margin) {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// The margin is applied on the left side only.
		params.leftMargin = margin;
		// Index 0 places each new view before the ones already in the slot.
		mLeftLayout.addView(view, 0, params);
	}
	
	public void removeLeftView(View view) {
		mLeftLayout.removeView(view);
	}

	public void removeAllLeftView() {
		mLeftLayout.removeAllViews();
	}

	public Button addBackButton(OnClickListener listener) {
		// Uses the style's backButton drawable as the button background.
		return addLeftButton(mBackButton, listener);
	}

	public Button addRightButton(int resid, OnClickListener listener) {
		return addRightButton(resid, 0, listener);
	}

	public Button addRightButton(Drawable background, OnClickListener listener) {
		return addRightButton(background, 0, listener);
	}

	public Button addRightButton(int resid, int margin, OnClickListener listener) {
		return addRightButton(getResources().getDrawable(resid), margin, listener);
	}

	public Button addRightButton(Drawable background, int margin, OnClickListener listener) {
		Button button = new Button(getContext());
		button.setBackgroundDrawable(background);
		button.setOnClickListener(listener);
		addRightView(button, margin);
		return button;
	}
	
	public void addRightView(View view) {
		addRightView(view, 0);
	}
	
	public void addRightView(View view, int margin) {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// The margin is applied on the right side only; index 0 again puts the newest view first.
		params.rightMargin = margin;
		mRightLayout.addView(view, 0, params);
	}
	
	public void removeRightView(View view) {
		mRightLayout.removeView(view);
	}

	public void removeAllRightView() {
		mRightLayout.removeAllViews();
	}
	
	@Override
	public void addView(View child, int position, android.view.ViewGroup.LayoutParams params) {
		// Params of another type are converted as generateLayoutParams does; they carry no align.
		LayoutParams p = checkLayoutParams(params) ? (LayoutParams) params : generateLayoutParams(params);
		// layout_align: 0 puts the child on the left side, 1 on the right side
		if (p.align == 0) {
			// Width, height and margins are copied from p, and its gravity is dropped. The child
			// is appended to the slot, so position is ignored.
			LinearLayout.LayoutParams newParams = new LinearLayout.LayoutParams(p);
			mLeftLayout.addView(child, newParams);
		}
		else if (p.align == 1) {
			LinearLayout.LayoutParams newParams = new LinearLayout.LayoutParams(p);
			mRightLayout.addView(child, newParams);
		}
		else {
			// Passes the original params, not the converted copy.
			super.addView(child, position, params);
		}
	}
	
	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs) {
		// Params inflated from XML read layout_align, which is the only way align gets a slot
		// value.
		return new LayoutParams(getContext(), attrs);
	}
	
	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}
	
	@Override
	protected LayoutParams generateLayoutParams(android.view.ViewGroup.LayoutParams p) {
		// Converted params keep align at -1, so such children stay in the frame.
		return new LayoutParams(p);
	}
	
	@Override
	protected boolean checkLayoutParams(android.view.ViewGroup.LayoutParams p) {
		return p instanceof LayoutParams;
	}
	
	public static class LayoutParams extends FrameLayout.LayoutParams {
		/**
		 * -1 means the child stays in the frame; 0 and 1 select the left and right slots.
		 */
		public int align = -1;
		
		public LayoutParams(int w, int h) {
			super(w, h);
		}
		
		public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            
            TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.TitleBar_Layout);
            align = a.getInt(R.styleable.TitleBar_Layout_layout_align, -1);
            a.recycle();
		}
		
		public LayoutParams(android.view.ViewGroup.LayoutParams source) {
			super(source);
		}
		
		public LayoutParams(MarginLayoutParams source) {
			super(source);
		}
		
		/**
		 * The cast selects the margin-copying super constructor, and align is carried over as
		 * well.
		 */
		public LayoutParams(LayoutParams source) {
			super((MarginLayoutParams) source);
			align = source.align;
		}
	}
}
