/*
 * Runs a single tile map scene for an lcdui game, with every piece of state held in static fields.
 * initMap decodes a binary map into tile, rotation, collision and object tables, then activates
 * the visible placements into a fixed object pool whose slot 0 is the player. Each tick,
 * updateL9Map advances the screen fade and any map change, moves the camera, rebuilds a y-sorted
 * draw queue and updates the objects, which also steps a byte-coded scene script. Then drawL9Map
 * paints the scroll layers, the tiles and the queued objects, along with any occluding tiles,
 * letterbox bars and dialog. setDeviceCanvas and initL9MapOnce must run before the first initMap
 * or changeMap.
 */
package com.l9.core;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.lang.reflect.Array;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * All members are static, so only one map is live at a time and every caller shares the camera,
 * draw queue and object pool.
 */
public final class L9Map {
    /**
     * Values of m_nCutSceneState: startSceneScript sets 1 when asked for a cutscene, and drawL9Map
     * then grows letterbox bars. It sets 2 otherwise, which runs the script with no bars. 0 means
     * no scene script is running.
     */
    public static final int CUTSCENE_ON = 2;
    public static final int CUTSCENE_ON_WITH_BLACK = 1;
    public static final int CUTSCENE_OFF = 0;

    /**
     * Target top-left corner of the view in map pixels, clamped by moveCameraTo; the drawn camera
     * eases toward it through cameraScrollX/Y.
     */
    private static int cameraX; //摄像机坐标
    private static int cameraY;
    /**
     * First tile column and row under the view, recomputed by drawBackground from the eased
     * camera; drawTileRegion starts drawing from these.
     */
    private static int cameraTileX; //摄像机所在瓦片
    private static int cameraTileY;
    /**
     * Map-pixel point that moveCameraTo centres on whenever cameraFocusObject is null; set by
     * bgSetCameraFocus.
     */
    private static int focusFallbackX; //跟随对象为空时使用的备用坐标。
    private static int focusFallbackY;
    /**
     * Created in initL9MapOnce only when USE_BACKGROUND_BUFFER is on, one view of tiles in size;
     * it is used as a ring buffer so scrolling redraws only the row or column of tiles newly
     * exposed.
     */
    private static Image backgroundImage; //缓存图片
    private static Graphics backgroundGraphics; //缓存图片的画笔
    /**
     * loadMapData and initL9MapOnce set both to -1 so the first drawBackground sees a tile change
     * even if backgroundDirty were cleared.
     */
    private static int bgLastTileX; // 画缓存时，当前在第几列
    private static int bgLastTileY; //画缓存时，当前在第几行：为-1待记录当前行并刷新缓冲区
    /**
     * Wrap origin of the ring buffer in pixels, kept in 0..BG_BUFFER_WIDTH-1 (and
     * 0..BG_BUFFER_HEIGHT-1 for Y); the buffer is blitted in four pieces split at this point.
     */
    private static int bgShiftX; //缓存偏移，避免重绘
    private static int bgShiftY;
    private static boolean backgroundDirty; //是否需要整体刷新缓冲区

    /**
     * Number of map columns that hold object placements; objectPositions and objectSetTables both
     * have one entry per such column.
     */
    private static int objectEntryCount;//场景对象组数量
    /**
     * queueVisibleObjects and stopMapObjects stop at the first column past the window, so the
     * columns must be stored in ascending order.
     */
    private static byte[] objectPositions; //对象位置列表。[x, count, x, count, ...]
    /**
     * Bit 1 marks a draw queue node as a pooled object; drawObjectsNotFront calls draw on it and
     * queueTileOverlays looks for tiles that cover it.
     */
    public static final byte QUEUE_FLAG_OBJ = 1;
    /**
     * Bit 2 marks a node as a single map tile that is redrawn over objects; drawQueueObjIdx then
     * holds the cell index and drawQueueTileSet the layer.
     */
    public static final byte QUEUE_FLAG_TILE = 2;
    public static final byte QUEUE_FLAG_FLIP_X = 4;
    public static final byte QUEUE_FLAG_FLIP_Y = 8;
    /**
     * Object nodes with bit 16 are skipped by queueTileOverlays, so no tile is ever drawn over
     * them.
     */
    public static final byte QUEUE_FLAG_NO_TILE_OVERLAY = 16;
    /**
     * One array per placement column, with triples [row, template index, state]. State 0 may be
     * activated, 1 is active or suppressed, and -1 never comes back. Values above 1 count down in
     * updateObjectTimers and return to 0 on reaching 1. Rows must ascend, since
     * activateSceneObjects stops at the first row at or below maxy.
     */
    private static byte[][] objectSetTables;
    /**
     * [collision layer][global tile index] height in tiles of the part of a tile that can stand in
     * front of objects; 0 means the tile never overlays. Read by updateObjectCollisions using the
     * object's own collide layer.
     */
    private static byte[][] collisionData;
    /**
     * When set, loadMapData takes tile sheet columns and tile counts from the two arrays below,
     * not from image sizes, and rewrites every cell byte through this table.
     */
    private static short[] s40TileLookup; //S40瓦片对照表
    private static int[] s40TileColumns;//S40瓦片图的列
    private static int[] s40TileCounts;//S40瓦片图总数
    private static byte shakeOffset;//震动偏移
    private static byte shakeCountdown;//震动剩余时间
    private static boolean shakeVertical;//是否垂直震动
    /**
     * Sort key of each queue node: screen y at which it is drawn; nodes live at array slot =
     * insertion order and drawQueueNext links them in ascending key order starting at
     * drawQueueHead.
     */
    private static short[] drawQueueSort;
    /**
     * Pool index for object nodes, map cell index (row * m_nMapWidth + column) for tile nodes.
     */
    private static int[] drawQueueObjIdx; //队列ID
    private static byte[] drawQueueTileSet; // 瓦片所在图层
    private static byte[] drawQueueFlags;//绘制标志
    /**
     * Stored as bytes, so MAX_DRAW_QUEUE_ITEMS must stay at or below 127 for the links to hold
     * valid indices.
     */
    private static byte[] drawQueueNext;//队列中的下一个
    private static byte drawQueueLength;//当前队列长度
    private static byte drawQueueHead;//绘制队列的头指针
    private static byte[][] sceneScripts;//场景脚本列表
    private static String[] sceneStrings; //场景字符串列表
    private static String[] topicLines; //对话提示框的文本行
    /**
     * 255 marks an empty cell; any other byte plus getExtraBitOffset (0 or 255) gives a global
     * tile index, so one layer can address tiles 0..509.
     */
    private static byte[][] tileLayers;//每层的图片偏移索引，字节型[z][xy]
    /**
     * One bit per cell, most significant bit first; loadMapData fills it with zeros when the map
     * carries no such data.
     */
    private static byte[][] extraLayerBits;// 额外图层位，字节型[层][位打包顺序索引xy]
    /**
     * Two bits per cell, most significant pair first; the value indexes
     * L9Consts.TILE_TRANSFORM_LOOKUP.
     */
    private static byte[][] rotationBits; // 旋转值位，字节型[层][位打包顺序索引xy]
    /**
     * Cell with even index sits in the high nibble, odd index in the low nibble; values read back
     * through getCollisionNibble.
     */
    private static byte[][] collisionNibbles;//碰撞数字，字节型[层][半字节打包xy索引]。
    private static int layerCount;
    private static int tileSetCount; //图片文件的数量
    private static String[] tileSetNames; //图片文件的名称
    /**
     * Any slot may be null; every tile drawing path reloads the sheet lazily with the current
     * weatherColor when it finds one missing.
     */
    private static Image[] tileImages;
    private static int[] tileSetColumns;//每个图片文件中的瓦片的列数，字节型[imgset]
    /**
     * First global tile index held by each tile sheet; subtracting it gives the tile's position
     * inside its own sheet.
     */
    private static int[] tileSetBaseIndex; // 基准索引，字节型[imgset]
    private static int tileIndexCount; //瓦片的索引数量
    /**
     * Filled once per tile sheet change by walking tileSetBaseIndex in order.
     */
    private static byte[] tileSetIndexMap; // 瓦片索引到图片文件的对照表
    public static L9Animation[] m_anims; //动画列表
    public static int m_nMapDrawBeginX; // 游戏页面X坐标
    public static int m_nMapDrawBeginY; //游戏页面Y坐标
    public static int m_nMapHeight; //地图的高度
    public static int m_nMapHeightPixelSize; //地图的高度像素点
    public static int m_nMapObjectLayer; //地图的对象图层编号
    public static int m_nMapWidth; // 地图的宽度
    public static int m_nMapWidthPixelSize; //地图的宽度像素点
    /**
     * Slot 0 is always the player (player_obj); activation searches start at slot 1 and
     * resetObjcetRoomList never resets slot 0.
     */
    public static L9GameObject[] m_objectRooms; // 对象池
    /**
     * The four quarter images prerendered by initMap when USE_BACKGROUND_MAPTOTAL is on; drawn at
     * offsets of half the map's pixel size.
     */
    private static Image[] backgroundMaps;
    /**
     * Eased camera position actually drawn; getCameraScreenX adds m_nMapDrawBeginX, which includes
     * shake offsets.
     */
    private static int cameraScrollX; //摄像机的X滚动坐标
    private static int cameraScrollY; //摄像机的Y滚动坐标
    private static L9Device device = null;
    public static int m_nMapId = -1; // 地图ID
    public static int m_nStartX = 0; // 主角的初始坐标
    public static int m_nStartY = 0;
    /**
     * -1 places the player at the tile centre (when tiles are 16 pixels or more); any other value
     * is a pixel offset within the start tile, used once and then reset to -1.
     */
    public static int m_nStartXoffset = -1; //主角的初始坐标偏移
    public static int m_nStartYoffset = -1;
    public static int m_nStartDir = 0; //主角的朝向
    public static int m_nStartCollideLayerIdx = 0; //初始的碰撞图层
    /**
     * Index of the scene script started when a map change finishes; negative means none.
     */
    public static int m_nStartSceneScript = -1;
    public static int m_nChangeMapCurrentSceneId = 0; //当前场景ID
    /**
     * If set before initMap, these bytes are parsed instead of reading the map file; initMap
     * clears the field right after parsing, so each buffer is used once.
     */
    public static byte[] m_mapBytes = null; //地图数据
    public static boolean isMapBytesFromServer = true; //地图数据是否来自服务器
    public static L9GameObject player_obj = null; // 主角(主角实际存储在m_objectRooms[0])

    /**
     * While true, advanceMapChange runs each tick and drawL9Map paints the change-map overlay.
     */
    private static boolean mapChanging = false; // 正在切换地图
    /**
     * changeMap sets -1; advanceMapChange adds 1 on every tick the fade is fully black, loading
     * the map when it reaches 2 and reopening the screen at 3.
     */
    private static int mapChangeStep = 0;

    /**
     * updateObjectCollisions starts its layer scan here, so layer 0 tiles are never queued in
     * front of objects.
     */
    private static int firstTileLayer = 1;
    /**
     * Up to five parallax layers drawn behind the tiles by drawBackground; a null slot is skipped.
     */
    private static Image[] scrollImages = new Image[5]; //5层滚动图片
    private static boolean[] scrollFixed = new boolean[5]; //滚动图片是否固定
    private static short[] scrollSpeeds = new short[5];
    private static int[] scrollOffsets = new int[5];
    private static boolean[] scrollRepeat = new boolean[5]; //是否重复滚动
    private static short[] scrollYs = new short[5];//滚动图片的Y
    private static boolean scrollVertical = false;
    /**
     * One-shot: the next moveCameraTo jumps straight to the target, marks the background buffer
     * dirty and clears the flag.
     */
    private static boolean cameraSnap = false;//快速跳转

    private static L9GameObject cameraFocusObject = null;//摄像机跟随对象

    public static boolean m_bMapImagePacked = false;
    public static boolean m_bMapPacked = false;
    public static boolean m_bMapImagePng = true;

    /**
     * Passed to every tile sheet load; loadMapData reloads the sheets when it differs from
     * appliedWeatherColor.
     */
    private static int weatherColor = 0; //天气颜色
    private static int appliedWeatherColor = 0;//应用的天气颜色

    // 地图版本
    public static int MAP_VERSION = 0;

    private static boolean shakeXY = false;//是否XY方向抖动
    private static byte lastShakeX = 0;//最后震动的X偏移
    private static byte lastShakeY = 0; //最后震动的Y偏移

    /**
     * When on, drawBackground fills the screen with blackBackgroundColor after the tiles and
     * before the objects, and queueTileOverlays queues no occluding tiles.
     */
    private static boolean blackBackground = false;
    private static int blackBackgroundColor = 0;

    //绘制队列最大数量
    public static int MAX_DRAW_QUEUE_ITEMS = 64;
    //场景对象的最大数量
    public static int MAX_OBJECTS = 64;

    private static byte[] animIdLookup = null;//动画ID对照表，成对存放[旧ID, 新ID]

    public static int m_nCutSceneState = 0;
    /**
     * Letterbox bar step in 0..5, grown one step per frame while m_nCutSceneState is 1 and shrunk
     * one step per frame otherwise.
     */
    private static byte letterboxHeight = 0;
    /**
     * runSceneScript keeps decoding commands while this stays true; a command that must wait or
     * yield sets it false, which ends the current tick's run.
     */
    private static boolean sceneScriptRunning = false;
    private static int sceneScriptIndex = -1;
    /**
     * Read position in the current script's bytes; waiting commands step it back so the same
     * command runs again next tick.
     */
    private static int sceneScriptPos = 0;
    /**
     * Counter for script commands 8 (set) and 9 (decrement and jump).
     */
    private static int loopCounter = 0;
    /**
     * Object that script commands 11 to 18, 23, 28, 29 and 34 to 38 act on; chosen by commands 10,
     * 31 and cleared when a script starts.
     */
    private static L9GameObject scriptObject = null;
    /**
     * Saved by initSceneScript and put back by restoreSceneScript, so an injected script set can
     * be swapped in and out.
     */
    public static String[] sceneScriptWordStringsBackup = null;
    public static byte[][] sceneScriptBackup = null;
    private static boolean playerCanControl = true;

    private static byte topicIndex = 0; //对话框ID
    private static byte topicSide = 0; //0左 1右
    private static byte topicLineIndex = 0; //对话行中待显示的第一行索引
    private static boolean topicFinished = false;
    /**
     * updateTopic moves 1 to 2 after four ticks, 2 to 3 when all text is revealed, 3 to 2 or 4 on
     * a key press, and 4 to 0 after four ticks.
     */
    private static byte topicState = 0; //0: 隐藏. 1: 打开. 2: 行. 3: 等待. 4: 关闭.
    /**
     * Tick counter within the current dialog state; in state 2 it is the number of characters'
     * width revealed.
     */
    private static int topicProgress = 0;
    /**
     * Pixels of text revealed per progress tick in state 2.
     */
    private static short topicCharWidth = (short) (L9GameUtil.FONT_WIDTH + 2);

    private static int overlayLightColor = -6250336; //覆盖层浅色
    private static int overlayDarkColor = -14671840; //覆盖层深色

    /**
     * Byte layout read by activateObjectFromRecord: [0] control script, [1] waypoint script, [2]
     * animation, [3] action, [4] direction, [5] flags, [6] half-tile offsets as x and y nibbles,
     * [7] second state byte; 255 in the script or animation bytes means none.
     */
    private static int objectRecordSize = 8;//对象的标准记录大小
    private static byte[] objectRecords = new byte[0];//对象模板记录列表
    /**
     * One uid per object template, present only when MAP_VERSION is 1.
     */
    private static int[] objectUids = null;  //对象UID列表
    /**
     * Templates read by script command 15, eight bytes each in the order control script, waypoint
     * script, animation, action, direction, flags, position offset, state.
     */
    private static byte[] expressionObjects = null;
    /**
     * Slowdown: updateObjects runs one real update every slowdownLimit ticks and lowers the limit
     * after every slowdownPeriod updates. With limit 3 and period 2, objects update on ticks 3 and
     * 6, then every 2 ticks twice, then every tick twice, then the slowdown ends.
     */
    private static byte slowdownCounter = 0;
    private static byte slowdownPeriod = 0;
    private static byte slowdownTick = 0;
    private static byte slowdownLimit = 0;

