/*
 * Models the player character: position and motion, health and armor, the weapon and ammo tables,
 * and the touch-input flags that drive them. Touch handlers set the move angle and speed, the aim
 * angle, the trigger and the weapon strip. Process(dt) then counts down timers, calls Shoot, moves
 * the character and clamps it to the level, and Draw renders sprites picked from the snapped
 * angles. The constructor only allocates arrays, so Init must run before play to fill the ammo
 * tables and call SwitchWeapon. Load and Save mirror each other under CharacterClass:: keys in
 * SharedPreferences, and many inputs are shared globals from Globals and static Player perk and
 * upgrade arrays.
 */
package com.jalreto.dracula_lite;

import android.content.SharedPreferences;

public class CharacterClass extends Globals {


	public int characterAnimSpeed = 15; //CharacterClass
	/**
	 * Upper bound on the speed set by the move wheel; a touch 24 px or more from the wheel centre
	 * already reaches it (24 * 5 = 120).
	 */
	public int maxCharacterSpeed = 120; //CharacterClass
	/**
	 * Radius of both touch wheels; touches are compared with its square, so no square root is
	 * needed.
	 */
	int wheelRadius = 90; //CharacterClass

    /**
     * Maps the foot-angle sector found in Draw (0..8) to a leg number; sector 8 covers the wrap
     * just below 2π and maps to 8, which the leg switch sends to the default sprite, the same one
     * as sector 0.
     */
    int []indexes = new int[10];


	float x,y;				//CharacterClass
	float vX,vY;			//CharacterClass

	boolean alive;			//CharacterClass
	/**
	 * Static, so it is shared by every instance; Load and Save still store it under this class's
	 * key.
	 */
	public static boolean dying;	//CharacterClass
	float health, maxHealth;//CharacterClass
	float armor;			//CharacterClass
	float bodyAngle;		//CharacterClass
	float footAngle;		//CharacterClass
	float footAngleForWheel;	//CharacterClass
	float velocity;			//CharacterClass
	float velocityExtraPercent;
	float legAnimFrame;		//CharacterClass
	float curAnimSpeed;		//CharacterClass
	boolean slowDownEnabled;       //CharacterClass
	boolean shooting;              //CharacterClass
	boolean shootPress;            //CharacterClass
	/**
	 * Counts down in Shoot; a shot sets it to 0.1, and shooting stays true while it is positive,
	 * which selects the firing torso frame and the glow in Draw.
	 */
	float shootingTimeLeft;        //CharacterClass
	/**
	 * Seconds until the next shot is allowed; after each shot it is set from reloadSpeed and then
	 * scaled by perks and power-ups.
	 */
	float reload;              //CharacterClass
	float reloadSpeed;			//CharacterClass
	/**
	 * Extra wait set to 0.3 when the aim wheel is first pressed, so the first shot lags the touch.
	 */
	float delayBeforeShoot;		//CharacterClass
	/**
	 * shootRange2 holds the square of shootRange and must be updated with it, because hit tests
	 * compare it with squared distances.
	 */
	int shootRange,shootRange2;  //CharacterClass
	boolean movePress;			 //CharacterClass
	/**
	 * Draw calls since the last shot; the muzzle flare shows while it is below
	 * fireAnimMaxParticle.
	 */
	int fireAnimParticle;      //CharacterClass
	int fireAnimMaxParticle;    //CharacterClass
	boolean mustFireSmoke;     //CharacterClass
	boolean noFireFlare;


	int weaponID;              //CharacterClass
	int weaponDamage;          //CharacterClass
	int weaponHitBack;         //CharacterClass
	int weaponHitBackTime;     //CharacterClass

	/**
	 * Shot counter used by weapon 1 to force a longer reload every second shot.
	 */
	int customReload;         //CharacterClass

	/**
	 * The per-weapon arrays below are indexed by weaponID 0..7, in the same order as weaponNames
	 * and ammoNames; the constructor sizes them to 8.
	 */
	int ammo[];
	 int ammoCellSize[];
	 int	ammoMax[];

	/**
	 * Nonzero when the weapon is owned; Init grants only weapon 0.
	 */
	int weaponsGained[];

    boolean instantShoot;

	/**
	 * Trail of recent positions, newest at index 0, recorded only while moveSpeedUp is positive;
	 * 41 slots so the shift in Process can write index 40.
	 */
	int lastPositions_x[];
	int lastPositions_y[];

	boolean weaponSwitching;                 //CharacterClass
	/**
	 * Current offset of the weapon strip and the offset it eases toward; each weapon takes 35
	 * units, and weapon n sits at -35n.
	 */
	float weaponSwitcherX,weaponSwitcherDestX;
	/**
	 * Last touch x while dragging the strip, so each move adds only the new horizontal delta.
	 */
	float weaponHotPointX;

	/**
	 * Power-up timers: a positive value means active, Process counts them down by dt, and Init
	 * sets them to -1.
	 */
	float timeStop;
	float reloadSpeedUp;
	float moveSpeedUp;

	boolean doExplode;

    /**
     * Accumulated shake power; Process reduces it by 10% each call.
     */
    float shakeValue;

	String weaponNames[] = {"Gun","Rifle","Crossbow","Grenade Launcher","Machine Gun", "Flamethrower", "BFG", "Saw"};
	String ammoNames[] = {"Gun","Rifle Shells","Bolts","Grenades","MG Shells", "Kerosene", "Rockets", "Saw"};

	myRect Rweapon = new myRect(160,265,308,320);

	/**
	 * Allocates the arrays only; Init fills them, and Load needs them to exist because it loops
	 * over their lengths.
	 */
	public CharacterClass()
	{
		ammo = new int[8];
		ammoCellSize = new int[8];
		ammoMax = new int[8];
		weaponsGained = new int[8];
		lastPositions_x = new int[41];
		lastPositions_y = new int[41];


        indexes[1] = 1;
        indexes[2] = 2;
        indexes[3] = 3;
        indexes[4] = 4;
        indexes[5] = 5;
        indexes[6] = 6;
        indexes[7] = 7;
        indexes[8] = 8;
        indexes[9] = 8;
	}

