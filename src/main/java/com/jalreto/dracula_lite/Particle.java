/*
 * Keeps a fixed pool of 256 particles in a static array that InitStatic fills once and that is
 * then reused. The Add methods claim the first slot whose m_alive is false. ParticlesProcess
 * advances every live particle by dt and retires it when done, and ParticlesDraw renders sprite
 * particles in one of two blend passes. Sprite particles move under gravity and step through a
 * frame list until it runs out, while pixel particles only fade their color until m_life drops
 * below zero. InitStatic must run first, because every slot is dereferenced.
 */
package com.jalreto.dracula_lite;

public class Particle{

	public static final int PARTICLESCOUNT=256;
	public static Particle Particles[] =new Particle[PARTICLESCOUNT];
	
	int m_ind;
	boolean m_alive;
	float m_life;
	float m_gravity;//y axe
	float m_velX;
	float m_velY;
	float m_posX;
	float m_posY;
	float m_curFrameTime;
	int m_curFrame;
	/**
	 * Sprite indices to play in order; slots after the supplied frames hold -1, which ends the
	 * animation.
	 */
	int m_frames[]=new int[20];
	float m_animSpeed;
	
	/**
	 * Frame number at which the particle switches to the additive pass; zero means additive from
	 * the start.
	 */
	int blackParticle;
	
	//pixel particles are not drawn as sprites, they only fade their color until their life runs out
	boolean m_pixel;
	int m_pixelR;
	int m_pixelG;
	int m_pixelB;
	float m_size;
	/**
	 * Picks the ParticlesDraw pass: true for additive, false for normal.
	 */
	boolean shaderAddOrMul;

	
	public static void InitStatic()
	{
		for (int i=0;i<Particles.length;i++)
		{
			Particles[i]=new Particle();
		}
	}
	
	/**
	 * Returns the slot used; if none of the first 255 slots is free it returns 0 and changes
	 * nothing.
	 */
	public static int AddParticle(float size,float posX,float posY,float velX,float velY,int index,float gravity,int frames[],float animSpeed,int blackParticle)
	{
		int p=0;
		for (p=0;p<PARTICLESCOUNT-1;p++)
		{
			if (Particles[p].m_alive==true) continue;
			
			Particles[p].m_alive=true;
			Particles[p].m_gravity=gravity;
			Particles[p].m_velX=velX;
			Particles[p].m_velY=velY;
			Particles[p].m_posX=posX;
			Particles[p].m_posY=posY;
			Particles[p].m_curFrame=0;
			Particles[p].m_animSpeed=animSpeed;
			// Starting the countdown at animSpeed keeps frame 0 on screen for a full period.
			Particles[p].m_curFrameTime=animSpeed;
			
			Particles[p].m_pixel=false;

			Particles[p].m_ind=index;
			Particles[p].m_size=size;
			
			for (int q=0;q<20;q++) Particles[p].m_frames[q]=-1;
			for (int q=0;q<frames.length;q++)
			{
				Particles[p].m_frames[q]=frames[q];
			}
			Particles[p].blackParticle=blackParticle;
			if (Particles[p].blackParticle!=0)
				Particles[p].shaderAddOrMul=false;
			else Particles[p].shaderAddOrMul=true;
			return p;
		}
		return 0;	
	}
	
