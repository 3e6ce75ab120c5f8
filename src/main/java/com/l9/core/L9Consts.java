/*
 * Keeps engine-wide settings and lookup tables as mutable static fields: screen and tile geometry,
 * game-view sizing, key bit masks, collision layer codes, facings and script command codes.
 * setTileSize and setGameViewMapSize recompute the fields derived from tile size and view size.
 * setTileSize does not refresh the view tile counts, so call it before setGameViewMapSize.
 * loadGameProperty fills the item, equipment, enemy and scene tables from one binary resource, and
 * getItemType and getEquipType index those flat arrays, so they need a prior load. The OpenGL and
 * pixel-quality accessors read or write BriviroActivity directly.
 */
package com.l9.core;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import org.briviro.core.BriviroActivity;

/**
 * Every member is static, so a value set anywhere is seen by every caller in the process.
 */
public class L9Consts {

	public static boolean netGameSocketConnected = false;

	public static byte serverAddressId;

	public static boolean isAndroidLib = true;

	/** 资源文件的地图文件夹 */
	public static String mapBaseDir = "map/";
	/** 资源文件的动画目录名字 */
	public static String aniBaseDir = "ani/";
	/** 从不读取SD卡的文件夹 */
	public static String aniNotSdCardBaseDir = "aninotsd/";
	/** 地图文件是否从SD卡读取 */
	public static boolean mapFileInSdCard = false;

	/** 不从SD卡读取的动画文件列表 */
	public static int[] animFileNotSdCardList = null;

	public static boolean supportSdCard = false;

	/** 是否为只有两个方向的游戏 */
	public static byte ONLY_2_DIR_GAME = L9Consts.NOT_2_DIR_GAME;
	/** 不是2键游戏 */
	public static final byte NOT_2_DIR_GAME = 0;
	/** 左右游戏 */
	public static final byte LEFTRIGHT_DIR_GAME = 1;
	/** 上下游戏 */
	public static final byte UPDOWN_DIR_GAME = 2;

	/** 是否是网络游戏 */
	public static boolean IS_NET_GAME = false;

	public static boolean DRAW_COL_BOXES = false;
	/** 部分游戏摄像头Z偏移，部分没有 */
	public static boolean cameraFocusObjAddZ = false;
	/** 是否支持Nokia版本的API */
	public static boolean SUPPORT_NOKIA_API = false;
	/** Nokia左软键的值 */
	public static int KEY_SOFTKEY_LEFT = -6;
	public static int KEY_SOFTKEY_RIGHT = -7;

	public static int SCREEN_WIDTH = 240;
	public static int SCREEN_HEIGHT = 320;

	public static final byte ACTION_DIR_FLIP_MARK = 4;

	// 瓦片大小
	public static int TILE_SIZE = 8;
	/**
	 * Tile size multiplied by 256; with the default 8 this is 2048, and setTileSize recomputes it.
	 */
	public static int TILE_SIZE_SHR = TILE_SIZE << 8;
	public static int TILE_HALF_SIZE = TILE_SIZE >> 1;
	/**
	 * setTileSize replaces this with floor(log2(tileSize)).
	 */
	public static int TILE_SIZE_WEIYI = 4;
	/** 瓦片文件后缀名 */
	public static String IMAGE_FILE_SUFFIX = ".png";

	/** 是否使用资源打包动画资源包 */
	public static boolean isResourcePacked = false;
	// 定点数处理
	public static final int FIXED_PRECISION = 0;
	// ====摄像头最大滑动速度
	public static int MAX_MOVE_CAMERA_SPEED = TILE_SIZE - 2;

	// ====游戏视野宽高
	public static int GAME_VIEW_WIDTH = 0;
	public static int GAME_VIEW_HEIGHT = 0;

	public static int GAME_VIEW_X_OFFSET = 0;
	public static int GAME_VIEW_Y_OFFSET = 0;

	// ====补齐到瓦片整数倍所需的宽高
	public static int FIX_GAME_VIEW_WIDTH = 0;
	public static int FIX_GAME_VIEW_HEIGHT = 0;

	/** 是否缓存当前游戏视野到背景缓存图片上 */
	public static boolean USE_BACKGROUND_BUFFER = false;

