/*
 * Runs a pool of 50 smoke sprites: AddSmoke claims the first dead slot, and ProcessAndDrawSmoke
 * moves, scales and fades each live one every frame, then draws it. Each puff ends on its own when
 * its size or its blend falls below zero. InitStatic must run before either, since the slots start
 * null.
 */
package com.jalreto.dracula_lite;

import javax.microedition.khronos.opengles.GL10;

public class Smoke extends Globals
{
	float	x, y;
	float	size, sizeSpeed;
	float	blend, blendSpeed;
	int		sprite;
	float	vx, vy;
	boolean alive;
		
	/**
	 * Fixed pool; AddSmoke and ProcessAndDrawSmoke loop over the literal 50, so they must change
	 * with this size.
	 */
	public static Smoke[] Smokes = new Smoke[50];
		
	//--------------------------------------------------------------------------------------------------------------------------	
	public Smoke()
	{		
	}
	
	//--------------------------------------------------------------------------------------------------------------------------
	void Init(int Sprite, int X, int Y, int VX, int VY, float Size, float SizeSpeed, float Blend, float BlendSpeed)
	{
		alive = true;
		x = X;
		y = Y;
		vx = VX;
		vy = VY;
		size = Size;
		sizeSpeed = SizeSpeed;
		blend = Blend;
		blendSpeed = BlendSpeed;
		sprite = Sprite;
	}
	
	//--------------------------------------------------------------------------------------------------------------------------
	void Process(float dt)
	{
		x += vx*dt;
		y += vy*dt;
		
		// A negative sizeSpeed ends the puff when it shrinks past zero.
		size += sizeSpeed*dt;		
		if (size < 0) alive = false;
				
		blend += blendSpeed*dt;
		// Blend may start above 255; Draw clamps it. For example, 455 with blendSpeed -1000 stays
		// fully opaque for 0.2 s, then fades out over the next 0.255 s.
		if (blend < 0)
		{
			blend = 0;
			alive = false;
		}
	}
		
	//--------------------------------------------------------------------------------------------------------------------------
	void Draw()
	{		
		int curBlend = (int)blend;
		// Clamp to the 0..255 range the display blending uses.
		if (curBlend > 255)
			curBlend = 255;
		
		Display.SetBlending(curBlend);
		
		// These sprites are drawn additively: the colour is dimmed by the blend, and the GL blend
		// function adds the source onto the frame, so they brighten rather than cover.
		if (sprite == 5 || sprite == 2 || sprite == 9 || sprite == 10)
		{
			Display.glColor4(curBlend, curBlend, curBlend, 255);					
			Display.gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);		
		}
		
		Display.BlitScaled(x - g_shiftX, y - g_shiftY, size, size, g_smoke[sprite]);
		
		// Restores opaque blending and, for additive sprites, normal mode, so later draws are not
		// affected.
		Display.SetBlending(255);
		
		if (sprite == 5 || sprite == 2 || sprite == 9 || sprite == 10)
			Display.SetNormalMode();
	}
	
	//--------------------------------------------------------------------------------------------------------------------------
    public static void InitStatic()    
    {
    	for (int i = 0; i<Smokes.length; i++)
    		Smokes[i] = new Smoke();
    }
    
    //--------------------------------------------------------------------------------------------------------------------------
	public static void AddSmoke(int Sprite, int X, int Y, int VX, int VY, float Size, float SizeSpeed, float Blend, float BlendSpeed)
	{
		int i;
		// When all 50 slots are alive the new puff is silently dropped.
		for (i = 0; i<50; i++)
			if (Smokes[i].alive == false)
			{
				Smokes[i].Init(Sprite, X, Y, VX, VY, Size, SizeSpeed, Blend, BlendSpeed);
				break;
			}
	}
	
    //--------------------------------------------------------------------------------------------------------------------------
	public static void ProcessAndDrawSmoke(float dt)
	{
		for (int i = 0; i<50; i++)
			if (Smokes[i].alive)
			{
				Smokes[i].Process(dt);
				Smokes[i].Draw();
			}
	}
}
