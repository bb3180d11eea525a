/*
 * Central static store shared across the game: integer ID constants for weapons, perks, sounds,
 * monsters, land objects and game modes, Surface slots for every sprite set, player settings,
 * scroll values, and fixed-size pools of monsters, land objects and flying text. Other code fills
 * the Surface arrays and reads them back by index. InitStatic must run once before the pools,
 * Player or Character are touched, because the pool arrays start out holding only nulls. Many ID
 * groups reuse the same small numbers, so a value only has meaning together with the table it
 * indexes.
 */
package com.jalreto.dracula_lite;

import java.util.Random;

public class Globals
{
	/**
	 * PI as a float, close to Math.PI, so angle math can stay in float without casts.
	 */
	public static final float PI = 3.1415927f;
	
	/**
	 * Weapon IDs W_Gun through W_Fragment2 run 0 to 11 and share numbers with the other IDs on
	 * this line: MoreShootback and W_Fragment2 are both 11, and Bloodlust equals NextWavePowerup
	 * at 5.
	 */
	public static final int MoreDamage=0, MoreShootback=11, FasterShoot=1, NextWavePowerup=5, Bloodlust=5, ReloadSpeedUp=8, FasterReload=3, SuperSurvival=3, W_Gun=0, W_Rifle=1;
	public static final int W_Arbalet=2, W_Grenader = 3, W_MachineGun=4, W_Flamethrower=5, W_BFG=6, W_Saw=7, W_Fragment=8, W_DraculaParticle=9, W_ExplosiveBlow=10, W_Fragment2 = 11;

	//Gamemode types
	public static final int Survival=0, Rush = 1, WaveStorm = 2;
	
	/**
	 * Land object IDs clash with each other too: Boss and EmptyTree2 are both 7.
	 */
	public static final int CandleHolder = 6, Boss=7,WinterTree=3, EmptyTree2=7, EmptyTree3=8;
	/**
	 * HiScores uses g_gameModeType directly as the score-table index, so it must stay within 0 to
	 * 3.
	 */
	public static int g_gameModeType;
	public static boolean g_rushMode=false;
	public static final int HealthPotion=0, Weapon=1, Ammo =2;
	/**
	 * Separate from MAX_MONSTER_COUNT (40), which is what sizes the Monsters pool.
	 */
	public static final int MAX_ENEMIES = 100;
	
	/**
	 * The largest sound ID in this class is DeathSplat1 = 48, below the 50 entries of g_sfx.
	 */
	public static final int HealSound = 4, WerewolfDieSound = 6, HumanHitSound = 2, HumanDieSound = 3, OmenSound = 5;
	public static final int WeaponGunSound = 10, WeaponRifleSound = 11, WeaponArbaletSound = 12, WeaponGrenaderSound = 13, WeaponMachinegunSound = 14; 
	public static final int WeaponFlamethrowerSound = 15, WeaponBFGSound = 16, WeaponSawSound=17, Explosive = 9;
	public static final int GoldSound = 32, ExplodeSound = 31;
	
	public static int g_version =0;
	public static hgeFont Font1;
	public static hgeFont FontLarge;
	public static hgeFont FontButtons;
	public static int g_frame;
	public static Surface[][] g_background = new Surface[5][5];
	public static int g_backgroundID;
	
	//user cursor settings
	public static int g_userCursor;
	public static final int Basic =1;
	
	public static Surface[] g_gameModes = new Surface[5];
	public static Surface[] g_maps = new Surface[5];
	public static Surface[] g_soundBar = new Surface[2];
	public static Surface g_black;
	public static Surface g_I;
	public static Surface g_moneyIndicator;
	public static Surface g_logo;
	public static Surface g_mainBG;
	public static Surface g_draculaLogo;
	public static Surface g_playerSlot;
	public static Surface[] g_avatar = new Surface[15];
	public static Surface[] g_bonuses = new Surface[8];
	public static Surface[] g_bonusesIcons = new Surface[8];
	public static Surface g_bonusesIconFrame;
	public static Surface g_bonusesIconProgress;
	
