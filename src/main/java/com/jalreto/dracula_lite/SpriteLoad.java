/*
 * Loads and releases the game's sprite Surfaces, storing each in static slots declared in Globals,
 * which this class extends, so every reader of those fields sees what is loaded here. Load methods
 * fill fixed indices by resource name: the menu set, the in-game interface and effects, the
 * player's legs, torsos and death frames, one monster kind per call, and one level's background
 * tiles and props. The menu, background, character and monster sets each have a clear method that
 * calls Free on every non-null slot and then nulls it, so repeated clears never free twice. Some
 * slots hold the same Surface object as another, and ClearMonsterGraphics nulls its shared slots
 * before sweeping. LoadAndInitLevel drops the menu, backgrounds and prop sprites, marks 30 land
 * objects not alive, then loads tiles, props, placements and scroll bounds for g_backgroundID.
 */
package com.jalreto.dracula_lite;

/**
 * Holds only static methods; every g_ field and the LandObjects array used below are reached
 * through Globals, so any load or clear here changes state that all other code reading those
 * fields sees at once.
 */
public class SpriteLoad extends Globals {
     
    /** Загружаем спрайты стартового меню. */
    public static void LoadMainMenuGFX() {
        // The whole menu set counts as loaded while g_mainBG is non-null, so a second call does
        // nothing. DeleteMenuGFX nulls g_mainBG, which re-arms this branch; if the other menu
        // slots were cleared some other way while g_mainBG stayed set, this branch would not
        // rebuild them.
        if (g_mainBG == null) {
            // The menu background and the level background tiles in LoadAndInitLevel are the only
            // Surfaces in this class built with the two-argument constructor and true; every other
            // sprite uses the name-only form.
            g_mainBG = new Surface("menu_main", true);
            
            // Four mode cards fill g_gameModes 0 to 3. DeleteMenuGFX frees exactly these four
            // indices by hand, so adding a card here needs a matching free there.
            g_gameModes[0] = new Surface("card_survival");
            g_gameModes[1] = new Surface("card_rush");
            g_gameModes[2] = new Surface("card_waveattack");
            g_gameModes[3] = new Surface("card_supersurvival");
            
            // Three level cards fill g_maps 0 to 2; DeleteMenuGFX frees exactly these three.
            g_maps[0] = new Surface("card_level_gravepark");
            g_maps[1] = new Surface("card_level_frozenearth");
            g_maps[2] = new Surface("card_level_castlehall");
            
            // Ten avatars fill g_avatar 0 to 9, with the file number one above the index: index 0
            // loads avatar_01 and index 9 loads avatar_10. DeleteMenuGFX clears the same ten with
            // a loop bound of 10.
            g_avatar[0] = new Surface("avatar_01");            
            g_avatar[1] = new Surface("avatar_02");
            g_avatar[2] = new Surface("avatar_03");            
            g_avatar[3] = new Surface("avatar_04");
            g_avatar[4] = new Surface("avatar_05");            
            g_avatar[5] = new Surface("avatar_06");
            g_avatar[6] = new Surface("avatar_07");            
            g_avatar[7] = new Surface("avatar_08");
            g_avatar[8] = new Surface("avatar_09");            
            g_avatar[9] = new Surface("avatar_10");
            // The logo is part of the menu set even though it sits outside the arrays, so
            // DeleteMenuGFX frees it together with the cards and avatars.
            g_draculaLogo = new Surface("dracula_logo");
        }
    }
    
    /**
     * Frees each menu Surface and nulls its slot. Every Free sits behind a null check, so calling
     * this before LoadMainMenuGFX, or twice in a row, only writes nulls. Nulling g_mainBG is what
     * lets the next LoadMainMenuGFX build the whole set again.
     */
    public static void DeleteMenuGFX() {
        if (g_mainBG!=null) g_mainBG.Free();
        g_mainBG = null;
        
        if (g_gameModes[0]!=null) g_gameModes[0].Free();
        g_gameModes[0] = null;
        if (g_gameModes[1]!=null) g_gameModes[1].Free();
        g_gameModes[1] = null;
        if (g_gameModes[2]!=null) g_gameModes[2].Free();
        g_gameModes[2] = null;
        if (g_gameModes[3]!=null) g_gameModes[3].Free();
        g_gameModes[3] = null;
        
        if (g_maps[0]!=null) g_maps[0].Free();
        g_maps[0] = null;
        if (g_maps[1]!=null) g_maps[1].Free();
        g_maps[1] = null;
        if (g_maps[2]!=null) g_maps[2].Free();
        g_maps[2] = null;
        
        // The bound 10 has to match the number of avatars LoadMainMenuGFX fills; a change in one
        // needs the same change in the other.
        for (int i=0; i<10; i++) {
            if (g_avatar[i]!=null) g_avatar[i].Free();
            g_avatar[i] = null;
        }
        if (g_draculaLogo!=null) g_draculaLogo.Free();
        g_draculaLogo = null;
    }
    
    /**
     * Frees the level background tiles over a fixed 3 by 3 grid. The cases in LoadAndInitLevel
     * fill either first index 0 to 2 with second index 0 to 1, or first index 0 to 1 with second
     * index 0 to 2, so both layouts fall inside this sweep, and unfilled slots are skipped.
     */
    public static void DeleteBackgrounds() {
        int i, j;
        for ( i=0; i<3; i++) {
            for (j=0; j<3; j++) {
                // Free and the nulling sit inside the same check, so an already null slot is left
                // as it is; the outcome matches nulling every slot unconditionally.
                if (g_background[i][j]!=null) {
                    g_background[i][j].Free();
                    g_background[i][j] = null;
                }
            }
        }
    }
    
    /**
     * Builds the in-game HUD, effect, pickup and particle sprites after making sure the menu set
     * exists. Unlike LoadMainMenuGFX there is no null guard here, so each call constructs every
     * Surface below anew and stores it over whatever reference the slot held.
     */
    public static void LoadInterfaceGFX() {
        // загрузка меню
        LoadMainMenuGFX();
        
        g_seller = new Surface("seller");
        g_bubble = new Surface("bubble_1");
        
        // Only index 0 of g_fireFlare and index 1 of g_lightnings are written in this class; other
        // indices of these arrays keep whatever they hold.
        g_fireFlare[0] = new Surface("rifle_flare_07");
        g_lightnings[1] = new Surface("blue_ray_distorted");
        g_perkFX = new Surface("perk_01");
        g_perkReady = new Surface("perk_ready_text");
        
        g_moneyIndicator = new Surface("interface_money");
        g_greenCircle = new Surface("bonus_muar");
        
        // The same index does not name the same bonus in g_bonuses and g_bonusesIcons: reloader is
        // 1 in both, but slomo is 3 in g_bonuses and 0 in g_bonusesIcons, speed is 2 in both, and
        // explosion has no icon. Code that goes from a bonus to its icon needs its own mapping.
        g_bonuses[0] = new Surface("bonus_item_explosion");
        g_bonuses[1] = new Surface("bonus_item_reloader");
        g_bonuses[2] = new Surface("bonus_item_speed");
        g_bonuses[3] = new Surface("bonus_item_slomo");
        
        g_bonusesIconFrame = new Surface("int_bonus_frame");
        g_bonusesIconProgress = new Surface("int_bonus_frame_progress_green");
        
        g_bonusesIcons[0] = new Surface("int_bonus_ico_slomo");
        g_bonusesIcons[1] = new Surface("int_bonus_ico_reloader");
        g_bonusesIcons[2] = new Surface("int_bonus_ico_speed");
        
        g_omen = new Surface("omen_ingame");
        g_omenInterface = new Surface("omen_in_menu");
        
        g_I = new Surface("i_menu");
        
        g_radar = new Surface("radar");
        
        g_wheelMove = new Surface("valik_walk");
        g_wheelAim = new Surface("valik_pricel");
        
        // Two-image buttons keep the image named pause, _up or _active at index 0 and the one
        // ending in down at index 1; g_pauseBut, g_buttonPerk, g_basicButton and g_smallButton all
        // follow this 0 and 1 order.
        g_pauseBut[0] = new Surface("pause");
        g_pauseBut[1] = new Surface("pausedown");
        
        g_pausePanel = new Surface("panel_pause_game");
        
        g_arrow = new Surface("taphere_green_0005");
        
        g_gold = new Surface("gold");
        g_playerSlot = new Surface("player_slot");
        
        g_soundBar[0] = new Surface("sound_line");
        g_soundBar[1] = new Surface("sound_begunok");
        
        g_buttonPerk[0] = new Surface("button_perka_active");
        g_buttonPerk[1] = new Surface("button_perka_down");
        
        g_basicButton[0] = new Surface("button_big_up");
        g_basicButton[1] = new Surface("button_big_down");
        
        g_smallButton[0] = new Surface("button_small_up");
        g_smallButton[1] = new Surface("button_small_down");
        
        g_healthometer = new Surface("panel_life_human");
        g_healthometerBar = new Surface("panel_life_human_progress");
        
        // Weapon slots follow one order used throughout this class: 0 pistol, 1 rifle, 2 arbalet,
        // 3 launcher, 4 minigun, 5 flame, 6 bfg, 7 saw. The numbers in the file names do not
        // follow it, since slot 5 loads weapon8_flame, slot 6 weapon6_bfg and slot 7 weapon7_saw;
        // the slot index is what ties icons to torso rows and pickups.
        g_weaponIcons[0] = new Surface("weapon1_pistol");
        g_weaponIcons[1] = new Surface("weapon2_rifle");
        g_weaponIcons[2] = new Surface("weapon3_arbalet");
        g_weaponIcons[3] = new Surface("weapon4_launcher");
        g_weaponIcons[4] = new Surface("weapon5_minigun");
        g_weaponIcons[5] = new Surface("weapon8_flame");
        g_weaponIcons[6] = new Surface("weapon6_bfg");
        g_weaponIcons[7] = new Surface("weapon7_saw");
        
        // Five aim cursors fill 0 to 4, with aim_N going to index N minus 1.
        g_cursor[0] = new Surface("aim_1");
        g_cursor[1] = new Surface("aim_2");
        g_cursor[2] = new Surface("aim_3");
        g_cursor[3] = new Surface("aim_4");
        g_cursor[4] = new Surface("aim_5");
        
        g_radarIcon = new Surface("panel_radar_enemy");
        
        // g_fragments is one flat list of 11 sprites in groups: 0 to 2 goloveshka, 3 to 5 organ, 6
        // and 7 two single images, 8 to 10 flame_gol. Code picking a fragment by index has to
        // respect these group boundaries.
        g_fragments[0] = new Surface("goloveshka_1");
        g_fragments[1] = new Surface("goloveshka_2");
        g_fragments[2] = new Surface("goloveshka_3");
        
        g_fragments[3] = new Surface("organ_01");
        g_fragments[4] = new Surface("organ_02");
        g_fragments[5] = new Surface("organ_03");
        
        g_fragments[6] = new Surface("small_bright_gol");
        g_fragments[7] = new Surface("goloveshka_verysmall");
        
        g_fragments[8] = new Surface("flame_gol_01");
        g_fragments[9] = new Surface("flame_gol_02");
        g_fragments[10] = new Surface("flame_gol_03");
        
        // g_fireParticles is indexed by weapon slot, then particle image, and rows fill different
        // columns: row 0 uses 0 to 2, row 1 uses 0 to 3, row 2 only 0, row 3 only 3, row 4 0 to 2,
        // row 5 0 to 2, row 6 0 to 3. Row 7 is not written here, and reading an unfilled column
        // gives whatever the array holds there.
        g_fireParticles[0][0] = new Surface("rifle_particle_fire_01");
        g_fireParticles[0][1] = new Surface("rifle_particle_fire_02");
        g_fireParticles[0][2] = new Surface("rifle_particle_fire_03");
        
        // Row 1 constructs its own Surfaces from the same rifle names as row 0, plus a fourth,
        // rifle_particle_fire_04; they are separate objects from row 0's, not shared references.
        g_fireParticles[1][0] = new Surface("rifle_particle_fire_01"); // !!! заглушка!
        g_fireParticles[1][1] = new Surface("rifle_particle_fire_02");
        g_fireParticles[1][2] = new Surface("rifle_particle_fire_03");
        g_fireParticles[1][3] = new Surface("rifle_particle_fire_04");
        
        g_fireParticles[2][0] = new Surface("arbalet_particle_fire_01");
        
        // The launcher row fills only column 3, the same column row 6 uses for fireball; columns 0
        // to 2 of row 3 are not written here.
        g_fireParticles[3][3] = new Surface("launcher_ball");
        
        g_fireParticles[4][0] = new Surface("minigun_particle_fire_01");
        g_fireParticles[4][1] = new Surface("minigun_particle_fire_02");
        g_fireParticles[4][2] = new Surface("minigun_particle_fire_03");
        
        g_fireParticles[5][0] = new Surface("flame_fx");
        // Columns 1 and 2 of row 5 refer to the very Surface built for column 0, not copies. A
        // slot-by-slot release of this array would call Free three times on one object unless it
        // nulls the two aliases after the first Free.
        g_fireParticles[5][1] = g_fireParticles[5][0];
        g_fireParticles[5][2] = g_fireParticles[5][0];
        
        g_fireParticles[6][0] = new Surface("bfg_part_01");
        g_fireParticles[6][1] = new Surface("bfg_part_02");
        g_fireParticles[6][2] = new Surface("bfg_part_03");
        g_fireParticles[6][3] = new Surface("fireball");
        
        // дым.
        g_smoke[0] = new Surface("smoke_black");
        g_smoke[1] = new Surface("smoke_white");
        g_smoke[2] = new Surface("smoke_1_green");
        g_smoke[3] = new Surface("smoke_4_redgrey");
        g_smoke[4] = new Surface("smoke_bright_red");
        
        // From index 5 g_smoke holds non-smoke images: 5 is exp_02_10, 6 to 8 are circle sprites
        // and 9 and 10 flame particles, while 0 to 4 are the smoke colors, so the index ranges are
        // the only grouping.
        g_smoke[5] = new Surface("exp_02_10");
        g_smoke[6] = new Surface("circle_sprite_nextwave");
        g_smoke[7] = new Surface("circle2");
        g_smoke[8] = new Surface("circle3");
        
        g_smoke[9]  = new Surface("flame_particle_1");
        g_smoke[10] = new Surface("flame_particle_2");
        
        // g_floorShade uses only column 0 of rows 0 to 7. Three distinct Surfaces are built, at
        // rows 0, 2 and 3; rows 1, 4, 5 and 7 hold row 0's object and row 6 holds row 3's, so a
        // release by row has to skip the shared rows.
        g_floorShade[0][0] = new Surface("human_muar_01");
        g_floorShade[1][0] = g_floorShade[0][0]; // !!!ЗАГЛУШКА!
        g_floorShade[2][0] = new Surface("human_muar_green_01");
        g_floorShade[3][0] = new Surface("human_muar_02");
        g_floorShade[4][0] = g_floorShade[0][0]; // !!!ЗАГЛУШКА!
        g_floorShade[5][0] = g_floorShade[0][0]; // !!!ЗАГЛУШКА!
        g_floorShade[6][0] = g_floorShade[3][0]; // !!!ЗАГЛУШКА!
        g_floorShade[7][0] = g_floorShade[0][0]; // !!!ЗАГЛУШКА!
        
        // Indices 0 to 9 are pentacle frames whose file number runs two ahead of the index, index
        // 0 loading pentacle_0002 and index 9 pentacle_0011. Index 10 is a different image,
        // fx_ammo, so a loop over the pentacle frames stops at 10, not 11.
        g_powerupParticles[0] = new Surface("pentacle_0002");
        g_powerupParticles[1] = new Surface("pentacle_0003");
        g_powerupParticles[2] = new Surface("pentacle_0004");
        g_powerupParticles[3] = new Surface("pentacle_0005");
        g_powerupParticles[4] = new Surface("pentacle_0006");
        g_powerupParticles[5] = new Surface("pentacle_0007");
        g_powerupParticles[6] = new Surface("pentacle_0008");
        g_powerupParticles[7] = new Surface("pentacle_0009");
        g_powerupParticles[8] = new Surface("pentacle_0010");
        g_powerupParticles[9] = new Surface("pentacle_0011");
        g_powerupParticles[10] = new Surface("fx_ammo");
        
        // Weapon pickups are written out of order but land by weapon slot 1 to 7; slot 0, the
        // pistol in the slot order above, gets no pickup sprite, and g_powerupAmmo below leaves
        // slot 0 empty the same way.
        g_powerupWeapon[1] = new Surface("weapon_rifle");
        g_powerupWeapon[2] = new Surface("weapon_arbalet");
        g_powerupWeapon[6] = new Surface("weapon_bfg");
        g_powerupWeapon[3] = new Surface("weapon_launcher");
        g_powerupWeapon[4] = new Surface("weapon_minigun");
        g_powerupWeapon[5] = new Surface("weapon_flamethrower");
        g_powerupWeapon[7] = new Surface("weapon_saw");
        
        // Index 0 is health_bottle and index 1 the separate health_bottle_fx_muar image; both
        // belong to the health pickup.
        g_powerupHealth[0] = new Surface("health_bottle");
        g_powerupHealth[1] = new Surface("health_bottle_fx_muar");          
        
        g_powerupAmmo[1] = new Surface("rifle_ammo");
        g_powerupAmmo[3] = new Surface("launcher_ammo");
        g_powerupAmmo[2] = new Surface("arbalet_ammo");
        g_powerupAmmo[6] = new Surface("bfg_ammo");
        g_powerupAmmo[4] = new Surface("minigun_ammo");
        g_powerupAmmo[5] = new Surface("flame_ammo");
        g_powerupAmmo[7] = new Surface("saw_ammo");
        
        // g_Particles rows are separate effects of different lengths: row 0 has 11 iskra frames,
        // row 1 seven explosion frames, row 2 thirteen white_plasma frames and row 3 one image. An
        // animation over a row must stop at that row's own count, as later columns are not filled
        // here.
        g_Particles[0][0] = new Surface("iskra_part_01");
        g_Particles[0][1] = new Surface("iskra_part_02");
        g_Particles[0][2] = new Surface("iskra_part_03");
        g_Particles[0][3] = new Surface("iskra_part_04");
        g_Particles[0][4] = new Surface("iskra_part_05");
        g_Particles[0][5] = new Surface("iskra_part_06");
        g_Particles[0][6] = new Surface("iskra_part_07");
        g_Particles[0][7] = new Surface("iskra_part_08");
        g_Particles[0][8] = new Surface("iskra_part_09");
        g_Particles[0][9] = new Surface("iskra_part_10");
        g_Particles[0][10] = new Surface("iskra_part_11");
        
        // The explosion row takes every fourth source frame: index n loads number 12 + 4n, so
        // index 0 is 0012 and index 6 is 12 + 24 = 0036.
        g_Particles[1][0] = new Surface("explosion1_0012");
        g_Particles[1][1] = new Surface("explosion1_0016");
        g_Particles[1][2] = new Surface("explosion1_0020");
        g_Particles[1][3] = new Surface("explosion1_0024");
        g_Particles[1][4] = new Surface("explosion1_0028");
        g_Particles[1][5] = new Surface("explosion1_0032");
        g_Particles[1][6] = new Surface("explosion1_0036");
        
        g_Particles[2][0] = new Surface("white_plasma_01");
        g_Particles[2][1] = new Surface("white_plasma_02");
        g_Particles[2][2] = new Surface("white_plasma_03");
        g_Particles[2][3] = new Surface("white_plasma_04");
        g_Particles[2][4] = new Surface("white_plasma_05");
        g_Particles[2][5] = new Surface("white_plasma_06");
        g_Particles[2][6] = new Surface("white_plasma_07");
        g_Particles[2][7] = new Surface("white_plasma_08");
        g_Particles[2][8] = new Surface("white_plasma_09");
        g_Particles[2][9] = new Surface("white_plasma_10");
        g_Particles[2][10] = new Surface("white_plasma_11");
        g_Particles[2][11] = new Surface("white_plasma_12");
        g_Particles[2][12] = new Surface("white_plasma_13");
        
        g_Particles[3][0] = new Surface("flashblue1");
    } 
    
