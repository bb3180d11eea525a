/*
 * Simulates projectiles and debris held in a fixed pool of 100 reused objects. FireMissile fills
 * the first dead slot, and Init sets the damage, splash, lifetime and gravity for each effect.
 * ProcessMissiles advances every live missile in three substeps: it moves it, tests for hits on
 * monsters or the player, and ends it through Die, which applies splash damage and spawns smoke.
 * DrawMissiles renders the live missiles offset by the screen shift.
 */
package com.jalreto.dracula_lite;

public class  Missile extends Globals {

	float x, y, z, vX, vY, vZ, speed, lifeTime, life; 
	boolean alive;
	int  startX, startY, startZ, splashRadius2, damage;
	int effectID;
	float additionalFaster, inactiveTime, randomnessX, randomnessY;
	boolean arrow, noRotateArrow;
	int arrowID;
	int windX, windY, customParam, targetID, towerID;
	float rvX, rvY, rvZ;
	boolean passThru, nocollision;
	int[] otherPoints_x =new int[10], otherPoints_y = new int[10];
	float gravity, angle;
	int spriteID, destX, destY, destZ;
	
	void Init(int X, int Y, int Z, int VX, int VY, int VZ, float Speed, float delay, int EffectID)
	{
		alive = true;
		x = X;
		y = Y;
		z = Z;
		startX = X;
		startY = Y;
		startZ = Z;
		vX = VX;
		vY = VY;
		vZ = VZ;
		
		effectID = EffectID;
		// A negative starting life holds the missile idle for delay seconds; Process does nothing
		// until life reaches 0.01.
		life = -delay;
		speed = Speed;
		arrow = false;
		
		windX = 0; windY = 0;
		rvX = vX; rvY = vY; rvZ = vZ;
		additionalFaster = 1;
		inactiveTime = 0;
		randomnessX = 0;
		randomnessY = 0;
		gravity = 0;
		passThru = false;
		splashRadius2 = 0;
		lifeTime = 2.0f;
		nocollision = false;
	
		// splashRadius2 is a squared radius compared with squared distances, so 14400 means 120
		// units. Effects 8 and 11 are harmless spinning fragments with a random sprite and a
		// lifetime of 0.4 to 0.598 s.
		switch (effectID)
		{
			case 2:				passThru = true; damage = 20; splashRadius2 = 0; 				lifeTime = 0.4f;									break;
			case 3:				damage = 160; splashRadius2 = 14400;							lifeTime = 0.3f; gravity = -1000;					break;
			case 5:				passThru = true; damage = 25; splashRadius2 = 2500;				lifeTime = 0.2f;									break;
			case 6:				damage = 300; splashRadius2 = 80*80;															break;
			case 10:				damage = 350; splashRadius2 = 300*300;																												break;
			
			case 8:			nocollision = true; damage = 0; splashRadius2 = 0;		spriteID = rand()%7;  angle = rand()%100; gravity = -1200;lifeTime = 0.4f + (rand()%100)/500.f; break;
			case 11:		nocollision = true; damage = 0; splashRadius2 = 0; 		spriteID = rand()%3+8; angle = rand()%100; gravity = -1200; lifeTime = 0.4f + (rand()%100)/500.f; break;
		}
	}
	
	void Process(float dt)
	{	
		life += dt;
		// life has already taken the full dt, so lifetime follows real time while a single
		// movement step is capped at 0.03 s.
		if (dt > 0.03) dt = 0.03f;
		
		if (life < 0.01f) return;
		else
			if (life < inactiveTime) return;
			else
				if (life > lifeTime)
				{
					Die();
					return;
				}
			
		if(!nocollision)
		{
			//collide with monsters:
			for (int i = 0; i < MAX_MONSTER_COUNT; i++)
				if (Monsters[i].alive && !Monsters[i].dying)
				{
					int dx = (int)(Monsters[i].x - x);
					int dy = (int)(Monsters[i].y - y);
					// A hit counts within the monster's squared radius plus 100, which allows 10
					// units for the missile's own size.
					if (dx * dx + dy * dy < Monsters[i].radius2 + 10*10) { 
						// The pass-through effects 2 and 5 keep flying and hit every overlapping
						// monster on each substep they overlap; any other colliding missile dies
						// on first contact.
						if (passThru)
						{ 
							//missile nem hal meg, hanem tovabbmegy
							if (effectID == 2)
							{ 
								Monsters[i].poisonTime = 3;
								Monsters[i].Hit(damage, 150, 1000, effectID, false); 
							} else if (effectID == 5) { 
								Monsters[i].Hit(damage, 150, 1000, effectID, (rand() % 2) != 0); 
								Monsters[i].burnTime = 2; 
							} 
						}
					else { Die(); return; }
					} 
				}
		}

		if (effectID == 9) 
		{
			int dx = (int)(Character.x - x);
			// Effect 9 targets the player, aimed 30 units above Character.y; a squared distance
			// under 1000 is a radius of about 31.6 units.
			int dy = (int)(Character.y - y -30);
			if (dx * dx + dy * dy < 1000) { Character.Hit(10); Die(); }
		}
		
		// Gravity is subtracted, so the negative values set in Init add to vY: with gravity -1000
		// and a 0.01 s substep, vY grows by 10.
		vY -= gravity * dt;
		x += vX * dt;
		y += vY * dt;
		z += vZ * dt;
		

		//movement effects
		switch(effectID)
		{
			case 3:	Smoke.AddSmoke(5, (int)x, (int)y, 0, -10, 0.2f, 2.5f,    255, -1600); 		break;	
			case 5:		
				int X, Y;
				X = (int)(x + (rand()%5) - (rand()%5)); 
				Y = (int)(y + (rand()%5) - (rand()%5));
				if (life < 0.08) Smoke.AddSmoke(9, X, Y, 0, 12, 0.2f, (2+(rand()%30)/10.0f), 255, -980);
				else Smoke.AddSmoke(10, X, Y, 0, 12, 0.2f, 4+(rand()%30)/7.0f, 255, -800); break;
		}
	}
	
