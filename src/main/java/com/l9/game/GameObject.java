/*
 * Holds a map object whose behaviour the server drives. Server messages come in through hurt, die
 * and reborn, and update runs once a frame to count down the damage number, keep an effect on its
 * caster, remove a monster when its die action ends, and return other players to standing. Every
 * action goes through act, which scales the number for four-direction animations; setEnemyAction
 * turns monster action numbers into hero ones, so both kinds are driven through the same calls.
 * reset turns the object back into a plain thing, so kind and the effect's owner must be set after
 * it.
 */
package com.l9.game;

import com.l9.core.L9GameObject;
import com.l9.core.L9Map;

/**
 * The online map object: the player, other players, monsters, NPCs and effects. The server
 * decides what they do; this object holds the look (avatar), the family name and the auto-fight
 * state, plays the actions the server's records ask for, and an effect follows the object it was
 * cast on.
 */
public class GameObject extends L9GameObject {
	// what the object is: the server's actor kinds, an effect, or one of the map's own (an exit)
	public static final byte KIND_HERO = 1;
	public static final byte KIND_MONSTER = 2;
	public static final byte KIND_NPC = 3;
	public static final byte KIND_EFFECT = 4;
	public static final byte KIND_THING = 5;

	public String familyName;
	public int guaJiState;
	/**
	 * Appearance bytes, always 25 long; getAvata returns this array itself, so a caller's writes
	 * land here.
	 */
	public byte[] avata = new byte[25];
	public byte kind;
	// the last damage taken, shown over the object while hurtShowTick runs
	public int hurtNum;
	/**
	 * Frames left to show hurtNum: hurt sets it to 12 and update takes one off per call, so the
	 * number stays up for 12 updates; 0 means hidden.
	 */
	public int hurtShowTick;
	/**
	 * Set by die and cleared by reborn and reset; while it is set, update skips the random
	 * waypoint movement and watches for the end of a monster's die action.
	 */
	private boolean dying;
	/**
	 * The object this effect is drawn on; it is non-null only after setWhoUseThisEffect, and
	 * update ends the effect once this object goes inactive.
	 */
	private GameObject whoUseThisEffect;

	public byte[] getAvata() {
		return avata;
	}

	public void setWhoUseThisEffect(GameObject obj) {
		whoUseThisEffect = obj;
		// reset puts kind back to KIND_THING and drops the owner, so on a reused object this must
		// come after reset.
		kind = KIND_EFFECT;
	}

	public boolean isHero() {
		// The local player counts as a hero whatever its kind holds.
		return this == L9Map.player_obj || kind == KIND_HERO;
	}

	public boolean isEnemy() {
		return kind == KIND_MONSTER;
	}

	/** Plays an action, three times the index on animations drawn in four directions. */
	public void act(int action) {
		// For example, action 2 becomes animation action 6 on a four-direction animation and stays
		// 2 on any other.
		changeAction(action * (isAnimHave4Dir() ? 3 : 1), false);
	}

	/** The server's hit: hit points as it counts them, the hurt action and the number shown. */
	public void hurt(int damage, int hp) {
		// The server's hit points replace the stored ones outright; damage is only kept for
		// display.
		m_nHP = hp;
		hurtNum = damage;
		hurtShowTick = 12;
		// At zero or below no hurt action starts, and the current action carries on.
		if (hp > 0) {
			setHurtAction(1);
		}
	}

	/** Dies: the die action plays, then a monster leaves the map; a hero stays lying. */
	public void die() {
		m_nHP = 0;
		dying = true;
		// Drops any path and sets the speed to zero, so the body stays where it fell while the die
		// action plays.
		resetWayPoint();
		setWantedSpeed(0);
		// update calls enemyDead only for a monster whose die action is over; a hero's die action
		// has no such follow-up.
		if (isEnemy()) {
			setEnemyAction(ENEMY_ACTION_DIE);
		} else {
			act(Consts.ACTION_HERO_DIE);
		}
	}

	/** Comes back to life with the given hit points, standing. */
	public void reborn(int hp) {
		dying = false;
		m_nHP = hp;
		// Clears OBJ_FLAG_DEAD in m_flags, which the dying field and m_nHP do not cover.
		m_flags &= ~OBJ_FLAG_DEAD;
		setVisible(true);
		// Goes through setEnemyAction so that a hero gets the matching hero action.
		setEnemyAction(ENEMY_ACTION_STAND);
	}

