/*
 * Holds one enemy's state and runs it each frame. Init fills in per-type stats and then scales
 * them by subType and rush mode. Process aims at Character, walks, advances the animation, starts
 * attacks and lands each hit when the attack animation ends, while Draw picks a directional sprite
 * and tint from that state. Hit applies player perks and upgrades to incoming damage, sets a
 * knockback and calls Die once health drops below zero; Die awards experience and score and rolls
 * for power-up drops. Monsters live in the shared fixed pool Globals.Monsters, where AddMonster
 * reuses the first slot whose alive flag is false and Process clears that flag when the death
 * animation ends.
 */
package com.jalreto.dracula_lite;

import android.content.SharedPreferences;

public class Monster extends Globals
{
	float x, y;
	float vX, vY;
	boolean alive;
	float health, maxHealth;
	/**
	 * Facing angle in radians with y pointing up: GetAngleTarget negates atan2 of the screen
	 * delta, and movement subtracts sin(footAngle) from y, so the monster walks toward Character.
	 */
	float footAngle;
	float velocity;
	float veloBase;
	/**
	 * Fractional animation frame; sprite lookups truncate it to an index, and it restarts at 0
	 * when an attack starts and on every hit.
	 */
	float legAnimFrame;
	float curAnimSpeed;
	int drawShiftX;
	int drawShiftY;
	boolean	attacking;
	/**
	 * Seconds until another attack may start; Attack sets it, Process counts it down, and
	 * CheckAttackAble starts an attack only once it is below zero.
	 */
	float	reload;
	int		attackRange;
	/**
	 * Square of attackRange, compared with the squared distance to Character so no square root is
	 * needed.
	 */
	int		attackRange2;
	int		type, subType;
	int		damageHit;
	float	maxFrame;
	boolean	attackingRange;
	boolean	dying;
	/**
	 * Seconds the death animation holds before the after-death frames play; Init sets 5 and
	 * Process counts it down only while dying.
	 */
	float	dieDelay;
	
	/**
	 * pushAngle points away from Character, pushValue is the current knockback speed and
	 * pushSpeedFade is how much that speed drops per second.
	 */
	float	pushAngle;
	float	pushValue;
	int		pushSpeedFade;
	/**
	 * 0 or 1; Draw mirrors the death sprite when it is 1.
	 */
	int		dieEffectID;
	int		radius;
	int		radius2;
	int		expForMe;
	int		scoreForMe;
	
	/**
	 * Seconds left on each effect; Init sets -1 so the effect stays off until something sets a
	 * positive time.
	 */
	float	poisonTime;
	float	burnTime;

	/**
	 * Frame limits per animation; the .9 fractions keep the truncated index on the last frame
	 * until the limit is passed, and frameDeathStable is the frame a dying monster returns to
	 * while dieDelay runs.
	 */
	float	maxFrameDeath, maxFrameAfterDeath, maxFrameGo, maxFrameAttack, frameDeathStable;
	/**
	 * When set, Process frees the slot as soon as the death animation first passes its limit,
	 * without waiting for dieDelay.
	 */
	boolean	instantDeath;

	/**
	 * Writes every field under keys of the form Monster[index]::field; the values are only staged
	 * on the editor, so the caller has to commit or apply it, and Load must be given the same
	 * index.
	 */
	public void Save(SharedPreferences.Editor ed, int index)
	{
		ed.putFloat("Monster["+index+"]::x",x);
		ed.putFloat("Monster["+index+"]::y",y);
		ed.putFloat("Monster["+index+"]::vX",vX);
		ed.putFloat("Monster["+index+"]::vY",vY);
		ed.putBoolean("Monster["+index+"]::alive",alive);
		ed.putFloat("Monster["+index+"]::health",health);
		ed.putFloat("Monster["+index+"]::maxHealth",maxHealth);
		ed.putFloat("Monster["+index+"]::footAngle",footAngle);
		ed.putFloat("Monster["+index+"]::velocity",velocity);
		ed.putFloat("Monster["+index+"]::veloBase",veloBase);
		ed.putFloat("Monster["+index+"]::legAnimFrame",legAnimFrame);
		ed.putFloat("Monster["+index+"]::curAnimSpeed",curAnimSpeed);
		ed.putInt("Monster["+index+"]::drawShiftX",drawShiftX);
		ed.putInt("Monster["+index+"]::drawShiftY",drawShiftY);
		ed.putBoolean("Monster["+index+"]::attacking",attacking);
		ed.putFloat("Monster["+index+"]::reload",reload);
		ed.putInt("Monster["+index+"]::attackRange",attackRange);
		ed.putInt("Monster["+index+"]::attackRange2",attackRange2);
		ed.putInt("Monster["+index+"]::type",type);
		ed.putInt("Monster["+index+"]::subType",subType);	
		ed.putInt("Monster["+index+"]::damageHit",damageHit);
		ed.putFloat("Monster["+index+"]::maxFrame",maxFrame);
		ed.putBoolean("Monster["+index+"]::attackingRange",attackingRange);
		ed.putBoolean("Monster["+index+"]::dying",dying);
		ed.putFloat("Monster["+index+"]::dieDelay",dieDelay);
		ed.putFloat("Monster["+index+"]::pushAngle",pushAngle);
		ed.putFloat("Monster["+index+"]::pushValue",pushValue);
		ed.putInt("Monster["+index+"]::pushSpeedFade",pushSpeedFade);
		ed.putInt("Monster["+index+"]::dieEffectID",dieEffectID);
		ed.putInt("Monster["+index+"]::radius",radius);
		ed.putInt("Monster["+index+"]::radius2",radius2);
		ed.putInt("Monster["+index+"]::expForMe",expForMe);
		ed.putInt("Monster["+index+"]::scoreForMe",scoreForMe);
		ed.putFloat("Monster["+index+"]::poisonTime",poisonTime);
		ed.putFloat("Monster["+index+"]::burnTime",burnTime);
		ed.putFloat("Monster["+index+"]::maxFrameDeath",maxFrameDeath);
		ed.putFloat("Monster["+index+"]::maxFrameAfterDeath",maxFrameAfterDeath);
		ed.putFloat("Monster["+index+"]::maxFrameGo",maxFrameGo);
		ed.putFloat("Monster["+index+"]::maxFrameAttack",maxFrameAttack);
		ed.putFloat("Monster["+index+"]::frameDeathStable",frameDeathStable);
		ed.putBoolean("Monster["+index+"]::instantDeath",instantDeath);
	}