	// ====TILE 的个数
	public static int NUM_X_TILES = (GAME_VIEW_WIDTH + FIX_GAME_VIEW_WIDTH)
			/ TILE_SIZE + 1;
	/**
	 * The view sizes are still 0 when the class loads, so both counts start at (0 + 0) / 8 + 1 = 1
	 * until setGameViewMapSize recomputes them.
	 */
	public static int NUM_Y_TILES = (GAME_VIEW_HEIGHT + FIX_GAME_VIEW_HEIGHT)
			/ TILE_SIZE + 1;
	/**
	 * Initially 1 * 8 = 8 pixels; kept equal to the tile count times TILE_SIZE by
	 * setGameViewMapSize.
	 */
	public static int BG_BUFFER_WIDTH = NUM_X_TILES * TILE_SIZE;
	public static int BG_BUFFER_HEIGHT = NUM_Y_TILES * TILE_SIZE;

	/**
	 * 攻击检测的垂直误差修正
	 */
	public static short ATK_VERTICAL_ERROR = (short) (TILE_SIZE);

	/**
	 * 角色的默认高度为两格高度
	 */
	public static short DEFAULT_ACTOR_HEIGHT = (short) (TILE_SIZE << 1);

	/** 是否加入地图块用来绘制整个地图 */
	public static boolean USE_BACKGROUND_MAPTOTAL = false;

	/**
	 * Passes straight through to BriviroActivity; this class keeps no copy of its own.
	 */
	public static void setIsUseOpenGL(boolean isUseOpenGL) {
		BriviroActivity.isUseOpenGL = isUseOpenGL;
	}

	/**
	 * Reads BriviroActivity's field, so it also reflects changes made there without going through
	 * the setter.
	 */
	public static boolean getIsUseOpenGL() {
		return BriviroActivity.isUseOpenGL;
	}

	public static void setPixelQualitySetLow(boolean setLow) {
		BriviroActivity.setPixelQualitySetLow(setLow);
	}

	public static boolean isUseARGB8888() {
		return BriviroActivity.USE_ARGB_8888;
	}

	public static final int[] TILE_TRANSFORM_LOOKUP = { 0, 2, 1, 3 };

	/** Nokia API 使用的翻转和旋转值 */
	public static final int[] TILE_TRANSFORM_LOOKUP_NOKIA = { 0x0000, 0x2000, 0x4000,
			180 };

	/**
	 * Pads each view dimension up to a whole number of tiles, then adds one more tile for the
	 * counts and buffer sizes. For example, width 236 with TILE_SIZE 8 gives a pad of 4, (236 + 4)
	 * / 8 + 1 = 31 columns and a 248-pixel buffer. A zero width gives pad 0 and 1 column.
	 * TILE_SIZE 0 throws ArithmeticException on the modulo.
	 */
	public static void setGameViewMapSize(int width, int height) {
		GAME_VIEW_WIDTH = width;
		GAME_VIEW_HEIGHT = height;
		// Remainder-based pad: 100 % 8 = 4, so the pad is 8 - 4 = 4 and the padded width is 104;
		// an exact multiple gets 0 rather than a full extra tile.
		FIX_GAME_VIEW_WIDTH = (GAME_VIEW_WIDTH % TILE_SIZE == 0 ? 0
				: TILE_SIZE - GAME_VIEW_WIDTH % TILE_SIZE);
		FIX_GAME_VIEW_HEIGHT = (GAME_VIEW_HEIGHT % TILE_SIZE == 0 ? 0
				: TILE_SIZE - GAME_VIEW_HEIGHT % TILE_SIZE);
		NUM_X_TILES = (GAME_VIEW_WIDTH + FIX_GAME_VIEW_WIDTH) / TILE_SIZE + 1;
		NUM_Y_TILES = (GAME_VIEW_HEIGHT + FIX_GAME_VIEW_HEIGHT) / TILE_SIZE + 1;
		BG_BUFFER_WIDTH = NUM_X_TILES * TILE_SIZE;
		BG_BUFFER_HEIGHT = NUM_Y_TILES * TILE_SIZE;
	}

