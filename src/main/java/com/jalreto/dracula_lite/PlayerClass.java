/*
 * Holds the player's progress: score, experience, level, money, perk flags and bought upgrades.
 * Save and Load persist it through Android SharedPreferences using matching "Player::" keys. Each
 * kill goes through KillCreep, which adds score and experience, and UpdatePerkData then turns
 * experience into a level and a count of unspent perks. For a perk, InitPerkPanel pauses and draws
 * four choices via PickRandomPerks, DrawPerkPanel and StylusPerkPanel show and select one, and
 * OKPerkPress applies it through ActivatePerks. ProcessUpdatePerks applies the ongoing immortality
 * and regeneration effects each frame.
 */
package com.jalreto.dracula_lite;

import android.content.SharedPreferences;

public class PlayerClass extends Globals {
	String perkNames[]=new String[40];
	String perkDescriptions[]=new String[40];

	/**
	 * Highlighted row in the perk panel, kept between 0 and 3 by StylusPerkPanel.
	 */
	public static int perkSelected=0;
	
	String name="PLAYER";
	int level;
	int exp;// experience	
	/**
	 * Cumulative experience thresholds; the level is the index of the first one not yet reached.
	 */
	int expForLevel[]={2000,4000,8000,16000,32000,64000,128000,300000,600000,1000000,3000000,10000000,100000000,1000000000};
	public int perksActive[]=new int[40];//perk#: nonzero when taken
	int omens;
	int perksTakenCount=0;
	int perksLeftToDistribute=0;
	float maxWeaponCurrent;
	/**
	 * Perk ids offered in the current panel, indexed by row.
	 */
	int perksCurrent[]=new int[4];
	float immortalTime;
	int money;//main character money
	int monstersKilled;
	int score;
	int killed;
	int difficulty;
	
	//upgrades: health, damage, reload, income
	int upgrades[]=new int[4];
	
	/**
	 * Panel top edge, hidden at -350 and resting at 40.
	 */
	float perkpanelY=-350;
	
	/**
	 * Indexed by upgrade count, so counts 0 to 9 have a numeral.
	 */
	String[] romans={"I","II","III","IV","V","VI","VII","VIII","IX","X"};
	
	public void Save(SharedPreferences.Editor ed)
	{
		ed.putInt("Player::score", score);
		ed.putInt("Player::killed", killed);
		ed.putInt("Player::difficulty", difficulty);
		ed.putInt("Player::exp", exp);
		ed.putInt("Player::level", level);
		ed.putInt("Player::omens", omens);

		for (int i=0;i<perksActive.length;i++)
		{
			ed.putInt("Player::perksActive["+i+"]", perksActive[i]);
		}
		ed.putInt("Player::perksTakenCount", perksTakenCount);
		ed.putInt("Player::perksLeftToDistribute", perksLeftToDistribute);
		ed.putFloat("Player::maxWeaponCurrent", maxWeaponCurrent);
		for (int i=0;i<perksCurrent.length;i++)
		{
			ed.putInt("Player::perksCurrent["+i+"]", perksCurrent[i]);
		}
		
		ed.putFloat("Player::immortalTime", immortalTime);
		ed.putInt("Player::money", money);
		ed.putInt("Player::monstersKilled", monstersKilled);
		
		for (int i=0;i<upgrades.length;i++)
		{
			ed.putInt("Player::upgrades["+i+"]", upgrades[i]);
		}

	}
	
	/**
	 * Each key falls back to the field's current value, so keys never saved leave fields
	 * unchanged; key strings must match Save exactly.
	 */
	public void Load(SharedPreferences mPrefs)
	{
		score=mPrefs.getInt("Player::score", score);
		killed=mPrefs.getInt("Player::killed", killed);
		difficulty=mPrefs.getInt("Player::difficulty", difficulty);
		exp=mPrefs.getInt("Player::exp", exp);
		level=mPrefs.getInt("Player::level", level);
		omens=mPrefs.getInt("Player::omens", omens);

		for (int i=0;i<perksActive.length;i++)
		{
			perksActive[i]=mPrefs.getInt("Player::perksActive["+i+"]", perksActive[i]);
		}
		perksTakenCount=mPrefs.getInt("Player::perksTakenCount", perksTakenCount);
		perksLeftToDistribute=mPrefs.getInt("Player::perksLeftToDistribute", perksLeftToDistribute);
		maxWeaponCurrent=mPrefs.getFloat("Player::maxWeaponCurrent", maxWeaponCurrent);
		for (int i=0;i<perksCurrent.length;i++)
		{
			perksCurrent[i]=mPrefs.getInt("Player::perksCurrent["+i+"]", perksCurrent[i]);
		}
		
		immortalTime=mPrefs.getFloat("Player::immortalTime", immortalTime);
		money=mPrefs.getInt("Player::money", money);
		monstersKilled=mPrefs.getInt("Player::monstersKilled", monstersKilled);
		
		for (int i=0;i<upgrades.length;i++)
		{
			upgrades[i]=mPrefs.getInt("Player::upgrades["+i+"]", upgrades[i]);
		}

	
	}
	
