/*
 * A Picasso transformation that crops the centre square of a bitmap and draws it as an
 * anti-aliased circle on a new ARGB_8888 bitmap. The one-argument form recycles the input.
 */
package com.dormedex.quexopaapp;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public class RoundedTransformation implements Transformation 
{

	@Override
	public Bitmap transform(Bitmap source) 
	{
		return transform(source, true); 
	}

	@Override
	public String key() 
	{
		return "rounded()";
	}
	
	public Bitmap transform(Bitmap source, boolean recycleOriginal) {
		final int width = source.getWidth();
		final int height = source.getHeight();

		int length = width < height ? width : height;
		Matrix shader_matrix = new Matrix();
		// For a 200x300 source, length is 200 and dy is -50, so the shader skips the top 50 rows
		// and the circle shows rows 50 to 249.
		if (width < height) {
			float height_dy = -(height - length) / 2.0f;
			shader_matrix.setTranslate(0, height_dy);
		} else {
			float width_dx = -(width - length) / 2.0f;
			shader_matrix.setTranslate(width_dx, 0);
		}

		final Paint paint = new Paint();
		paint.setAntiAlias(true);

		// Create shader
		BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		shader.setLocalMatrix(shader_matrix);
		paint.setShader(shader);

		// Radius rounded to the nearest pixel
		int intlength = (int) (length / 2.0f + 0.5f);

		// Create the square output bitmap
		final Bitmap output = Bitmap.createBitmap(length, length, Bitmap.Config.ARGB_8888);
		final Canvas canvas = new Canvas(output);
				
		// With length 200 the radius is 100, so a circle centred at (100,100) fills the square
		// output edge to edge.
		canvas.drawCircle(intlength, intlength, intlength, paint);
		
		// output is always a fresh bitmap, so passing true frees the source; callers passing false
		// keep ownership of it.
		if (recycleOriginal && source != output) {
			source.recycle();
		}
				
		return output;
	}


}