	/**
	 * Each read passes the field's current value as the default, so a key missing from the
	 * preferences leaves that field as it was instead of zeroing it.
	 */
	public void Load(SharedPreferences mPrefs,int index)
	{
		x = mPrefs.getFloat("Monster["+index+"]::x",x);
		y = mPrefs.getFloat("Monster["+index+"]::y",y);
		vX = mPrefs.getFloat("Monster["+index+"]::vX",vX);
		vY = mPrefs.getFloat("Monster["+index+"]::vY",vY);
		alive = mPrefs.getBoolean("Monster["+index+"]::alive",alive);
		health = mPrefs.getFloat("Monster["+index+"]::health",health);
		maxHealth = mPrefs.getFloat("Monster["+index+"]::maxHealth",maxHealth);
		footAngle = mPrefs.getFloat("Monster["+index+"]::footAngle",footAngle);
		velocity = mPrefs.getFloat("Monster["+index+"]::velocity",velocity);
		veloBase = mPrefs.getFloat("Monster["+index+"]::veloBase",veloBase);
		legAnimFrame = mPrefs.getFloat("Monster["+index+"]::legAnimFrame",legAnimFrame);
		curAnimSpeed = mPrefs.getFloat("Monster["+index+"]::curAnimSpeed",curAnimSpeed);
		drawShiftX = mPrefs.getInt("Monster["+index+"]::drawShiftX",drawShiftX);
		drawShiftY = mPrefs.getInt("Monster["+index+"]::drawShiftY",drawShiftY);
		attacking = mPrefs.getBoolean("Monster["+index+"]::attacking",attacking);
		reload = mPrefs.getFloat("Monster["+index+"]::reload",reload);
		attackRange = mPrefs.getInt("Monster["+index+"]::attackRange",attackRange);
		attackRange2 = mPrefs.getInt("Monster["+index+"]::attackRange2",this.attackRange2);
		type = mPrefs.getInt("Monster["+index+"]::type",type);
		subType = mPrefs.getInt("Monster["+index+"]::subType",subType);
		damageHit = mPrefs.getInt("Monster["+index+"]::damageHit",damageHit);
		maxFrame = mPrefs.getFloat("Monster["+index+"]::maxFrame",maxFrame);
		attackingRange = mPrefs.getBoolean("Monster["+index+"]::attackingRange",attackingRange);
		dying = mPrefs.getBoolean("Monster["+index+"]::dying",dying);
		dieDelay = mPrefs.getFloat("Monster["+index+"]::dieDelay",dieDelay);
		pushAngle = mPrefs.getFloat("Monster["+index+"]::pushAngle",pushAngle);
		pushValue = mPrefs.getFloat("Monster["+index+"]::pushValue",pushValue);
		pushSpeedFade = mPrefs.getInt("Monster["+index+"]::pushSpeedFade",pushSpeedFade);
		dieEffectID = mPrefs.getInt("Monster["+index+"]::dieEffectID",dieEffectID);
		radius = mPrefs.getInt("Monster["+index+"]::radius",radius);
		radius2 = mPrefs.getInt("Monster["+index+"]::radius2",radius2);
		expForMe = mPrefs.getInt("Monster["+index+"]::expForMe",expForMe);
		scoreForMe = mPrefs.getInt("Monster["+index+"]::scoreForMe",scoreForMe);
		poisonTime = mPrefs.getFloat("Monster["+index+"]::poisonTime",poisonTime);
		burnTime = mPrefs.getFloat("Monster["+index+"]::burnTime",burnTime);
		maxFrameDeath = mPrefs.getFloat("Monster["+index+"]::maxFrameDeath",maxFrameDeath);
		maxFrameAfterDeath = mPrefs.getFloat("Monster["+index+"]::maxFrameAfterDeath",maxFrameAfterDeath);
		maxFrameGo = mPrefs.getFloat("Monster["+index+"]::maxFrameGo",maxFrameGo);
		maxFrameAttack = mPrefs.getFloat("Monster["+index+"]::maxFrameAttack",maxFrameAttack);
		frameDeathStable = mPrefs.getFloat("Monster["+index+"]::frameDeathStable",frameDeathStable);
		instantDeath = mPrefs.getBoolean("Monster["+index+"]::instantDeath",instantDeath);
	}
	
