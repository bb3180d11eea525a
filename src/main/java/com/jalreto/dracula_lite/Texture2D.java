/*
 * Uploads bitmaps as OpenGL ES 1.x textures and draws them as a unit quad that the modelview
 * matrix translates and scales to pixel size. init must run before any instance is built: it
 * stores the GL10 handle every instance shares and builds direct byte buffers whose four 0/1
 * vertex pairs serve as both positions and texture coordinates. The draw methods differ in
 * placement, flipping and which part of the texture they sample, and Free deletes the GL texture
 * name.
 */
package com.jalreto.dracula_lite;

import android.graphics.Bitmap;
import android.opengl.GLUtils;
import android.util.Log;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class Texture2D {
	float fourPointsAddition = 0.0f;
	private static GL10 m_gl;
	/**
	 * m_width and m_height keep the bitmap's original size, not the power-of-two texture size, and
	 * stay 0 if the upload reported a GL error.
	 */
	int m_bind, m_width, m_height;

	private static final byte m_vert[] = {0,0, 0,1, 1,0, 1,1};
	private static final byte m_vert_flip[] = {1,1, 1,0, 0,1, 0,0};
	private static final byte m_color[] = {0,0,0,1, 1,0,0,1, 0,1,0,1, 0,0,1,1};
	
	public static ByteBuffer m_buffer=null;

	private static final byte m_vert_int[] = {0,0, 0,1, 1,0, 1,1};
	private static ByteBuffer m_buffer_int=(ByteBuffer) ByteBuffer.allocateDirect(8).put(m_vert_int).rewind();
	private static ByteBuffer m_buffer_color=null;
	private static ByteBuffer m_buffer_flip=null;

	/**
	 * The texture-coordinate extent draw4Points uses; 1 is right because the bitmap is rescaled to
	 * fill the whole texture.
	 */
	float _maxS, _maxT;

	
	public static void init(GL10 gl)
	{
		m_gl=gl;

		ByteBuffer vbb = ByteBuffer.allocateDirect(4*8);
		vbb.order(ByteOrder.nativeOrder());
		m_buffer=vbb;
		for (int i=0; i<8; i++) m_buffer.put(m_vert[i]);   // 8 bytes for the 8 coords of our 4 vertices
		((Buffer) m_buffer).position(0);


		ByteBuffer vbb_flip = ByteBuffer.allocateDirect(4*8);
		vbb.order(ByteOrder.nativeOrder());
		m_buffer_flip=vbb_flip;
		for (int i=0; i<8; i++) m_buffer_flip.put(m_vert_flip[i]);   // 8 bytes for the 8 coords of our 4 vertices
		((Buffer) m_buffer_flip).position(0);
		
	
		
		ByteBuffer vbb_color = ByteBuffer.allocateDirect(4*16);
		vbb_color.order(ByteOrder.nativeOrder());
		m_buffer_color=vbb_color;
		for (int i=0; i<16; i++) m_buffer_color.put(m_color[i]);   // 4 color components for each of the 4 vertices
		((Buffer) m_buffer_color).position(0);
		
		
	}

	// Rounds up to the next power of two
	int pow2(int v)
	{
		// Smearing the top set bit rightwards after the decrement turns 100 into 99, then 127, and
		// the increment gives 128; an exact power such as 128 stays 128, and 0 yields 0.
		v--;
		v|=v >> 1;
		v|=v >> 2;
		v|=v >> 4;
		v|=v >> 8;
		v|=v >>16;
		v++;
		return v;
	}

	public Texture2D(Bitmap bp)
	{

		int[] glid = new int[1];
		
	
		// Live initial error check
		
		int buf=m_gl.glGetError();

		if (buf!=GL10.GL_NO_ERROR)
		{
			Log.e("Texture2D", "Error before!, return"+glid[0]);
		}
		
		m_gl.glGenTextures(1, glid, 0);
		
		buf=m_gl.glGetError();
		if (buf!=GL10.GL_NO_ERROR)
		{
			Log.e("Texture2D", "glGenTextures error, return"+glid[0]);
		}
		
		
		m_bind=glid[0];
		
		m_gl.glBindTexture(GL10.GL_TEXTURE_2D, m_bind);
		// Nearest filtering when shrinking, linear when enlarging; clamping keeps edge texels from
		// wrapping in from the opposite side when drawRegionUV samples near a border.
		m_gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
		m_gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);

		m_gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
		m_gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
		
		int rw=bp.getWidth();
		int w2=pow2(rw);
		int rh=bp.getHeight();
		int h2=pow2(rh);
		// Textures are scaled up to power-of-two dimensions
		if (w2!=rw || h2!=rh)
		{
			// The bitmap is stretched, not padded, e.g. 100x60 to 128x64, so coordinates 0..1
			// still cover the whole picture and drawing at m_width by m_height undoes the stretch.
			bp = Bitmap.createScaledBitmap(bp, w2, h2, false);

		}
		
		int format=GLUtils.getInternalFormat(bp);
		

		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, format, bp, 0);
		// The uploaded bitmap is recycled; when no scaling was needed that is the caller's own
		// bitmap, which must not be used afterwards.
		bp.recycle();
		
		
		if (m_gl.glGetError()==GL10.GL_NO_ERROR)
		{			
			m_width=rw;
			m_height=rh;
		}

		_maxS=1.0f;
		_maxT=1.0f;

	}

	/**
	 * Flipping moves the origin to the far edge and mirrors with a -1 scale, so the image covers
	 * the same rectangle: with width 64 at x=10 the quad runs from 74 back to 10.
	 */
	public void BlitAtPointFlip(float x, float y, boolean flipHorizontal, boolean flipVertical)
	{
		int dw=0, dh=0;
		
		
		m_gl.glPushMatrix();
		
		if (flipHorizontal)
			dw=m_width;
		
		if (flipVertical)
			dh=m_height;
		
		m_gl.glTranslatef(x+dw, y+dh, 0.0f);

		// A z scale of 0 flattens the quad, turning the 0/1 byte vertices into a width by height
		// rectangle.
		m_gl.glScalef(m_width, m_height, 0.0f);
	

		m_gl.glEnable(GL10.GL_TEXTURE_2D);
		m_gl.glEnable(GL10.GL_BLEND);
		m_gl.glEnable(GL10.GL_ALPHA_TEST);
		m_gl.glDisableClientState(GL10.GL_COLOR_ARRAY); 
		
		
		
		m_gl.glClientActiveTexture(GL10.GL_TEXTURE0);
		m_gl.glBindTexture(GL10.GL_TEXTURE_2D, m_bind);
		
		m_gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		m_gl.glTexCoordPointer(2, GL10.GL_BYTE, 0, m_buffer);
		
        m_gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        m_gl.glVertexPointer(2, GL10.GL_BYTE, 0, m_buffer);
		
		m_gl.glPushMatrix();
		float sw=1.0f; 
		if (flipHorizontal) 
			sw=-1;
		
		float sh=1.0f; 
		if (flipVertical) 
			sh=-1;
		
		m_gl.glScalef(sw, sh, 1.0f);
		m_gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		m_gl.glPopMatrix();
		m_gl.glPopMatrix();
	}

	/**
	 * Unlike BlitAtPointFlip it neither enables alpha test nor disables the color array, so that
	 * state is whatever an earlier call left.
	 */
	public void drawAtPoint(float x, float y)
	{
		m_gl.glPushMatrix();
		m_gl.glTranslatef(x, y, 0.0f);

		m_gl.glScalef(m_width, m_height, 0.0f);

		m_gl.glEnable(GL10.GL_TEXTURE_2D);
		m_gl.glEnable(GL10.GL_BLEND);
		
		
		
		m_gl.glClientActiveTexture(GL10.GL_TEXTURE0);
		m_gl.glBindTexture(GL10.GL_TEXTURE_2D, m_bind);
		
		m_gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		m_gl.glTexCoordPointer(2, GL10.GL_BYTE, 0, m_buffer);
		
        m_gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        m_gl.glVertexPointer(2, GL10.GL_BYTE, 0, m_buffer);
		
		
		m_gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);

		m_gl.glPopMatrix();
		
	}

	/**
	 * Same as drawAtPoint but reads the buffer built at class load instead of the one built in
	 * init.
	 */
	public void drawAtPointInt(float x, float y)
	{
		m_gl.glPushMatrix();
		m_gl.glTranslatef(x, y, 0.0f);

		m_gl.glScalef(m_width, m_height, 0.0f);

		m_gl.glEnable(GL10.GL_TEXTURE_2D);
		m_gl.glEnable(GL10.GL_BLEND);
		
		m_gl.glClientActiveTexture(GL10.GL_TEXTURE0);
		m_gl.glBindTexture(GL10.GL_TEXTURE_2D, m_bind);
		
		m_gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		m_gl.glTexCoordPointer(2, GL10.GL_BYTE, 0, m_buffer_int);
		
        m_gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        m_gl.glVertexPointer(2, GL10.GL_BYTE, 0, m_buffer_int);
        
		
		m_gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);

		m_gl.glPopMatrix();
		
	}
	
	/**
	 * Stretches the whole texture to width by height whatever its own size.
	 */
	public void drawInRect(int x, int y, int width, int height)
	{
		m_gl.glPushMatrix();
		m_gl.glTranslatef(x, y, 0.0f);

		m_gl.glScalef(width, height, 0.0f);

		m_gl.glEnable(GL10.GL_TEXTURE_2D);
		m_gl.glEnable(GL10.GL_BLEND);
		m_gl.glEnable(GL10.GL_ALPHA_TEST);
		m_gl.glDisableClientState(GL10.GL_COLOR_ARRAY); 
		
		m_gl.glClientActiveTexture(GL10.GL_TEXTURE0);
		m_gl.glBindTexture(GL10.GL_TEXTURE_2D, m_bind);
		
		m_gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		m_gl.glTexCoordPointer(2, GL10.GL_BYTE, 0, m_buffer);
		
        m_gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        m_gl.glVertexPointer(2, GL10.GL_BYTE, 0, m_buffer);
        
		
		m_gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);

		m_gl.glPopMatrix();
		
	}
	
	// Draws a sub-region selected through the texture matrix
	void drawRegionUV(int width, int height,  float u, float v, float du, float dv)
	{
		m_gl.glEnable(GL10.GL_TEXTURE_2D);
		m_gl.glEnable(GL10.GL_BLEND);
		m_gl.glEnable(GL10.GL_ALPHA_TEST);
		m_gl.glPushMatrix();
		m_gl.glScalef(width, height, 0.0f);

		// The texture matrix is pushed and popped in this mode, and the mode returns to modelview
		// before the last pop, which must undo the modelview push above.
		m_gl.glMatrixMode(GL10.GL_TEXTURE);

		m_gl.glPushMatrix();
		m_gl.glTranslatef(u, v, 0.0f);
		m_gl.glScalef(du, dv, 1.0f);
		
		m_gl.glDisableClientState(GL10.GL_COLOR_ARRAY); 

	
		m_gl.glClientActiveTexture(GL10.GL_TEXTURE0);
		m_gl.glBindTexture(GL10.GL_TEXTURE_2D, m_bind);
		
		m_gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		m_gl.glTexCoordPointer(2, GL10.GL_BYTE, 0, m_buffer);
		
        m_gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        m_gl.glVertexPointer(2, GL10.GL_BYTE, 0, m_buffer);
        
		
		m_gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);

		m_gl.glPopMatrix();
	m_gl.glMatrixMode(GL10.GL_MODELVIEW);
		m_gl.glPopMatrix();
	}

	void drawRegion( int x_src, int y_src, int width, int height, int x, int y, float scaleX, float scaleY)
	{
		m_gl.glPushMatrix();
		m_gl.glTranslatef(x, y, 0.0f);

		// Source pixels become fractions of the original size: x_src 32 and width 16 on a 128-wide
		// image give u 0.25 and du 0.125; the output size is source size times scale, truncated.
		drawRegionUV((int)(width*scaleX), (int)(height*scaleY), (float)x_src/(float)m_width, (float)y_src/(float)m_height,
		(float)width/(float)m_width, (float)height/(float)m_height);

		m_gl.glPopMatrix();
	}

	public void BlitAtPointUsingRect(int x, int y, int rx, int ry, int r_width, int r_height, boolean noBind, float scaleX, float scaleY)
	{
		// Only reorders the arguments; the texture is always bound inside drawRegionUV.
		drawRegion(rx, ry, r_width, r_height, x, y, scaleX, scaleY);
	}
	
	/**
	 * Draws an untextured rectangle in the current GL color; it touches only static state, so no
	 * instance is needed.
	 */
	public static void fillRect(int x, int y, int width, int height) {
		m_gl.glPushMatrix();
		m_gl.glTranslatef(x, y, 0.0f);
		
		m_gl.glScalef(width, height, 0.0f);		
		m_gl.glDisable(GL10.GL_TEXTURE_2D);
		m_gl.glEnable(GL10.GL_BLEND);
		m_gl.glEnable(GL10.GL_ALPHA_TEST);
		
		m_gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
		m_gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);		
		m_gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		
		m_gl.glVertexPointer(2, GL10.GL_BYTE, 0, m_buffer);
		m_gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);						
		m_gl.glPopMatrix();
	}

	/**
	 * GL reads the pointer arrays later, from native memory, so they go in a direct buffer in
	 * native order.
	 */
	static FloatBuffer directBuffer(float[] values) {
		FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		((Buffer) buffer.put(values)).position(0);
		return buffer;
	}

	/**
	 * After this m_bind names a deleted texture, so the instance must not be drawn again.
	 */
	public void Free() {
		int[] tx={m_bind};
		m_gl.glDeleteTextures(1, tx, 0);
	}
	
	/**
	 * Maps p1 to (0,maxT), p2 to (maxS,maxT), p3 to (0,0) and p4 to (maxS,0), shifted by the
	 * offsets, in strip order; it enables no client state, texturing or blending, so an earlier
	 * draw must have left them on.
	 */
	public void draw4Points(float p1x, float p1y, float p2x, float p2y, float p3x, float p3y, float p4x,float p4y, float _offsetX, float _offsetY) {
		
		    float coord3[] = { 0+_offsetX,_maxT+_offsetY  , _maxS+_offsetX,_maxT+_offsetY , 0+_offsetX,0+_offsetY                         ,_maxS+_offsetX,0+_offsetY
		                         };
			float vertices[] = { p1x, p1y  ,
	                           p2x, p2y  ,
	                           p3x, p3y  ,
	                           p4x, p4y
	                         };
				m_gl.glBindTexture(GL10.GL_TEXTURE_2D, m_bind);
				
				// Setup Vertex Pointer
				FloatBuffer sBuffer;
				sBuffer = directBuffer(vertices);
				m_gl.glVertexPointer(2, GL10.GL_FLOAT, 0, sBuffer);
				
				// Setup Texture Coords Pointer
				sBuffer = directBuffer(coord3);
				m_gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, sBuffer);
				
				m_gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
			
		}	

};