    /** Очищаем используемые графические ресурсы. */
    public static void ClearCharacterGFX() {
        // Loop bounds must cover everything LoadCharacterGFX writes: 8 weapon rows (row 7 only
        // when the saw is loaded), 16 angles and 2 states for torsos, then legs and death frames.
        // Each slot is nulled after Free, so running this twice, or before any load, frees
        // nothing twice.
        int i, j, k;
        for (i=0; i<8; i++) { // по оружию
            for (j=0; j<16; j++) { // по углу
                for (k=0; k<2; k++) { // 0 спокойно, 1 стреляет.
                    if (g_characterTorso[i][j][k]!=null) g_characterTorso[i][j][k].Free();
                    g_characterTorso[i][j][k] = null;
                }
            }
        }
        
        // Legs are swept over all 8 direction rows and 10 frames, though LoadCharacterGFX fills
        // only rows 0, 1, 2, 6 and 7; for rows 3 to 5 the null checks skip Free and only the nulls
        // are written.
        for (i=0; i<8; i++) { // по углу
            for (j=0; j<10; j++) { // по этапу анимации
                if (g_characterLeg[i][j]!=null) g_characterLeg[i][j].Free();
                g_characterLeg[i][j] = null;
            }
        }
        
        // Ten death slots are cleared while LoadCharacterGFX fills indices 0 to 8, so slot 9 is
        // only nulled.
        for (i=0; i<10; i++) {
            if (g_characterDie[i]!=null) g_characterDie[i].Free();
            g_characterDie[i] = null;
        }
    }
    /** Загрузка графических ресурсов для игрока и оружия. */
    public static void LoadCharacterGFX(boolean loadSaw) {
        // Legs are keyed by direction row and frame: rows 0, 1, 2, 6 and 7 load the r, ru, u, d
        // and rd sets, ten frames each, with the file number one above the frame index. Rows 3 to
        // 5 are not written here, so a lookup that lands on them gets whatever those slots hold,
        // null after ClearCharacterGFX. Nothing in this method calls Free.
        g_characterLeg[0][0] = new Surface("hum_leggo_r_0001");
        g_characterLeg[0][1] = new Surface("hum_leggo_r_0002");
        g_characterLeg[0][2] = new Surface("hum_leggo_r_0003");
        g_characterLeg[0][3] = new Surface("hum_leggo_r_0004");
        g_characterLeg[0][4] = new Surface("hum_leggo_r_0005");
        g_characterLeg[0][5] = new Surface("hum_leggo_r_0006");
        g_characterLeg[0][6] = new Surface("hum_leggo_r_0007");
        g_characterLeg[0][7] = new Surface("hum_leggo_r_0008");
        g_characterLeg[0][8] = new Surface("hum_leggo_r_0009");
        g_characterLeg[0][9] = new Surface("hum_leggo_r_0010");
        
        g_characterLeg[1][0] = new Surface("hum_leggo_ru_0001");
        g_characterLeg[1][1] = new Surface("hum_leggo_ru_0002");
        g_characterLeg[1][2] = new Surface("hum_leggo_ru_0003");
        g_characterLeg[1][3] = new Surface("hum_leggo_ru_0004");
        g_characterLeg[1][4] = new Surface("hum_leggo_ru_0005");
        g_characterLeg[1][5] = new Surface("hum_leggo_ru_0006");
        g_characterLeg[1][6] = new Surface("hum_leggo_ru_0007");
        g_characterLeg[1][7] = new Surface("hum_leggo_ru_0008");
        g_characterLeg[1][8] = new Surface("hum_leggo_ru_0009");
        g_characterLeg[1][9] = new Surface("hum_leggo_ru_0010");
        
        g_characterLeg[2][0] = new Surface("hum_leggo_u_0001");
        g_characterLeg[2][1] = new Surface("hum_leggo_u_0002");
        g_characterLeg[2][2] = new Surface("hum_leggo_u_0003");
        g_characterLeg[2][3] = new Surface("hum_leggo_u_0004");
        g_characterLeg[2][4] = new Surface("hum_leggo_u_0005");
        g_characterLeg[2][5] = new Surface("hum_leggo_u_0006");
        g_characterLeg[2][6] = new Surface("hum_leggo_u_0007");
        g_characterLeg[2][7] = new Surface("hum_leggo_u_0008");
        g_characterLeg[2][8] = new Surface("hum_leggo_u_0009");
        g_characterLeg[2][9] = new Surface("hum_leggo_u_0010");
        
        g_characterLeg[6][0] = new Surface("hum_leggo_d_0001");
        g_characterLeg[6][1] = new Surface("hum_leggo_d_0002");
        g_characterLeg[6][2] = new Surface("hum_leggo_d_0003");
        g_characterLeg[6][3] = new Surface("hum_leggo_d_0004");
        g_characterLeg[6][4] = new Surface("hum_leggo_d_0005");
        g_characterLeg[6][5] = new Surface("hum_leggo_d_0006");
        g_characterLeg[6][6] = new Surface("hum_leggo_d_0007");
        g_characterLeg[6][7] = new Surface("hum_leggo_d_0008");
        g_characterLeg[6][8] = new Surface("hum_leggo_d_0009");
        g_characterLeg[6][9] = new Surface("hum_leggo_d_0010");
        
        g_characterLeg[7][0] = new Surface("hum_leggo_rd_0001");
        g_characterLeg[7][1] = new Surface("hum_leggo_rd_0002");
        g_characterLeg[7][2] = new Surface("hum_leggo_rd_0003");
        g_characterLeg[7][3] = new Surface("hum_leggo_rd_0004");
        g_characterLeg[7][4] = new Surface("hum_leggo_rd_0005");
        g_characterLeg[7][5] = new Surface("hum_leggo_rd_0006");
        g_characterLeg[7][6] = new Surface("hum_leggo_rd_0007");
        g_characterLeg[7][7] = new Surface("hum_leggo_rd_0008");
        g_characterLeg[7][8] = new Surface("hum_leggo_rd_0009");
        g_characterLeg[7][9] = new Surface("hum_leggo_rd_0010");
        
        // Torso slots are weapon, angle, then state, with state 0 and 1 as named in
        // ClearCharacterGFX. Angle index j loads file number ((22 - j) mod 16) + 1: j = 0 gives 7,
        // j = 6 gives 1, j = 7 wraps to 16 and j = 15 gives 8. The numbers run backwards through
        // the 16 angles with an offset, and each weapon block below repeats this exact mapping.
        g_characterTorso[0][0][0] = new Surface("hum_w_pistol_07");
        g_characterTorso[0][1][0] = new Surface("hum_w_pistol_06");
        g_characterTorso[0][2][0] = new Surface("hum_w_pistol_05");
        g_characterTorso[0][3][0] = new Surface("hum_w_pistol_04");
        g_characterTorso[0][4][0] = new Surface("hum_w_pistol_03");
        g_characterTorso[0][5][0] = new Surface("hum_w_pistol_02");
        g_characterTorso[0][6][0] = new Surface("hum_w_pistol_01");
        g_characterTorso[0][7][0] = new Surface("hum_w_pistol_16");
        g_characterTorso[0][8][0] = new Surface("hum_w_pistol_15");
        g_characterTorso[0][9][0] = new Surface("hum_w_pistol_14");
        g_characterTorso[0][10][0] = new Surface("hum_w_pistol_13");
        g_characterTorso[0][11][0] = new Surface("hum_w_pistol_12");
        g_characterTorso[0][12][0] = new Surface("hum_w_pistol_11");
        g_characterTorso[0][13][0] = new Surface("hum_w_pistol_10");
        g_characterTorso[0][14][0] = new Surface("hum_w_pistol_09");
        g_characterTorso[0][15][0] = new Surface("hum_w_pistol_08");
        // The firing images reuse the angle-to-number mapping with _fire_ in the name, so state 0
        // and state 1 at the same angle index always load the same file number.
        g_characterTorso[0][0][1] = new Surface("hum_w_pistol_fire_07");
        g_characterTorso[0][1][1] = new Surface("hum_w_pistol_fire_06");
        g_characterTorso[0][2][1] = new Surface("hum_w_pistol_fire_05");
        g_characterTorso[0][3][1] = new Surface("hum_w_pistol_fire_04");
        g_characterTorso[0][4][1] = new Surface("hum_w_pistol_fire_03");
        g_characterTorso[0][5][1] = new Surface("hum_w_pistol_fire_02");
        g_characterTorso[0][6][1] = new Surface("hum_w_pistol_fire_01");
        g_characterTorso[0][7][1] = new Surface("hum_w_pistol_fire_16");
        g_characterTorso[0][8][1] = new Surface("hum_w_pistol_fire_15");
        g_characterTorso[0][9][1] = new Surface("hum_w_pistol_fire_14");
        g_characterTorso[0][10][1] = new Surface("hum_w_pistol_fire_13");
        g_characterTorso[0][11][1] = new Surface("hum_w_pistol_fire_12");
        g_characterTorso[0][12][1] = new Surface("hum_w_pistol_fire_11");
        g_characterTorso[0][13][1] = new Surface("hum_w_pistol_fire_10");
        g_characterTorso[0][14][1] = new Surface("hum_w_pistol_fire_09");
        g_characterTorso[0][15][1] = new Surface("hum_w_pistol_fire_08");
        
        // Row 1 is the rifle, matching g_weaponIcons[1] and the rifle pickup at
        // g_powerupWeapon[1].
        g_characterTorso[1][0][0] = new Surface("hum_w_rifle_07");
        g_characterTorso[1][1][0] = new Surface("hum_w_rifle_06");
        g_characterTorso[1][2][0] = new Surface("hum_w_rifle_05");
        g_characterTorso[1][3][0] = new Surface("hum_w_rifle_04");
        g_characterTorso[1][4][0] = new Surface("hum_w_rifle_03");
        g_characterTorso[1][5][0] = new Surface("hum_w_rifle_02");
        g_characterTorso[1][6][0] = new Surface("hum_w_rifle_01");
        g_characterTorso[1][7][0] = new Surface("hum_w_rifle_16");
        g_characterTorso[1][8][0] = new Surface("hum_w_rifle_15");
        g_characterTorso[1][9][0] = new Surface("hum_w_rifle_14");
        g_characterTorso[1][10][0] = new Surface("hum_w_rifle_13");
        g_characterTorso[1][11][0] = new Surface("hum_w_rifle_12");
        g_characterTorso[1][12][0] = new Surface("hum_w_rifle_11");
        g_characterTorso[1][13][0] = new Surface("hum_w_rifle_10");
        g_characterTorso[1][14][0] = new Surface("hum_w_rifle_09");
        g_characterTorso[1][15][0] = new Surface("hum_w_rifle_08");
        g_characterTorso[1][0][1] = new Surface("hum_w_rifle_fire_07");
        g_characterTorso[1][1][1] = new Surface("hum_w_rifle_fire_06");
        g_characterTorso[1][2][1] = new Surface("hum_w_rifle_fire_05");
        g_characterTorso[1][3][1] = new Surface("hum_w_rifle_fire_04");
        g_characterTorso[1][4][1] = new Surface("hum_w_rifle_fire_03");
        g_characterTorso[1][5][1] = new Surface("hum_w_rifle_fire_02");
        g_characterTorso[1][6][1] = new Surface("hum_w_rifle_fire_01");
        g_characterTorso[1][7][1] = new Surface("hum_w_rifle_fire_16");
        g_characterTorso[1][8][1] = new Surface("hum_w_rifle_fire_15");
        g_characterTorso[1][9][1] = new Surface("hum_w_rifle_fire_14");
        g_characterTorso[1][10][1] = new Surface("hum_w_rifle_fire_13");
        g_characterTorso[1][11][1] = new Surface("hum_w_rifle_fire_12");
        g_characterTorso[1][12][1] = new Surface("hum_w_rifle_fire_11");
        g_characterTorso[1][13][1] = new Surface("hum_w_rifle_fire_10");
        g_characterTorso[1][14][1] = new Surface("hum_w_rifle_fire_09");
        g_characterTorso[1][15][1] = new Surface("hum_w_rifle_fire_08");
        
        // Row 2 is the arbalet, paired with g_weaponIcons[2], g_fireParticles row 2 and the
        // arbalet pickup and ammo at index 2.
        g_characterTorso[2][0][0] = new Surface("hum_w_arbalet_07");
        g_characterTorso[2][1][0] = new Surface("hum_w_arbalet_06");
        g_characterTorso[2][2][0] = new Surface("hum_w_arbalet_05");
        g_characterTorso[2][3][0] = new Surface("hum_w_arbalet_04");
        g_characterTorso[2][4][0] = new Surface("hum_w_arbalet_03");
        g_characterTorso[2][5][0] = new Surface("hum_w_arbalet_02");
        g_characterTorso[2][6][0] = new Surface("hum_w_arbalet_01");
        g_characterTorso[2][7][0] = new Surface("hum_w_arbalet_16");
        g_characterTorso[2][8][0] = new Surface("hum_w_arbalet_15");
        g_characterTorso[2][9][0] = new Surface("hum_w_arbalet_14");
        g_characterTorso[2][10][0] = new Surface("hum_w_arbalet_13");
        g_characterTorso[2][11][0] = new Surface("hum_w_arbalet_12");
        g_characterTorso[2][12][0] = new Surface("hum_w_arbalet_11");
        g_characterTorso[2][13][0] = new Surface("hum_w_arbalet_10");
        g_characterTorso[2][14][0] = new Surface("hum_w_arbalet_09");
        g_characterTorso[2][15][0] = new Surface("hum_w_arbalet_08");
        g_characterTorso[2][0][1] = new Surface("hum_w_arbalet_fire_07");
        g_characterTorso[2][1][1] = new Surface("hum_w_arbalet_fire_06");
        g_characterTorso[2][2][1] = new Surface("hum_w_arbalet_fire_05");
        g_characterTorso[2][3][1] = new Surface("hum_w_arbalet_fire_04");
        g_characterTorso[2][4][1] = new Surface("hum_w_arbalet_fire_03");
        g_characterTorso[2][5][1] = new Surface("hum_w_arbalet_fire_02");
        g_characterTorso[2][6][1] = new Surface("hum_w_arbalet_fire_01");
        g_characterTorso[2][7][1] = new Surface("hum_w_arbalet_fire_16");
        g_characterTorso[2][8][1] = new Surface("hum_w_arbalet_fire_15");
        g_characterTorso[2][9][1] = new Surface("hum_w_arbalet_fire_14");
        g_characterTorso[2][10][1] = new Surface("hum_w_arbalet_fire_13");
        g_characterTorso[2][11][1] = new Surface("hum_w_arbalet_fire_12");
        g_characterTorso[2][12][1] = new Surface("hum_w_arbalet_fire_11");
        g_characterTorso[2][13][1] = new Surface("hum_w_arbalet_fire_10");
        g_characterTorso[2][14][1] = new Surface("hum_w_arbalet_fire_09");
        g_characterTorso[2][15][1] = new Surface("hum_w_arbalet_fire_08");
        
        // Row 3 is the launcher; its projectile image is g_fireParticles[3][3], the only column of
        // that row loaded.
        g_characterTorso[3][0][0] = new Surface("hum_w_launcher_07");
        g_characterTorso[3][1][0] = new Surface("hum_w_launcher_06");
        g_characterTorso[3][2][0] = new Surface("hum_w_launcher_05");
        g_characterTorso[3][3][0] = new Surface("hum_w_launcher_04");
        g_characterTorso[3][4][0] = new Surface("hum_w_launcher_03");
        g_characterTorso[3][5][0] = new Surface("hum_w_launcher_02");
        g_characterTorso[3][6][0] = new Surface("hum_w_launcher_01");
        g_characterTorso[3][7][0] = new Surface("hum_w_launcher_16");
        g_characterTorso[3][8][0] = new Surface("hum_w_launcher_15");
        g_characterTorso[3][9][0] = new Surface("hum_w_launcher_14");
        g_characterTorso[3][10][0] = new Surface("hum_w_launcher_13");
        g_characterTorso[3][11][0] = new Surface("hum_w_launcher_12");
        g_characterTorso[3][12][0] = new Surface("hum_w_launcher_11");
        g_characterTorso[3][13][0] = new Surface("hum_w_launcher_10");
        g_characterTorso[3][14][0] = new Surface("hum_w_launcher_09");
        g_characterTorso[3][15][0] = new Surface("hum_w_launcher_08");
        g_characterTorso[3][0][1] = new Surface("hum_w_launcher_fire_07");
        g_characterTorso[3][1][1] = new Surface("hum_w_launcher_fire_06");
        g_characterTorso[3][2][1] = new Surface("hum_w_launcher_fire_05");
        g_characterTorso[3][3][1] = new Surface("hum_w_launcher_fire_04");
        g_characterTorso[3][4][1] = new Surface("hum_w_launcher_fire_03");
        g_characterTorso[3][5][1] = new Surface("hum_w_launcher_fire_02");
        g_characterTorso[3][6][1] = new Surface("hum_w_launcher_fire_01");
        g_characterTorso[3][7][1] = new Surface("hum_w_launcher_fire_16");
        g_characterTorso[3][8][1] = new Surface("hum_w_launcher_fire_15");
        g_characterTorso[3][9][1] = new Surface("hum_w_launcher_fire_14");
        g_characterTorso[3][10][1] = new Surface("hum_w_launcher_fire_13");
        g_characterTorso[3][11][1] = new Surface("hum_w_launcher_fire_12");
        g_characterTorso[3][12][1] = new Surface("hum_w_launcher_fire_11");
        g_characterTorso[3][13][1] = new Surface("hum_w_launcher_fire_10");
        g_characterTorso[3][14][1] = new Surface("hum_w_launcher_fire_09");
        g_characterTorso[3][15][1] = new Surface("hum_w_launcher_fire_08");
        
        // Row 4 is the minigun, paired with g_weaponIcons[4] and g_fireParticles row 4.
        g_characterTorso[4][0][0] = new Surface("hum_w_minigun_07");
        g_characterTorso[4][1][0] = new Surface("hum_w_minigun_06");
        g_characterTorso[4][2][0] = new Surface("hum_w_minigun_05");
        g_characterTorso[4][3][0] = new Surface("hum_w_minigun_04");
        g_characterTorso[4][4][0] = new Surface("hum_w_minigun_03");
        g_characterTorso[4][5][0] = new Surface("hum_w_minigun_02");
        g_characterTorso[4][6][0] = new Surface("hum_w_minigun_01");
        g_characterTorso[4][7][0] = new Surface("hum_w_minigun_16");
        g_characterTorso[4][8][0] = new Surface("hum_w_minigun_15");
        g_characterTorso[4][9][0] = new Surface("hum_w_minigun_14");
        g_characterTorso[4][10][0] = new Surface("hum_w_minigun_13");
        g_characterTorso[4][11][0] = new Surface("hum_w_minigun_12");
        g_characterTorso[4][12][0] = new Surface("hum_w_minigun_11");
        g_characterTorso[4][13][0] = new Surface("hum_w_minigun_10");
        g_characterTorso[4][14][0] = new Surface("hum_w_minigun_09");
        g_characterTorso[4][15][0] = new Surface("hum_w_minigun_08");
        g_characterTorso[4][0][1] = new Surface("hum_w_minigun_fire_07");
        g_characterTorso[4][1][1] = new Surface("hum_w_minigun_fire_06");
        g_characterTorso[4][2][1] = new Surface("hum_w_minigun_fire_05");
        g_characterTorso[4][3][1] = new Surface("hum_w_minigun_fire_04");
        g_characterTorso[4][4][1] = new Surface("hum_w_minigun_fire_03");
        g_characterTorso[4][5][1] = new Surface("hum_w_minigun_fire_02");
        g_characterTorso[4][6][1] = new Surface("hum_w_minigun_fire_01");
        g_characterTorso[4][7][1] = new Surface("hum_w_minigun_fire_16");
        g_characterTorso[4][8][1] = new Surface("hum_w_minigun_fire_15");
        g_characterTorso[4][9][1] = new Surface("hum_w_minigun_fire_14");
        g_characterTorso[4][10][1] = new Surface("hum_w_minigun_fire_13");
        g_characterTorso[4][11][1] = new Surface("hum_w_minigun_fire_12");
        g_characterTorso[4][12][1] = new Surface("hum_w_minigun_fire_11");
        g_characterTorso[4][13][1] = new Surface("hum_w_minigun_fire_10");
        g_characterTorso[4][14][1] = new Surface("hum_w_minigun_fire_09");
        g_characterTorso[4][15][1] = new Surface("hum_w_minigun_fire_08");
        
        // Row 5 is the flame weapon, matching g_weaponIcons[5], which loads weapon8_flame despite
        // the 8 in its name.
        g_characterTorso[5][0][0] = new Surface("hum_w_flame_07");
        g_characterTorso[5][1][0] = new Surface("hum_w_flame_06");
        g_characterTorso[5][2][0] = new Surface("hum_w_flame_05");
        g_characterTorso[5][3][0] = new Surface("hum_w_flame_04");
        g_characterTorso[5][4][0] = new Surface("hum_w_flame_03");
        g_characterTorso[5][5][0] = new Surface("hum_w_flame_02");
        g_characterTorso[5][6][0] = new Surface("hum_w_flame_01");
        g_characterTorso[5][7][0] = new Surface("hum_w_flame_16");
        g_characterTorso[5][8][0] = new Surface("hum_w_flame_15");
        g_characterTorso[5][9][0] = new Surface("hum_w_flame_14");
        g_characterTorso[5][10][0] = new Surface("hum_w_flame_13");
        g_characterTorso[5][11][0] = new Surface("hum_w_flame_12");
        g_characterTorso[5][12][0] = new Surface("hum_w_flame_11");
        g_characterTorso[5][13][0] = new Surface("hum_w_flame_10");
        g_characterTorso[5][14][0] = new Surface("hum_w_flame_09");
        g_characterTorso[5][15][0] = new Surface("hum_w_flame_08");
        g_characterTorso[5][0][1] = new Surface("hum_w_flame_fire_07");
        g_characterTorso[5][1][1] = new Surface("hum_w_flame_fire_06");
        g_characterTorso[5][2][1] = new Surface("hum_w_flame_fire_05");
        g_characterTorso[5][3][1] = new Surface("hum_w_flame_fire_04");
        g_characterTorso[5][4][1] = new Surface("hum_w_flame_fire_03");
        g_characterTorso[5][5][1] = new Surface("hum_w_flame_fire_02");
        g_characterTorso[5][6][1] = new Surface("hum_w_flame_fire_01");
        g_characterTorso[5][7][1] = new Surface("hum_w_flame_fire_16");
        g_characterTorso[5][8][1] = new Surface("hum_w_flame_fire_15");
        g_characterTorso[5][9][1] = new Surface("hum_w_flame_fire_14");
        g_characterTorso[5][10][1] = new Surface("hum_w_flame_fire_13");
        g_characterTorso[5][11][1] = new Surface("hum_w_flame_fire_12");
        g_characterTorso[5][12][1] = new Surface("hum_w_flame_fire_11");
        g_characterTorso[5][13][1] = new Surface("hum_w_flame_fire_10");
        g_characterTorso[5][14][1] = new Surface("hum_w_flame_fire_09");
        g_characterTorso[5][15][1] = new Surface("hum_w_flame_fire_08");
        
        // Row 6 is bfg, matching g_weaponIcons[6] and g_fireParticles row 6, whose column 3 is the
        // fireball image.
        g_characterTorso[6][0][0] = new Surface("hum_w_bfg_07");
        g_characterTorso[6][1][0] = new Surface("hum_w_bfg_06");
        g_characterTorso[6][2][0] = new Surface("hum_w_bfg_05");
        g_characterTorso[6][3][0] = new Surface("hum_w_bfg_04");
        g_characterTorso[6][4][0] = new Surface("hum_w_bfg_03");
        g_characterTorso[6][5][0] = new Surface("hum_w_bfg_02");
        g_characterTorso[6][6][0] = new Surface("hum_w_bfg_01");
        g_characterTorso[6][7][0] = new Surface("hum_w_bfg_16");
        g_characterTorso[6][8][0] = new Surface("hum_w_bfg_15");
        g_characterTorso[6][9][0] = new Surface("hum_w_bfg_14");
        g_characterTorso[6][10][0] = new Surface("hum_w_bfg_13");
        g_characterTorso[6][11][0] = new Surface("hum_w_bfg_12");
        g_characterTorso[6][12][0] = new Surface("hum_w_bfg_11");
        g_characterTorso[6][13][0] = new Surface("hum_w_bfg_10");
        g_characterTorso[6][14][0] = new Surface("hum_w_bfg_09");
        g_characterTorso[6][15][0] = new Surface("hum_w_bfg_08");
        g_characterTorso[6][0][1] = new Surface("hum_w_bfg_fire_07");
        g_characterTorso[6][1][1] = new Surface("hum_w_bfg_fire_06");
        g_characterTorso[6][2][1] = new Surface("hum_w_bfg_fire_05");
        g_characterTorso[6][3][1] = new Surface("hum_w_bfg_fire_04");
        g_characterTorso[6][4][1] = new Surface("hum_w_bfg_fire_03");
        g_characterTorso[6][5][1] = new Surface("hum_w_bfg_fire_02");
        g_characterTorso[6][6][1] = new Surface("hum_w_bfg_fire_01");
        g_characterTorso[6][7][1] = new Surface("hum_w_bfg_fire_16");
        g_characterTorso[6][8][1] = new Surface("hum_w_bfg_fire_15");
        g_characterTorso[6][9][1] = new Surface("hum_w_bfg_fire_14");
        g_characterTorso[6][10][1] = new Surface("hum_w_bfg_fire_13");
        g_characterTorso[6][11][1] = new Surface("hum_w_bfg_fire_12");
        g_characterTorso[6][12][1] = new Surface("hum_w_bfg_fire_11");
        g_characterTorso[6][13][1] = new Surface("hum_w_bfg_fire_10");
        g_characterTorso[6][14][1] = new Surface("hum_w_bfg_fire_09");
        g_characterTorso[6][15][1] = new Surface("hum_w_bfg_fire_08");
        
        // Row 7 is written only when loadSaw is true; with false its 32 slots keep their earlier
        // contents. ClearCharacterGFX sweeps row 7 either way, so both outcomes are released the
        // same way.
        if (loadSaw) {
            g_characterTorso[7][0][0] = new Surface("hum_w_saw_07");
            g_characterTorso[7][1][0] = new Surface("hum_w_saw_06");
            g_characterTorso[7][2][0] = new Surface("hum_w_saw_05");
            g_characterTorso[7][3][0] = new Surface("hum_w_saw_04");
            g_characterTorso[7][4][0] = new Surface("hum_w_saw_03");
            g_characterTorso[7][5][0] = new Surface("hum_w_saw_02");
            g_characterTorso[7][6][0] = new Surface("hum_w_saw_01");
            g_characterTorso[7][7][0] = new Surface("hum_w_saw_16");
            g_characterTorso[7][8][0] = new Surface("hum_w_saw_15");
            g_characterTorso[7][9][0] = new Surface("hum_w_saw_14");
            g_characterTorso[7][10][0] = new Surface("hum_w_saw_13");
            g_characterTorso[7][11][0] = new Surface("hum_w_saw_12");
            g_characterTorso[7][12][0] = new Surface("hum_w_saw_11");
            g_characterTorso[7][13][0] = new Surface("hum_w_saw_10");
            g_characterTorso[7][14][0] = new Surface("hum_w_saw_09");
            g_characterTorso[7][15][0] = new Surface("hum_w_saw_08");
            g_characterTorso[7][0][1] = new Surface("hum_w_saw_fire_07");
            g_characterTorso[7][1][1] = new Surface("hum_w_saw_fire_06");
            g_characterTorso[7][2][1] = new Surface("hum_w_saw_fire_05");
            g_characterTorso[7][3][1] = new Surface("hum_w_saw_fire_04");
            g_characterTorso[7][4][1] = new Surface("hum_w_saw_fire_03");
            g_characterTorso[7][5][1] = new Surface("hum_w_saw_fire_02");
            g_characterTorso[7][6][1] = new Surface("hum_w_saw_fire_01");
            g_characterTorso[7][7][1] = new Surface("hum_w_saw_fire_16");
            g_characterTorso[7][8][1] = new Surface("hum_w_saw_fire_15");
            g_characterTorso[7][9][1] = new Surface("hum_w_saw_fire_14");
            g_characterTorso[7][10][1] = new Surface("hum_w_saw_fire_13");
            g_characterTorso[7][11][1] = new Surface("hum_w_saw_fire_12");
            g_characterTorso[7][12][1] = new Surface("hum_w_saw_fire_11");
            g_characterTorso[7][13][1] = new Surface("hum_w_saw_fire_10");
            g_characterTorso[7][14][1] = new Surface("hum_w_saw_fire_09");
            g_characterTorso[7][15][1] = new Surface("hum_w_saw_fire_08");
        }
        
        // Death frames form one strip with no direction index: index n loads hum_death_ld number n
        // + 1 for n from 0 to 8, nine frames in all.
        g_characterDie[0] = new Surface("hum_death_ld_0001");
        g_characterDie[1] = new Surface("hum_death_ld_0002");
        g_characterDie[2] = new Surface("hum_death_ld_0003");
        g_characterDie[3] = new Surface("hum_death_ld_0004");
        g_characterDie[4] = new Surface("hum_death_ld_0005");

        g_characterDie[5] = new Surface("hum_death_ld_0006");
        g_characterDie[6] = new Surface("hum_death_ld_0007");
        g_characterDie[7] = new Surface("hum_death_ld_0008");
        g_characterDie[8] = new Surface("hum_death_ld_0009");
    }
      