	/**
	 * Only the alive flag changes; the other fields keep their values until Init overwrites them
	 * for a new spawn.
	 */
	public static void ClearMonsters()
	{
		for (int q=0;q<MAX_MONSTER_COUNT;q++)
			Globals.Monsters[q].alive = false;
	}
	
	
	/**
	 * The order matters: the type switch sets base stats, the common block resets timers, the
	 * subType switch scales them, rush mode scales again, and veloBase is recomputed last so it
	 * carries every multiplier. A type outside 0 to 7 falls to default and keeps the stats left by
	 * the slot's previous monster.
	 */
	void Init(int X, int Y, int Type, int SubType)
	{
		alive = true;
		x = X;
		y = Y;
		type = Type;
		subType = SubType;
		attacking = false;
		attackingRange = false;
		instantDeath = false;
		
		switch (type)
		{
		case 0:
			curAnimSpeed = 0.2f;
			// Random base speed from 55 to 79; the same pattern in each case adds 0 to 24 to its
			// base.
			velocity = 55+rand()%25;
			veloBase= velocity;
			drawShiftX = -70;
			drawShiftY = -95;
			attackRange = 45;
			// 45 squared gives 2025.
			attackRange2 = attackRange*attackRange;
			damageHit = 2;
			health = 100;
			expForMe = 100;
			scoreForMe = 150;
			radius = 50;
			maxFrameDeath = 3.9f;
			maxFrameAfterDeath = 9.9f;
			maxFrameGo = 8.9f;
			maxFrameAttack = 3.9f;
			frameDeathStable = 4;
			break;
		case 1:
			// Boss
			curAnimSpeed = 0.1f;
			velocity = 55+rand()%25;
			veloBase= velocity;
			drawShiftX = -30;
			drawShiftY = -75;
			attackRange = 125;
			attackRange2 = attackRange*attackRange;
			damageHit = 5;
			health = 12000;
			expForMe = 3000;
			scoreForMe = 10000;
			radius = 60;
			maxFrameDeath = 7.9f;
			maxFrameAfterDeath = 10.9f;
			maxFrameGo = 2.9f;
			maxFrameAttack = 0.9f;
			frameDeathStable = 5;
			break;
		case 2:
			curAnimSpeed = 0.2f;
			velocity = 95+rand()%25;
			veloBase= velocity;
			drawShiftX = -30;
			drawShiftY = -45;
			attackRange = 45;
			attackRange2 = attackRange*attackRange;
			damageHit = 5;
			health = 50;
			expForMe = 120;
			scoreForMe = 150;
			radius = 35;
			maxFrameDeath = 5.9f;
			maxFrameAfterDeath = 10.9f;
			maxFrameGo = 7.9f;
			maxFrameAttack = 1.9f;
			frameDeathStable = 5;
			break;
		case 3:
			curAnimSpeed = 0.14f;
			velocity = 70+rand()%25;
			veloBase= velocity;
			drawShiftX = -38;
			drawShiftY = -55;
			attackRange = 45;
			attackRange2 = attackRange*attackRange;
			damageHit = 7;
			health = 150;
			expForMe = 200;
			scoreForMe = 500;
			radius = 55;
			maxFrameDeath = 7.9f;
			maxFrameAfterDeath = 7.9f;
			maxFrameGo = 4.9f;
			maxFrameAttack = 0.9f;
			frameDeathStable = 7;
			instantDeath = true;
			break;
		case 4:
			curAnimSpeed = 0.2f;
			velocity = 70+rand()%25;
			veloBase= velocity;
			drawShiftX = -38;
			drawShiftY = -85;
			attackRange = 45;
			attackRange2 = attackRange*attackRange;
			damageHit = 7;
			health = 160;
			expForMe = 185;
			scoreForMe = 450;
			radius = 55;
			maxFrameDeath = 5.9f;
			maxFrameAfterDeath = 9.9f;
			maxFrameGo = 7.9f;
			maxFrameAttack = 2.9f;
			frameDeathStable = 5;
			break;
		case 5:
			curAnimSpeed = 0.16f;
			velocity = 95+rand()%25;
			veloBase= velocity;
			drawShiftX = -67;
			drawShiftY = -65;
			attackRange = 40;
			attackRange2 = attackRange*attackRange;
			damageHit = 6;
			health = 80;
			expForMe = 100;
			scoreForMe = 140;
			radius = 50;
			maxFrameDeath = 5.9f;
			maxFrameAfterDeath = 9.9f;
			maxFrameGo = 7.9f;
			maxFrameAttack = 2.9f;
			frameDeathStable = 5;
			break;
		case 6:
			curAnimSpeed = 0.2f;
			velocity = 50+rand()%25;
			veloBase= velocity;
			drawShiftX = -33;
			drawShiftY = -70;
			attackRange = 40;
			attackRange2 = attackRange*attackRange;
			damageHit = 2;
			health = 120;
			expForMe = 100;
			scoreForMe = 140;
			radius = 50;
			maxFrameDeath = 4.9f;
			maxFrameAfterDeath = 8.9f;
			maxFrameGo = 7.9f;
			maxFrameAttack = 1.9f;
			frameDeathStable = 4;
			break;
		case 7:
			curAnimSpeed = 0.2f;
			velocity = 90+rand()%25;
			veloBase= velocity;
			drawShiftX = -33;
			drawShiftY = -30;
			attackRange = 40;
			attackRange2 = attackRange*attackRange;
			damageHit = 4;
			health = 60;
			expForMe = 110;
			scoreForMe = 140;
			radius = 37;
			maxFrameDeath = 5.9f;
			maxFrameAfterDeath = 9.9f;
			maxFrameGo = 7.9f;
			maxFrameAttack = 1.9f;
			frameDeathStable = 5;
			break;
		default:
			break;
		}
		
		// Placed after the type switch so these resets apply to every type.
		dying = false;
		// Captured before subType scaling, which then scales health and maxHealth separately.
		maxHealth = health;
		pushValue = 0;
		dieEffectID = rand()%2;
		radius2 = radius*radius;
		// Negative times mean not poisoned and not burning.
		poisonTime = -1;
		burnTime = -1;
		dieDelay = 5;
		
		// Compound assignment casts back to the field's type, so int fields truncate: type 0 with
		// subType 0 gets health 70, damageHit 2 × 0.7 = 1.4 becomes 1, scoreForMe 150 becomes 105
		// and expForMe 100 becomes 70.
		switch (subType)
		{
		case 0:
			health*=0.7;
			maxHealth*=0.7;
			damageHit*=0.7;
			scoreForMe*=0.7;
			expForMe*=0.7;
			break;
		case 1:
			break;
		// Example: type 2 rolled at velocity 100 becomes 200, health 50 becomes 25 and scoreForMe
		// 150 becomes 180.
		case 2:
			velocity*=2.0;
			health*=0.5;
			maxHealth*=0.5;
			scoreForMe*=1.2;
			break;
		case 3:
			health*=3.0;
			maxHealth*=3.0;
			damageHit*=2.0;
			scoreForMe*=2.5;
			expForMe*=2.5;
			break;
		case 4:
			health*=2.0;
			maxHealth*=2.0;
			damageHit*=2.0;
			velocity*=1.7;
			scoreForMe*=3.0;
			expForMe*=3.0;
			break;
		// Cases 5 and 6 raise health by 1.6 but maxHealth by 2, so the monster spawns at 80% of
		// its maximum: type 0 starts at 160 of 200.
		case 5:
			health*=1.6;
			maxHealth*=2.0;
			damageHit*=2.0;
			velocity*=2.6;
			scoreForMe*=4.0;
			expForMe*=4.0;
			break;
		case 6:
			health*=1.6;
			maxHealth*=2.0;
			damageHit*=2.0;
			velocity*=2.6;
			scoreForMe*=4.0;
			expForMe*=4.0;
			break;
		case 7:
			health*=7.0;
			maxHealth*=7.0;
			velocity*=1.8;
			scoreForMe*=20;
			expForMe*=10;
			damageHit*=2.5;
			break;
		case 8:
			health*=13.0;
			maxHealth*=13.0;
			velocity*=2.2;
			scoreForMe*=35;
			expForMe*=35;
			damageHit*=4;
			break;
		// Any subType above 8, or a negative one, gets this scaling.
		default:
			health*=13.0;
			maxHealth*=13.0;
			velocity*=1.9;
			scoreForMe*=35;
			expForMe*=35;
			break;
		}
		
		// Speed grows with the current wave's waveTime: waveTime 10 gives a factor of 1.3 + 0.2 =
		// 1.5, on top of four times the damage and three times the health.
		if (Globals.g_rushMode)
		{
			velocity*=1.3 + WaveBase.Wave[Globals.g_gameModeType].waveTime * 0.02f;
			damageHit *= 4;
			health*=3;
			maxHealth*=3;
		}
		
		// Process restores velocity from this value on every call, so temporary slowdowns never
		// accumulate.
		veloBase = velocity;
	}

