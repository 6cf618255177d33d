/*
 * Clips an ImageView's normal rendering to an oval, a rounded rectangle or the alpha of a template
 * drawable. onMeasure may resize the view to the drawable's aspect ratio, records the padded
 * content rect, and reallocates two offscreen ARGB bitmaps whenever the size changes. onDraw
 * renders the image into the content bitmap and paints the shape into the mask bitmap. It then
 * draws the content over the mask with SRC_IN, so only pixels inside the shape remain, and copies
 * the mask bitmap to the real canvas. onDraw therefore depends on onMeasure having allocated the
 * bitmaps first.
 */
package com.mycompany.classroom.library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.mycompany.classroom.library.R;

public class ExImageView extends ImageView {
    /**
     * When true, the scale type is forced to FIT_XY and onMeasure reshapes the view to the
     * drawable's width/height ratio.
     */
    private boolean mFixed;
    // 0: oval, 1: round rect, 2: template drawable
    private int mShape;
    /**
     * Corner radius for shape 1, in pixels as returned by getDimension.
     */
    private float mRadius;
    /**
     * Only loaded when the shape is 2; the alpha it draws becomes the mask.
     */
    private Drawable mTemplate;

    /**
     * Content area inside the padding; it is the source and destination of the composite and the
     * template's bounds.
     */
    private Rect mRect;
    private RectF mRectF;
    private Paint mPaint;
    /**
     * Offscreen targets sized to the measured size capped at the screen size, reused across
     * frames.
     */
    private Bitmap mContentBitmap;
    private Bitmap mMaskBitmap;
    private Canvas mContentCanvas;
    private Canvas mMaskCanvas;
    /**
     * SRC_IN keeps the drawn content only where the mask already holds alpha, so the shape acts as
     * a stencil.
     */
    private PorterDuffXfermode mPorterDuffXfermode;

    public ExImageView(Context context) {
        this(context, null);
    }

    public ExImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ExImageView, defStyle, 0);
        mShape = a.getInt(R.styleable.ExImageView_shape, 0);
        mRadius = a.getDimension(R.styleable.ExImageView_radius, 0f);
        mFixed = a.getBoolean(R.styleable.ExImageView_fixed, false);
        if (mShape == 2) mTemplate = a.getDrawable(R.styleable.ExImageView_template);
        a.recycle();
        if (mFixed) {
            // Stretching is harmless here because onMeasure gives the view the drawable's own
            // ratio.
            setScaleType(ScaleType.FIT_XY);
        }
        mRect = new Rect();
        mRectF = new RectF();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        
        mContentCanvas = new Canvas();
        mMaskCanvas = new Canvas();
        mPorterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Read before super.onMeasure overwrites them, so a size change can be detected below.
        int oldWidth = getMeasuredWidth();
        int oldHeight = getMeasuredHeight();
        
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mFixed && getDrawable() != null) {
            Drawable d = getDrawable();
            // A wide drawable keeps the width and derives the height. Example: drawable 400x200
            // and width 300 give ratio 0.5 and height 150. If 150 is not above the minimum height,
            // say 200, the width becomes 200 / 0.5 = 400, capped by maxWidth.
            if (d.getIntrinsicWidth() > d.getIntrinsicHeight()) {
                float ratio = (float) d.getIntrinsicHeight() / d.getIntrinsicWidth();
                int temp = getMeasuredWidth();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    temp = Math.min(getMeasuredWidth(), getMaxWidth());
                }
                temp = (int) (temp * ratio);
                if (temp > getSuggestedMinimumHeight()) {
                    setMeasuredDimension(getMeasuredWidth(), temp);
                } else {
                    temp = (int) (getSuggestedMinimumHeight() / ratio);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        temp = Math.min(temp, getMaxWidth());
                    }
                    setMeasuredDimension(temp, getSuggestedMinimumHeight());
                }
            }
            else {
                // A tall or square drawable keeps the height and derives the width, mirroring the
                // branch above.
                float ratio = (float) d.getIntrinsicWidth() / d.getIntrinsicHeight();
                int temp = getMeasuredHeight();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    temp = Math.min(getMeasuredHeight(), getMaxHeight());
                }
                temp = (int) (temp * ratio);
                if (temp > getSuggestedMinimumWidth()) {
                    setMeasuredDimension(temp, getMeasuredHeight());
                } else {
                    temp = (int) (getSuggestedMinimumWidth() / ratio);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        temp = Math.min(temp, getMaxHeight());
                    }
                    setMeasuredDimension(getSuggestedMinimumWidth(), temp);
                }
            }
        }
        mRect.set(getPaddingLeft(), getPaddingTop(), getMeasuredWidth() - getPaddingRight(), 
        		getMeasuredHeight() - getPaddingBottom());
        mRectF.set(mRect);
        
        // Each bitmap dimension is capped at the screen size; for example, a 2000-pixel measured
        // width on a 1080-pixel-wide screen gives 1080.
        int width = Math.min(getMeasuredWidth(), getResources().getDisplayMetrics().widthPixels);
        int height = Math.min(getMeasuredHeight(), getResources().getDisplayMetrics().heightPixels);
        // Bitmap.createBitmap rejects a zero size, so allocation waits for a non-zero measurement
        // and happens again only when the size changes.
        if ((oldWidth != width || oldHeight != height) && width != 0 && height != 0) {
        	mContentBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            mMaskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            mContentCanvas.setBitmap(mContentBitmap);
            mMaskCanvas.setBitmap(mMaskBitmap);
        }
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
    	// The bitmaps are reused, so they are cleared to transparent before each frame.
    	mContentCanvas.drawARGB(0, 0, 0, 0);
        // ImageView draws into the offscreen canvas instead of the screen.
        super.onDraw(mContentCanvas);
        
        // The shape must be drawn with a plain paint; the SRC_IN mode set below would otherwise
        // carry over from the last frame.
        mPaint.setXfermode(null);
        mMaskCanvas.drawARGB(0, 0, 0, 0);
        // Any other shape value leaves the mask empty, so SRC_IN shows nothing.
        if (mShape == 0) {
            mMaskCanvas.drawOval(mRectF, mPaint);
        } else if (mShape == 1) {
            mMaskCanvas.drawRoundRect(mRectF, mRadius, mRadius, mPaint); 
        } else if (mShape == 2) {
            mTemplate.setBounds(mRect);
            mTemplate.draw(mMaskCanvas);
        }
        
        mPaint.setXfermode(mPorterDuffXfermode);
        mMaskCanvas.drawBitmap(mContentBitmap, mRect, mRect, mPaint);
        
        // The mask bitmap now holds the clipped image and is drawn at the view's origin with no
        // paint.
        canvas.drawBitmap(mMaskBitmap, 0, 0, null);
    }
}