	public static Surface[] g_basicButton = new Surface[2];
	public static Surface[] g_smallButton = new Surface[2];
	public static Surface g_bubble;
	public static Surface g_healthometer;
	public static Surface g_healthometerBar;
	public static Surface g_weaponSwitch;
	public static Surface g_arrow;
	public static Surface g_gold;
	public static Surface g_greenCircle;
	
	public static int g_currentMode=-1;
	public static int[] g_thisLevelMonsters = new int[3];
	public static boolean g_pausedPerk;
	public static int g_selectedMode;
	public static int g_omensTotal;
	
	public static boolean g_levelGFXLoaded;
	public static boolean g_noNeedToUnloadBGMusic;
	public static boolean g_disableAllSounds;
	
	//level variables
	public static boolean g_shakeToSwap;
	public static boolean g_tapToSwitchWeapon;
	public static boolean g_autoHideWheels, g_paused, g_noAutoSwitchWeapon ;
	public static Surface g_wheelAim, g_wheelMove;
	public static Surface g_omen, g_omenInterface;
	public static Surface g_radar;
	public static Surface g_radarIcon;
	public static Surface g_pausePanel;
	public static Surface g_seller;
	public static Surface g_perkFX;
	public static Surface g_perkReady;
	public static Surface g_white;
	public static boolean g_drawLevelFlipped;
	
	//general settings:
	public static float g_playTime;
	public static float g_musicVolume=0.1f;
	public static float g_soundVolume=0.3f;
	public static int[] g_sfx = new int[50];
	public static boolean g_sensorMove = true;
	public static boolean g_swapControls = true;
	public static float g_timef;
	public static boolean g_gameSaved;
	public static boolean g_optionsMustReturnToGame;
	/**
	 * Created when Globals is first loaded, so it exists before InitStatic or any mode runs.
	 */
	public static Display display = new Display();
	
	public static Surface[] g_fragments = new Surface[12];
	public static Surface[] g_smoke = new Surface[15];
	public static Surface[] g_powerupParticles = new Surface[20];
	public static Surface[][] g_floorShade = new Surface[8][2];
	public static Surface[][] g_Particles = new Surface[5][20];
	public static Surface[] g_powerupWeapon = new Surface[8];
	public static Surface[] g_powerupAmmo = new Surface[8];
	public static Surface[] g_powerupHealth = new Surface[2];
	public static Surface[] g_buttonPerk = new Surface[10];
	
	public static Surface[][] g_characterLeg = new Surface[8][10];
	public static Surface[][][] g_characterTorso = new Surface[8][16][2];
	public static Surface[] g_characterDie = new Surface[10];
	public static Surface[] g_fireFlare = new Surface[8];
	
	/**
	 * Monster animation frames in three levels sized 10, 8 and 10; g_monsterDie has 12 in the last
	 * level.
	 */
	public static Surface[][][] g_monsterGo = new Surface[10][8][10];
	public static Surface[][][] g_monsterAttack = new Surface[10][8][10];
	public static Surface[][][] g_monsterDie = new Surface[10][8][12];
	
	public static Surface[] g_lightnings = new Surface[5];
	
	
	public static Surface[] g_landObjects = new Surface[12];
	public static Surface[][] g_fireParticles = new Surface[8][5];
	public static Surface[] g_pauseBut = new Surface[2];
	public static Surface[] g_weaponIcons = new Surface[10];
	public static Surface[] g_cursor = new Surface[5];
	
	public static int g_loadedLevel;
	public static int g_levelSizeX, g_levelSizeY;
	public static int g_minLevelY;
	
	public static final int MAX_MONSTER_COUNT = 40;
	public static final int MAX_OTHER_OBJECTS = 40;
	public static final int MAXX = 480, MAXY = 320;
	public static final int PARTICLESCOUNT = 256;
	public static float g_shiftX, g_shiftY;
	public static int g_shiftX_limit, g_shiftY_limit;
	
	//game mode types
	public static GameMode[] GameModes = new GameMode[10];
	/**
	 * These index GameModes (10 slots), so GM_FullVersion = 9 is the last usable slot. They are not
	 * final, so nothing stops them from being reassigned.
	 */
	public static int GM_MainMenu = 0, GM_NormalGame=1, GM_NewGame=2, GM_Options=3,
	GM_Credits=4, GM_Hiscores=5, GM_Instructions=6, GM_Dialog=7, GM_Loader=8;
	public static boolean g_lowMemoryRecieved;
	public static int GM_FullVersion=9;
	