	/**
	 * Refreshes every field derived from tile size, including the attack error and default actor
	 * height. NUM_X_TILES, NUM_Y_TILES and the buffer sizes keep their old values until
	 * setGameViewMapSize runs again.
	 */
	public static void setTileSize(int tileSize) {
		TILE_SIZE = tileSize;
		TILE_SIZE_SHR = TILE_SIZE << 8;
		TILE_HALF_SIZE = TILE_SIZE >> 1;
		MAX_MOVE_CAMERA_SPEED = TILE_SIZE - 2;
		// 计算瓦片大小对应的位移位数
		int t = tileSize;
		int i = 0;
		// Counts halvings until t reaches 1, giving floor(log2): 16 gives 4, 8 gives 3, and 12
		// also gives 3; any size of 1 or less gives 0.
		while (t > 1) {
			i++;
			t = t >> 1;
		}
		TILE_SIZE_WEIYI = i;
		ATK_VERTICAL_ERROR = (short) (TILE_SIZE);
		DEFAULT_ACTOR_HEIGHT = (short) (TILE_SIZE << 1);
	}

	public static final short PROPERTY_NONE = 0;
	public static final short PROPERTY_ICE = 1;
	public static final short PROPERTY_FIRE = 2;
	public static final short PROPERTY_STONE = 3;
	public static final short PROPERTY_LIGHT = 4;

	// ====================================================================================
	// 属性定义
	public static short[] ENEMY_PROPERTY = null;
	public static String[] ENEMY_NAME = null;
	/** 怪属性：HP， */
	public static final int ENEMY_PROPERTY_HP = 0;
	/**
	 * ENEMY_PROPERTY is row-major with ENEMY_PROPERTY_LENGTH shorts per enemy, and these constants
	 * are column offsets: enemy 3's attack is at 3 * 10 + 1 = 31.
	 */
	public static final int ENEMY_PROPERTY_ATK = 1;
	public static final int ENEMY_PROPERTY_DEF = 2;
	public static final int ENEMY_PROPERTY_DEX = 3;
	public static final int ENEMY_PROPERTY_PRO = 4;
	public static final int ENEMY_PROPERTY_LEVEL = 5;
	public static final int ENEMY_PROPERTY_MOVESPEED = 6;
	/** 掉钱 */
	public static final int ENEMY_PROPERTY_DROP_MONEY = 7;
	/** 掉物品 */
	public static final int ENEMY_PROPERTY_DROP_ITEM = 8;
	/** 掉装备 */
	public static final int ENEMY_PROPERTY_DROP_EQUIP = 9;

	/**
	 * Must match the shorts stored per enemy in the property file, because loadGameProperty reads
	 * count * this many values and all later reads depend on that offset.
	 */
	public static final int ENEMY_PROPERTY_LENGTH = 10;

	public static String[] ITEM_NAME = null;
	/**
	 * Column offsets into ITEM_PROPERTY rows of ITEM_PROPERTY_LENGTH shorts; item 2's price is at
	 * 2 * 3 + 2 = 8.
	 */
	public static final int ITEM_PROPERTY_TYPE = 0;
	/** 物品币值浮动范围 */
	public static final int ITEM_PROPERTY_OFFSET = 1;
	public static final int ITEM_PROPERTY_PRICE = 2;

	/**
	 * Must match the shorts stored per item in the property file, as with the enemy row length.
	 */
	public static final int ITEM_PROPERTY_LENGTH = 3;

	public static short[] ITEM_PROPERTY = null;

	public static String[] EQUIP_NAME = null;

	public static short[] EQUIP_PROPERTY = null;
	
	/**
	 * One int per equipment entry, read after the whole EQUIP_PROPERTY block.
	 */
	public static int[] EQUIP_SALE = null;

	/**
	 * Column offsets into EQUIP_PROPERTY rows of EQUIP_PROPERTY_LENGTH shorts; equipment 4's HP is
	 * at 4 * 9 + 6 = 42.
	 */
	public static final int EQUIP_PROPERTY_TYPE = 0;
	public static final int EQUIP_PROPERTY_ATK = 1;
	public static final int EQUIP_PROPERTY_DEF = 2;
	public static final int EQUIP_PROPERTY_MIS = 3;
	public static final int EQUIP_PROPERTY_CRI_P = 4;
	public static final int EQUIP_PROPERTY_CRI_M = 5;
	public static final int EQUIP_PROPERTY_HP = 6;
	public static final int EQUIP_PROPERTY_MP = 7;
	public static final int EQUIP_PROPERTY_HOLE = 8;

	public static final int EQUIP_PROPERTY_LENGTH = 9;