	/**
	 * Restores each saved field; every getter falls back to the field's current value, so a
	 * missing key leaves that field unchanged. The keys match Save's, and lastPositions and
	 * indexes are not stored.
	 */
	public void Load(SharedPreferences mPrefs)
	{
		characterAnimSpeed = mPrefs.getInt("CharacterClass::characterAnimSpeed", characterAnimSpeed);
		maxCharacterSpeed = mPrefs.getInt("CharacterClass::maxCharacterSpeed", maxCharacterSpeed);
		wheelRadius = mPrefs.getInt("CharacterClass::wheelRadius", wheelRadius);
		x = mPrefs.getFloat("CharacterClass::x", x);
		y = mPrefs.getFloat("CharacterClass::y", y);
		vX = mPrefs.getFloat("CharacterClass::vX", vX);
		vY = mPrefs.getFloat("CharacterClass::vY", vY);
		alive = mPrefs.getBoolean("CharacterClass::alive", alive);
		health = mPrefs.getFloat("CharacterClass::health", health);
		maxHealth = mPrefs.getFloat("CharacterClass::maxHealth", maxHealth);
		armor = mPrefs.getFloat("CharacterClass::armor", armor);
		bodyAngle = mPrefs.getFloat("CharacterClass::bodyAngle", bodyAngle);
		footAngle = mPrefs.getFloat("CharacterClass::footAngle", footAngle);
		footAngleForWheel = mPrefs.getFloat("CharacterClass::footAngleForWheel", footAngleForWheel);
		velocity = mPrefs.getFloat("CharacterClass::velocity", velocity);
		velocityExtraPercent = mPrefs.getFloat("CharacterClass::velocityExtraPercent", velocityExtraPercent);
		legAnimFrame = mPrefs.getFloat("CharacterClass::legAnimFrame", legAnimFrame);
		curAnimSpeed = mPrefs.getFloat("CharacterClass::curAnimSpeed", curAnimSpeed);
		slowDownEnabled = mPrefs.getBoolean("CharacterClass::slowDownEnabled", slowDownEnabled);
		shooting = mPrefs.getBoolean("CharacterClass::shooting", shooting);
		shootPress = mPrefs.getBoolean("CharacterClass::shootPress", shootPress);
		shootingTimeLeft = mPrefs.getFloat("CharacterClass::shootingTimeLeft", shootingTimeLeft);
		reload = mPrefs.getFloat("CharacterClass::reload", reload);
		reloadSpeed = mPrefs.getFloat("CharacterClass::reloadSpeed", reloadSpeed);
		delayBeforeShoot = mPrefs.getFloat("CharacterClass::delayBeforeShoot", delayBeforeShoot);
		shootRange = mPrefs.getInt("CharacterClass::shootRange", shootRange);
		shootRange2 = mPrefs.getInt("CharacterClass::shootRange2", shootRange2);
		movePress = mPrefs.getBoolean("CharacterClass::movePress", movePress);
		dying = mPrefs.getBoolean("CharacterClass::dying", dying);
		fireAnimParticle = mPrefs.getInt("CharacterClass::fireAnimParticle", fireAnimParticle);
		fireAnimMaxParticle = mPrefs.getInt("CharacterClass::fireAnimMaxParticle", fireAnimMaxParticle);
		mustFireSmoke = mPrefs.getBoolean("CharacterClass::mustFireSmoke", mustFireSmoke);
		weaponID = mPrefs.getInt("CharacterClass::weaponID", weaponID);
		weaponDamage = mPrefs.getInt("CharacterClass::weaponDamage", weaponDamage);
		weaponHitBack = mPrefs.getInt("CharacterClass::weaponHitBack", weaponHitBack);
		weaponHitBackTime = mPrefs.getInt("CharacterClass::weaponHitBackTime", weaponHitBackTime);
		customReload = mPrefs.getInt("CharacterClass::customReload", customReload);
		instantShoot = mPrefs.getBoolean("CharacterClass::instantShoot", instantShoot);
		noFireFlare = mPrefs.getBoolean("CharacterClass::noFireFlare", noFireFlare);
		for (int i = 0; i < ammo.length; i++)
		{
			ammo[i] = mPrefs.getInt("CharacterClass::ammo[" + i + "]", ammo[i]);
		}
		for (int i = 0; i < ammoCellSize.length; i++)
		{
			ammoCellSize[i] = mPrefs.getInt("CharacterClass::ammoCellSize[" + i + "]", ammoCellSize[i]);
		}
		for (int i = 0; i < ammoMax.length; i++)
		{
			ammoMax[i] = mPrefs.getInt("CharacterClass::ammoMax[" + i + "]", ammoMax[i]);
		}
		for (int i = 0; i < weaponsGained.length; i++)
		{
			weaponsGained[i] = mPrefs.getInt("CharacterClass::weaponsGained[" + i + "]", weaponsGained[i]);
		}
		weaponSwitching = mPrefs.getBoolean("CharacterClass::weaponSwitching", weaponSwitching);
		weaponSwitcherX = mPrefs.getFloat("CharacterClass::weaponSwitcherX", weaponSwitcherX);
		weaponSwitcherDestX = mPrefs.getFloat("CharacterClass::weaponSwitcherDestX", weaponSwitcherDestX);
		weaponHotPointX = mPrefs.getFloat("CharacterClass::weaponHotPointX", weaponHotPointX);
		timeStop = mPrefs.getFloat("CharacterClass::timeStop", timeStop);
		reloadSpeedUp = mPrefs.getFloat("CharacterClass::reloadSpeedUp", reloadSpeedUp);
		moveSpeedUp = mPrefs.getFloat("CharacterClass::moveSpeedUp", moveSpeedUp);
		doExplode = mPrefs.getBoolean("CharacterClass::doExplode", doExplode);
		shakeValue = mPrefs.getFloat("CharacterClass::shakeValue", shakeValue);
	}