    /**
     * Fills the first free pool slot from object template idx and returns it, or null when slots
     * 1..MAX_OBJECTS-1 are all active. With bgload, col and row are tiles and imgset/destIdx
     * locate the placement so objStop can write its state back; otherwise col and row are map
     * pixels.
     */
    private static L9GameObject activateObjectFromRecord(int idx, int col, int row, int imgset, int destIdx, boolean bgload) {
        System.out.println("Activate idx:" + idx);
        // Template indices arrive as signed bytes from objectSetTables, so masking turns a stored
        // -56 back into template 200.
        idx &= 255;
        for (int i = 1; i < MAX_OBJECTS; i++) {
            if (!m_objectRooms[i].m_bActive) {
                System.out.println("m_objectRooms=" + i);
                int recordIdx = idx * objectRecordSize;
                m_objectRooms[i].m_nObjectRoomIdx = (short) i;
                m_objectRooms[i].m_bActive = true;

                // The first matching [old, new] pair in animIdLookup replaces the animation id;
                // 255 (no animation) is never remapped.
                int animID = objectRecords[recordIdx + 2] & 255;
                if (animIdLookup != null && animID != 255) {
                    for (int j = 0; j < animIdLookup.length; j += 2) {
                        if ((animIdLookup[j] & 255) == animID) {
                            animID = animIdLookup[j + 1] & 255;
                            break;
                        }
                    }
                }
                m_objectRooms[i].m_animID = animID;

                // The animation is bound and the object made visible only when an id is present;
                // m_bVisible is otherwise left as the slot had it.
                if (m_objectRooms[i].m_animID != 255) {
                    if (m_objectRooms[i].m_animID >= m_anims.length) {
                        System.out.println("Error:this MAP have not this animFile m_animID = " + animID);
                    }
                    m_objectRooms[i].m_anim = m_anims[m_objectRooms[i].m_animID];
                    m_objectRooms[i].m_bVisible = true;
                } else if (m_objectRooms[i].m_animID < -1) {
                    m_objectRooms[i].m_bVisible = true;
                }
                m_objectRooms[i].m_actionIDNow = objectRecords[recordIdx + 3] & 255;
                // Animations with four directions hold three actions for each logical action, so
                // action 2 becomes action 6 there and stays 2 elsewhere.
                m_objectRooms[i].changeAction(m_objectRooms[i].m_actionIDNow * (m_objectRooms[i].isAnimHave4Dir() ? 3 : 1), true);
                m_objectRooms[i].m_flags = objectRecords[recordIdx + 5];
                m_objectRooms[i].changeDirection(objectRecords[recordIdx + 4]);
                m_objectRooms[i].m_state = 0;
                m_objectRooms[i].m_state2 = objectRecords[recordIdx + 7];

                // Version 1 maps also give each object its uid and a name from the device, and for
                // server-supplied maps the device may replace the animation; -1 keeps the
                // template's animation.
                if (L9Map.MAP_VERSION == 1) {
                    m_objectRooms[i].uid = objectUids[idx];
                    m_objectRooms[i].name = device.getCurrentMapObjName(idx, m_objectRooms[i].uid);
                    int rewriteAnimId = -1;

                    if (isMapBytesFromServer) {
                        rewriteAnimId = device.getCurrentMapObjAnimId(idx, m_objectRooms[i].uid);
                    }

                    if (rewriteAnimId != -1) {
                        System.out.println("rewrite idx = " + idx + " animid = " + rewriteAnimId);
                        m_objectRooms[i].m_animID = rewriteAnimId;
                        if (m_objectRooms[i].m_animID >= 0) {
                            if (m_objectRooms[i].m_animID >= m_anims.length) {
                                System.out.println("Error:this MAP have not this animFile m_animID = " + animID);
                            }
                            m_objectRooms[i].m_anim = m_anims[m_objectRooms[i].m_animID];
                            m_objectRooms[i].m_bVisible = true;
                        } else if (m_objectRooms[i].m_animID < -1) {
                            m_objectRooms[i].m_bVisible = true;
                        }
                        // The action is set again because isAnimHave4Dir depends on the animation
                        // that was just swapped in.
                        m_objectRooms[i].changeAction(m_objectRooms[i].m_actionIDNow * (m_objectRooms[i].isAnimHave4Dir() ? 3 : 1), true);
                    } else {
                        System.out.println("no rewrite animid = " + m_objectRooms[i].m_animID);
                    }
                }
                if (bgload) {
                    // Tile position plus the record's high nibble in half tiles, stored as 24.8
                    // fixed point. With 16-pixel tiles, column 3 and offset byte 0x21 give 48 + 2
                    // * 8 = 64 pixels, or 16384 fixed.
                    m_objectRooms[i].m_xPos = (col * L9Consts.TILE_SIZE + ((objectRecords[recordIdx + 6] >> 4) * L9Consts.TILE_HALF_SIZE)) << 8;
                    m_objectRooms[i].m_yPos = (row * L9Consts.TILE_SIZE + ((objectRecords[recordIdx + 6] & 15) * L9Consts.TILE_HALF_SIZE)) << 8;
                    // Column entry and triple offset are kept so objStop can find this placement
                    // again.
                    m_objectRooms[i].m_nColumnIndex = (byte) imgset;
                    m_objectRooms[i].m_nRowIndex = (byte) destIdx;
                    m_objectRooms[i].m_nObjIndex = (byte) idx;
                } else {
                    m_objectRooms[i].m_xPos = col << 8;
                    m_objectRooms[i].m_yPos = row << 8;
                    m_objectRooms[i].m_nColumnIndex = -1;
                    m_objectRooms[i].m_nRowIndex = -1;
                    m_objectRooms[i].m_nObjIndex = -1;
                }
                // Whole-pixel copies of the fixed-point position, which drawing and collision code
                // read.
                m_objectRooms[i].m_xPosAbs = m_objectRooms[i].m_xPos >> 8;
                m_objectRooms[i].m_yPosAbs = m_objectRooms[i].m_yPos >> 8;
                // Both script bytes use 255 for none; otherwise the control and waypoint scripts
                // start right away.
                int scriptId = objectRecords[recordIdx + 0] & 255;
                if (scriptId != 255) {
                    m_objectRooms[i].m_scriptControl.start((byte) scriptId);
                }
                scriptId = objectRecords[recordIdx + 1] & 255;
                if (scriptId != 255) {
                    m_objectRooms[i].m_scriptWayPoint.start((byte) scriptId);
                }
                // beInited runs last, after position, action, flags and scripts are all set.
                m_objectRooms[i].beInited();
                System.out.println("activated " + i);
                return m_objectRooms[i];
            }
        }
        System.out.println("can't insert a object into the list:" + idx);
        return null;
    }

    /**
     * Map-change state machine, called every tick while mapChanging; it advances only on ticks
     * when the fade window is fully black, so at least one black frame is shown before the load on
     * the third such tick.
     */
    private static void advanceMapChange() {
        if (L9GameUtil.getOpenCloseWindowState() == L9GameUtil.WINDOW_STATE_BLACK) {
            mapChangeStep++;
            if (mapChangeStep == 2) {
                // The device hooks bracket initMap so it can prepare for and react to the new map.
                device.callInitMapBegin();
                initMap(m_nMapId, m_nMapObjectLayer);
            } else if (mapChangeStep == 3) {
                device.callInitMapFinish();
                // Reopening the window starts the fade-in; the player regains control before the
                // start scene script, which may take it away again.
                L9GameUtil.setOpenCloseWindowState(L9GameUtil.WINDOW_STATE_OPENNING);
                mapChanging = false;
                setPlayerControl(true);
                if (m_nStartSceneScript >= 0) {
                    startSceneScript(m_nStartSceneScript, true);
                }
                // The same frame preparation as updateL9Map's tail, so the first painted frame of
                // the new map already has a filled draw queue.
                updateObjectTimers();
                clearDrawQueue();
                queueVisibleObjects(false);
                updateObjects();
                queueTileOverlays();
                device.repaint();
                device.serviceRepaints();
            }
        }
    }

    /**
     * Opens the dialog box: splits scene string strIdx into lines fitting the screen minus two
     * character widths and starts the opening state, with side 0 or 1 choosing where the box grows
     * from.
     */
    private static void showTopic(byte idx, byte strIdx, byte side) {
        topicIndex = idx;
        topicSide = side;
        topicLines = L9GameUtil.splitString(sceneStrings[strIdx], null, L9Consts.SCREEN_WIDTH - (L9GameUtil.FONT_WIDTH << 1));
        topicLineIndex = 0;
        topicProgress = 0;
        topicState = 1;
        topicFinished = false;
    }

    //把遮挡该对象的瓦片排入绘制队列
    private static void updateObjectCollisions(int queueIdx) {
        // Works only when the map has collision layers, since tile heights come from
        // collisionData.
        if (collisionData.length != 0) {
            int objIdx = drawQueueObjIdx[queueIdx];
            L9GameObject obj = m_objectRooms[objIdx];
            // Frame bounding box is relative to the object's anchor; mirrored objects swap and
            // negate its horizontal extents.
            short[] bbox = obj.getFrameArea();
            int x1 = bbox[0];
            int y1 = bbox[1];
            int x2 = bbox[2];
            int y2 = bbox[3];
            if (obj.m_isFlagFlipX) {
                x1 = -bbox[2];
                x2 = -bbox[0];
            }
            // Top-left tile covered by the box; negative values are clamped to 0 here, while cells
            // past the right or bottom edge are skipped inside the loop.
            int tileX = (obj.m_xPosAbs - (obj.m_anim != null ? obj.m_anim.getAnchorOffsetX() : 0) + x1) / L9Consts.TILE_SIZE;
            int tileY = (obj.m_yPosAbs - (obj.m_anim != null ? obj.m_anim.getAnchorOffsetY() : 0) + y1) / L9Consts.TILE_SIZE;
            if (tileX < 0) {
                tileX = 0;
            }
            if (tileY < 0) {
                tileY = 0;
            }
            // Width and height in tiles, counted inclusively from tileX/tileY to the box's far
            // corner.
            int tilesW = (obj.m_xPosAbs - (obj.m_anim != null ? obj.m_anim.getAnchorOffsetX() : 0) + x2) / L9Consts.TILE_SIZE - tileX + 1;
            int tilesH = (obj.m_yPosAbs - (obj.m_anim != null ? obj.m_anim.getAnchorOffsetY() : 0) + y2) / L9Consts.TILE_SIZE - tileY + 1;
            int idx = m_nMapWidth * tileY + tileX;
            for (int row = 0; row < tilesH; row++) {
                for (int tx = 0; tx < tilesW; tx++) {
                    if (tileX < m_nMapWidth && tileY < m_nMapHeight) {
                        byte yMax = 0;
                        // yMax carries the largest height seen so far in this cell, so an upper
                        // layer never sorts before a taller lower layer of the same cell. With
                        // layer 1 at height 2 and layer 2 at height 1, both are queued with offset
                        // 2.
                        for (int l = firstTileLayer; l < tileLayers.length; l++) {
                            int idx2 = tileLayers[l][idx] & 255;
                            if (idx2 != 255) {
                                idx2 += getExtraBitOffset(l, idx);
                                if (collisionData[obj.m_nLocateCollideLayerIdx][idx2] != 0) {
                                    byte y = collisionData[obj.m_nLocateCollideLayerIdx][idx2];
                                    // Queues the tile only if its base line, (row + height) tiles
                                    // down in screen y, lies below the object's sort key, making
                                    // it draw after and so in front of the object.
                                    if ((y + tileY) * L9Consts.TILE_SIZE - getCameraScreenY() > drawQueueSort[queueIdx]) {
                                        if (y <= yMax) {
                                            y = yMax;
                                        } else {
                                            yMax = y;
                                        }
                                        queueTileDraw(idx, l, tileY, yMax);
                                        yMax = y;
                                    }
                                }
                            }
                        }
                    }
                    // Walks the cell index across the row, then jumps to the start of the next row
                    // of the box.
                    idx++;
                    tileX++;
                }
                idx += m_nMapWidth - tilesW;
                tileY++;
                tileX -= tilesW;
            }
        }
    }

    /**
     * Sets the target so point (x, y) is centred in the view, clamps it to the map, then eases the
     * drawn camera toward it.
     */
    private static void moveCameraTo(int x, int y) {
        cameraX = x - (L9Consts.GAME_VIEW_WIDTH >> 1);
        cameraY = y - (L9Consts.GAME_VIEW_HEIGHT >> 1);
        if (cameraX < 0) {
            cameraX = 0;
        }
        if (cameraY < 0) {
            cameraY = 0;
        }
        // Upper bound is map size minus view size minus 1; when the map is narrower than the view
        // this is negative and halved, which pulls the camera to a negative X that roughly centres
        // the map, e.g. a 200-pixel map in a 240-pixel view gives -20.
        int tmp1 = (m_nMapWidthPixelSize - L9Consts.GAME_VIEW_WIDTH) - 1;
        if (tmp1 < 0) {
            tmp1 /= 2;
        }
        if (cameraX > tmp1) {
            cameraX = tmp1;
        }
        tmp1 = (m_nMapHeightPixelSize - L9Consts.GAME_VIEW_HEIGHT) - 1;
        if (tmp1 < 0) {
            tmp1 /= 2;
        }
        if (cameraY > tmp1) {
            cameraY = tmp1;
        }
        // A snap jump can cross several tiles, which the ring buffer's one-tile update cannot
        // follow, so the whole buffer is redrawn.
        if (cameraSnap) {
            cameraScrollX = cameraX;
            cameraScrollY = cameraY;
            cameraSnap = false;
            backgroundDirty = true;
            return;
        }
        // Moves half the remaining distance per call, capped at MAX_MOVE_CAMERA_SPEED, and lands
        // exactly when half rounds to zero. From 90 toward 100: 95, 97, 98, 99, 100.
        tmp1 = (cameraX - cameraScrollX) >> 1;
        if (tmp1 > L9Consts.MAX_MOVE_CAMERA_SPEED) {
            tmp1 = L9Consts.MAX_MOVE_CAMERA_SPEED;
        } else if (tmp1 < (-L9Consts.MAX_MOVE_CAMERA_SPEED)) {
            tmp1 = -L9Consts.MAX_MOVE_CAMERA_SPEED;
        }
        cameraScrollX += tmp1;
        if (tmp1 == 0) {
            cameraScrollX = cameraX;
        }
        tmp1 = (cameraY - cameraScrollY) >> 1;
        if (tmp1 > L9Consts.MAX_MOVE_CAMERA_SPEED) {
            tmp1 = L9Consts.MAX_MOVE_CAMERA_SPEED;
        } else if (tmp1 < (-L9Consts.MAX_MOVE_CAMERA_SPEED)) {
            tmp1 = -L9Consts.MAX_MOVE_CAMERA_SPEED;
        }
        cameraScrollY += tmp1;
        if (tmp1 == 0) {
            cameraScrollY = cameraY;
        }
    }

    /**
     * Writes the four-bit collision value of cell idx; calls for a missing layer or an index past
     * the array are ignored.
     */
    private static void setCollisionNibble(int layer, int idx, byte value) {
        if (collisionNibbles != null && collisionNibbles.length != 0 && layer < collisionNibbles.length
                && collisionNibbles[layer] != null && (idx >> 1) < collisionNibbles[layer].length) {
            byte b = collisionNibbles[layer][idx >> 1];
            // Odd cells keep the high nibble and replace the low one; even cells the reverse. Cell
            // 5 lives in byte 2's low nibble.
            if ((idx & 1) == 1) {
                collisionNibbles[layer][idx >> 1] = (byte) ((b & 240) | (value & 15));
            } else {
                collisionNibbles[layer][idx >> 1] = (byte) ((b & 15) | ((value << 4) & 240));
            }
        }
    }

    /**
     * Redraws every layer of map cell idx into the background buffer at (dx, dy), clipped to that
     * one tile so neighbours are untouched.
     */
    private static void drawTile(int idx, int dx, int dy) {
        if (idx >= 0 && idx < tileLayers[0].length) {
            backgroundGraphics.setClip(dx, dy, L9Consts.TILE_SIZE, L9Consts.TILE_SIZE);
            for (int l = 0; l < tileLayers.length; l++) {
                int idx2 = tileLayers[l][idx] & 255;
                if (idx2 != 255) {
                    // Global index → tile sheet via tileSetIndexMap → local index → sheet column
                    // and row. With 16-pixel tiles, tile 300 in a sheet based at 256 with 8
                    // columns is local 44, drawn from (64, 80).
                    idx2 += getExtraBitOffset(l, idx);
                    int imgset = tileSetIndexMap[idx2];
                    idx2 -= tileSetBaseIndex[imgset];
                    int imgy = (idx2 / tileSetColumns[imgset]) * L9Consts.TILE_SIZE;
                    int imgx = (idx2 % tileSetColumns[imgset]) * L9Consts.TILE_SIZE;
                    idx2 = getTileRotation(l, idx);
                    if (tileImages[imgset] == null) {
                        tileImages[imgset] = L9System.getImage(L9Consts.mapBaseDir + tileSetNames[imgset] + L9Consts.IMAGE_FILE_SUFFIX
                                , L9Consts.isResourcePacked ? m_bMapImagePacked : L9Consts.isResourcePacked, 0, weatherColor, L9Consts.mapFileInSdCard);
                    }
                    L9Device.drawRegion(backgroundGraphics, tileImages[imgset], imgx, imgy, L9Consts.TILE_SIZE,
                            L9Consts.TILE_SIZE, L9Consts.TILE_TRANSFORM_LOOKUP[idx2], dx, dy, 20);
                } else if (l == 0) {
                    backgroundGraphics.setColor(16777216);
                    backgroundGraphics.fillRect(dx, dy, L9Consts.TILE_SIZE, L9Consts.TILE_SIZE);
                }
            }
        }
    }

    /**
     * Draws NUM_Y_TILES cells of map column ix from row iy into the ring buffer, wrapping the
     * target y at BG_BUFFER_HEIGHT as it goes.
     */
    private static void drawTileColumn(int ix, int iy, int dx, int dy) {
        // Callers pass bgShiftX plus up to one buffer width, so a single subtraction brings it
        // back into the buffer.
        if (dx >= L9Consts.BG_BUFFER_WIDTH) {
            dx -= L9Consts.BG_BUFFER_WIDTH;
        }
        int idx = ix + (m_nMapWidth * iy);
        for (int y = 0; y < L9Consts.NUM_Y_TILES; y++) {
            drawTile(idx, dx, dy);
            dy += L9Consts.TILE_SIZE;
            if (dy >= L9Consts.BG_BUFFER_HEIGHT) {
                dy -= L9Consts.BG_BUFFER_HEIGHT;
            }
            idx += m_nMapWidth;
        }
    }

    /**
     * Aims the camera 16 pixels above the object's anchor, and further up by its height above
     * ground when cameraFocusObjAddZ is on.
     */
    private static void centerCameraOn(L9GameObject obj) {
        if (L9Consts.cameraFocusObjAddZ) {
            moveCameraTo(obj.m_xPosAbs, (obj.m_yPosAbs - 16) - obj.getPosZAbs());
        } else {
            moveCameraTo(obj.m_xPosAbs, obj.m_yPosAbs - 16);
        }
    }

    private static void paintChangeMap(Graphics g) {
        device.paintChangeMap(g);
    }