	public static final int BODY_EQUIP_TYPE_HEAD = 0;
	public static final int BODY_EQUIP_TYPE_SWORD = 1;
	public static final int BODY_EQUIP_TYPE_BODY = 2;
	public static final int BODY_EQUIP_TYPE_BOOT = 3;
	public static final int BODY_EQUIP_TYPE_ADD = 4;

	/**
	 * Filled by loadGameProperty with two strings per scene entry, while m_sceneSequence holds one
	 * byte array per entry, so entry i's strings are at 2i and 2i + 1.
	 */
	public static String[] SCENE_QUEST_STRING = null;
	public static byte[][] m_sceneSequence = null;

	/**
	 * Reads sections in a fixed order, each starting with a short count n. Items come first as 2n
	 * UTF strings and n * 3 shorts. Equipment is n strings, n * 9 shorts and n ints. Enemies are n
	 * strings and n * 10 shorts. Scenes are 2n strings and n length-prefixed byte arrays. Any
	 * exception, including a truncated file or a negative count, is swallowed. Tables assigned
	 * before the failure keep their new contents and later ones keep their previous values.
	 */
	public static void loadGameProperty(String fileName) {
		byte[] tt = L9System.resReadByteFile(fileName, isResourcePacked, false);
		try {
			DataInputStream ds = new DataInputStream(new ByteArrayInputStream(
					tt));

			// ITEM name
			short mlength = ds.readShort();
			// Two strings per item, so a count of 5 reads 10 strings and then 15 property shorts.
			ITEM_NAME = new String[mlength << 1];
			for (int i = 0; i < ITEM_NAME.length; i++) {
				ITEM_NAME[i] = ds.readUTF();
			}

			ITEM_PROPERTY = new short[mlength * ITEM_PROPERTY_LENGTH];
			for (int i = 0; i < ITEM_PROPERTY.length; i++) {
				ITEM_PROPERTY[i] = ds.readShort();
			}
			// EQUIP name
			mlength = ds.readShort();
			EQUIP_NAME = new String[mlength];
			for (int i = 0; i < EQUIP_NAME.length; i++) {
				EQUIP_NAME[i] = ds.readUTF();
			}
			EQUIP_PROPERTY = new short[mlength * EQUIP_PROPERTY_LENGTH];
			for (int i = 0; i < EQUIP_PROPERTY.length; i++) {
				EQUIP_PROPERTY[i] = ds.readShort();
			}
			EQUIP_SALE = new int[mlength];
			for (int i = 0; i < EQUIP_SALE.length; i++) {
				EQUIP_SALE[i] = ds.readInt();
			}
			// ENEMY name
			mlength = ds.readShort();
			ENEMY_NAME = new String[mlength];
			for (int i = 0; i < ENEMY_NAME.length; i++) {
				ENEMY_NAME[i] = ds.readUTF();
			}
			ENEMY_PROPERTY = new short[mlength * ENEMY_PROPERTY_LENGTH];
			for (int i = 0; i < ENEMY_PROPERTY.length; i++) {
				ENEMY_PROPERTY[i] = ds.readShort();
			}
			mlength = ds.readShort();
			SCENE_QUEST_STRING = new String[mlength << 1];
			for (int i = 0; i < SCENE_QUEST_STRING.length; i++) {
				SCENE_QUEST_STRING[i] = ds.readUTF();
			}

			m_sceneSequence = new byte[mlength][];
			for (int i = 0; i < m_sceneSequence.length; i++) {
				// Each scene sequence carries its own short length prefix, so the sequences can
				// differ in size.
				short tLength = ds.readShort();
				m_sceneSequence[i] = new byte[tLength];
				for (int j = 0; j < m_sceneSequence[i].length; j++) {
					m_sceneSequence[i][j] = ds.readByte();
				}
			}
			
			
		} catch (Exception e) {

		}

	}

	/**
	 * Flat row-major lookup: item 2's type is ITEM_PROPERTY[6]. It throws NullPointerException
	 * before a successful load and ArrayIndexOutOfBoundsException for an id beyond the loaded
	 * count.
	 */
	public static int getItemType(int id) {
		return ITEM_PROPERTY[id * ITEM_PROPERTY_LENGTH + ITEM_PROPERTY_TYPE];
	}