	/**
	 * Writes the same keys Load reads; it only puts values into the editor, and nothing here
	 * commits it.
	 */
	public void Save(SharedPreferences.Editor ed)
	{
		ed.putInt("CharacterClass::characterAnimSpeed", characterAnimSpeed);
		ed.putInt("CharacterClass::maxCharacterSpeed", maxCharacterSpeed);
		ed.putInt("CharacterClass::wheelRadius", wheelRadius);
		ed.putFloat("CharacterClass::x", x);
		ed.putFloat("CharacterClass::y", y);
		ed.putFloat("CharacterClass::vX", vX);
		ed.putFloat("CharacterClass::vY", vY);
		ed.putBoolean("CharacterClass::alive", alive);
		ed.putFloat("CharacterClass::health", health);
		ed.putFloat("CharacterClass::maxHealth", maxHealth);
		ed.putFloat("CharacterClass::armor", armor);
		ed.putFloat("CharacterClass::bodyAngle", bodyAngle);
		ed.putFloat("CharacterClass::footAngle", footAngle);
		ed.putFloat("CharacterClass::footAngleForWheel", footAngleForWheel);
		ed.putFloat("CharacterClass::velocity", velocity);
		ed.putFloat("CharacterClass::velocityExtraPercent", velocityExtraPercent);
		ed.putFloat("CharacterClass::legAnimFrame", legAnimFrame);
		ed.putFloat("CharacterClass::curAnimSpeed", curAnimSpeed);
		ed.putBoolean("CharacterClass::slowDownEnabled", slowDownEnabled);
		ed.putBoolean("CharacterClass::shooting", shooting);
		ed.putBoolean("CharacterClass::shootPress", shootPress);
		ed.putFloat("CharacterClass::shootingTimeLeft", shootingTimeLeft);
		ed.putFloat("CharacterClass::reload", reload);
		ed.putFloat("CharacterClass::reloadSpeed", reloadSpeed);
		ed.putFloat("CharacterClass::delayBeforeShoot", delayBeforeShoot);
		ed.putInt("CharacterClass::shootRange", shootRange);
		ed.putInt("CharacterClass::shootRange2", shootRange2);
		ed.putBoolean("CharacterClass::movePress", movePress);
		ed.putBoolean("CharacterClass::dying", dying);
		ed.putInt("CharacterClass::fireAnimParticle", fireAnimParticle);
		ed.putInt("CharacterClass::fireAnimMaxParticle", fireAnimMaxParticle);
		ed.putBoolean("CharacterClass::mustFireSmoke", mustFireSmoke);
		ed.putInt("CharacterClass::weaponID", weaponID);
		ed.putInt("CharacterClass::weaponDamage", weaponDamage);
		ed.putInt("CharacterClass::weaponHitBack", weaponHitBack);
		ed.putInt("CharacterClass::weaponHitBackTime", weaponHitBackTime);
		ed.putInt("CharacterClass::customReload", customReload);
		ed.putBoolean("CharacterClass::instantShoot", instantShoot);
		ed.putBoolean("CharacterClass::noFireFlare", noFireFlare);
		for (int i = 0; i < ammo.length; i++)
		{
			ed.putInt("CharacterClass::ammo[" + i + "]", ammo[i]);
		}
		for (int i = 0; i < ammoCellSize.length; i++)
		{
			ed.putInt("CharacterClass::ammoCellSize[" + i + "]", ammoCellSize[i]);
		}
		for (int i = 0; i < ammoMax.length; i++)
		{
			ed.putInt("CharacterClass::ammoMax[" + i + "]", ammoMax[i]);
		}
		for (int i = 0; i < weaponsGained.length; i++)
		{
			ed.putInt("CharacterClass::weaponsGained[" + i + "]", weaponsGained[i]);
		}
		ed.putBoolean("CharacterClass::weaponSwitching", weaponSwitching);
		ed.putFloat("CharacterClass::weaponSwitcherX", weaponSwitcherX);
		ed.putFloat("CharacterClass::weaponSwitcherDestX", weaponSwitcherDestX);
		ed.putFloat("CharacterClass::weaponHotPointX", weaponHotPointX);
		ed.putFloat("CharacterClass::timeStop", timeStop);
		ed.putFloat("CharacterClass::reloadSpeedUp", reloadSpeedUp);
		ed.putFloat("CharacterClass::moveSpeedUp", moveSpeedUp);
		ed.putBoolean("CharacterClass::doExplode", doExplode);
		ed.putFloat("CharacterClass::shakeValue", shakeValue);
	}
	
	 /**
	  * Resets the character for a new game at (X, Y): full health, no armor, only weapon 0 owned
	  * with 9999 rounds, per-weapon pickup sizes and caps, and inactive power-ups. SwitchWeapon
	  * then applies weapon 0's stats, so the reload, range and flare values set above are
	  * replaced.
	  */
	 public void Init(int X, int Y)
	{
		alive = true;
		dying=false;
		x=X;
		y=Y;
		curAnimSpeed = 10;
		velocity=0;
		velocityExtraPercent = 1;

		health = 100;
		maxHealth = 100;
		armor=0;


		reload=0;
		reloadSpeed=1;
		delayBeforeShoot=0;
		shootRange=300;
		shootRange2=shootRange*shootRange;
		// Starts above fireAnimMaxParticle, so no muzzle flare shows before the first shot.
		fireAnimParticle = 10;
		fireAnimMaxParticle = 3;
		mustFireSmoke = false;

		weaponID=0;
		noFireFlare=true;
		weaponSwitching=false;
		weaponSwitcherX=0;
		customReload=0;
		doExplode=false;
		ammo[0]=9999;
		ammo[1]=0;
		ammo[2]=0;
		ammo[3]=0;
		ammo[4]=0;
		ammo[5]=0;
		ammo[6]=0;
        ammo[7]=0;
		ammoCellSize[0]=0;
		ammoCellSize[1]=16;
		ammoCellSize[2]=10;
		ammoCellSize[3]=10;
		ammoCellSize[4]=90;
		ammoCellSize[5]=40;
		ammoCellSize[6]=25;
        ammoCellSize[7]=99;
		ammoMax[0]=9999;//infinity
		ammoMax[1]=120;
		ammoMax[2]=65;
		ammoMax[3]=200;
		ammoMax[4]=900;
		ammoMax[5]=800;
		ammoMax[6]=500;
        ammoMax[7]=400;
		weaponsGained[0]=1;
		weaponsGained[1]=0;
		weaponsGained[2]=0;
		weaponsGained[3]=0;
		weaponsGained[4]=0;
		weaponsGained[5]=0;
		weaponsGained[6]=0;
        weaponsGained[7]=0;
        instantShoot = true;

		SwitchWeapon(weaponID);
		// Puts the move wheel and the aim wheel on opposite sides; x = 240 lies between the two
		// centres, which is the split StylusUpMulti uses to tell which control was released.
		if (g_swapControls)
		{
			RarrowCenter_x = 73;
			RarrowCenter_y = 247;
			RmoveCenter_x = 415;
			RmoveCenter_y = 247;
		} else
		{
			RmoveCenter_x = 73;
			RmoveCenter_y = 247;
			RarrowCenter_x = 415;
			RarrowCenter_y = 247;
		}

		timeStop=-1;
		reloadSpeedUp=-1;
		moveSpeedUp=-1;

		FlyingText.AddFlyText((int)x,(int)y,0,-5,"You can switch on/off move sensor in options!",5);
		FlyingText.AddFlyText((int)x,(int)y + 50,0,-5,"Shake device to set default orientation!",5);

	}

