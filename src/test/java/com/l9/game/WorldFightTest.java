/*
 * Enters the world and fights the monster with uid 2001. With nothing in reach the attack key only
 * shows a tip. After walking up to the monster, a skill on the shortcut bar strikes until MP runs
 * out, then the attack button strikes until its HP is 0. Experience must rise, and the monster
 * must leave the map.
 */
package com.l9.game;

import static org.junit.Assert.assertEquals;

import com.android.sdol.lenovo.AppTestRunner;
import com.android.sdol.lenovo.Steps;
import com.l9.core.L9Map;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * A fight in the world (area C) from the game's start: the stand-in's skeleton on map 1.
 */
@RunWith(AppTestRunner.class)
public class WorldFightTest {

	@Test
	public void skillsAndTheAttackButtonStrikeTheMonsterInReachUntilItDiesAndGivesExperience() throws Exception {
		Steps steps = GameFlow.start();
		GameFlow.enterWorld(steps, "fight", "战士");
		// nothing in reach at the start
		GameFlow.key(steps, "DPAD_CENTER");
		assertEquals("附近没有可以攻击的目标", GameManager.viewInfoTip);

		GameObject monster = GameManager.findObjInMap(2001);
		// The tap 40 px left of the monster walks the player there; until waits past waitFor's
		// limit for the distance check against ATTACK_RANGE.
		WorldTest.tapMap(steps, monster.m_xPosAbs - 40, monster.m_yPosAbs);
		WorldTest.until(steps, () -> L9Map.player_obj.checkDistanceInPixel(monster, GameManager.ATTACK_RANGE));
		int exp = GameManager.EXP_PERCENT;
		// a skill on the shortcut bar (as the skill menu puts it there) strikes for MP, until too little is left
		GameManager.setHandyTool(0, 1, 1, true);
		// Two casts are made, each awaited by HP dropping and followed by six frames; the third
		// must fail with 魔法值不足, so the MP allows exactly two.
		for (int i = 0; i < 2; i++) {
			int hp = monster.m_nHP;
			GameFlow.tap(steps, GameManager.HANDY_X + 10, GameManager.HANDY_Y + 10);
			WorldTest.until(steps, () -> monster.m_nHP < hp);
			GameFlow.frames(steps, 6);
		}
		// The casts also made the monster the current target.
		assertEquals(monster, GameManager.targetObj);
		GameFlow.tap(steps, GameManager.HANDY_X + 10, GameManager.HANDY_Y + 10);
		WorldTest.until(steps, () -> "魔法值不足".equals(GameManager.viewInfoTip));
		// the attack button until it dies
		while (monster.m_nHP > 0) {
			GameFlow.tap(steps, Consts.ANDROID_ATKBUTTON_X, Consts.ANDROID_ATKBUTTON_Y);
			GameFlow.frames(steps, 6);
		}
		WorldTest.until(steps, () -> GameManager.EXP_PERCENT > exp);
		// its die action over, it leaves the map
		WorldTest.until(steps, () -> GameManager.findObjInMap(2001) == null);
	}
}