    /**
     * Paints one frame of the map: parallax scroll layers, then tiles from the active source, an
     * optional black fill, and finally the three object passes over the draw queue.
     */
    private static void drawBackground(Graphics g, int mx, int my) {
        // While any shake runs, the screen is not cleared first.
        if (shakeCountdown <= 0 && !shakeXY) {
            g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
            g.setColor(0);
            g.fillRect(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
        }
        cameraTileX = mx / L9Consts.TILE_SIZE;
        cameraTileY = my / L9Consts.TILE_SIZE;
        // dx/dy are the negative sub-tile scroll, so tiles line up with the camera at pixel
        // precision.
        int dx = -(mx % L9Consts.TILE_SIZE);
        int dy = -(my % L9Consts.TILE_SIZE);
        int bx = dx - m_nMapDrawBeginX;
        int by = dy - m_nMapDrawBeginY;
        for (int i = 0; i < scrollImages.length; i++) {
            Image img = scrollImages[i];
            if (img != null) {
                int w = img.getWidth() - 2;
                int h = img.getHeight() - 2;
                // Scroll layers move at half the camera speed horizontally and a third vertically;
                // fixed layers follow the camera fully in Y.
                int x = -getCameraScreenX() / 2;
                int y = scrollYs[i] - (getCameraScreenY() / 3);
                if (scrollFixed[i]) {
                    y = scrollYs[i] - getCameraScreenY();
                }
                // Auto-scrolling layers add their speed each frame and wrap after two image
                // widths, one plain and one alternate copy.
                if (scrollSpeeds[i] > 0) {
                    scrollOffsets[i] = scrollOffsets[i] + scrollSpeeds[i];
                    if (scrollOffsets[i] > (w * 2)) {
                        scrollOffsets[i] = 0;
                    }
                    x -= scrollOffsets[i];
                }
                g.setClip(L9Consts.GAME_VIEW_X_OFFSET, L9Consts.GAME_VIEW_Y_OFFSET, L9Consts.GAME_VIEW_WIDTH, L9Consts.GAME_VIEW_HEIGHT);
                // Copies are laid side by side w pixels apart, alternating plain and transformed
                // copies; wid tracks which kind is next, and is toggled even for copies skipped
                // off the left so the pattern stays fixed to the layer.
                int wid = 0;
                while (x < L9Consts.GAME_VIEW_WIDTH) {
                    if (x + w < 0) {
                        x += w;
                        wid = wid == 0 ? 1 : 0;
                    } else {
                        if (wid != 0) {
                            g.setClip(L9Consts.GAME_VIEW_X_OFFSET, L9Consts.GAME_VIEW_Y_OFFSET, L9Consts.GAME_VIEW_WIDTH, L9Consts.GAME_VIEW_HEIGHT);
                            L9Device.drawRegion(g, img, 0, 0, w + 1, img.getHeight(), L9Consts.TILE_TRANSFORM_LOOKUP[1], x, y, 20);
                            // Repeating layers also tile downward until the view's bottom,
                            // alternating transforms row by row as well.
                            if (scrollRepeat[i]) {
                                int k = 1;
                                int ix = y;
                                while (ix + h < L9Consts.GAME_VIEW_HEIGHT) {
                                    ix += h;
                                    if (k != 0) {
                                        g.setClip(L9Consts.GAME_VIEW_X_OFFSET, L9Consts.GAME_VIEW_Y_OFFSET, L9Consts.GAME_VIEW_WIDTH, L9Consts.GAME_VIEW_HEIGHT);
                                        L9Device.drawRegion(g, img, 0, 0, w + 1, h + 1, L9Consts.TILE_TRANSFORM_LOOKUP[3], x, ix, 20);
                                    } else {
                                        g.setClip(L9Consts.GAME_VIEW_X_OFFSET, L9Consts.GAME_VIEW_Y_OFFSET, L9Consts.GAME_VIEW_WIDTH, L9Consts.GAME_VIEW_HEIGHT);
                                        L9Device.drawRegion(g, img, 0, 0, w + 1, h + 1, L9Consts.TILE_TRANSFORM_LOOKUP[1], x, ix, 20);
                                    }
                                    if (k != 0) {
                                        k = 0;
                                    } else {
                                        k = 1;
                                    }
                                }
                            }
                        } else {
                            g.setClip(L9Consts.GAME_VIEW_X_OFFSET, L9Consts.GAME_VIEW_Y_OFFSET, L9Consts.GAME_VIEW_WIDTH, L9Consts.GAME_VIEW_HEIGHT);
                            g.drawImage(img, x, y, 20);
                            if (scrollRepeat[i]) {
                                int k = 1;
                                int ix = y;
                                while (ix + h < L9Consts.GAME_VIEW_HEIGHT) {
                                    ix += h;
                                    if (k != 0) {
                                        g.setClip(L9Consts.GAME_VIEW_X_OFFSET, L9Consts.GAME_VIEW_Y_OFFSET, L9Consts.GAME_VIEW_WIDTH, L9Consts.GAME_VIEW_HEIGHT);
                                        L9Device.drawRegion(g, img, 0, 0, w + 1, h + 1, L9Consts.TILE_TRANSFORM_LOOKUP[2], x, ix, 20);
                                    } else {
                                        g.setClip(L9Consts.GAME_VIEW_X_OFFSET, L9Consts.GAME_VIEW_Y_OFFSET, L9Consts.GAME_VIEW_WIDTH, L9Consts.GAME_VIEW_HEIGHT);
                                        g.drawImage(img, x, ix, 20);
                                    }
                                    if (k != 0) {
                                        k = 0;
                                    } else {
                                        k = 1;
                                    }
                                }
                            }
                        }
                        x += w;
                        if (wid != 0) {
                            wid = 0;
                        } else {
                            wid = 1;
                        }
                    }
                }
            }
        }
        if (L9Consts.USE_BACKGROUND_BUFFER) {
            // A dirty buffer is fully redrawn with the origin reset to 0.
            if (backgroundDirty) {
                backgroundDirty = false;
                bgLastTileX = cameraTileX;
                bgLastTileY = cameraTileY;
                bgShiftY = 0;
                bgShiftX = 0;
                backgroundGraphics.setClip(0, 0, backgroundImage.getWidth(), backgroundImage.getHeight());
                backgroundGraphics.setColor(16777216);
                backgroundGraphics.fillRect(0, 0, backgroundImage.getWidth(), backgroundImage.getHeight());
                drawTileRegion(backgroundGraphics, 0, 0, true);
                g.drawImage(backgroundImage, bx, by, 20);
            } else if (!(cameraTileX == bgLastTileX && cameraTileY == bgLastTileY)) {
                int dir_x = -1, dir_y = -1;
                if (bgLastTileX < cameraTileX) {
                    dir_x = 1;
                    bgShiftX += L9Consts.TILE_SIZE;
                    if (bgShiftX >= L9Consts.BG_BUFFER_WIDTH) {
                        bgShiftX -= L9Consts.BG_BUFFER_WIDTH;
                    }
                } else if (bgLastTileX > cameraTileX) {
                    dir_x = 0;
                    bgShiftX -= L9Consts.TILE_SIZE;
                    if (bgShiftX < 0) {
                        bgShiftX += L9Consts.BG_BUFFER_WIDTH;
                    }
                }
                if (bgLastTileY < cameraTileY) {
                    dir_y = 1;
                    bgShiftY += L9Consts.TILE_SIZE;
                    if (bgShiftY >= L9Consts.BG_BUFFER_HEIGHT) {
                        bgShiftY -= L9Consts.BG_BUFFER_HEIGHT;
                    }
                } else if (bgLastTileY > cameraTileY) {
                    dir_y = 0;
                    bgShiftY -= L9Consts.TILE_SIZE;
                    if (bgShiftY < 0) {
                        bgShiftY += L9Consts.BG_BUFFER_HEIGHT;
                    }
                }
                bgLastTileX = cameraTileX;
                bgLastTileY = cameraTileY;
                if (dir_y > -1) {
                    drawTileRow(cameraTileX, cameraTileY + (L9Consts.NUM_Y_TILES - 1) * dir_y, bgShiftX, (dir_y * (L9Consts.BG_BUFFER_HEIGHT - L9Consts.TILE_SIZE)) + bgShiftY);
                }
                if (dir_x > -1) {
                    drawTileColumn(cameraTileX + (L9Consts.NUM_X_TILES - 1) * dir_x, cameraTileY, (dir_x * (L9Consts.BG_BUFFER_WIDTH - L9Consts.TILE_SIZE)) + bgShiftX, bgShiftY);
                }
            }
            // Unwraps the ring into four screen pieces. With a 240-pixel buffer and shift 32,
            // buffer x 32..239 goes to screen bx and buffer x 0..31 to bx+208.
            int hwidth = L9Consts.BG_BUFFER_WIDTH - bgShiftX;
            int hheight = L9Consts.BG_BUFFER_HEIGHT - bgShiftY;
            g.setClip(bx, by, hwidth, hheight);
            g.drawImage(backgroundImage, bx - bgShiftX, by - bgShiftY, 20);
            g.setClip(hwidth + bx, by, bgShiftX, hheight);
            g.drawImage(backgroundImage, hwidth + bx, by - bgShiftY, 20);
            g.setClip(bx, hheight + by, hwidth, bgShiftY);
            g.drawImage(backgroundImage, bx - bgShiftX, hheight + by, 20);
            g.setClip(hwidth + bx, hheight + by, bgShiftX, bgShiftY);
            g.drawImage(backgroundImage, hwidth + bx, hheight + by, 20);
        } else if (L9Consts.USE_BACKGROUND_MAPTOTAL) {
            // Prerendered quarters are drawn only when all four exist.
            if (!(backgroundMaps == null || backgroundMaps[0] == null || backgroundMaps[1] == null || backgroundMaps[2] == null || backgroundMaps[3] == null)) {
                g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
                g.drawImage(backgroundMaps[0], -cameraScrollX - m_nMapDrawBeginX, -cameraScrollY - m_nMapDrawBeginY, 20);
                g.drawImage(backgroundMaps[1], (-cameraScrollX) + (m_nMapWidthPixelSize >> 1) - m_nMapDrawBeginX, -cameraScrollY - m_nMapDrawBeginY, 20);
                g.drawImage(backgroundMaps[2], -cameraScrollX - m_nMapDrawBeginX, (-cameraScrollY) + (m_nMapHeightPixelSize >> 1) - m_nMapDrawBeginY, 20);
                g.drawImage(backgroundMaps[3], (-cameraScrollX) + (m_nMapWidthPixelSize >> 1) - m_nMapDrawBeginX, (-cameraScrollY) + (m_nMapHeightPixelSize >> 1) - m_nMapDrawBeginY, 20);
            }
        } else {
            drawTileRegion(g, bx, by, true);
        }
        if (blackBackground) {
            g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
            g.setColor(blackBackgroundColor);
            g.fillRect(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
        }
        // Object drawing runs in three passes over the sorted queue: normal draw with occluding
        // tiles, then each object's sort-front part, then parts meant to sit in front of
        // everything.
        drawObjectsNotFront(g);
        drawSortFrontObjs(g);
        for (int i = 0; i < MAX_OBJECTS; i++) {
            if (m_objectRooms[i].m_bActive) {
                m_objectRooms[i].drawFrontOfAllObj(g);
            }
        }
        // Debug aid that outlines collision boxes of on-screen objects with flag bit 4 and any
        // non-empty attack box.
        if (L9Consts.DRAW_COL_BOXES) {
            g.setColor(-65536);
            g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
            for (int i = 0; i < MAX_OBJECTS; i++) {
                mx = m_objectRooms[i].m_xPosAbs - getCameraScreenX();
                my = m_objectRooms[i].m_yPosAbs - getCameraScreenY();
                if (m_objectRooms[i].m_bActive && m_objectRooms[i].m_bOnScreen) {
                    if ((m_objectRooms[i].m_flags & 4) != 0) {
                        g.setColor(-65536);
                        g.drawRect(m_objectRooms[i].m_xleft + mx, m_objectRooms[i].m_ytop + my, -m_objectRooms[i].m_xleft + m_objectRooms[i].m_xright, -m_objectRooms[i].m_ytop + m_objectRooms[i].m_ybottom);
                        g.drawRect(mx - 1, my - 1, 3, 3);
                    }
                }
                if (m_objectRooms[i].m_attBoxNow[0] != 0) {
                    g.setColor(-65281);
                    g.drawRect(m_objectRooms[i].m_attBoxNow[0] + mx, m_objectRooms[i].m_attBoxNow[1] + my, m_objectRooms[i].m_attBoxNow[2] - m_objectRooms[i].m_attBoxNow[0], m_objectRooms[i].m_attBoxNow[3] - m_objectRooms[i].m_attBoxNow[1]);
                }
            }
        }
    }

    /**
     * Draws tiles from cameraTileX/Y into g with top-left at (dx, dy). The extent is one tile
     * wider and taller than the view for the background buffer, exactly the view for onlyScreen,
     * or the rest of the map otherwise.
     */
    private static void drawTileRegion(Graphics g, int dx, int dy, boolean onlyScreen) {
        g.setColor(-16777216);
        int idx2 = cameraTileX + (cameraTileY * m_nMapWidth);
        int endy;
        int endx;
        int clipWidth;
        int clipHeight;
        if (g == backgroundGraphics) {
            endx = (cameraTileX + L9Consts.NUM_X_TILES) + 1;
            endy = ((cameraTileY + L9Consts.NUM_Y_TILES) + 1);
            clipWidth = backgroundImage.getWidth();
            clipHeight = backgroundImage.getHeight();
        } else if (onlyScreen) {
            endx = cameraTileX + L9Consts.NUM_X_TILES;
            endy = cameraTileY + L9Consts.NUM_Y_TILES;
            clipWidth = L9Consts.GAME_VIEW_WIDTH;
            clipHeight = L9Consts.GAME_VIEW_HEIGHT;
        } else {
            endy = m_nMapHeight;
            endx = m_nMapWidth;
            clipWidth = m_nMapWidthPixelSize;
            clipHeight = m_nMapHeightPixelSize;
        }
        int unscaledWidth = m_nMapWidth;
        int startx = cameraTileX;
        int startx2 = dx;
        int y = cameraTileY;
        // Rows above the map still advance the index and y offset; the loop ends when the index
        // passes the last cell.
        while (y < endy) {
            if (y >= 0) {
                if (idx2 >= tileLayers[0].length) {
                    return;
                }
                int x = startx;
                int idx3 = idx2;
                for (; x < endx; x++, idx3++, dx += L9Consts.TILE_SIZE) {
                    if (x < 0) {
                        continue;
                    }
                    if (x >= unscaledWidth || idx3 >= tileLayers[0].length) {
                        break;
                    }
                    // Row 0 and the last two rows get clips reaching the top edge or clipHeight,
                    // so partial tiles at the edges are cut off.
                    if (y == 0) {
                        g.setClip(dx, 0, L9Consts.TILE_SIZE, L9Consts.TILE_SIZE + dy);
                    } else if (y >= endy - 2) {
                        if (dy >= clipHeight) {
                            break;
                        }
                        g.setClip(dx, dy, L9Consts.TILE_SIZE, clipHeight - dy);
                    } else {
                        g.setClip(dx, dy, L9Consts.TILE_SIZE, L9Consts.TILE_SIZE);
                    }
                    if (dx > clipWidth - L9Consts.TILE_SIZE) {
                        if (dx >= clipWidth) {
                            continue;
                        }
                        g.clipRect(dx, dy, clipWidth - x, L9Consts.TILE_SIZE);
                    }
                    for (int l = 0; l < tileLayers.length; l++) {
                        // Same layer decoding as drawTile; after each tile the clip is widened
                        // again to the whole map.
                        int tile = tileLayers[l][idx3] & 255;
                        if (tile != 255) {
                            tile += getExtraBitOffset(l, idx3);
                            int imgset = tileSetIndexMap[tile];
                            tile -= tileSetBaseIndex[imgset];
                            int imgy = (tile / tileSetColumns[imgset]) * L9Consts.TILE_SIZE;
                            int imgx = (tile % tileSetColumns[imgset]) * L9Consts.TILE_SIZE;
                            int rotation = getTileRotation(l, idx3);
                            if (tileImages[imgset] == null) {
                                tileImages[imgset] = L9System.getImage(L9Consts.mapBaseDir + tileSetNames[imgset] + L9Consts.IMAGE_FILE_SUFFIX
                                        , L9Consts.isResourcePacked ? m_bMapImagePacked : L9Consts.isResourcePacked, 0, weatherColor, L9Consts.mapFileInSdCard);
                            }
                            L9Device.drawRegion(g, tileImages[imgset], imgx, imgy, L9Consts.TILE_SIZE, L9Consts.TILE_SIZE, L9Consts.TILE_TRANSFORM_LOOKUP[rotation], dx, dy, 20);
                            g.setClip(0, 0, m_nMapWidthPixelSize, m_nMapHeightPixelSize);
                        } else if (l == 0 && scrollImages == null) {
                            g.setColor(16777216);
                            g.fillRect(dx, dy, L9Consts.TILE_SIZE, L9Consts.TILE_SIZE);
                        }
                    }
                }
                dx = startx2;
            }
            y++;
            idx2 += m_nMapWidth;
            dy += L9Consts.TILE_SIZE;
        }
    }

    /**
     * Activates placements inside the camera window, widened by one tile left and top, one right
     * and two below the visible count. With all, every column in range is scanned; otherwise only
     * the window's edge columns in full and inner columns at the top and bottom rows, where newly
     * exposed placements appear.
     */
    private static void queueVisibleObjects(boolean all) {
        if (objectPositions != null) {
            int viewLeft = getCameraScreenX() / L9Consts.TILE_SIZE;
            int viewTop = getCameraScreenY() / L9Consts.TILE_SIZE;
            int viewRight = (viewLeft + L9Consts.NUM_X_TILES) + 1;
            int viewBottom = (viewTop + L9Consts.NUM_Y_TILES) + 2;
            if (viewLeft != 0) {
                viewLeft--;
            }
            if (viewTop != 0) {
                viewTop--;
            }
            if (viewBottom > m_nMapHeight) {
                viewBottom = m_nMapHeight;
            }
            int idx = 0;
            if (all) {
                while (idx < objectPositions.length) {
                    int i = idx >> 1;
                    if (objectPositions[idx] >= viewLeft && objectPositions[idx] <= viewRight) {
                        activateSceneObjects(i, viewTop, viewBottom, objectPositions[idx]);
                    } else if (objectPositions[idx] > viewRight) {
                        return;
                    }
                    idx += 2;
                }
                return;
            }
            int i;
            while (idx < objectPositions.length) {
                i = idx >> 1;
                if (objectPositions[idx] == viewLeft || objectPositions[idx] == viewRight) {
                    activateSceneObjects(i, viewTop, viewBottom, objectPositions[idx]);
                }
                if (objectPositions[idx] > viewLeft && objectPositions[idx] < viewRight) {
                    activateObjectsAtColumn(i, viewTop, viewBottom, objectPositions[idx]);
                }
                // Columns ascend, so nothing past the window's right edge can follow.
                if (objectPositions[idx] > viewRight) {
                    return;
                }
                idx += 2;
            }
        }
    }

    /**
     * Parses a map in this order: version, tile sheet names, size, layer cells, optional extra
     * bits, rotation bits, collision nibbles and tile heights, then one object layer. That layer
     * holds strings, scene scripts, AI scripts, object templates, optional uids and placements.
     * Any exception is printed and swallowed, leaving the fields read so far in place.
     */
    private static void loadMapData(byte[] mapBytes, int mapObjectLayerIdx) {
        DataInputStream dis = null;
        try {
            int stringsSize;
            int idx;
            // Old tables are dropped and scroll and quarter images freed before parsing, so both
            // maps' data are not held at once.
            tileLayers = null;
            extraLayerBits = null;
            rotationBits = null;
            collisionNibbles = null;
            collisionData = null;
            sceneStrings = null;
            sceneScripts = null;
            int i;
            if (scrollImages != null) {
                for (i = 0; i < scrollImages.length; i++) {
                    if (scrollImages[i] != null) {
                        L9System.cleanImage(scrollImages[i]);
                    }
                }
            }
            if (backgroundMaps != null) {
                for (i = 0; i < backgroundMaps.length; i++) {
                    L9System.cleanImage(backgroundMaps[i]);
                    backgroundMaps[i] = null;
                }
                backgroundMaps = null;
            }
            System.gc();
            dis = new DataInputStream(new ByteArrayInputStream(mapBytes));
            boolean sameAsOldMap;
            int objectsSize;
            MAP_VERSION = dis.readByte();
            System.out.println("MAP VERSION = " + MAP_VERSION);
            // Each tile sheet is a UTF name followed by one byte that is read and ignored.
            int newTileSetCount = dis.readByte();
            if (tileSetCount == 0 || tileSetCount != newTileSetCount) {
                sameAsOldMap = false;
                tileSetCount = newTileSetCount;
                tileSetNames = new String[tileSetCount];
                for (i = 0; i < tileSetCount; i++) {
                    tileSetNames[i] = dis.readUTF();
                    dis.readByte();
                }
            } else {
                // The sheets are reused only if the count and every name match and the weather
                // colour is the same as when they were loaded.
                sameAsOldMap = true;
                tileSetCount = newTileSetCount;
                for (i = 0; i < tileSetCount; i++) {
                    String tileSetName = dis.readUTF();
                    if (!tileSetNames[i].equals(tileSetName) && sameAsOldMap) {
                        sameAsOldMap = false;
                    }
                    tileSetNames[i] = tileSetName;
                    dis.readByte();
                }
                if (appliedWeatherColor != weatherColor) {
                    appliedWeatherColor = weatherColor;
                    sameAsOldMap = false;
                }
            }
            // Quarter mode frees tile sheets after prerendering, so they are always reloaded.
            if (L9Consts.USE_BACKGROUND_MAPTOTAL) {
                sameAsOldMap = false;
            }
            System.out.println("sameAsOldMap = " + sameAsOldMap);
            String filename;
            String postfix;
            if (!sameAsOldMap) {
                if (tileImages != null) {
                    for (i = 0; i < tileImages.length; i++) {
                        L9System.cleanImage(tileImages[i]);
                        tileImages[i] = null;
                    }
                    tileImages = null;
                    System.gc();
                }
                tileImages = new Image[tileSetCount];
                tileSetColumns = new int[tileSetCount];
                tileSetBaseIndex = new int[tileSetCount];
                tileIndexCount = 0;
                for (i = 0; i < tileSetCount; i++) {
                    if (L9Map.m_bMapImagePng) {
                        postfix = ".png";
                    } else {
                        postfix = ".pnp";
                    }
                    filename = tileSetNames[i] + postfix;
                    tileImages[i] = L9System.getImage(L9Consts.mapBaseDir + filename,
                            L9Consts.isResourcePacked ? m_bMapImagePacked : L9Consts.isResourcePacked, 0,
                            weatherColor, L9Consts.mapFileInSdCard);
                    // Column count and tile total normally come from the sheet image size in
                    // tiles; the S40 arrays replace both.
                    tileSetColumns[i] = tileImages[i].getWidth() / L9Consts.TILE_SIZE;
                    tileSetBaseIndex[i] = tileIndexCount;
                    if (s40TileLookup != null) {
                        tileSetColumns[i] = s40TileColumns[i];
                        tileSetBaseIndex[i] = tileIndexCount;
                        tileIndexCount += s40TileCounts[i];
                    } else {
                        tileIndexCount += (tileImages[i].getHeight() / L9Consts.TILE_SIZE) * tileSetColumns[i];
                    }
                }
                // Fills the sheet of every global tile index by walking the base indices; with
                // bases 0, 64, 160, indices 0..63 map to 0, 64..159 to 1, and 160 upward to 2.
                tileSetIndexMap = new byte[tileIndexCount];
                idx = 0;
                for (i = 0; i < tileIndexCount; i++) {
                    if (idx < tileSetCount - 1 && i == tileSetBaseIndex[idx + 1]) {
                        idx++;
                    }
                    tileSetIndexMap[i] = (byte) idx;
                }
            }
            System.out.println("read map data");
            // Width and height are single signed bytes, so the format holds at most 127 tiles per
            // side.
            m_nMapWidth = dis.readByte();
            m_nMapHeight = dis.readByte();
            m_nMapWidthPixelSize = L9Consts.TILE_SIZE * m_nMapWidth;
            m_nMapHeightPixelSize = L9Consts.TILE_SIZE * m_nMapHeight;
            layerCount = dis.readByte();
            System.out.println("layers = " + layerCount);
            tileLayers = new byte[layerCount][];
            for (i = 0; i < tileLayers.length; i++) {
                tileLayers[i] = new byte[(m_nMapWidth * m_nMapHeight)];
                for (idx = 0; idx < tileLayers[i].length; idx++) {
                    tileLayers[i][idx] = dis.readByte();
                }
            }
            byte haveAdditionData = dis.readByte();
            System.out.println("haveAdditionData = " + haveAdditionData);
            if (haveAdditionData == 1) {
                extraLayerBits = new byte[layerCount][];
                for (i = 0; i < extraLayerBits.length; i++) {
                    extraLayerBits[i] = new byte[(((m_nMapWidth * m_nMapHeight) / 8) + 1)];
                    for (idx = 0; idx < extraLayerBits[i].length; idx++) {
                        extraLayerBits[i][idx] = dis.readByte();
                    }
                }
            } else {
                extraLayerBits = new byte[layerCount][];
                for (i = 0; i < extraLayerBits.length; i++) {
                    extraLayerBits[i] = new byte[(((m_nMapWidth * m_nMapHeight) / 8) + 1)];
                    for (idx = 0; idx < extraLayerBits[i].length; idx++) {
                        extraLayerBits[i][idx] = (byte) 0;
                    }
                }
            }
            // Two bits per cell need cells/4 bytes, rounded up by one spare byte.
            rotationBits = (byte[][]) Array.newInstance(Byte.TYPE, new int[]{layerCount, (((m_nMapWidth * m_nMapHeight) / 4) + 1)});
            for (i = 0; i < rotationBits.length; i++) {
                for (idx = 0; idx < rotationBits[i].length; idx++) {
                    rotationBits[i][idx] = dis.readByte();
                }
            }
            System.out.println("read c");
            int collisionLayerSize = dis.readByte();
            if (collisionLayerSize == 0) {
                System.out.println("no Collision Layer");
            }
            // Four bits per cell need cells/2 bytes plus one; a zero count gives no collision
            // layers, and bgGetCollisionLayerData then returns -1 inside the map.
            collisionNibbles = (byte[][]) Array.newInstance(Byte.TYPE, new int[]{collisionLayerSize, (((m_nMapWidth * m_nMapHeight) / 2) + 1)});
            for (i = 0; i < collisionNibbles.length; i++) {
                for (idx = 0; idx < collisionNibbles[i].length; idx++) {
                    collisionNibbles[i][idx] = dis.readByte();
                }
            }
            // One height byte per global tile index per collision layer, so it depends on
            // tileIndexCount from the sheets.
            collisionData = (byte[][]) Array.newInstance(Byte.TYPE, new int[]{collisionLayerSize, tileIndexCount});
            for (i = 0; i < collisionData.length; i++) {
                for (idx = 0; idx < collisionData[i].length; idx++) {
                    collisionData[i][idx] = dis.readByte();
                }
            }
            System.out.println("read o");
            objectsSize = dis.readByte();
            System.out.println("size = " + objectsSize);
            if (objectsSize != 0) {
                // A requested layer past the count returns early, leaving scene strings, scripts
                // and placements from before and skipping the buffer reset and S40 remap below.
                if (mapObjectLayerIdx >= objectsSize) {
                    System.out.println("error wanted object layer");
                    return;
                }
                //字符串列表
                System.out.println("read o 1");
                // Each object layer is prefixed by its length as a short, so earlier layers are
                // skipped whole.
                int layerSize = dis.readShort();
                for (i = 0; mapObjectLayerIdx > i; i++) {
                    dis.skipBytes(layerSize);
                    layerSize = dis.readShort();
                }
                sceneStrings = null;
                stringsSize = dis.readByte() & 255;
                System.out.println(" stringsSize=" + stringsSize);
                sceneStrings = new String[stringsSize];
                for (i = 0; i < stringsSize; i++) {
                    sceneStrings[i] = dis.readUTF();
                }
                System.out.println("read o 2");
                sceneScripts = null;
                objectsSize = dis.readByte() & 255; //场景脚本组数
                System.out.println(" sceneScriptSize=" + objectsSize);
                sceneScripts = new byte[objectsSize][];
                for (i = 0; i < objectsSize; i++) {
                    stringsSize = dis.readByte() & 255;
                    if (stringsSize > 255) {
                        System.out.println("error sceneScriptSize > 255 len =" + stringsSize);
                    }
                    sceneScripts[i] = new byte[stringsSize];
                    dis.read(sceneScripts[i]);
                }
                System.out.println("read o 3");
                objectsSize = dis.readByte() & 255; //AI脚本数
                System.out.println("aiScriptSize=" + objectsSize);
                byte[][] scriptsList = new byte[objectsSize][];
                // Repacks the AI scripts as [count, len, bytes, len, bytes, …] for L9Script; the
                // total starts at 1 for the count byte and adds one length byte per script.
                int totalLen = 1;
                for (i = 0; i < objectsSize; i++) {
                    stringsSize = dis.readByte() & 255;
                    totalLen++;
                    totalLen += stringsSize;
                    scriptsList[i] = new byte[stringsSize];
                    dis.read(scriptsList[i]);
                }
                byte[] scriptData = new byte[totalLen];
                scriptData[0] = (byte) objectsSize;
                idx = 1;
                for (i = 0; i < objectsSize; i++) {
                    scriptData[idx] = (byte) scriptsList[i].length;
                    idx++;
                    System.arraycopy(scriptsList[i], 0, scriptData, idx, scriptsList[i].length);
                    idx += scriptsList[i].length;
                }
                System.out.println("read o 3-1");
                L9Script.scriptLoadScriptPack(scriptData);
                System.out.println("read o 4");
                // Template count is a masked byte, so up to 255 templates of objectRecordSize
                // bytes each.
                objectsSize = dis.readByte() & 255;  //场景对象数量
                objectRecords = new byte[(objectRecordSize * objectsSize)];
                dis.read(objectRecords);
                if (MAP_VERSION == 1) {
                    System.out.println("objectListSize = " + objectsSize);
                    objectUids = new int[objectsSize];
                    for (i = 0; i < objectsSize; i++) {
                        objectUids[i] = dis.readInt();
                    }
                }
                System.out.println("read o 5");
                objectEntryCount = dis.readByte() & 255;  //场景对象组数量
                objectPositions = new byte[(objectEntryCount << 1)];
                objectSetTables = new byte[objectEntryCount][];
                idx = 0;
                // Placement columns are pairs [map column, placement count].
                while (idx < (objectEntryCount << 1)) {
                    objectPositions[idx++] = dis.readByte();
                    objectPositions[idx++] = dis.readByte();
                }
                for (i = 0; i < objectEntryCount; i++) {
                    objectSetTables[i] = new byte[(objectPositions[(i << 1) + 1] * 3)];
                    idx = 0;
                    // Each placement is [row, template] on disk; a third state byte starting at 0
                    // is added in memory.
                    while (idx < (objectPositions[(i << 1) + 1] * 3)) {
                        objectSetTables[i][idx++] = dis.readByte();
                        objectSetTables[i][idx++] = dis.readByte();
                        objectSetTables[i][idx++] = (byte) 0;
                    }
                }
            } else {
                System.out.println("no object layer");
                objectPositions = new byte[0];
                objectSetTables = new byte[0][];
            }
            // Forces a full ring buffer redraw for the new map.
            if (L9Consts.USE_BACKGROUND_BUFFER) {
                bgLastTileX = -1;
                bgLastTileY = -1;
                bgShiftX = 0;
                bgShiftY = 0;
                backgroundDirty = true;
            }
            // Rewrites each non-empty cell through the S40 table using its global index; lookups
            // of 255 or more store lookup minus 255 in the cell byte.
            if (s40TileLookup != null) {
                System.out.println("init S40 data");
                for (i = 0; i < tileLayers.length; i++) {
                    for (idx = 0; idx < tileLayers[i].length; idx++) {
                        int idx4 = tileLayers[i][idx] & 255;
                        if (idx4 != 255) {
                            idx4 += getExtraBitOffset(i, idx);
                            int lookup = s40TileLookup[idx4];
                            if (lookup < 255) {
                                tileLayers[i][idx] = (byte) lookup;
                            } else {
                                tileLayers[i][idx] = (byte) (lookup - 255);
                            }
                        }
                    }
                }
            }
            dis.close();
            dis = null;
            System.out.println("bgCreate finish");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (dis != null) {
                try {
                    dis.close();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Slot 0 becomes player_obj; the other slots are reset.
     */
    private static void setObjectRooms(L9GameObject[] rooms) {
        m_objectRooms = rooms;
        player_obj = m_objectRooms[0];
        resetObjcetRoomList();
    }

    /**
     * Bit for cell idx is taken most significant first, giving 255 when set and 0 when not; cell
     * 10 reads bit 5 of byte 1.
     */
    private static int getExtraBitOffset(int layer, int idx) {
        return ((((byte) (extraLayerBits[layer][idx >> 3] >> (7 - (idx & 7)))) & 1) * 255);
    }

    /**
     * Places the player at the start tile in fixed point, sets direction and collide layer, and
     * clears only the first set flag among bits 128, 256, 512 and 16384, in that order.
     */
    private static void initPlayerPosition() {
        player_obj.setWantedSpeed(0);
        player_obj.changeDirection(m_nStartDir);
        if (m_nStartXoffset == -1) {
            // Start tile centre in 24.8 fixed point; with tiles under 16 pixels the tile's corner
            // is used instead.
            player_obj.m_xPos = (((m_nStartX * L9Consts.TILE_SIZE) + (L9Consts.TILE_SIZE < 16 ? 0 : L9Consts.TILE_HALF_SIZE)) << 8);
            player_obj.m_xPosAbs = m_objectRooms[0].m_xPos >> 8;
        } else {
            player_obj.m_xPosAbs = (m_nStartX * L9Consts.TILE_SIZE) + m_nStartXoffset;
            player_obj.m_xPos = player_obj.m_xPosAbs << 8;
        }
        if (m_nStartYoffset == -1) {
            player_obj.m_yPos = (((m_nStartY * L9Consts.TILE_SIZE) + (L9Consts.TILE_SIZE < 16 ? 0 : L9Consts.TILE_HALF_SIZE)) << 8);
            player_obj.m_yPosAbs = m_objectRooms[0].m_yPos >> 8;
        } else {
            player_obj.m_yPosAbs = (m_nStartY * L9Consts.TILE_SIZE) + m_nStartYoffset;
            player_obj.m_yPos = player_obj.m_yPosAbs << 8;
        }
        // Offsets apply to one map entry only.
        m_nStartXoffset = -1;
        m_nStartYoffset = -1;
        player_obj.m_nLocateCollideLayerIdx = (byte) m_nStartCollideLayerIdx;
        player_obj.m_bVisible = true;
        if ((player_obj.m_flags & 128) != 0) {
            L9GameObject obj = player_obj;
            obj.m_flags &= -129;
        } else if ((player_obj.m_flags & 256) != 0) {
            L9GameObject obj2 = player_obj;
            obj2.m_flags &= -257;
        } else if ((player_obj.m_flags & 512) != 0) {
            L9GameObject obj3 = player_obj;
            obj3.m_flags &= -513;
            player_obj.m_gObjCollided = null;
        } else if ((player_obj.m_flags & 16384) != 0) {
            L9GameObject obj4 = player_obj;
            obj4.m_flags &= -16385;
        }
        player_obj.beInited();
    }

    /**
     * Draws NUM_X_TILES cells of map row iy from column ix into the ring buffer, wrapping the
     * target x at BG_BUFFER_WIDTH.
     */
    private static void drawTileRow(int ix, int iy, int dx, int dy) {
        if (dy >= L9Consts.BG_BUFFER_HEIGHT) {
            dy -= L9Consts.BG_BUFFER_HEIGHT;
        }
        int idx = ix + (m_nMapWidth * iy);
        for (int x = 0; x < L9Consts.NUM_X_TILES; x++) {
            drawTile(idx, dx, dy);
            dx += L9Consts.TILE_SIZE;
            if (dx >= L9Consts.BG_BUFFER_WIDTH) {
                dx -= L9Consts.BG_BUFFER_WIDTH;
            }
            idx++;
        }
    }

    /**
     * First object pass: walks the queue in sort order, drawing objects and redrawing occluding
     * tiles at their screen position, so a tile queued after an object covers it.
     */
    private static void drawObjectsNotFront(Graphics g) {
        int idx = drawQueueHead;
        for (int i = 0; i < drawQueueLength; i++) {
            int objIdx;
            if ((drawQueueFlags[idx] & 1) != 0) {
                objIdx = drawQueueObjIdx[idx];
                m_objectRooms[objIdx].draw(g);
            } else if ((drawQueueFlags[idx] & 2) != 0) {
                objIdx = drawQueueObjIdx[idx];
                byte l = drawQueueTileSet[idx];
                int idx2 = tileLayers[l][objIdx] & 255;
                int ix = (objIdx % m_nMapWidth) * L9Consts.TILE_SIZE - getCameraScreenX();
                int iy = (objIdx / m_nMapWidth) * L9Consts.TILE_SIZE - getCameraScreenY();
                if (idx2 != 255) {
                    idx2 += getExtraBitOffset(l, objIdx);
                    int imgset = tileSetIndexMap[idx2];
                    idx2 -= tileSetBaseIndex[imgset];
                    int imgy = (idx2 / tileSetColumns[imgset]) * L9Consts.TILE_SIZE;
                    int imgx = (idx2 % tileSetColumns[imgset]) * L9Consts.TILE_SIZE;
                    idx2 = getTileRotation(l, objIdx);
                    if (tileImages[imgset] == null) {
                        tileImages[imgset] = L9System.getImage(L9Consts.mapBaseDir + tileSetNames[imgset] + L9Consts.IMAGE_FILE_SUFFIX
                                , L9Consts.isResourcePacked ? m_bMapImagePacked : L9Consts.isResourcePacked, 0, weatherColor, L9Consts.mapFileInSdCard);
                    }
                    L9Device.drawRegion(g, tileImages[imgset], imgx, imgy, L9Consts.TILE_SIZE, L9Consts.TILE_SIZE, L9Consts.TILE_TRANSFORM_LOOKUP[idx2], ix, iy, 20);
                }
            }
            idx = drawQueueNext[idx];
        }
    }

    private static void setPlayerControl(boolean b) {
        playerCanControl = b;
    }

    /**
     * Values of 0 or below are walkable; cells off the map read as 1 and block, while a missing
     * collision layer reads -1 and does not block.
     */
    public static boolean bgCanMove(int layer, int x, int y) {
        return bgGetCollisionLayerData(layer, x, y) <= 0;
    }

    public static Image bgCreateOverlayMap(int layer) {
        return bgCreateOverlayMap(layer, 1);
    }

    /**
     * Builds a minimap with one scale-sized cell per tile: light background, blocked cells (value
     * exactly 1) as 2×2-scale squares in the dark colour, and placements not removed for good in a
     * colour chosen by the device.
     */
    public static Image bgCreateOverlayMap(int layer, int scale) {
        Image map = Image.createImage((m_nMapWidth + 1) * scale, (m_nMapHeight + 1) * scale);
        Graphics g = map.getGraphics();
        g.setColor(overlayLightColor);
        g.fillRect(0, 0, map.getWidth(), map.getHeight());
        g.setColor(overlayDarkColor);
        for (int y = 0; y < m_nMapHeight; y++) {
            for (int x = 0; x < m_nMapWidth; x++) {
                if (bgGetCollisionLayerData(layer, x, y) == 1) {
                    g.fillRect(x * scale, y * scale, scale * 2, scale * 2);
                }
            }
        }
        if (objectPositions != null) {
            for (int i = 0; i < objectPositions.length; i += 2) {
                for (int j = 0; j < objectSetTables[i >> 1].length; j += 3) {
                    if (objectSetTables[i >> 1][j + 2] != -1) {
                        byte x2 = objectPositions[i];
                        byte y2 = objectSetTables[i >> 1][j];
                        byte idx = objectSetTables[i >> 1][j + 1];
                        // Placement dots need uids, so only version 1 maps get them; a colour of
                        // -1 from the device hides that object.
                        if (MAP_VERSION != 1 || objectUids == null) {
                            continue;
                        }
                        int uid = objectUids[idx & 255];
                        int miniMapObjectColor = device.getMiniMapObjectColor(uid);
                        if (miniMapObjectColor != -1) {
                            g.setColor(miniMapObjectColor);
                            g.fillRect(x2 * scale, y2 * scale, 2, 2);
                        }
                    }
                }
            }
        }
        return map;
    }

    /**
     * Cells outside the map count as 1 (blocked).
     */
    public static int bgGetCollisionLayerData(int layer, int x, int y) {
        return (x < 0 || x >= m_nMapWidth || y < 0 || y >= m_nMapHeight) ? 1 : getCollisionNibble(layer, (m_nMapWidth * y) + x);
    }

    /**
     * Returns the colour the tile sheets were last loaded with, which can lag a newer
     * bgSetWeatherColor until the next map load.
     */
    public static int bgGetWeatherColor() {
        return appliedWeatherColor;
    }

    /**
     * A non-null obj is followed; null switches to the fixed point (ax, ay) in map pixels.
     * snapCamera makes the next camera move a jump.
     */
    public static void bgSetCameraFocus(L9GameObject obj, int ax, int ay, boolean snapCamera) {
        if (obj != null) {
            cameraFocusObject = obj;
        } else {
            cameraFocusObject = null;
            focusFallbackX = ax;
            focusFallbackY = ay;
        }
        cameraSnap = snapCamera;
    }

    /**
     * Sets every cell of the xcount by ycount rectangle from (cx, ty) to data.
     */
    public static void bgSetCollisionArea(int layer, int cx, int ty, int xcount, int ycount, byte data) {
        for (int x = 0; x < xcount; x++) {
            int y = ty;
            for (int y2 = 0; y2 < ycount; y2++) {
                bgSetCollisionLayerData(layer, cx, y, data);
                y++;
            }
            cx++;
        }
    }

    /**
     * Callers must keep x within 0..m_nMapWidth-1; the only check is the array bound inside
     * setCollisionNibble.
     */
    public static void bgSetCollisionLayerData(int layer, int x, int y, byte data) {
        setCollisionNibble(layer, (m_nMapWidth * y) + x, data);
    }

    public static void bgSetOverlayMapColor(int light, int dark) {
        overlayLightColor = light;
        overlayDarkColor = dark;
    }

    /**
     * Layer must be 0..4, the size of the scroll arrays.
     */
    public static void bgSetScrollImage(int layer, Image img, int y, boolean fixed, short speed, boolean repeat) {
        scrollImages[layer] = img;
        scrollYs[layer] = (short) y;
        scrollFixed[layer] = fixed;
        scrollSpeeds[layer] = speed;
        scrollRepeat[layer] = repeat;
    }

    /**
     * Sets layer 0 but keeps its previous y.
     */
    public static void bgSetScrollImage(Image img, boolean fixed, short speed, boolean repeat) {
        scrollImages[0] = img;
        scrollFixed[0] = fixed;
        scrollSpeeds[0] = speed;
        scrollRepeat[0] = repeat;
    }

    public static void bgSetScrollSpeed(int layer, int speed) {
        scrollSpeeds[layer] = (short) speed;
    }

    public static void bgSetScrollVertical(boolean b) {
        scrollVertical = b;
    }

    public static void bgSetWeatherColor(int color) {
        weatherColor = color;
    }

    public static void bgShakeXY(boolean b) {
        shakeXY = b;
    }

    /**
     * Starts a damped shake lasting time frames, vertical or horizontal; see updateShake.
     */
    public static void bgShakeXYOnce(int time, boolean vert) {
        shakeCountdown = (byte) time;
        shakeVertical = vert;
    }

    /**
     * Two bits per cell, most significant pair first; cell 6 reads bits 3..2 of byte 1.
     */
    private static int getTileRotation(int layer, int idx) {
        return ((byte) (rotationBits[layer][idx >> 2] >> (6 - ((idx & 3) << 1)))) & 3;
    }

    /**
     * Moves the camera each tick toward the focus object, or toward the fallback point when none
     * is set.
     */
    private static void updateObjectTiles() {
        if (cameraFocusObject != null) {
            centerCameraOn(cameraFocusObject);
        } else {
            moveCameraTo(focusFallbackX, focusFallbackY);
        }
    }

    /**
     * Queues map cell idx of a layer as a tile node, keyed at screen y (row + queueOffset) tiles
     * down.
     */
    private static void queueTileDraw(int idx, int layer, int y, int queueOffset) {
        drawQueueInsertItem(idx, (byte) layer, (short) ((L9Consts.TILE_SIZE * y) + ((L9Consts.TILE_SIZE * queueOffset) - getCameraScreenY())), -1, (byte) 2);
    }

    /**
     * Second pass over object nodes only, in the same sorted order, for parts drawn above the
     * normal pass.
     */
    private static void drawSortFrontObjs(Graphics g) {
        int idx = drawQueueHead;
        for (int i = 0; i < drawQueueLength; i++) {
            if ((drawQueueFlags[idx] & 1) != 0) {
                int objIdx = drawQueueObjIdx[idx];
                m_objectRooms[objIdx].drawSortFrontObj(g);
            }
            idx = drawQueueNext[idx];
        }
    }

    /**
     * Asks the device whether the change may go ahead; the caller runs changeMap only on true.
     */
    public static boolean callChangeMap(int nMapID, int objectLayerIndex, int startX, int startY, int dir, int collideLayerIndex, boolean interact, int SceneScript) {
        return device.callChangeMap(interact, nMapID, objectLayerIndex, startX, startY, dir, collideLayerIndex, SceneScript);
    }

    public static void changeBlackBgColor(int color) {
        blackBackgroundColor = color;
    }

    /**
     * Records the target map and start, cancels any running scene script and dialog, and starts
     * the fade out. With interact the map loads at once while the screen is black; otherwise
     * advanceMapChange does it over the next ticks.
     */
    public static void changeMap(int id, int objectLayerIndex, int startX, int startY, int dir, int collideLayerIndex, boolean interact, int SceneScript) {
        if (isSceneScriptRunning()) {
            sceneScriptIndex = -1;
            sceneScriptRunning = false;
            m_nCutSceneState = 0;
            topicFinished = true;
            topicState = 0;
        }
        m_nMapId = id;
        m_nMapObjectLayer = objectLayerIndex;
        m_nStartX = startX;
        m_nStartY = startY;
        m_nStartDir = dir;
        m_nStartCollideLayerIdx = collideLayerIndex;
        m_nStartSceneScript = SceneScript;
        m_nChangeMapCurrentSceneId = L9Device.m_nCurrentScene;
        System.out.println("change map m_nCurrentScene = " + m_nChangeMapCurrentSceneId);
        // The device may name an object layer for the current scene, which then replaces the
        // requested one.
        byte layerWithCurScene = L9Device.getMapObjectLayerWithCurrentScene(m_nMapId);
        if (layerWithCurScene != (byte) -1) {
            m_nMapObjectLayer = layerWithCurScene;
        }
        mapChangeStep = -1;
        mapChanging = true;
        // A fade already closing or black is left as it is rather than restarted.
        if (!(L9GameUtil.getOpenCloseWindowState() == L9GameUtil.WINDOW_STATE_CLOSING || L9GameUtil.getOpenCloseWindowState() == L9GameUtil.WINDOW_STATE_BLACK)) {
            L9GameUtil.setOpenCloseWindowState(L9GameUtil.WINDOW_STATE_CLOSING);
        }
        setPlayerControl(false);
        if (interact) {
            // Same sequence as advanceMapChange steps 2 and 3, run in one call with a forced
            // repaint first so the black screen is shown before the load.
            L9GameUtil.setOpenCloseWindowState(L9GameUtil.WINDOW_STATE_BLACK);
            topicFinished = true;
            topicState = 0;
            device.repaint();
            device.serviceRepaints();
            device.callInitMapBegin();
            initMap(m_nMapId, m_nMapObjectLayer);
            device.callInitMapFinish();
            L9GameUtil.setOpenCloseWindowState(L9GameUtil.WINDOW_STATE_OPENNING);
            mapChanging = false;
            setPlayerControl(true);
            if (m_nStartSceneScript >= 0) {
                startSceneScript(m_nStartSceneScript, true);
            }
            updateObjectTimers();
            clearDrawQueue();
            queueVisibleObjects(false);
            updateObjects();
            queueTileOverlays();
            device.repaint();
            device.serviceRepaints();
        }
    }

    /**
     * Screen x to map pixels, clamped only at the map's right edge.
     */
    public static int changeScreenXtoMapPosXAbs(int x) {
        int screenXtoMapPosXAbs = getCameraScreenX() + x;
        if (screenXtoMapPosXAbs > m_nMapWidthPixelSize) {
            return m_nMapWidthPixelSize;
        }
        return screenXtoMapPosXAbs;
    }

    public static int changeScreenYtoMapPosYAbs(int y) {
        int screenYtoMapPosYAbs = getCameraScreenY() + y;
        if (screenYtoMapPosYAbs > m_nMapHeightPixelSize) {
            return m_nMapHeightPixelSize;
        }
        return screenYtoMapPosYAbs;
    }


    /**
     * Frees the map's tables and tile sheets and resets the pool; tileSetCount 0 makes the next
     * loadMapData reload every sheet.
     */
    public static void cleanMapUsedResource() {
        collisionNibbles = null;
        tileLayers = null;
        extraLayerBits = null;
        rotationBits = null;
        if (tileImages != null) {
            int i = 0;
            while (i < tileImages.length) {
                L9System.cleanImage(tileImages[i]);
                tileImages[i] = null;
                i++;
            }
        }

        tileSetCount = 0;
        tileImages = null;
        tileSetColumns = null;
        tileSetBaseIndex = null;
        tileSetIndexMap = null;
        objectPositions = null;
        if (objectSetTables != null) {
            for (int i = 0; i < objectSetTables.length; i++) {
                objectSetTables[i] = null;
            }
        }

        objectSetTables = null;
        collisionData = null;
        sceneScriptIndex = -1;
        sceneScriptRunning = false;
        m_nCutSceneState = 0;
        resetObjcetRoomList();
        System.gc();
    }


    /**
     * Reads the four-bit value of cell idx, or -1 when the layer or byte is missing; even cells
     * use the high nibble.
     */
    private static int getCollisionNibble(int layer, int idx) {
        if (collisionNibbles == null || collisionNibbles.length == 0 || layer >= collisionNibbles.length
                || collisionNibbles[layer] == null || (idx >> 1) >= collisionNibbles[layer].length) {
            return -1;
        }
        return (byte) (collisionNibbles[layer][idx >> 1] >> (4 - ((idx & 1) << 2))) & 15;
    }

    /**
     * Activates the placements of one column with rows in miny..maxy-1 and state 0, marking each
     * one that got a pool slot as 1; rows below miny are skipped first.
     */
    private static void activateSceneObjects(int entry, int miny, int maxy, int x) {
        int j = 0;
        while (j < objectSetTables[entry].length && objectSetTables[entry][j] < miny) {
            j += 3;
        }
        while (j < objectSetTables[entry].length && objectSetTables[entry][j] < maxy) {
            if (objectSetTables[entry][j + 2] == 0 && activateObjectFromRecord(objectSetTables[entry][j + 1], x, objectSetTables[entry][j], entry, j, true) != null) {
                objectSetTables[entry][j + 2] = 1;
            }
            j += 3;
        }
    }

    /**
     * Paints the dialog box at the screen bottom, tall enough for two text lines plus 10 pixels.
     */
    private static void drawTopicBox(Graphics g) {
        g.setColor(0);
        g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
        int topicBoxHeight = ((L9GameUtil.FONT_VERTICAL_INTERVAL + L9GameUtil.FONT_HEIGHT) * 2) + 10;
        int y = L9Consts.SCREEN_HEIGHT - topicBoxHeight;
        int y1 = L9GameUtil.FONT_WIDTH;
        int y2 = (L9Consts.SCREEN_HEIGHT - topicBoxHeight) + 7;
        int namePlateY = ((y - L9GameUtil.FONT_HEIGHT) + 6);
        // Opening grows the frame by a third per progress tick from the chosen side; closing
        // (state 4) shrinks it the same way.
        if (topicState == 1) {
            int width2 = (L9Consts.SCREEN_WIDTH / 3) * topicProgress;
            int height2 = (topicBoxHeight / 3) * topicProgress;
            if (topicSide == 0) {
                device.drawTopicFrame(g, 0, y, width2, height2);
            } else {
                device.drawTopicFrame(g, L9Consts.SCREEN_WIDTH - width2, y, width2, height2);
            }
        } else if (topicState == 4) {
            int width2 = (L9Consts.SCREEN_WIDTH / 3) * (3 - topicProgress);
            int height2 = (topicBoxHeight / 3) * (3 - topicProgress);
            if (topicSide == 0) {
                device.drawTopicFrame(g, 0, y, width2, height2);
            } else {
                device.drawTopicFrame(g, L9Consts.SCREEN_WIDTH - width2, y, width2, height2);
            }
        } else if (topicState == 2 || topicState == 3) {
            device.drawTopicFrame(g, 0, y, L9Consts.SCREEN_WIDTH, topicBoxHeight);
            if (topicIndex != (byte) -1) {
                device.drawTopicName(g, topicSide, y, topicIndex);
            }
            g.setColor(0);
            // Reveals the first line up to progress × topicCharWidth pixels, then spills into the
            // second line. With a 240-pixel screen and 14-pixel steps, progress 18 gives 252
            // pixels, showing 12 pixels of line two.
            if (topicState == 2) {
                g.setClip(0, y2, topicProgress * topicCharWidth == 0 ? 1 : topicProgress * topicCharWidth, L9GameUtil.FONT_VERTICAL_INTERVAL + L9GameUtil.FONT_HEIGHT);
                device.drawTopicString(g, topicLines[topicLineIndex], y1, y2, 20);
                if (topicProgress * topicCharWidth > L9Consts.SCREEN_WIDTH && topicLineIndex + 1 < topicLines.length) {
                    g.setClip(0, (L9GameUtil.FONT_VERTICAL_INTERVAL + L9GameUtil.FONT_HEIGHT) + y2, (topicProgress * topicCharWidth) - L9Consts.SCREEN_WIDTH, L9GameUtil.FONT_VERTICAL_INTERVAL + L9GameUtil.FONT_HEIGHT);
                    device.drawTopicString(g, topicLines[topicLineIndex + 1], y1, (L9GameUtil.FONT_VERTICAL_INTERVAL + L9GameUtil.FONT_HEIGHT) + y2, 20);
                    return;
                }
                return;
            }
            // Waiting state shows both lines in full plus the device's continue marker.
            g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
            device.drawTopicString(g, topicLines[topicLineIndex], y1, y2, 20);
            if (topicLineIndex + 1 < topicLines.length) {
                device.drawTopicString(g, topicLines[topicLineIndex + 1], y1, (L9GameUtil.FONT_VERTICAL_INTERVAL + L9GameUtil.FONT_HEIGHT) + y2, 20);
            }
            device.drawTopicNextTip(g);
        }
    }

    /**
     * True while the eased camera has not yet reached its target.
     */
    private static boolean isCameraMoving() {
        return (cameraScrollX == cameraX && cameraScrollY == cameraY) ? false : true;
    }

    /**
     * Releases everything in dependency order: map data, pooled objects, queue arrays and buffer,
     * then animations.
     */
    public static void disposeL9Map() {
        cleanMapUsedResource();
        int i;
        if (m_objectRooms != null) {
            for (i = 0; i < m_objectRooms.length; i++) {
                m_objectRooms[i].dispose();
            }
            m_objectRooms = null;
        }
        releaseMapResources();
        if (m_anims != null) {
            for (i = 0; i < m_anims.length; i++) {
                if (m_anims[i] != null) {
                    m_anims[i].release();
                }
            }
            m_anims = null;
        }
        System.gc();
    }

    public static void drawL9Map(Graphics g) {
        // While a map change holds the screen black, the map itself is not drawn.
        if (!mapChanging || L9GameUtil.getOpenCloseWindowState() != L9GameUtil.WINDOW_STATE_BLACK) {
            drawBackground(g, cameraScrollX, cameraScrollY);
        }
        // Bars grow to step 5 in a cutscene and shrink back afterwards; each step is a fortieth of
        // the view height, so a 320-pixel view gives 40-pixel bars.
        if (m_nCutSceneState == 1) {
            letterboxHeight++;
            if (letterboxHeight > 5) {
                letterboxHeight = 5;
            }
            g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
            g.setColor(-16777216);
            int barHeight = (L9Consts.GAME_VIEW_HEIGHT / 40) * letterboxHeight;
            g.fillRect(L9Consts.GAME_VIEW_X_OFFSET, L9Consts.GAME_VIEW_Y_OFFSET, L9Consts.GAME_VIEW_WIDTH, barHeight);
            g.fillRect(L9Consts.GAME_VIEW_X_OFFSET, L9Consts.GAME_VIEW_HEIGHT - barHeight, L9Consts.GAME_VIEW_WIDTH, barHeight);
        } else if (letterboxHeight != (byte) 0) {
            letterboxHeight--;
            if (letterboxHeight < 0) {
                letterboxHeight = 0;
            }
            g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
            g.setColor(-16777216);
            int barHeight = (L9Consts.GAME_VIEW_HEIGHT / 40) * letterboxHeight;
            g.fillRect(L9Consts.GAME_VIEW_X_OFFSET, L9Consts.GAME_VIEW_Y_OFFSET, L9Consts.GAME_VIEW_WIDTH, barHeight);
            g.fillRect(L9Consts.GAME_VIEW_X_OFFSET, L9Consts.GAME_VIEW_HEIGHT - barHeight, L9Consts.GAME_VIEW_WIDTH, barHeight);
        }
        // Fade, dialog and change-map overlay are drawn last, over the map.
        if (L9GameUtil.getOpenCloseWindowState() != L9GameUtil.WINDOW_STATE_NONE) {
            L9GameUtil.paintOpenCloseWindow(g);
        }
        if (topicState != (byte) 0) {
            drawTopicBox(g);
        }
        if (mapChanging) {
            paintChangeMap(g);
        }
    }

    //插入绘制链表：sThat为-1时按y排序插入，否则插入到第sThat个位置
    public static int drawQueueInsertItem(int objIdx, byte tileSet, short y, int sThat, byte flags) {
        // Object nodes fully outside the view are not queued, and a tile node already queued for
        // the same cell and layer is refused; both return -1, as does a full queue.
        int count = 0;
        byte pred = -1;
        byte idx;
        if (drawQueueLength >= MAX_DRAW_QUEUE_ITEMS) {
            System.out.println("m_nDrawQueueLength == MAX_DRAW_QUEUE_ITEMS = " + drawQueueLength);
        } else {
            if ((flags & 1) != 0) {
                L9GameObject obj = m_objectRooms[objIdx];
                short[] area = obj.getFrameArea();
                int areaLeft = area[0];
                int areaTop = area[1];
                int areaRight = area[2];
                int areaBottom = area[3];
                if (obj.m_isFlagFlipX) {
                    areaLeft = -area[2];
                    areaRight = -area[0];
                }
                int ix = obj.m_xPosAbs - getCameraScreenX();
                int iy = obj.m_yPosAbs - getCameraScreenY();
                if (areaRight + ix < m_nMapDrawBeginX || ix + areaLeft > L9Consts.GAME_VIEW_WIDTH || iy + areaBottom < m_nMapDrawBeginY || iy + areaTop > L9Consts.GAME_VIEW_HEIGHT) {
                    return -1;
                }
            } else if ((flags & 2) != 0) {
                idx = drawQueueHead;
                for (int i = 0; i < drawQueueLength; i++) {
                    if ((drawQueueFlags[idx] & 2) != 0) {
                        int nodeObjIdx = drawQueueObjIdx[idx];
                        byte l = drawQueueTileSet[idx];
                        if (nodeObjIdx == objIdx && l == tileSet) {
                            return -1;
                        }
                    }
                    idx = drawQueueNext[idx];
                }
            }
            // The new node takes the next free array slot; nodes are never removed singly, only
            // dropped all at once by clearDrawQueue.
            drawQueueObjIdx[drawQueueLength] = objIdx;
            drawQueueTileSet[drawQueueLength] = tileSet;
            drawQueueSort[drawQueueLength] = y;
            drawQueueFlags[drawQueueLength] = flags;
            idx = drawQueueHead;
            if (sThat == -1) {
                // Sorted insert goes after nodes with an equal key, so equal keys keep insertion
                // order. With keys 10 and 30 queued, inserting 30 lands third and returns 2.
                while (count < drawQueueLength && y >= drawQueueSort[idx]) {
                    pred = idx;
                    idx = drawQueueNext[idx];
                    count++;
                }
                drawQueueNext[drawQueueLength] = idx;
                if (pred != -1) {
                    drawQueueNext[pred] = drawQueueLength;
                } else {
                    drawQueueHead = drawQueueLength;
                }
                drawQueueLength++;
                return count;
            }
            // Positional insert walks sThat links; the caller must keep sThat within the current
            // length.
            while (count < sThat) {
                pred = idx;
                idx = drawQueueNext[idx];
                count++;
            }
            if (pred == -1) {
                drawQueueNext[drawQueueLength] = drawQueueHead;
                drawQueueHead = drawQueueLength;
            } else {
                drawQueueNext[drawQueueLength] = idx;
                drawQueueNext[pred] = drawQueueLength;
            }
            drawQueueLength++;
            return count;
        }
        return -1;
    }

    /**
     * Applies shake to the draw origin that updateL9Map resets each tick, so offsets never add up
     * across frames.
     */
    private static void updateShake() {
        if (shakeCountdown > 0) {
            shakeCountdown--;
            // Countdown shake swings with a shrinking amplitude: from 20, offsets are 9, -9, 8, -8
            // … down to 0.
            if ((shakeCountdown & 1) == 1) {
                shakeOffset = (byte) ((shakeCountdown - 1) >> 1);
            } else {
                shakeOffset = (byte) ((-(shakeCountdown - 1)) >> 1);
            }
            if (shakeVertical) {
                m_nMapDrawBeginY -= shakeOffset;
            } else {
                m_nMapDrawBeginX -= shakeOffset;
            }
        } else if (shakeXY) {
            // Continuous shake jumps ±3 on each axis at random, flipping y when the pair would
            // repeat the last one.
            int x;
            int y = 3;
            if ((L9GameUtil.getRandom(0, 100) & 1) == 0) {
                x = 3;
            } else {
                x = -3;
            }
            if ((L9GameUtil.getRandom(0, 100) & 1) == 0) {
                y = 3;
            } else {
                y = -3;
            }
            if (lastShakeX == x && lastShakeY == y) {
                y = -y;
            }
            lastShakeX = (byte) x;
            lastShakeY = (byte) y;
            m_nMapDrawBeginX += x;
            m_nMapDrawBeginY += y;
        }
    }

    /**
     * Inner columns activate only placements lying exactly on the window's top or bottom row,
     * since the middle rows were covered when the column first entered the window.
     */
    private static void activateObjectsAtColumn(int entry, int miny, int maxy, int x) {
        for (int j = 0; j < objectSetTables[entry].length && objectSetTables[entry][j] <= maxy; j += 3) {
            if ((objectSetTables[entry][j] == miny || objectSetTables[entry][j] == maxy) && objectSetTables[entry][j + 2] == 0 && activateObjectFromRecord(objectSetTables[entry][j + 1], x, objectSetTables[entry][j], entry, j, true) != null) {
                objectSetTables[entry][j + 2] = 1;
            }
        }
    }

    /**
     * Queue arrays are allocated once with MAX_DRAW_QUEUE_ITEMS slots.
     */
    private static void initDrawQueue() {
        drawQueueLength = 0;
        drawQueueHead = 0;
        drawQueueSort = new short[MAX_DRAW_QUEUE_ITEMS];
        drawQueueFlags = new byte[MAX_DRAW_QUEUE_ITEMS];
        drawQueueNext = new byte[MAX_DRAW_QUEUE_ITEMS];

        drawQueueObjIdx = new int[MAX_DRAW_QUEUE_ITEMS];
        drawQueueTileSet = new byte[MAX_DRAW_QUEUE_ITEMS];

    }

    /**
     * In a net game id 0 always means the player slot; otherwise returns the first active object
     * with that animation id, or null.
     */
    public static L9GameObject findActiveGameObject(int idAnim) {
        if (!L9Consts.IS_NET_GAME || idAnim != 0) {
            for (int i = 0; i < MAX_OBJECTS; i++) {
                if (m_objectRooms[i].m_bActive && m_objectRooms[i].m_animID == idAnim) {
                    return m_objectRooms[i];
                }
            }
        } else {
            return m_objectRooms[0];
        }
        return null;
    }

    public static L9GameObject findActiveGameObjectByUid(int uid) {
        for (int i = 0; i < MAX_OBJECTS; i++) {
            if (m_objectRooms[i].m_bActive && m_objectRooms[i].uid == uid) {
                return m_objectRooms[i];
            }
        }
        return null;
    }

    /**
     * Pairs of [old id, new id] applied when objects are activated.
     */
    public static void forS40AnimIdLookup(byte[] data) {
        animIdLookup = data;
    }

    /**
     * Only the length and head are reset; old slot contents are overwritten by later inserts.
     */
    private static void clearDrawQueue() {
        drawQueueLength = 0;
        drawQueueHead = 0;


    }

    public static L9Animation getAnimation(int idx) {
        return m_anims[idx];
    }

    /**
     * Eased camera plus the draw origin, which also carries the shake, so every screen conversion
     * shakes with the map.
     */
    public static int getCameraScreenX() {
        return cameraScrollX + m_nMapDrawBeginX;
    }

    public static int getCameraScreenY() {
        return cameraScrollY + m_nMapDrawBeginY;
    }

    public static L9Device getDeviceCanvas() {
        return device;
    }

    //为队列中的对象排入遮挡它的瓦片
    private static void queueTileOverlays() {
        // Scans array slots, not list order; tile nodes appended during the loop raise
        // drawQueueLength but carry no object bit, so they are passed over.
        if (!isBlackBg()) {
            for (int i = 0; i < drawQueueLength; i++) {
                if ((drawQueueFlags[i] & 1) != 0 && (drawQueueFlags[i] & 16) == 0) {
                    updateObjectCollisions(i);
                }
            }
        }
    }

    private static void releaseMapResources() {
        backgroundImage = null;
        drawQueueSort = null;
        drawQueueObjIdx = null;
        drawQueueTileSet = null;
        drawQueueFlags = null;
        drawQueueNext = null;
    }

    /**
     * Call once before any map: binds the pool, loads animations, allocates the draw queue and,
     * when the ring buffer is on, creates it marked dirty. Quarter mode turns the ring buffer off.
     */
    public static void initL9MapOnce(String[] animResNames, L9GameObject[] objectRooms) {
        setObjectRooms(objectRooms);
        L9Script.initOnce();
        loadAnimation(animResNames);
        initAnimationImages();
        initDrawQueue();
        if (L9Consts.USE_BACKGROUND_MAPTOTAL) {
            L9Consts.USE_BACKGROUND_BUFFER = false;
        }
        if (L9Consts.USE_BACKGROUND_BUFFER) {
            backgroundImage = Image.createImage(L9Consts.NUM_X_TILES * L9Consts.TILE_SIZE, L9Consts.NUM_Y_TILES * L9Consts.TILE_SIZE);
            backgroundGraphics = backgroundImage.getGraphics();
            bgLastTileX = -1;
            bgLastTileY = -1;
            bgShiftX = 0;
            bgShiftY = 0;
            backgroundDirty = true;
        }
    }


    /**
     * Loads map mapId with object layer objectLayer, prerenders quarters if enabled, places the
     * player, snaps the camera and activates the visible placements.
     */
    public static void initMap(int mapId, int objectLayer) {
        if (isBlackBg()) {
            setBlackBg(false);
        }
        bgShakeXY(false);
        L9Device.resetKeysAll();
        m_nMapId = mapId;
        m_nMapObjectLayer = objectLayer;
        System.out.println("load map " + m_nMapId + " " + m_nMapObjectLayer);
        L9Script.scriptInit();
        sceneScriptIndex = -1;
        sceneScriptRunning = false;
        m_nCutSceneState = 0;
        int i, imgW, imgH, beginX, beginY, x, y, w, h;
        Graphics tmpg;
        // Bytes supplied beforehand in m_mapBytes take priority over the map file.
        if (m_mapBytes == null) {
            m_mapBytes = L9System.resReadByteFile(L9Consts.mapBaseDir + "map" + m_nMapId + ".map", L9Consts.isResourcePacked ? m_bMapPacked : L9Consts.isResourcePacked, L9Consts.mapFileInSdCard);
        }
        loadMapData(m_mapBytes, m_nMapObjectLayer);
        m_mapBytes = null;

        if (L9Consts.USE_BACKGROUND_MAPTOTAL) {
            backgroundMaps = new Image[4];
            w = m_nMapWidthPixelSize / 2;
            h = m_nMapHeightPixelSize / 2;
            // Quarter images are half the map's pixel size, plus one pixel unless that half is a
            // power of two: 200 becomes 201, 256 stays 256.
            imgW = pow2(w);
            imgH = pow2(h);
            if (w != imgW) {
                imgW = w + 1;
            }
            if (h != imgH) {
                imgH = h + 1;
            }
            backgroundMaps[0] = Image.createImage(imgW, imgH);
            backgroundMaps[1] = Image.createImage(imgW, imgH);
            backgroundMaps[2] = Image.createImage(imgW, imgH);
            backgroundMaps[3] = Image.createImage(imgW, imgH);
            m_nMapDrawBeginX = L9Consts.GAME_VIEW_X_OFFSET;
            m_nMapDrawBeginY = L9Consts.GAME_VIEW_Y_OFFSET;
            // Each quarter is drawn by moving the camera to its corner and rendering the map from
            // there into a mutable image.
            beginX = m_nMapDrawBeginX;
            beginY = m_nMapDrawBeginY;
            cameraScrollX = 0;
            cameraScrollY = 0;
            cameraTileX = cameraScrollX / L9Consts.TILE_SIZE;
            cameraTileY = cameraScrollY / L9Consts.TILE_SIZE;
            x = (-(cameraScrollX % L9Consts.TILE_SIZE)) - beginX;
            y = (-(cameraScrollY % L9Consts.TILE_SIZE)) - beginY;
            tmpg = backgroundMaps[0].getGraphics();
            tmpg.setClip(0, 0, imgW, imgH);
            drawTileRegion(tmpg, x, y, false);
            cameraScrollX = w;
            cameraScrollY = 0;
            cameraTileX = cameraScrollX / L9Consts.TILE_SIZE;
            cameraTileY = cameraScrollY / L9Consts.TILE_SIZE;
            x = (-(cameraScrollX % L9Consts.TILE_SIZE)) - beginX;
            y = (-(cameraScrollY % L9Consts.TILE_SIZE)) - beginY;
            tmpg = backgroundMaps[1].getGraphics();
            tmpg.setClip(0, 0, imgW, imgH);
            drawTileRegion(tmpg, x, y, false);
            cameraScrollX = 0;
            cameraScrollY = h;
            cameraTileX = cameraScrollX / L9Consts.TILE_SIZE;
            cameraTileY = cameraScrollY / L9Consts.TILE_SIZE;
            x = (-(cameraScrollX % L9Consts.TILE_SIZE)) - beginX;
            y = (-(cameraScrollY % L9Consts.TILE_SIZE)) - beginY;
            tmpg = backgroundMaps[2].getGraphics();
            tmpg.setClip(0, 0, imgW, imgH);
            drawTileRegion(tmpg, x, y, false);
            cameraScrollX = w;
            cameraScrollY = h;
            cameraTileX = cameraScrollX / L9Consts.TILE_SIZE;
            cameraTileY = cameraScrollY / L9Consts.TILE_SIZE;
            x = (-(cameraScrollX % L9Consts.TILE_SIZE)) - beginX;
            y = (-(cameraScrollY % L9Consts.TILE_SIZE)) - beginY;
            tmpg = backgroundMaps[3].getGraphics();
            tmpg.setClip(0, 0, imgW, imgH);
            drawTileRegion(tmpg, x, y, false);
            // Quarters are turned into immutable copies, after which the tile sheets are freed
            // since tiles are no longer drawn from them.
            backgroundMaps[0] = Image.createImage(backgroundMaps[0]);
            backgroundMaps[1] = Image.createImage(backgroundMaps[1]);
            backgroundMaps[2] = Image.createImage(backgroundMaps[2]);
            backgroundMaps[3] = Image.createImage(backgroundMaps[3]);
            cameraScrollX = 0;
            cameraScrollY = 0;
            cameraTileX = cameraScrollX / L9Consts.TILE_SIZE;
            cameraTileY = cameraScrollY / L9Consts.TILE_SIZE;
            System.gc();
            if (tileImages != null) {
                for (i = 0; i < tileImages.length; i++) {
                    if (tileImages[i] != null) {
                        L9System.cleanImage(tileImages[i]);
                        tileImages[i] = null;
                    }
                }
                System.gc();
            }
        }
        device.callBgCreateFinish();
        resetObjcetRoomList();
        initPlayerPosition();
        // The camera jumps straight to the player on a fresh map.
        cameraSnap = true;
        centerCameraOn(m_objectRooms[0]);


        drawQueueLength = 0;
        drawQueueHead = 0;
        // Every placement is activated once and stopped at once, so objStop writes each one's
        // starting state (0, 60 or -1 by flags) before the visible ones are activated for real;
        // placements beyond the pool's free slots stay at 0.
        stopMapObjects();
        queueVisibleObjects(true);
    }

    /**
     * Swaps in a script set, keeping the current one for restoreSceneScript.
     */
    public static void initSceneScript(String[] strings, byte[][] scripts) {
        sceneScriptWordStringsBackup = sceneStrings;
        sceneStrings = strings;
        sceneScriptBackup = sceneScripts;
        sceneScripts = scripts;
    }


    public static boolean isBlackBg() {
        return blackBackground;
    }

    public static boolean isChangingMap() {
        return mapChanging;
    }

    public static boolean isPlayerCanControl() {
        return playerCanControl;
    }

    public static boolean isSceneScriptRunning() {
        return m_nCutSceneState != 0;
    }

    /**
     * Runs one game tick for objects: player first, then the others, then the scene script, then
     * each active object queues itself for drawing; during slowdown the skipped ticks only queue
     * drawing.
     */
    private static void updateObjects() {
        int i;
        if (slowdownLimit > 0) {
            slowdownTick++;
            if (slowdownTick < slowdownLimit) {
                for (i = 0; i < MAX_OBJECTS; i++) {
                    if (m_objectRooms[i].m_bActive) {
                        m_objectRooms[i].drawToDrawQueue();
                    }
                }
                return;
            }
            slowdownTick = 0;
            slowdownCounter++;
            if (slowdownCounter >= slowdownPeriod) {
                slowdownCounter = 0;
                slowdownLimit--;
            }
        }
        if (m_objectRooms[0].m_bActive) {
            m_objectRooms[0].update();
        }
        for (i = 1; i < MAX_OBJECTS; i++) {
            if (m_objectRooms[i].m_bActive) {
                m_objectRooms[i].update();
            }
        }
        if (m_nCutSceneState == 2 || m_nCutSceneState == 1) {
            runSceneScript();
        }
        for (i = 0; i < MAX_OBJECTS; i++) {
            if (m_objectRooms[i].m_bActive) {
                m_objectRooms[i].drawToDrawQueue();
            }
        }
    }

    /**
     * Activates every placement in the map, then stops all non-player objects.
     */
    private static void stopMapObjects() {
        if (objectPositions != null) {
            int viewLeft = 0;
            int viewRight = m_nMapWidth;
            int viewTop = 0;
            int viewBottom = m_nMapHeight;
            if (viewBottom > m_nMapHeight) {
                viewBottom = m_nMapHeight;
            }
            for (int i = 0; i < objectPositions.length; i += 2) {
                int idx = i >> 1;
                if (objectPositions[i] >= viewLeft && objectPositions[i] <= viewRight) {
                    activateSceneObjects(idx, viewTop, viewBottom, objectPositions[i]);
                } else if (objectPositions[i] > viewRight) {
                    return;
                }
            }
            for (int i = 1; i < MAX_OBJECTS; i++) {
                if (m_objectRooms[i].m_bActive) {
                    objStop(m_objectRooms[i]);
                }
            }
        }
    }

    /**
     * Runs only on ticks where L9Device.game_count is 1. Counts placement states above 1 down,
     * turning 1 into 0 so the placement can respawn: a state of 60 set by objStop returns to 0
     * after 59 such ticks.
     */
    private static void updateObjectTimers() {
        if (L9Device.game_count == 1) {
            for (int i = 0; i < objectSetTables.length; i++) {
                for (int idx = 0; idx < objectSetTables[i].length; idx += 3) {
                    if (objectSetTables[i][idx + 2] > 1) {
                        byte b = (byte) (objectSetTables[i][idx + 2] - 1);
                        objectSetTables[i][idx + 2] = b;
                        if (b == 1) {
                            objectSetTables[i][idx + 2] = 0;
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads one animation per name, marking each as on the SD card unless its index is in
     * animFileNotSdCardList; a missing file leaves a null slot, while an exception stops loading
     * the rest.
     */
    public static void loadAnimation(String[] animResNames) {
        try {
            m_anims = new L9Animation[animResNames.length];
            for (int i = 0; i < animResNames.length; i++) {
                boolean temp_imgInSdCard = true;
                int[] zhupuDongboHulueAnimResNameIdxs = L9Consts.animFileNotSdCardList;
                if (zhupuDongboHulueAnimResNameIdxs != null) {
                    for (int hi = 0; hi < zhupuDongboHulueAnimResNameIdxs.length; hi++) {
                        if (i == zhupuDongboHulueAnimResNameIdxs[hi]) {
                            temp_imgInSdCard = false;
                        }
                    }
                }
                byte[] a;
                String baseDir = L9Consts.aniBaseDir;
                if (!temp_imgInSdCard) {
                    baseDir = L9Consts.aniNotSdCardBaseDir;
                }
                a = L9System.resReadByteFile(baseDir + "" + animResNames[i], L9Consts.isResourcePacked, temp_imgInSdCard);
                if (a != null) {
                    System.out.println("loadAnimation " + animResNames[i]);
                    DataInputStream dis = new DataInputStream(new ByteArrayInputStream(a));
                    L9Animation anim = new L9Animation();
                    anim.imgInSdCard = temp_imgInSdCard;
                    anim.loadAnimation(dis);
                    m_anims[i] = anim;
                    dis.close();
                } else {
                    System.out.println("miss ani file " + baseDir + "" + animResNames[i]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void initAnimationImages() {
        for (int i = 0; i < m_anims.length; i++) {
            if (m_anims[i] != null) {
                m_anims[i].initUsedImageIdxs();
            }
        }
    }

    /**
     * Interprets the current scene script as a command byte and its operand bytes. It runs until a
     * command yields by clearing sceneScriptRunning; waiting commands step the position back onto
     * themselves so they retry next tick.
     */
    private static void runSceneScript() {
        if (sceneScripts == null || sceneScripts.length <= sceneScriptIndex) {
            System.out.println("error : have not this SceneScript");
        }
        sceneScriptRunning = true;
        while (sceneScriptPos <= sceneScripts[sceneScriptIndex].length) {
            byte cmd = sceneScripts[sceneScriptIndex][sceneScriptPos++];
            byte v1;
            byte v2;
            byte v3;
            switch (cmd) {
                case 0:
                    showTopic(sceneScripts[sceneScriptIndex][sceneScriptPos++], sceneScripts[sceneScriptIndex][sceneScriptPos++], sceneScripts[sceneScriptIndex][sceneScriptPos++]);
                    break;
                case 1:
                    // Command 1 waits until the dialog has closed.
                    if (!topicFinished) {
                        sceneScriptPos--;
                        sceneScriptRunning = false;
                    }
                    break;
                case 2:
                    v1 = sceneScripts[sceneScriptIndex][sceneScriptPos++];
                    v2 = sceneScripts[sceneScriptIndex][sceneScriptPos++];
                    // Command 2 pans to the centre of tile (v1, v2) and yields for this tick.
                    bgSetCameraFocus(null, (v1 * L9Consts.TILE_SIZE) + (L9Consts.TILE_SIZE < 16 ? 0 : L9Consts.TILE_HALF_SIZE), (v2 * L9Consts.TILE_SIZE) + (L9Consts.TILE_SIZE < 16 ? 0 : L9Consts.TILE_HALF_SIZE), false);
                    sceneScriptRunning = false;
                    break;
                case 3: {
                    L9GameObject o3 = findActiveGameObject(sceneScripts[sceneScriptIndex][sceneScriptPos++]);
                    if (o3 != null) {
                        bgSetCameraFocus(o3, 0, 0, false);
                    }
                    sceneScriptRunning = false;
                    break;
                }
                // Command 4 waits for the camera to arrive.
                case 4:
                    if (isCameraMoving()) {
                        sceneScriptPos--;
                        sceneScriptRunning = false;
                    }
                    break;
                case 5:
                    v1 = sceneScripts[sceneScriptIndex][sceneScriptPos++];
                    v2 = sceneScripts[sceneScriptIndex][sceneScriptPos++];
                    cameraSnap = true;
                    bgSetCameraFocus(null, (v1 * L9Consts.TILE_SIZE) + (L9Consts.TILE_SIZE < 16 ? 0 : L9Consts.TILE_HALF_SIZE), (v2 * L9Consts.TILE_SIZE) + (L9Consts.TILE_SIZE < 16 ? 0 : L9Consts.TILE_HALF_SIZE), true);
                    break;
                case 6: {
                    L9GameObject o4 = findActiveGameObject(sceneScripts[sceneScriptIndex][sceneScriptPos++]);
                    if (o4 != null) {
                        cameraSnap = true;
                        bgSetCameraFocus(o4, 0, 0, true);
                    }
                    break;
                }
                // Command 7 runs a 20-frame vertical shake.
                case 7:
                    bgShakeXYOnce(20, true);
                    break;
                case 8:
                    loopCounter = sceneScripts[sceneScriptIndex][sceneScriptPos++];
                    break;
                // Command 9 jumps by its operand, measured from the operand's own position, while
                // the counter stays above zero. After 8 3, a body ending in 9 with an offset back
                // to its start runs 3 times.
                case 9:
                    loopCounter--;
                    v1 = sceneScripts[sceneScriptIndex][sceneScriptPos];
                    if (loopCounter > 0) {
                        sceneScriptPos += v1;
                    } else {
                        sceneScriptPos++;
                    }
                    break;
                // Command 10 selects the first active object with the given animation id, keeping
                // the previous one if none matches.
                case 10: {
                    v1 = sceneScripts[sceneScriptIndex][sceneScriptPos++];
                    L9GameObject o10 = findActiveGameObject(v1 & 255);
                    if (o10 != null) {
                        scriptObject = o10;
                    }
                    break;
                }
                // Command 11 sends the selected object to a tile centre and clears its flag bit
                // 256.
                case 11:
                    v1 = sceneScripts[sceneScriptIndex][sceneScriptPos++];
                    v2 = sceneScripts[sceneScriptIndex][sceneScriptPos++];
                    if (scriptObject != null) {
                        scriptObject.setWayPoint(((v1) * L9Consts.TILE_SIZE) + (L9Consts.TILE_SIZE < 16 ? 0 : L9Consts.TILE_HALF_SIZE), ((v2) * L9Consts.TILE_SIZE) + (L9Consts.TILE_SIZE < 16 ? 0 : L9Consts.TILE_HALF_SIZE));
                        L9GameObject l9GameObject = scriptObject;
                        l9GameObject.m_flags &= -257;
                    } else {
                        System.out.println("error =  m_scriptContrlObject == null");
                    }
                    System.out.println("SCRIPT_CONTRL_OBJ_SET_WAYPOINT x=" + v1 + " y=" + v2);
                    break;
                // Command 12 waits until the selected object has flag bit 256 set, then clears bit
                // 128.
                case 12:
                    if (scriptObject != null) {
                        if ((scriptObject.m_flags & 256) != 0) {
                            L9GameObject l9GameObject2 = scriptObject;
                            l9GameObject2.m_flags &= -129;
                            break;
                        }
                        sceneScriptPos--;
                        sceneScriptRunning = false;
                    }
                    break;
                case 13:
                    v1 = sceneScripts[sceneScriptIndex][sceneScriptPos++];
                    if (scriptObject != null) {
                        scriptObject.changeAction((v1 & 255) * (scriptObject.isAnimHave4Dir() ? 3 : 1), true);
                    }
                    break;
                // Command 14 waits until the selected object's action has finished.
                case 14:
                    if (scriptObject != null && !scriptObject.m_isActionOver) {
                        sceneScriptPos--;
                        sceneScriptRunning = false;
                    }
                    break;
                // Command 15 spawns expression template v1 at the selected object's position and
                // links it to that object.
                case 15: {
                    v1 = sceneScripts[sceneScriptIndex][sceneScriptPos++];
                    int TMP_idx = v1 * objectRecordSize;
                    byte TMP_v01 = expressionObjects[TMP_idx + 0];
                    byte TMP_v02 = expressionObjects[TMP_idx + 1];
                    int TMP_v1 = expressionObjects[TMP_idx + 2];
                    byte TMP_v2 = expressionObjects[TMP_idx + 3];
                    byte TMP_v3 = expressionObjects[TMP_idx + 4];
                    int TMP_v4 = expressionObjects[TMP_idx + 5];
                    byte TMP_v5 = expressionObjects[TMP_idx + 6];
                    int TMP_v6 = expressionObjects[TMP_idx + 7];
                    if (scriptObject != null) {
                        L9GameObject object = objActivateAnObject(TMP_v01, TMP_v02, TMP_v1, TMP_v2, TMP_v3, TMP_v4, TMP_v5, TMP_v6, scriptObject.m_xPosAbs, scriptObject.m_yPosAbs);
                        if (object != null) {
                            object.m_flags |= 0xffff8010;
                            scriptObject.m_gObjLinked = object;
                        }
                    }
                    break;
                }
                // Command 16 waits for the linked object's action to finish, then stops it and
                // yields; a missing or inactive link just unlinks and yields.
                case 16:
                    if (scriptObject != null) {
                        if (scriptObject.m_gObjLinked == null) {
                            sceneScriptRunning = false;
                        } else if (!scriptObject.m_gObjLinked.m_bActive) {
                            scriptObject.m_gObjLinked = null;
                            sceneScriptRunning = false;
                        } else if (!scriptObject.m_gObjLinked.m_isActionOver) {
                            sceneScriptPos--;
                            sceneScriptRunning = false;
                        } else {
                            objStop(scriptObject.m_gObjLinked);
                            scriptObject.m_gObjLinked = null;
                            sceneScriptRunning = false;
                        }
                    }
                    break;
                case 17:
                    v1 = sceneScripts[sceneScriptIndex][sceneScriptPos++];
                    if (scriptObject != null) {
                        scriptObject.changeDirection(v1);
                    }
                    break;
                case 18:
                    v1 = sceneScripts[sceneScriptIndex][sceneScriptPos++];
                    if (scriptObject != null) {
                        scriptObject.setVisible(v1 == 1);
                    }
                    break;
                case 19:
                    sceneScriptRunning = false;
                    break;
                // Command 20 ends the script, returns control to the player and, in net games,
                // restores the saved script set.
                case 20:
                    sceneScriptIndex = -1;
                    sceneScriptRunning = false;
                    m_nCutSceneState = 0;
                    setPlayerControl(true);
                    if (L9Consts.IS_NET_GAME && sceneScriptWordStringsBackup != null) {
                        restoreSceneScript();
                    }
                    break;
                case 21:
                    L9GameUtil.setOpenCloseWindowState(sceneScripts[sceneScriptIndex][sceneScriptPos++]);
                    break;
                // Command 22 starts another script (second operand 1 for a cutscene) from its
                // first byte on the next loop turn; full bars appear at once for cutscenes.
                case 22:
                    startSceneScript(sceneScripts[sceneScriptIndex][sceneScriptPos++], sceneScripts[sceneScriptIndex][sceneScriptPos++] == 1);
                    if (m_nCutSceneState == CUTSCENE_ON_WITH_BLACK) {
                        letterboxHeight = (byte) 5;
                    }
                    break;
                case 23:
                    v1 = sceneScripts[sceneScriptIndex][sceneScriptPos++];
                    if (scriptObject != null) {
                        scriptObject.m_nObjMaxSpeedByPixel = v1;
                    }
                    break;
                case 24:
                    L9Device.m_nCurrentScene++;
                    break;
                // Command 25 activates template idx at a tile centre without tying it to a
                // placement.
                case 25: {
                    byte idx = sceneScripts[sceneScriptIndex][sceneScriptPos++];
                    byte x = sceneScripts[sceneScriptIndex][sceneScriptPos++];
                    byte y = sceneScripts[sceneScriptIndex][sceneScriptPos++];
                    activateObjectFromRecord(idx, (x * L9Consts.TILE_SIZE) + (L9Consts.TILE_SIZE < 16 ? 0 : L9Consts.TILE_HALF_SIZE), (y * L9Consts.TILE_SIZE) + (L9Consts.TILE_SIZE < 16 ? 0 : L9Consts.TILE_HALF_SIZE), -1, -1, false);
                    break;
                }
                // Command 26 reads seven operands, ends the script, then changes map at once if
                // the device allows it.
                case 26: {
                    int toMapId = sceneScripts[sceneScriptIndex][sceneScriptPos++];
                    int toMapObjectLayerIdx = sceneScripts[sceneScriptIndex][sceneScriptPos++];
                    int toStartX = sceneScripts[sceneScriptIndex][sceneScriptPos++];
                    int toStartY = sceneScripts[sceneScriptIndex][sceneScriptPos++];
                    int toDir = sceneScripts[sceneScriptIndex][sceneScriptPos++];
                    int toStartCollideLayer = sceneScripts[sceneScriptIndex][sceneScriptPos++];
                    int toMapSceneScript = sceneScripts[sceneScriptIndex][sceneScriptPos++];
                    sceneScriptIndex = -1;
                    sceneScriptRunning = false;
                    m_nCutSceneState = 0;
                    if (callChangeMap(toMapId, toMapObjectLayerIdx, toStartX, toStartY, toDir, toStartCollideLayer, true, toMapSceneScript)) {
                        changeMap(toMapId, toMapObjectLayerIdx, toStartX, toStartY, toDir, toStartCollideLayer, true, toMapSceneScript);
                    }
                    break;
                }
                // Command 27 repeats a device script until it returns true; stepping back two
                // bytes lands on the command itself.
                case 27: {
                    byte myScriptId = sceneScripts[sceneScriptIndex][sceneScriptPos++];
                    if (!device.callMyScript(myScriptId)) {
                        sceneScriptPos -= 2;
                        sceneScriptRunning = false;
                    }
                    break;
                }
                // Command 28 removes the selected object unless it is the player, setting flag bit
                // 64 and clearing bit 2 before objStop.
                case 28:
                    if (scriptObject != null && scriptObject != player_obj) {
                        scriptObject.m_flags |= 0x40;
                        scriptObject.m_flags &= -3;
                        scriptObject.cleanAniUsedImages();
                        objStop(scriptObject);
                    }
                    break;
                case 29:
                    v1 = sceneScripts[sceneScriptIndex][sceneScriptPos++];
                    v2 = sceneScripts[sceneScriptIndex][sceneScriptPos++];
                    if (scriptObject != null) {
                        scriptObject.setPosXAbs(((v1) * L9Consts.TILE_SIZE) + (L9Consts.TILE_SIZE < 16 ? 0 : L9Consts.TILE_HALF_SIZE));
                        scriptObject.setPosYAbs(((v2) * L9Consts.TILE_SIZE) + (L9Consts.TILE_SIZE < 16 ? 0 : L9Consts.TILE_HALF_SIZE));
                    }
                    break;
                case 30:
                    if (sceneScripts[sceneScriptIndex][sceneScriptPos++] == 0) {
                        setBlackBg(false);
                    } else {
                        setBlackBg(true);
                    }
                    break;
                // Commands 31 to 33 take a big-endian 32-bit uid: select, jump-follow, and
                // pan-follow with a yield.
                case 31: {
                    int t1 = (sceneScripts[sceneScriptIndex][sceneScriptPos++] & 255) << 24;
                    int t2 = (sceneScripts[sceneScriptIndex][sceneScriptPos++] & 255) << 16;
                    int t3 = (sceneScripts[sceneScriptIndex][sceneScriptPos++] & 255) << 8;
                    int t4 = sceneScripts[sceneScriptIndex][sceneScriptPos++] & 255;
                    int uid = t4 | (t3 | t1 | t2);
                    L9GameObject o32 = findActiveGameObjectByUid(uid);
                    if (o32 != null) {
                        scriptObject = o32;
                    }
                    break;
                }
                case 32: {
                    int t1 = (sceneScripts[sceneScriptIndex][sceneScriptPos++] & 255) << 24;
                    int t2 = (sceneScripts[sceneScriptIndex][sceneScriptPos++] & 255) << 16;
                    int t3 = (sceneScripts[sceneScriptIndex][sceneScriptPos++] & 255) << 8;
                    int t4 = sceneScripts[sceneScriptIndex][sceneScriptPos++] & 255;
                    int uid = t4 | (t3 | t1 | t2);
                    L9GameObject o32 = findActiveGameObjectByUid(uid);
                    if (o32 != null) {
                        cameraSnap = true;
                        bgSetCameraFocus(o32, 0, 0, true);
                    }
                    break;
                }
                case 33: {
                    int t1 = (sceneScripts[sceneScriptIndex][sceneScriptPos++] & 255) << 24;
                    int t2 = (sceneScripts[sceneScriptIndex][sceneScriptPos++] & 255) << 16;
                    int t3 = (sceneScripts[sceneScriptIndex][sceneScriptPos++] & 255) << 8;
                    int t4 = sceneScripts[sceneScriptIndex][sceneScriptPos++] & 255;
                    int uid = t4 | (t3 | t1 | t2);
                    L9GameObject o32 = findActiveGameObjectByUid(uid);
                    if (o32 != null) {
                        bgSetCameraFocus(o32, 0, 0, false);
                    }
                    sceneScriptRunning = false;
                    break;
                }
                // Command 34 attaches the selected object to the first object with animation v1 at
                // offset (v2, v3); -1 detaches.
                case 34: {
                    v1 = sceneScripts[sceneScriptIndex][sceneScriptPos++];
                    v2 = sceneScripts[sceneScriptIndex][sceneScriptPos++];
                    v3 = sceneScripts[sceneScriptIndex][sceneScriptPos++];
                    System.out.println("SCRIPT_SET_BEWITH_OBJ animId=" + v1 + " x=" + v2 + " y=" + v3);
                    if (v1 == -1) {
                        if (scriptObject != null) {
                            scriptObject.cleanBeWithObj();
                        }
                        break;
                    }
                    L9GameObject o34 = findActiveGameObject(v1);
                    if (!(o34 == null || scriptObject == null)) {
                        scriptObject.setBeWithObj(o34, v2, v3);
                    }
                    break;
                }
                // Command 35 is the uid form of 34 with 32-bit offsets; uid -1 detaches.
                case 35: {

                    int t1 = (sceneScripts[sceneScriptIndex][sceneScriptPos++] & 255) << 24;
                    int t2 = (sceneScripts[sceneScriptIndex][sceneScriptPos++] & 255) << 16;
                    int t3 = (sceneScripts[sceneScriptIndex][sceneScriptPos++] & 255) << 8;
                    int t4 = sceneScripts[sceneScriptIndex][sceneScriptPos++] & 255;
                    int uid = t4 | (t3 | t1 | t2);

                    t1 = (sceneScripts[sceneScriptIndex][sceneScriptPos++] & 255) << 24;
                    t2 = (sceneScripts[sceneScriptIndex][sceneScriptPos++] & 255) << 16;
                    t3 = (sceneScripts[sceneScriptIndex][sceneScriptPos++] & 255) << 8;
                    t4 = sceneScripts[sceneScriptIndex][sceneScriptPos++] & 255;
                    int v2_int = t4 | (t3 | t1 | t2);

                    t1 = (sceneScripts[sceneScriptIndex][sceneScriptPos++] & 255) << 24;
                    t2 = (sceneScripts[sceneScriptIndex][sceneScriptPos++] & 255) << 16;
                    t3 = (sceneScripts[sceneScriptIndex][sceneScriptPos++] & 255) << 8;
                    t4 = sceneScripts[sceneScriptIndex][sceneScriptPos++] & 255;
                    int v3_int = t4 | (t3 | t1 | t2);

                    if (uid == -1) {
                        if (scriptObject != null) {
                            scriptObject.cleanBeWithObj();
                        }
                        break;
                    }
                    System.out.println("SCRIPT_SET_BEWITH_OBJ_UID x=" + v2_int + " y=" + v3_int);
                    L9GameObject o34 = findActiveGameObjectByUid(uid);
                    if (!(o34 == null || scriptObject == null)) {
                        scriptObject.setBeWithObj(o34, v2_int, v3_int);
                    }
                    break;
                }
                // Commands 36 and 37 set or clear a big-endian 16-bit flag mask on the selected
                // object; 38 sets its Z offset.
                case 36: {
                    int t1 = (sceneScripts[sceneScriptIndex][sceneScriptPos++] & 255) << 8;
                    int t2 = sceneScripts[sceneScriptIndex][sceneScriptPos++] & 255;
                    int flags = t2 | t1;
                    if (scriptObject != null) {
                        scriptObject.m_flags = (short) (scriptObject.m_flags | flags);
                    }
                    break;
                }
                case 37: {
                    int t1 = (sceneScripts[sceneScriptIndex][sceneScriptPos++] & 255) << 8;
                    int t2 = sceneScripts[sceneScriptIndex][sceneScriptPos++] & 255;
                    int flags = t2 | t1;
                    if (scriptObject != null) {
                        scriptObject.m_flags = (short) ((~flags) & scriptObject.m_flags);
                    }
                    break;
                }
                case 38: {
                    int t1 = (sceneScripts[sceneScriptIndex][sceneScriptPos++] & 255) << 8;
                    int t2 = sceneScripts[sceneScriptIndex][sceneScriptPos++] & 255;
                    int mZOffset = t2 | t1;
                    if (scriptObject != null) {
                        scriptObject.m_nZOffset = mZOffset;
                    }
                    break;
                }

                // An unknown command is not skipped, so the script stays on it and every later
                // tick stops there.
                default:
                    System.out.println("Scene Script: it's gone wrong! ");
                    sceneScriptPos--;
                    sceneScriptRunning = false;
                    break;
            }
            if (!sceneScriptRunning) {
                return;
            }
        }
        System.out.println("runSceneScript m_nCurrentScriptOffset is bigger than support ArrayIndexOutOfBoundsException" + sceneScripts[sceneScriptIndex].length);
    }

    /**
     * Steps the dialog state machine once per tick while the box is shown.
     */
    private static void updateTopic() {
        int maxProgress;
        topicProgress++;
        if (topicState == (byte) 1) {
            if (topicProgress > 3) {
                topicState = (byte) 2;
                topicProgress = 0;
            }
        } else if (topicState == (byte) 2) {
            // Reveal target in pixels: one screen width, or two when a second line is shown; a key
            // or pointer press jumps straight to it.
            maxProgress = L9Consts.SCREEN_WIDTH;
            if (topicLineIndex + 1 < topicLines.length) {
                maxProgress *= 2;
            }
            if (L9Device.is_anyKeyPressed() || L9Device.is_anyPointerPressed()) {
                topicProgress = maxProgress;
            }
            if (topicProgress * topicCharWidth >= maxProgress) {
                topicState = (byte) 3;
                topicProgress = 0;
            }
        } else if (topicState == (byte) 3) {
            if (!(L9Device.is_anyKeyPressed() || L9Device.is_anyPointerPressed())) {
                return;
            }
            // Each press pages two lines forward, closing the box after the last page.
            topicLineIndex = (byte) (topicLineIndex + 2);
            if (topicLineIndex < topicLines.length) {
                topicState = (byte) 2;
            } else {
                topicState = (byte) 4;
            }
            topicProgress = 0;
        } else if (topicState == (byte) 4 && topicProgress > 3) {
            topicFinished = true;
            topicState = (byte) 0;
        }
    }

    /**
     * Activates a pooled object from explicit values at map pixel (tox, toy); returns null when
     * the pool is full. It is not linked to any placement, so objStop writes nothing back for it.
     */
    public static L9GameObject objActivateAnObject(int scriptContrl, int wayPoint, int animid, int action, int dir, int flags, int posOffset, int state, int tox, int toy) {
        for (int idx = 1; idx < MAX_OBJECTS; idx++) {
            if (!m_objectRooms[idx].m_bActive) {
                m_objectRooms[idx].m_nObjectRoomIdx = (short) idx;
                m_objectRooms[idx].m_bActive = true;
                int animID = animid;
                if (animIdLookup != null && animID != -1) {
                    for (int j = 0; j < animIdLookup.length; j += 2) {
                        if ((animIdLookup[j] & 255) == animID) {
                            animID = animIdLookup[j + 1] & 255;
                            break;
                        }
                    }
                }
                m_objectRooms[idx].m_animID = animID;
                if (m_objectRooms[idx].m_animID >= 0) {
                    m_objectRooms[idx].m_anim = m_anims[m_objectRooms[idx].m_animID];
                    m_objectRooms[idx].m_bVisible = true;
                } else if (m_objectRooms[idx].m_animID < -1) {
                    m_objectRooms[idx].m_bVisible = true;
                }
                m_objectRooms[idx].m_actionIDNow = action;
                m_objectRooms[idx].changeAction(m_objectRooms[idx].m_actionIDNow * (m_objectRooms[idx].isAnimHave4Dir() ? 3 : 1), true);
                m_objectRooms[idx].m_flags = (short) flags;
                m_objectRooms[idx].changeDirection(dir);
                m_objectRooms[idx].m_state = 0;
                m_objectRooms[idx].m_state2 = (byte) state;
                m_objectRooms[idx].m_xPos = tox << 8;
                m_objectRooms[idx].m_yPos = toy << 8;
                m_objectRooms[idx].m_nColumnIndex = (byte) -1;
                m_objectRooms[idx].m_nRowIndex = (byte) -1;
                m_objectRooms[idx].m_nObjIndex = (byte) -1;
                m_objectRooms[idx].m_xPosAbs = m_objectRooms[idx].m_xPos >> 8;
                m_objectRooms[idx].m_yPosAbs = m_objectRooms[idx].m_yPos >> 8;
                if (scriptContrl != -1) {
                    m_objectRooms[idx].m_scriptControl.start((byte) scriptContrl);
                }
                if (wayPoint != -1) {
                    m_objectRooms[idx].m_scriptWayPoint.start((byte) wayPoint);
                }
                m_objectRooms[idx].beInited();
                return m_objectRooms[idx];
            }
        }
        return null;
    }

    /**
     * Frees an object's slot unless it has flag bit 2. A placed object with bit 64 but not bit 1
     * is gone for good (-1). Bits 64 and 1 give a respawn countdown of 60; otherwise the placement
     * can be activated again at once (0).
     */
    public static void objStop(L9GameObject object) {
        if ((object.m_flags & 2) == 0) {
            if (object.m_nColumnIndex != -1) {
                if ((object.m_flags & 0x40) != 0 && (object.m_flags & 1) == 0) {
                    objectSetTables[(short) (object.m_nColumnIndex & 255)][((short) (object.m_nRowIndex & 255)) + 2] = -1;
                    object.reset();
                    return;
                } else if ((object.m_flags & 0x40) != 0) {
                    objectSetTables[(short) (object.m_nColumnIndex & 255)][((short) (object.m_nRowIndex & 255)) + 2] = 60;
                } else {
                    objectSetTables[(short) (object.m_nColumnIndex & 255)][((short) (object.m_nRowIndex & 255)) + 2] = 0;
                }
                // The template index is written back as well, since objects can carry a different
                // one than they were activated with.
                objectSetTables[(short) (object.m_nColumnIndex & 255)][((short) (object.m_nRowIndex & 255)) + 1] = object.m_nObjIndex;
            }
            object.reset();
        }
    }

    /**
     * Advances animation frames of active objects, separately from their logic update.
     */
    public static void objUpdateAnimAction() {
        for (int i = 0; i < MAX_OBJECTS; i++) {
            if (m_objectRooms[i].m_bActive && m_objectRooms[i].m_anim != null) {
                m_objectRooms[i].nextFrame();
            }
        }
    }

    /**
     * Returns the largest power of two not above n for n of 1 or more, since n has been shifted
     * down to 1 by the final check: 200 gives 128, 256 gives 256; n of 1 or less gives 1.
     */
    public static int pow2(int n) {
        int index = 0;
        while (n > 1) {
            n >>= 1;
            index++;
        }
        if (1 << index >= n) {
            return 1 << index;
        }
        return 1 << (index + 1);
    }

    /**
     * Sets to 1 every placement whose template index equals mapIdx, so it is never activated again
     * on this map.
     */
    public static void removeNoNeedActiveObjectSet(int mapIdx) {
        for (int i = 0; i < objectSetTables.length; i++) {
            for (int idx = 0; idx < objectSetTables[i].length; idx += 3) {
                if (objectSetTables[i][idx + 1] == mapIdx) {
                    objectSetTables[i][idx + 2] = (byte) 1;
                }
            }
        }
    }

    /**
     * Resets slots 1 and up; the player in slot 0 is kept.
     */
    public static void resetObjcetRoomList() {
        if (m_objectRooms != null) {
            for (int i = 1; i < m_objectRooms.length; i++) {
                m_objectRooms[i].reset();
            }
        }
    }

    public static void restoreSceneScript() {
        if (sceneScriptWordStringsBackup != null) {
            sceneStrings = sceneScriptWordStringsBackup;
            sceneScripts = sceneScriptBackup;
            sceneScriptWordStringsBackup = null;
            sceneScriptBackup = null;
        }
    }

    public static byte scriptLoadScriptPack(byte[] data) {
        return L9Script.scriptLoadScriptPack(data);
    }


    /**
     * Also resets the fill colour to black.
     */
    public static void setBlackBg(boolean b) {
        blackBackgroundColor = 0;
        blackBackground = b;
    }

    public static void setDeviceCanvas(L9Device v) {
        device = v;
    }

    public static void setExpressionObjectArray(byte[] array) {
        expressionObjects = array;
    }

    public static void setForS40ImgTileLookup(int[] setColumns, int[] setTiles, short[] lookup) {
        s40TileLookup = lookup;
        s40TileColumns = setColumns;
        s40TileCounts = setTiles;
    }

    public static void setMaxObjectsInOneMap(int max) {
        MAX_OBJECTS = 64;
    }

    /**
     * See the slowdown fields for how frames and every shape the schedule.
     */
    public static void slowDownObjUpdate(int frames, int every) {
        slowdownCounter = 0;
        slowdownPeriod = (byte) every;
        slowdownTick = 0;
        slowdownLimit = (byte) frames;
    }

    public static void slowDownObjUpdateFinish() {
        slowdownLimit = 0;
        slowdownCounter = 0;
        slowdownPeriod = 0;
        slowdownTick = 0;
    }

    /**
     * Starts scene script idx from its first byte, or returns false if no such script exists. It
     * takes control from the player, stops the player and active enemies (clearing their flag bit
     * 128) and closes any dialog.
     */
    public static boolean startSceneScript(int idx, boolean cutscene) {
        if (sceneScripts == null || sceneScripts.length <= idx) {
            return false;
        }
        sceneScriptIndex = idx;
        sceneScriptRunning = true;
        sceneScriptPos = 0;
        loopCounter = 0;
        scriptObject = null;
        if (cutscene) {
            m_nCutSceneState = 1;
        } else {
            m_nCutSceneState = 2;
        }
        letterboxHeight = (byte) 0;
        player_obj.setWantedSpeed(0);
        setPlayerControl(false);
        topicFinished = true;
        topicState = (byte) 0;
        for (int i = 1; i < MAX_OBJECTS; i++) {
            if (m_objectRooms[i].m_bActive && m_objectRooms[i].isEnemy()) {
                L9GameObject l9GameObject = m_objectRooms[i];
                l9GameObject.m_flags &= -129;
                m_objectRooms[i].setWantedSpeed(0);
            }
        }
        System.out.println("start S " + idx);
        return true;
    }

    /**
     * One game tick. The draw origin is reset before updateShake so shake never builds up, the
     * camera moves before the visibility window is computed, the queue is cleared before objects
     * refill it, and overlays come last because they need the objects' sort keys.
     */
    public static void updateL9Map() {
        if (L9GameUtil.getOpenCloseWindowState() != L9GameUtil.WINDOW_STATE_NONE) {
            L9GameUtil.updateOpenCloseWindow();
        }
        if (mapChanging) {
            advanceMapChange();
        }
        if (topicState != (byte) 0) {
            updateTopic();
        }
        m_nMapDrawBeginX = L9Consts.GAME_VIEW_X_OFFSET;
        m_nMapDrawBeginY = L9Consts.GAME_VIEW_Y_OFFSET;
        updateObjectTiles();
        updateShake();
        updateObjectTimers();
        clearDrawQueue();
        queueVisibleObjects(false);
        updateObjects();
        queueTileOverlays();
    }
}