	/**
	 * Applies a weapon's fire rate, range, damage and knock-back. The flags are reset first, so
	 * each case sets only what differs, and an id outside 0..7 keeps the previous stats. Example:
	 * weapon 0 with perk 2 gives range 200 * 1.4 = 280 and shootRange2 78400.
	 */
	void SwitchWeapon(int newWeaponID)
	{
		// Strip offset for this weapon, e.g. weapon 3 gives -105; Process eases the strip toward
		// it.
		weaponSwitcherDestX = -newWeaponID*35;
		weaponID = newWeaponID;
		instantShoot=true;


		noFireFlare = false;

		doExplode = false;
		switch (weaponID)
		{

			case 0:
				reloadSpeed = 0.66f;
				shootRange = 200;
				shootRange2=shootRange*shootRange;
				weaponDamage = 35;
				weaponHitBack = 150;
				weaponHitBackTime = 300;
				break;

			case 1:
				reloadSpeed = 0.30f;
				shootRange = 290;
				shootRange2=shootRange*shootRange;
				weaponDamage = 70;
				weaponHitBack = 300;
				weaponHitBackTime = 600;
				break;
			case 2:
				reloadSpeed = 0.9f;
				shootRange = 400;
				shootRange2=shootRange*shootRange;
				weaponDamage = 105;
				weaponHitBack = 120;
				weaponHitBackTime = 1000;
				instantShoot=false;
				noFireFlare = true;
				break;

			case 3:
				reloadSpeed = 1.0f;
				shootRange = 400;
				shootRange2=shootRange*shootRange;
				weaponDamage = 105;
				weaponHitBack = 120;
				weaponHitBackTime = 1000;
				instantShoot=false;
				noFireFlare = true;
				break;
			case 4:
				reloadSpeed = 0.1f;
				shootRange = 400;
				shootRange2=shootRange*shootRange;
				weaponDamage = 45;
				weaponHitBack = 220;
				weaponHitBackTime = 600;
				break;
			case 5:
				reloadSpeed = 0.05f;
				shootRange = 40;
				shootRange2=shootRange*shootRange;
				weaponDamage = 105;
				weaponHitBack = 120;
				weaponHitBackTime = 1000;
				instantShoot=false;
				noFireFlare = true;
				break;
			case 6:
				reloadSpeed = 0.2f;
				shootRange = 400;
				shootRange2=shootRange*shootRange;
				weaponDamage = 150;
				weaponHitBack = 120;
				weaponHitBackTime = 1000;
				instantShoot=false;
				noFireFlare = true;
				break;
			case 7:
				reloadSpeed = 0.1f;
				shootRange = 60;
				shootRange2=shootRange*shootRange;
				weaponDamage = 10000;
				weaponHitBack = 120;
				weaponHitBackTime = 1000;
				noFireFlare = true;
				doExplode=true;
				break;
			default:
				break;
		}

		// Perk 2 widens the range and perk 11 raises knock-back, applied on top of the base stats
		// of the chosen weapon.
		if (Player.perksActive[2]!=0)
		{
			shootRange = (int)(shootRange*1.4);
			shootRange2=shootRange*shootRange;
		}
		if (Player.perksActive[11]!=0)
		{
			weaponHitBack = (int)(weaponHitBack*1.3);
		}

	}


	/**
	 * Starts the death animation. alive stays true, so Draw keeps showing death frames, and from
	 * now on Shoot and Hit return early.
	 */
	void Die()
	{
		dying = true;
		legAnimFrame = 0;
		SoundEngine.SoundEngine_StartEffect(g_sfx[HumanDieSound]);
	}

	/**
	 * Shows the amount as floating text and caps health at maxHealth, e.g. 90 + 25 becomes 100.
	 */
	void Heal(int amount)
	{
		String TXT = "+"+amount;
		FlyingText.AddFlyText((int)x,(int)y,0,-30,TXT,1);
		health += amount;
		if (health > maxHealth) health = maxHealth;
	}

	/**
	 * In game mode 2 between waves, draws an arrow 35 px from the character toward Powerups[29].
	 * atan2 of character minus target points away from the target, so adding π turns it toward it.
	 */
	void DrawAfter()
	{
		if ((g_gameModeType == 2) && (WaveBase.Wave[g_gameModeType].betweenWave))
		{
			int dxF = (int)(x - PowerUp.Powerups[29].x);
			int dyF = (int)(y - PowerUp.Powerups[29].y);
			float angleF = (float) Math.atan2(dyF, dxF);
			angleF+=PI;

			Display.BlitRotated((float)(x + Math.cos(angleF) * 35 - g_shiftX), (float)(y + Math.sin(angleF) * 35 - g_shiftY), angleF - PI / 2, g_arrow);
		}
	}