    /** Освобождаем графику монстров. */
    public static void ClearMonsterGraphics() {
        
        // The witch attack slots [3][0..7][0] hold the same Surface objects as the witch walk
        // slots [3][0..7][0], as set in LoadMonstersGFX. They are freed here and both slots are
        // nulled, so the sweeps below do not free them again.
        if (g_monsterAttack[3][0][0]!=null) g_monsterAttack[3][0][0].Free();        g_monsterAttack[3][0][0] = null;  g_monsterGo[3][0][0] = null;
        if (g_monsterAttack[3][1][0]!=null) g_monsterAttack[3][1][0].Free();        g_monsterAttack[3][1][0] = null;  g_monsterGo[3][1][0] = null;
        if (g_monsterAttack[3][2][0]!=null) g_monsterAttack[3][2][0].Free();        g_monsterAttack[3][2][0] = null;  g_monsterGo[3][2][0] = null;
        if (g_monsterAttack[3][3][0]!=null) g_monsterAttack[3][3][0].Free();        g_monsterAttack[3][3][0] = null;  g_monsterGo[3][3][0] = null;
        if (g_monsterAttack[3][4][0]!=null) g_monsterAttack[3][4][0].Free();        g_monsterAttack[3][4][0] = null;  g_monsterGo[3][4][0] = null;
        if (g_monsterAttack[3][5][0]!=null) g_monsterAttack[3][5][0].Free();        g_monsterAttack[3][5][0] = null;  g_monsterGo[3][5][0] = null;
        if (g_monsterAttack[3][6][0]!=null) g_monsterAttack[3][6][0].Free();        g_monsterAttack[3][6][0] = null;  g_monsterGo[3][6][0] = null;
        if (g_monsterAttack[3][7][0]!=null) g_monsterAttack[3][7][0].Free();        g_monsterAttack[3][7][0] = null;  g_monsterGo[3][7][0] = null;
        // Werewolf death slot [0][0][3] holds the same Surface as [0][0][2], as set in
        // LoadMonstersGFX; nulling it here makes the death sweep below free that object once,
        // through [0][0][2].
        g_monsterDie[0][0][3] = null; // обнуляем, чтобы не делать два раза Free()
        
        // Walk and attack share one sweep of 9 monster rows, 8 directions and 10 frames. The
        // longest walk set loaded is 9 frames (monster 0) and the longest attack set 4, so k < 10
        // covers both; a kind with more frames needs this bound raised.
        for (int i=0; i<9; i++) { // по монстрам
            for (int j=0; j<8; j++) { // по углу
                for (int k=0; k<10; k++) { // по этапу анимации
                    if (g_monsterGo[i][j][k]!=null) g_monsterGo[i][j][k].Free();
                    if (g_monsterAttack[i][j][k]!=null) g_monsterAttack[i][j][k].Free();
                    g_monsterGo[i][j][k] = null;
                    g_monsterAttack[i][j][k] = null;
                }
            }
        }
        
        // отдельно освобождаем поверхности для смерти.      
        for (int i=0; i<9; i++) { // по монстрам
            for (int j=0; j<8; j++) { // по углу
                // Death strips get their own bound of 12 because the longest loaded strips reach
                // index 10, eleven frames, past the 10 used above. LoadMonstersGFX fills only
                // direction 0, so the other seven directions are nulled without any Free.
                for (int k=0; k<12; k++) { // по этапу анимации
                    if (g_monsterDie[i][j][k]!=null) g_monsterDie[i][j][k].Free();
                    g_monsterDie[i][j][k] = null;
                }
            }
        }
    }
       
