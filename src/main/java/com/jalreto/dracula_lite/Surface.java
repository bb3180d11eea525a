/*
 * Loads a drawable resource into a Texture2D, found either by resource ID or by drawable name, and
 * exposes that texture's size and its release.
 */
package com.jalreto.dracula_lite;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class Surface {
	/**
	 * An ID of 0, which getIdentifier returns for an unknown name, or a failed decode leaves surf
	 * null, so getWidth and getHeight would then throw.
	 */
	Surface(int drawableID)
	{
		if (drawableID!=0) {
			InputStream is = Drakula.Instance().getResources().openRawResource(drawableID);
			try {
				Bitmap temp = BitmapFactory.decodeStream(is);
				surf=new Texture2D(temp);

			} catch (Exception e) {
				Log.e("Surface", e.toString());
			} finally {
			    try { is.close(); } catch(IOException e) { }
			}
		}
	}
	
	Texture2D surf;
	
	void Free()
	{
		if (surf!=null)
			surf.Free();
	}
	
	public Surface(String file, boolean jpg)
	{
		this(file);
	}
	
	public Surface(String file)
	{
		this( Drakula.Instance().getResources().getIdentifier(file, "drawable", "com.jalreto.dracula_lite") );		
	}
	
	public int getWidth()
	{
		return surf.m_width;
	}
	
	public int getHeight()
	{
		return surf.m_height;
	}
	
	
}