	/**
	 * Draws legs, torso, trail, muzzle effects and smoke for a living character, or a death frame
	 * while dying. The angles are first snapped into sectors, 45° for the legs and 22.5° for the
	 * torso.
	 */
	void Draw()
	{
        if (!alive) return;

		if (!dying)
		{

			// Angles from atan2 can be negative; adding one turn of 2π moves them into the range
			// the sector loops start from.
			if (footAngle < (-0.125f*PI)) footAngle += (2*PI);
			if (bodyAngle < (-0.0625f*PI)) bodyAngle += (2*PI);

			int legNumber=0;
			int bodyNumber=0;
            int i=0;

			float d = -0.125f*PI;
			// Sector k covers [-π/8 + kπ/4, π/8 + kπ/4); e.g. footAngle 0.6π falls in sector 2
			// (0.375π to 0.625π). If no sector matches, legNumber stays 0.
			for (d = -0.125f*PI; d<=2*PI; d+=0.25f*PI)
			{
				if ((footAngle >= d) && (footAngle < d+0.25f*PI))
				{
					legNumber = indexes[i];
					break;
				}
				i++;
			}


			float angleOfShoot = 0;
			i=0;
			// Sectors of π/8 centred on kπ/8 for k = 0..16; angleOfShoot is the sector centre, so
			// effects draw along snapped directions. Example: bodyAngle 0.3π lands in sector 2,
			// with angleOfShoot 0.25π.
			for (d = -0.0625f*PI; d<=2*PI; d+=0.125f*PI)
			{
				if ((bodyAngle >= d) && (bodyAngle < d + 0.125f*PI))
				{
					angleOfShoot = d + 0.0625f*PI;
					bodyNumber = i;
					break;
				}
				i++;
			}

			boolean shooting2 = false;
			// Additive glow ahead of the character while shooting is true.
			if (shooting)
			{
				Display.SetAddMode();
				int dx = (int)(x + Math.cos(angleOfShoot)*55);
				int dy = (int)(y + Math.sin(angleOfShoot)*45);
				Display.BlitRotated(dx-g_shiftX, dy-g_shiftY,angleOfShoot, g_floorShade[weaponID][0]);
				Display.SetNormalMode();
				shooting2 =  true;
			}


			// Leg sprite for each sector; sectors 3 to 5 reuse the sprites of sectors 1, 0 and 7
			// with the flip flag set.
			int leg2Draw = 0;
			boolean draw=false;
			switch (legNumber)
			{
				case 0: leg2Draw = 0;
					break;
				case 1: leg2Draw = 1;
					break;
				case 2: leg2Draw = 2;
					break;
				case 3: leg2Draw = 1;draw = true;
					break;
				case 4: leg2Draw = 0;draw = true;
					break;
				case 5: leg2Draw = 7;draw = true;
					break;
				case 6: leg2Draw = 6;
					break;
				case 7: leg2Draw = 7;
					break;
				default: leg2Draw = 0;
					break;
			}
			Display.BlitFlipped((int)(x - g_shiftX - 30), (int)(y - g_shiftY - 36), g_characterLeg[leg2Draw][(int)legAnimFrame],draw,false);

			// Per-sector pixel offsets that line the torso sprite up with the legs; sector 16
			// matches no case and keeps 0, 0.
			int deltas_y = 0;
			int deltas_x = 0;
			switch (bodyNumber)
			{
				case 0:
					deltas_x = 1;
					deltas_y = 12;
					break;
				case 1:
					deltas_x = 0;
					deltas_y = 12;
					break;
				case 2:
					deltas_x = 39;
					deltas_y = 10;
					break;
				case 3:
					deltas_x = 36;
					deltas_y = 10;
					break;
				case 4:
					deltas_x = 26;
					deltas_y = 10;
					break;
				case 5:
					deltas_x = 0;
					deltas_y = 8;
					break;
				case 6:
					deltas_x = 1;
					deltas_y = 8;
					break;
				case 7:
					deltas_x = 2;
					deltas_y = 7;
					break;
				case 8:
					deltas_x = 2;
					deltas_y = 6;
					break;
				case 9:
					deltas_x = 2;
					deltas_y = 1;
					break;
				case 10:
					deltas_x = 26;
					deltas_y = -2;
					break;
				case 11:
					deltas_x = 31;
					deltas_y = -3;
					break;
				case 12:
					deltas_x = 40;
					deltas_y = -2;
					break;
				case 13:
					deltas_x = 3;
					deltas_y = 0;
					break;
				case 14:
					deltas_x = 3;
					deltas_y = 3;
					break;
				case 15:
					deltas_x = 2;
					deltas_y = 12;
					break;
			}

			// The torso sprites of these two weapons are drawn without the per-sector offset.
			if ((weaponID == 4) || (weaponID == 7))
			{
				deltas_x = 0;
				deltas_y = 0;
			}


			// The sine term bobs the torso by up to 1 px over time.
			Display.Blit(x - g_shiftX - 65+deltas_x, (float)(y+deltas_y - g_shiftY - 80+Math.sin(g_timef*3)*1), g_characterTorso[weaponID][bodyNumber][shooting2?1:0]);


			// speed-up trail: fading copies at earlier positions
			int alpha = 90;
			if (moveSpeedUp > 0)
			{
				// Uses every third stored position, i = 0, 3, ..., 18: seven copies with alpha 90,
				// 82, ..., 42.
				for (i = 0; i < 20; i+=3)
				{
					Display.SetBlending(alpha);
					Display.BlitFlipped((int)(lastPositions_x[i] - g_shiftX - 30), (int)(lastPositions_y[i] - g_shiftY - 36), g_characterLeg[leg2Draw][(int)legAnimFrame],draw,false);
					Display.Blit(lastPositions_x[i] - g_shiftX - 65+deltas_x, (float)(lastPositions_y[i]+deltas_y - g_shiftY - 80+Math.sin(g_timef*3)*1), g_characterTorso[weaponID][bodyNumber][shooting2?1:0]);
					alpha-=8;
				}
				// Restores full opacity for later draws.
				Display.SetBlending(255);
			}

			int dx=0,dy=0;

			// Muzzle point for each weapon, used by the lightning and the flare; weapons without a
			// case keep 0, 0.
			switch (weaponID)
			{
				case 0:		dx = (int)(x + Math.cos(angleOfShoot)*75);
					dy = (int)(y + Math.sin(angleOfShoot)*50-45);
					break;
				case 1:		dx = (int)(x + Math.cos(angleOfShoot)*75-(Math.sin(angleOfShoot))*8);
					dy = (int)(y + Math.sin(angleOfShoot)*50-50 + (Math.cos(angleOfShoot))*5);
					break;
				case 3:		dx = (int)(x + Math.cos(angleOfShoot)*50-(Math.sin(angleOfShoot))*10);
					dy = (int)(y + Math.sin(angleOfShoot)*35-37 + (Math.cos(angleOfShoot))*6);
					break;
				case 4:		dx = (int)(x + Math.cos(angleOfShoot)*75-(Math.sin(angleOfShoot))*12);
					dy = (int)(y + Math.sin(angleOfShoot)*50-22 + (Math.cos(angleOfShoot))*7);
					break;
				case 5:		dx = (int)(x + Math.cos(angleOfShoot)*75-(Math.sin(angleOfShoot))*8);
					dy = (int)(y + Math.sin(angleOfShoot)*50-50 + (Math.cos(angleOfShoot))*5);
					break;
				case 6:		dx = (int)(x + Math.cos(angleOfShoot)*75-(Math.sin(angleOfShoot))*8);
					dy = (int)(y + Math.sin(angleOfShoot)*50-50 + (Math.cos(angleOfShoot))*5);
					break;
			}

			// The lightning for weapon 4 appears only when g_frame + 1 is a multiple of 12, so
			// once every 12 frames while shooting.
			i=g_frame;
			if (shooting)
			{
				if (weaponID == 4)
				{
					i++;
					if (i % 12 == 0)
					{
						Display.SetAddMode();
						Display.glColor4(255,255,0,255);
						Routines.DrawLightningBetween(dx-g_shiftX,dy-g_shiftY+5,dx-g_shiftX+(float)Math.cos(angleOfShoot)*1000,dy-g_shiftY+5+(float)Math.sin(angleOfShoot)*666+5,5,0,g_lightnings[1]);
						Display.glColor4(255,255,255,255);
						Display.SetNormalMode();
					}
				}

			}


			// The flare shows for the first fireAnimMaxParticle Draw calls after a shot, because
			// Shoot resets fireAnimParticle to 0.
			if (!noFireFlare)
			{
				if (fireAnimParticle < fireAnimMaxParticle)
				{
					Display.BlitRotated(dx-g_shiftX, dy-g_shiftY+5,angleOfShoot, g_fireParticles[weaponID][fireAnimParticle]);

				}
			}

			fireAnimParticle++;
			// Smoke is spawned once per shot, because AddGunSmoke clears mustFireSmoke.
			if (mustFireSmoke) AddGunSmoke((int)x, (int)y, angleOfShoot);
		} else
		{
			// The death frame index comes from legAnimFrame, which Process advances while dying
			// and holds between 8 and 8.9.
			Display.Blit(x - g_shiftX - 65, y - g_shiftY - 80,g_characterDie[(int)legAnimFrame]);
		}

	}

	/**
	 * Advances one step of dt seconds: decays shake, counts down power-up timers, runs Shoot, then
	 * moves and clamps the character. The speed multiplier is 1, or 1.33 with perk 9, or 2.2 while
	 * moveSpeedUp is active (replacing the perk value), then halved with perk 19; e.g. perks 9 and
	 * 19 give 0.665.
	 */
	void Process(float dt)
	{
		shakeValue*=0.9;

		timeStop -= dt;
		reloadSpeedUp -= dt;
		moveSpeedUp -= dt;

		Shoot(dt);

		velocityExtraPercent = 1;

		if (Player.perksActive[9]!=0) {velocityExtraPercent = 1.33f;}

		if (moveSpeedUp > 0) {velocityExtraPercent = 2.2f;}

	    if (Player.perksActive[19]!=0)
	    {
	    	velocityExtraPercent*=0.5;
	    }


		float velCur = velocityExtraPercent * velocity;

		// The leg frame advances with actual speed; at velCur 120 and dt 0.02 it gains 0.48 per
		// step.
		legAnimFrame += dt*velCur/5;
		// While dying, frames run at 7 per second and wrap back to 8 past 8.9, so the last death
		// frame stays.
		if (dying)
		{
			velocity=0;
			legAnimFrame += dt*7;
			if (legAnimFrame > 8.9f) legAnimFrame = 8;
		}

		// When not dragging, the strip closes 10% of the gap each call; e.g. from 0 toward -70 it
		// moves to -7, then -13.3.
		if (!weaponSwitching)
		{
			float dx = weaponSwitcherDestX - weaponSwitcherX;
			weaponSwitcherX += dx*0.1;
		}

		// A stride past 9.9 plays a step sound and restarts the cycle.
		if (legAnimFrame > 9.9f)
		{
			if (!dying) SoundEngine.SoundEngine_StartEffect(g_sfx[StepSound]);
			legAnimFrame = 0;
		}
		// Near-zero speed shows the standing frame.
		if (velocity < 2) {if (!dying) legAnimFrame=0;}

		// footAngle counts y upward, hence the minus on y; vertical movement is scaled to 70%.
		x += velCur*Math.cos(footAngle)*dt;
		y -= velCur*Math.sin(footAngle)*dt*0.7;

		if (moveSpeedUp > 0)
		{
			// Shifts the trail one slot back, dropping the oldest entry, then stores the current
			// position at index 0.
			for (int i = 39; i >= 0; i--)
			{
				lastPositions_x[i+1] = lastPositions_x[i];
				lastPositions_y[i+1] = lastPositions_y[i];
			}
			lastPositions_x[0] = (int)x;
			lastPositions_y[0] = (int)y;
		}

		if (x < 15) x = 15;
		if (y < g_minLevelY) y = g_minLevelY;
		if (x > g_levelSizeX) x = g_levelSizeX;
		if (y > g_levelSizeY) y = g_levelSizeY;

		// After the move wheel is released, velocity drops by 10% per call until a new touch.
		if (slowDownEnabled)
		{
			velocity*=0.9;
		}

	}