    /**
     * Loads walk, attack and death sprites for one monster kind chosen by monsterID 0 to 7; any
     * other value loads nothing. Each kind writes only its own first-index row of g_monsterGo,
     * g_monsterAttack and g_monsterDie, so kinds loaded in turn sit side by side. Walk and attack
     * use direction rows 0, 1, 2, 6 and 7 only, like the player's legs, and every death strip sits
     * under direction 0. There is no check for a row that is already filled.
     */
    public static void LoadMonstersGFX(int monsterID) {
        // Monster 0: 9 walk frames per direction with the file number one above the index, 4
        // attack frames from punch files 0002 to 0005 (index + 2), and a 10-frame death strip.
        if (monsterID==0) { // загружаем спрайты оборотня.
            g_monsterGo[0][0][0] = new Surface("werewolf_go_r_0001");
            g_monsterGo[0][0][1] = new Surface("werewolf_go_r_0002");
            g_monsterGo[0][0][2] = new Surface("werewolf_go_r_0003");
            g_monsterGo[0][0][3] = new Surface("werewolf_go_r_0004");
            g_monsterGo[0][0][4] = new Surface("werewolf_go_r_0005");
            g_monsterGo[0][0][5] = new Surface("werewolf_go_r_0006");
            g_monsterGo[0][0][6] = new Surface("werewolf_go_r_0007");
            g_monsterGo[0][0][7] = new Surface("werewolf_go_r_0008");
            g_monsterGo[0][0][8] = new Surface("werewolf_go_r_0009");
            
            g_monsterGo[0][1][0] = new Surface("werewolf_go_ru_0001");
            g_monsterGo[0][1][1] = new Surface("werewolf_go_ru_0002");
            g_monsterGo[0][1][2] = new Surface("werewolf_go_ru_0003");
            g_monsterGo[0][1][3] = new Surface("werewolf_go_ru_0004");
            g_monsterGo[0][1][4] = new Surface("werewolf_go_ru_0005");
            g_monsterGo[0][1][5] = new Surface("werewolf_go_ru_0006");
            g_monsterGo[0][1][6] = new Surface("werewolf_go_ru_0007");
            g_monsterGo[0][1][7] = new Surface("werewolf_go_ru_0008");
            g_monsterGo[0][1][8] = new Surface("werewolf_go_ru_0009");
            
            g_monsterGo[0][2][0] = new Surface("werewolf_go_u_0001");
            g_monsterGo[0][2][1] = new Surface("werewolf_go_u_0002");
            g_monsterGo[0][2][2] = new Surface("werewolf_go_u_0003");
            g_monsterGo[0][2][3] = new Surface("werewolf_go_u_0004");
            g_monsterGo[0][2][4] = new Surface("werewolf_go_u_0005");
            g_monsterGo[0][2][5] = new Surface("werewolf_go_u_0006");
            g_monsterGo[0][2][6] = new Surface("werewolf_go_u_0007");
            g_monsterGo[0][2][7] = new Surface("werewolf_go_u_0008");
            g_monsterGo[0][2][8] = new Surface("werewolf_go_u_0009");
            
            g_monsterGo[0][6][0] = new Surface("werewolf_go_d_0001");
            g_monsterGo[0][6][1] = new Surface("werewolf_go_d_0002");
            g_monsterGo[0][6][2] = new Surface("werewolf_go_d_0003");
            g_monsterGo[0][6][3] = new Surface("werewolf_go_d_0004");
            g_monsterGo[0][6][4] = new Surface("werewolf_go_d_0005");
            g_monsterGo[0][6][5] = new Surface("werewolf_go_d_0006");
            g_monsterGo[0][6][6] = new Surface("werewolf_go_d_0007");
            g_monsterGo[0][6][7] = new Surface("werewolf_go_d_0008");
            g_monsterGo[0][6][8] = new Surface("werewolf_go_d_0009");
            
            g_monsterGo[0][7][0] = new Surface("werewolf_go_rd_0001");
            g_monsterGo[0][7][1] = new Surface("werewolf_go_rd_0002");
            g_monsterGo[0][7][2] = new Surface("werewolf_go_rd_0003");
            g_monsterGo[0][7][3] = new Surface("werewolf_go_rd_0004");
            g_monsterGo[0][7][4] = new Surface("werewolf_go_rd_0005");
            g_monsterGo[0][7][5] = new Surface("werewolf_go_rd_0006");
            g_monsterGo[0][7][6] = new Surface("werewolf_go_rd_0007");
            g_monsterGo[0][7][7] = new Surface("werewolf_go_rd_0008");
            g_monsterGo[0][7][8] = new Surface("werewolf_go_rd_0009");
            
            // атака
            g_monsterAttack[0][0][0] = new Surface("werewolf_punch_r_0002");
            g_monsterAttack[0][0][1] = new Surface("werewolf_punch_r_0003");
            g_monsterAttack[0][0][2] = new Surface("werewolf_punch_r_0004");
            g_monsterAttack[0][0][3] = new Surface("werewolf_punch_r_0005");
            
            g_monsterAttack[0][1][0] = new Surface("werewolf_punch_ru_0002");
            g_monsterAttack[0][1][1] = new Surface("werewolf_punch_ru_0003");
            g_monsterAttack[0][1][2] = new Surface("werewolf_punch_ru_0004");
            g_monsterAttack[0][1][3] = new Surface("werewolf_punch_ru_0005");
            
            g_monsterAttack[0][2][0] = new Surface("werewolf_punch_u_0002");
            g_monsterAttack[0][2][1] = new Surface("werewolf_punch_u_0003");
            g_monsterAttack[0][2][2] = new Surface("werewolf_punch_u_0004");
            g_monsterAttack[0][2][3] = new Surface("werewolf_punch_u_0005");
            
            g_monsterAttack[0][6][0] = new Surface("werewolf_punch_d_0002");
            g_monsterAttack[0][6][1] = new Surface("werewolf_punch_d_0003");
            g_monsterAttack[0][6][2] = new Surface("werewolf_punch_d_0004");
            g_monsterAttack[0][6][3] = new Surface("werewolf_punch_d_0005");
            
            g_monsterAttack[0][7][0] = new Surface("werewolf_punch_rd_0002");
            g_monsterAttack[0][7][1] = new Surface("werewolf_punch_rd_0003");
            g_monsterAttack[0][7][2] = new Surface("werewolf_punch_rd_0004");
            g_monsterAttack[0][7][3] = new Surface("werewolf_punch_rd_0005");
            
            // СМЕРТЬ
            g_monsterDie[0][0][0] = new Surface("werewolf_death_ld_0002");
            g_monsterDie[0][0][1] = new Surface("werewolf_death_ld_0003");
            g_monsterDie[0][0][2] = new Surface("werewolf_death_ld_0004");
            // Slot 3 is not a new Surface but the object already in slot 2, so the death strip
            // holds that image across two indices; ClearMonsterGraphics nulls [0][0][3] before its
            // sweep because of this sharing.
            g_monsterDie[0][0][3] = g_monsterDie[0][0][2];
            // After the shared slot the strip switches to fire_ld files 0006 to 0011 at indices 4
            // to 9, index + 2, ten frames in all.
            g_monsterDie[0][0][4] = new Surface("werewolf_fire_ld_0006");
            g_monsterDie[0][0][5] = new Surface("werewolf_fire_ld_0007");
            g_monsterDie[0][0][6] = new Surface("werewolf_fire_ld_0008");
            g_monsterDie[0][0][7] = new Surface("werewolf_fire_ld_0009");
            g_monsterDie[0][0][8] = new Surface("werewolf_fire_ld_0010");
            g_monsterDie[0][0][9] = new Surface("werewolf_fire_ld_0011");
        }  
        
        // Monster 1: 3 walk frames per direction numbered from 0000, so the file number equals the
        // index; attack is one image per direction at frame 0 only, and the death strip has 11
        // frames, indices 0 to 10.
        if (monsterID==1) { // загружаем спрайты дракулы.
            g_monsterGo[1][0][0] = new Surface("dracula_go_r_0000");
            g_monsterGo[1][0][1] = new Surface("dracula_go_r_0001");
            g_monsterGo[1][0][2] =  new Surface("dracula_go_r_0002");
            
            g_monsterGo[1][1][0] = new Surface("dracula_go_ru_0000");
            g_monsterGo[1][1][1] = new Surface("dracula_go_ru_0001");
            g_monsterGo[1][1][2] =  new Surface("dracula_go_ru_0002");
            
            g_monsterGo[1][2][0] = new Surface("dracula_go_u_0000");
            g_monsterGo[1][2][1] = new Surface("dracula_go_u_0001");
            g_monsterGo[1][2][2] =  new Surface("dracula_go_u_0002");
            
            g_monsterGo[1][6][0] = new Surface("dracula_go_d_0000");
            g_monsterGo[1][6][1] = new Surface("dracula_go_d_0001");
            g_monsterGo[1][6][2] =  new Surface("dracula_go_d_0002");
            
            g_monsterGo[1][7][0] = new Surface("dracula_go_rd_0000");
            g_monsterGo[1][7][1] = new Surface("dracula_go_rd_0001");
            g_monsterGo[1][7][2] =  new Surface("dracula_go_rd_0002");
            
            
            // атака одним спрайтом на направление
            g_monsterAttack[1][0][0] = new Surface("dracula_fire_r");
            g_monsterAttack[1][1][0] = new Surface("dracula_fire_ru");
            g_monsterAttack[1][2][0] = new Surface("dracula_fire_u");
            
            g_monsterAttack[1][6][0] = new Surface("dracula_fire_d");
            g_monsterAttack[1][7][0] = new Surface("dracula_fire_rd");
            
            // смерть!
            g_monsterDie[1][0][0] = new Surface("dracula_death_ld_0001");
            g_monsterDie[1][0][1] = new Surface("dracula_death_ld_0002");
            g_monsterDie[1][0][2] = new Surface("dracula_death_ld_0003");
            g_monsterDie[1][0][3] = new Surface("dracula_death_ld_0004");
            g_monsterDie[1][0][4] = new Surface("dracula_death_ld_0005");
            g_monsterDie[1][0][5] = new Surface("dracula_death_ld_0006");
            g_monsterDie[1][0][6] = new Surface("dracula_death_ld_0007");          
            
            // Death indices 0 to 6 load death_ld 0001 to 0007 and indices 7 to 10 load fire_ld
            // 0007 to 0010, so 0007 appears under both names and the fire half uses the index
            // itself as its number.
            g_monsterDie[1][0][7] = new Surface("dracula_fire_ld_0007");
            g_monsterDie[1][0][8] = new Surface("dracula_fire_ld_0008");
            g_monsterDie[1][0][9] = new Surface("dracula_fire_ld_0009");
            g_monsterDie[1][0][10] = new Surface("dracula_fire_ld_0010");
        }
        
        // Monster 2: 8 walk frames per direction with file number index + 1, 2 attack frames per
        // direction from files named mosquito_spider_punch, an underscore the walk names lack, and
        // an 11-frame death strip.
        if (monsterID==2) { // загружаем спрайты комара-паука.
            g_monsterGo[2][0][0] = new Surface("mosquitospider_go_r_0001");
            g_monsterGo[2][0][1] = new Surface("mosquitospider_go_r_0002");
            g_monsterGo[2][0][2] = new Surface("mosquitospider_go_r_0003");
            g_monsterGo[2][0][3] = new Surface("mosquitospider_go_r_0004");
            g_monsterGo[2][0][4] = new Surface("mosquitospider_go_r_0005");
            g_monsterGo[2][0][5] = new Surface("mosquitospider_go_r_0006");
            g_monsterGo[2][0][6] = new Surface("mosquitospider_go_r_0007");
            g_monsterGo[2][0][7] = new Surface("mosquitospider_go_r_0008");
            
            g_monsterGo[2][1][0] = new Surface("mosquitospider_go_ru_0001");
            g_monsterGo[2][1][1] = new Surface("mosquitospider_go_ru_0002");
            g_monsterGo[2][1][2] = new Surface("mosquitospider_go_ru_0003");
            g_monsterGo[2][1][3] = new Surface("mosquitospider_go_ru_0004");
            g_monsterGo[2][1][4] = new Surface("mosquitospider_go_ru_0005");
            g_monsterGo[2][1][5] = new Surface("mosquitospider_go_ru_0006");
            g_monsterGo[2][1][6] = new Surface("mosquitospider_go_ru_0007");
            g_monsterGo[2][1][7] = new Surface("mosquitospider_go_ru_0008");
            
            g_monsterGo[2][2][0] = new Surface("mosquitospider_go_u_0001");
            g_monsterGo[2][2][1] = new Surface("mosquitospider_go_u_0002");
            g_monsterGo[2][2][2] = new Surface("mosquitospider_go_u_0003");
            g_monsterGo[2][2][3] = new Surface("mosquitospider_go_u_0004");
            g_monsterGo[2][2][4] = new Surface("mosquitospider_go_u_0005");
            g_monsterGo[2][2][5] = new Surface("mosquitospider_go_u_0006");
            g_monsterGo[2][2][6] = new Surface("mosquitospider_go_u_0007");
            g_monsterGo[2][2][7] = new Surface("mosquitospider_go_u_0008");
            
            g_monsterGo[2][6][0] = new Surface("mosquitospider_go_d_0001");
            g_monsterGo[2][6][1] = new Surface("mosquitospider_go_d_0002");
            g_monsterGo[2][6][2] = new Surface("mosquitospider_go_d_0003");
            g_monsterGo[2][6][3] = new Surface("mosquitospider_go_d_0004");
            g_monsterGo[2][6][4] = new Surface("mosquitospider_go_d_0005");
            g_monsterGo[2][6][5] = new Surface("mosquitospider_go_d_0006");
            g_monsterGo[2][6][6] = new Surface("mosquitospider_go_d_0007");
            g_monsterGo[2][6][7] = new Surface("mosquitospider_go_d_0008");
            
            g_monsterGo[2][7][0] = new Surface("mosquitospider_go_rd_0001");
            g_monsterGo[2][7][1] = new Surface("mosquitospider_go_rd_0002");
            g_monsterGo[2][7][2] = new Surface("mosquitospider_go_rd_0003");
            g_monsterGo[2][7][3] = new Surface("mosquitospider_go_rd_0004");
            g_monsterGo[2][7][4] = new Surface("mosquitospider_go_rd_0005");
            g_monsterGo[2][7][5] = new Surface("mosquitospider_go_rd_0006");
            g_monsterGo[2][7][6] = new Surface("mosquitospider_go_rd_0007");
            g_monsterGo[2][7][7] = new Surface("mosquitospider_go_rd_0008");
            
            // атака
            g_monsterAttack[2][0][0] = new Surface("mosquito_spider_punch_r_0001");
            g_monsterAttack[2][0][1] = new Surface("mosquito_spider_punch_r_0002");
            
            g_monsterAttack[2][1][0] = new Surface("mosquito_spider_punch_ru_0001");
            g_monsterAttack[2][1][1] = new Surface("mosquito_spider_punch_ru_0002");
            
            g_monsterAttack[2][2][0] = new Surface("mosquito_spider_punch_u_0001");
            g_monsterAttack[2][2][1] = new Surface("mosquito_spider_punch_u_0002");
            
            g_monsterAttack[2][6][0] = new Surface("mosquito_spider_punch_d_0001");
            g_monsterAttack[2][6][1] = new Surface("mosquito_spider_punch_d_0002");
            
            g_monsterAttack[2][7][0] = new Surface("mosquito_spider_punch_rd_0001");
            g_monsterAttack[2][7][1] = new Surface("mosquito_spider_punch_rd_0002");
            
            // СМЕРТЬ
            g_monsterDie[2][0][0] = new Surface("mosquitospider_death0002");
            g_monsterDie[2][0][1] = new Surface("mosquitospider_death0003");
            g_monsterDie[2][0][2] = new Surface("mosquitospider_death0004");
            g_monsterDie[2][0][3] = new Surface("mosquitospider_death0005");
            g_monsterDie[2][0][4] = new Surface("mosquitospider_death0006");
            g_monsterDie[2][0][5] = new Surface("mosquitospider_death0007");
            // Death indices 0 to 5 load death0002 to death0007 and 6 to 10 load fire_0008 to
            // fire_0012, so the file number is index + 2 across both halves.
            g_monsterDie[2][0][6] = new Surface("mosquitospider_fire_0008");
            g_monsterDie[2][0][7] = new Surface("mosquitospider_fire_0009");
            g_monsterDie[2][0][8] = new Surface("mosquitospider_fire_0010");
            g_monsterDie[2][0][9] = new Surface("mosquitospider_fire_0011");
            g_monsterDie[2][0][10] = new Surface("mosquitospider_fire_0012");
        }
        
        // Monster 3: 5 walk frames per direction numbered from 0000, no attack images of its own,
        // and an 8-frame death strip from files 01 to 08.
        if (monsterID==3) { // ВЕДЬМА!
            g_monsterGo[3][0][0] = new Surface("witch_go_r_0000");
            g_monsterGo[3][0][1] = new Surface("witch_go_r_0001");
            g_monsterGo[3][0][2] = new Surface("witch_go_r_0002");
            g_monsterGo[3][0][3] = new Surface("witch_go_r_0003");
            g_monsterGo[3][0][4] = new Surface("witch_go_r_0004");
            
            g_monsterGo[3][1][0] = new Surface("witch_go_ru_0000");
            g_monsterGo[3][1][1] = new Surface("witch_go_ru_0001");
            g_monsterGo[3][1][2] = new Surface("witch_go_ru_0002");
            g_monsterGo[3][1][3] = new Surface("witch_go_ru_0003");
            g_monsterGo[3][1][4] = new Surface("witch_go_ru_0004");
            
            g_monsterGo[3][2][0] = new Surface("witch_go_u_0000");
            g_monsterGo[3][2][1] = new Surface("witch_go_u_0001");
            g_monsterGo[3][2][2] = new Surface("witch_go_u_0002");
            g_monsterGo[3][2][3] = new Surface("witch_go_u_0003");
            g_monsterGo[3][2][4] = new Surface("witch_go_u_0004");
            
            g_monsterGo[3][6][0] = new Surface("witch_go_d_0000");
            g_monsterGo[3][6][1] = new Surface("witch_go_d_0001");
            g_monsterGo[3][6][2] = new Surface("witch_go_d_0002");
            g_monsterGo[3][6][3] = new Surface("witch_go_d_0003");
            g_monsterGo[3][6][4] = new Surface("witch_go_d_0004");
            
            g_monsterGo[3][7][0] = new Surface("witch_go_rd_0000");
            g_monsterGo[3][7][1] = new Surface("witch_go_rd_0001");
            g_monsterGo[3][7][2] = new Surface("witch_go_rd_0002");
            g_monsterGo[3][7][3] = new Surface("witch_go_rd_0003");
            g_monsterGo[3][7][4] = new Surface("witch_go_rd_0004");
            
            // атака
            g_monsterAttack[3][0][0] = g_monsterGo[3][0][0];
            g_monsterAttack[3][1][0] = g_monsterGo[3][1][0];
            g_monsterAttack[3][2][0] = g_monsterGo[3][2][0];
            g_monsterAttack[3][3][0] = g_monsterGo[3][3][0];
            g_monsterAttack[3][4][0] = g_monsterGo[3][4][0];
            g_monsterAttack[3][5][0] = g_monsterGo[3][5][0];
            g_monsterAttack[3][6][0] = g_monsterGo[3][6][0];
            g_monsterAttack[3][7][0] = g_monsterGo[3][7][0]; // заглушки
            
            g_monsterDie[3][0][0] = new Surface("witch_death_ld_01");
            g_monsterDie[3][0][1] = new Surface("witch_death_ld_02");
            g_monsterDie[3][0][2] = new Surface("witch_death_ld_03");
            g_monsterDie[3][0][3] = new Surface("witch_death_ld_04");
            g_monsterDie[3][0][4] = new Surface("witch_death_ld_05");
            g_monsterDie[3][0][5] = new Surface("witch_death_ld_06");
            g_monsterDie[3][0][6] = new Surface("witch_death_ld_07");
            g_monsterDie[3][0][7] = new Surface("witch_death_ld_08");
        }
        
        // Monster 4: 8 walk frames, 3 attack frames and an 11-frame death strip, with the file
        // number index + 1 throughout, across both the death and the fire halves of the strip.
        if (monsterID==4) {
            g_monsterGo[4][0][0] = new Surface("vampbride_go_r_0001");
            g_monsterGo[4][0][1] = new Surface("vampbride_go_r_0002");
            g_monsterGo[4][0][2] = new Surface("vampbride_go_r_0003");
            g_monsterGo[4][0][3] = new Surface("vampbride_go_r_0004");
            g_monsterGo[4][0][4] = new Surface("vampbride_go_r_0005");
            g_monsterGo[4][0][5] = new Surface("vampbride_go_r_0006");
            g_monsterGo[4][0][6] = new Surface("vampbride_go_r_0007");
            g_monsterGo[4][0][7] = new Surface("vampbride_go_r_0008");
        
            g_monsterGo[4][1][0] = new Surface("vampbride_go_ru_0001");
            g_monsterGo[4][1][1] = new Surface("vampbride_go_ru_0002");
            g_monsterGo[4][1][2] = new Surface("vampbride_go_ru_0003");
            g_monsterGo[4][1][3] = new Surface("vampbride_go_ru_0004");
            g_monsterGo[4][1][4] = new Surface("vampbride_go_ru_0005");
            g_monsterGo[4][1][5] = new Surface("vampbride_go_ru_0006");
            g_monsterGo[4][1][6] = new Surface("vampbride_go_ru_0007");
            g_monsterGo[4][1][7] = new Surface("vampbride_go_ru_0008");
        
            g_monsterGo[4][2][0] = new Surface("vampbride_go_u_0001");
            g_monsterGo[4][2][1] = new Surface("vampbride_go_u_0002");
            g_monsterGo[4][2][2] = new Surface("vampbride_go_u_0003");
            g_monsterGo[4][2][3] = new Surface("vampbride_go_u_0004");
            g_monsterGo[4][2][4] = new Surface("vampbride_go_u_0005");
            g_monsterGo[4][2][5] = new Surface("vampbride_go_u_0006");
            g_monsterGo[4][2][6] = new Surface("vampbride_go_u_0007");
            g_monsterGo[4][2][7] = new Surface("vampbride_go_u_0008");
        
            g_monsterGo[4][6][0] = new Surface("vampbride_go_d_0001");
            g_monsterGo[4][6][1] = new Surface("vampbride_go_d_0002");
            g_monsterGo[4][6][2] = new Surface("vampbride_go_d_0003");
            g_monsterGo[4][6][3] = new Surface("vampbride_go_d_0004");
            g_monsterGo[4][6][4] = new Surface("vampbride_go_d_0005");
            g_monsterGo[4][6][5] = new Surface("vampbride_go_d_0006");
            g_monsterGo[4][6][6] = new Surface("vampbride_go_d_0007");
            g_monsterGo[4][6][7] = new Surface("vampbride_go_d_0008");
        
            g_monsterGo[4][7][0] = new Surface("vampbride_go_rd_0001");
            g_monsterGo[4][7][1] = new Surface("vampbride_go_rd_0002");
            g_monsterGo[4][7][2] = new Surface("vampbride_go_rd_0003");
            g_monsterGo[4][7][3] = new Surface("vampbride_go_rd_0004");
            g_monsterGo[4][7][4] = new Surface("vampbride_go_rd_0005");
            g_monsterGo[4][7][5] = new Surface("vampbride_go_rd_0006");
            g_monsterGo[4][7][6] = new Surface("vampbride_go_rd_0007");
            g_monsterGo[4][7][7] = new Surface("vampbride_go_rd_0008");
        
            // атака
            g_monsterAttack[4][0][0] = new Surface("vampbride_punch_r_0001");
            g_monsterAttack[4][0][1] = new Surface("vampbride_punch_r_0002");
            g_monsterAttack[4][0][2] = new Surface("vampbride_punch_r_0003");
        
            g_monsterAttack[4][1][0] = new Surface("vampbride_punch_ru_0001");
            g_monsterAttack[4][1][1] = new Surface("vampbride_punch_ru_0002");
            g_monsterAttack[4][1][2] = new Surface("vampbride_punch_ru_0003");
        
            g_monsterAttack[4][2][0] = new Surface("vampbride_punch_u_0001");
            g_monsterAttack[4][2][1] = new Surface("vampbride_punch_u_0002");
            g_monsterAttack[4][2][2] = new Surface("vampbride_punch_u_0003");
        
            g_monsterAttack[4][6][0] = new Surface("vampbride_punch_d_0001");
            g_monsterAttack[4][6][1] = new Surface("vampbride_punch_d_0002");
            g_monsterAttack[4][6][2] = new Surface("vampbride_punch_d_0003");
        
            g_monsterAttack[4][7][0] = new Surface("vampbride_punch_rd_0001");
            g_monsterAttack[4][7][1] = new Surface("vampbride_punch_rd_0002");
            g_monsterAttack[4][7][2] = new Surface("vampbride_punch_rd_0003");
            
            // СМЕРТЬ
            g_monsterDie[4][0][0] = new Surface("vampbride_death_ld_0001");
            g_monsterDie[4][0][1] = new Surface("vampbride_death_ld_0002");
            g_monsterDie[4][0][2] = new Surface("vampbride_death_ld_0003");
            g_monsterDie[4][0][3] = new Surface("vampbride_death_ld_0004");
            g_monsterDie[4][0][4] = new Surface("vampbride_death_ld_0005");
            g_monsterDie[4][0][5] = new Surface("vampbride_death_ld_0006");
            
            g_monsterDie[4][0][6] = new Surface("vampbride_fire_ld_0007");
            g_monsterDie[4][0][7] = new Surface("vampbride_fire_ld_0008");
            g_monsterDie[4][0][8] = new Surface("vampbride_fire_ld_0009");
            g_monsterDie[4][0][9] = new Surface("vampbride_fire_ld_0010");
            g_monsterDie[4][0][10] = new Surface("vampbride_fire_ld_0011");
        }
        
        // Monster 5 has the same shape as monster 4: 8 walk frames, 3 attack frames and 11 death
        // frames, file number index + 1 throughout; only the name prefix differs.
        if (monsterID==5) {
            g_monsterGo[5][0][0] = new Surface("bloodsucker_go_r_0001");
            g_monsterGo[5][0][1] = new Surface("bloodsucker_go_r_0002");
            g_monsterGo[5][0][2] = new Surface("bloodsucker_go_r_0003");
            g_monsterGo[5][0][3] = new Surface("bloodsucker_go_r_0004");
            g_monsterGo[5][0][4] = new Surface("bloodsucker_go_r_0005");
            g_monsterGo[5][0][5] = new Surface("bloodsucker_go_r_0006");
            g_monsterGo[5][0][6] = new Surface("bloodsucker_go_r_0007");
            g_monsterGo[5][0][7] = new Surface("bloodsucker_go_r_0008");
            
            g_monsterGo[5][1][0] = new Surface("bloodsucker_go_ru_0001");
            g_monsterGo[5][1][1] = new Surface("bloodsucker_go_ru_0002");
            g_monsterGo[5][1][2] = new Surface("bloodsucker_go_ru_0003");
            g_monsterGo[5][1][3] = new Surface("bloodsucker_go_ru_0004");
            g_monsterGo[5][1][4] = new Surface("bloodsucker_go_ru_0005");
            g_monsterGo[5][1][5] = new Surface("bloodsucker_go_ru_0006");
            g_monsterGo[5][1][6] = new Surface("bloodsucker_go_ru_0007");
            g_monsterGo[5][1][7] = new Surface("bloodsucker_go_ru_0008");
            
            g_monsterGo[5][2][0] = new Surface("bloodsucker_go_u_0001");
            g_monsterGo[5][2][1] = new Surface("bloodsucker_go_u_0002");
            g_monsterGo[5][2][2] = new Surface("bloodsucker_go_u_0003");
            g_monsterGo[5][2][3] = new Surface("bloodsucker_go_u_0004");
            g_monsterGo[5][2][4] = new Surface("bloodsucker_go_u_0005");
            g_monsterGo[5][2][5] = new Surface("bloodsucker_go_u_0006");
            g_monsterGo[5][2][6] = new Surface("bloodsucker_go_u_0007");
            g_monsterGo[5][2][7] = new Surface("bloodsucker_go_u_0008");
            
            g_monsterGo[5][6][0] = new Surface("bloodsucker_go_d_0001");
            g_monsterGo[5][6][1] = new Surface("bloodsucker_go_d_0002");
            g_monsterGo[5][6][2] = new Surface("bloodsucker_go_d_0003");
            g_monsterGo[5][6][3] = new Surface("bloodsucker_go_d_0004");
            g_monsterGo[5][6][4] = new Surface("bloodsucker_go_d_0005");
            g_monsterGo[5][6][5] = new Surface("bloodsucker_go_d_0006");
            g_monsterGo[5][6][6] = new Surface("bloodsucker_go_d_0007");
            g_monsterGo[5][6][7] = new Surface("bloodsucker_go_d_0008");    
        
            g_monsterGo[5][7][0] = new Surface("bloodsucker_go_rd_0001");
            g_monsterGo[5][7][1] = new Surface("bloodsucker_go_rd_0002");
            g_monsterGo[5][7][2] = new Surface("bloodsucker_go_rd_0003");
            g_monsterGo[5][7][3] = new Surface("bloodsucker_go_rd_0004");
            g_monsterGo[5][7][4] = new Surface("bloodsucker_go_rd_0005");
            g_monsterGo[5][7][5] = new Surface("bloodsucker_go_rd_0006");
            g_monsterGo[5][7][6] = new Surface("bloodsucker_go_rd_0007");
            g_monsterGo[5][7][7] = new Surface("bloodsucker_go_rd_0008");
            
            // атака
            g_monsterAttack[5][0][0] = new Surface("bloodsucker_punch_r_0001");
            g_monsterAttack[5][0][1] = new Surface("bloodsucker_punch_r_0002");
            g_monsterAttack[5][0][2] = new Surface("bloodsucker_punch_r_0003");            
        
            g_monsterAttack[5][1][0] = new Surface("bloodsucker_punch_ru_0001");
            g_monsterAttack[5][1][1] = new Surface("bloodsucker_punch_ru_0002");
            g_monsterAttack[5][1][2] = new Surface("bloodsucker_punch_ru_0003");
        
            g_monsterAttack[5][2][0] = new Surface("bloodsucker_punch_u_0001");
            g_monsterAttack[5][2][1] = new Surface("bloodsucker_punch_u_0002");
            g_monsterAttack[5][2][2] = new Surface("bloodsucker_punch_u_0003");
        
            g_monsterAttack[5][6][0] = new Surface("bloodsucker_punch_d_0001");
            g_monsterAttack[5][6][1] = new Surface("bloodsucker_punch_d_0002");
            g_monsterAttack[5][6][2] = new Surface("bloodsucker_punch_d_0003");
        
            g_monsterAttack[5][7][0] = new Surface("bloodsucker_punch_rd_0001");
            g_monsterAttack[5][7][1] = new Surface("bloodsucker_punch_rd_0002");
            g_monsterAttack[5][7][2] = new Surface("bloodsucker_punch_rd_0003");
            
            // СМЕРТЬ
            g_monsterDie[5][0][0] = new Surface("bloodsucker_death_ld_0001");
            g_monsterDie[5][0][1] = new Surface("bloodsucker_death_ld_0002");
            g_monsterDie[5][0][2] = new Surface("bloodsucker_death_ld_0003");
            g_monsterDie[5][0][3] = new Surface("bloodsucker_death_ld_0004");
            g_monsterDie[5][0][4] = new Surface("bloodsucker_death_ld_0005");
            g_monsterDie[5][0][5] = new Surface("bloodsucker_death_ld_0006");
            
            g_monsterDie[5][0][6] = new Surface("bloodsucker_fire_ld_0007");
            g_monsterDie[5][0][7] = new Surface("bloodsucker_fire_ld_0008");
            g_monsterDie[5][0][8] = new Surface("bloodsucker_fire_ld_0009");
            g_monsterDie[5][0][9] = new Surface("bloodsucker_fire_ld_0010");
            g_monsterDie[5][0][10] = new Surface("bloodsucker_fire_ld_0011");
        }
        
        // Monster 6: 8 walk frames, 2 attack frames and a 10-frame death strip, indices 0 to 9,
        // with the file number index + 1 throughout.
        if (monsterID==6) {
            g_monsterGo[6][0][0] = new Surface("zombie_go_r_0001");
            g_monsterGo[6][0][1] = new Surface("zombie_go_r_0002");
            g_monsterGo[6][0][2] = new Surface("zombie_go_r_0003");
            g_monsterGo[6][0][3] = new Surface("zombie_go_r_0004");
            g_monsterGo[6][0][4] = new Surface("zombie_go_r_0005");
            g_monsterGo[6][0][5] = new Surface("zombie_go_r_0006");
            g_monsterGo[6][0][6] = new Surface("zombie_go_r_0007");
            g_monsterGo[6][0][7] = new Surface("zombie_go_r_0008");
        
            g_monsterGo[6][1][0] = new Surface("zombie_go_ru_0001");
            g_monsterGo[6][1][1] = new Surface("zombie_go_ru_0002");
            g_monsterGo[6][1][2] = new Surface("zombie_go_ru_0003");
            g_monsterGo[6][1][3] = new Surface("zombie_go_ru_0004");
            g_monsterGo[6][1][4] = new Surface("zombie_go_ru_0005");
            g_monsterGo[6][1][5] = new Surface("zombie_go_ru_0006");
            g_monsterGo[6][1][6] = new Surface("zombie_go_ru_0007");
            g_monsterGo[6][1][7] = new Surface("zombie_go_ru_0008");
        
            g_monsterGo[6][2][0] = new Surface("zombie_go_u_0001");
            g_monsterGo[6][2][1] = new Surface("zombie_go_u_0002");
            g_monsterGo[6][2][2] = new Surface("zombie_go_u_0003");
            g_monsterGo[6][2][3] = new Surface("zombie_go_u_0004");
            g_monsterGo[6][2][4] = new Surface("zombie_go_u_0005");
            g_monsterGo[6][2][5] = new Surface("zombie_go_u_0006");
            g_monsterGo[6][2][6] = new Surface("zombie_go_u_0007");
            g_monsterGo[6][2][7] = new Surface("zombie_go_u_0008");
        
            g_monsterGo[6][6][0] = new Surface("zombie_go_d_0001");
            g_monsterGo[6][6][1] = new Surface("zombie_go_d_0002");
            g_monsterGo[6][6][2] = new Surface("zombie_go_d_0003");
            g_monsterGo[6][6][3] = new Surface("zombie_go_d_0004");
            g_monsterGo[6][6][4] = new Surface("zombie_go_d_0005");
            g_monsterGo[6][6][5] = new Surface("zombie_go_d_0006");
            g_monsterGo[6][6][6] = new Surface("zombie_go_d_0007");
            g_monsterGo[6][6][7] = new Surface("zombie_go_d_0008");    
        
            g_monsterGo[6][7][0] = new Surface("zombie_go_rd_0001");
            g_monsterGo[6][7][1] = new Surface("zombie_go_rd_0002");
            g_monsterGo[6][7][2] = new Surface("zombie_go_rd_0003");
            g_monsterGo[6][7][3] = new Surface("zombie_go_rd_0004");
            g_monsterGo[6][7][4] = new Surface("zombie_go_rd_0005");
            g_monsterGo[6][7][5] = new Surface("zombie_go_rd_0006");
            g_monsterGo[6][7][6] = new Surface("zombie_go_rd_0007");
            g_monsterGo[6][7][7] = new Surface("zombie_go_rd_0008");
            
            // атака
            g_monsterAttack[6][0][0] = new Surface("zombie_punch_r_0001");
            g_monsterAttack[6][0][1] = new Surface("zombie_punch_r_0002");
        
            g_monsterAttack[6][1][0] = new Surface("zombie_punch_ru_0001");
            g_monsterAttack[6][1][1] = new Surface("zombie_punch_ru_0002");
        
            g_monsterAttack[6][2][0] = new Surface("zombie_punch_u_0001");
            g_monsterAttack[6][2][1] = new Surface("zombie_punch_u_0002");
        
            g_monsterAttack[6][6][0] = new Surface("zombie_punch_d_0001");
            g_monsterAttack[6][6][1] = new Surface("zombie_punch_d_0002");
        
            g_monsterAttack[6][7][0] = new Surface("zombie_punch_rd_0001");
            g_monsterAttack[6][7][1] = new Surface("zombie_punch_rd_0002");
            
            // СМЕРТЬ
            g_monsterDie[6][0][0] = new Surface("zombie_death_ld_0001");
            g_monsterDie[6][0][1] = new Surface("zombie_death_ld_0002");
            g_monsterDie[6][0][2] = new Surface("zombie_death_ld_0003");
            g_monsterDie[6][0][3] = new Surface("zombie_death_ld_0004");
            g_monsterDie[6][0][4] = new Surface("zombie_death_ld_0005");
            
            g_monsterDie[6][0][5] = new Surface("zombie_fire_ld_0006");
            g_monsterDie[6][0][6] = new Surface("zombie_fire_ld_0007");
            g_monsterDie[6][0][7] = new Surface("zombie_fire_ld_0008");
            g_monsterDie[6][0][8] = new Surface("zombie_fire_ld_0009");
            g_monsterDie[6][0][9] = new Surface("zombie_fire_ld_0010");
        } 
        
        // Снежный Червь!
        if (monsterID==7) {
            // Monster 7: walk names have no go_ part, unlike the other kinds; the shape is 8 walk
            // frames, 2 attack frames and 11 death frames, file number index + 1. This is the
            // highest ID loaded, while ClearMonsterGraphics also sweeps a row at index 8, which
            // nothing here fills.
            g_monsterGo[7][0][0] = new Surface("snowworm_r_0001");
            g_monsterGo[7][0][1] = new Surface("snowworm_r_0002");
            g_monsterGo[7][0][2] = new Surface("snowworm_r_0003");
            g_monsterGo[7][0][3] = new Surface("snowworm_r_0004");
            g_monsterGo[7][0][4] = new Surface("snowworm_r_0005");
            g_monsterGo[7][0][5] = new Surface("snowworm_r_0006");
            g_monsterGo[7][0][6] = new Surface("snowworm_r_0007");
            g_monsterGo[7][0][7] = new Surface("snowworm_r_0008");
        
            g_monsterGo[7][1][0] = new Surface("snowworm_ru_0001");
            g_monsterGo[7][1][1] = new Surface("snowworm_ru_0002");
            g_monsterGo[7][1][2] = new Surface("snowworm_ru_0003");
            g_monsterGo[7][1][3] = new Surface("snowworm_ru_0004");
            g_monsterGo[7][1][4] = new Surface("snowworm_ru_0005");
            g_monsterGo[7][1][5] = new Surface("snowworm_ru_0006");
            g_monsterGo[7][1][6] = new Surface("snowworm_ru_0007");
            g_monsterGo[7][1][7] = new Surface("snowworm_ru_0008");
        
            g_monsterGo[7][2][0] = new Surface("snowworm_u_0001");
            g_monsterGo[7][2][1] = new Surface("snowworm_u_0002");
            g_monsterGo[7][2][2] = new Surface("snowworm_u_0003");
            g_monsterGo[7][2][3] = new Surface("snowworm_u_0004");
            g_monsterGo[7][2][4] = new Surface("snowworm_u_0005");
            g_monsterGo[7][2][5] = new Surface("snowworm_u_0006");
            g_monsterGo[7][2][6] = new Surface("snowworm_u_0007");
            g_monsterGo[7][2][7] = new Surface("snowworm_u_0008");
        
            g_monsterGo[7][6][0] = new Surface("snowworm_d_0001");
            g_monsterGo[7][6][1] = new Surface("snowworm_d_0002");
            g_monsterGo[7][6][2] = new Surface("snowworm_d_0003");
            g_monsterGo[7][6][3] = new Surface("snowworm_d_0004");
            g_monsterGo[7][6][4] = new Surface("snowworm_d_0005");
            g_monsterGo[7][6][5] = new Surface("snowworm_d_0006");
            g_monsterGo[7][6][6] = new Surface("snowworm_d_0007");
            g_monsterGo[7][6][7] = new Surface("snowworm_d_0008");
        
            g_monsterGo[7][7][0] = new Surface("snowworm_rd_0001");
            g_monsterGo[7][7][1] = new Surface("snowworm_rd_0002");
            g_monsterGo[7][7][2] = new Surface("snowworm_rd_0003");
            g_monsterGo[7][7][3] = new Surface("snowworm_rd_0004");
            g_monsterGo[7][7][4] = new Surface("snowworm_rd_0005");
            g_monsterGo[7][7][5] = new Surface("snowworm_rd_0006");
            g_monsterGo[7][7][6] = new Surface("snowworm_rd_0007");
            g_monsterGo[7][7][7] = new Surface("snowworm_rd_0008");
        
            // атака
            g_monsterAttack[7][0][0] = new Surface("snowworm_punch_r_0001");
            g_monsterAttack[7][0][1] = new Surface("snowworm_punch_r_0002");
        
            g_monsterAttack[7][1][0] = new Surface("snowworm_punch_ru_0001");
            g_monsterAttack[7][1][1] = new Surface("snowworm_punch_ru_0002");
        
            g_monsterAttack[7][2][0] = new Surface("snowworm_punch_u_0001");
            g_monsterAttack[7][2][1] = new Surface("snowworm_punch_u_0002");
        
            g_monsterAttack[7][6][0] = new Surface("snowworm_punch_d_0001");
            g_monsterAttack[7][6][1] = new Surface("snowworm_punch_d_0002");
        
            g_monsterAttack[7][7][0] = new Surface("snowworm_punch_rd_0001");
            g_monsterAttack[7][7][1] = new Surface("snowworm_punch_rd_0002");
            
            // СМЕРТЬ
            g_monsterDie[7][0][0] = new Surface("snowworm_death_0001");
            g_monsterDie[7][0][1] = new Surface("snowworm_death_0002");
            g_monsterDie[7][0][2] = new Surface("snowworm_death_0003");
            g_monsterDie[7][0][3] = new Surface("snowworm_death_0004");
            g_monsterDie[7][0][4] = new Surface("snowworm_death_0005");
            g_monsterDie[7][0][5] = new Surface("snowworm_death_0006");
            
            g_monsterDie[7][0][6] = new Surface("snowworm_fire_0007");
            g_monsterDie[7][0][7] = new Surface("snowworm_fire_0008");
            g_monsterDie[7][0][8] = new Surface("snowworm_fire_0009");
            g_monsterDie[7][0][9] = new Surface("snowworm_fire_0010");
            g_monsterDie[7][0][10] = new Surface("snowworm_fire_0011");
        }
    }
    
    
    public static void LoadWeaponGFX() {
        
    }
    
