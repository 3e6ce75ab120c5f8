/*
 * Tracks one object on the tile map in whole pixels and in 8.8 fixed point, easing its velocity
 * toward a wanted velocity, flying it on a height axis for jumps, knock-ups and bounces, and
 * playing frames from an L9Animation action table. update() is the per-tick step: it pushes the
 * player out of the object's box, runs the control and way-point scripts, steers toward a way
 * point, clips the move against the collision layer with sliding on slopes and corners, then
 * advances the flight. aiEnemy() is a separate per-tick enemy state machine; it decides the next
 * state and changeEnemyState() sets up the action, speed and way point for it. beHurt() turns a
 * hit into damage, push-back and a hurt or flying state that update() and aiEnemy() play out over
 * the following ticks. Subclasses supply actions, death, pausing and flight hooks, and static
 * scratch fields and buffers are shared by all objects, so line-of-sight and distance results
 * describe only the last call.
 */
package com.l9.core;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public abstract class L9GameObject {
	/**
	 * Global switch read by moveToWayPoint, facePosition and getFacePositionValue; when false,
	 * straight way-point movement uses one axis at a time and facing snaps to the four main
	 * directions.
	 */
	public static boolean SUPPORT_DIAGONAL_MOVE = false;

	// 状态，空闲状态，追着玩家跑，攻击状态，受击状态，已死
	public static final byte ENEMY_STATE_FREE = 0;

	// ai状态机
	public static final byte ENEMY_STATE_ALERTCHECKATK = 1;

	/**
	 * Entered with speed zero and the stand action; from here aiEnemy picks an attack, a skill, a
	 * chase or a retreat depending on type, mode and cooldowns.
	 */
	public static final byte ENEMY_STATE_ALERTSTAND = 2;

	/**
	 * Chase state: the target's position is renewed as the way point every tick until it is in
	 * attack range or a random tick limit of 10 to 49 runs out.
	 */
	public static final byte ENEMY_STATE_ALERTMOVEATK = 3;

	/**
	 * Retreat state: on entry changeEnemyState picks a point beside the target and walks there
	 * without turning away from it.
	 */
	public static final byte ENEMY_STATE_ALERTLEAVE = 4;

	/**
	 * Waits facing the target for a random 10 to 49 ticks after a retreat ends at a wall or at its
	 * way point.
	 */
	public static final byte ENEMY_STATE_ALERTHOLD = 5;

	// ai状态机 攻击，受击，死亡
	public static final byte ENEMY_STATE_ATTACK_0 = 6;

	/**
	 * aiEnemy selects ATTACK_0 plus AI_ATTACK_012TYPE, so the three attack states must keep
	 * consecutive values.
	 */
	public static final byte ENEMY_STATE_ATTACK_1 = 7;

	public static final byte ENEMY_STATE_ATTACK_2 = 8;

	/**
	 * Stagger on the ground; aiEnemy leaves it only after the action ends and hurtTick has dropped
	 * below 10 - hurtFactor.
	 */
	public static final byte ENEMY_STATE_HURT_0 = 9;

	/**
	 * aiEnemy returns early for airborne objects in every state except this one, and launches from
	 * here into HURT_2 on the tick hurtTick equals 9 - hurtFactor.
	 */
	public static final byte ENEMY_STATE_HURT_1 = 10;

	/**
	 * Flying after a knock; aiEnemy waits until flyState is back to 0, then goes to DIE when HP is
	 * zero or to ALERTCHECKATK.
	 */
	public static final byte ENEMY_STATE_HURT_2 = 11;

	/**
	 * Every tick in this state re-sends the die action and calls enemyDead().
	 */
	public static final byte ENEMY_STATE_DIE = 12;

	// ai状态机 格挡
	public static final byte ENEMY_STATE_BLOCK = 13;

	// ai状态机 Boss技能
	public static final byte ENEMY_STATE_SKILL_0 = 14;

	/**
	 * Both skill states end when the action is over, which restarts the skill cooldown from
	 * attackSkillBase and the end pause from attackEndBase.
	 */
	public static final byte ENEMY_STATE_SKILL_1 = 15;

	/**
	 * aiEnemy holds speed at zero until m_stateTick passes m_enemyStateTickMax, which
	 * changeEnemyState(byte, int) can set; with the one-argument call the limit is 0.
	 */
	public static final byte ENEMY_STATE_EFFECT_HOLD = 16;// 保持状态

	/**
	 * Neither aiEnemy nor changeEnemyState has a case for this value, so an object in it does
	 * nothing until another state is set.
	 */
	public static final byte ENEMY_STATE_EFFECT_CONTINUE = 17;// 延续状态

	// EnemyAi类型
	public static final byte ENEMY_TYPE_WOOD = 0; // 没有AI的木桩

	/**
	 * Types are compared by order in aiEnemy, so their numeric values matter: values above STATIC
	 * wander and chase, and values above EASY search for targets.
	 */
	public static final byte ENEMY_TYPE_STATIC = 1; // 摆设的木头人

	/**
	 * Wanders when idle but is above STATIC and not above EASY, so the FREE state never picks a
	 * target for it.
	 */
	public static final byte ENEMY_TYPE_EASY = 2;

	/**
	 * Finds targets only inside its view cone, using chaseRadius converted to tiles; EASY and
	 * NORMAL forget the target when a chase times out.
	 */
	public static final byte ENEMY_TYPE_NORMAL = 3;

	/**
	 * Numerically above HARD, so every test for HARD or higher also covers this type.
	 */
	public static final byte ENEMY_TYPE_EXPERT = 5;

	/**
	 * From HARD up, targets are found by Manhattan distance within chaseRadius instead of by view
	 * cone, and several states retreat instead of chasing.
	 */
	public static final byte ENEMY_TYPE_HARD = 4;

	/**
	 * Bosses use the two skill states; from ALERTCHECKATK they always pick a skill, SKILL_1 with
	 * an 80 percent chance.
	 */
	public static final byte ENEMY_TYPE_BOSS = 6;

	/**
	 * aiEnemy returns at once for any type at or above this value.
	 */
	public static final byte ENEMY_TYPE_MAX = 10;

	// Enemy Animation Action
	public static final int ENEMY_ACTION_STAND = 0;

	/**
	 * Action ids are passed to setEnemyAction, which subclasses implement; changeEnemyState maps
	 * each state to one of them.
	 */
	public static final int ENEMY_ACTION_MOVE = 1;

	public static final int ENEMY_ACTION_ALERT = 2;

	public static final int ENEMY_ACTION_ATTACK_0 = 3;

	public static final int ENEMY_ACTION_ATTACK_1 = 4;

	public static final int ENEMY_ACTION_ATTACK_2 = 5;

	public static final int ENEMY_ACTION_HURT_0 = 6;

	public static final int ENEMY_ACTION_HURT_1 = 7;

	public static final int ENEMY_ACTION_HURT_2 = 8;

	public static final int ENEMY_ACTION_DIE = 9;

	public static final int ENEMY_ACTION_BLOCK = 10;

	public static final int ENEMY_ACTION_SKILL_0 = 11;

	public static final int ENEMY_ACTION_SKILL_1 = 12;

	/**
	 * FLY_ACTION values go to setFlyAction from update(): END on a landing without bounce or after
	 * getting up, UP while velocityZ is positive, DOWN while falling, ONFLOOR when a bounce dies
	 * out.
	 */
	public static final int FLY_ACTION_END = 0;

	public static final int FLY_ACTION_UP = 1;

	public static final int FLY_ACTION_DOWN = 2;

	public static final int FLY_ACTION_ONFLOOR = 3;

	public static final short OBJ_FLAG_RESPAWN = 1;

	public static final short OBJ_FLAG_NOSTOP = 2; // 不关心地图,是否经过

	/**
	 * update() pushes the player out of this object only for active, on-screen objects with this
	 * bit, and never for the player object itself.
	 */
	public static final short OBJ_FLAG_NEEDCHECKOBJCOLLIDE = 4; // 关心其他对象,是否碰撞到

	/**
	 * Only with this bit does update() clip the move through clipMoveDistance and raise
	 * WALL_HIT_FLAG.
	 */
	public static final short OBJ_FLAG_CHECK_WALL_COLLIDE = 8; // 地图碰撞检查

	/**
	 * drawToDrawQueue ORs 16 into the insert type for objects with this bit.
	 */
	public static final short OBJ_FLAG_ONTILEOVERLAY = 16; // 描画对象在TileOverlay之上

	public static final short OBJ_FLAG_SCRIPT = 32; // 有独立的剧本控制循环

	public static final short OBJ_FLAG_DEAD = 64; // 对象死亡

	/**
	 * While set, update() calls moveToWayPoint every tick; it is cleared on arrival and by
	 * pauseWayPointScript, resetWayPoint and cleanWayPointMoving.
	 */
	public static final short OBJ_FLAG_WAYPOINT = 128; // 对象的设置了移动目标

	/**
	 * Set by moveToWayPoint on exact arrival or when inside the hit range; callers poll it with
	 * isWayPointHit and clear it themselves.
	 */
	public static final short OBJ_FLAG_HIT_WAYPOINT = 256; // 到达移动目标

	/**
	 * Set on both objects by collideWithObj; update() then reads the other object through
	 * m_gObjCollided.
	 */
	public static final short OBJ_FLAG_HIT = 512; // 和其他对象的碰撞

	/**
	 * Tested in nextFrame: when the action wraps, the whole object is reset(), which also
	 * deactivates it.
	 */
	public static final short OBJ_FLAG_ACTION_OVER_RESET = 2048; // 执行一个动作完毕后，对象被重置

	/**
	 * Cleared at the start of every wall-checked move and set when an axis is clipped to zero; AI
	 * states poll it with isWallHit.
	 */
	public static final short WALL_HIT_FLAG = 16384; // 地图碰撞

	/**
	 * As a short this is the sign bit 0x8000, so tests must use != 0 rather than > 0.
	 */
	public static final short OBJ_FRONT_OF_ALL_NOTSORT_IN_DRAWQUEUE_FLAG = -32768; // 在所有描画对象之上，不参与drawQueue排序

	/**
	 * Velocities are 8.8 fixed point, so 0x100 is one pixel per tick.
	 */
	public static final short ONEPIXEL_SPEED = 0x100;

	/**
	 * Velocity recorded by collideWithObj on contact when the other object is pushing in from that
	 * side, zero otherwise; update() reads the player's copy to decide where to push it and which
	 * moves to block.
	 */
	private int hitVelX;

	private int hitVelY;

	/**
	 * Position in whole pixels; m_xPos holds the same value shifted left by 8, so code that writes
	 * one must update the other, as setPosXAbs does.
	 */
	public int m_xPosAbs;

	public int m_yPosAbs;

	/**
	 * Fixed-point x; update() adds m_xVel to it to find the pixel move of a tick.
	 */
	public int m_xPos;

	public int m_yPos;

	/**
	 * When non-null, update() copies its position plus the offset every tick instead of running
	 * velocity and wall collision.
	 */
	private L9GameObject attachedObj;

	private int attachOffX;

	private int attachOffY;

	// Active/Inactive/DrawFrame data
	public boolean m_bActive;

	public boolean m_bVisible;

	/**
	 * Low four bits record which axis was blocked on the last wall-checked move: 1 right, 2 left,
	 * 4 down, 8 up.
	 */
	private byte wallHitFlags;

	/**
	 * Set by drawToDrawQueue; update() checks player contact only while it is true.
	 */
	public boolean m_bOnScreen;

	/**
	 * Bit set of the OBJ_FLAG constants plus WALL_HIT_FLAG and the front-of-all bit.
	 */
	public short m_flags;

	public byte m_nObjIndex;

	public byte m_nColumnIndex;

	public byte m_nRowIndex;

	/**
	 * Current enemy AI state, one of the ENEMY_STATE values; changeState also zeroes m_stateTick.
	 */
	public byte m_state;

	public byte m_state2;

	/**
	 * Frame index into the animation's frame table, read from the action data and made unsigned by
	 * updateFrame.
	 */
	private int currentFrame;

	/**
	 * Ticks to hold the current frame, read from the second byte of the action entry.
	 */
	private int frameDuration;

	/**
	 * Extra ticks to hold a frame after its duration, set by delayFrame and counted down by
	 * nextFrame.
	 */
	private byte frameDelay;

	/**
	 * Set when nextFrame wraps past the last frame and cleared by changeAction; attack, hurt,
	 * block and skill states wait on it.
	 */
	public boolean m_isActionOver;

	/**
	 * Position within the current action; each action row holds two bytes per frame, frame id then
	 * duration.
	 */
	public int m_frameIDNow;

	/**
	 * Ticks spent on the current frame; nextFrame only counts it up while it is not negative.
	 */
	public int m_durNow;

	/**
	 * Both scripts run in update() before movement; the way-point script can be paused, which
	 * saves the way point.
	 */
	public L9Script m_scriptControl = new L9Script(L9Script.CONTROL);

	public L9Script m_scriptWayPoint = new L9Script(L9Script.WAYPOINT);

	// WayPoint data
	public int m_nWayPointX;

	/**
	 * Target of straight way-point movement in map pixels; moveToWayPoint compares it with the
	 * position every tick.
	 */
	public int m_nWayPointY;

	/**
	 * Way-point speed cap in whole pixels per tick, shifted by 8 to become a velocity; reset()
	 * sets it to TILE_HALF_SIZE.
	 */
	public int m_nObjMaxSpeedByPixel = 8;

	/**
	 * When false, moveToWayPoint moves without calling changeDirection; the retreat state uses
	 * this to keep facing the target.
	 */
	private boolean faceOnMove = true;

	/**
	 * Chooses between following the next A* node and heading straight for the way point; reset()
	 * and setWayPoint(x, y) turn it off.
	 */
	private boolean useAstar = true;

	/**
	 * Axis lock for single-axis way-point movement: 1 right, 2 left, 3 down, 4 up, 0 choose again,
	 * 5 choose the opposite of the usual axis next.
	 */
	private byte avoidState = 0;

	// Pause data
	private int savedWayX;

	/**
	 * savedWayX and savedWayY hold the way point while the way-point script is paused and are
	 * restored by resumeWayPointScript.
	 */
	private int savedWayY;

	// Range in which the way point counts as reached.
	private short wayRangeX;

	/**
	 * When either range is above zero, moveToWayPoint counts the way point as reached once both
	 * distances are within range.
	 */
	private short wayRangeY;

	public L9Animation m_anim;

	/**
	 * Index into L9Map.m_anims, set by setAnim.
	 */
	public int m_animID;

	/**
	 * Facing from 0 to 7 clockwise from up, so 2 is right, 4 down and 6 left; in two-direction
	 * mode changeDirection stores only 2 and 6.
	 */
	private int direction;

	/**
	 * Previous facing, written by changeDirection.
	 */
	private int lastDirection;

	public int m_aX;

	public int m_aY;

	// 重力加速度
	public static int Z_VEL_UPDATE = 10 * 256;

	/**
	 * Falling speed cap: a new flight sets wantedVelocityZ to its negative, so accelerateToWanted
	 * pulls velocityZ down by Z_VEL_UPDATE per tick until it reaches that cap.
	 */
	public static short MAX_FLYDOWN_SPEED_Z = (short) (120 * 256);

	/**
	 * Knock-back launch values in 8.8 units, rewritten by setAtkSystemProperty; the SKILL pair is
	 * used for hits of type 3 and above and for killing blows.
	 */
	public static short HURTFLY_SPEED_Z_INIT = (short) (120 * 256);

	public static short HURTFLY_SPEED_X_INIT = (short) (50 * 256);

	public static short HURTFLY_SPEED_Z_INIT_DIE = (short) (120 * 256);

	public static short HURTFLY_SPEED_X_INIT_DIE = (short) (6 * 256);

	public static short HURTFLY_SPEED_Z_INIT_SKILL = (short) (126 * 256);

	public static short HURTFLY_SPEED_X_INIT_SKILL = (short) (6 * 256);

	/**
	 * Height in 8.8 fixed point; posZ is its whole-pixel part and lifts the sprite when drawn.
	 */
	private int zFixed;

	private int posZ;

	/**
	 * Positive values move up; eased toward wantedVelocityZ each tick.
	 */
	private int velocityZ;

	private int wantedVelocityZ;

	/**
	 * 0 on the ground, 1 rising and 2 falling, 3 and 4 rising and falling after a bounce, 5 to 10
	 * lying on the floor before getting up.
	 */
	private byte flyState = 0;

	/**
	 * When true, touching the ground bounces; when false the object lands at once.
	 */
	private boolean flyLandFlag = true;

	/**
	 * Target velocity; accelerateToWanted moves m_xVel toward it by accelX per tick.
	 */
	public int m_wantedXVel;

	public int m_wantedYVel;

	/**
	 * Actual velocity in 8.8 fixed point, added to m_xPos each tick.
	 */
	public int m_xVel;

	public int m_yVel;

	/**
	 * Per-tick step toward the wanted velocity; the default of 100 pixels per tick reaches any
	 * normal wanted speed in a single tick.
	 */
	private int accelX = 100 * 256;

	private int accelY = 100 * 256;

	/**
	 * Set by clipMoveDistance when a move is stopped by a slope or a wall corner; update() then
	 * retries part of the move along this direction. -1 means no slide.
	 */
	private int hitDir = -1;

	/**
	 * How far the slide may go before the corner is cleared; Integer.MAX_VALUE when the
	 * neighbouring tile is solid too.
	 */
	private int hitDist = 0;

	/**
	 * Base action index; the facing suffix from getDirectionSortBits is added to it to reach the
	 * row in m_actionData.
	 */
	public int m_actionIDNow;

	/**
	 * Set by getDirectionSortBits from the animation's direction table; flips drawing and the
	 * attack box.
	 */
	public boolean m_isFlagFlipX;

	/**
	 * Collision box relative to the position, with left and top negative and right and bottom
	 * positive; wall, contact and draw-order code all read it.
	 */
	public short m_ytop;

	public short m_xleft;

	public short m_xright;

	public short m_ybottom;

	/**
	 * Kept between 0 and m_nHPMax by changeHP; isAlive tests it above zero.
	 */
	public int m_nHP;

	public int m_nHPMax;

	/**
	 * Added to the draw-queue sort key.
	 */
	public int m_nZOffset;

	/**
	 * Other object of the last contact found by collideWithObj.
	 */
	public L9GameObject m_gObjCollided;

	public L9GameObject m_gObjLinked;

	public L9GameObject m_gObjWeaponLinked;

	// custom shadow
	private boolean hasShadow = false;

	/**
	 * Size of the off-screen buffer used to build sprite shadows; it is static, so initShadow
	 * sizes it for every object at once.
	 */
	private static int shadowWidth = 32;

	/**
	 * 3 << 4 is 48, the same default initShadow() uses.
	 */
	private static int shadowHeight = 3 << 4;

	/**
	 * Static, so setShadowOn with a null image changes the colour for every object.
	 */
	private static int shadowColor = 0xff404048;

	/**
	 * Created lazily by drawShadow through initShadow.
	 */
	private static Image shadowImage;

	private static Graphics shadowGraphics;

	/**
	 * shadowWidth times shadowHeight pixels read back from shadowImage.
	 */
	private static int[] shadowPixels;

	/**
	 * Squashed and sheared output, half the height wider than shadowWidth and half the height
	 * tall.
	 */
	private static int[] shadowBuffer;

	/**
	 * When set, drawShadow draws this image centred on the position instead of a silhouette.
	 */
	private Image customShadow = null;

	// Object Info
	public short m_nObjectRoomIdx = 0;

	/**
	 * Collision layer read by every wall check; update() changes it when the object stands on a
	 * layer-switch tile.
	 */
	public byte m_nLocateCollideLayerIdx = 0;

	/**
	 * Boxes are stored as left, top, right, bottom relative to the object; intersectBox compares
	 * them.
	 */
	public short[] m_colBoxNow = new short[4];

	/**
	 * Attack box of the current frame, rebuilt by updateAttBox from frame data relative to the
	 * anchor.
	 */
	public short[] m_attBoxNow = new short[4];

	/**
	 * Reused result array for getFrameArea, so callers must copy it before the next call.
	 */
	public short[] defaultFrameArea = new short[4];

	/**
	 * 0 picks a new random way point, 1 walks to it, 2 waits wanderTimer ticks.
	 */
	private byte wanderState = 0;

	private byte wanderTimer = 0;

	/**
	 * 0 wanders along x, 1 along y.
	 */
	private byte wanderAxis = 0;

	/**
	 * Read from the action's movement data; when nonzero, beHurt on a victim uses it plus one as
	 * push speed.
	 */
	public int m_bombDistance = 0;

	/**
	 * Pixel distance used to find targets and to give up a chase; reset() sets seven tiles.
	 */
	private short chaseRadius = 0;

	/**
	 * Cooldown counted down in aiEnemy; attacks wait until it reaches zero, and a finished attack
	 * refills it from attackNormalBase.
	 */
	public int m_attackNormalDelay = 0;

	private short attackNormalBase = 0;

	/**
	 * Skill cooldown, refilled from attackSkillBase when a skill ends.
	 */
	public int m_attackSkillDelay = 0;

	private short attackSkillBase = 0;

	/**
	 * Pause after an attack or skill; in two-direction mode ALERTSTAND does nothing until it
	 * reaches zero.
	 */
	public int m_attackEndDelay = 0;

	private byte attackEndBase = 10;

	/**
	 * Pixel distance for normal attacks, also the upper bound of the random retreat offset.
	 */
	public short AI_ATTACK_RADIUS = 0;

	/**
	 * -1 until aiEnemy adopts its argument on the first call.
	 */
	public byte m_enemyAiType = -1;

	/**
	 * Set to 10 by beHurt and counted down in update(); while it is at or above 10 - hurtFactor
	 * the object is hurting, which stops movement and blocks new hits.
	 */
	private byte hurtTick = 0;

	/**
	 * Horizontal draw offset that alternates sign while hurtTick counts down.
	 */
	private byte shakeOffset = 0;

	/**
	 * Ticks since the last state change, incremented in update().
	 */
	public int m_stateTick;

	/**
	 * Tick limit for timed states; 0 means not yet chosen.
	 */
	public int m_enemyStateTickMax = 0;

	/**
	 * Only hits taken on the ground shake the sprite.
	 */
	private boolean shaking = false;

	/**
	 * beHurt sets 2, which makes the hurting window hurtTick 10 to 8; it also divides the
	 * push-back distance.
	 */
	private byte hurtFactor = 3;

	/**
	 * Offset 0 to 2 added to ATTACK_0 to choose the attack state.
	 */
	public short AI_ATTACK_012TYPE = 0;

	/**
	 * Skill ranges in pixels, compared with the x distance only.
	 */
	public short AI_SKILL0_RADIUS = 0;

	public short AI_SKILL1_RADIUS = 0;

	/**
	 * Retreat target chosen on entering ALERTLEAVE, kept at zero or more on both axes.
	 */
	public int m_aiLeaveX = 0;

	public int m_aiLeaveY = 0;

	/**
	 * Knock-back velocity saved so update() can restore it after the hurting window.
	 */
	private int savedWantedX = 0;

	/**
	 * Push-back speed applied against the facing while hurting; zero means the object stands still
	 * during the window.
	 */
	private int pendingSpeedX = 0;

	/**
	 * Stored shifted by 8 so beHurt compares it with m_xPos differences in fixed point.
	 */
	private int beHurtMinDist = 0;

	/**
	 * Hits taken while airborne; canBeHurt refuses more once it passes 20, and getting up clears
	 * it.
	 */
	private short hurtCount = 0;

	/**
	 * Ticks of invulnerability counted down in update(); heroes blink while it runs.
	 */
	public byte m_invincibleCount = 0;

	public short m_aiEnemyBeginDelay = 3;

	public String name = null;

	public byte lv = 0;

	// for ordering and group AI impl.
	private byte lineUp = 0;

	/**
	 * Seed for the per-object Random; the same seed gives the same sequence of AI choices.
	 */
	public int m_aiEnemyRandomSeed = 0;

	public Random m_aiEnemyRandom = null;

	// FOR NET GAME
	public int uid = -1;

	/**
	 * When true, wandering walks to netSynchronizeX/Y instead of random points and the FREE state
	 * skips its own target search.
	 */
	public boolean needNetSynchronize = false;

	/**
	 * Used only when both coordinates are above zero.
	 */
	public int netSynchronizeX = 0;

	public int netSynchronizeY = 0;

	/**
	 * Static scratch for checkLineOfSight: per-step offsets in 8.8 fixed point.
	 */
	private static int lineStepX;

	private static int lineStepY;

	/**
	 * Number of one-pixel steps along the longer axis.
	 */
	private static int lineSteps;

	private static int lineCurX;

	private static int lineCurY;

	/**
	 * Position inside the current tile in 8.8 fixed point.
	 */
	private static int subTileX;

	private static int subTileY;

	private static int lineTileX;

	private static int lineTileY;

	/**
	 * Squared distance from the last distance or view-cone check.
	 */
	private static int distSqr;

	private static byte stepSignX;

	private static byte stepSignY;

	/**
	 * Result point of the last checkLineOfSight.
	 */
	private static int hitPixelX;

	private static int hitPixelY;

	private static int lineDx;

	private static int lineDy;

	// FOR ASTAR
	public CNode _pathRoot = null;

	/**
	 * Centre of the next path tile; moveToWayPoint asks CSearchPath for the next step once the
	 * object sits exactly on it.
	 */
	public int m_nAstarNextX;

	public int m_nAstarNextY;

	public byte m_isUserPartEnemy = 0;

	/**
	 * Freezes the height axis: accelerateToWanted holds velocityZ at zero and update() skips the
	 * flight step.
	 */
	public boolean fallDownStop = false;

	public L9GameObject() {
		// reset() puts every field in its idle state; it scans L9Map.m_objectRooms only when that
		// array exists.
		reset();
		setDefaultCollideMapBox();
	}

	/**
	 * Maps a facing to one of four direction entries in the animation: up side, right, down side
	 * and left, with diagonals sharing the vertical entries. The low two bits give the action row
	 * offset and bit 2 sets m_isFlagFlipX; for example an entry of 6 for right adds 2 to the
	 * action index and flips. Any other facing returns 0 and clears the flip.
	 */
	private byte getDirectionSortBits(int dir) {
		byte ANIM_FLIP_MASK = (byte) 0x4;
		byte ANIM_SORT_MASK = (byte) 0x3;
		byte suffix = (byte) 0;
		m_isFlagFlipX = false;
		switch (dir) {
		case 0:
		case 1:
		case 7:
			suffix = (byte) (m_anim.m_directionSort[0] & ANIM_SORT_MASK);
			m_isFlagFlipX = (m_anim.m_directionSort[0] & ANIM_FLIP_MASK) != 0;
			break;
		case 2:
			suffix = (byte) (m_anim.m_directionSort[1] & ANIM_SORT_MASK);
			m_isFlagFlipX = (m_anim.m_directionSort[1] & ANIM_FLIP_MASK) != 0;
			break;
		case 3:
		case 4:
		case 5:
			suffix = (byte) (m_anim.m_directionSort[2] & ANIM_SORT_MASK);
			m_isFlagFlipX = (m_anim.m_directionSort[2] & ANIM_FLIP_MASK) != 0;
			break;
		case 6:
			suffix = (byte) (m_anim.m_directionSort[3] & ANIM_SORT_MASK);
			m_isFlagFlipX = (m_anim.m_directionSort[3] & ANIM_FLIP_MASK) != 0;
			break;
		default:
			break;
		}
		return suffix;
	}

	/**
	 * Get the distance that can be moved against the collision layer. If the move is
	 * stopped by a wall edge or a slope, hitDir and hitDist tell where the object may
	 * slide to.
	 * <p>
	 * Collision value 1 is a solid tile, values 2 to 5 are slope tiles.
	 * 
	 * @param dir
	 *            The direction you moving (0 up, clockwise to 7 up-left)
	 * @param distance
	 *            The distance you going to move
	 * @return The actual distance you could moving
	 */
	private int clipMoveDistance(int dir, int distance) {
		// -1 is handled before the reset below, so hitDir and hitDist keep their earlier values.
		if (dir == -1) {
			distance = 0;
		} else {
			// Clear the slide result; a case sets it when it stops on a slope or a wall edge.
			hitDir = -1;
			hitDist = 0;
			switch (dir) {
			// Up: test the tiles under the top corners of the box, then walk upward row by row to
			// the target row. Type 2 is the slope checked under the left corner and type 4 under
			// the right.
			case 0: {
				int left = m_xPosAbs + m_xleft;
				int right = m_xPosAbs + m_xright;
				int top = m_yPosAbs + m_ytop;
				int tileLeft = left / L9Consts.TILE_SIZE;
				int tileRight = right / L9Consts.TILE_SIZE;
				// Pixel offset of the corner inside its tile, which gives the slope height under
				// it.
				int offsetLeft = left - L9Consts.TILE_SIZE * tileLeft;
				int offsetRight = right - L9Consts.TILE_SIZE * tileRight;
				int tileY = top / L9Consts.TILE_SIZE;
				// Starts at the bottom of the current row and drops one tile for each row scanned,
				// so top - edge is the room left before that row.
				int edge = (tileY + 1) * L9Consts.TILE_SIZE;
				int target = top - distance;
				int targetTileY = target / L9Consts.TILE_SIZE;
				// Moving past the top of the map cancels the move.
				if (target < 0) {
					distance = 0;
					break;
				}
				int leftTileID = L9Map.bgGetCollisionLayerData(m_nLocateCollideLayerIdx, tileLeft, tileY);
				int rightTileID = L9Map.bgGetCollisionLayerData(m_nLocateCollideLayerIdx, tileRight, tileY);
				// A solid tile already under a corner allows no move.
				if (leftTileID == 1) {
					distance = 0;
					break;
				}
				if (leftTileID == 2) {
					// This reduces to edge - offsetLeft. Example with 16-pixel tiles, the row
					// ending at 32 and offset 5: stop is 27, so a top at 30 moving 5 is cut to 3.
					int stop = edge - (L9Consts.TILE_SIZE - (L9Consts.TILE_SIZE - offsetLeft));
					if (top <= stop) {
						// wall hit,cannot move any more
						distance = 0;
						// Already touching the slope: report a slide up-right so update() can move
						// along it.
						hitDir = 1;
						break;
					}
					if (target <= stop) {
						distance = top - stop;
						break;
					}
				}
				if (rightTileID == 1) {
					distance = 0;
					break;
				}
				if (rightTileID == 4) {
					// The right slope rises the other way, so its height is the tile size minus
					// the offset.
					int stop = edge - (L9Consts.TILE_SIZE - offsetRight);
					if (top <= stop) {
						distance = 0;
						hitDir = 7;
						break;
					}
					if (target <= stop) {
						distance = top - stop;
						break;
					}
				}
				// Crossing into new rows: check each row above, with edge marking that row's
				// bottom.
				if (tileY != targetTileY) {
					while (--tileY >= targetTileY) {
						int middleTileLeft = L9Map.bgGetCollisionLayerData(m_nLocateCollideLayerIdx, tileLeft, tileY);
						int middleTileRight = L9Map.bgGetCollisionLayerData(m_nLocateCollideLayerIdx, tileRight, tileY);
						edge -= L9Consts.TILE_SIZE;
						if (middleTileLeft == 1) {
							// Stop just under the solid tile; if already touching it and only the
							// left corner is blocked, report a slide right.
							distance = top - edge;
							if (distance == 0 && middleTileRight != 1) {
								hitDir = 2;
								if (L9Map.bgGetCollisionLayerData(m_nLocateCollideLayerIdx, tileLeft + 1, tileY) != 1) {
									// Pixels the left edge must move right to leave the blocking
									// column.
									hitDist = (tileLeft + 1) * L9Consts.TILE_SIZE - left;
									break;
								}
								// The next column is solid too, so the slide is not limited.
								hitDist = Integer.MAX_VALUE;
							}
							break;
						}
						if (middleTileLeft == 2) {
							// With zero offset the slope leaves no room in this row, so the move
							// stops at the row edge like a wall.
							int slope = L9Consts.TILE_SIZE - (L9Consts.TILE_SIZE - offsetLeft);
							if (slope == 0) {
								distance = top - edge;
								if (distance == 0) {
									hitDir = 1;
								}
								break;
							}
							int stop = edge - slope;
							if (target <= stop) {
								distance = top - stop;
								break;
							}
						}
						if (middleTileRight == 1) {
							distance = top - edge;
							if (distance == 0 && middleTileLeft != 1) {
								hitDir = 6;
								if (L9Map.bgGetCollisionLayerData(m_nLocateCollideLayerIdx, tileRight - 1, tileY) != 1) {
									// Pixels the right edge must move left to leave the blocking
									// column.
									hitDist = right - (tileRight - 1 + 1) * L9Consts.TILE_SIZE + 1;
									break;
								}
								hitDist = Integer.MAX_VALUE;
							}
							break;
						}
						if (middleTileRight == 4) {
							int slope = L9Consts.TILE_SIZE - offsetRight;
							if (slope == 0) {
								distance = top - edge;
								if (distance == 0) {
									hitDir = 7;
								}
								break;
							}
							int stop = edge - slope;
							if (target <= stop) {
								distance = top - stop;
								break;
							}
						}
					}
				}
				break;
			}
			// Diagonals only check the target tile: when it is solid, the tile beside it on x
			// limits the move one pixel short of its edge, and the tile above limits it on y; the
			// y limit is assigned last and wins.
			case 1: {
				int right = m_xPosAbs + m_xright;
				int top = m_yPosAbs + m_ytop;
				int tileX = right / L9Consts.TILE_SIZE;
				int tileY = top / L9Consts.TILE_SIZE;
				int targetTileX = (right + distance) / L9Consts.TILE_SIZE;
				int targetTileY = (top - distance) / L9Consts.TILE_SIZE;
				int stopX = L9Consts.TILE_SIZE * targetTileX;
				int stopY = (targetTileY + 1) * L9Consts.TILE_SIZE;
				if (L9Map.bgGetCollisionLayerData(m_nLocateCollideLayerIdx, targetTileX, targetTileY) == 1) {
					if (L9Map.bgGetCollisionLayerData(m_nLocateCollideLayerIdx, targetTileX, tileY) == 1) {
						distance = stopX - right - 1;
					}
					if (L9Map.bgGetCollisionLayerData(m_nLocateCollideLayerIdx, tileX, targetTileY) == 1) {
						distance = top - stopY;
					}
				}
				break;
			}
			// Right: mirror of the up case along the box's right edge, bounded by the map width;
			// type 4 is the slope under the top corner and type 3 under the bottom.
			case 2: {
				int top = m_yPosAbs + m_ytop;
				int bottom = m_yPosAbs + m_ybottom;
				int right = m_xPosAbs + m_xright;
				int tileTop = top / L9Consts.TILE_SIZE;
				int tileBottom = bottom / L9Consts.TILE_SIZE;
				int offsetTop = top - L9Consts.TILE_SIZE * tileTop;
				int offsetBottom = bottom - L9Consts.TILE_SIZE * tileBottom;
				int tileX = right / L9Consts.TILE_SIZE;
				int edge = L9Consts.TILE_SIZE * tileX;
				int target = right + distance;
				int targetTileX = target / L9Consts.TILE_SIZE;
				// A target past the last column cancels the move.
				if (targetTileX >= L9Map.m_nMapWidth) {
					distance = 0;
					break;
				}
				int topTileID = L9Map.bgGetCollisionLayerData(m_nLocateCollideLayerIdx, tileX, tileTop);
				int bottomTileID = L9Map.bgGetCollisionLayerData(m_nLocateCollideLayerIdx, tileX, tileBottom);
				if (topTileID == 1) {
					distance = 0;
					break;
				}
				if (topTileID == 4) {
					// The slope under the top corner ends at the column's left edge plus the top's
					// offset in its row.
					int stop = L9Consts.TILE_SIZE - (L9Consts.TILE_SIZE - offsetTop) + edge;
					if (right >= stop) {
						distance = 0;
						hitDir = 3;
						break;
					}
					if (target >= stop) {
						distance = stop - right;
						break;
					}
				}
				if (bottomTileID == 1) {
					distance = 0;
					break;
				}
				if (bottomTileID == 3) {
					// The bottom slope rises the other way, so its limit is the tile size minus
					// the offset minus one.
					int stop = L9Consts.TILE_SIZE - offsetBottom - 1 + edge;
					if (right >= stop) {
						distance = 0;
						hitDir = 1;
						break;
					}
					if (target >= stop) {
						distance = stop - right;
						break;
					}
				}
				if (tileX != targetTileX) {
					while (++tileX <= targetTileX) {
						int middleTileTop = L9Map.bgGetCollisionLayerData(m_nLocateCollideLayerIdx, tileX, tileTop);
						int middleTileBottom = L9Map.bgGetCollisionLayerData(m_nLocateCollideLayerIdx, tileX, tileBottom);
						edge += L9Consts.TILE_SIZE;
						if (middleTileTop == 1) {
							// Stop one pixel before the solid column's left edge.
							distance = edge - right - 1;
							if (distance == 0 && middleTileBottom != 1) {
								hitDir = 4;
								if (L9Map.bgGetCollisionLayerData(m_nLocateCollideLayerIdx, tileX, tileTop + 1) != 1) {
									// Pixels the top must move down to leave the blocked row,
									// reported with hitDir 4.
									hitDist = (tileTop + 1) * L9Consts.TILE_SIZE - top;
									break;
								}
								hitDist = Integer.MAX_VALUE;
							}
							break;
						}
						if (middleTileTop == 4) {
							int slope = L9Consts.TILE_SIZE - (L9Consts.TILE_SIZE - offsetTop);
							if (slope == 0) {
								distance = edge - right - 1;
								if (distance == 0) {
									hitDir = 3;
								}
								break;
							}
							int stop = slope + edge;
							if (target >= stop) {
								distance = stop - right;
								break;
							}
						}
						if (middleTileBottom == 1) {
							distance = edge - right - 1;
							if (distance == 0 && middleTileTop != 1) {
								hitDir = 0;
								if (L9Map.bgGetCollisionLayerData(m_nLocateCollideLayerIdx, tileX, tileBottom - 1) != 1) {
									hitDist = bottom - (tileBottom - 1 + 1) * L9Consts.TILE_SIZE + 1;
									break;
								}
								hitDist = Integer.MAX_VALUE;
							}
							break;
						}
						if (middleTileBottom == 3) {
							int slope = L9Consts.TILE_SIZE - offsetBottom - 1;
							if (slope == 0) {
								distance = edge - right - 1;
								if (distance == 0) {
									hitDir = 1;
								}
								break;
							}
							int stop = slope + edge;
							if (target >= stop) {
								distance = stop - right;
								break;
							}
						}
					}
				}
				break;
			}
			// Down-right: the x limit stops one pixel short of the solid column and the y limit
			// one pixel above the solid row.
			case 3: {
				int right = m_xPosAbs + m_xright;
				int bottom = m_yPosAbs + m_ybottom;
				int tileX = right / L9Consts.TILE_SIZE;
				int tileY = bottom / L9Consts.TILE_SIZE;
				int targetTileX = (right + distance) / L9Consts.TILE_SIZE;
				int targetTileY = (bottom + distance) / L9Consts.TILE_SIZE;
				int stopX = L9Consts.TILE_SIZE * targetTileX;
				int stopY = L9Consts.TILE_SIZE * targetTileY;
				if (L9Map.bgGetCollisionLayerData(m_nLocateCollideLayerIdx, targetTileX, targetTileY) == 1) {
					if (L9Map.bgGetCollisionLayerData(m_nLocateCollideLayerIdx, targetTileX, tileY) == 1) {
						distance = stopX - right - 1;
					}
					if (L9Map.bgGetCollisionLayerData(m_nLocateCollideLayerIdx, tileX, targetTileY) == 1) {
						distance = stopY - bottom - 1;
					}
				}
				break;
			}
			// Down: mirror of the up case along the box's bottom edge, bounded by the map height;
			// type 5 is the slope under the left corner and type 3 under the right.
			case 4: {
				int left = m_xPosAbs + m_xleft;
				int right = m_xPosAbs + m_xright;
				int bottom = m_yPosAbs + m_ybottom;
				int tileLeft = left / L9Consts.TILE_SIZE;
				int tileRight = right / L9Consts.TILE_SIZE;
				int offsetLeft = left - L9Consts.TILE_SIZE * tileLeft;
				int offsetRight = right - L9Consts.TILE_SIZE * tileRight;
				int tileY = bottom / L9Consts.TILE_SIZE;
				int edge = L9Consts.TILE_SIZE * tileY;
				int target = bottom + distance;
				int targetTileY = target / L9Consts.TILE_SIZE;
				if (targetTileY >= L9Map.m_nMapHeight) {
					distance = 0;
					break;
				}
				int leftTileID = L9Map.bgGetCollisionLayerData(m_nLocateCollideLayerIdx, tileLeft, tileY);
				int rightTileID = L9Map.bgGetCollisionLayerData(m_nLocateCollideLayerIdx, tileRight, tileY);
				if (leftTileID == 1) {
					distance = 0;
					break;
				}
				if (leftTileID == 5) {
					int stop = L9Consts.TILE_SIZE - (L9Consts.TILE_SIZE - offsetLeft) + edge;
					if (bottom >= stop) {
						distance = 0;
						hitDir = 3;
						break;
					}
					if (target >= stop) {
						distance = stop - bottom;
						break;
					}
				}
				if (rightTileID == 1) {
					distance = 0;
					break;
				}
				if (rightTileID == 3) {
					int stop = L9Consts.TILE_SIZE - offsetRight - 1 + edge;
					if (bottom >= stop) {
						distance = 0;
						hitDir = 5;
						break;
					}
					if (target >= stop) {
						distance = stop - bottom;
						break;
					}
				}
				if (tileY != targetTileY) {
					while (++tileY <= targetTileY) {
						int lowestLeftWallTileID = L9Map.bgGetCollisionLayerData(m_nLocateCollideLayerIdx, tileLeft, tileY);
						int lowestRightWallTileID = L9Map.bgGetCollisionLayerData(m_nLocateCollideLayerIdx, tileRight, tileY);
						edge += L9Consts.TILE_SIZE;
						if (lowestLeftWallTileID == 1) {
							distance = edge - bottom - 1;
							if (distance == 0 && lowestRightWallTileID != 1) {
								hitDir = 2;
								if (L9Map.bgGetCollisionLayerData(m_nLocateCollideLayerIdx, tileLeft + 1, tileY) != 1) {
									hitDist = (tileLeft + 1) * L9Consts.TILE_SIZE - left;
									break;
								}
								hitDist = Integer.MAX_VALUE;
							}
							break;
						}
						if (lowestLeftWallTileID == 5) {
							int slope = L9Consts.TILE_SIZE - (L9Consts.TILE_SIZE - offsetLeft);
							if (slope == 0) {
								distance = edge - bottom - 1;
								if (distance == 0) {
									hitDir = 3;
								}
								break;
							}
							int stop = slope + edge;
							if (target >= stop) {
								distance = stop - bottom;
								break;
							}
						}
						if (lowestRightWallTileID == 1) {
							distance = edge - bottom - 1;
							if (distance == 0 && lowestLeftWallTileID != 1) {
								hitDir = 6;
								if (L9Map.bgGetCollisionLayerData(m_nLocateCollideLayerIdx, tileRight - 1, tileY) != 1) {
									hitDist = right - (tileRight - 1 + 1) * L9Consts.TILE_SIZE + 1;
									break;
								}
								hitDist = Integer.MAX_VALUE;
							}
							break;
						}
						if (lowestRightWallTileID == 3) {
							int slope = L9Consts.TILE_SIZE - offsetRight - 1;
							if (slope == 0) {
								distance = edge - bottom - 1;
								if (distance == 0) {
									hitDir = 5;
								}
								break;
							}
							int stop = slope + edge;
							if (target >= stop) {
								distance = stop - bottom;
								break;
							}
						}
					}
				}
				break;
			}
			// Down-left uses the same target-tile check as the other diagonals.
			case 5: {
				int left = m_xPosAbs + m_xleft;
				int bottom = m_yPosAbs + m_ybottom;
				int tileX = left / L9Consts.TILE_SIZE;
				int tileY = bottom / L9Consts.TILE_SIZE;
				int targetTileX = (left - distance) / L9Consts.TILE_SIZE;
				int targetTileY = (bottom + distance) / L9Consts.TILE_SIZE;
				int stopX = (targetTileX + 1) * L9Consts.TILE_SIZE;
				int stopY = L9Consts.TILE_SIZE * targetTileY;
				if (L9Map.bgGetCollisionLayerData(m_nLocateCollideLayerIdx, targetTileX, targetTileY) == 1) {
					if (L9Map.bgGetCollisionLayerData(m_nLocateCollideLayerIdx, targetTileX, tileY) == 1) {
						distance = left - stopX;
					}
					if (L9Map.bgGetCollisionLayerData(m_nLocateCollideLayerIdx, tileX, targetTileY) == 1) {
						distance = stopY - bottom - 1;
					}
				}
				break;
			}
			// Left: mirror of the right case along the box's left edge, stopped at the map's left
			// side; type 2 is the slope under the top corner and type 5 under the bottom.
			case 6: {
				int top = m_yPosAbs + m_ytop;
				int bottom = m_yPosAbs + m_ybottom;
				int left = m_xPosAbs + m_xleft;
				int tileTop = top / L9Consts.TILE_SIZE;
				int tileBottom = bottom / L9Consts.TILE_SIZE;
				int offsetTop = top - L9Consts.TILE_SIZE * tileTop;
				int offsetBottom = bottom - L9Consts.TILE_SIZE * tileBottom;
				int tileX = left / L9Consts.TILE_SIZE;
				int edge = (tileX + 1) * L9Consts.TILE_SIZE;
				int target = left - distance;
				int targetTileX = target / L9Consts.TILE_SIZE;
				if (target < 0) {
					distance = 0;
					break;
				}
				int leftTile6ID = L9Map.bgGetCollisionLayerData(m_nLocateCollideLayerIdx, tileX, tileTop);
				int rightTile6ID = L9Map.bgGetCollisionLayerData(m_nLocateCollideLayerIdx, tileX, tileBottom);
				if (leftTile6ID == 1) {
					distance = 0;
					break;
				}
				if (leftTile6ID == 2) {
					int stop = edge - (L9Consts.TILE_SIZE - (L9Consts.TILE_SIZE - offsetTop));
					if (left <= stop) {
						distance = 0;
						hitDir = 5;
						break;
					}
					if (target <= stop) {
						distance = left - stop;
						break;
					}
				}
				if (rightTile6ID == 1) {
					distance = 0;
					break;
				}
				if (rightTile6ID == 5) {
					int stop = edge - (L9Consts.TILE_SIZE - offsetBottom);
					if (left <= stop) {
						distance = 0;
						hitDir = 7;
						break;
					}
					if (target <= stop) {
						distance = left - stop;
						break;
					}
				}
				if (tileX != targetTileX) {
					while (--tileX >= targetTileX) {
						int middleTile6Left = L9Map.bgGetCollisionLayerData(m_nLocateCollideLayerIdx, tileX, tileTop);
						int middleTile6Right = L9Map.bgGetCollisionLayerData(m_nLocateCollideLayerIdx, tileX, tileBottom);
						edge -= L9Consts.TILE_SIZE;
						if (middleTile6Left == 1) {
							distance = left - edge;
							if (distance == 0 && middleTile6Right != 1) {
								hitDir = 4;
								if (L9Map.bgGetCollisionLayerData(m_nLocateCollideLayerIdx, tileX, tileTop + 1) != 1) {
									hitDist = (tileTop + 1) * L9Consts.TILE_SIZE - top;
									break;
								}
								hitDist = Integer.MAX_VALUE;
							}
							break;
						}
						if (middleTile6Left == 2) {
							int slope = L9Consts.TILE_SIZE - (L9Consts.TILE_SIZE - offsetTop);
							if (slope == 0) {
								distance = left - edge;
								if (distance == 0) {
									hitDir = 5;
								}
								break;
							}
							int stop = edge - slope;
							if (target <= stop) {
								distance = left - stop;
								break;
							}
						}
						if (middleTile6Right == 1) {
							distance = left - edge;
							if (distance == 0 && middleTile6Left != 1) {
								hitDir = 0;
								if (L9Map.bgGetCollisionLayerData(m_nLocateCollideLayerIdx, tileX, tileBottom - 1) != 1) {
									hitDist = bottom - (tileBottom - 1 + 1) * L9Consts.TILE_SIZE + 1;
									break;
								}
								hitDist = Integer.MAX_VALUE;
							}
							break;
						}
						if (middleTile6Right == 5) {
							int slope = L9Consts.TILE_SIZE - offsetBottom;
							if (slope == 0) {
								distance = left - edge;
								if (distance == 0) {
									hitDir = 7;
								}
								break;
							}
							int stop = edge - slope;
							if (target <= stop) {
								distance = left - stop;
								break;
							}
						}
					}
				}
				break;
			}
			case 7: {
				int left = m_xPosAbs + m_xleft;
				int top = m_yPosAbs + m_ytop;
				int tileX = left / L9Consts.TILE_SIZE;
				int tileY = top / L9Consts.TILE_SIZE;
				int targetTileX = (left - distance) / L9Consts.TILE_SIZE;
				int targetTileY = (top - distance) / L9Consts.TILE_SIZE;
				int stopX = (targetTileX + 1) * L9Consts.TILE_SIZE;
				int stopY = (targetTileY + 1) * L9Consts.TILE_SIZE;
				if (L9Map.bgGetCollisionLayerData(m_nLocateCollideLayerIdx, targetTileX, targetTileY) == 1) {
					if (L9Map.bgGetCollisionLayerData(m_nLocateCollideLayerIdx, targetTileX, tileY) == 1) {
						distance = left - stopX;
					}
					if (L9Map.bgGetCollisionLayerData(m_nLocateCollideLayerIdx, tileX, targetTileY) == 1) {
						distance = top - stopY;
					}
				}
				break;
			}
			// Any other direction allows no move.
			default:
				distance = 0;
				break;
			}
		}
		return distance;
	}

	/**
	 * Get tile collision value by the map collide layer at given location.
	 * 
	 * @param layerIndex
	 *            A layer id for tiledMap map, used as collide layer.
	 * @param x
	 *            Pixel x coordinate in map.
	 * @param y
	 *            Pixel y coordinate in map.
	 * @return the collision value
	 */
	private static int getCollisionAt(int layerIndex, int x, int y) {
		// Integer division rounds toward zero, so pixels from -15 to 15 on a 16-pixel tile all map
		// to column 0.
		int col = x / L9Consts.TILE_SIZE;
		int row = y / L9Consts.TILE_SIZE;
		return L9Map.bgGetCollisionLayerData(layerIndex, col, row);
	}

	/**
	 * Steps each velocity toward its wanted value by a fixed amount and clamps so it never
	 * overshoots. Example with accelX 256, m_xVel 0 and wanted 600: 256, 512, then 600.
	 */
	private void accelerateToWanted() {
		if (m_xVel > m_wantedXVel) {
			m_xVel -= accelX;
			if (m_xVel < m_wantedXVel) {
				m_xVel = m_wantedXVel;
			}
		} else if (m_xVel < m_wantedXVel) {
			m_xVel += accelX;
			if (m_xVel > m_wantedXVel) {
				m_xVel = m_wantedXVel;
			}
		}
		if (m_yVel > m_wantedYVel) {
			m_yVel -= accelY;
			if (m_yVel < m_wantedYVel) {
				m_yVel = m_wantedYVel;
			}
		} else if (m_yVel < m_wantedYVel) {
			m_yVel += accelY;
			if (m_yVel > m_wantedYVel) {
				m_yVel = m_wantedYVel;
			}
		}
		// Height velocity eases by Z_VEL_UPDATE toward wantedVelocityZ, which acts as gravity once
		// a flight sets it to the negative fall cap.
		if(!fallDownStop){
			if (velocityZ > wantedVelocityZ) {
				velocityZ -= Z_VEL_UPDATE;
				if (velocityZ < wantedVelocityZ) {
					velocityZ = wantedVelocityZ;
				}
			} else if (velocityZ < wantedVelocityZ) {
				velocityZ += Z_VEL_UPDATE;
				if (velocityZ > wantedVelocityZ) {
					velocityZ = wantedVelocityZ;
				}
			}
		}else{
			velocityZ = 0;
		}
	}

	/**
	 * Converts the map position to the screen, draws the shadow at the feet, then the frame raised
	 * by posZ and shifted by shakeOffset; without an animation nothing is drawn.
	 */
	private void drawSelf(Graphics g, int screenX, int screenY) {
		if (m_anim != null) {
			int drawX = m_xPosAbs - screenX, drawY = m_yPosAbs - screenY;
			if (hasShadow) {
				drawShadow(g, drawX, drawY);
			}
			m_anim.drawFrame(g, currentFrame, drawX + shakeOffset, drawY - posZ, m_isFlagFlipX, false);
		}
	}

	/**
	 * Check collide with other obj, using the given offset for this object's box.
	 */
	private boolean collideWithObj(int offsetX, int offsetY, L9GameObject obj){
		// The offsets turn this object's relative box into map coordinates; update() passes its
		// own position. The tests are strict, so boxes that only touch do not collide.
		boolean collide = false;
		if (m_xleft + offsetX < obj.m_xPosAbs + obj.m_xright
				&& m_xright + offsetX > obj.m_xPosAbs + obj.m_xleft
				&& m_ytop + offsetY < obj.m_yPosAbs + obj.m_ybottom
				&& m_ybottom + offsetY > obj.m_yPosAbs + obj.m_ytop) {
			// Contact is recorded on both objects so either can read it through checkHitObj.
			m_gObjCollided = obj;
			obj.m_gObjCollided = this;
			this.m_flags |= OBJ_FLAG_HIT;
			obj.m_flags |= OBJ_FLAG_HIT;
			
			// When the other object moves right while this box reaches past its right edge, it is
			// pushing in from the left, so both velocities are kept; otherwise they are zeroed.
			// The same test runs for left, down and up.
			if(obj.m_xVel>0)
			{//判断相交效果
				if(m_xright + offsetX > obj.m_xPosAbs+obj.m_xright)
				{
					hitVelX = m_xVel;
					obj.hitVelX = obj.m_xVel;
					System.out.println("往右");
				}
				else
				{
					hitVelX = 0;
					obj.hitVelX = 0;
				}
			}
			else if(obj.m_xVel < 0)
			{//判断相交效果
				if(m_xleft + offsetX < obj.m_xPosAbs+obj.m_xleft)
				{
					hitVelX = m_xVel;
					obj.hitVelX = obj.m_xVel;
					System.out.println("往左");
				}
				else
				{
					hitVelX = 0;
					obj.hitVelX = 0;
				}
			}
			else{
				hitVelX = 0;
				obj.hitVelX = 0;
			}
			if(obj.m_yVel > 0)
			{
				if(m_ybottom + offsetY > obj.m_yPosAbs + obj.m_ybottom)
				{
					hitVelY = m_yVel;
					obj.hitVelY = obj.m_yVel;
					System.out.println("往下");
				}
				else
				{
					hitVelY = 0;
					obj.hitVelY = 0;
				}
			}
			else if(obj.m_yVel < 0)
			{
				if(m_ytop + offsetY < obj.m_yPosAbs + obj.m_ytop)
				{
					hitVelY = m_yVel;
					obj.hitVelY = obj.m_yVel;
					System.out.println("往上");
				}
				else
				{
					hitVelY = 0;
					obj.hitVelY = 0;
				}
			}
			else{
				hitVelY = 0;
				obj.hitVelY = 0;
			}
			collide=true;
		}else {
			// No contact: only this object's hit state is cleared; the other object keeps its
			// flag.
			hitVelX = 0;
			hitVelY = 0;
			m_gObjCollided = null;
			m_flags &= ~OBJ_FLAG_HIT;
		}
		return collide;
	}

	/* Fake pathFiding to move */
	private void moveToWayPoint() {
		// Sets wanted and actual velocity each tick so the object heads for the next A* node or
		// the way point at up to m_nObjMaxSpeedByPixel pixels per tick; when closer than that, the
		// velocity is exactly the remaining distance so it lands on the point. Example with speed
		// 8: 20 pixels left gives a wanted speed of 2048, 3 pixels left gives 768 for both wanted
		// and actual.
		int newWantedXVel = m_wantedXVel;
		int newWantedYVel = m_wantedYVel;
		int xDist = 0, yDist = 0;
		int xVel = m_xVel, yVel = m_yVel;
		if (useAstar) {
			// The next node is requested only once the current one is reached exactly.
			if (m_xPosAbs == m_nAstarNextX && m_yPosAbs == m_nAstarNextY) {
				CSearchPath.FakeAstar(this);
			}

			xDist = m_xPosAbs - m_nAstarNextX;
			if (xDist < 0) {
				xDist = -xDist;
			}

			yDist = m_yPosAbs - m_nAstarNextY;
			if (yDist < 0) {
				yDist = -yDist;
			}

			if (m_xPosAbs > m_nAstarNextX) {

				// Unary minus binds before the shift, so this is minus the speed times 256.
				if (m_xPosAbs - m_nAstarNextX > m_nObjMaxSpeedByPixel)
					newWantedXVel = -m_nObjMaxSpeedByPixel << 8;
				else {
					xVel = (m_nAstarNextX - m_xPosAbs) << 8;
					newWantedXVel = xVel;
				}
			} else if (m_xPosAbs < m_nAstarNextX) {
				if (m_nAstarNextX - m_xPosAbs > m_nObjMaxSpeedByPixel)
					newWantedXVel = m_nObjMaxSpeedByPixel << 8;
				else {
					xVel = (m_nAstarNextX - m_xPosAbs) << 8;
					newWantedXVel = xVel;
				}
			} else {
				xVel = 0;
				newWantedXVel = 0;
			}

			if (m_yPosAbs > m_nAstarNextY) {
				if (m_yPosAbs - m_nAstarNextY > m_nObjMaxSpeedByPixel) {
					newWantedYVel = -m_nObjMaxSpeedByPixel << 8;
				} else {
					yVel = (m_nAstarNextY - m_yPosAbs) << 8;
					newWantedYVel = yVel;
				}
			} else if (m_yPosAbs < m_nAstarNextY) {
				if (m_nAstarNextY - m_yPosAbs > m_nObjMaxSpeedByPixel) {
					newWantedYVel = m_nObjMaxSpeedByPixel << 8;
				} else {
					yVel = (m_nAstarNextY - m_yPosAbs) << 8;
					newWantedYVel = yVel;
				}
			} else {
				yVel = 0;
				newWantedYVel = 0;
			}

		} else {

			xDist = m_xPosAbs - m_nWayPointX;
			if (xDist < 0) {
				xDist = -xDist;
			}

			yDist = m_yPosAbs - m_nWayPointY;
			if (yDist < 0) {
				yDist = -yDist;
			}

			if (m_xPosAbs > m_nWayPointX) {

				if (m_xPosAbs - m_nWayPointX > m_nObjMaxSpeedByPixel)
					newWantedXVel = -m_nObjMaxSpeedByPixel << 8;
				else {
					xVel = (m_nWayPointX - m_xPosAbs) << 8;
					newWantedXVel = xVel;
				}
			} else if (m_xPosAbs < m_nWayPointX) {
				if (m_nWayPointX - m_xPosAbs > m_nObjMaxSpeedByPixel)
					newWantedXVel = m_nObjMaxSpeedByPixel << 8;
				else {
					xVel = (m_nWayPointX - m_xPosAbs) << 8;
					newWantedXVel = xVel;
				}
			} else {
				xVel = 0;
				newWantedXVel = 0;
			}

			if (m_yPosAbs > m_nWayPointY) {
				if (m_yPosAbs - m_nWayPointY > m_nObjMaxSpeedByPixel) {
					newWantedYVel = -m_nObjMaxSpeedByPixel << 8;
				} else {
					yVel = (m_nWayPointY - m_yPosAbs) << 8;
					newWantedYVel = yVel;
				}
			} else if (m_yPosAbs < m_nWayPointY) {
				if (m_nWayPointY - m_yPosAbs > m_nObjMaxSpeedByPixel) {
					newWantedYVel = m_nObjMaxSpeedByPixel << 8;
				} else {
					yVel = (m_nWayPointY - m_yPosAbs) << 8;
					newWantedYVel = yVel;
				}
			} else {
				yVel = 0;
				newWantedYVel = 0;
			}

			// Both axes want to move: diagonal mode scales them to three quarters, otherwise only
			// one axis is kept.
			if (newWantedXVel != 0 && newWantedYVel != 0) {
				if (SUPPORT_DIAGONAL_MOVE) { // can move diagonal
					// adj speed
					int _adj_speed = 3;
					int _adj_shift = 2;
					// Three quarters of each speed, for example 2048 * 3 >> 2 gives 1536.
					int _adj_x = (newWantedXVel * _adj_speed >> _adj_shift);
					int _adj_y = (newWantedYVel * _adj_speed >> _adj_shift);
					int xVelAdj = (xVel * _adj_speed >> _adj_shift);
					int yVelAdj = (yVel * _adj_speed >> _adj_shift);
					if (_adj_x >= 256 || _adj_y >= 256) {
						if (_adj_x < 256) {
							// horizontal is below 1px, only vertical gets adj
							newWantedYVel = _adj_y;
							yVel = yVelAdj;
						} else if (_adj_y < 256) {
							// vertical is below 1px, only horizontal gets adj
							newWantedXVel = _adj_x;
							xVel = xVelAdj;
						} else {
							// we are going diagonal, both speed gets adj
							newWantedXVel = _adj_x;
							newWantedYVel = _adj_y;
							xVel = xVelAdj;
							yVel = yVelAdj;
						}
					}
				} else {
					// 只能沿一个轴移动，保持当前轴直到该轴速度方向改变
					if (avoidState == 1) {
						if (newWantedXVel > 0) {
							if (faceOnMove)
								changeDirection(2);
							newWantedYVel = yVel = 0;
						} else {
							avoidState = 0;
						}
					} else if (avoidState == 2) {
						if (newWantedXVel < 0) {
							if (faceOnMove)
								changeDirection(6);
							newWantedYVel = yVel = 0;
						} else {
							avoidState = 0;
						}
					} else if (avoidState == 3) {
						if (newWantedYVel > 0) {
							if (faceOnMove)
								changeDirection(4);
							newWantedXVel = xVel = 0;
						} else {
							avoidState = 0;
						}
					} else if (avoidState == 4) {
						if (newWantedYVel < 0) {
							if (faceOnMove)
								changeDirection(0);
							newWantedXVel = xVel = 0;
						} else {
							avoidState = 0;
						}
					}

					// Choose the axis with more distance left, or the other one when avoidState is
					// 5.
					if (avoidState == 0 || avoidState == 5) {
						// 水平优先
						boolean horizontalFirst = xDist > yDist;

						if (avoidState == 5) {
							horizontalFirst = !horizontalFirst;
							avoidState = 0;
						}
						if (horizontalFirst) {
							newWantedYVel = yVel = 0;
							if (newWantedXVel < 0) {
								if (faceOnMove)
									changeDirection(6);
								avoidState = 2;
							} else if (newWantedXVel > 0) {
								if (faceOnMove)
									changeDirection(2);
								avoidState = 1;
							}
						} else {
							newWantedXVel = xVel = 0;
							if (newWantedYVel < 0) {
								if (faceOnMove)
									changeDirection(0);
								avoidState = 4;
							} else if (newWantedYVel > 0) {
								if (faceOnMove)
									changeDirection(4);
								avoidState = 3;
							}
						}
					}
				}
			}
		}
		// Results are written back even when unchanged, replacing any velocity set earlier in the
		// tick.
		m_wantedXVel = newWantedXVel;
		m_wantedYVel = newWantedYVel;
		m_xVel = xVel;
		m_yVel = yVel;
		// Exact arrival ends the move and releases the axis lock.
		if (m_xPosAbs == m_nWayPointX && m_yPosAbs == m_nWayPointY) {
			m_flags |= L9GameObject.OBJ_FLAG_HIT_WAYPOINT;
			m_flags &= ~L9GameObject.OBJ_FLAG_WAYPOINT;
			avoidState = 0;
		} else {
			// With a hit range, arrival means both distances are within range; when exactly one
			// axis is still out of range, avoidState 5 flips the axis choice on the next tick.
			if (wayRangeX > 0 || wayRangeY > 0) {
				if (xDist > wayRangeX && yDist > wayRangeY) {
					;
				} else if (xDist > wayRangeX) {
					avoidState = 5;
				} else if (yDist > wayRangeY) {
					avoidState = 5;
				} else {
					m_flags |= L9GameObject.OBJ_FLAG_HIT_WAYPOINT;
					m_flags &= ~L9GameObject.OBJ_FLAG_WAYPOINT;
					avoidState = 0;
				}
			} else {
				// Without a range, facing follows the move: diagonally through facePosition when
				// allowed, otherwise by the velocity signs, with the vertical test last so it wins
				// when both axes move.
				if (SUPPORT_DIAGONAL_MOVE && !useAstar) {
					if (faceOnMove)
						facePosition(m_nWayPointX, m_nWayPointY);
				} else {
					if (faceOnMove) {
						if (newWantedXVel < 0) {
							changeDirection(6);
						} else if (newWantedXVel > 0) {
							changeDirection(2);
						}

						if (newWantedYVel < 0) {
							changeDirection(0);
						} else if (newWantedYVel > 0) {
							changeDirection(4);
						}
					}
				}
			}

		}
	}

	/**
	 * Use astar algorithm to search a path that end with the way point.
	 * 
	 * @param nx
	 *            start pixel x coordinate
	 * @param ny
	 *            start pixel y coordinate
	 */
	private void searchAstarPath(int nx, int ny) {

		int startCol = nx >> 0 >> L9Consts.TILE_SIZE_WEIYI;
		int startRow = ny >> 0 >> L9Consts.TILE_SIZE_WEIYI;
		int endCol = ((m_nWayPointX) >> 0) >> L9Consts.TILE_SIZE_WEIYI;
		int endRow = ((m_nWayPointY) >> 0) >> L9Consts.TILE_SIZE_WEIYI;

		// The old path is released before CSearchPath builds a new one into _pathRoot; its first
		// node becomes the next target.
		ReleasePath();
		CSearchPath.searchPath(this);

		if (_pathRoot != null) {
			int nextCol = _pathRoot.curX;
			int nextRow = _pathRoot.curY;
			// Tile to pixel: the column shifted by TILE_SIZE_WEIYI plus TILE_HALF_SIZE gives the
			// tile centre.
			m_nAstarNextX = ((nextCol << L9Consts.TILE_SIZE_WEIYI) + L9Consts.TILE_HALF_SIZE) << 0;
			m_nAstarNextY = ((nextRow << L9Consts.TILE_SIZE_WEIYI) + L9Consts.TILE_HALF_SIZE) << 0;
		} else {
			// Without a path the next node keeps its previous value.
			System.out.println("无法移动的区域");
		}

	}

	/**
	 * Draw shadow by given an image. If an image is not give, draw default shadow instead.
	 * 
	 * @param g
	 *            The graphic used to handle paint.
	 * @param x
	 *            Screen x location.
	 * @param y
	 *            Screen y location.
	 */
	private void drawShadow(Graphics g, int x, int y) {
		// A custom image is centred on the position and clipped to its own size.
		if (customShadow != null) {
			int width = customShadow.getWidth();
			int height = customShadow.getHeight();
			int drawX = x - (width >> 1);
			int drawY = y - (height >> 1);
			g.setClip(drawX, drawY, width, height);
			g.drawImage(customShadow, drawX, drawY, Graphics.TOP | Graphics.LEFT);
		} else {
			if (shadowImage == null) {
				initShadow();
			}
			// Paint the shared buffer magenta, draw the current frame with its anchor at the
			// bottom centre, and read the pixels back.
			shadowGraphics.setColor(0xff00ff);
			shadowGraphics.setClip(0, 0, shadowWidth, shadowHeight);
			shadowGraphics.fillRect(0, 0, shadowWidth, shadowHeight);
			m_anim.drawFrame(shadowGraphics, currentFrame, shadowWidth >> 1, shadowHeight, m_isFlagFlipX, false);
			shadowImage.getRGB(shadowPixels, 0, shadowWidth, 0, 0, shadowWidth, shadowHeight);
			// magenta background becomes transparent, everything else shadow colour
			for (int i = 0; i < shadowPixels.length; i++) {
				int color = shadowPixels[i];
				if ((0xff00 & color) >> 8 <= 8 && (color & 0xff0000) >> 16 >= 248 && (color & 0xff) >= 248) {
					shadowPixels[i] = 0;
				} else {
					shadowPixels[i] = shadowColor;
				}
			}
			// The output buffer is shared, so it is cleared on every draw.
			for (int i = 0; i < shadowBuffer.length; i++) {
				shadowBuffer[i] = 0;
			}
			int shadowHalfHeight = shadowHeight >> 1;
			int shadowBufWidth = shadowWidth + shadowHalfHeight;
			// squash to half height and shear to the right
			int row = (shadowHeight >> 1) - 1;
			int xOffset = 0;
			// Every second source row is copied into one output row, and each row up gets one more
			// pixel of right shift; with height 48, output rows 23 to 1 take source rows 46 to 2
			// with offsets 0 to 22, and row 0 stays transparent.
			for (; row > 0; row--) {
				for (int col = 0; col < shadowBufWidth; col++) {
					int shadowPixel = (row << 1) * shadowWidth + col;
					int index = row * shadowBufWidth + col;
					if (col < shadowWidth) {
						shadowBuffer[index + xOffset] = shadowPixels[shadowPixel];
					}
				}
				xOffset++;
			}
			// The clip is widened to the whole screen so the custom-image clip does not cut the
			// silhouette.
			g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
			// Drawn with alpha so cleared pixels stay transparent, with its bottom just above the
			// position.
			g.drawRGB(shadowBuffer, 0, shadowBufWidth, x - (shadowWidth >> 1) + 1, y - shadowHalfHeight - 1,
					shadowBufWidth, shadowHalfHeight, true);
		}
	}

	/**
	 * Load the current frame of the action according to the current direction.
	 */
	private void updateFrame() {
		// The action row is the base action plus the facing suffix; each row stores pairs of frame
		// id and duration.
		int idx = m_actionIDNow + getDirectionSortBits(direction);
		// The messages are only printed; an out-of-range row or empty action still fails on the
		// array access below.
		if (idx >= m_anim.m_actionData.length) {
            System.out.println("Error:m_animID=" + m_animID + " Action total length is little than needed action" + idx
                    + " ,m_actionIDNow=" + m_actionIDNow);
        }
		byte[] action = m_anim.m_actionData[idx];
		if (action.length == 0) {
            System.out.println("Error:m_actionData[id] length is 0 ,check the Animation File,one Action is null");
        }
		// Frame ids are stored as signed bytes; adding 256 maps negatives to 128 to 255, so -2
		// becomes 254.
		currentFrame = action[m_frameIDNow << 1];
		if (currentFrame < 0) {
			currentFrame += 256;
		}
		frameDuration = action[(m_frameIDNow << 1) + 1];
		// The attack box depends on the frame and the flip, so it is rebuilt on every frame
		// change.
		updateAttBox();
	}

	/**
	 * Clears the shared event point, so checkEventAware reports nothing until
	 * setEventAwarePosition is called again.
	 */
	public static void cleanEventAware() {
		m_nEventAwareX = -1;
		m_nEventAwareY = -1;
	}

	/**
	 * Frame data holds four values per frame, left, top, right, bottom, relative to the image;
	 * subtracting the anchor makes them relative to the position, and when flipped the x bounds
	 * are mirrored and swapped so left stays below right. Example: left 4 and right 20 with anchor
	 * x 16 give -12 to 4, or -4 to 12 flipped.
	 */
	private void updateAttBox() {
		if (currentFrame >= 0 && m_anim.m_frameData != null) {
			int atk_i = (currentFrame << 2);
			m_attBoxNow[1] = (short) (m_anim.m_frameData[atk_i + 1] - m_anim
					.getAnchorOffsetY());
			m_attBoxNow[3] = (short) (m_anim.m_frameData[atk_i + 3] - m_anim
					.getAnchorOffsetY());
			if (m_isFlagFlipX) {
				m_attBoxNow[0] = (short) (-(m_anim.m_frameData[atk_i + 2] - m_anim
						.getAnchorOffsetX()));
				m_attBoxNow[2] = (short) (-(m_anim.m_frameData[atk_i
						+ 0] - m_anim.getAnchorOffsetX()));
			} else {
				m_attBoxNow[0] = (short) (+(m_anim.m_frameData[atk_i + 0] - m_anim
						.getAnchorOffsetX()));
				m_attBoxNow[2] = (short) (+(m_anim.m_frameData[atk_i
						+ 2] - m_anim.getAnchorOffsetX()));
			}
		}
	}

	/**
	 * The action row's mask byte selects which values to copy from mechModel, four per row: bit 0
	 * x speed, bit 1 y speed, bits 2 and 3 m_aX and m_aY, bit 4 the bomb distance. Wanted and
	 * actual speeds are both set, so the change takes effect without easing.
	 */
	private void applyMechModel() {
		int idx = m_actionIDNow + getDirectionSortBits(direction);
		byte mask = m_anim.mechModelID[m_actionIDNow + getDirectionSortBits(direction)];
		if ((mask & 1) != 0) {
			// If the right-facing entry is flagged as flipped the stored x speed is negated, and a
			// flipped facing negates it again.
			if ((m_anim.m_directionSort[1] & 4) != 0) {
				m_wantedXVel = m_xVel = -m_anim.mechModel[idx << 2];
				if (m_isFlagFlipX) {
					m_xVel = -m_xVel;
					m_wantedXVel = -m_wantedXVel;
				}
			} else {
				m_wantedXVel = m_xVel = m_anim.mechModel[idx << 2];
				if (m_isFlagFlipX) {
					m_xVel = -m_xVel;
					m_wantedXVel = -m_wantedXVel;
				}
			}
		}
		if ((mask & (1 << 1)) != 0) {
			m_wantedYVel = m_yVel = m_anim.mechModel[(idx << 2) + 1];
		}
		if ((mask & (1 << 2)) != 0) {
			m_aX = m_anim.mechModel[(idx << 2) + 2];
		}
		if ((mask & (1 << 3)) != 0) {
			m_aY = m_anim.mechModel[(idx << 2) + 3];
		}
		if ((mask & (1 << 4)) != 0) {
			// Masking with 0xffff keeps the value non-negative and within 16 bits.
			m_bombDistance = m_anim.m_bombDistance[idx] & 0xffff;
			if (m_bombDistance > 0) {
                System.out.println("m_bombDistance=" + m_bombDistance);
            }
		} else {
			m_bombDistance = 0;
		}
	}

	/**
	 * True for the top hurtFactor + 1 values of hurtTick; with hurtFactor 2 that is 10, 9 and 8.
	 */
	private boolean isHurting() {
		return hurtTick >= 10 - hurtFactor;
	}

	/**
	 * Default shadow buffer of 32 by 48 pixels.
	 */
	public static void initShadow() {
		initShadow(32, 48);
	}

	/**
	 * Replaces the shared buffers, so every generated shadow changes size.
	 */
	public static void initShadow(int w, int h) {
		shadowWidth = w;
		shadowHeight = h;

		shadowImage = Image.createImage(shadowWidth, shadowHeight);
		shadowGraphics = shadowImage.getGraphics();
		shadowPixels = new int[shadowWidth * shadowHeight];
		// Half the height in rows, and half the height wider to leave room for the shear.
		shadowBuffer = new int[(shadowWidth + shadowHeight / 2) * (shadowHeight / 2)];
	}

	/**
	 * Inputs are whole pixels per tick stored times 256; the short casts wrap for inputs of 128 or
	 * more.
	 */
	public static void setAtkSystemProperty(int VEL_Z, int VEL_DOWN_Z, int sZ, int sX, int sZ1, int sX1) {
		Z_VEL_UPDATE = VEL_Z * 256;
		MAX_FLYDOWN_SPEED_Z = (short) (VEL_DOWN_Z * 256);
		HURTFLY_SPEED_Z_INIT = (short) (sZ * 256);
		HURTFLY_SPEED_X_INIT = (short) (sX * 256);
		HURTFLY_SPEED_Z_INIT_SKILL = (short) (sZ1 * 256);
		HURTFLY_SPEED_X_INIT_SKILL = (short) (sX1 * 256);
	}

	/**
	 * Shared by all objects; -1 means no event.
	 */
	public static int m_nEventAwareX = -1;

	public static int m_nEventAwareY = -1;

	public static short EVENT_CONE_TILE_RADIUS = 12;

	/**
	 * Squared pixel radius, so checkEventAware needs no square root; computed once from the tile
	 * radius when the class loads.
	 */
	public static int EVENT_CONE_RADIUS_SQARED = EVENT_CONE_TILE_RADIUS * L9Consts.TILE_SIZE
			* (EVENT_CONE_TILE_RADIUS * L9Consts.TILE_SIZE);

	public static short ALERT_CONE_TILE_RADIUS = 7;

	/**
	 * The cast applies to 256 before the multiply, so the value is 1024, four pixels per tick.
	 */
	public static short WALK_SPEED = (short) 256 * 4;

	public static short RUN_SPEED = (short) 256 * 5;

	public static void setEventAwarePosition(int x, int y) {
		m_nEventAwareX = x;
		m_nEventAwareY = y;
	}

	/**
	 * Returns the node chain to CSearchPath and drops the reference.
	 */
	public final void ReleasePath() {
		if (_pathRoot != null) {
			CSearchPath.releaseCNode(_pathRoot);
		}
		_pathRoot = null;
	}

	/**
	 * Runs one tick of the enemy state machine: counts down cooldowns, measures the target, then
	 * acts on m_state. Transitions go through changeEnemyState, which sets up the action and
	 * movement of the new state, so the branches here mostly decide which state comes next.
	 * Airborne enemies are skipped except in HURT_1.
	 */
	public void aiEnemy(byte type) {

		if (m_enemyAiType < 0) {
			m_enemyAiType = type;
		}

		if (m_enemyAiType >= L9GameObject.ENEMY_TYPE_MAX) {
			return;
		}

		// Cooldowns fall by one per tick even while airborne, since they run before the flight
		// check.
		if (m_attackNormalDelay > 0) {
			m_attackNormalDelay--;
		}

		if (m_attackSkillDelay > 0) {
			m_attackSkillDelay--;
		}
		if (m_attackEndDelay > 0) {
			m_attackEndDelay--;
		}

		if (getFlyState() > 0 && m_state != ENEMY_STATE_HURT_1) {
			return;
		}

		// attackPixelRadius is the Manhattan distance used by the four-direction rules; tempDis
		// and tempDisY are the x and y gaps used by the two-direction rules.
		int attackPixelRadius = 0;
		int tempDis = 0;
		int tempDisY = 0;
		int tempDisDiff = 0;
		if (targetAtkObj != null) {
			tempDis = m_xPosAbs - targetAtkObj.m_xPosAbs;
			if (tempDis < 0) {
				tempDis = -tempDis;
			}
			tempDisY = m_yPosAbs - targetAtkObj.m_yPosAbs;
			if (tempDisY < 0) {
				tempDisY = -tempDisY;
				tempDisDiff = targetAtkObj.m_yPosAbs + targetAtkObj.m_ytop - m_yPosAbs - m_ybottom;
			} else {
				tempDisDiff = m_yPosAbs + m_ytop - targetAtkObj.m_yPosAbs - targetAtkObj.m_ybottom;

			}
			attackPixelRadius = tempDis + tempDisY;
		}
		
		switch (m_state) {
		// Idle movement: types above STATIC wander while they have no target of either kind.
		case ENEMY_STATE_FREE:
			// normal move
			if (m_enemyAiType > ENEMY_TYPE_STATIC) {
				if (targetAtkObj == null && targetAtkObjAlways == null) {
					updateRandomWayPointMove();
				}
			} else if (m_enemyAiType == ENEMY_TYPE_STATIC) {
				if (targetAtkObj != null) {
				}
			}

			// enemy identification
			if (m_enemyAiType > ENEMY_TYPE_EASY) {
				// Types above EASY look for a target: the fixed target is adopted first, otherwise
				// the nearest living object of another line-up.
				if (targetAtkObj == null) {
					if (targetAtkObjAlways != null) {
						targetAtkObj = targetAtkObjAlways;
						changeEnemyState(ENEMY_STATE_ALERTSTAND);
					} else if (!needNetSynchronize) {
						// find the nearest living object of another line up
						L9GameObject obj = null;
						int minDis = Integer.MAX_VALUE;
						int dis = 0;
						// Every room is scanned, skipping inactive objects and its own line-up.
						for (int i = 0; i < L9Map.MAX_OBJECTS; i++) {
							if (L9Map.m_objectRooms[i].m_bActive && getLineUp() != L9Map.m_objectRooms[i].getLineUp()) {
								if (L9Map.m_objectRooms[i].isAlive()) {
									dis = getDistance(L9Map.m_objectRooms[i]);
									if (minDis > dis) {
										obj = L9Map.m_objectRooms[i];
										minDis = dis;
									}
								}
							}
						}
						if (obj != null) {
							boolean alert = obj.isAlive();
							if (alert) {
								// NORMAL needs the target inside its facing half-circle; higher
								// types need only Manhattan distance within chaseRadius.
								if (m_enemyAiType == ENEMY_TYPE_NORMAL) {
									alert = checkObjectInViewCone(obj, chaseRadius / L9Consts.TILE_SIZE);
								} else if (m_enemyAiType > ENEMY_TYPE_NORMAL) {
									alert = minDis <= chaseRadius;
								}
							}
							if (alert) {
								this.targetAtkObj = obj;
								// Pausing the way-point script saves its way point so it can be
								// resumed later.
								pauseWayPointScript();
								if (L9Consts.ONLY_2_DIR_GAME == 1) {
								}
								// Entering ALERTLEAVE also sets a retreat way point beside the
								// target.
								changeEnemyState(ENEMY_STATE_ALERTLEAVE);
							}
						}
					}
				} else {
					// A living target already held restarts the engagement; a dead one leaves the
					// state unchanged.
					if (this.targetAtkObj.isAlive()) {
						changeEnemyState(ENEMY_STATE_ALERTLEAVE);
					}
				}
			}
			break;
		case ENEMY_STATE_ALERTCHECKATK:
			// Decides right after a hit or landing: bosses always use a skill, others attack when
			// close in x and nearly level, otherwise HARD and up retreat and lower moving types
			// chase.
			if (targetAtkObj == null || m_enemyAiType <= ENEMY_TYPE_STATIC) {
				changeEnemyState(ENEMY_STATE_FREE);
			} 
			else {
				if (m_enemyAiType >= ENEMY_TYPE_BOSS) {
					if (getRandom_aiEnemy(0, 100) < 80) {
						changeEnemyState(ENEMY_STATE_SKILL_1);
					} else {
						changeEnemyState(ENEMY_STATE_SKILL_0);
					}
				}
				else if (tempDis <= AI_ATTACK_RADIUS && tempDisY < L9Consts.ATK_VERTICAL_ERROR) {
					faceObject(targetAtkObj);
					// The attack state is ATTACK_0 plus the configured 0 to 2 offset.
					changeEnemyState((byte) (ENEMY_STATE_ATTACK_0 + AI_ATTACK_012TYPE));
				} 
				else {
					if (m_enemyAiType >= ENEMY_TYPE_HARD) {
                        changeEnemyState(ENEMY_STATE_ALERTLEAVE);
                    } else if (m_enemyAiType > ENEMY_TYPE_STATIC) {
                        changeEnemyState(ENEMY_STATE_ALERTMOVEATK);
                    }
				}
			}
			break;
		case ENEMY_STATE_ALERTSTAND:
			if (targetAtkObj != null && m_enemyAiType > ENEMY_TYPE_STATIC) {

				// Two-direction mode: wait out the end-of-attack pause, then bosses try a skill by
				// x distance if nearly level; when both ranges cover the target, either skill is
				// picked with even odds.
				if (L9Consts.ONLY_2_DIR_GAME == 1) {
					if (m_attackEndDelay <= 0) {
						boolean found = false;

						if (m_attackSkillDelay <= 0 && (m_enemyAiType >= ENEMY_TYPE_BOSS)) {
							// can try skill
							if (tempDisY <= L9Consts.ATK_VERTICAL_ERROR) {
								if (tempDis <= AI_SKILL0_RADIUS && tempDis <= AI_SKILL1_RADIUS) {
									if (getRandom_aiEnemy(0, 100) < 50) {
										faceObject(targetAtkObj);
										changeEnemyState(ENEMY_STATE_SKILL_0);
									} else {
										faceObject(targetAtkObj);
										changeEnemyState(ENEMY_STATE_SKILL_1);
									}
									found = true;

								} else if (tempDis <= AI_SKILL1_RADIUS) {
									faceObject(targetAtkObj);
									changeEnemyState(ENEMY_STATE_SKILL_1);
									found = true;
								} else if (tempDis <= AI_SKILL0_RADIUS) {
									faceObject(targetAtkObj);
									changeEnemyState(ENEMY_STATE_SKILL_0);
									found = true;
								} else {
									changeEnemyState(ENEMY_STATE_ALERTMOVEATK);
								}
							} else {
								changeEnemyState(ENEMY_STATE_ALERTMOVEATK);
							}
						}
						// No skill was chosen: bosses chase, HARD and EXPERT retreat, and other
						// moving types chase.
						if (!found) {
							if (m_enemyAiType == ENEMY_TYPE_STATIC) {
								if (m_attackNormalDelay <= 0) {
									if (tempDis <= AI_ATTACK_RADIUS && tempDisY < L9Consts.ATK_VERTICAL_ERROR) {
										faceObject(targetAtkObj);
										changeEnemyState((byte) (ENEMY_STATE_ATTACK_0 + AI_ATTACK_012TYPE));
									}
								}

							} else {

								if (m_enemyAiType >= ENEMY_TYPE_BOSS) {
									changeEnemyState(ENEMY_STATE_ALERTMOVEATK);

								} else if (m_enemyAiType >= ENEMY_TYPE_HARD) {
									changeEnemyState(ENEMY_STATE_ALERTLEAVE);
								} else if (m_enemyAiType != ENEMY_TYPE_WOOD) {
									changeEnemyState(ENEMY_STATE_ALERTMOVEATK);
								}
							}
						}
					}
				} else {
					// Four-direction mode waits only on the normal cooldown; bosses attack when in
					// Manhattan range and level, otherwise retreat.
					if (m_attackNormalDelay <= 0) {

						if (m_enemyAiType == ENEMY_TYPE_STATIC) {
							if (attackPixelRadius <= AI_ATTACK_RADIUS && tempDisY < L9Consts.ATK_VERTICAL_ERROR) {
								faceObject(targetAtkObj);
								changeEnemyState((byte) (ENEMY_STATE_ATTACK_0 + AI_ATTACK_012TYPE));
							}
						} else {
							if (m_enemyAiType >= ENEMY_TYPE_BOSS) {
								if (attackPixelRadius <= AI_ATTACK_RADIUS && tempDisY <= L9Consts.ATK_VERTICAL_ERROR) {
									faceObject(targetAtkObj);
									changeEnemyState((byte) (ENEMY_STATE_ATTACK_0 + AI_ATTACK_012TYPE));
								} else {
									changeEnemyState(ENEMY_STATE_ALERTLEAVE);
								}
							} else if (m_enemyAiType >= ENEMY_TYPE_HARD) {
								changeEnemyState(ENEMY_STATE_ALERTLEAVE);
							} else if (m_enemyAiType != ENEMY_TYPE_WOOD) {
								changeEnemyState(ENEMY_STATE_ALERTMOVEATK);
							}
						}

					}
				}
			} else {
				changeEnemyState(ENEMY_STATE_FREE);
			}
			break;
		case ENEMY_STATE_ALERTMOVEATK:
			if (targetAtkObj != null && m_enemyAiType > ENEMY_TYPE_STATIC) {

				if (L9Consts.ONLY_2_DIR_GAME == 1) {
					// handled stays true when this tick already led to an attack or a state change
					boolean handled = true;
					// Skills and attacks are tried only when nearly level with the target.
					if (tempDisY <= L9Consts.ATK_VERTICAL_ERROR) {
						boolean successAlertMove = false;
						if (m_attackSkillDelay <= 0 && (m_enemyAiType >= ENEMY_TYPE_BOSS)) {
							// can try skill
							if (tempDis <= AI_SKILL0_RADIUS && tempDis <= AI_SKILL1_RADIUS) {
								if (getRandom_aiEnemy(0, 100) < 50) {
									faceObject(targetAtkObj);
									changeEnemyState(ENEMY_STATE_SKILL_0);
								} else {
									faceObject(targetAtkObj);
									changeEnemyState(ENEMY_STATE_SKILL_1);
								}
								successAlertMove = true;

							} else if (tempDis <= AI_SKILL1_RADIUS) {
								faceObject(targetAtkObj);
								changeEnemyState(ENEMY_STATE_SKILL_1);
								successAlertMove = true;
							} else if (tempDis <= AI_SKILL0_RADIUS) {
								faceObject(targetAtkObj);
								changeEnemyState(ENEMY_STATE_SKILL_0);
								successAlertMove = true;
							}
						}

						if (!successAlertMove) {
							if (m_attackNormalDelay <= 0) {
								if (tempDis <= AI_ATTACK_RADIUS) {
									faceObject(targetAtkObj);
									changeEnemyState((byte) (ENEMY_STATE_ATTACK_0 + AI_ATTACK_012TYPE));
								} else {
									handled = false;
								}
							} else if (m_attackNormalDelay > 0 && m_attackSkillDelay > 0) {
								changeEnemyState(ENEMY_STATE_ALERTLEAVE);
							} else {
								handled = false;
							}
						}
					} else {
						handled = false;
					}

					// Chase: the way point is renewed every tick at the target's position, and a
					// wall hit sets avoidState 5 to try the other axis.
					if (!handled) {
						// chase the target
						faceObject(targetAtkObj);
						setWayPoint(targetAtkObj.m_xPosAbs, targetAtkObj.m_yPosAbs);
						if (isWallHit()) {
							cleanWallHit();
							avoidState = 5;
						}
						// Far from the target past the random tick limit: EASY and NORMAL forget
						// the target, HARD and EXPERT retreat, bosses keep chasing.
						if (tempDis >= chaseRadius) {
							if (m_enemyStateTickMax == 0) {
								m_enemyStateTickMax = getRandom_aiEnemy(10, 50);
							}
							if (m_stateTick > m_enemyStateTickMax) {
								if (m_enemyAiType != ENEMY_TYPE_EASY && m_enemyAiType != ENEMY_TYPE_NORMAL) {
									if (m_enemyAiType < ENEMY_TYPE_BOSS) {
										changeEnemyState(ENEMY_STATE_ALERTLEAVE);
									}
								} else {
									targetAtkObj = null;
									changeEnemyState(ENEMY_STATE_FREE);
								}
							}
						}
					}

				} else {
					// Within Manhattan attack range the tick ends here, attacking when the mode
					// allows it.
					if (attackPixelRadius <= AI_ATTACK_RADIUS) {
						boolean canAttack = false;
						if (L9Consts.ONLY_2_DIR_GAME == 0) {
							canAttack = true;
						} else if (L9Consts.ONLY_2_DIR_GAME == 1) {
							if (tempDisY < L9Consts.ATK_VERTICAL_ERROR) {
								canAttack = true;
							} else {
								faceObject(targetAtkObj);
								setWayPoint(m_xPosAbs, targetAtkObj.m_yPosAbs);
							}
						}
						if (canAttack) {
							changeEnemyState((byte) (ENEMY_STATE_ATTACK_0 + AI_ATTACK_012TYPE));
						}
						break;
					}
					faceObject(targetAtkObj);
					setWayPoint(targetAtkObj.m_xPosAbs, targetAtkObj.m_yPosAbs);
					if (isWallHit()) {
						cleanWallHit();
						avoidState = 5;
					}
					// Out of chase range, the fixed target replaces the current one.
					if (attackPixelRadius >= chaseRadius && targetAtkObjAlways != null) {
						targetAtkObj = targetAtkObjAlways;
					}
					if (attackPixelRadius >= chaseRadius) {
						if (m_enemyStateTickMax == 0) {
							m_enemyStateTickMax = getRandom_aiEnemy(10, 50);
						}
						if (m_stateTick > m_enemyStateTickMax) {
							if (m_enemyAiType != ENEMY_TYPE_EASY && m_enemyAiType != ENEMY_TYPE_NORMAL) {
								changeEnemyState(ENEMY_STATE_ALERTLEAVE);
								break;
							}
							targetAtkObj = null;
							changeEnemyState(ENEMY_STATE_FREE);
						}
						break;
					}
					if (m_enemyStateTickMax == 0) {
						m_enemyStateTickMax = getRandom_aiEnemy(10, 50);
					}
					// Bosses that stay in range past the tick limit use SKILL_0 when the normal
					// cooldown is over, otherwise retreat.
					if (m_stateTick > m_enemyStateTickMax && m_enemyAiType >= ENEMY_TYPE_BOSS) {
						if (m_attackNormalDelay <= 0) {
							changeEnemyState(ENEMY_STATE_SKILL_0);
							break;
						}
						changeEnemyState(ENEMY_STATE_ALERTLEAVE);
					}
				}
			} else {
				changeEnemyState(ENEMY_STATE_FREE);
			}
			break;
		case ENEMY_STATE_ALERTLEAVE:
			if (targetAtkObj != null && m_enemyAiType > ENEMY_TYPE_STATIC) {
				// Bosses break off the retreat as soon as either cooldown is ready.
				if (m_enemyAiType >= ENEMY_TYPE_BOSS) {
					if (m_attackSkillDelay <= 0) {
						changeEnemyState(ENEMY_STATE_ALERTMOVEATK);
						break;
					}
					if (m_attackNormalDelay <= 0) {
						changeEnemyState(ENEMY_STATE_ALERTMOVEATK);
						break;
					}
				}

				// The retreat ends at a wall or at its way point, and the enemy then holds.
				if (isWallHit()) {
					cleanWallHit();
					changeEnemyState(ENEMY_STATE_ALERTHOLD);
				} else if (isWayPointHit()) {
					System.out.println(" WayPoint         Hit()");
					cleanWayPointHit();
					changeEnemyState(ENEMY_STATE_ALERTHOLD);
				}

			} else {
				changeEnemyState(ENEMY_STATE_FREE);
			}
			break;
		case ENEMY_STATE_ALERTHOLD:
			if (targetAtkObj != null && m_enemyAiType > ENEMY_TYPE_STATIC) {
				// Non-bosses in range with the cooldown ready attack with a 10 percent chance each
				// tick and otherwise keep holding; all others wait for the hold to run out.
				faceObject(targetAtkObj);
				if (m_enemyAiType >= ENEMY_TYPE_BOSS) {
					if (m_attackSkillDelay <= 0) {
						changeEnemyState(ENEMY_STATE_ALERTMOVEATK);
						break;
					}
					if (m_attackNormalDelay <= 0) {
						changeEnemyState(ENEMY_STATE_ALERTMOVEATK);
						break;
					}
				} else if (tempDis <= AI_ATTACK_RADIUS && tempDisY < L9Consts.ATK_VERTICAL_ERROR) {
					if (m_attackNormalDelay <= 0) {
						if (getRandom_aiEnemy(0, 100) < 10) {
							changeEnemyState((byte) (ENEMY_STATE_ATTACK_0 + AI_ATTACK_012TYPE));
						}
						break;
					}
				} else if (attackPixelRadius <= chaseRadius && tempDisY < L9Consts.ATK_VERTICAL_ERROR) {
				}
				// Hold expired: bosses retreat again, others chase with the normal cooldown
				// cleared so they can strike on arrival.
				if (m_stateTick > m_enemyStateTickMax) {
					if (m_enemyAiType >= ENEMY_TYPE_BOSS) {
						changeEnemyState(ENEMY_STATE_ALERTLEAVE);
					} else {
						// chase again and look for an attack chance
						changeEnemyState(ENEMY_STATE_ALERTMOVEATK);
						m_attackNormalDelay = 0;
					}
				}

			} else {
				changeEnemyState(ENEMY_STATE_FREE);
			}
			break;
		case ENEMY_STATE_ATTACK_0:
		case ENEMY_STATE_ATTACK_1:
		case ENEMY_STATE_ATTACK_2:
			// The attack ends with its action; the enemy stands and both the normal cooldown and
			// the end pause are refilled.
			if (targetAtkObj != null && m_enemyAiType > ENEMY_TYPE_WOOD) {
				if (m_isActionOver) {
					changeEnemyState(ENEMY_STATE_ALERTSTAND);
					m_attackNormalDelay = attackNormalBase;
					m_attackEndDelay = attackEndBase;
				}
			} else {
				changeEnemyState(ENEMY_STATE_FREE);
			}
			break;
		case ENEMY_STATE_HURT_0:
			// Wait for the stagger action and the hurting window; bosses then stand 70 percent of
			// the time, or always when both cooldowns run, and others chase if close and ready,
			// otherwise stand.
			if (m_isActionOver && hurtTick < 10 - hurtFactor) {
				if (m_enemyAiType >= ENEMY_TYPE_BOSS) {
					if ((m_attackSkillDelay > 0 && m_attackNormalDelay > 0) || getRandom_aiEnemy(0, 100) >= 30) {
						changeEnemyState(ENEMY_STATE_ALERTSTAND);
					} else {
						changeEnemyState(ENEMY_STATE_ALERTCHECKATK);
					}
				} else {
					if (m_attackNormalDelay <= 0 && tempDis <= AI_ATTACK_RADIUS * 2
							&& tempDisY < L9Consts.ATK_VERTICAL_ERROR) {
						changeEnemyState(ENEMY_STATE_ALERTMOVEATK);
					} else {
						changeEnemyState(ENEMY_STATE_ALERTSTAND);
					}
				}
			}
			break;
		case ENEMY_STATE_HURT_1:
			System.out.println("ENEMY_STATE_HURT_1");
			// Launch only on the tick hurtTick equals 9 - hurtFactor, just after the hurting
			// window; with hurtFactor 2 that is tick 7.
			if (hurtTick >= (10 - hurtFactor - 1) && hurtTick < (10 - hurtFactor)) {
				setVelocityZinit(HURTFLY_SPEED_Z_INIT);
				setOppositeSpeed(HURTFLY_SPEED_X_INIT);
				// The knock-back velocity is saved so update() can restore it once the hurting
				// window is over.
				savedWantedX = m_wantedXVel;
				changeEnemyState(ENEMY_STATE_HURT_2);
			}
			break;
		case ENEMY_STATE_HURT_2:
			// Lands when flyState is back to 0.
			if (flyState == 0) {
				if (m_nHP <= 0) {
					changeEnemyState(ENEMY_STATE_DIE);
				} else {
					changeEnemyState(ENEMY_STATE_ALERTCHECKATK);
				}
			}
			break;
		case ENEMY_STATE_DIE:
			// Repeated every tick; setEnemyAction and enemyDead are subclass hooks.
			setEnemyAction(ENEMY_ACTION_DIE);
			enemyDead();
			break;
		case ENEMY_STATE_BLOCK:
			// Only WOOD is below STATIC: it just waits for the block action, while others slide
			// back against their facing during the block and retreat after it.
			if (m_enemyAiType < ENEMY_TYPE_STATIC) {
				if (m_isActionOver) {
					changeEnemyState(ENEMY_STATE_FREE);
				}
			} else {
				if (m_isActionOver) {
					this.setWantedSpeed(0);
					changeEnemyState(ENEMY_STATE_ALERTLEAVE);
				} else {
					this.setOppositeSpeed(m_nObjMaxSpeedByPixel << 8);
				}
			}
			break;
		case ENEMY_STATE_SKILL_0:
			System.out.println("wantedSpeed =" + m_wantedXVel);
			// The skill ends with its action: stand, stop, and restart the skill cooldown and end
			// pause.
			if (m_isActionOver) {
				changeEnemyState(ENEMY_STATE_ALERTSTAND);
				setWantedSpeed(0);
				m_attackSkillDelay = attackSkillBase;
				m_attackEndDelay = attackEndBase;
			}
			break;
		case ENEMY_STATE_SKILL_1:
			if (m_isActionOver) {
				changeEnemyState(ENEMY_STATE_ALERTSTAND);
				setWantedSpeed(0);
				m_attackSkillDelay = attackSkillBase;
				m_attackEndDelay = attackEndBase;
			}
			break;
		case ENEMY_STATE_EFFECT_HOLD:
			if (m_stateTick > m_enemyStateTickMax) {
				changeEnemyState(ENEMY_STATE_ALERTSTAND);
				setWantedSpeed(0);
			} else {
				setWantedSpeed(0);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Jumps to the last frame of the current action row and restarts its duration.
	 */
	public void backLastFrame() {
		m_frameIDNow = m_anim.m_numFrame[m_actionIDNow + getDirectionSortBits(direction)] - 1;
		m_durNow = 0;
		updateFrame();
	}

	/**
	 * Steps back one frame; at the first frame nothing changes.
	 */
	public void backPreviewFrame() {
		if (m_frameIDNow > 0) {
			m_frameIDNow--;
			m_durNow = 0;
			updateFrame();
		}
	}

	/**
	 * Applies a hit and picks the reaction; returns false when the object cannot be hurt now,
	 * while types of 100 or more skip that test. The new facing is the attacker's facing plus 4,
	 * which points back at the attacker, so setOppositeSpeed pushes away from it. For enemies,
	 * types 0 and 1 stagger, type 2 enters HURT_1 and is launched a few ticks later, higher types
	 * launch at once, and killing blows always launch.
	 */
	public boolean beHurt(L9GameObject attacker, int type, int damage) {
		boolean ref = true;
		if (canBeHurt() || type >= 100) {
			if (damage > 0) {
				changeHP(-damage);
			}
			// Hits of type 3 and above use the skill launch speeds.
			short z_init = HURTFLY_SPEED_Z_INIT;
			short x_init = HURTFLY_SPEED_X_INIT;

			if (type >= 3) {
				z_init = HURTFLY_SPEED_Z_INIT_SKILL;
				x_init = HURTFLY_SPEED_X_INIT_SKILL;
			}

			// hurtFactor 2 makes the hurting window three ticks long.
			hurtFactor = 2;

			this.hurtTick = (byte) 10;
			// Only hits taken on the ground shake the sprite.
			if (getFlyState() > 0) {
				shaking = false;
			} else {
				shaking = true;
			}
			if (isWayPointMoving()) {
				resetWayPoint();
			}

			int opposite = attacker.direction;
			savedWantedX = 0;
			// During a skill that prevents launching, the object only takes damage; an enemy
			// killed this way is still launched.
			if (this.isUsingSkillCanNotHurtFly()) {
				this.shaking = false;
				// 被摧毁
				if (isEnemy() && m_nHP <= 0) {
					opposite += 4;
					this.changeDirection(opposite & 7);
					this.changeEnemyState(ENEMY_STATE_HURT_2);
					setVelocityZinit(z_init);
					this.setOppositeSpeed(x_init);
					this.savedWantedX = m_wantedXVel;
					pendingSpeedX = 0;
					shaking = false;
				}
				return true;
			}
			// Push-back on the ground or during a first flight: an attacker's bomb distance pushes
			// by that plus one, and light hits push just enough to restore the attacker's minimum
			// distance divided by hurtFactor. Example: a minimum of 20 pixels (5120) with the two
			// 8 pixels apart (2048) gives (5120 - 2048) / 2 = 1536, six pixels per tick.
			if (getFlyState() < 3 && this.baTi == false) {
				if (attacker.m_bombDistance != 0) {
					this.changeDirection((opposite + 4) & 7);
					pendingSpeedX = attacker.m_bombDistance + 1;
				} else if (type < 3) {
					pendingSpeedX = 0;
					int abs = Math.abs(m_xPos - attacker.m_xPos);
					if (abs < attacker.beHurtMinDist) {
						this.changeDirection((opposite + 4) & 7);
						pendingSpeedX = (attacker.beHurtMinDist - abs) / hurtFactor;
					}
				}

			}

			if (isEnemy()) {
				// baTi enemies keep their state and only take damage.
				if (this.baTi) {
					if (m_enemyAiType == ENEMY_TYPE_BOSS) {
					}
				} else {
					if (isWayPointMoving()) {
						cleanWayPointMoving();
					}
					// A killing blow launches with the skill speeds straight into HURT_2.
					if (m_nHP <= 0) {
						changeDirection((opposite + 4) & 7);
						changeEnemyState(ENEMY_STATE_HURT_2);
						setVelocityZinit(HURTFLY_SPEED_Z_INIT_SKILL);
						setOppositeSpeed(HURTFLY_SPEED_X_INIT_SKILL);
						savedWantedX = m_wantedXVel;
						pendingSpeedX = 0;
						shaking = false;
					} else {
						// Already in the air but not bounced yet: launch again and count the hit
						// toward the limit of 20 in canBeHurt.
						if (getFlyState() > 0) {
							if (getFlyState() < 3) {
								this.changeDirection((opposite + 4) & 7);
								setVelocityZinit(HURTFLY_SPEED_Z_INIT);
								setOppositeSpeed(HURTFLY_SPEED_X_INIT);
								savedWantedX = m_wantedXVel;
								changeEnemyState(ENEMY_STATE_HURT_1);
								hurtCount = (short) (hurtCount + 1);
							}
						} else if (type == 2) {
							this.changeDirection((opposite + 4) & 7);
							changeEnemyState(ENEMY_STATE_HURT_1);
							hurtCount = 0;
						} else if (type > 2) {
							this.changeDirection((opposite + 4) & 7);
							setVelocityZinit(HURTFLY_SPEED_Z_INIT);
							setOppositeSpeed(HURTFLY_SPEED_X_INIT);
							savedWantedX = m_wantedXVel;
							changeEnemyState(ENEMY_STATE_HURT_1);
							hurtCount = 0;
						} else {
							// 击晕
							changeEnemyState(ENEMY_STATE_HURT_0);
							hurtCount = 0;
						}
					}
				}
			} else if (isHero()) {
				// Heroes follow the same launch rules but react through setHurtAction; light hits
				// in the air launch at half height.
				if (!this.baTi) {
                    if (getFlyState() > 0) {
                        if (getFlyState() < 3) {
                            this.changeDirection((opposite + 4) & 7);
                            if (type >= 2) {
                                setVelocityZinit(z_init);
                                this.setOppositeSpeed(x_init);
                                savedWantedX = m_wantedXVel;
                            } else {
                                setVelocityZinit(z_init >> 1);
                                this.setOppositeSpeed(x_init);
                                savedWantedX = m_wantedXVel;
                            }
                            setHurtAction(2);
                            hurtCount = (short) (hurtCount + 1);
                        }
                    } else if (type >= 2) {
                        opposite += 4;
                        this.changeDirection(opposite & 7);
                        setVelocityZinit(z_init);
                        this.setOppositeSpeed(x_init);
                        savedWantedX = m_wantedXVel;
                        setHurtAction(2);
                        hurtCount = 0;
                    } else if (type == 1) {
                        this.changeDirection((opposite + 4) & 7);
                        setHurtAction(1);
                    } else {
                        setHurtAction(0);
                    }
                }
            }

		} else
			ref = false;
		return ref;
	}

	public void beInited() {

	}

	public abstract boolean beginTalkingFixAction();

	// For function call in script
	public abstract void callFunction(byte partnerType, byte key, byte x, byte y,
									  byte passableDir);

	/**
	 * A hit lands only outside the hurting window, before a bounce (flyState below 3), with at
	 * most 20 air hits counted, and when not invincible.
	 */
	public boolean canBeHurt() {
		return !isHurting() && getFlyState() < 3 && hurtCount <= 20
				&& (m_invincibleCount <= 0);
	}

	/**
	 * Change action of this object.
	 * 
	 * @param actionID
	 *            The target action.
	 * @param forceChange
	 *            Restart the action even if it is the current one.
	 */
	public void changeAction(int actionID, boolean forceChange) {
		// Without an animation the action is reported finished at once, so states that wait on it
		// move on.
		if (m_anim == null) {
			m_isActionOver = true;
			return;
		}
		// Restarting resets frame, duration and delay, loads the frame for the current facing and
		// applies the action's movement values.
		if (actionID != m_actionIDNow || forceChange) {
			frameDelay = 0;
			m_isActionOver = false;
			m_actionIDNow = actionID;

			m_frameIDNow = 0;
			m_durNow = 0;
			updateFrame();
			applyMechModel();
		}
	}

	/**
	 * Change self direction as well as action
	 * 
	 * @param dir
	 *            The direction need to change.
	 */
	public void changeDirection(int dir) {
		// Four-direction mode takes any value; a new facing restarts the current action so the row
		// for that facing is used.
		if (L9Consts.ONLY_2_DIR_GAME==0) {
			if (direction != dir) {
				lastDirection = direction;
				direction = dir;
				changeAction(m_actionIDNow, true);
			}
		} else {
			if (direction != dir) {
				// Two-direction mode ignores pure up and down, folds the left diagonals to 6 and
				// the right ones to 2.
				if (L9Consts.ONLY_2_DIR_GAME == 1) {
					if (dir == 0 || dir == 4) {
						return;
					} else {
						if (dir == 7 || dir == 6 || dir == 5) {
							dir = 6;
						} else {
							dir = 2;
						}
						if (direction != dir) {
							lastDirection = direction;
							direction = dir;
							changeAction(m_actionIDNow, true);
						}
					}
				} else {
					// Any other mode value accepts only up and down.
					if (dir == 0 || dir == 4) {
						lastDirection = direction;
						direction = dir;
						changeAction(m_actionIDNow, true);
					}
				}
			}
		}
	}

	/**
	 * Sets the state, clears its tick counter and limit, then prepares it: most states stop
	 * way-point movement and speed and start the matching action.
	 */
	public void changeEnemyState(byte enemydata) {
		System.out.println("changeEnemyState " + enemydata);
		byte oldState = m_state;
		changeState(enemydata);
		m_enemyStateTickMax = 0;
		switch (m_state) {
		case ENEMY_STATE_FREE:
			cleanWayPointMoving();// 清除寻路状态
			setWantedSpeed(0);
			setEnemyAction(ENEMY_ACTION_STAND);
			break;
		case ENEMY_STATE_ALERTCHECKATK:
			cleanWayPointMoving();// 清除寻路状态
			setWantedSpeed(0);
			setEnemyAction(ENEMY_ACTION_STAND);
			break;
		case ENEMY_STATE_ALERTSTAND:
			cleanWayPointMoving();// 清除寻路状态
			setWantedSpeed(0);
			setEnemyAction(ENEMY_ACTION_STAND);
			break;
		case ENEMY_STATE_ALERTMOVEATK:
			// Chase and hold get a random tick limit of 10 to 49.
			m_enemyStateTickMax = getRandom_aiEnemy(10, 50);
			setEnemyAction(ENEMY_ACTION_MOVE);
			break;
		case ENEMY_STATE_ALERTLEAVE:
			cleanWayPointMoving();// 清除寻路状态
			setWantedSpeed(0);
			if (targetAtkObj != null) {
				
				setEnemyAction(ENEMY_ACTION_MOVE);
				faceObject(targetAtkObj);
				// Retreat point: a random 1 to AI_ATTACK_RADIUS - 1 pixels to one side of the
				// target, the side chosen by the parity of the main tick, and ATK_VERTICAL_ERROR
				// plus the same amount up or down from its own row toward the target's side.
				int retreatDirection = getRandom_aiEnemy(1, AI_ATTACK_RADIUS);
				int retreatOffsetY = L9Consts.ATK_VERTICAL_ERROR + retreatDirection;
				
				int tempTargetY = m_yPosAbs - targetAtkObj.getPosYAbs();
				// Randomly select left or right of the target
				if ((L9Device.m_nMainTick & 1) == 1) {
					retreatDirection = -retreatDirection;
				}
				if (tempTargetY > 0) {
					retreatOffsetY = -retreatOffsetY;
				}
				m_aiLeaveX = retreatDirection + targetAtkObj.m_xPosAbs;
				m_aiLeaveY = retreatOffsetY + m_yPosAbs;
				
				// Clamped so the point never has negative coordinates.
				if (m_aiLeaveX < 0) {
					m_aiLeaveX = 0;
				}
				if (m_aiLeaveY < 0) {
					m_aiLeaveY = 0;
				}
				// Passing false keeps facing the target during the retreat.
				setWayPoint(m_aiLeaveX, m_aiLeaveY, false);
			}
			break;
		case ENEMY_STATE_ALERTHOLD:
			cleanWayPointMoving();// 清除寻路状态
			setWantedSpeed(0);
			m_enemyStateTickMax = getRandom_aiEnemy(10, 50);
			setEnemyAction(ENEMY_ACTION_STAND);
			break;
		case ENEMY_STATE_ATTACK_0:
			cleanWayPointMoving();// 清除寻路状态
			setWantedSpeed(0);
			setEnemyAction(ENEMY_ACTION_ATTACK_0);
			break;
		case ENEMY_STATE_ATTACK_1:
			cleanWayPointMoving();// 清除寻路状态
			setWantedSpeed(0);
			setEnemyAction(ENEMY_ACTION_ATTACK_1);
			break;
		case ENEMY_STATE_ATTACK_2:
			cleanWayPointMoving();// 清除寻路状态
			setWantedSpeed(0);
			setEnemyAction(ENEMY_ACTION_ATTACK_2);
			break;
		case ENEMY_STATE_HURT_0:
			cleanWayPointMoving();// 清除寻路状态
			setEnemyAction(ENEMY_ACTION_HURT_0);
			break;
		case ENEMY_STATE_HURT_1:
			cleanWayPointMoving();// 清除寻路状态
			System.out.println("changeEnemyState ENEMY_STATE_HURT_1" + enemydata);
			// HURT_1 shows the air hurt action only when already flying.
			if (getFlyState() > 0) {
				setEnemyAction(ENEMY_ACTION_HURT_1);
			} else {
				setEnemyAction(ENEMY_ACTION_HURT_0);
			}
			break;
		case ENEMY_STATE_HURT_2:
			cleanWayPointMoving();// 清除寻路状态
			setEnemyAction(ENEMY_ACTION_HURT_1);
			break;
		case ENEMY_STATE_DIE:
			cleanWayPointMoving();// 清除寻路状态
			setWantedSpeed(0);
			setEnemyAction(L9GameObject.ENEMY_ACTION_DIE);
			break;
		case ENEMY_STATE_BLOCK:
			cleanWayPointMoving();// 清除寻路状态
			setWantedSpeed(0);
			setEnemyAction(L9GameObject.ENEMY_ACTION_BLOCK);
			break;
		case ENEMY_STATE_SKILL_0:
			cleanWayPointMoving();// 清除寻路状态
			setWantedSpeed(0);
			setEnemyAction(L9GameObject.ENEMY_ACTION_SKILL_0);
			break;
		case ENEMY_STATE_SKILL_1:
			cleanWayPointMoving();// 清除寻路状态
			setWantedSpeed(0);
			setEnemyAction(L9GameObject.ENEMY_ACTION_SKILL_1);
			break;
		default:
			break;
		}
	}

	/**
	 * duration is multiplied by 10 to give ticks and replaces the limit the state set.
	 */
	public void changeEnemyState(byte enemydata, int duration) {
		changeEnemyState(enemydata);
		m_enemyStateTickMax = (duration * 10);
	}

	/**
	 * Zero is ignored; results are capped at m_nHPMax and floored at 0. Example with HP 5 and max
	 * 10: +8 gives 10, -8 gives 0.
	 */
	public void changeHP(int value) {
		if (value != 0) {
			m_nHP += value;
			if (m_nHP > 0) {
                if (m_nHP > m_nHPMax) {
                    m_nHP = m_nHPMax;
                }
            }
			if (m_nHP < 0) {
                m_nHP = 0;
            }
		}
	}

	public void changeState(byte state) {
		m_state = state;
		m_stateTick = 0;
	}

	/**
	 * Tests the attacker's current attack box against this object: the two y lanes must overlap
	 * within threshold, the attack box's x span must overlap this box, and the attack box's height
	 * above the attacker's posZ must overlap this object's band from posZ to posZ plus
	 * DEFAULT_ACTOR_HEIGHT. An empty attack box, left equal to right, never hits.
	 */
	public boolean checkAttackBoxOnMe(L9GameObject atker, int threshold) {
		// 攻击对象的矩形 m_attBoxNow[0,1][2,3] 判定自身受到攻击
		int distFromAtkBox = m_yPosAbs - atker.m_yPosAbs;
		if (m_ybottom + distFromAtkBox + threshold >= atker.m_ytop
				&& m_ytop + distFromAtkBox - threshold <= atker.m_ybottom) {
			// not null bounding
			if (atker.m_attBoxNow[0] != atker.m_attBoxNow[2]) {
				if (atker.m_xPosAbs + atker.m_attBoxNow[0] <= m_xPosAbs + m_xright
						&& atker.m_xPosAbs + atker.m_attBoxNow[2] >= m_xPosAbs + m_xleft) {
					if (atker.posZ - atker.m_attBoxNow[1] >= posZ && atker.posZ - atker.m_attBoxNow[3] <= posZ + L9Consts.DEFAULT_ACTOR_HEIGHT) {
                        return true;
                    }
					return false;
				}
			}

		}
		return false;
	}

	/**
	 * Check if the given point is in this object range.
	 * 
	 * @param x
	 *            Pixel x coordinate.
	 * @param y
	 *            Pixel y coordinate.
	 * @param distance
	 *            The maximum distance between this obj pos and given point.
	 * @return The given point x,y is in the range of distance of this obj
	 *         position.
	 */
	public boolean checkDistanceInPixel(int x, int y, int distance) {
		// Compares squared distances to avoid a square root; the squares overflow int for gaps
		// beyond about 46340 pixels.
		int dx = x - m_xPosAbs;
		int dy = y - m_yPosAbs;
		distSqr = dx * dx + dy * dy;
		return distSqr < distance * distance;
	}

	/**
	 * Check if the given object is in this object range.
	 * 
	 * @param obj
	 *            Target object.
	 * @param distance
	 *            The maximum distance between this obj pos and target obj.
	 * @return The given obj if in the range of distance of this obj position.
	 */
	public boolean checkDistanceInPixel(L9GameObject obj, int distance) {
		return checkDistanceInPixel(obj.m_xPosAbs, obj.m_yPosAbs, distance);
	}

	/**
	 * Box test, inclusive on both axes.
	 */
	public boolean checkDistanceInPixelRange(int x, int y, int distX, int distY) {
		int dx = x - m_xPosAbs;
		int dy = y - m_yPosAbs;
		return Math.abs(dx) <= distX && Math.abs(dy) <= distY;
	}

	public boolean checkDistanceInPixelRange(L9GameObject obj, int distX, int distY) {
		return checkDistanceInPixelRange(obj.m_xPosAbs, obj.m_yPosAbs, distX, distY);
	}

	/**
	 * Check if the given point is in this object range.
	 * 
	 * @param x
	 *            Pixel x coordinate.
	 * @param y
	 *            Pixel y coordinate.
	 * @param distance
	 *            The maximum distance in tiles between this obj pos and given point.
	 * @return The given point is in the range of distance of this obj position.
	 */
	public boolean checkDistanceInTile(int x, int y, int distance) {
		// Tile radius squared times the tile area gives the pixel radius squared; example with
		// 16-pixel tiles and radius 3: 16 * 16 * 9 = 2304, so points closer than 48 pixels pass.
		int tempMax = L9Consts.TILE_SIZE * L9Consts.TILE_SIZE * (distance * distance);
		int dx = x - m_xPosAbs;
		int dy = y - m_yPosAbs;
		distSqr = dx * dx + dy * dy;
		return distSqr < tempMax;
	}

	/**
	 * Check if the given object is in this object range.
	 * 
	 * @param obj
	 *            Target object.
	 * @param distance
	 *            The maximum distance in tiles between this obj pos and target obj.
	 * @return The given object is in the range of distance of this obj position.
	 */
	public boolean checkDistanceInTile(L9GameObject obj, int distance) {
		return checkDistanceInTile(obj.m_xPosAbs, obj.m_yPosAbs, distance);
	}

	/**
	 * Clears the script flag first and sets it again only when the shared event point is inside
	 * the event radius, so the flag reflects the latest check.
	 */
	public boolean checkEventAware() {
		m_flags &= ~OBJ_FLAG_SCRIPT;
		if (m_nEventAwareX != -1) {
			int disX = m_nEventAwareX - m_xPosAbs;
			int disY = m_nEventAwareY - m_yPosAbs;
			if (disX * disX + disY * disY < EVENT_CONE_RADIUS_SQARED) {
				m_flags |= OBJ_FLAG_SCRIPT;
				return true;
			} else {
				return false;
			}
		}
		return false;
	}

	/**
	 * True when this object faces the other along the axis it is offset on and the gap is under
	 * the two facing box extents plus distX or distY; the cross-axis gap must be under hDistY or
	 * vDistX. Two-direction mode makes only the horizontal test.
	 */
	public boolean checkFacedAnObjectAndDistanceIn(L9GameObject obj, int distX, int hDistY,
			int distY, int vDistX) {
		int dy = m_yPosAbs - obj.m_yPosAbs;
		int dx = m_xPosAbs - obj.m_xPosAbs;
		if (L9Consts.ONLY_2_DIR_GAME == 0) {
			if (dy > 0 && this.getDirection() == 0 || dy < 0 && this.getDirection() == 4) {
				// obj in down
				int borderY = 0;
				if (dy < 0) {
					dy = -dy;
					// The border is the two box extents that face each other plus the extra gap.
					borderY = m_ybottom - obj.m_ytop + distY;
				} else {
					// obj in up
					borderY = -m_ytop + obj.m_ybottom + distY;
				}
				if (dy < borderY && (dx < 0 ? -dx : dx) < vDistX) {
					return true;
				}
			} else if (dx > 0 && this.getDirection() == 6 || dx < 0 && this.getDirection() == 2) {
				int borderX = 0;
				if (dx < 0) {
					// obj leftside
					borderX = m_xright - obj.m_xleft + distX;
					dx = -dx;
				} else {
					// right side
					borderX = -m_xleft + obj.m_xright + distX;
				}
				if (dx < borderX && (dy < 0 ? -dy : dy) < hDistY) {
					return true;
				}
			}
		}
		else if (L9Consts.ONLY_2_DIR_GAME == 1) {
			if (dx > 0 && this.getDirection() == 6 || dx < 0 && this.getDirection() == 2) {
				int borderX = 0;
				if (dx < 0) {
					// obj leftside
					borderX = m_xright - obj.m_xleft + distX;
					dx = -dx;
				} else {
					// right side
					borderX = -m_xleft + obj.m_xright + distX;
				}
				if (dx < borderX && (dy < 0 ? -dy : dy) < hDistY) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Check if this object faces the given object horizontally (two direction games
	 * only) and the object is in range.
	 * 
	 * @param obj
	 *            The target object.
	 * @param distX
	 *            Extra x distance added to the two boxes.
	 * @param hDistY
	 *            The maximum y distance.
	 * @param maxZ
	 *            The target's z position must be below this value.
	 * @return Target obj faced by this obj and in the range.
	 */
	public boolean checkFacedAnObjectAndDistanceIn(L9GameObject obj, int distX, int hDistY, int maxZ) {
		int dy = m_yPosAbs - obj.m_yPosAbs;
		int dx = m_xPosAbs - obj.m_xPosAbs;
		if (L9Consts.ONLY_2_DIR_GAME == 1) {
			// An x difference of zero counts as faced in either direction.
			if (dx > 0 && this.getDirection() == 6 || dx < 0 && this.getDirection() == 2 || dx == 0) {
				int borderX = 0;
				if (dx < 0) {
					// obj leftside
					dx = -dx;
					borderX = m_xright - obj.m_xleft + distX;
				} else {
					borderX = -m_xleft + obj.m_xright + distX;
				}
				return Math.abs(dy) < hDistY && dx < borderX && obj.getPosZAbs() < maxZ;
			}
		}
		return false;
	}

	/**
	 * Returns the last contact only while the hit flag is still set.
	 */
	public L9GameObject checkHitObj() {
		return (m_flags & OBJ_FLAG_HIT) != 0 ? m_gObjCollided : null;
	}

	/**
	 * Check if the line to the given point hits a wall of the collide layer. After this
	 * method the hit position is stored in hitPixelX/Y: the center of the hit tile, or
	 * the given point when nothing is hit.
	 * 
	 * @param x
	 *            Pixel x coordinate.
	 * @param y
	 *            Pixel y coordinate.
	 * @return Obj not hit anything and move to the given point.
	 */
	public boolean checkLineOfSight(int x, int y) {

		// A zero delta becomes 1 so the step division below never divides by zero.
		lineDx = x - m_xPosAbs;
		lineDy = y - m_yPosAbs;
		if (lineDx == 0) {
			lineDx = 1;
		}
		if (lineDy == 0) {
			lineDy = 1;
		}

		lineCurX = m_xPos;
		lineCurY = m_yPos;
		// Get the sub tile coods with fixed point.
		subTileX = (m_xPosAbs % L9Consts.TILE_SIZE) << 8;
		subTileY = (m_yPosAbs % L9Consts.TILE_SIZE) << 8;
		lineTileX = m_xPosAbs / L9Consts.TILE_SIZE;
		lineTileY = m_yPosAbs / L9Consts.TILE_SIZE;

		// The longer axis steps one whole pixel (256) per step and the other a fraction, so the
		// walk takes as many steps as pixels on the longer axis. Example: dx 40 and dy -10 give
		// steps of 256 and -64 over 40 steps.
		if (Math.abs(lineDx) > Math.abs(lineDy)) {

			// x 方向
			if (lineDx < 0) {
				stepSignX = -1;
			} else {
				stepSignX = 1;
			}
			lineStepX = stepSignX << 8;

			// y方向
			lineStepY = (((lineDy) << 8) / Math.abs(lineDx));
			if (lineStepY < 0) {
				stepSignY = -1;
			} else {
				stepSignY = 1;
			}
			lineSteps = Math.abs(lineDx);
		} else {
			// y方向
			if (lineDy < 0) {
				stepSignY = -1;
			} else {
				stepSignY = 1;
			}
			lineStepY = stepSignY << 8;

			// x方向
			lineStepX = (((lineDx) << 8) / Math.abs(lineDy));
			if (lineStepX < 0) {
				stepSignX = -1;
			} else {
				stepSignX = 1;
			}
			lineSteps = Math.abs(lineDy);
		}

		boolean outOfTile = false;
		for (int nSteps = 0; nSteps < lineSteps; nSteps++) {
			// move to next step pixel
			lineCurX += lineStepX;
			lineCurY += lineStepY;

			subTileX += lineStepX;
			subTileY += lineStepY;

			// When the sub-tile position leaves the tile, move to the neighbouring tile and wrap
			// the offset back inside.
			if (subTileX > L9Consts.TILE_SIZE_SHR || subTileX < 0) {
				lineTileX = lineTileX + stepSignX;
				if (subTileX < 0) {
					subTileX = L9Consts.TILE_SIZE_SHR + subTileX;
				} else {
					subTileX = subTileX - L9Consts.TILE_SIZE_SHR;
				}
				outOfTile = true;
			}

			if (subTileY > L9Consts.TILE_SIZE_SHR || subTileY < 0) {

				lineTileY = lineTileY + stepSignY;
				if (subTileY < 0) {
					subTileY = L9Consts.TILE_SIZE_SHR + subTileY;
				} else {
					subTileY = subTileY - L9Consts.TILE_SIZE_SHR;
				}
				outOfTile = true;
			}

			// Only tiles entered on a step are tested, so the starting tile is never checked.
			if (outOfTile) {
				if (L9Map.bgGetCollisionLayerData(m_nLocateCollideLayerIdx, lineTileX,
						lineTileY) == 1) {
					// Hit: report the centre of the solid tile.
					hitPixelX = lineTileX * L9Consts.TILE_SIZE + (L9Consts.TILE_SIZE >> 1);
					hitPixelY = lineTileY * L9Consts.TILE_SIZE + (L9Consts.TILE_SIZE >> 1);
					return false;
				}
				outOfTile = false;
			}

		}
		hitPixelX = (x);
		hitPixelY = (y);
		return true;
	}

	/**
	 * Check if the line to the given obj hits a wall of the collide layer.
	 * 
	 * @param obj
	 *            The target obj.
	 * @return Obj not hit anything and move to the given obj.
	 * @see #checkLineOfSight(int, int)
	 */
	public boolean checkLineOfSight(L9GameObject obj) {
		return checkLineOfSight(obj.m_xPosAbs, obj.m_yPosAbs);
	}

	/**
	 * Check whether the given object is in the view of this object.
	 * 
	 * @param obj
	 *            The target object.
	 * @param radius
	 *            The maxium sight radius of this object. Unit is Tile.
	 * @return The position of target is in the cone area.
	 */
	public boolean checkObjectInViewCone(L9GameObject obj, int radius) {
		return checkPositionInViewCone(obj.m_xPosAbs, obj.m_yPosAbs, radius);
	}

	/**
	 * Check whether the given pixel position is in the view of this object.
	 * 
	 * @param x
	 *            Pixel x coordinate.
	 * @param y
	 *            Pixel y coordinate.
	 * @param radius
	 *            The maxium sight radius of this object. Unit is Tile.
	 * @return The position of target is in the cone area.
	 */
	public boolean checkPositionInViewCone(int x, int y, int radius) {
		// Within the radius, the point must lie in the half-plane the object faces for 0, 2, 4 and
		// 6, or in the quarter for diagonals; points on the dividing lines count.
		boolean isIn = false;
		int tempMax = L9Consts.TILE_SIZE * L9Consts.TILE_SIZE * (radius * radius);
		int dx = x - m_xPosAbs;
		int dy = y - m_yPosAbs;
		distSqr = dx * dx + dy * dy;
		if (distSqr <= tempMax) {
			// Check if the point is in the correct half circle.
			switch (direction) {
			case 0:
				if (dy <= 0) {
					isIn = true;
				}
				break;
			case 1:
				if (dx >= 0 && dy <= 0) {
					isIn = true;
				}
				break;
			case 2:
				if (dx >= 0) {
					isIn = true;
				}
				break;
			case 3:
				if (dx >= 0 && dy >= 0) {
					isIn = true;
				}
				break;
			case 4:
				if (dy >= 0) {
					isIn = true;
				}
				break;
			case 5:
				if (dx <= 0 && dy >= 0) {
					isIn = true;
				}
				break;
			case 6:
				if (dx <= 0) {
					isIn = true;
				}
				break;
			case 7:
				if (dx <= 0 && dy <= 0) {
					isIn = true;
				}
				break;
			default:
				break;
			}

		}
		return isIn;
	}

	/**
	 * Free frame image resource used by this Obj animation if Animation loaded.
	 * 
	 * @return If resource of animation frame image been released return true otherwise
	 *         false.
	 */
	public boolean cleanAniUsedImages() {
		if (m_anim != null) {
			m_anim.cleanUsedImages();
			return true;
		}
		return false;
	}

	public void cleanBeWithObj() {
		attachedObj = null;
		attachOffX = 0;
		attachOffY = 0;
	}

	/**
	 * Clean this obj has hit obj flag.
	 */
	public void cleanHitObj() {
		m_flags &= ~OBJ_FLAG_HIT;
		m_gObjCollided = null;
	}

	public void cleanWallHit() {
		if ((m_flags & WALL_HIT_FLAG) != 0) {
			m_flags &= ~WALL_HIT_FLAG;
		}
	}

	public void cleanWayPointHit() {
		if ((m_flags & OBJ_FLAG_HIT_WAYPOINT) != 0) {
			m_flags &= ~OBJ_FLAG_HIT_WAYPOINT;
		}
	}

	public void cleanWayPointMoving() {
		if ((m_flags & OBJ_FLAG_WAYPOINT) != 0) {
            m_flags &= ~OBJ_FLAG_WAYPOINT;
        }
	}

	// Keep the current frame for this many extra ticks
	public void delayFrame(int time) {
		// The cast to byte makes values above 127 negative, which then adds no delay.
		frameDelay = (byte) time;
	}

	/**
	 * reset() runs first because it still uses the scripts; after this the object must not be
	 * updated or reset again.
	 */
	public void dispose() {
		reset();
		m_scriptControl = null;
		m_scriptWayPoint = null;
	}

	/**
	 * Draw this object unless it is flagged to be drawn in front of all objects.
	 * 
	 * @param g
	 *            The graphic used to draw.
	 * @see #drawToDrawQueue()
	 * @see #drawFrontOfAllObj(Graphics)
	 * @see #drawSortFrontObj(Graphics)
	 */
	public void draw(Graphics g) {
		if ((m_flags & OBJ_FRONT_OF_ALL_NOTSORT_IN_DRAWQUEUE_FLAG) != 0) {
			return;
		}

		drawSelf(g, L9Map.getCameraScreenX(), L9Map.getCameraScreenY());

	}

	/**
	 * Draw this object only if it is flagged to be drawn in front of all objects.
	 * 
	 * @param g
	 *            The graphic used to draw.
	 * @see #drawToDrawQueue()
	 * @see #draw(Graphics)
	 * @see #drawSortFrontObj(Graphics)
	 */
	public void drawFrontOfAllObj(Graphics g) {
		if ((m_flags & OBJ_FRONT_OF_ALL_NOTSORT_IN_DRAWQUEUE_FLAG) == 0) {
			return;
		}

		drawSelf(g, L9Map.getCameraScreenX(), L9Map.getCameraScreenY());

	}

	public void drawSortFrontObj(Graphics g) {

	}

	/**
	 * Insert this object into the draw queue, sorted by its bottom y position, and
	 * update the on-screen flag.
	 */
	public void drawToDrawQueue() {

		// Visible objects get a sort key from their bottom edge in screen space plus m_nZOffset; a
		// queue index of -1 means the object was not taken and stays off screen.
		if (m_bVisible) {
			this.m_bOnScreen = false;
			if ((m_flags & L9GameObject.OBJ_FRONT_OF_ALL_NOTSORT_IN_DRAWQUEUE_FLAG) != 0) {
				m_bOnScreen = true;
			} else {
				int tempZOrder = m_yPosAbs - L9Map.getCameraScreenY()
						+ m_nZOffset + m_ybottom;
				// Insert type 1, plus 16 for objects drawn above the tile overlay.
				byte insertType = 1;
				if ((m_flags & L9GameObject.OBJ_FLAG_ONTILEOVERLAY) != 0) {
                    insertType |= 16;
                }
				int tempQueueIdx = L9Map.drawQueueInsertItem(m_nObjectRoomIdx, (byte) -1,
						(short) tempZOrder, -1, insertType);
				if (tempQueueIdx != -1) {
                    m_bOnScreen = true;
                }
			}
		} else {
			// Invisible objects are not queued, but their frame bounds are still tested against
			// the view so m_bOnScreen stays current.
			int ScreenX = m_xPosAbs - L9Map.getCameraScreenX();
			int ScreenY = m_yPosAbs - L9Map.getCameraScreenY();
			short[] frameArea = getFrameArea();
			int _ox = frameArea[0];
			short _oy = frameArea[1];
			int _ww = frameArea[2];
			short _hh = frameArea[3];
			// Flipped frames mirror the x bounds.
			if (m_isFlagFlipX) {
				_ox = -frameArea[2];
				_ww = -frameArea[0];
			}

			if (_ww + ScreenX >= L9Map.m_nMapDrawBeginX && ScreenX + _ox <= L9Consts.GAME_VIEW_WIDTH
					&& ScreenY + _hh >= L9Map.m_nMapDrawBeginY && ScreenY + _oy <= L9Consts.GAME_VIEW_HEIGHT) {
				m_bOnScreen = true;
			} else {
				m_bOnScreen = false;

			}
		}
	}

	private boolean blocked = false;

	private byte blockPercent = 0;

	/**
	 * A block is decided by chance against L9GameUtil.getRandom; on the ground it also switches to
	 * the block state, and the result is kept for isBlock.
	 */
	public boolean enemyBeHurtCheckIsBlock(int chance) {
		if (L9GameUtil.getRandom(0, 101) <= chance) {
			if (getFlyState() == 0) {
                changeEnemyState(ENEMY_STATE_BLOCK);
            }
			return blocked = true;
		}
		return blocked = false;
	}

	/**
	 * Called every tick while in ENEMY_STATE_DIE.
	 */
	public abstract void enemyDead();

	/**
	 * A null target is ignored.
	 */
	public void faceObject(L9GameObject lastTarget) {
		if (lastTarget == null) {
			return;
		}
		facePosition(lastTarget.m_xPosAbs, lastTarget.m_yPosAbs);
	}

	public void facePosition(int px, int py) {
		// 2Dir dont consider Y position
		if (px - m_xPosAbs > 0) {
			// In four-direction mode the vertical axis wins when it is more than twice the
			// horizontal and the horizontal when more than twice the vertical; in between a
			// diagonal is used if allowed, else the larger axis. Example: dx 10, dy -25 faces up;
			// dx 10, dy -4 faces right; dx 10, dy -8 faces up-right, or right without diagonals.
			if (L9Consts.ONLY_2_DIR_GAME == 0) {
				if (py - m_yPosAbs < 0) {
					if (-(py - m_yPosAbs) > (px - m_xPosAbs) << 1) {
                        changeDirection(0);
                    } else if (-(py - m_yPosAbs << 1) < (px - m_xPosAbs)) {
						changeDirection(2);
					} else if (SUPPORT_DIAGONAL_MOVE) {
						changeDirection(1);
					} else {
						if ((px - m_xPosAbs) > -(py - m_yPosAbs)) {
							changeDirection(2);
						} else {
							changeDirection(0);
						}
					}
				} else {
					if ((py - m_yPosAbs) > (px - m_xPosAbs << 1)) {
						changeDirection(4);
					} else if ((py - m_yPosAbs << 1) < (px - m_xPosAbs)) {
						changeDirection(2);
					} else if (SUPPORT_DIAGONAL_MOVE) {
						changeDirection(3);
					} else {
						if ((px - m_xPosAbs) > (py - m_yPosAbs)) {
							changeDirection(2);
						} else {
							changeDirection(4);
						}
					}
				}
			} else if (L9Consts.ONLY_2_DIR_GAME == 1) {
				changeDirection(2);
			}
		} else {
			// An x difference of zero takes this branch, so in two-direction mode it faces left.
			if (L9Consts.ONLY_2_DIR_GAME == 0) {
				if (py - m_yPosAbs < 0) {
					if (-(py - m_yPosAbs) > -((px - m_xPosAbs) << 1)) {
						changeDirection(0);
					} else if (-(py - m_yPosAbs << 1) < -(px - m_xPosAbs)) {
						changeDirection(6);
					} else if (SUPPORT_DIAGONAL_MOVE) {
						changeDirection(7);
					} else {
						if (-(px - m_xPosAbs) > -(py - m_yPosAbs)) {
							changeDirection(6);
						} else {
							changeDirection(0);
						}
					}
				} else {
					if ((py - m_yPosAbs) > -(px - m_xPosAbs << 1)) {
						changeDirection(4);
					} else if ((py - m_yPosAbs << 1) < -(px - m_xPosAbs)) {
						changeDirection(6);
					} else if (SUPPORT_DIAGONAL_MOVE) {
						changeDirection(5);
					} else {
						if (-(px - m_xPosAbs) > (py - m_yPosAbs)) {
							changeDirection(6);
						} else {
							changeDirection(4);
						}
					}
				}
			} else if (L9Consts.ONLY_2_DIR_GAME == 1) {
				changeDirection(6);
			}
		}
	}

	public int getAction() {
		return m_actionIDNow;
	}

	public int getCurrentFrameIndex() {
		return currentFrame;
	}

	public int getDirection() {
		return direction;
	}

	/**
	 * Get the distance of this object and the given position in pixel.
	 * <p>
	 * Not real distance. The distance is the x distance plus the y distance.
	 * 
	 * @param x
	 *            Pixel x coordinate of map.
	 * @param y
	 *            Pixel y coordinate of map.
	 * @return The distance of this object and given position.
	 */
	public int getDistance(int x, int y) {
		int dx = (x - m_xPosAbs);
		int dy = (y - m_yPosAbs);
		return Math.abs(dx) + Math.abs(dy);
	}

	/**
	 * Get the distance of this object and given target object.
	 * 
	 * @param obj
	 *            The target object.
	 * @return The distance of this object and given object.
	 * @see #getDistance(int, int)
	 */
	public int getDistance(L9GameObject obj) {
		return getDistance( obj.m_xPosAbs, obj.m_yPosAbs);
	}

	public int getDistanceX(L9GameObject obj) {
		return Math.abs(obj.m_xPosAbs - m_xPosAbs);
	}

	/**
	 * Get the y axis distance of this obj and given obj.
	 * 
	 * @param obj
	 *            The target object used to cmp distance.
	 * @return Return the Y distance of this obj and the given obj.
	 */
	public int getDistanceY(L9GameObject obj) {
		return Math.abs(obj.m_yPosAbs - m_yPosAbs);
	}

	public byte getEnemyState() {
		return m_state;
	}

	/**
	 * Get the face direction value (0 ~ 7) of this obj to given point position.
	 * 
	 * @param x
	 *            Pixel x coordinate.
	 * @param y
	 *            Pixel y coordinate.
	 * @return The direction, 0, 2, 4, 6 being up, right, down and left respectively.
	 */
	public int getFacePositionValue(int x, int y) {
		// Same rules as facePosition, but returns the direction without turning.
		int direction = 0;
		int dX = x - m_xPosAbs;
		int dY = y - m_yPosAbs;
		if (dX > 0) {
			if (dY < 0) {
				if (-dY > dX << 1) {// up
					direction = 0;
				} else if (-(dY << 1) < dX) { // right
					direction = 2;
				} else if (SUPPORT_DIAGONAL_MOVE) {
					direction = 1;
				} else {
					if (dX > -dY) {
						direction = 2;
					} else {
						direction = 0;
					}
				}
			} else {
				if ((dY) > (dX << 1)) {
					direction = 4;
				} else if ((dY << 1) < (dX)) {
					direction = 2;
				} else if (SUPPORT_DIAGONAL_MOVE) {
					direction = 3;
				} else {
					if ((dX) > (dY)) {
						direction = 2;
					} else {
						direction = 4;
					}
				}
			}

		} else {
			if (dY < 0) {
				if (-dY > -(dX << 1)) {// up
					direction = 0;
				} else if (-(dY << 1) < -dX) {// left
					direction = 6;
				} else if (SUPPORT_DIAGONAL_MOVE) {
					direction = 7;
				} else {
					if (-dX > -dY) {
						direction = 6;
					}
					else {
						direction = 0;
					}
				}
			} else {
				if ((dY) > -(dX << 1)) {
					direction = 4;
				} else if ((dY << 1) < -(dX)) {
					direction = 6;
				} else if (SUPPORT_DIAGONAL_MOVE) {
					direction = 5;
				} else {
					if (-(dX) > (dY)) {
						direction = 6;
					}
					else {
						direction = 4;
					}
				}
			}
		}
		return direction;
	}

	public byte getFlyState() {
		return flyState;
	}

	/**
	 * Get the bounding box of this object. Calculate bounding box according to curent
	 * animation frame image and the shadow.
	 * 
	 * @return An array with 4 numbers storing topleft and bottomright point of box.
	 */
	public short[] getFrameArea() {
		// Widens the frame bounds to cover the shadow, writing into the shared defaultFrameArea;
		// the custom shadow also adds 20 pixels below, and without a shadow the animation's own
		// array is returned.
		if (m_anim != null) {
			short[] tempBox = m_anim.getFrameArea(currentFrame);
			if (tempBox == null) {
				System.out.println("getFrameArea() = null");
				return defaultFrameArea;
			}
			if (customShadow != null) {
				defaultFrameArea[0] = (short) Math.min((tempBox[0]), -(customShadow.getWidth() >> 1));
				defaultFrameArea[1] = (short) Math.min((tempBox[1]), -(customShadow.getHeight() >> 1));
				defaultFrameArea[2] = (short) Math.max((tempBox[2]), (customShadow.getWidth() >> 1));
				defaultFrameArea[3] = (short) Math.max((tempBox[3]), (customShadow.getHeight() >> 1));
				defaultFrameArea[3] += 20;
			} else if (hasShadow){
				if (m_isFlagFlipX) {
					// Generated shadows reach shadowWidth + shadowHeight / 2 - shadowWidth / 2 + 1
					// on the sheared side; with 32 by 48 that is 41 pixels.
					defaultFrameArea[0] = (short) Math.min((tempBox[0]), -(shadowWidth + shadowHeight / 2 - (shadowWidth >> 1) + 1));
					defaultFrameArea[2] = tempBox[2];
				} else {
					defaultFrameArea[0] = tempBox[0];
					defaultFrameArea[2] = (short) Math.max((tempBox[2]), (shadowWidth + shadowHeight / 2 - (shadowWidth >> 1) + 1));
				}
				defaultFrameArea[1] = tempBox[1];
				defaultFrameArea[3] = tempBox[3];
			} else {
				return tempBox;
			}
		}
		return defaultFrameArea;
	}

	public byte getLineUp() {
		return lineUp;
	}

	public L9GameObject getLinkedObj() {
		return m_gObjLinked;
	}

	public byte getLv() {
		return lv;
	}

	/*
	 * Generate a random way point along one axis.
	 */
	public void getNextRandomWayPoint(int axis) {
		// -1 picks an axis at random, 0 and 1 force x or y, and other values keep the last axis.
		if (axis == -1) {
			wanderAxis = (byte) (L9GameUtil.getRandom(0, 100) < 50 ? 0 : 1);
		} else {
			if (axis == 0) {
				wanderAxis = 0;
			} else if (axis == 1) {
				wanderAxis = 1;
			}
		}
		// A random offset of up to four tiles either way, pushed out to at least two tiles; with
		// 16-pixel tiles -10 becomes -32, 0 becomes 32, and 50 stays 50.
		int range = L9Consts.TILE_SIZE << 2;
		int minWay = L9Consts.TILE_SIZE << 1;
		int value = L9GameUtil.getRandom(-range, range);
		if (value < 0) {
			if (value > -minWay) {
                value = -minWay;
            }
		} else {
			if (value < minWay) {
                value = minWay;
            }
		}

		if (wanderAxis == 0) {
			m_nWayPointX = m_xPosAbs + value;
			// Kept one tile inside the map edges.
			if (m_nWayPointX > L9Map.m_nMapWidthPixelSize - L9Consts.TILE_SIZE) {
                m_nWayPointX = L9Map.m_nMapWidthPixelSize - L9Consts.TILE_SIZE;
            } else if (m_nWayPointX < L9Consts.TILE_SIZE) {
                m_nWayPointX = L9Consts.TILE_SIZE;
            }
			m_nWayPointY = m_yPosAbs;
		} else {
			m_nWayPointY = m_yPosAbs + value;
			if (m_nWayPointY > L9Map.m_nMapHeightPixelSize - L9Consts.TILE_SIZE) {
                m_nWayPointY = L9Map.m_nMapHeightPixelSize - L9Consts.TILE_SIZE;
            } else if (m_nWayPointY < L9Consts.TILE_SIZE) {
                m_nWayPointY = L9Consts.TILE_SIZE;
            }
			m_nWayPointX = m_xPosAbs;
		}
		// Starts a new way-point move and clears any earlier arrival.
		m_flags |= OBJ_FLAG_WAYPOINT;
		m_flags &= ~OBJ_FLAG_HIT_WAYPOINT;

	}

	public int getPosXAbs() {
		return m_xPosAbs;
	}

	public int getPosYAbs() {
		return m_yPosAbs;
	}

	public int getPosZAbs() {
		return posZ;
	}

	/**
	 * Seeds the generator on first use and returns minValue plus the absolute remainder, so
	 * results run from minValue to maxValue - 1, and minValue itself when the range is empty or
	 * negative; (10, 50) gives 10 to 49.
	 */
	public int getRandom_aiEnemy(int minValue, int maxValue) {
		if (m_aiEnemyRandom == null) {
			m_aiEnemyRandom = new Random(m_aiEnemyRandomSeed);
		}
		if (maxValue - minValue > 0) {
			int tempValue = m_aiEnemyRandom.nextInt() % (maxValue - minValue);
			minValue += tempValue < 0 ? -tempValue : tempValue;
		}
		return minValue;
	}

	/**
	 * Get object x position in screen.
	 * 
	 * @return Object x position in screen.
	 */
	public int getScreenX() {
		return m_xPosAbs - L9Map.getCameraScreenX();
	}

	/**
	 * Get object y position in screen.
	 * 
	 * @return Object y position in screen.
	 */
	public int getScreenY() {
		return m_yPosAbs - L9Map.getCameraScreenY();
	}

	public boolean getScriptFlag() {
		return (m_flags & L9GameObject.OBJ_FLAG_SCRIPT) != 0;
	}

	public byte getState() {
		return m_state;
	}

	public L9GameObject getTargetAtkObj() {
		return targetAtkObj;
	}

	public L9GameObject getTargetAtkObjAlways() {
		return targetAtkObjAlways;
	}

	public int getVelocityZ() {
		return this.velocityZ;
	}

	public int getWantedSpeedX() {
		return m_wantedXVel;
	}

	public int getWantedSpeedY() {
		return m_wantedYVel;
	}

	public int getWayPointSpeed() {
		return m_nObjMaxSpeedByPixel;
	}

	/**
	 * Current AI target; cleared when either object is reset and when an EASY or NORMAL chase
	 * gives up.
	 */
	public L9GameObject targetAtkObj = null;

	/**
	 * Fallback target adopted from FREE and when a chase goes out of range.
	 */
	public L9GameObject targetAtkObjAlways = null;

	/**
	 * Tests the other object's attack box against this object's collision box.
	 */
	public boolean intersectAttackBox(L9GameObject obj) {// 相交在一起
		return intersectBox(obj.m_xPos, obj.m_yPos, obj.m_attBoxNow);
	}

	public boolean intersectBox(int x, int y, short[] attBox) {
		boolean intersect = false;
		// The do-while(false) lets break jump to the shared false return.
		do {
			if (attBox[0] != attBox[2]) {
				if (m_colBoxNow[0] != m_colBoxNow[2]) {
					// Subtraction binds before the shift, so this is the fixed-point difference in
					// whole pixels.
					int xCMin = (x - this.m_xPos >> 8);
					int yC = (y - this.m_yPos >> 8);
					// [0,1][2,3]
					if (attBox[0] + xCMin > m_colBoxNow[2] ||
							attBox[1] + yC > m_colBoxNow[3] ||
							xCMin + attBox[2] < m_colBoxNow[0] ||
							attBox[3] + yC < m_colBoxNow[1]) {
                        break;
                    }
					return true;
				}
			}
		} while (false);
		return intersect;
	}

	public boolean intersectColBox(L9GameObject obj) {
		return intersectBox(obj.m_xPos, obj.m_yPos, obj.m_colBoxNow);
	}

	/**
	 * Return whether current action in animation is over.
	 * 
	 * @return Return true if the current action has played to its end.
	 */
	public boolean isActionOver() {
		return m_isActionOver;
	}

	/**
	 * Check the HP of this obj.
	 * 
	 * @return Boolean value denotes this obj is alive or not.
	 */
	public boolean isAlive() {
		return m_nHP > 0;
	}

	/**
	 * Check if the animation has frames for both vertical and horizontal directions.
	 * 
	 * @return Return true if the animation supports four directions.
	 */
	public boolean isAnimHave4Dir() {
		return (m_anim != null) && (m_anim.m_directionSort[0] != 0 || m_anim.m_directionSort[2] != 0)
				&& (m_anim.m_directionSort[1] != 0 || m_anim.m_directionSort[3] != 0);
	}

	private boolean baTi = false;

	public boolean isBaTi() {
		return this.baTi;
	}

	/**
	 * Result of the last enemyBeHurtCheckIsBlock.
	 */
	public boolean isBlock() {
		return blocked;
	}

	/**
	 * Check if this object is enemy obj.
	 * 
	 * @return If this object is enemy return true.
	 */
	public boolean isEnemy() {
		// Subclasses override these two; with both false, the enemy and hero branches of beHurt do
		// nothing.
		return false;
	}

	/**
	 * Check if this object is role obj.
	 * 
	 * @return If this object is role return true.
	 */
	public boolean isHero() {
		return false;
	}

	/**
	 * Check if the object is using a skill during which it can not be knocked into the
	 * air.
	 * 
	 * @return Return true if this object can not be made to fly now.
	 */
	public abstract boolean isUsingSkillCanNotHurtFly();

	public boolean isVisible() {
		return m_bVisible;
	}

	/**
	 * Check if the this obj is hit on the wall of collide layer.
	 * 
	 * @return obj is hit wall return true.
	 */
	public boolean isWallHit() {
		return (m_flags & WALL_HIT_FLAG) != 0;
	}

	public boolean isWayPointHit() {
		return (m_flags & OBJ_FLAG_HIT_WAYPOINT) != 0;
	}

	public boolean isWayPointMoving() {
		return ((m_flags & OBJ_FLAG_WAYPOINT) != 0);
	}

	/**
	 * Load frame image resource used by this obj animation if Animation loaded.
	 * 
	 * @return If resource of animation frame image been loaded return true otherwise
	 *         false.
	 */
	public boolean loadAniUsedImages() {
		if (m_anim != null) {
			m_anim.loadUsedImages();
			return true;
		}
		return false;
	}

	/**
	 * Return whether update and frame advance of this object should be paused.
	 * 
	 * @return True to skip updating this object.
	 */
	public abstract boolean needPauseUpdate();

	/*
	 * Advance the animation frame and return the current frame index.
	 */
	public int nextFrame() {

		// A paused object keeps its frame.
		if (needPauseUpdate()) {
			return currentFrame;
		}

		// A negative m_durNow is not counted, which holds the frame until it is set again.
		if (m_durNow >= 0) {
			m_durNow++;
		}
		if (m_durNow < frameDuration) {
			return currentFrame;
		}

		// Extra hold ticks are used only after the frame's duration has run out.
		if (frameDelay > 0) {
			frameDelay--;
			return currentFrame;
		}
		m_frameIDNow++;

		// Wrapping past the last frame marks the action over and loops to frame 0; with
		// ACTION_OVER_RESET the object is reset instead.
		if (m_frameIDNow >= m_anim.m_numFrame[m_actionIDNow + getDirectionSortBits(direction)]) {
			m_frameIDNow = 0;

			m_isActionOver = true;
			if ((m_flags & OBJ_FLAG_ACTION_OVER_RESET) != 0) {
				reset();
				return currentFrame;
			}
		}
		m_durNow = 0;
		updateFrame();
		return currentFrame;
	}

	public void pauseWayPointScript() {
		// A second pause does nothing, so the first saved way point is kept; an active move is
		// stopped.
		if (!m_scriptWayPoint.m_bPaused) {
			m_scriptWayPoint.m_bPaused = true;
			savedWayX = m_nWayPointX;
			savedWayY = m_nWayPointY;
			if ((m_flags & OBJ_FLAG_WAYPOINT) != 0) {
				m_flags &= ~OBJ_FLAG_WAYPOINT;
				setWantedSpeed(0);
			}
		}
	}

	public void reset() {
		// Before clearing, other active enemies drop this object as a target, matched by uid.
		if(L9Map.m_objectRooms!=null){
			// 清除其他敌人对本对象的引用
			for (int i = 0; i < L9Map.MAX_OBJECTS; i++) {
				if(L9Map.m_objectRooms[i].m_bActive){
					if(L9Map.m_objectRooms[i].isEnemy()){
						if(L9Map.m_objectRooms[i].getTargetAtkObj() != null
								&& L9Map.m_objectRooms[i].getTargetAtkObj().uid == uid){
							L9Map.m_objectRooms[i].setTargetAtkObj(null);
						}
						if(L9Map.m_objectRooms[i].getTargetAtkObjAlways() != null
								&& L9Map.m_objectRooms[i].getTargetAtkObjAlways().uid == uid){
							L9Map.m_objectRooms[i].setTargetAtkObjAlways(null);
							continue;
						}
					}
				}
			}
		}
		// Clearing the target through setTargetAtkObj also puts an object whose isEnemy is true
		// back in FREE.
		if(getTargetAtkObj() != null){
			setTargetAtkObj(null);
		}
		if(getTargetAtkObjAlways()!= null){
			setTargetAtkObjAlways(null);
		}
		m_bActive = false;
		m_bVisible = false;
		m_bOnScreen = false;
		m_scriptControl.reset();
		m_scriptWayPoint.reset();
		m_flags = 0;
		m_nColumnIndex = -1;
		m_nRowIndex = -1;

		m_state = ENEMY_STATE_FREE;
		m_state2 = 0;
		// Default facing is down, or right in two-direction mode.
		direction = 4;
		if (L9Consts.ONLY_2_DIR_GAME == 1) {
			direction = 2;
		}
		m_gObjCollided = null;
		if (m_gObjLinked != null) {
			m_gObjLinked = null;
		}

		// Default way-point speed is half a tile per tick.
		m_nObjMaxSpeedByPixel = L9Consts.TILE_HALF_SIZE;
		m_wantedXVel = m_wantedYVel = m_xVel = m_yVel = 0;

		m_nWayPointX = 0;
		m_nWayPointY = 0;
		faceOnMove = true; // by default always change direction when moving
		useAstar = false;
		wayRangeX = 0;
		wayRangeY = 0;
		m_nHP = m_nHPMax = 0;

		wallHitFlags = 0;
		m_nZOffset = 0;
		m_nObjectRoomIdx = 0;
		m_nLocateCollideLayerIdx = 0;

		m_animID = 0;
		m_anim = null;
		m_actionIDNow = 0;
		frameDelay = 0;
		m_isActionOver = false;
		m_frameIDNow = 0;
		m_durNow = 0;
		setDefaultCollideMapBox();
		// The event point is shared, so resetting any object clears it for all.
		m_nEventAwareX = -1;
		m_nEventAwareY = -1;
		if (defaultFrameArea != null) {
			defaultFrameArea[0] = defaultFrameArea[1] = defaultFrameArea[2] = defaultFrameArea[3] = 0;
		}
		avoidState = 0;
		wanderState = 0;
		wanderTimer = 0;
		wanderAxis = 0;
		m_enemyStateTickMax = 0;
		m_attackNormalDelay = 0;
		m_attackSkillDelay = 0;
		m_aiEnemyBeginDelay = 3;
		targetAtkObj = null;
		accelX = accelY = 100 * 256;
		customShadow = null;
		hasShadow = false;
		
		// Default AI: chase within seven tiles, attack within 30 pixels, 20 ticks between attacks
		// and 30 between skills.
		chaseRadius = (short) (L9Consts.TILE_SIZE * 7);
		AI_ATTACK_RADIUS = 30;
		attackNormalBase = 20;
		attackSkillBase = 30;
		uid = -1;
		name = null;
		lv = 0;
		m_enemyAiType = -1;
		lineUp = 0;
		zFixed = 0;
		posZ = 0;
		velocityZ = 0;
		wantedVelocityZ = 0;
		flyState = 0;
		flyLandFlag = true;
		resetAstar();
		hurtTick = 0;
		shakeOffset = 0;
		m_stateTick = 0;
		shaking = false;
		hurtFactor = 0;
		m_bombDistance = 0;
		savedWantedX = 0;
		pendingSpeedX = 0;
		beHurtMinDist = 0;
		hurtCount = 0;
		m_invincibleCount = 0;
		m_colBoxNow[0] = m_colBoxNow[1] = m_colBoxNow[2] = m_colBoxNow[3] = 0;
		m_attBoxNow[0] = m_attBoxNow[1] = m_attBoxNow[2] = m_attBoxNow[3] = 0;
		needNetSynchronize = false;
		netSynchronizeX = 0;
		netSynchronizeY = 0;
		m_aiEnemyRandomSeed = 0;
		m_aiEnemyRandom = null;
		fallDownStop = false;
		cleanBeWithObj();
	}

	public final void resetAstar() {
		ReleasePath();
		m_nAstarNextX = 0;
		m_nAstarNextY = 0;
	}

	/**
	 * Puts the object back on the ground at once, without a landing action.
	 */
	public void resetFlyState() {
		zFixed = 0;
		posZ = 0;
		velocityZ = 0;
		wantedVelocityZ = 0;
		flyState = 0;
		flyLandFlag = true;
	}

	/**
	 * Stops dead: both velocities and the way-point flags are cleared, so the object does not ease
	 * to a stop.
	 */
	public void resetWayPoint() {
		m_wantedXVel = m_wantedYVel = m_xVel = m_yVel = 0;
		m_flags &= ~OBJ_FLAG_HIT_WAYPOINT;
		m_flags &= ~OBJ_FLAG_WAYPOINT;
		avoidState = 0;
		wayRangeX = 0;
		wayRangeY = 0;
	}

	public void resumeWayPointScript() {
		// Restores the saved way point; the WAYPOINT flag cleared by the pause is not set again
		// here.
		if (m_scriptWayPoint.m_bPaused) {
			m_scriptWayPoint.m_bPaused = false;
			m_nWayPointX = savedWayX;
			m_nWayPointY = savedWayY;
		}
	}

	public void setAcceleration(int accelXV, int accelYV) {
		accelX = accelXV;
		accelY = accelYV;
	}

	public void setAiEnemyBeginDelay(int ai_enemy_delay) {
		m_aiEnemyBeginDelay = (short) ai_enemy_delay;
	}

	/**
	 * Recreating the generator restarts its sequence.
	 */
	public void setAiEnemyRandomSeed(int seed) {
		m_aiEnemyRandomSeed = seed;
		m_aiEnemyRandom = new Random(m_aiEnemyRandomSeed);
	}

	/**
	 * Set the basic parameters of AI. The AI focuses on a single target.
	 * 
	 * @param radius
	 *            The radius that chase the target obj.
	 * @param attackRadius
	 *            The distance from which the target is attacked.
	 * @param attackDelay
	 *            The delay time between two attacks.
	 */
	public void setAiProperty(int radius, int attackRadius, int attackDelay) {
		// The cooldown is at least 2 ticks and starts full, so a newly set up enemy waits before
		// its first attack.
		chaseRadius = (short) radius;
		AI_ATTACK_RADIUS = (short) attackRadius;
		attackNormalBase = (short) attackDelay;
		if (attackNormalBase < 2) {
            attackNormalBase = 2;
        }
		m_attackNormalDelay = attackNormalBase;
	}

	public void setAiPropertyTile(int chaseTick, int atkRad, int normalDelay, int skillDelay,
			int type, boolean baTi, int skillRadius, int skillRadius2,
			int endDelay) {
		// Tile counts become pixels and delays are multiplied by 10 ticks; the first skill wait
		// starts at the normal cooldown.
		setAiProperty(L9Consts.TILE_SIZE * chaseTick, L9Consts.TILE_SIZE * atkRad, normalDelay * 10);
		attackSkillBase = (short) (skillDelay * 10);
		m_attackSkillDelay = attackNormalBase;
		AI_ATTACK_012TYPE = (short) type;
		setIsBaTi(baTi);
		AI_SKILL0_RADIUS = (short) (skillRadius * L9Consts.TILE_SIZE);
		AI_SKILL1_RADIUS = (short) (skillRadius2 * L9Consts.TILE_SIZE);
		attackEndBase = (byte) endDelay;
	}

	public void setAnim(int animID) {
		m_animID = animID;
		// Takes a shared animation from L9Map.m_anims and does not restart the action.
		m_anim = L9Map.m_anims[m_animID];
	}

	public void setBeHurtMinDistance(int dis) {
		// Pixels converted to fixed point to match m_xPos.
		beHurtMinDist = dis << 8;
	}

	/**
	 * While attached, update() moves this object with obj each tick, skipping its own velocity and
	 * walls.
	 */
	public void setBeWithObj(L9GameObject obj, int dx, int dy) {
		attachedObj = obj;
		attachOffX = dx;
		attachOffY = dy;
	}

	public void setBlockPercent(int percent) {
		blockPercent = (byte) percent;
	}

	/**
	 * Box edges relative to the position; wall, contact and draw-order code all read them.
	 */
	public void setCollideMapBox(short tempxleft, short tmpeytop, short tempxright, short tempybottom) {
		m_xleft = tempxleft;
		m_xright = tempxright;
		m_ytop = tmpeytop;
		m_ybottom = tempybottom;
	}

	public void setDefaultCollideMapBox() {
		// Default box is one tile wide and half a tile tall, centred on the position, with right
		// and bottom inclusive; with TILE_HALF_SIZE 8, x runs from -8 to 7 and y from -4 to 3.
		m_xleft = (short) -(L9Consts.TILE_HALF_SIZE + (0));
		m_xright = (short) (L9Consts.TILE_HALF_SIZE - 1);
		m_ytop = (short) -(L9Consts.TILE_HALF_SIZE >> 1);
		m_ybottom = (short) ((L9Consts.TILE_HALF_SIZE >> 1) - 1);
	}

	/**
	 * Subclass hook that plays an ENEMY_ACTION; changeEnemyState calls it when entering most
	 * states.
	 */
	public abstract void setEnemyAction(int actionID);

	public void setEnemyAiType(int aiType) {
		m_enemyAiType = (byte) aiType;
	}

	public void setFallDownStop(boolean fallDownStop) {
		this.fallDownStop = fallDownStop;
	}

	/**
	 * Receives FLY_ACTION values from update() as the flight phase changes.
	 */
	public abstract void setFlyAction(int flyAction);

	public void setFlyState(byte beatType) {
		// 0 lands at once through resetFlyState; any other state arms gravity if no wanted height
		// velocity is set.
		this.flyState = beatType;
		if (this.flyState == 0) {
			resetFlyState();
		} else if (wantedVelocityZ == 0) {
			wantedVelocityZ = -MAX_FLYDOWN_SPEED_Z;
		}
	}

	public void setFlyState(short posZ, short velocityZ, byte beatType) {
		// Sets height and velocity directly, keeping zFixed at posZ times 256.
		this.posZ = posZ;
		zFixed = this.posZ << 8;
		this.velocityZ = velocityZ;
		if (wantedVelocityZ == 0) {
			wantedVelocityZ = -MAX_FLYDOWN_SPEED_Z;
		}
		this.flyState = beatType;
	}

	/**
	 * Hero reaction hook called by beHurt with 0, 1 or 2.
	 */
	public abstract void setHurtAction(int type);

	public void setIsBaTi(boolean bArtAttack) {
		this.baTi = bArtAttack;
	}

	/**
	 * The FREE-state target search skips objects with the same line-up.
	 */
	public void setLineUp(int lineId) {
		lineUp = (byte) lineId;
	}

	public void setLinkedObj(L9GameObject linkingObj) {
		m_gObjLinked = linkingObj;
	}

	public void setLv(int lv) {
		this.lv = (byte) lv;
	}

	public void setOppositeSpeed(int speed) {
		// The speed is applied opposite the facing, so an object facing right (2) moves left.
		this.setWantedSpeed((byte) ((direction + 4) & 7), speed);
	}

	public void setPosXAbs(int xAbs) {
		m_xPosAbs = xAbs;
		m_xPos = m_xPosAbs << 8;
	}

	public void setPosYAbs(int yAbs) {
		m_yPosAbs = yAbs;
		m_yPos = m_yPosAbs << 8;
	}

	public void setPosZAbs(int zAbs) {
		this.posZ = zAbs;
		zFixed = this.posZ << 8;
	}

	public void setScriptFlag(boolean enable) {
		if (enable) {
			m_flags |= L9GameObject.OBJ_FLAG_SCRIPT;
		} else {
			m_flags &= ~L9GameObject.OBJ_FLAG_SCRIPT;
		}
	}

	public void setShadowOn(Image shadow, int color) {
		// A null image keeps the generated silhouette and changes the shared colour; otherwise the
		// image is used and color is ignored.
		hasShadow = true;
		if (shadow == null)
			shadowColor = color;
		else
			this.customShadow = shadow;
	}

	/**
	 * Set attack target to a specific object.
	 * 
	 * @param attackTarget
	 *            The specific object that this object is going for attacking.
	 */
	public void setTargetAtkObj(L9GameObject attackTarget) {
		// Clearing the target sends an enemy back to FREE at once.
		this.targetAtkObj = attackTarget;
		if (attackTarget == null) {
			if (isEnemy()) {
				changeEnemyState(ENEMY_STATE_FREE);
			}
		}
	}

	/**
	 * Set a target the AI falls back to when it has no other target.
	 * 
	 * @param targetAtkObjIniw
	 *            The specific target object.
	 */
	public void setTargetAtkObjAlways(L9GameObject targetAtkObjIniw) {
		this.targetAtkObjAlways = targetAtkObjIniw;
	}

	/**
	 * Set the wanted speed of both axis for this object. The object will accelerate to
	 * the wanted speed.
	 * 
	 * @param speedX
	 *            The x axis velocity.
	 * @param speedY
	 *            The y axis velocity.
	 */
	public void setVelocity(int speedX, int speedY) {
		m_wantedYVel = speedY;
		this.m_wantedXVel = speedX;
	}

	/**
	 * Start a jump or knock up with the given initial z velocity.
	 * 
	 * @param velocityZ
	 *            Initial z velocity.
	 */
	public void setVelocityZinit(int velocityZ) {
		// Starts a flight: gravity is armed if not set, a grounded object becomes rising, and
		// landing will bounce.
		this.velocityZ = velocityZ;
		if (wantedVelocityZ == 0) {
			wantedVelocityZ = -MAX_FLYDOWN_SPEED_Z;
		}
		if (flyState == 0) {
            flyState = 1;
        }
		flyLandFlag = true;
	}

	/**
	 * @param velocityZ
	 *            Initial z velocity.
	 * @param activeFloatinDown
	 *            When true the object lands directly without bouncing.
	 */
	public void setVelocityZinit(int velocityZ, boolean activeFloatinDown) {
		setVelocityZinit(velocityZ);
		this.flyLandFlag = !activeFloatinDown;
	}

	public void setVisible(boolean visible) {
		m_bVisible = visible;
	}

	/**
	 * Set the wanted speed along the current facing direction. The object will
	 * accelerate to the wanted velocity.
	 * 
	 * @param speed
	 *            The wanted speed.
	 */
	public void setWantedSpeed(int speed) {
		setWantedSpeed(direction, speed);
	}

	/**
	 * 
	 * @param direction
	 * @param speed
	 */
	public void setWantedSpeed(int direction, int speed) {
		// Diagonals use three quarters of the speed on each axis; the quarter is taken first, so
		// 1024 gives 768 and 5 gives 3.
		short speed3_2 = (short) ((speed >> 2) * 3);

		switch (direction) {
		case 0:
			setVelocity(0, -speed);
			break;
		case 1:
			setVelocity(speed3_2, -speed3_2);
			break;
		case 2:
			setVelocity(speed, 0);
			break;
		case 3:
			setVelocity(speed3_2, speed3_2);
			break;
		case 4:
			setVelocity(0, speed);
			break;
		case 5:
			setVelocity(-speed3_2, speed3_2);
			break;
		case 6:
			setVelocity(-speed, 0);
			break;
		case 7:
			setVelocity(-speed3_2, -speed3_2);
			break;
		default:
			break;
		}
	}

	public void setWantedSpeedX(int speedX) {
		m_wantedXVel = speedX;
	}

	/**
	 * @see #setVelocity(int, int)
	 */
	public void setWantedSpeedY(int speedY) {
		this.m_wantedYVel = speedY;
	}

	/**
	 * Set a wanted velocity of Z axis.
	 * 
	 * @param wantedVel
	 *            The wanted velocity.
	 * @see #setVelocity(int, int)
	 */
	public void setWantedVelocityZ(int wantedVel) {
		this.wantedVelocityZ = wantedVel;
	}

	/**
	 * Set a wayPoint position for this object. Velocity is cleared and the object will
	 * move to the way point, facing its moving direction.
	 * 
	 * @param x
	 *            Position of map pixel.
	 * @param y
	 *            Position of map pixel.
	 */
	public void setWayPoint(int x, int y) {
		// Velocity is zeroed so the move starts from rest, with facing on and no hit range; A*
		// mode is switched off and its path released.
		m_wantedXVel = m_wantedYVel = m_xVel = m_yVel = 0;

		m_nWayPointX = x;
		m_nWayPointY = y;
		m_flags |= OBJ_FLAG_WAYPOINT;

		faceOnMove = true;
		wayRangeX = wayRangeY = 0;
		if (useAstar) {
			resetAstar();
			useAstar = false;
		}

	}

	/**
	 * Set the way point and choose whether to face the moving direction.
	 * 
	 * @param x
	 *            Pixel x coordinate.
	 * @param y
	 *            Pixel y coordinate.
	 * @param face
	 *            Whether to face the moving direction.
	 */
	public void setWayPoint(int x, int y, boolean face) {
		// setWayPoint turns faceOnMove back on, so the flag is applied after it.
		setWayPoint(x, y);
		this.faceOnMove = face;
	}

	public void setWayPointAstar(boolean value) {
		// Set the way point first; a later setWayPoint switches A* off again.
		useAstar = value;
		if (useAstar) {
			resetAstar();
			searchAstarPath(m_nWayPointX, m_nWayPointY);
		}
	}

	public void setWayPointRangeHit(int wayMarginX, int wayMarginY) {
		wayRangeX = (short) wayMarginX;
		wayRangeY = (short) wayMarginY;
	}

	public void setWayPointSpeed(int speed) {
		m_nObjMaxSpeedByPixel = speed;
	}

	public abstract void simulatorMove();

	/**
	 * Turn object face direction according to the input digit.
	 * 
	 * @param dir
	 *            -1, turn left. 1, turn right. 2, turn to the opposite side.
	 */
	public void turn(byte dir) {
		// A quarter turn steps two of the eight directions, masked with 7. Velocities are rotated
		// by 90 degrees or negated to match the new facing.
		changeDirection((direction + dir * 2) & 7);
		// A right turn of velocity (256, 0) gives (0, 256), from moving right to moving down.
		if (dir == 1) {
			int tempV = m_wantedXVel;
			m_wantedXVel = -m_wantedYVel;
			m_wantedYVel = tempV;

			tempV = m_xVel;
			m_xVel = -m_yVel;
			m_yVel = tempV;
		} else if (dir == 2) {
			m_wantedXVel = -m_wantedXVel;
			m_wantedYVel = -m_wantedYVel;
			m_xVel = -m_xVel;
			m_yVel = -m_yVel;
		} else if (dir == -1) {
			int tempV = m_wantedXVel;
			m_wantedXVel = m_wantedYVel;
			m_wantedYVel = -tempV;

			tempV = m_xVel;
			m_xVel = m_yVel;
			m_yVel = -tempV;
		}
	}

	/**
	 * Update the object on per logic tick.
	 */
	public void update() {
		// Paused objects skip the whole tick, scripts included.
		if(needPauseUpdate()){
			return;
		}

		if (m_invincibleCount > 0) {
			m_invincibleCount--;
			// Even counts show and odd counts hide, so a hero blinks every tick.
			if (isHero()) {
				// blink while invincible
				if ((m_invincibleCount & 1) == 0) {
					setVisible(true);
				} else {
					setVisible(false);
				}
			}
		}

		// hurt shaking
		if (hurtTick > 0) {
			hurtTick--;
			if (shaking) {
				// The offset alternates sides and shrinks as hurtTick falls: 9, 8, 7 and 6 give
				// -5, 4, -4 and 3.
				if ((hurtTick & 1) == 0)
					shakeOffset = (byte) (hurtTick >> 1);
				else
					shakeOffset = (byte) (-hurtTick >> 1);
			} else {
				if (shakeOffset != 0)
					shakeOffset = 0;
			}
		}

		// Counts every unpaused tick, including ticks spent hurting or in the air.
		m_stateTick++;
		boolean checkColl = this != L9Map.player_obj && m_bActive && m_bOnScreen
				&& (m_flags & L9GameObject.OBJ_FLAG_NEEDCHECKOBJCOLLIDE) != 0;
		if (checkColl) {
			// 与玩家的碰撞，把玩家推出本对象的碰撞框
			collideWithObj(m_xPosAbs, m_yPosAbs, L9Map.player_obj);
			// The player is placed just outside the side it pushes in from: moving left it goes to
			// this box's right edge plus its own left extent, and likewise for the other sides;
			// its fixed-point copy is synced after.
			if ((m_flags & L9GameObject.OBJ_FLAG_HIT) !=0) {
				if (m_gObjCollided.hitVelX < 0) {
					System.out.println("player hit object collition m_xVel < 0");
					if(m_gObjCollided.m_xPosAbs < m_xPosAbs + m_xright - m_gObjCollided.m_xleft)
						m_gObjCollided.m_xPosAbs = m_xPosAbs + m_xright - m_gObjCollided.m_xleft;
				} else if (m_gObjCollided.hitVelX > 0) {
					System.out.println("player hit object collition m_xVel > 0");
					if(m_gObjCollided.m_xPosAbs > m_xPosAbs + m_xleft - m_gObjCollided.m_xright)
						m_gObjCollided.m_xPosAbs = m_xPosAbs + m_xleft - m_gObjCollided.m_xright;
				}

				if (m_gObjCollided.hitVelY < 0) {
					System.out.println("player hit object collition m_yVel < 0");
					if(m_gObjCollided.m_yPosAbs < m_yPosAbs + m_ybottom - m_gObjCollided.m_ytop)
						m_gObjCollided.m_yPosAbs = m_yPosAbs + m_ybottom - m_gObjCollided.m_ytop;
				} else if (m_gObjCollided.hitVelY > 0) {
					System.out.println("player hit object collition m_yVel > 0");
					if(m_gObjCollided.m_yPosAbs > m_yPosAbs + m_ytop - m_gObjCollided.m_ybottom)
						m_gObjCollided.m_yPosAbs = m_yPosAbs + m_ytop - m_gObjCollided.m_ybottom;
				}

				if (m_gObjCollided.hitVelX == 0 && m_gObjCollided.hitVelY == 0) {
				}

				// Keep the player's fixed-point position in step with the corrected pixel
				// position.
				m_gObjCollided.m_xPos = m_gObjCollided.m_xPosAbs << 8;
				m_gObjCollided.m_yPos = m_gObjCollided.m_yPosAbs << 8;
			}
		}

		// Scripts run before movement and may deactivate the object; an inactive object is reset
		// on the same tick.
		m_scriptControl.process(this);
		m_scriptWayPoint.process(this);
		if (!m_bActive) {

			reset();
		} else {
			if ((m_flags & OBJ_FLAG_WAYPOINT) != 0) {
				moveToWayPoint();
			}
			// During the hurting window the object moves only when a push-back is pending, at that
			// speed against its facing with no easing; otherwise the rest of the tick is skipped.
			if (isHurting()) {
				if (pendingSpeedX == 0) {
                    return;
                }
				setOppositeSpeed(pendingSpeedX);
				m_xVel = m_wantedXVel;
			} else {
				// After the window, the saved knock-back velocity is restored if there is one,
				// otherwise the object stops.
				if (pendingSpeedX != 0) {
					if (savedWantedX != 0) {
						m_xVel = m_wantedXVel = savedWantedX;
					} else {
						m_wantedXVel = 0;
						m_xVel = 0;
					}
					pendingSpeedX = 0;
					savedWantedX = 0;
				}
			}
			if (attachedObj != null) {
				m_xPosAbs = attachedObj.m_xPosAbs + attachOffX;
				m_yPosAbs = attachedObj.m_yPosAbs + attachOffY;
				m_xPos = m_xPosAbs << 8;
				m_yPos = m_yPosAbs << 8;
			} else {
				accelerateToWanted();

				// The pixel move is the whole-pixel part of the new fixed-point position minus the
				// old pixel position.
				int xVelA = m_xPos + m_xVel, yVelA = m_yPos + m_yVel;

				// pixel move of this tick
				int xVelAbs = (xVelA >> 8) - m_xPosAbs;
				int yVelAbs = (yVelA >> 8) - m_yPosAbs;
				// requested move used for the wall check
				int tempXVel = xVelAbs;
				int tempYVel = yVelAbs;
				// 被碰撞，不能移入对方的方向
				if (checkColl&& (m_flags & L9GameObject.OBJ_FLAG_NEEDCHECKOBJCOLLIDE) != 0) {
					// While touching the player, moves toward the side the player is pushing from
					// are cancelled, and if the player is not pushing on either axis, all movement
					// is cancelled.
					if ((m_flags & L9GameObject.OBJ_FLAG_HIT) != 0) {
						if (m_gObjCollided.hitVelX < 0) {
							if (tempXVel > 0) {
								tempXVel = 0;
								xVelAbs = 0;
							}
						} else if (m_gObjCollided.hitVelX > 0) {
							if (tempXVel < 0) {
								tempXVel = 0;
								xVelAbs = 0;
							}
						}

						if (m_gObjCollided.hitVelY < 0) {
							if (tempYVel > 0) {
								tempYVel = 0;
								yVelAbs = 0;
							}
						} else if (m_gObjCollided.hitVelY > 0) {
							if (tempYVel < 0) {
								tempYVel = 0;
								yVelAbs = 0;
							}
						}
						if (m_gObjCollided.hitVelX == 0 && m_gObjCollided.hitVelY == 0 && (tempXVel != 0 || tempYVel != 0)) {
							tempXVel = tempYVel = xVelAbs = yVelAbs = 0;
						}

					}
				}
				// 地图碰撞检测
				if ((m_flags & OBJ_FLAG_CHECK_WALL_COLLIDE) != 0) {
					// Each wall-checked tick starts with clear hit flags; clipMoveDistance takes
					// positive distances, so up and left moves are negated in and out.
					wallHitFlags &= (~0xf);
					m_flags &= ~WALL_HIT_FLAG;
					if (m_yVel > 0) {
						yVelAbs = clipMoveDistance(4, tempYVel);
						if (yVelAbs == 0) {
							m_flags |= WALL_HIT_FLAG;
							wallHitFlags |= 0x4;
						}
					} else if (m_yVel < 0) {
						tempYVel = -tempYVel;
						yVelAbs = -clipMoveDistance(0, tempYVel);
						if (yVelAbs == 0) {
							m_flags |= WALL_HIT_FLAG;
							wallHitFlags |= 0x8;
						}
					} else {
						tempYVel = 0;
					}
					if (m_xVel > 0) {
						xVelAbs = clipMoveDistance(2, tempXVel);
						if (xVelAbs == 0) {
							m_flags |= WALL_HIT_FLAG;
							wallHitFlags |= 0x1;
						}
					} else if (m_xVel < 0) {
						tempXVel = -tempXVel;
						xVelAbs = -clipMoveDistance(6, tempXVel);
						if (xVelAbs == 0) {
							m_flags |= WALL_HIT_FLAG;
							wallHitFlags |= 0x2;
						}
					} else {
						// With no horizontal speed, the slide budget below uses the vertical
						// distance.
						tempXVel = tempYVel;
					}
					// 斜坡或墙角，沿着墙滑动
					if (hitDir != -1) {
						// A slope or corner reported by the last clip turns part of the move into
						// a slide along hitDir; the budget is three quarters of the move, so 8
						// pixels give (2048 * 3) >> 10 = 6, limited by hitDist so the slide stops
						// once past the corner.
						int tempMove = (tempXVel << 8) * 3 >> 10;
						switch (hitDir) {
						case 0:// UP
							yVelAbs = -(hitDist > tempMove ? clipMoveDistance(0, tempMove)
									: clipMoveDistance(0, hitDist));
							break;
						case 4:// DOWN
							if (hitDist > tempMove) {
								yVelAbs = clipMoveDistance(4, tempMove);
							} else {
								yVelAbs = clipMoveDistance(4, hitDist);
							}
							break;
						case 6:
							xVelAbs = -(hitDist > tempMove ? clipMoveDistance(6,
									tempMove) : clipMoveDistance(6, hitDist));
							break;
						case 2:
							if (hitDist > tempMove) {
								xVelAbs = clipMoveDistance(2, tempMove);
							} else {
								xVelAbs = clipMoveDistance(2, hitDist);
							}
							break;
						case 1:
							xVelAbs = clipMoveDistance(1, tempMove);
							yVelAbs = -xVelAbs;
							break;
						case 7: {
							int abs = clipMoveDistance(7, tempMove);
							yVelAbs = -abs;
							xVelAbs = -abs;
							break;
						}
						case 3:
							yVelAbs = clipMoveDistance(3, tempMove);
							xVelAbs = yVelAbs;
							break;
						case 5:
							yVelAbs = clipMoveDistance(5, tempMove);
							xVelAbs = -yVelAbs;
							break;
						default:
							break;
						}
					}
				}

				// Apply the move and resync the fixed-point copy.
				m_xPosAbs = xVelAbs + m_xPosAbs;
				m_yPosAbs += yVelAbs;
				m_xPos = m_xPosAbs << 8;
				m_yPos = m_yPosAbs << 8;
				// Hurting objects do not advance their flight.
				if (isHurting()) {
                    return;
                }
				// floating && hit floor
				if ((zFixed != 0 || velocityZ != 0) && !fallDownStop) {
					// Flight runs while above ground or moving vertically; a first flight uses
					// states 1 and 2, a bounced one 3 and 4, and states 5 and up are left alone.
					if (flyState < 3) {
						if (velocityZ > 0) {
							flyState = 1;
							setFlyAction(L9GameObject.FLY_ACTION_UP);
						} else {
							flyState = 2;
							setFlyAction(L9GameObject.FLY_ACTION_DOWN);
						}
					} else {
						if (flyState <= 4) {
							if (velocityZ > 0) {
								flyState = 3;
								setFlyAction(L9GameObject.FLY_ACTION_UP);
							} else {
								flyState = 4;
								setFlyAction(L9GameObject.FLY_ACTION_DOWN);
							}
						}
					}
					zFixed += velocityZ;
					int absVelocityZ = Math.abs(velocityZ);
					// On the ground: without bounce the flight ends; with bounce, a speed within
					// one gravity step ends it lying down in state 5 with the wanted x speed
					// stopped, and a larger speed bounces back at half, so landing at -30720 rises
					// again at 15360, while the wanted x speed is halved if above one pixel per
					// tick.
					if (zFixed <= 0) {
						zFixed = 0;
						if (!flyLandFlag) {
							velocityZ = 0;
							wantedVelocityZ = 0;
							flyState = 0;
							flyLandFlag = true;
							setFlyAction(L9GameObject.FLY_ACTION_END);
						} else {
							flyState = 3;
							if (absVelocityZ <= L9GameObject.Z_VEL_UPDATE) {
								velocityZ = 0;
								wantedVelocityZ = 0;
								flyState = 5;
								m_wantedXVel = 0; // 落地后停住
								setFlyAction(L9GameObject.FLY_ACTION_ONFLOOR);

							} else {
								// bounce with half of the speed
								velocityZ = absVelocityZ >> 1;
								if (Math.abs(m_wantedXVel) > 1 << 8) {
									m_wantedXVel = m_wantedXVel >> 1;// 衰减
								}

							}
						}
					}
					// Whole-pixel height used for drawing and attack checks.
					posZ = zFixed >> 8;
				}
				// Lying states count up one per tick, so getting up takes six ticks; then the
				// object gets a short invincibility and its air-hit count is cleared.
				if (flyState >= 5) {
					flyState++;
					if (flyState > 10) {
						flyState = 0;
						setFlyAction(L9GameObject.FLY_ACTION_END);
						// short invincibility after getting up
						if (isHero()) {
                            m_invincibleCount = 12;
                        } else {
                            m_invincibleCount = 2;
                        }
						hurtCount = 0;

					}
				}
				// collision values 10 and 11 switch the collide layer
				if (getCollisionAt(m_nLocateCollideLayerIdx, m_xPosAbs, m_yPosAbs) == 10) {
					m_nLocateCollideLayerIdx = 0;
				} else if (getCollisionAt(m_nLocateCollideLayerIdx, m_xPosAbs, m_yPosAbs) == 11) {
					m_nLocateCollideLayerIdx = 1;
				}

			}
			// Objects more than six tiles outside the camera view are handed to L9Map.objStop.
			if (m_xPosAbs < L9Map.getCameraScreenX() - L9Consts.TILE_SIZE * 6 ||
					m_xPosAbs > L9Map.getCameraScreenX() + L9Consts.TILE_SIZE * (L9Consts.NUM_X_TILES + 6) ||
					m_yPosAbs < L9Map.getCameraScreenY() - L9Consts.TILE_SIZE * 6 ||
					m_yPosAbs > L9Map.getCameraScreenY() + L9Consts.TILE_SIZE * (L9Consts.NUM_Y_TILES + 6)) {
				L9Map.objStop(this);
			}
		}
	}

	public void updateRandomWayPointMove() {
		// Network copies walk to the synced position whenever they are not already there; a wall
		// hit or arrival stops them first.
		if (needNetSynchronize) {
			// Synch pos.
			if (netSynchronizeX > 0 && netSynchronizeY > 0) {
				if (isWallHit()) {
					cleanWayPointHit();
					cleanWayPointMoving();
					setEnemyAction(ENEMY_ACTION_STAND);
				} else if (isWayPointHit()) {
					cleanWayPointHit();
					cleanWayPointMoving();
					setEnemyAction(ENEMY_ACTION_STAND);

					if (m_xPosAbs != netSynchronizeX || m_yPosAbs != netSynchronizeY) {
						setWayPoint(netSynchronizeX, netSynchronizeY);
						setEnemyAction(ENEMY_ACTION_MOVE);
					}
				} else if (!isWayPointMoving()) {
					if (m_xPosAbs != netSynchronizeX || m_yPosAbs != netSynchronizeY) {
						setWayPoint(netSynchronizeX, netSynchronizeY);
						setEnemyAction(ENEMY_ACTION_MOVE);

					}
				}

			}
		} else {
			// Local wandering cycles: pick a random way point, walk until it is reached, switching
			// axis on a wall, then stand for a random number of ticks.
			if (wanderState == 0) {
				getNextRandomWayPoint(-1);
				wanderState = 1;
				setEnemyAction(ENEMY_ACTION_MOVE);
			} else if (wanderState == 1) {
				if (isWallHit()) {
					getNextRandomWayPoint(1 - wanderAxis);
				}
				if ((m_flags & OBJ_FLAG_HIT_WAYPOINT) != 0) {
					wanderState = 2;
					wanderTimer = (byte) L9GameUtil.getRandom(0, 20);
					setEnemyAction(ENEMY_ACTION_STAND);
				}
			} else if (wanderState == 2) {
				if (wanderTimer > 0) {
					wanderTimer--;
				} else {
					wanderState = 0;
				}
			}
		}
	}

}