	void ProcessUpdatePerks(float dt)
	{
		// immortalTime starts at 30 when the perk is taken; below zero Die is called, guarded by
		// the dying flag so it runs once.
		if (perksActive[12]!=0)//immortality
		{
			immortalTime-=dt;
			if (immortalTime<0)
			{
				if (CharacterClass.dying==false) Character.Die();
			}
		}
		if (perksActive[21]!=0)//regeneration
		{
			// Regains 2 health per second, capped at maxHealth.
			Character.health+=2*dt;
			if (Character.health>Character.maxHealth) Character.health=Character.maxHealth;
		}
		
	}
	
	/**
	 * Flags and counts the perk before applying its immediate effect, then recomputes level and
	 * unspent perks.
	 */
	void ActivatePerks(int perk)
	{
		perksActive[perk]=1;
		perksTakenCount++;
		
				switch (perk)
				{
				case 12: 
					immortalTime=30;
					break;
				case 6:
					Character.maxHealth=120;
					Character.Heal(25);
					break;
				case 7:
					Character.Heal(300);
					break;
				case 16:
					// Searches from the highest weapon slot down and grants the next one: with
					// slots 0 and 1 gained but not 2, GainWeapon(2) is called.
					for (int i=2;i>=0;i--)
					{
						if (Character.weaponsGained[i]!=0) 
							{
							Character.GainWeapon(Math.min(i+1, 5));
							break;
							}
					}
					break;
				case 18:
					for (int i=0;i<MAX_MONSTER_COUNT;i++)
					{
						if (Globals.Monsters[i].alive==true) Globals.Monsters[i].Die();
					}
					Character.health*=0.5;
					break;
				case 20:
					// A remainder of 1 kills the player; any other remainder adds 100000 score and
					// heals 200.
					if (Globals.rand()%6==1)
					{
						Character.health=-1;
						Character.Die();
					}else{
						Player.score+=100000;
						Character.Heal(200);
					}
					break;
				
				case 35://increase max health
					upgrades[0]++;
					// Each health upgrade adds 25 to a base of 100, so the second sets maxHealth
					// to 150.
					Character.maxHealth=100+upgrades[0]*25;
					Character.Heal(25);
					break;
				case 36: //increase gun dmg
					upgrades[1]++;
					break;
				case 37: //increase reload speed
					upgrades[2]++;
					break;
				case 38://increase gold drop
					upgrades[3]++;
					break;
				}
		
		UpdatePerkData();
	}
	
	void UpdatePerkData()
	{
		for (int i=0;i<20;i++)
		{
			// Example: exp 5000 passes 2000 and 4000 but is below 8000, so level becomes 2 and
			// perksLeftToDistribute is 2 minus perks taken.
			if (exp<expForLevel[i])
			{
				perksLeftToDistribute=i-perksTakenCount;
				level=i;
				break;
			}
		}
	}
	
	void KillCreep(int exp,int score)
	{
		if (perksActive[8]!=0)//score master
		{
			// The compound assignment truncates back to int: 50 becomes 60, 7 becomes 8.
			score*=1.2;
		}
	
		this.score+=score;
		// Score is capped at 7000. A kill that pushes the total past the cap adds no experience,
		// and rush mode also withholds it.
		if (this.score>7000) 
		{
			this.score=7000;
		}
		else
		{
			if (Globals.g_rushMode==false)
			this.exp+=exp;
		}
		monstersKilled++;
		
		UpdatePerkData();
	}
	
	public static void OKPerkPress()
	{
		g_pausedPerk=false;
		Button.EnableButtons();
		// Applies the perk in the highlighted row.
		Player.ActivatePerks(Player.perksCurrent[perkSelected]);
	}
	
	public static void InitPerkPanel()
	{
		// No perk panel opens while the character is dying.
		if (CharacterClass.dying==false)
		{
		g_pausedPerk=true;
		Button.DisableButtons();
		Player.PickRandomPerks();
		
		Button.Buttons[1].Init(100, 60, 120+18+16, 50, 0, "OK", g_smallButton[0] , g_smallButton[1]);
		Button.Buttons[1].onTap=MenuTapResolver.OKPerkPress;
		}
	}
	