	/**
	 * Package-private, unlike the fields around it, so only classes in this package can read it.
	 */
	static float g_trembling;
	public static float g_tremblingFadeSpeed;
	public static CharacterClass Character;
	public static PlayerClass Player;
	public static boolean g_gameCompleted;
	/**
	 * Created without a seed, so the sequence differs from run to run.
	 */
	public static Random random = new Random();
	
	/**
	 * Returns Math.abs of the next int from the shared generator; it takes no bound, so any
	 * narrowing to a range is left to the caller.
	 */
	public static int rand(){
		return Math.abs(random.nextInt());
	}
	
	/**
	 * Fills every slot of FlyText, Monsters and LandObjects with a fresh object, then creates
	 * Player and Character; a second call would replace them all and discard their state. The
	 * arrays themselves already exist, because Java runs the field initializers when the class
	 * loads, before any static method can be called.
	 */
	public static void InitStatic(){
		for (int i=0;i<FlyText.length;i++){
			FlyText[i]=new FlyingText();
		}
		for (int i=0;i<Monsters.length;i++){
			Monsters[i]=new Monster();
		}
		for (int i=0;i<LandObjects.length;i++){
			LandObjects[i]=new landobject();
		}
		Player=new PlayerClass();
		Character = new CharacterClass();
	}
	
	/**
	 * Holds 40 monsters; every entry stays null until InitStatic.
	 */
	public static Monster[] Monsters = new Monster[MAX_MONSTER_COUNT];
	public static int RmoveCenter_x, RmoveCenter_y, RarrowCenter_x, RarrowCenter_y;
	public static landobject[] LandObjects = new landobject[30];
	public static FlyingText[] FlyText = new FlyingText[24];
	public static final int Dracula=1, Werewolf=0;
	/**
	 * Type IDs overlap, e.g. Tank and Witch are both 3.
	 */
	public static final int Altar = 10, Zombie = 6, Tank = 3, BloodSucker = 5, Witch = 3;
	public static final int Weakling = 0, Omen=3;
	public static final int Forcer=4, Coffin=5, Gold=4, EmptyTree = 2;
	public static final int MegaQuickling=5, MegaTank = 6, MegaBoss = 8;
	public static final int BiggerPockets = 14, Immortality = 12, Ninja=15, HPBonus = 6, SpeedUp=7, Trader = 10, MoreBonuses = 10, MoreScore = 8;
	
	public static final int LargerDistance = 2, CrossbowMaster = 13, ShotgunMaster = 22, Bandage = 7, SnowWorm = 7, VampireBride = 4;
	public static final int StepSound = 0, DeathDice = 20, PowerupPickup = 1;
	/**
	 * These run consecutively, 40 to 47 and 20 to 27, so EnemyDie0 + k or AttackSound + k reaches
	 * the k-th one for k from 0 to 7; AttackSound shares 20 with DeathDice.
	 */
	public static final int EnemyDie0 = 40, EnemyDie1 = 41, EnemyDie2 = 42, EnemyDie3 = 43, EnemyDie4 = 44, EnemyDie5 = 45, EnemyDie6 = 46, EnemyDie7 = 47;
	public static final int DeathSplat1 = 48, Panic = 4, FasterMove = 9, AttackSound = 20, AttackSound1 = 21, AttackSound2 = 22, AttackSound3 = 23;
	public static final int AttackSound4 = 24, AttackSound5 = 25, AttackSound6 = 26, AttackSound7 = 27;
	public static final int BloodSacrifice = 18, Regeneration = 21, Telekinesis = 17, GetNewWeapon = 16, TimeStop = 6, IncomeUpgrade = 38, ButtonClick = 30;
	public static final int DamageUpgrade = 36, ReloadUpgrade = 37, HealthUpgrade = 35, Armor = 19;
	public static final int Lamp = 0, Pond = 1, Fence = 4, Quickling = 2, Spider = 2;
}
