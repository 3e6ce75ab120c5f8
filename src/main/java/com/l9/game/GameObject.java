package com.l9.game;

import com.l9.core.L9GameObject;

/**
 * The online map object: the player, other players, monsters, NPCs and effects. The server
 * decides what they do; this object holds the look (avatar), the family name and the auto-fight
 * state, and an effect follows the object it was cast on.
 */
public class GameObject extends L9GameObject {
	public String familyName;
	public int guaJiState;
	public byte[] avata = new byte[25];
	private GameObject whoUseThisEffect;

	public byte[] getAvata() {
		return avata;
	}

	public void setWhoUseThisEffect(GameObject obj) {
		whoUseThisEffect = obj;
	}

	public void update() {
		if (whoUseThisEffect != null) {
			setPosXAbs(whoUseThisEffect.m_xPosAbs);
			setPosYAbs(whoUseThisEffect.m_yPosAbs - 10);
		}
		super.update();
	}

	public boolean beginTalkingFixAction() {
		return false;
	}

	public void callFunction(byte partnerType, byte key, byte x, byte y, byte passableDir) {
	}

	public void enemyDead() {
	}

	public boolean isUsingSkillCanNotHurtFly() {
		return false;
	}

	public boolean needPauseUpdate() {
		return false;
	}

	public void setEnemyAction(int actionID) {
		changeAction(actionID, false);
	}

	public void setFlyAction(int flyAction) {
	}

	public void setHurtAction(int type) {
	}

	public void simulatorMove() {
	}
}