	void DrawPerkPanel(float dt)
	{
		float aimY=40;
		
		// the panel slides by a fixed step per frame
		if (g_pausedPerk)
		{
			perkpanelY+=20*40*0.03f;
		}
		else
		{
			// Slides out at 84 pixels per call, faster than the 24-pixel slide in.
			perkpanelY-=2800*0.03f;
		}
		if (perkpanelY>aimY) perkpanelY=(int) aimY;
		if (perkpanelY<-350) perkpanelY=-350;
		
		if (perkpanelY>-350)
		{
			
			// Darkens the whole 480 by 320 screen with a translucent green fill behind the panel.
			Display.glColor4(15,40,15,170);
			Display.FillRect(0,0,480,320,0);
			Display.glColor4(200,200,200,255);
			
			Display.Blit(120,perkpanelY,g_pausePanel);	
			Display.SetBlending(255);
			
			Button.Buttons[1].UpdatePos(120+45,(int)(perkpanelY+200));
			
			
			FontLarge.Render(120+114, perkpanelY+20,2,"-Pick a perk-",50,245,50);
			for (int i=0;i<4;i++)
			{
				// The selected row draws in blue, the others in yellow.
				if (i==perkSelected)
					Font1.Render(120+114, perkpanelY+20+35+24*i,2,Player.perkNames[Player.perksCurrent[i]],60,140,255);
				else
					Font1.Render(120+114, perkpanelY+20+35+24*i,2,Player.perkNames[Player.perksCurrent[i]],255,255,0);
			}
			Font1.Render(120+17, perkpanelY+175-20,0,Player.perkDescriptions[Player.perksCurrent[perkSelected]]);
		}
	}
	
	public static void StylusPerkPanel(int x,int y)
	{
		if (g_pausedPerk==false) return;
		// Taps below y 200, where the OK button sits, leave the selection unchanged.
		if (y>200) return;
		// Rows are 25 pixels tall from y 90: y 140 gives 50/25 = 2, while y 60 truncates to -1 and
		// is clamped to 0.
		perkSelected=(int) ((y-90)/25.0f);
		if (perkSelected<0)perkSelected=0;
		if (perkSelected>3)perkSelected=3;
	}
	
	void PickRandomPerks()
	{
		// Game mode type 2 always offers the four upgrade perks; other modes draw random ones.
		if (Globals.g_gameModeType!=2)
		{
		int attempts=0;
		// Tries up to 10000 draws of four ids below 25 until each has a name, none is active and
		// all four differ. If no draw passes, the last one is kept.
		for (attempts=0;attempts<10000;attempts++)
		{
			perksCurrent[0]=Globals.rand()%25;
			perksCurrent[1]=Globals.rand()%25;
			perksCurrent[2]=Globals.rand()%25;
			perksCurrent[3]=Globals.rand()%25;
			
			boolean nobreak=false;
			for (int i=0;i<4;i++)
			{
				if (perkNames[perksCurrent[i]]==null) nobreak=true;
				if (perksActive[perksCurrent[i]]!=0) nobreak=true;
				
				for (int k=0;k<4;k++)
				{
					if (k!=i && perksCurrent[k]==perksCurrent[i]) nobreak=true;
				}
			}
			
			if (nobreak==false)
			{
				break;
			}
		}
		}
		else
		{
			perksCurrent[0]=35;
			perksCurrent[1]=36;
			perksCurrent[2]=37;
			perksCurrent[3]=38;
			
			// Names embed the current upgrade count as a Roman numeral, so they are rebuilt on
			// every pick.
			perkNames[35]="HEALTH UPGRADE "+romans[upgrades[0]];
			perkNames[36]="DAMAGE UPGRADE "+romans[upgrades[1]];
			perkNames[37]="RELOAD UPGRADE "+romans[upgrades[2]];
			perkNames[38]="INCOME INCREASE "+romans[upgrades[3]];
			
			perkDescriptions[35]="  INCREASE MAXIMUM HEALTH";
			perkDescriptions[36]="INCREASE DAMAGE FROM ALL\n GUNS";
			perkDescriptions[37]="  INCREASE RELOAD SPEED";
			perkDescriptions[38]="INCREASE GOLD DROP FROM\n MONSTERS";
		}
	}
	