	/**
	 * Fires when the trigger is held and both reload and the press delay have run out. If the
	 * current weapon is empty or not owned, it falls back to the highest owned weapon 0..6 with
	 * ammo. It then plays the weapon's sound, launches projectiles for weapons 2, 3, 5 and 6,
	 * tests a ray against the monsters for instant weapons, spends ammo and sets reload.
	 */
	void Shoot(float dt)
	{
		if (dying) return;

		shootingTimeLeft -= dt;

		if (shootingTimeLeft > 0) shooting = true;
				else shooting=false;
			reload-=dt;
			delayBeforeShoot -= dt;
			// The timers keep counting down while the trigger is not held, so a held trigger fires
			// as soon as both reach zero or below.
			if ((delayBeforeShoot > 0) || (reload > 0)) return;
				if (shootPress)
				{
						boolean tryReload = false;
						if (ammo[weaponID] <= 0) tryReload=true;
						if (weaponsGained[weaponID]==0) tryReload=true;
						if (tryReload)
						{
							int i2 = 6;
							while (i2 >= 0)
							{
								if ((ammo[i2] > 0) && (weaponsGained[i2]!=0))
								{


									SwitchWeapon(i2);
									weaponSwitcherDestX = -weaponID*35;

									break;
								}
								i2--;
							}
						}

						shootingTimeLeft = 0.1f;
					int i=0;

					// The ray starts 40 px above the character and ends 1000 px from (x, y) along
					// bodyAngle.
					int p1_x = (int)x, p1_y = (int)(y-40),p2_x = (int)(x + 1000*Math.cos(bodyAngle)),p2_y=(int)(y + 1000*Math.sin(bodyAngle));

					SoundEngine.SoundEngine_StartEffect(g_sfx[WeaponGunSound+weaponID]);
					switch (weaponID)
					{
						case 2: Missile.FireMissile(x + 20 *(float) Math.cos(bodyAngle), y-45 +20 *(float) Math.sin(bodyAngle),0, 1000 *(float) Math.cos(bodyAngle), 1000 *(float) Math.sin(bodyAngle),0,100, 0, 2);
							// Perk 13 adds two more bolts at ±0.3 rad from the aim.
							if (Player.perksActive[13]!=0)
							{
								Missile.FireMissile(x + 20 *(float) Math.cos(bodyAngle), y-45 +20 *(float) Math.sin(bodyAngle),0, 1000 *(float) Math.cos(bodyAngle+0.3), 1000 *(float) Math.sin(bodyAngle+0.3),0,100, 0, 2);
								Missile.FireMissile(x + 20 *(float) Math.cos(bodyAngle), y-45 +20 *(float) Math.sin(bodyAngle),0, 1000 *(float) Math.cos(bodyAngle-0.3), 1000 *(float) Math.sin(bodyAngle-0.3),0,100, 0, 2);
							}
							break;
						case 3: Missile.FireMissile(x + 40 *(float) Math.cos(bodyAngle), y-25 +20 *(float) Math.sin(bodyAngle),0, 500 *(float) Math.cos(bodyAngle), 500 *(float) Math.sin(bodyAngle),0,100, 0, 3); break;
						case 5: Missile.FireMissile(x + 52 *(float) Math.cos(bodyAngle), y-40 +27 *(float) Math.sin(bodyAngle),0, 620 *(float) Math.cos(bodyAngle), 620 *(float) Math.sin(bodyAngle),0,100, 0, 5); break;
						case 6: Missile.FireMissile(x + 60 *(float) Math.cos(bodyAngle), y-40 +45 *(float) Math.sin(bodyAngle),0, 500 *(float) Math.cos(bodyAngle), 500 *(float) Math.sin(bodyAngle),0,100, 0, 6); break;
					}


				// After SwitchWeapon, the instant weapons are 0, 1, 4 and 7; the others rely on
				// their projectiles.
				if (instantShoot)
				{
					for (i = 0; i < MAX_MONSTER_COUNT; i++)
					{
						if (!Monsters[i].alive) continue;
						if (Monsters[i].dying) continue;

						int dx = (int)(x - Monsters[i].x);
						int dy = (int)(y - Monsters[i].y);

						// Squared distance against shootRange2, e.g. a range of 200 gives a limit
						// of 40000.
						if ((dx*dx+dy*dy) > shootRange2) continue;
						// The angle runs from the monster toward the character, so a monster ahead
						// of the aim gives roughly the opposite direction; a compareAngles result
						// under 1.0 in magnitude skips the monster.
						float checkAngle = Routines.compareAngles((float) Math.atan2(dy, dx), bodyAngle);
						if (Math.abs(checkAngle) < 1.0f) continue;



						// The monster's circle is centred 30 px above its position.
						boolean hit = Routines.IntersectCircleLine((int)Monsters[i].x, (int)Monsters[i].y-30, Monsters[i].radius, p1_x,p1_y,p2_x,p2_y);

						if (hit)
						Monsters[i].Hit(weaponDamage,weaponHitBack,weaponHitBackTime,weaponID,doExplode);


					}
				}

				Display.SetAddMode();
				Display.glColor4(255,255,0,255);
				Display.SetNormalMode();

				// In rush mode shots spend no ammo; weapon 0 starts with 9999.
				if (!g_rushMode) ammo[weaponID]--;
				reload=reloadSpeed;
				fireAnimParticle = 0;
				mustFireSmoke = true;
				// Counts shots for the rifle's two-shot cycle; perk 22 resets it on every shot, so
				// the 1.1 s rifle reload never triggers.
				customReload++;

					if (Player.perksActive[22]!=0)
					{
						customReload=0;
					}


				if (weaponID == 1)
				{
					// Every second rifle shot waits 1.1 s instead of reloadSpeed.
					if (customReload >= 2)
					{
						customReload = 0;
						reload=1.1f;
					}
				}
				// The reload modifiers multiply in order; e.g. the rifle's 0.30 with perk 3 gives
				// 0.24, upgrade level 2 then gives 0.24 * 0.8 = 0.192, and an active reloadSpeedUp
				// halves that to 0.096.
				if (Player.perksActive[3]!=0)
				{
					reload*=0.8f;
				}
				if (Player.perksActive[4]!=0)
				{
					// Perk 4 applies only at low health, read from Character.health.
					if (Character.health < 30)
					{
						reload*=0.6f;
					}
				}
				if (Player.upgrades[2] > 0)
				{
					reload *= 1-Player.upgrades[2]/10.0f;
				}

				if (reloadSpeedUp > 0)
				{
					reload*=0.5;

				}

			}

	}