    public static void LoadLandObjectsGFX() {
        
    }
    
    /** Загружаем уровень. То-есть, подкачиваем фоновые поверхности, окружение, и удаляем ненужные. */
    public static void LoadAndInitLevel() {
        // выгружаем стартовое меню.
        DeleteMenuGFX();
        // DeleteMenuGFX above nulls g_mainBG, so LoadMainMenuGFX will rebuild the menu on its next
        // call; the background grid is cleared before any case fills it, so tiles from an earlier
        // level never remain beside the new ones.
        DeleteBackgrounds();
        
        // All 12 prop sprite slots are released first, including ones the new level reloads; each
        // case then rebuilds only its own slots, 0 and 1, or 3, 4 and 10, or 5 and 6.
        for (int i=0; i<12; i++) {
            if (g_landObjects[i]!=null) g_landObjects[i].Free();
            g_landObjects[i] = null;
        }
        
        //  ставим, что сейчас загружен уровень с номером..
        g_loadedLevel = g_backgroundID;
        
        // Every one of the first 30 placed objects is marked not alive before the switch, and each
        // case calls Init only on the indices it uses, so the rest stay off. LandObjects needs at
        // least 30 entries for this loop.
        for (int i=0; i<30; i++) LandObjects[i].alive = false;
        
        // A g_backgroundID outside 0 to 2 matches no case: the level then has no background tiles
        // or prop sprites and no alive objects, while g_levelSizeX, g_levelSizeY, g_minLevelY,
        // both shift limits and g_drawLevelFlipped keep their earlier values, and g_loadedLevel
        // still records the unmatched ID.
        switch(g_backgroundID) {
            case 0:
                // фон
                g_background[0][0] = new Surface("back01_1", true);
                // Tiles back01_1 to back01_6 fill first index 0 to 2 at second index 0, then 0 to
                // 2 at second index 1, a three by two layout; case 2 below uses two by three.
                g_background[1][0] = new Surface("back01_2", true);
                g_background[2][0] = new Surface("back01_3", true);
                g_background[0][1] = new Surface("back01_4", true);
                g_background[1][1] = new Surface("back01_5", true);
                g_background[2][1] = new Surface("back01_6", true);
                // весь фон уровня нарезан на куски.
                
                // фонарь
                g_landObjects[0] = new Surface("obj_fonar");
                // пруд
                g_landObjects[1] = new Surface("obj_pond");
                
                g_drawLevelFlipped = false;
                
                // поехали создавать ландблоки
                LandObjects[0].Init(565, 298, 0);
                // Objects 0 to 5, 9 and 10 use kind 0 at separate positions within the 1483 level
                // width, object 6 uses kind 1 at (700, 462), and objects 7 and 8 use kind 2 at y =
                // -100, above the top edge.
                LandObjects[1].Init(973, 308, 0);
                LandObjects[2].Init(556, 692, 0);
                LandObjects[3].Init(978, 692, 0);
                LandObjects[4].Init(440, 490, 0);
                
                LandObjects[5].Init(1100, 492, 0);
                
                LandObjects[6].Init(700, 462, 1);
                
                LandObjects[7].Init(400, -100, 2);
                LandObjects[8].Init(1150, -100, 2);
                
                LandObjects[9].Init(214, 298, 0);
                LandObjects[10].Init(1334, 298, 0);
                
                // Cases 0 and 1 set identical bounds: g_minLevelY 50, a level of 1483 by 984, and
                // shift limits 1024 and 696.
                g_minLevelY = 50;
                g_levelSizeX = 1483;
                g_levelSizeY = 984;
                
                g_shiftX_limit = 1024;
                g_shiftY_limit = 696;
            break;
        
            case 1:
                // фон
                g_background[0][0] = new Surface("back03_1", true);
                g_background[1][0] = new Surface("back03_2", true);
                g_background[2][0] = new Surface("back03_3", true);
                g_background[0][1] = new Surface("back03_4", true);
                g_background[1][1] = new Surface("back03_5", true);
                g_background[2][1] = new Surface("back03_6", true);
                
                // This level's prop sprites occupy g_landObjects slots 10, 3 and 4 rather than
                // starting at 0, and the Init kinds below use exactly these numbers: 10 for object
                // 0, 3 for the trees and 4 for the fences.
                g_landObjects[10] = new Surface("obj_altar"); // алтарь
                g_landObjects[3] = new Surface("obj_tree"); // дерево
                g_landObjects[4] = new Surface("obj_fence"); // ограда
                
                g_drawLevelFlipped = false;
                
                LandObjects[0].Init(500, 277, 10);
                
                // деревья
                LandObjects[20].Init(98, 291, 3);
                // Trees take index 20 and indices 1 to 16, with 20 written first; fences take 17
                // to 19, so this case uses every index from 0 to 20.
                LandObjects[1].Init(286, 430, 3);
                LandObjects[2].Init(478, 506, 3);
                LandObjects[3].Init(629, 204, 3);
                LandObjects[4].Init(559, 602, 3);
                LandObjects[5].Init(187, 860, 3);
                LandObjects[6].Init(423, 805, 3);
                LandObjects[7].Init(655, 974, 3);
                LandObjects[8].Init(901, 359, 3);
                LandObjects[9].Init(1045, 297, 3);
                LandObjects[10].Init(1272, 157, 3);
                LandObjects[11].Init(1189, 547, 3);
                LandObjects[12].Init(1325, 421, 3);
                LandObjects[13].Init(1464, 468, 3);
                LandObjects[14].Init(987, 1000, 3);
                LandObjects[15].Init(1260, 871, 3);
                LandObjects[16].Init(1404, 750, 3);
                
                // ограды
                LandObjects[17].Init(286, 429, 4);
                // Each fence sits one pixel above a tree: fence 17 at (286, 429) against tree 1 at
                // (286, 430), fence 18 at (423, 804) against tree 6 at (423, 805), and fence 19 at
                // (1272, 156) against tree 10 at (1272, 157).
                LandObjects[18].Init(423, 804, 4);
                LandObjects[19].Init(1272, 156, 4);
                
                g_minLevelY = 50;
                g_levelSizeX = 1483;
                g_levelSizeY = 984;
                
                g_shiftX_limit = 1024;
                g_shiftY_limit = 696;
            break;
            
            // Case 2 is two tiles across the first index and three across the second, 0 to 1 and 0
            // to 2, the only layout here that reaches second index 2, for a level of 992 by 1526.
            case 2: // уровень склепа
                // фон
                g_background[0][0] = new Surface("back02_1", true);
                g_background[1][0] = new Surface("back02_2", true);
                g_background[0][1] = new Surface("back02_3", true);
                g_background[1][1] = new Surface("back02_4", true);
                g_background[0][2] = new Surface("back02_5", true);
                g_background[1][2] = new Surface("back02_6", true);
                // весь фон уровня нарезан на куски.
                
                g_landObjects[5] = new Surface("obj_coffin"); // гроб
                g_landObjects[6] = new Surface("obj_candleholder"); // подсвечник
               
                
                // This level raises g_minLevelY to 85 from the 50 used by the other two, and its
                // shift limits, 542 and 1213, differ from the shared 1024 and 696.
                g_minLevelY = 85;
                g_levelSizeX = 992;
                g_levelSizeY = 1526;
                
                g_shiftX_limit = 542;
                g_shiftY_limit = 1213;
                
                // подсвечники
                LandObjects[0].Init(215, 240, 6);
                // Candleholders use kind 6 at 13 positions, indices 0 to 12; apart from 0 and 1 at
                // x = 215 and x = 791, they sit at x = 294 or x = 719, mostly in pairs on the same
                // y.
                LandObjects[1].Init(791, 240, 6);
                
                LandObjects[2].Init(294, 622, 6);
                LandObjects[3].Init(719, 622, 6);
                LandObjects[4].Init(719, 804, 6);
                LandObjects[5].Init(294, 803, 6);
                LandObjects[6].Init(719, 971, 6);
                LandObjects[7].Init(294, 971, 6);
                
                LandObjects[8].Init(294, 1151, 6);
                LandObjects[9].Init(719, 1319, 6);
                
                LandObjects[10].Init(294, 1319, 6);
                LandObjects[11].Init(719, 1495, 6);
                
                LandObjects[12].Init(294, 1495, 6);
                
                // гробы слева
                LandObjects[13].Init(126, 563, 5);
                // Coffins use kind 5: indices 13 to 15 on the left at x = 126 and 16 and 17 on the
                // right at x = 892.
                LandObjects[14].Init(126, 748, 5);
                LandObjects[15].Init(126, 1308, 5);
                
                // гробы справа
                LandObjects[16].Init(892, 563, 5);
                LandObjects[17].Init(892, 748, 5);
                
                // Indices 18 and 19 are not initialised in this case, so they stay not alive from
                // the reset loop; objects 20 and 21 use kinds 7 and 8.
                LandObjects[20].Init(886, 1192, 7);
                
                LandObjects[21].Init(141, 1041, 8);
                
                // Only this case sets g_drawLevelFlipped to true; cases 0 and 1 set it to false,
                // so each matched case writes it.
                g_drawLevelFlipped = true;
            break;
        }
       
        
    }
}