	/**
	 * Leaves the current color set for the sprite Draw blits next: first a tint by subType, then
	 * overrides for types 2 and 3; Draw resets the color to white after the blit.
	 */
	void SetBaseColor()
	{
		switch (subType)
		{
		case 0:
			Display.glColor4(255, 255, 255, 255);
			break;
		case 1:
			Display.glColor4(255, 255, 255, 255);
			break;
		case 2:
			Display.glColor4(205, 255, 205, 255);
			break;
		case 3:
			Display.glColor4(255, 210, 210, 255);
			break;
		case 4:
			Display.glColor4(255, 255, 185, 255);
			break;
		case 5:
			Display.glColor4(105, 225, 105, 255);
			break;
		case 6:
			Display.glColor4(255, 85, 85, 255);
			break;
		case 7:
			Display.glColor4(55, 55, 55, 255);
			break;
		case 8:
			Display.glColor4(5, 5, 5, 255);
			break;
		default:
			Display.glColor4(5, 5, 5, 255);
			break;
		}
		
		// Additive glow overlay for type 2
		if (type == 2 && !dying)
		{
			// Type 2 monsters that are not dying get an additive glow sprite from g_Particles[2]
			// at the current animation frame, colored by subType; subTypes 0 and 1 draw no glow.
			boolean noSwitchColor = false;
			
			switch (subType)
			{
			case 0:
				Display.glColor4(255, 255, 255, 255);
				break;
			case 1:
				Display.glColor4(255, 255, 255, 255);
				break;
			case 2:
				Display.glColor4(185, 225, 185, 125);
				break;
			case 3:
				Display.glColor4(225, 170, 170, 145);
				break;
			case 4:
				Display.glColor4(225, 225, 145, 185);
				break;
			case 5:
				Display.glColor4(65, 145, 65, 225);
				break;
			case 6:
				Display.glColor4(205, 5, 5, 255);
				break;
			case 7:
				Display.glColor4(55, 55, 55, 255);
				break;
			case 8:
				Display.glColor4(5, 5, 5, 255);
				noSwitchColor = true;
				break;
			default:
				Display.glColor4(5, 5, 5, 255);
				noSwitchColor = true;
				break;
			}
			
			Display.SetAddMode();
			
			if (subType != 0 && subType != 1)
				Display.BlitScaled(x-Globals.g_shiftX, y-Globals.g_shiftY-4, 0.9f, 0.9f, g_Particles[2][(int)legAnimFrame]);
			
			Display.SetNormalMode();
			// After the glow the body color becomes white, replacing the earlier tint, except for
			// subType 8 and above, which keep the near-black glow color.
			if (!noSwitchColor)
				Display.glColor4(255, 255, 255, 255);
		}
		
		// Translucent tint for type 3
		if (type == 3)
		{
			// Replaces the earlier tint for type 3; subTypes from 2 up use alpha below 255, so the
			// body is drawn translucent.
			switch (subType)
			{
			case 0:
				Display.glColor4(255, 255, 255, 255);
				break;
			case 1:
				Display.glColor4(255, 255, 255, 255);
				break;
			case 2:
				Display.glColor4(205, 205, 205, 225);
				break;
			case 3:
				Display.glColor4(155, 155, 255, 185);
				break;
			case 4:
				Display.glColor4(255, 255, 255, 155);
				break;
			case 5:
				Display.glColor4(205, 205, 205, 125);
				break;
			case 6:
				Display.glColor4(205, 205, 205, 105);
				break;
			case 7:
				Display.glColor4(55, 55, 55, 115);
				break;
			case 8:
				Display.glColor4(5, 5, 5, 85);
				break;
			default:
				Display.glColor4(5, 5, 5, 85);
				break;
			}
		}
	}
	