	public void reset() {
		// familyName, avata and hurtNum are kept; setting hurtShowTick to 0 is enough to hide the
		// number.
		super.reset();
		kind = KIND_THING;
		dying = false;
		hurtShowTick = 0;
		whoUseThisEffect = null;
		guaJiState = 0;
	}

	public void update() {
		if (hurtShowTick > 0) {
			hurtShowTick--;
		}
		// An effect is placed at its owner's x and at the owner's y minus 10, before super.update
		// runs.
		if (whoUseThisEffect != null) {
			if (!whoUseThisEffect.m_bActive || isActionOver()) {
				// the effect ends with its action or with the object it was on
				m_bActive = false;
				reset();
				// Returning before super.update means a finished effect runs no further frame.
				return;
			}
			setPosXAbs(whoUseThisEffect.m_xPosAbs);
			setPosYAbs(whoUseThisEffect.m_yPosAbs - 10);
		}
		if (dying) {
			// A dying monster is removed as soon as its die action ends, and the base update is
			// skipped for that frame.
			if (isEnemy() && isActionOver()) {
				enemyDead();
				return;
			}
		} else if (needNetSynchronize) {
			updateRandomWayPointMove();
		}
		super.update();
		// Skips the local player and any object still on a waypoint path, and leaves action 0 as
		// it is.
		if (!dying && isHero() && this != L9Map.player_obj && isActionOver()
				&& m_actionIDNow != 0 && (m_flags & OBJ_FLAG_WAYPOINT) == 0) {
			// another player's attack or hurt ends back in standing
			setEnemyAction(ENEMY_ACTION_STAND);
		}
	}

	public boolean beginTalkingFixAction() {
		return false;
	}

	public void callFunction(byte partnerType, byte key, byte x, byte y, byte passableDir) {
	}

	/** A dead monster leaves the map once its die action is over. */
	public void enemyDead() {
		// Clears the current target when it is this monster, so nothing keeps aiming at a reset
		// object.
		if (GameManager.targetObj == this) {
			GameManager.targetObj = null;
		}
		m_bActive = false;
		reset();
	}

	public boolean isUsingSkillCanNotHurtFly() {
		return false;
	}

	public boolean needPauseUpdate() {
		return false;
	}

	/** Enemy actions are numbered like the heroes' for stand, move and attack; the rest differ. */
	public void setEnemyAction(int actionID) {
		// Only heroes need the translation; a monster's action number goes to act unchanged.
		if (isHero()) {
			switch (actionID) {
			case ENEMY_ACTION_HURT_0:
			case ENEMY_ACTION_HURT_1:
			case ENEMY_ACTION_HURT_2:
				actionID = Consts.ACTION_HERO_HURT;
				break;
			case ENEMY_ACTION_DIE:
				actionID = Consts.ACTION_HERO_DIE;
				break;
			default:
				// Any other enemy action past the attacks has no hero counterpart and becomes
				// standing.
				if (actionID > ENEMY_ACTION_ATTACK_2) {
					actionID = Consts.ACTION_HERO_STAND;
				}
			}
		}
		act(actionID);
	}

	/** A hero's jump: up, down, and standing once landed. */
	public void setFlyAction(int flyAction) {
		// Anything that is not a hero ignores jumps.
		if (!isHero()) {
			return;
		}
		if (flyAction == FLY_ACTION_UP) {
			act(Consts.ACTION_HERO_JUMP_0);
		} else if (flyAction == FLY_ACTION_DOWN) {
			act(Consts.ACTION_HERO_JUMP_1);
		} else {
			act(Consts.ACTION_HERO_STAND);
		}
	}

	public void setHurtAction(int type) {
		if (isHero()) {
			// Clamps type to 0..2: type 5 plays ACTION_HERO_HURT_0 + 2, and -1 plays
			// ACTION_HERO_HURT_0.
			act(Consts.ACTION_HERO_HURT_0 + (type < 0 ? 0 : type > 2 ? 2 : type));
		} else {
			// Monsters have two hurt actions: type 2 and above gives ENEMY_ACTION_HURT_1, any
			// lower type gives ENEMY_ACTION_HURT_0.
			setEnemyAction(type >= 2 ? ENEMY_ACTION_HURT_1 : ENEMY_ACTION_HURT_0);
		}
	}

	/** The player is moved by GameManager from the keys; nothing to simulate. */
	public void simulatorMove() {
	}
}