	/**
	 * Scans all 256 slots and returns nothing; when the pool is full the particle is dropped.
	 */
	public static void AddParticlePixel(int posX,int posY,float velX,float velY,float gravity,int r,int g,int b,float animSpeed,float life)
	{
		
		int p=0;
		for (p=0;p<PARTICLESCOUNT;p++)
		{
			if (Particles[p].m_alive==true) continue;
			
			Particles[p].m_alive=true;
			Particles[p].m_gravity=gravity;
			Particles[p].m_velX=velX;
			Particles[p].m_velY=velY;
			Particles[p].m_posX=posX;
			Particles[p].m_posY=posY;
			Particles[p].m_animSpeed=animSpeed;
			
			Particles[p].m_pixel=true;
			Particles[p].m_life=life;
			Particles[p].m_pixelR=r;
			Particles[p].m_pixelG=g;
			Particles[p].m_pixelB=b;
			Particles[p].shaderAddOrMul=false;
			break;
		}
	
	}
	public static void ParticlesDelete()
	{
		for (int p=0;p<PARTICLESCOUNT;p++)
		{
			Particles[p].m_alive=false;
		}
		
	}
	public static void ParticlesProcess(float dt)
	{
		int p=0;
		for (p=0;p<PARTICLESCOUNT;p++)
		{
			if (Particles[p].m_alive==false) continue;
			
			Particles[p].m_life-=dt;
			if (Particles[p].m_pixel==true)	
			{
				if (Particles[p].m_life<0)
				{
					Particles[p].m_alive=false;
					continue;
				}
				// The fade is a fixed 20 per call regardless of dt, so a channel at 200 reaches 0
				// after 10 updates.
				Particles[p].m_pixelR-=20;
				Particles[p].m_pixelG-=20;
				Particles[p].m_pixelB-=20;
				
				if (Particles[p].m_pixelR<0) Particles[p].m_pixelR=0;
				if (Particles[p].m_pixelG<0) Particles[p].m_pixelG=0;
				if (Particles[p].m_pixelB<0) Particles[p].m_pixelB=0;
				
			}	
			else 
			{
				if (Particles[p].m_gravity!=0)
				{
					Particles[p].m_velY+=Particles[p].m_gravity*dt;
				}
					Particles[p].m_posY+=Particles[p].m_velY*dt;
					Particles[p].m_posX+=Particles[p].m_velX*dt;
					
					//change current frame
					Particles[p].m_curFrameTime-=dt;
					// With animSpeed 0.1 and dt 0.03 the timer goes 0.1, 0.07, 0.04, 0.01, -0.02,
					// so the frame advances every fourth update.
					if (Particles[p].m_curFrameTime<0)
					{
						Particles[p].m_curFrameTime=Particles[p].m_animSpeed;
						Particles[p].m_curFrame++;
					}
				
					// The -1 fill retires the particle after its last supplied frame; the >19 test
					// keeps the lookup inside the 20-entry array.
					if (Particles[p].m_curFrame>19) Particles[p].m_alive=false;
					else if (Particles[p].m_frames[Particles[p].m_curFrame]<0) Particles[p].m_alive=false;
				}
			
			// With blackParticle 3 the particle draws in the normal pass for frames 0 to 2 and
			// additively from frame 3 on.
			if (Particles[p].blackParticle==Particles[p].m_curFrame) 
				Particles[p].shaderAddOrMul=true;
		}
	}
	public static void ParticlesDraw(boolean AddOrMul)
	{
		int ind,frame;
		int P_x,P_y;
		if (AddOrMul) 
			Display.SetAddMode();
		else Display.SetNormalMode();
		for (int p=0;p<PARTICLESCOUNT;p++)
		{
			if (Particles[p].m_alive==false) continue;
			if (Particles[p].shaderAddOrMul!=AddOrMul) continue;
			if (Particles[p].m_pixel==true) 
				continue;
			
			ind=Particles[p].m_ind;
			frame=Particles[p].m_frames[Particles[p].m_curFrame];
			
			// Centers the scaled sprite: a 32-pixel-wide frame at size 2 and m_posX 100 gives 100
			// - 16*2 = 68, before the camera shift.
			P_x=(int)(Particles[p].m_posX-(Globals.g_Particles[ind][frame].getWidth()/2)*Particles[p].m_size);
			P_y=(int)(Particles[p].m_posY-(Globals.g_Particles[ind][frame].getHeight()/2)*Particles[p].m_size);
			
			P_x+=-Globals.g_shiftX;
			P_y+=-Globals.g_shiftY;
			
			Display.BlitScaled(P_x,P_y,Particles[p].m_size,-Particles[p].m_size,Globals.g_Particles[ind][frame]);
		}
		// Restores normal blending so later drawing is unaffected.
		Display.SetNormalMode();
	}
}
