package com.l9.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.sdol.lenovo.AppTestRunner;
import com.android.sdol.lenovo.Steps;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Graphics;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Way-point walking with A* (setWayPointAstar) on a map loaded through L9Map.initMap, and an
 * object's script (L9Script).
 */
@RunWith(AppTestRunner.class)
public class L9GameObjectTest {

	/** The game's GameManager, as far as the map calls it. */
	static class Device extends L9Device {
		Device() {
			super(null);
		}
		public void callBgCreateFinish() {
		}
		public boolean callChangeMap(boolean flag, int mapId, int posX, int posY, int layer,
				int direction, int type, int param) {
			return false;
		}
		public void callInitMapBegin() {
		}
		public void callInitMapFinish() {
		}
		public void paintState(Graphics graphics) {
		}
		public void updateState() {
		}
	}

	/** The game's GameObject, as far as walking calls it. */
	static class GameObject extends L9GameObject {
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
		}
		public void setFlyAction(int flyAction) {
		}
		public void setHurtAction(int type) {
		}
		public void simulatorMove() {
		}
	}

	/**
	 * A map file (L9Map.loadMapData's format) with no tiles and one collision layer of 6 x 5:
	 * column 2 is a wall but for the bottom row.
	 */
	private static byte[] map() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.write(new byte[] { 0, 0, 6, 5, 0, 0, 1 });
		byte[] nibbles = new byte[6 * 5 / 2 + 1];
		for (int row = 0; row < 4; row++) {
			int idx = row * 6 + 2;
			nibbles[idx >> 1] |= (idx & 1) == 0 ? 0x10 : 0x01;
		}
		out.write(nibbles);
		out.writeByte(0);
		return bytes.toByteArray();
	}

	@Test
	public void walksAroundTheWallToItsWayPointAndKnowsWhenThereIsNoWay() throws Exception {
		Steps steps = Steps.start();
		L9Consts.setTileSize(16);
		// The map's object rooms, the player first.
		L9GameObject[] rooms = new L9GameObject[L9Map.MAX_OBJECTS];
		for (int i = 0; i < rooms.length; i++) {
			rooms[i] = new GameObject();
		}
		L9GameObject obj = rooms[0];
		L9Map.setDeviceCanvas(new Device());
		L9Map.initL9MapOnce(new String[0], rooms);
		L9Map.m_mapBytes = map();
		L9Map.initMap(0, 0);

		obj.m_bActive = true;
		obj.m_flags |= L9GameObject.OBJ_FLAG_CHECK_WALL_COLLIDE;
		obj.setPosXAbs(24);
		obj.setPosYAbs(24);
		obj.setWayPoint(67, 21);
		obj.setWayPointAstar(true);

		// The shortest way from tile (1, 1) to (4, 1): down, right under the wall, up.
		int length = 0;
		int col = 1, row = 1;
		for (CNode node = obj._pathRoot; node != null; node = node.next) {
			assertEquals(1, Math.abs(node.curX - col) + Math.abs(node.curY - row));
			col = node.curX;
			row = node.curY;
			assertTrue(L9Map.bgCanMove(0, col, row));
			length++;
		}
		assertEquals(9, length);
		assertEquals(4, col);
		assertEquals(1, row);

		for (int i = 0; i < 200 && (obj.m_flags & L9GameObject.OBJ_FLAG_HIT_WAYPOINT) == 0; i++) {
			obj.update();
			assertTrue(L9Map.bgCanMove(0, obj.m_xPosAbs >> 4, obj.m_yPosAbs >> 4));
		}
		assertEquals(67, obj.m_xPosAbs);
		assertEquals(21, obj.m_yPosAbs);
		assertFalse((obj.m_flags & L9GameObject.OBJ_FLAG_WAYPOINT) != 0);

		// The gap under the wall closes: no way back.
		L9Map.bgSetCollisionLayerData(0, 2, 4, (byte) 1);
		obj.setWayPoint(24, 24);
		obj.setWayPointAstar(true);
		assertNull(obj._pathRoot);
		steps.play("back");
	}

	/** An object's script goes to another script at the entry that its second operand names. */
	@Test
	public void aScriptGoesToAnotherScriptAtTheEntryItNames() throws Exception {
		L9Script.scriptInit();
		// script 0: to script 1 at 2; script 1: stop, stop, state 7, stop
		L9Script script = new L9Script(L9Script.CONTROL);
		script.m_scriptBase = L9Script.scriptLoadScriptPack(new byte[] { 2, 3, 19, 1, 2, 5, 22, 22, 3, 7, 22 });
		script.m_bActive = true;
		GameObject obj = new GameObject();
		script.process(obj);
		assertEquals(7, obj.m_state);
	}
}