	/**
	 * Damage modifiers apply in this order, each truncating to int: perk 0 adds 20%, perk 11
	 * raises the push by 40%, and each level of upgrades[2] adds another 20% of the damage at that
	 * point.
	 */
	void Hit(int damage, int pushPower, int pushSpeed, int weaponID, boolean explode)
	{
		if (Player.perksActive[0] != 0)
			damage = (int)(damage * 1.2f);
		if (Player.perksActive[11] != 0)
			pushPower = (int)(pushPower * 1.4f);

		// Search for Upgrades
		if (Player.upgrades[2] != 0)
			damage = (int)(damage * (1.0f + Player.upgrades[2] * 0.2f));
		
		// Scales with Character's missing health: extra is maxHealth over health + 1, capped at
		// 10, so damage grows up to three times. The + 1 avoids division by zero at zero health.
		// Example: max 100 and health 9 give extra 10, and a 10-point hit becomes 10 + 10 × 10 / 5
		// = 30.
		if (Player.perksActive[5] != 0)
		{
			float extra = Character.maxHealth / (Character.health + 1.0f);
			if (extra > 10.0f)
				extra = 10.0f;
			damage = (int)(damage + damage * extra / 5);
		}
	
		health -= damage;
		// Strictly below zero, so a monster left at exactly 0 health keeps going.
		if (health < 0)
		{
			// Exploding kills clear the slot right after Die, skipping the death animation, and
			// throw shrapnel missiles with horizontal speed from -150 to 149 and upward speed from
			// 200 to 389.
			if (explode)
			{
				int i;
				// Explode on death
				if (weaponID == 7)
				{
					for (i=0;i<6;i++)
						Missile.FireMissile(x, y, 0, rand()%300-150, -200-rand()%190, 0, 110, 0, 8);
				}
				// The else below belongs to this test only, so weaponID 7 runs its own six-missile
				// loop and then the else branch as well.
				if (weaponID == 5)
				{
					for (i=0;i<4;i++)
						Missile.FireMissile(x, y, 0, rand()%300-150, -200-rand()%190, 0, 110, 0, 11);
					for (i=0;i<2;i++)
						Missile.FireMissile(x, y, 0, rand()%300-150, -200-rand()%190, 0, 110, 0, 8);
	
					// Frame list for the burst particle: frames 1 to 6, with -1 ending the list.
					int[] aniParticle = new int[8];
					aniParticle[1] = 1;
					aniParticle[2] = 2;
					aniParticle[3] = 3;
					aniParticle[4] = 4;
					aniParticle[5] = 5;
					aniParticle[6] = 6;
					aniParticle[7] = -1;
	
					Particle.AddParticle(1, x+30, y, 0, 0, 1, 0, aniParticle,  0.07f, 0);				
				}
				else
				{
					for (i=0;i<4;i++)
						Missile.FireMissile(x, y, 0, rand()%300-150, -200-rand()%190, 0, 110, 0, 8);
	
					int[] aniParticle = new int[8];
					aniParticle[1] = 1;
					aniParticle[2] = 2;
					aniParticle[3] = 3;
					aniParticle[4] = 4;
					aniParticle[5] = 5;
					aniParticle[6] = 6;
					aniParticle[7] = -1;
					
					Particle.AddParticle(1, x+30, y, 0, 0, 1, 0, aniParticle,  0.07f, 0);
				}
				
				Die();
				alive = false;
			}
			else
			{
				// Without an explosion the monster stays alive and Process plays its death
				// animation.
				Die();
			}
		}

		// Damage Particles
		int shiftV = 43;
		// Blood particles spawn within 30 pixels horizontally around x + shiftParticle - 15 and
		// from y + 3 up to shiftV - 1 pixels above that; type 2 uses a shorter vertical spread and
		// a larger horizontal shift.
		int shiftParticle = 10;

		if (type == 2)
		{
			shiftV = 20;
			shiftParticle = 20;
		}
		
		// Weapons 0 and 4 spawn one particle and weapon 1 spawns three with rising speeds; other
		// weapons spawn none.
		switch (weaponID)
		{
		case 0:
		case 4:
			{
				int[] aniParticle = new int[12];
				aniParticle[1] = 1;
				aniParticle[2] = 2;
				aniParticle[3] = 3;
				aniParticle[4] = 4;
				aniParticle[5] = 5;
				aniParticle[6] = 6;
				aniParticle[7] = 7;
				aniParticle[8] = 8;
				aniParticle[9] = 9;
				aniParticle[10] = 10;
				aniParticle[11] = -1;
				Particle.AddParticle(1, x + shiftParticle - 15 + (rand()%30) , y + 3 - (rand()%shiftV), 0, 0, 0, 0, aniParticle,  0.02f, 0);
			}
			break;

		case 1:
			{
				int[] aniParticle = new int[12];
				aniParticle[1] = 1;
				aniParticle[2] = 2;
				aniParticle[3] = 3;
				aniParticle[4] = 4;
				aniParticle[5] = 5;
				aniParticle[6] = 6;
				aniParticle[7] = 7;
				aniParticle[8] = 8;
				aniParticle[9] = 9;
				aniParticle[10] = 10;
				aniParticle[11] = -1;
				Particle.AddParticle(1, x + shiftParticle - 15 + (rand()%30) , y + 3 - (rand()%shiftV), 0, 0, 0, 0, aniParticle,  0.02f, 0);
				Particle.AddParticle(1, x + shiftParticle - 15 + (rand()%30) , y + 3 - (rand()%shiftV), 0, 0, 0, 0, aniParticle,  0.03f, 0);
				Particle.AddParticle(1, x + shiftParticle - 15 + (rand()%30) , y + 3 - (rand()%shiftV), 0, 0, 0, 0, aniParticle,  0.04f, 0);
			}

			break;

		default:
			break;
		}

		
		// Calculate knockBack
		int dx = (int)(Character.x - x);
		int dy = (int)(Character.y - y);
		
		// PI minus the angle to Character points away from it under the y-up movement convention.
		// Example: Character straight to the right gives atan2 0, so pushAngle is PI and the push
		// moves the monster left.
		pushAngle = PI - (float)Math.atan2(dy, dx);
		pushValue = pushPower;
		pushSpeedFade = pushSpeed;
		
		// Restarts the current animation, so a hit during an attack delays that attack's damage
		// until the animation runs out again.
		legAnimFrame = 0;
	}

