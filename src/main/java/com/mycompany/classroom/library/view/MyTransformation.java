/*
 * Picasso transformation that scales each bitmap by the display density divided by 2. At density
 * 2.0 the source is returned unchanged, and at 3.0 it is scaled by 1.5.
 */
package com.mycompany.classroom.library.view;

import android.graphics.Bitmap;

import com.mycompany.classroom.library.BaseApplication;
import com.mycompany.classroom.library.utils.ImageUtils;
import com.squareup.picasso.Transformation;

public class MyTransformation implements Transformation {
	private boolean phoneOrPad;
	public MyTransformation(boolean phoneOrPad) {
		this.phoneOrPad = phoneOrPad;
	}
	
	@Override
	public Bitmap transform(Bitmap source) {
		float scale = BaseApplication.mApplication.getResources().getDisplayMetrics().density / 2F;
		if (scale != 1F)
			return ImageUtils.scaleBitmap(source, scale);
		return source;
	}

	/**
	 * Picasso caches by this key, which is constant, so the constructor flag never produces a
	 * separate cache entry.
	 */
	@Override
	public String key() {
		return "my()";
	}
}