	/**
	 * Applies damage unless dying. With perk 15 it is skipped when Globals.rand() % 100 is below
	 * 20; perk 12 skips it always; perk 19 scales it by 0.66. With armor, damage is halved and the
	 * halved amount is also taken from armor, e.g. 30 becomes 15 off health and 15 off armor. Die
	 * runs only once health drops below zero.
	 */
	void Hit(int damage)
	{
		if (dying) return;

		if ((Player.perksActive[15]!=0) && (Globals.rand() % 100 < 20)) return;
		if (Player.perksActive[12]!=0) return;

		if (Player.perksActive[19]!=0) {damage = (int)(damage * 0.66f);}

		if (armor > 0)
	    {
	      damage = (int)(damage * 0.5f);
	      armor-=damage;
	    }

		health -= damage;
		if (health < 0) Die();
	}

	/**
	 * For each touch: inside the move wheel it sets footAngle and a speed of 5 per pixel from the
	 * centre, capped at maxCharacterSpeed (20 px gives 100, 30 px gives 120). Inside the aim wheel
	 * it sets bodyAngle. While the strip is dragged, it adds the touch's x movement to the strip
	 * offset.
	 */
	public void StylusMoveMulti(int[] touches_x,int[] touches_y,int touches)
	{
		if (g_pausedPerk) return;

		int dx, dy, X, Y, ddx;

		for (int i = 0; i < touches; i++)
		{
			dx = RmoveCenter_x - touches_x[i];
			dy = RmoveCenter_y - touches_y[i];

		if (((dx*dx+dy*dy) < wheelRadius*wheelRadius))
		{
			X = touches_x[i];
			Y = touches_y[i];
			dx = X - RmoveCenter_x;
			dy = Y - RmoveCenter_y;
			footAngle = - (float) Math.atan2(dy, dx);
			footAngleForWheel = - (float) Math.atan2(-dy, dx);
			velocity = (float) Math.sqrt(dx*dx + dy*dy)*5;
			if (velocity > maxCharacterSpeed) velocity = maxCharacterSpeed;
		}

			dx = RarrowCenter_x - touches_x[i];
			dy = RarrowCenter_y - touches_y[i];

		if (((dx*dx+dy*dy) < wheelRadius*wheelRadius))
		{
			X = touches_x[i];
			Y = touches_y[i];
			dx = X - RarrowCenter_x;
			dy = Y - RarrowCenter_y;
			// -atan2(-dy, dx) equals atan2(dy, dx) apart from the ±π edge, so bodyAngle counts
			// screen y downward, matching how Shoot and Draw add sin(bodyAngle) to y.
			bodyAngle = - (float) Math.atan2(-dy, dx);

		}

			if (weaponSwitching)
			{
				if (Rweapon.Contains(touches_x[i],touches_y[i]))
				{
					ddx = (int)((touches_x[i])-(weaponHotPointX));
					weaponSwitcherX += ddx;
					weaponHotPointX = touches_x[i];
				}
			}

		}
	}

	/**
	 * Handles a press: it stops coasting, sets movePress or shootPress for touches inside a wheel,
	 * and on the weapon strip either steps to the next or previous usable weapon (tap mode, split
	 * at x = 240) or starts a drag. It ends by calling StylusMoveMulti, so the pressing touch sets
	 * the angle and speed at once.
	 */
	void StylusDownMulti(int[] touches_x,int[] touches_y,int touches)
	{
		if (g_pausedPerk) return;
		slowDownEnabled = false;
		for (int i = 0; i < touches; i++)
		{
			int dx = RmoveCenter_x-(touches_x[i]);
			int dy = RmoveCenter_y-(touches_y[i]);

			if (((dx*dx+dy*dy) < wheelRadius*wheelRadius))
			{
				movePress = true;
			}

				dx = RarrowCenter_x-(touches_x[i]);
				dy = RarrowCenter_y-(touches_y[i]);

			if (((dx*dx+dy*dy) < wheelRadius*wheelRadius))
			{
				// A new trigger press waits 0.3 s before the first shot.
				if (shootPress == false) delayBeforeShoot=0.3f;
				shootPress = true;
			}

			if (Rweapon.Contains(touches_x[i],touches_y[i]))
			{
				if (!g_rushMode)
				{

					if (g_tapToSwitchWeapon)
					{

						// Steps upward, skipping weapons with no ammo or not owned; if none up to
						// 6 is usable, the original weapon is kept, so weapon 7 is never reached
						// this way.
						if (touches_x[i] > 240)
						{
							int baseW = weaponID;
							do
							{
								weaponID++;
							} while ((weaponID <= 6) && ((ammo[weaponID] <= 0) || (weaponsGained[weaponID] == 0)));
							if (weaponID > 6) weaponID = baseW;
						} else
						{
							// The same search, downward to 0.
							int baseW = weaponID;
							do
							{
								weaponID--;
							} while ((weaponID >= 0) && ((ammo[weaponID] <= 0) || (weaponsGained[weaponID] == 0)));
							if (weaponID < 0) weaponID = baseW;
						}
						SwitchWeapon(weaponID);
					} else
					{
						// Drag mode remembers the touch x, so StylusMoveMulti adds only later
						// movement.
						weaponHotPointX = touches_x[i];
						weaponSwitching = true;
					}

				}
			}
		}

		StylusMoveMulti(touches_x,touches_y,touches);
	}