	/**
	 * Marks the monster dying, then plays sounds, credits the kill through Player.KillCreep and
	 * rolls for drops; the slot stays alive until Process finishes the death animation.
	 */
	void Die()
	{
		dying = true;

		// Automatic drop on Boss Death
		if (type == 1)
		{
			// Bosses always drop a type 3 power-up.
			PowerUp.AddPowerup(x, y - 2, 3, 0);
			SoundEngine.SoundEngine_StartEffect(Globals.g_sfx[AttackSound]);
		}

		// Half the time a shared splat sound plays; otherwise the sound at index type + 40 plays.
		if (rand()%2 == 0)
		{
			SoundEngine.SoundEngine_StartEffect(g_sfx[DeathSplat1]);
		}
		else
		{
			SoundEngine.SoundEngine_StartEffect(g_sfx[type + 40]);
		}

		
		// Adjust EXP and score
		Player.KillCreep(expForMe, scoreForMe);
		
		// Powerup Drop Ratio

		int chanceForPerk = 5;
		if (Player.perksActive[10] != 0)
			chanceForPerk = 4;
		
		// In rush mode the only drop is a type 3 power-up with a 1-in-100000 chance.
		if (Globals.g_rushMode)
		{
			chanceForPerk = 100000;
			if (rand()%chanceForPerk == 1)
				PowerUp.AddPowerup(x, y-2, 3, 0);
		}
		else
		{
			// Powerup Drop Ratio
			if (g_gameModeType == 2)
			{
				// Game mode 2 gives non-boss kills a 1-in-6 type 4 drop worth expForMe plus 20%
				// per upgrades[3] level plus 0 to 4. Example: 100 experience at level 2 gives 140
				// to 144. Raising chanceForPerk makes the regular roll below nearly impossible.
				chanceForPerk = 100000;
				if (rand()%6 == 0 && type != 1)
					PowerUp.AddPowerup(x, y, 4, (int)(expForMe + expForMe * 0.2f * Player.upgrades[3] + rand() % 5));
			}
			// One chance in chanceForPerk: 1 in 5, or 1 in 4 with perk 10.
			if (rand()%chanceForPerk == 1)
			{
				// Values 81 to 99, that is 19 of 100 rolls, give a misc or weapon drop; the rest
				// give health or ammo.
				if (rand()%100 > 80)
				{
					// Misc Powerups
					if ((g_gameModeType == 3) && (rand()%3 == 0))
					{
						switch (rand()%4)
						{
						case 0:
							PowerUp.AddPowerup(x, y, 6, 0);
							break;
						case 1:
							PowerUp.AddPowerup(x, y, 7, 0);
							break;
						case 2:
							PowerUp.AddPowerup(x, y, 8, 0);
							break;
						case 3:
							PowerUp.AddPowerup(x, y, 9, 0);
							break;
						default:
							break;
						}
					}
					else
					{
						// Weapon!
						if (Player.maxWeaponCurrent >= 1)
						{
							// Takes the highest gained weapon index among 0 to 2 and caps the
							// range at 2, so the drop value is 1 or 2. Example: weapon 1 gained
							// gives q = 1, weaponRand 2 and a value of 1 or 2.
							int maxEnabledWeapons = 0;
							
							for (int q=2;q>=0;q--)
							{
								if (Character.weaponsGained[q] != 0)
								{
									maxEnabledWeapons = q;
									break;
								}
							}

							int weaponRand = maxEnabledWeapons+1;
							if (weaponRand>2)
								weaponRand = 2;
							PowerUp.AddPowerup(x, y, 1, 1+(rand()%weaponRand));
							
							// When maxWeaponCurrent is below 1 this branch drops nothing.
							return;
						}
					}
				}
				else
				{
					// One roll in three drops a type 0 power-up; the other two drop ammo.
					switch (rand()%3)
					{
					case 0:
						PowerUp.AddPowerup(x, y, 0, 0);
						break;
					case 1:
					case 2:
						// Ammo drop
						int maxEnabledWeapons = 0;
						
						for (int q=5;q>=0;q--)
						{
							if (Character.weaponsGained[q] != 0)
							{
								maxEnabledWeapons = q;
								break;
							}
						}

						// Highest gained index among 0 to 5, plus 2, capped at 5, bounds the ammo
						// value. Example: highest index 1 gives ammoID 3, so the value is 1 to 3;
						// with no weapon gained the result is the same as weapon 0.
						int ammoID = maxEnabledWeapons+2;
						
						if (ammoID > 5)
							ammoID = 5;
						
						PowerUp.AddPowerup(x, y, 2, 1+(rand()%ammoID));						
						break;
					default:
						break;
					}
				}
			}
		}
	}