	/**
	 * Same layout with rows of 9 shorts, so equipment 2's type is EQUIP_PROPERTY[18].
	 */
	public static int getEquipType(int id) {
		return EQUIP_PROPERTY[id * EQUIP_PROPERTY_LENGTH + EQUIP_PROPERTY_TYPE];
	}

	/**
	 * Every non-zero key code below is a distinct single bit, so several pressed keys can share
	 * one int and be tested with &, and GK_NULL means nothing pressed.
	 */
	public static final int GK_NULL = 0;
	/* 数字键 */
	public static final int GK_NUM0 = 1 << 4;
	public static final int GK_NUM1 = 1 << 5;
	public static final int GK_NUM2 = 1 << 6;
	public static final int GK_NUM3 = 1 << 7;
	public static final int GK_NUM4 = 1 << 8;
	public static final int GK_NUM5 = 1 << 9;
	public static final int GK_NUM6 = 1 << 10;
	public static final int GK_NUM7 = 1 << 11;
	public static final int GK_NUM8 = 1 << 12;
	public static final int GK_NUM9 = 1 << 13;

	public static final int GK_STAR = 0x4000;
	public static final int GK_POUND = 0x8000;
	public static final int GK_CENTER_SOFT = 0x40000;
	public static final int GK_LEFT = 0x1 << 2;
	public static final int GK_DOWN = 0x1 << 1;
	public static final int GK_RIGHT = 0x1 << 3;
	public static final int GK_UP = 0x1;
	public static final int GK_FIRE = 0x100000;
	public static final int GK_RETURN = 0x200000;
	public static final int GK_RIGHT_SOFT = 0x20000;
	public static final int GK_LEFT_SOFT = 0x10000;

	/**
	 * Collision codes 0 through 11 are all distinct, and -1 marks no collision layer.
	 */
	public static final int COLLIDE_LAYER_PASS_BL = 4;
	public static final int COLLIDE_LAYER_PASS_BR = 2;
	public static final int COLLIDE_LAYER_PASS_TL = 3;
	public static final int COLLIDE_LAYER_PASS_TR = 5;
	public static final int COLLIDE_LAYER_PASS = 0;
	public static final int COLLIDE_LAYER_WALL = 1;
	public static final int COLLIDE_LAYER_CHANGE_TO1 = 0xa;
	public static final int COLLIDE_LAYER_CHANGE_TO2 = 0xb;
	public static final int COLLIDE_LAYER_SLOPE_0 = 6;
	public static final int COLLIDE_LAYER_SLOPE_1 = 7;
	public static final int COLLIDE_LAYER_SLOPE_2 = 8;
	public static final int COLLIDE_LAYER_SLOPE_3 = 9;

	public static final int COLLIDE_LAYER_NONE = -1;

	/* 朝向 */
	public static final int FACING_UP = 0;
	/**
	 * Facings run clockwise from up in steps of 45 degrees, so the opposite of facing f is (f + 4)
	 * & 7; for example, right (2) becomes left (6).
	 */
	public static final int FACING_UP_RIGHT = 1;
	public static final int FACING_RIGHT = 2;
	public static final int FACING_DOWN_RIGHT = 3;
	public static final int FACING_DOWN = 4;
	public static final int FACING_DOWN_LEFT = 5;
	public static final int FACING_LEFT = 6;
	public static final int FACING_UP_LEFT = 7;

	/* 双击间隔 */
	public static final int DBL_PRESS_INTERVAL = 0x0010;

	// ============================脚本开头值
	/** 开始一个话题 */
	public static final byte SCRIPT_TOPIC_START = 0;
	/** 等待话题结束 */
	public static final byte SCRIPT_TOPIC_WAIT_END = 1;
	/** 移动摄像头 */
	public static final byte SCRIPT_MOVE_CAMERA = 2;
	/** 移动摄像头跟随一个节点 */
	public static final byte SCRIPT_MOVE_CAMERA_WITH_OBJ = 3;
	/** 等待摄像头移动结束 */
	public static final byte SCRIPT_WAIT_CAMERA_MOVE_END = 4;