	void ApplySplashToMonsters()
	{			
		for (int i = 0; i < MAX_MONSTER_COUNT; i++) 
		{
			if (Monsters[i].alive && !Monsters[i].dying) 
			{ 
				int dx = (int)(Monsters[i].x - x); 
				int dy = (int)(Monsters[i].y - y);
				// Every live, non-dying monster inside the squared splash radius takes the full
				// damage, with no falloff over distance.
				if (dx * dx + dy * dy < splashRadius2) {
					Monsters[i].Hit(damage, 300, 600, effectID, true);	
				}
			}
		}		
	}
			
	void Die()
	{
		// Splash is applied from the missile's final position before alive is cleared.
		if (splashRadius2 > 0) 
		{
			ApplySplashToMonsters();			
		}			
			
		switch(effectID)
		{
			case 6:
			{
				Smoke.AddSmoke(4, (int)x, (int)y, 0, -50, 1.5f, 15.0f, 255, -1000);
				Smoke.AddSmoke(4, (int)x +10, (int)y-15, -30, -17, 0.8f, 10.0f, 255, -850);
				Smoke.AddSmoke(4, (int)x -10, (int)y+25, 0, -14, 0.6f, 7.0f, 255, -900);
				int[] frames = {0, 1, 2, 3, 4, 5, 6, -1};
				Particle.AddParticle(1.666f, x + 30, y + 30, 0, 0, 1, 0, frames, 0.07f, 0);
				break;
			}
			case 10: 
				for (int i = 0; i < 6; i++)
					Smoke.AddSmoke(5, (int)x -10, (int)y + 25, 0, -14, 0, 26+i*3.5f, 455 , -1200);
				break;
			case 3:	
				Smoke.AddSmoke(0, (int)x, (int)y,	 0, -50,			2.5f, 15.0f, 255 ,-400);	//bigger puff
				Smoke.AddSmoke(1, (int)x +10, (int)y-15, -30, -17, 3.8f, -10.f, 255, -350);	//smaller puffs
				Smoke.AddSmoke(1, (int)x, (int)y-35, -30, -17, 1.5f, 20.f, 255, -750);
				
				Smoke.AddSmoke(5, (int)x -10, (int)y+25,   0, -14,			1, 15, 255, -1000);
				Smoke.AddSmoke(5, (int)x -10, (int)y+25,   0, -100,			2, 15, 155, -1500);
				
				break;				
		};
		
		alive = false;
	}
	
	void Draw()
	{
		float X = 0, Y = 0;		
	
		if (arrow) 
		{
			Display.SetNormalMode();
		}
		// Only effects 2, 3, 6, 8, 9 and 11 draw a sprite here; effect 5 shows only through the
		// smoke that Process adds.
		switch (effectID)
		{
			case 2:
				X = x - Globals.g_shiftX;
				Y = y - Globals.g_shiftY;
				angle = (float)Math.atan2(vY , vX);
				Display.BlitRotated((int)X, (int)Y, angle, g_fireParticles[2][0]);
				break;					
			case 8:
			case 11:
				X = x - Globals.g_shiftX;
				Y = y - Globals.g_shiftY;
			
				// Fragments turn by 0.3 rad on each Draw call, so how fast they spin depends on
				// the frame rate.
				angle += 0.3f;
				Display.BlitRotated((int) X, (int) Y, angle, Globals.g_fragments[spriteID]);
				break;
			case 6:
			case 9:
				X = x - Globals.g_shiftX;
				Y = y - Globals.g_shiftY;
			
				angle = (float)Math.atan2(vY , vX);
				Display.BlitRotated((int) X, (int) Y, angle, g_fireParticles[6][3]);
				break;
				
			case 3:				
				X = x - Globals.g_shiftX;
				Y = y - Globals.g_shiftY;
				angle = (float)Math.atan2(vY , vX);
				Display.BlitRotated((int) X, (int) Y, angle, g_fireParticles[3][3]);
				break;
		}
	}

	public static final int MAX_MISSILE = 100;
	public static Missile[] Missiles = new Missile[MAX_MISSILE];

	public static void InitStatic() {
		for (int i = 0; i < Missiles.length; i ++)
			Missiles[i] = new Missile();
	}
	
	public static void FireMissile(float X, float Y, float Z, float VX, float VY, float VZ, float Speed, float delay, int EffectID)
	{
		// When all 100 slots are live, the new missile is dropped without notice.
		for (int i = 0; i < MAX_MISSILE; i++)
			if (!Missiles[i].alive) {Missiles[i].Init((int)X, (int)Y, (int)Z, (int)VX, (int)VY, (int)VZ, Speed, delay, EffectID); break;}
	}
		
	public static void ProcessMissiles(float dt)
	{
		// three substeps per frame
		for (int k = 0; k < 3; k ++) 
		{
			// Each pass gives every live missile dt/3, so collisions are checked three times per
			// frame, and a missile that dies in one pass is skipped in the passes after it.
			for (int i = 0; i < MAX_MISSILE; i++)
				if (Missiles[i].alive) Missiles[i].Process(dt/3);
		}
	}
	
	public static void DrawMissiles()
	{
		for (int i = 0; i < MAX_MISSILE; i++)
			if (Missiles[i].alive) Missiles[i].Draw();
	}
}