	/**
	 * Dying monsters still count as alive and keep their slots; when every slot is taken the spawn
	 * is silently dropped.
	 */
	static void AddMonster(int X, int Y, int Type, int subType)
	{
		for (int q=0;q<MAX_MONSTER_COUNT;q++)
		{
			if (!Globals.Monsters[q].alive)
			{
				Globals.Monsters[q].Init(X, Y, Type, subType);
				return;
			}
		}
	}

	void Draw()
	{
		if (!alive)
			return;

		// Skips drawing when the sprite origin falls outside the 480 by 320 view; the -128 margin
		// lets sprites that overlap the left or top edge still draw.
		if (x - Globals.g_shiftX + drawShiftX > 480)
			return;
	
		if (y - Globals.g_shiftY + drawShiftY > 320)
			return;
	
		if (x - Globals.g_shiftX + drawShiftX < -128)
			return;
	
		if (y - Globals.g_shiftY + drawShiftY < -128)
			return;
	
		// footAngle arrives in [-PI, PI); wrapping values below -PI/8 moves it into [-PI/8,
		// 15PI/8), the span the sector loop covers. The wrapped value is stored back in the field.
		if (footAngle < -PI / 8)
			footAngle += 2 * PI;

		// Find which of the eight direction sectors the monster faces
		int angleID = 0;
		int sectorIndex = 0;
		// Sector i spans from -PI/8 + i × PI/4 up to PI/8 + i × PI/4. Example: footAngle PI/2,
		// moving up the screen, falls in sector 2, and PI falls in sector 4.
		for (float angle = -PI / 8;angle <= 2 * PI;angle += PI / 4)
		{
			if (footAngle >= angle && footAngle < PI / 4 + angle)
			{
				angleID = sectorIndex;
				break;
			}
			sectorIndex++;
		}	

		SetBaseColor();
		
		if (dying)
		{
			// The death sprite always uses direction 0 and is mirrored when dieEffectID is 1.
			if (dieEffectID == 0)
				Display.BlitFlipped((int)(x - Globals.g_shiftX+drawShiftX), (int)(y - Globals.g_shiftY+drawShiftY), g_monsterDie[type][0][(int)legAnimFrame], false, false);
			else
				Display.BlitFlipped((int)(x - Globals.g_shiftX+drawShiftX), (int)(y - Globals.g_shiftY+drawShiftY), g_monsterDie[type][0][(int)legAnimFrame], true, false);
		}
		else
		{
			boolean flipX = false;
			int destID;

			// Sectors 3, 4 and 5 reuse directions 1, 0 and 7 mirrored horizontally, so sprites are
			// needed only for directions 0, 1, 2, 6 and 7.
			switch (angleID)
			{
			case 0:
			case 1:
			case 2:
				destID = angleID;
				break;
			case 3:
				destID = 1;
				flipX = true;
				break;
			case 4:
				destID = 0;
				flipX = true;
				break;
			case 5:
				destID = 7;
				flipX = true;
				break;
			case 6:
				destID = 6;
				break;
			case 7:
				destID = 7;
				flipX = false;
				break;
			default:
				destID = 0;
				break;
			}

			if (!attacking)
			{
				Display.BlitFlipped((int)(x - Globals.g_shiftX+drawShiftX), (int)(y - Globals.g_shiftY+drawShiftY), g_monsterGo[type][destID][(int)legAnimFrame], flipX, false);
			}
			else
			{
				Display.BlitFlipped((int)(x - Globals.g_shiftX+drawShiftX), (int)(y - Globals.g_shiftY+drawShiftY), g_monsterAttack[type][destID][(int)legAnimFrame], flipX, false);
				
				// The boss attack draws jittered lightning in 10 segments, from a point 10 pixels
				// out along the facing and 30 pixels up to a spot 20 to 39 pixels above Character,
				// then flashes three sparks at each end.
				if (type == 1)
				{
					// Draw lightning between Boss and finger and char and finger
					int X = (int)(x + 10.0f*(float)Math.cos(footAngle));
					int Y = (int)((y - 30.0f) + 10.0f*(float)Math.sin(footAngle));
					
					int DestX = (int)(Character.x);
					int DestY = (int)(Character.y - 20 - rand() % 20);

					Display.SetAddMode();
					Display.glColor4(100, 255, 100, 255);

					int preX = X;
					int preY = Y;

					for (int q=0;q<10;q++)
					{
						// Each point sits q tenths of the way along the line, shifted by up to 19
						// pixels either way.
						int curX = (int)(X + (DestX - X) / 10.0f * q + rand() % 20 - rand() % 20);
						int curY = (int)(Y + (DestY - Y) / 10.0f * q + rand() % 20 - rand() % 20);

						Routines.DrawLightningBetween(preX - g_shiftX, preY - g_shiftY, curX - g_shiftX, curY - g_shiftY, 25.0f, 0, g_lightnings[1]);
						
						preX = curX;
						preY = curY;
					}
					
					// Finger
					Routines.BlitCentered((int)(X - g_shiftX + rand()%20-rand()%20), (int)(Y - g_shiftY + rand()%20-rand()%20), g_Particles[3][0]);
					Routines.BlitCentered((int)(X - g_shiftX + rand()%20-rand()%20), (int)(Y - g_shiftY + rand()%20-rand()%20), g_Particles[3][0]);
					Routines.BlitCentered((int)(X - g_shiftX + rand()%20-rand()%20), (int)(Y - g_shiftY + rand()%20-rand()%20), g_Particles[3][0]);
					
					Routines.BlitCentered((int)(DestX - g_shiftX + rand()%20-rand()%20), (int)(DestY - g_shiftY + rand()%20-rand()%20), g_Particles[3][0]);
					Routines.BlitCentered((int)(DestX - g_shiftX + rand()%20-rand()%20), (int)(DestY - g_shiftY + rand()%20-rand()%20), g_Particles[3][0]);
					Routines.BlitCentered((int)(DestX - g_shiftX + rand()%20-rand()%20), (int)(DestY - g_shiftY + rand()%20-rand()%20), g_Particles[3][0]);

					Display.SetNormalMode();
					Display.SetBlending(255);
				}
			}
		}

		// Resets the color, since SetBaseColor left a tint for the blit.
		Display.glColor4(255, 255, 255, 255);
	}
	