	public void Init()
	{
		score=0;
		killed=0;
		difficulty=0;
		exp=0;
		omens=0;
		perksTakenCount=0;
		perksLeftToDistribute=0;
		level=0;
		// New games start with 300 money.
		money=300;
		
		// Clears perk flags 0 to 29, which covers every id the random draw can produce.
		for (int i=0;i<30;i++)
		{
		 perksActive[i]=0;
		}
		
		maxWeaponCurrent=0;
		monstersKilled=0;
		
		upgrades[0]=0;
		upgrades[1]=0;
		upgrades[2]=0;
		upgrades[3]=0;
		
		// Ids 1, 23 and 24 get no name here, so the random pick rejects them.
		perkNames[0]="URANIUM BULLETS";
		perkNames[3]="RELOADER";
		perkNames[2]="SNIPER";
		perkNames[4]="PANIC";
		perkNames[5]="BLOODLUST";
		perkNames[6]="EXTRA HEALTH";
	
		perkNames[7]="BANDAGE";
		perkNames[8]="SCORE MASTER";

		perkNames[9]="FIELDRUNNER";
		perkNames[10]="BONUS FINDER";
		perkNames[11]="POWER STRIKER";
		perkNames[12]="IMMORTALITY";

		perkNames[13]="CROSSBOW MASTER";
		perkNames[14]="LARGE POCKETS";
		perkNames[15]="NINJA";
		perkNames[16]="NEW WEAPON";

		perkNames[17]="TELEKINESIS";
		perkNames[18]="BLOOD SACRIFICE";
		perkNames[19]="ARMOR";
		perkNames[20]="DEATH DICE";

		perkNames[21]="REGENERATION";
		perkNames[22]="SHOTGUN MASTER";
		
		perkDescriptions[0]			="URANIUM BULLETS DEAL MORE\n DAMAGE TO MONSTERS.";
		perkDescriptions[3]			="YOU LEARNED TO RELOAD\n YOUR GUNS MORE QUICKLY."	;
		
		perkDescriptions[2]			="INCREASES MAXIMUM DISTANCE\n OF ALL YOUR GUNS."	;
		perkDescriptions[4]			="EVEN FASTER RELOAD WHEN\nYOU ARE HEAVILY WOUNDED"	;
		perkDescriptions[5]			="YOU DEAL MORE DAMAGE FOR\n EVERY POINT OF HEALTH\n MISSING."	;
		perkDescriptions[6]			=" +30% MAXIMUM HEALTH FOR\n YOUR CHARACTER.";
		perkDescriptions[7]			="INSTANT HEAL, RIGHT AWAY!"	;
		
		perkDescriptions[8]			="FROM NOW ON YOU RECEIVE\n MORE SCORE POINTS.";
		perkDescriptions[9]			="YOU LEARNED HOW TO RUN\n FASTER.";
		perkDescriptions[10]		="YOU CAN NOW EXTRACT MORE\n BONUSES AND AMMO FROM\n ENEMY CORPSES.";
		perkDescriptions[11]		="MONSTERS WILL BE PUSHED\n BACK STRONGER NOW.";
	
		perkDescriptions[12]		="FROM NOW ON, MONSTERS\nCAN'T HURT YOU. INSTEAD,\nYOU WILL DIE IN 30 SECONDS.";
		perkDescriptions[13]		="YOU LEARNED TO SHOOT 3\n ARROWS INSTEAD OF 1.";
		perkDescriptions[14]		="YOU CAN NOW STORE MORE\n BULLETS IN YOUR POCKETS.";
		perkDescriptions[15]		="  YOUR NINJA SKILLS ALLOW\nYOU TO BLOCK SOME\n       ATTACKS.";
		perkDescriptions[16]		="YOU GAIN A NEW WEAPON,\n BETTER THAN ONE YOU HAVE,\n IF THERE IS ONE.";
	
		perkDescriptions[17]		="USING YOUR PSI-POWERS,\nYOU DRAG BONUSES CLOSER\nTO YOU.";
		perkDescriptions[18]		="KILL ALL MONSTERS AROUND\nAT ONCE. PAY HALF OF YOUR\n REMAINING HEALTH.";
		perkDescriptions[19]		="PUT ON YOUR ARMOR AND GAIN\n50% DAMAGE REDUCTION. IT'S\nHEAVY THOUGH, YOU CAN'T\nRUN WITH THAT ON.";
		perkDescriptions[20]		="THROW A DICE. IF YOU ROLL 1\n, YOU DIE. OTHERWISE HEAL\n AND +100,000 SCORE.";
	
		perkDescriptions[21]		="YOU SLOWLY REGAIN HEALTH\n ALL THE TIME.";
		perkDescriptions[22]		="YOU LEARNED TO RELOAD\nSHOTGUN IN MILLISECOND.";
	}
	
	
}