	/** 设置摄像头位置 */
	public static final byte SCRIPT_SET_CAMERA = 5;
	/** 设置摄像头跟随一个节点 */
	public static final byte SCRIPT_SET_CAMERA_WITH_OBJ = 6;
	/** 用来让场景中抖动一次的命令 */
	public static final byte SCRIPT_SHAKE_SCREEN_Y_ONCE = 7;
	/** 设置循环次数 */
	public static final byte SCRIPT_SET_LOOP_COUNT = 8;
	/** 循环 */
	public static final byte SCRIPT_LOOP = 9;
	/** 初始化一个可控制的角色 */
	public static final byte SCRIPT_SET_CONTRL_OBJ = 10;
	/** 设置控制角色的路点 */
	public static final byte SCRIPT_CONTRL_OBJ_SET_WAYPOINT = 11;
	/** 等待控制角色到达路点 */
	public static final byte SCRIPT_CONTRL_OBJ_WAIT_WAYPOINT_HIT = 12;
	/** 设置控制角色的动画 */
	public static final byte SCRIPT_CONTRL_OBJ_SET_ACTION = 13;

	/** 等待控制角色的动画播放完毕 */
	public static final byte SCRIPT_CONTRL_OBJ_WAIT_ACTION_END = 14;
	/** 控制角色开始表情 */
	public static final byte SCRIPT_CONTRL_OBJ_START_EXPRESSION = 15;
	/** 等待控制角色的表情完毕 */
	public static final byte SCRIPT_CONTRL_OBJ_WAIT_EXPRESSION_END = 16;
	/** 控制角色设置面向方向 */
	public static final byte SCRIPT_CONTRL_OBJ_FACE_DIRECTION = 17;
	/** 控制角色的的显隐性 */
	public static final byte SCRIPT_CONTRL_OBJ_SET_VISIBLE = 18;
	/** 控制结束循环 */
	public static final byte SCRIPT_EXIT_ONE_LOOP = 19;
	/** 结束这个脚本 */
	public static final byte SCRIPT_END = 20;
	/** 设置剧情窗口的状态 */
	public static final byte SCRIPT_SET_WINDOW_STATE = 21;
	/** 调用场景脚本 */
	public static final byte SCRIPT_CALL_SCENESCRIPT = 22;
	/** 设置控制角色的移动速度 */
	public static final byte SCRIPT_CONTRL_OBJ_SET_MOVESPEED = 23;
	/** 更新在地图的场景号 */
	public static final byte SCRIPT_UPDATE_CURRENT_SCENE_ID = 24;
	/** 激活场景中的对象 */
	public static final byte SCRIPT_ACTIVE_AN_OBJCET_FROMLIST = 25;

	/** 切换地图，并指定一个脚本 */
	public static final byte SCRIPT_CHANGE_MAP_AND_START_SCRIPT = 26;
	/** 调用自己脚本中的一个子函数 */
	public static final byte SCRIPT_CALL_MY_SCRIPT = 27;
	/** 将控制角色移除出场景 */
	public static final byte SCRIPT_CONTRL_OBJ_KILL = 28;
	/** 设置一个可控制节点的X，Y位置 */
	public static final byte SCRIPT_CONTRL_OBJ_SET_XY = 29;
	/** 设置地图黑屏 */
	public static final byte SCRIPT_SET_MAP_BLACK = 30;
	/** 指定一个动画作为控制角色 */
	public static final byte SCRIPT_SET_CONTRL_OBJ_UID = 31;
	/** 设置摄像头跟随一个指定动画节点 */
	public static final byte SCRIPT_SET_CAMERA_WITH_OBJ_UID = 32;
	/** 移动摄像头跟随一个指定动画节点 */
	public static final byte SCRIPT_MOVE_CAMERA_WITH_OBJ_UID = 33;
	/** 设置一个顶层可控制脚本的绑定角色 */
	public static final byte SCRIPT_CONTRL_OBJ_SET_BEWITH = 34;
	/** 设置一个顶层可控制脚本的绑定角色，使用动画节点UID */
	public static final byte SCRIPT_CONTRL_OBJ_SET_BEWITH_UID = 35;
	/** 设置一个节点的状态 */
	public static final byte SCRIPT_CONTRL_OBJ_SET_FLAG = 36;
	/** 清除标记值 */
	public static final byte SCRIPT_CONTRL_OBJ_CLEAN_FLAG = 37;
	/** 设置一个对象的Z轴偏移 */
	public static final byte SCRIPT_CONTRL_OBJ_SET_ZOFFSET = 38;
}