	/**
	 * Dying monsters keep their last facing; the deltas are truncated to int before atan2.
	 */
	void GetAngleTarget()
	{
		if (dying)
			return;

		int dx = (int)(Character.x - x);
		int dy = (int)(Character.y - y);
		footAngle = -(float)Math.atan2(dy, dx);
	}
	
	/**
	 * Example: attackRange 45 gives 2025, and offsets of 30 and 30 give 1800, so the monster is in
	 * range. An attack starts only if reload is below zero and none is already running; its damage
	 * lands later, when Process sees the attack animation end.
	 */
	void CheckAttackAble()
	{
		if (dying)
			return;

		int dx = (int)(Character.x - x);
		int dy = (int)(Character.y - y);
		
		if (dx*dx+dy*dy < attackRange2)
			attackingRange = true;
		else
			attackingRange = false;
	
		if ((attackingRange) && (reload < 0) && (!attacking))
		{
			attacking = true;
			legAnimFrame = 0;
		}
	}
	
	/**
	 * Called from Process when an attack animation completes; no damage is dealt if either side is
	 * dying. Regular monsters then wait 0.6 seconds before their next attack, and the boss waits
	 * 1.2 seconds.
	 */
	void Attack()
	{
		if (dying)
			return;

		if (CharacterClass.dying)
			return;
	
		reload = 0.6f;
	
		// Boss
		if (type == 1)
		{
			reload = 1.2f;
			Character.Hit(damageHit);
			SoundEngine.SoundEngine_StartEffect(g_sfx[AttackSound + type]);
		}
		else
		{
			Character.Hit(damageHit);
			SoundEngine.SoundEngine_StartEffect(g_sfx[AttackSound + type]);
		}
	}
	
	void Process(float dt)
	{
		// During a time stop, monsters that are not dying get a zero time step and skip aiming and
		// range checks, so they freeze; dying monsters keep animating.
		float workDT = dt;

		// Time Stop
		if ((!dying) && (Character.timeStop > 0))
			workDT=0;
		else
		{
			GetAngleTarget();
			CheckAttackAble();
		}
		
		reload -= workDT;
		
		if (dying)
			dieDelay -= workDT;
		
		// Velocity is rebuilt from veloBase on each call, so the poison and attack slowdowns below
		// apply only to this step.
		velocity = veloBase;
		
		poisonTime -= workDT;
		
		// Poisoned... 40% slower
		if (poisonTime > 0)
		{
			velocity*=0.60f;
			// Also suffer 1% of maxHealth every frame when poisoned
			health -= 0.01f*maxHealth;
			
			if (rand()%5 == 0 && (!dying))
			{
				Smoke.AddSmoke(2, (int)(x-15+(rand()%30)), (int)(y-15+(rand()%30)), 0, -10, 0, 3, 205, -850);
			}
		}
		
		// Only counted down here; nothing in this class reads it.
		burnTime -= workDT;
	
		if (attacking)
		{
			// Halving the speed while attacking also halves the animation rate, because frames
			// advance by velocity × workDT × curAnimSpeed. Example: velocity 70, dt 0.02 and speed
			// 0.2 give 0.28 frames per call.
			maxFrame = maxFrameAttack;
			velocity *= 0.5f;
		}
		else
		{
			if (dying)
			{
				if (dieDelay > 0)
					maxFrame = maxFrameDeath;
				else
					maxFrame = maxFrameAfterDeath;
			}
			else
			{
				maxFrame = maxFrameGo;
			}
		}
	
		// Anim
		if (!dying)
			legAnimFrame += (velocity * workDT * curAnimSpeed);
		else
			legAnimFrame += (velocity * workDT * curAnimSpeed);

		// Check for last frame -> shut down
		if (legAnimFrame > maxFrame)
		{
			// While dieDelay is still running, the frame resets to frameDeathStable. For type 0
			// that is 4, above the 3.9 limit, so it stays on frame 4; type 2 replays 5 to 5.9.
			// After the delay, the after-death frames run and the slot frees once they pass their
			// limit.
			if (dying)
			{
				if (dieDelay < 0)
				{
					alive = false;
					return;
				}
				else
				if (this.instantDeath)
				{
					alive = false;
					return;
				}
				else
					legAnimFrame = this.frameDeathStable;
			}
			else
				legAnimFrame = 0;
	
			// Completing an attack cycle lands exactly one hit and starts the reload.
			if (!dying)
			{
				if (attacking)
				{
					attacking = false;
					Attack();
				}
			}
		}
		
		// Move if no attacking
		if ((!attacking) && (!attackingRange) && (!dying))
		{
			// Walks only when out of range and not attacking; vertical steps are scaled to 80%.
			x += velocity*(float)Math.cos(footAngle) * workDT;
			y -= velocity*(float)Math.sin(footAngle) * workDT*0.8f;
		}
		
		// Move if pushed
		pushValue -= pushSpeedFade * workDT;
		// Knockback speed drops by pushSpeedFade per second and moves the monster only while
		// positive, dying or not. Example: a push of 200 with a fade of 400 lasts 0.5 seconds.
		if (pushValue > 0)
		{
			x += pushValue*(float)Math.cos(pushAngle) * workDT;
			y -= pushValue*(float)Math.sin(pushAngle) * workDT*0.8;	
		}

	}
}