	/**
	 * Each lifted touch releases the control on its side of x = 240: the aim side clears
	 * shootPress and the move side starts coasting. A strip drag ends by snapping the offset to a
	 * 35-unit slot clamped to weapons 0..6, then stepping down past weapons not owned.
	 */
	void StylusUpMulti(int[] touches_x,int[] touches_y,int touches)
	{
		if (g_pausedPerk) return;
		for (int i=0;i<touches;i++)
		{
			if (g_swapControls)
			{
				if (touches_x[i] > 240)
				{
				  slowDownEnabled = true;
			    } else
				{
				  shootPress = false;
				}
			} else
			{
				if (touches_x[i] > 240)
				{
				  shootPress = false;
				} else
				{
				  slowDownEnabled = true;
				}
			}

    		if (weaponSwitching)
    		{
    			if (!g_rushMode)
				{
				weaponSwitching = false;
				// Example: an offset of -100 gives (-120) / 35 = -3.43, truncated toward zero to
				// -3, so -105 and weapon 3.
				weaponSwitcherDestX = (int)((weaponSwitcherX-20)/35)*35;
				if (weaponSwitcherDestX > 0) weaponSwitcherDestX = 0;
				if (weaponSwitcherDestX < -210) weaponSwitcherDestX = -210;

				weaponID = (int)(-weaponSwitcherDestX/35);
				int i2=weaponID;
				// Weapon 0 is owned after Init, so this walk stops there at the latest.
				while ((i2 >= 0) && (weaponsGained[i2]==0))
				{
					weaponID--;
					i2--;
				}
				SwitchWeapon(weaponID);
				}
    		}
		}

	}

	/**
	 * Spawns smoke at a per-weapon muzzle point for weapons 0, 1, 2, 3 and 6; for the other
	 * weapons it only clears the flag. x and y are the character position passed from Draw.
	 */
	void AddGunSmoke(int x, int y, float angle)
	{
		mustFireSmoke = false;
		int dx = 0, dy = 0;
		switch (weaponID)
		{
		case 0:		dx = (int)(x + 75*Math.cos(angle));
		            dy = (int)(y + 50*Math.sin(angle)-45);
					break;
		case 1:		dx = (int)(x + 75*Math.cos(angle));
		            dy = (int)(y + 50*Math.sin(angle)-45);
					break;
		case 2:		dx = (int)(x + 32*Math.cos(angle));
		            dy = (int)(y + 25*Math.sin(angle)-45);
					break;
		case 3:		dx = (int)(x + 50*Math.cos(angle));
		            dy = (int)(y + 35*Math.sin(angle)-37);
					break;
		case 6:		dx = (int)(x + 46*Math.cos(angle));
		            dy = (int)(y + 28*Math.sin(angle)-40);
					break;
		}


		switch (weaponID)
		{

			case 0:

				Smoke.AddSmoke(0, dx, dy+5, 0, -10, 0.5f, 4, 215, -1300);

				Smoke.AddSmoke(0, dx+10, dy, 0, -14, 1.0f, 4, 155, -1600);


				Smoke.AddSmoke(0, dx-10, dy, 0, -14, 0.7f, 5, 255, -1100);
				Smoke.AddSmoke(0, dx-10, dy, 0, -14, 0.3f, 5, 255, -700);
				break;
			case 1:
				Smoke.AddSmoke(1, dx, dy+5, 0, -10, 0.5f, 6, 215, -900);

				Smoke.AddSmoke(1, dx + 10, dy, 0, -14, 1.0f, 6, 155, -1600);
				break;
			case 2:
		                Smoke.AddSmoke(2, dx, dy, 0, -10, 0.2f, 3, 155, -600);
		                Smoke.AddSmoke(2, dx, dy, 0, -100, 0.1f, 10, 155, -1200);
		                Smoke.AddSmoke(2, dx - 10, dy, 0, -100, 0.1f, 10, 155, -1200);
		                Smoke.AddSmoke(2, dx + 10, dy, 0, -100, 0.1f, 13, 155, -1200);

		                Smoke.AddSmoke(2, dx, dy + 10, 0, -100, 0.1f, 12, 155, -1000);
		                Smoke.AddSmoke(2, dx, dy - 10, 0, -100, 0.1f, 11, 155, -900);
				break;

			case 3:
                Smoke.AddSmoke(0, dx, dy, 0, -10, 0.2f, 3, 255, -600);
                Smoke.AddSmoke(0, dx - 3, dy, 0, -14, 0.1f, 3, 255, -700);
					break;

			case 6:
                Smoke.AddSmoke(5, dx, dy, 0, -10, 0.05f, 2, 255, -680);
                Smoke.AddSmoke(5, dx - 3, dy, 0, -14, 0.1f, 5, 255, -780);
					break;
		}


	}

	void GainAmmo(int newWeaponID)
	{
		GainAmmo(newWeaponID, false);
	}

	/**
	 * Adds one cell of ammo and caps it; e.g. the rifle at 110 gets 110 + 16 = 126, capped to 120.
	 */
	void GainAmmo(int newWeaponID, boolean noFlyText)
	{
		String TXT;

		if (!noFlyText)
		{
			TXT = ""+ammoCellSize[newWeaponID]+" "+ammoNames[newWeaponID];
			FlyingText.AddFlyText((int)x,(int)y,0,-30,TXT,0);
		}

		ammo[newWeaponID] += ammoCellSize[newWeaponID];
		if (ammo[newWeaponID] > ammoMax[newWeaponID])  ammo[newWeaponID] = ammoMax[newWeaponID];
	}

		/**
		 * Marks the weapon owned, shows its name only the first time, and adds two cells without
		 * text (e.g. 20 bolts for the crossbow). It switches to the weapon when its index is above
		 * the current one, unless auto-switch is off.
		 */
		void GainWeapon(int newWeaponID)
		{

			if (weaponsGained[newWeaponID]==0) FlyingText.AddFlyText((int)x,(int)y,0,-30,weaponNames[newWeaponID],0);

			weaponsGained[newWeaponID]=1;
			GainAmmo(newWeaponID, true);
			GainAmmo(newWeaponID, true);


			if (newWeaponID > weaponID)
			{
                if (!g_noAutoSwitchWeapon)
                {
                    weaponID = newWeaponID;
                    SwitchWeapon(weaponID);
                }
			}
		}


	/**
	 * Draws the aim cursor 100 px along bodyAngle and 40 px above the character, in screen
	 * coordinates.
	 */
	void DrawCursor()
	{
		int dx = (int)(x+(float)Math.cos(bodyAngle)*100-g_shiftX);
		int dy = (int)(y+(float)Math.sin(bodyAngle)*100-40-g_shiftY);
		Routines.BlitCentered(dx,dy,g_cursor[g_userCursor]);

	}

	/**
	 * Searches from the current weapon down to 0 for one that is owned and has ammo; if none is
	 * found, the weapon stays as it is.
	 */
	void SwitchWeaponToNextPossible()
	{
		int i2=weaponID;

		while (i2 >= 0)
		{
			if ((ammo[i2] > 0) && (weaponsGained[i2]!=0))
			{
				weaponID = i2;


				SwitchWeapon(weaponID);
				weaponSwitcherDestX = -weaponID*35;

				break;

			}

			i2--;
		}

	}

	/**
	 * Adds shake power. A shake above 1.7 resets it, calls SwitchWeapon(6), and then searches
	 * downward from 6 for an owned weapon with ammo.
	 */
	void Shake(float power)
	{
		if (!g_shakeToSwap) return;
		if (g_rushMode) return;

		shakeValue+=power;

		if (power > 1.7)
		{
			shakeValue=0;
			SwitchWeapon(6);
			SwitchWeaponToNextPossible();
		}
	}

}
