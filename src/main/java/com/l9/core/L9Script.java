/*
 * Runs small per-object bytecode scripts that drive a L9GameObject frame by frame. Static buffers
 * hold the bytecode of every loaded script, and scriptLoadScriptPack appends scripts and records
 * where each one starts. Each L9Script instance keeps its own script number, resume index, loop
 * counter and one saved return frame. process copies that position into shared static registers,
 * decodes opcodes that act on the object and on L9Map until one of them yields, then writes the
 * position back so the next frame resumes there. scriptInit must run before any pack is loaded,
 * and script numbers are relative to m_scriptBase.
 */
package com.l9.core;

public final class L9Script {
	
	public static final int ENEMY0_ANIM_WALK = 0;
	public static final int ENEMY0_CONTROL = 1;
	public static final int ENEMY0_WAYPOINT = 2;
	
    public static byte CONTROL = 0;
    public static byte WAYPOINT = 2;
	
    /**
     * process does nothing while this is false; opcodes 32-36 stop the frame at once if the called
     * function clears it.
     */
    public boolean m_bActive;
    /**
     * Byte offset inside the current script where the next process call resumes; it is read back
     * with & 255, so it ranges over 0-255.
     */
    public byte m_nIndex;
    
    /**
     * Script number relative to m_scriptBase; process adds the base and wraps the sum to 0-255
     * before indexing scriptOffsets.
     */
    public byte m_nScript;
    /**
     * These four fields form a single return frame: opcode 20, call and callScript fill it and
     * opcode 21 restores it, so a second call before a return overwrites the first.
     */
    public byte m_nScriptIndexOld;
    public byte m_nScriptLoop;
    public byte m_nScriptLoopOld;
    public byte m_nScriptOld;
    /**
     * Added to every script number, including jump and call operands, to get the absolute index
     * into scriptOffsets.
     */
    public byte m_scriptBase;
    public byte m_nScriptType;
    public boolean m_bPaused;

    // Shared interpreter state: all loaded script bytecode and the current execution position
    private static byte scriptData[];
    /**
     * Start offset in scriptData of each loaded script, indexed by absolute script number; it has
     * room for 255 scripts.
     */
    private static short scriptOffsets[];
    /**
     * Number of scripts loaded so far, which is also the next free slot in scriptOffsets.
     */
    private static short scriptCount;
    /**
     * Next free byte in scriptData, which holds 4096 bytes shared by all packs.
     */
    private static short dataPos;
    /**
     * Cleared by a yielding opcode to end the decode loop in process.
     */
    private static boolean running;
    private static short curScript;
    /**
     * Offset of the next byte to decode, relative to scriptStart.
     */
    private static short pc;
    private static short scriptStart;
    private static short opcode;

    /**
     * General register written by opcodes 23 and 24 and read by opcode 10.
     */
    private static short value;
    private static short hiByte;
    private static short loByte;

    /**
     * Instances start inactive and unpaused; start or setScript must run before process does
     * anything.
     */
    public L9Script(int scriptType) {
        this.m_nScriptType = (byte)scriptType;
        this.m_bActive = false;
        this.m_bPaused = false;
    }

    // Reads a big-endian 16-bit operand at the current position
    private static short readWord() {
        hiByte = (short)scriptData[scriptStart + pc++];
        loByte = (short)scriptData[scriptStart + pc++];
        // Masking both bytes stops sign extension, so bytes 1 and 44 give 1 * 256 + 44 = 300, and
        // a byte of -1 contributes 255.
        return (short)((hiByte & 255) << 8 | loByte & 255);
    }


    public static void initOnce() {
        scriptInit();
    }

    /**
     * Dropping the old arrays before allocating keeps both from being held at once; the reset
     * counters mean every script loaded earlier is forgotten and its number becomes invalid.
     */
    public static void scriptInit() {
        scriptData = null;
        scriptOffsets = null;
        System.gc();

        scriptData = new byte[4096];
        scriptOffsets = new short[255];
        dataPos = 0;
        scriptCount = 0;
    }

    /**
     * Picks an embedded pack by file name and hands it to the byte-array overload.
     */
    public static byte scriptLoadScriptPack(String fileName) {
    	byte pack[] = null;
    	
    	if(fileName.equals("hero.scr")) {
    		
    		pack = new byte[] {1, 2, 0, 0};
    	}else if(fileName.equals("obj.scr"))
    	{
    	}
    	else if(fileName.equals("enemy.scr")) {
    		
    		pack = new byte[] {0};
    	}
    	
    	return scriptLoadScriptPack(pack);
    }

    /**
     * A pack is a count byte followed by, for each script, an unsigned length byte and that many
     * bytecode bytes. Scripts are appended after any already loaded, and the return value is the
     * absolute number of the pack's first script: with 3 scripts loaded and a pack of 2,
     * scriptCount becomes 5 and 3 is returned. Passing that as base to start makes the pack's
     * script 0 run.
     */
    public static byte scriptLoadScriptPack(byte[] pack) {
        short pos = 1;
        // The count is a signed byte, so a pack can declare at most 127 scripts.
        byte count = pack[0];

        for(int i = 0; i < count; ++i) {
            int len = pack[pos] & 255;
            // The offset is recorded before the copy, so it marks the script's first byte.
            scriptOffsets[scriptCount] = dataPos;
            ++pos;

            for(int j = 0; j < len; ++j) {
                scriptData[dataPos++] = pack[pos++];
            }

            ++scriptCount;
        }

        System.gc();
        return (byte)(scriptCount - count);
    }

    public void call(byte offset) {
        // Saves the shared registers as the return frame, so the values reflect whichever script
        // process last decoded.
        this.m_nScriptOld = (byte)(curScript - this.m_scriptBase);
        this.m_nScript = (byte)(this.m_scriptBase + offset);
        this.m_nScriptIndexOld = (byte)(pc & 255);
        pc = 0;
        this.m_nScriptLoopOld = this.m_nScriptLoop;
        scriptStart = scriptOffsets[curScript];
    }

    /**
     * Switches to another script, saving the previous number, index and loop counter as the return
     * frame that opcode 21 restores; the new script starts at index 0 on the next process call.
     */
    public void callScript(L9GameObject object, byte script) {
        this.m_nScriptOld = this.m_nScript;
        this.m_nScript = script;
        this.m_nScriptIndexOld = this.m_nIndex;
        this.m_nIndex = 0;
        pc = 0;
        this.m_nScriptLoopOld = this.m_nScriptLoop;
    }

    public void process(L9GameObject object) {
        // A paused or inactive script keeps its saved position untouched.
        if (this.m_bActive && !this.m_bPaused) {
            running = true;

            scriptStart = 0;
            // The & 255 makes the sum an index from 0 to 255, so script 100 with base 100 gives
            // slot 200 rather than a negative byte.
            curScript = (short)(this.m_nScript + this.m_scriptBase & 255);
            pc = (short)(this.m_nIndex & 255);
            scriptStart = scriptOffsets[curScript];

            // Executes opcodes until one of them yields for this frame
            while(true) {
                opcode = (short)scriptData[scriptStart + pc++];
                opcode &= 255;
                switch(opcode) {
                    case 0:
                        // An operand of 255 hides the object instead of starting an action.
                        int action = scriptData[scriptStart + pc++] & 255;
                        if (action == 255) {
                            object.setVisible(false);
                        }else{
                        	// With four-direction animations the action number is multiplied by 3,
                        	// so action 2 becomes 6.
                        	object.changeAction(action * (object.isAnimHave4Dir() ? 3 : 1), true);
                        }
                        break;
                    case 1:
                        // Waiting opcodes rewind pc onto themselves and yield, so the same test
                        // runs again next frame until it passes; this one waits for the current
                        // action to finish.
                        if (!object.m_isActionOver) {
                        	--pc;
                            running = false;
                        }
                        break;
                    case 2:
                        object.m_animID = scriptData[scriptStart + pc++] & 255;

	                    if(object.m_animID != -1) {
	                    	object.m_anim = L9Map.m_anims[object.m_animID];
	                    }
                        break;
                    case 3:
                        object.m_state = scriptData[scriptStart + pc++];
                        break;
                    case 4:
                        object.turn((byte)-1);
                        break;
                    case 5:
                        object.turn((byte)1);
                        break;
                    case 6:
                        object.faceObject(L9Map.player_obj);
                        break;
                    case 7:
                        object.changeDirection(scriptData[scriptStart + pc++]);
                        break;
                    case 8:
                        // Relative jump: pc is not advanced past the signed operand first, so the
                        // offset counts from the operand byte; an operand at 10 holding 4 moves pc
                        // to 14, and -5 moves it back to 5.
                        pc += (short)scriptData[scriptStart + pc];
                        break;
                    case 9:
                        this.m_nScriptLoop = scriptData[scriptStart + pc++];
                        break;
                    case 10:
                        this.m_nScriptLoop = (byte)(value & 255);
                        break;
                    case 11:
                        // A zero counter skips the offset byte and falls through; otherwise the
                        // counter drops and the jump is taken, so a counter of 2 jumps back twice
                        // before falling through.
                        if (this.m_nScriptLoop == 0) {
                            ++pc;
                            break;
                        }
                        --this.m_nScriptLoop;
                        pc += (short)scriptData[scriptStart + pc];
                        break;
                    case 12:
                        // Bit 32 is the condition flag set by opcodes 13, 30, 54 and 55 and tested
                        // by opcodes 14 to 17.
                        object.m_flags &= -33;
                        break;
                    case 13:
                        object.m_flags |= 32;
                        break;
                    case 14:
                        // Waits while the condition flag is set; opcode 15 waits while it is
                        // clear.
                        if ((object.m_flags & 32) != 0) {
                            --pc;
                            running = false;
                        }
                        break;
                    case 15:
                        if ((object.m_flags & 32) == 0) {
                            --pc;
                            running = false;
                        }
                        break;
                    case 16:
                        // Jumps by the signed offset when the condition flag is set, otherwise
                        // steps over the offset byte; opcode 17 is the same with the test
                        // reversed.
                        if ((object.m_flags & 32) == 0) {
                            ++pc;
                            break;
                        }
                        pc += (short)scriptData[scriptStart + pc];
                        break;
                    case 17:
                        if ((object.m_flags & 32) != 0) {
                            ++pc;
                            break;
                        }
                        pc += (short)scriptData[scriptStart + pc];
                        break;
                    case 18:
                        // Goto: restarts at the first byte of another script, its operand relative
                        // to m_scriptBase.
                        curScript = (short)((byte)(scriptData[scriptStart + pc] + this.m_scriptBase) & 255);
                        pc = 0;
                        scriptStart = scriptOffsets[curScript];
                        break;
                    case 19:
                        curScript = (short)((byte)(scriptData[scriptStart + pc++] + this.m_scriptBase) & 255);
                        // The entry point is the operand after the script's.
                        pc = (short)scriptData[scriptStart + pc];
                        scriptStart = scriptOffsets[curScript];
                        break;
                    case 20:
                        this.m_nScriptOld = (byte)(curScript - this.m_scriptBase);
                        // As in opcodes 18 and 19, the & 255 keeps the index in 0-255.
                        curScript = (short)((byte)(scriptData[scriptStart + pc++] + this.m_scriptBase) & 255);
                        // pc already points past the operand here, so a later return resumes at
                        // the following opcode.
                        this.m_nScriptIndexOld = (byte)(pc & 255);
                        pc = 0;
                        this.m_nScriptLoopOld = this.m_nScriptLoop;
                        scriptStart = scriptOffsets[curScript];
                        break;
                    case 21:
                        // Return: restores the single saved frame; after two nested calls both
                        // returns land at the second caller.
                        curScript = (short)((byte)(this.m_nScriptOld + this.m_scriptBase) & 255);
                        pc = (short)(this.m_nScriptIndexOld & 255);
                        this.m_nScriptLoop = this.m_nScriptLoopOld;
                        scriptStart = scriptOffsets[curScript];
                        break;
                    case 22:
                        // Yields with pc past the opcode, so the next frame continues with the
                        // following opcode.
                        running = false;
                        break;
                    case 23:
                        value = readWord();
                        break;
                    case 24:
                        // Java evaluates arguments left to right, so the first word read is the
                        // first argument to getRandom.
                        value = (short)(L9GameUtil.getRandom(readWord(), readWord()) & '\uffff');
                        break;
                    case 25:
                        short xleft = (short)scriptData[scriptStart + pc++];
                        short ytop =  (short)scriptData[scriptStart + pc++];
                        short xright = (short)scriptData[scriptStart + pc++];
                        short ybottom = (short)scriptData[scriptStart + pc++];
                        object.setCollideMapBox(xleft, ytop, xright, ybottom);
                        // An all-zero box clears collision bit 4; any other box sets it.
                        if (xleft == 0 && ytop == 0 && xright == 0 && ybottom == 0) {
                            object.m_flags &= -5;
                        } else {
                            object.m_flags |= 4;
                        }
                        break;
                    case 26:
                        object.setDefaultCollideMapBox();
                        object.m_flags |= 4;
                        break;
                    case 27:
                        // Only an operand of exactly 1 makes the object visible.
                        object.setVisible(scriptData[scriptStart + pc++] == 1);
                        break;
                    case 28:
                        byte mapIdLow = scriptData[scriptStart + pc++];
                        byte changeMapArg1 = scriptData[scriptStart + pc++];
                        byte changeMapArg2 = scriptData[scriptStart + pc++];
                        byte changeMapArg3 = scriptData[scriptStart + pc++];
                        byte changeMapArg4 = scriptData[scriptStart + pc++];
                        byte changeMapFlags = scriptData[scriptStart + pc++];

                        int nMapID = mapIdLow & 255;
                        // The high nibble of the flags byte extends the map id past 255; it is
                        // cleared after use so only the low nibble is passed on.
                        if((changeMapFlags>>>4)>0) {
							// The high nibble supplies bits 8-11 of the map id.
							nMapID= (changeMapFlags & 0xF0) << 4 | mapIdLow & 255;
                        	changeMapFlags &=0x0F;
						}
                        
                        System.out.println("change map");
						// The map changes only when callChangeMap accepts the same arguments.
						if(L9Map.callChangeMap(nMapID,changeMapArg1, changeMapArg2, changeMapArg3,changeMapArg4,changeMapFlags,false,-1))
							L9Map.changeMap(nMapID,changeMapArg1, changeMapArg2, changeMapArg3,changeMapArg4,changeMapFlags,false,-1);
						
                        break;
                    case 29:
                        object.m_flags |= 64;
                        object.m_flags &= -3;
                        L9Map.objStop(object);
                        // Returns without writing pc back, so m_nScript and m_nIndex keep the
                        // values loaded at the start of this call.
                        return;
                    case 30:
                        int rand = L9GameUtil.getRandom(0, 255);
                        // A larger operand gives a larger chance of setting the condition flag.
                        if (rand <= (scriptData[scriptStart + pc++] & 255)) {
                            object.m_flags |= 32;
                        } else {
                            object.m_flags &= -33;
                        }
                        break;
                    case 31:
                    default:
                        // An unknown opcode logs itself, rewinds onto itself and yields, so the
                        // script stays stuck on it every frame.
                        System.out.println("Script: it's all gone wrong! " + scriptData[scriptStart + pc] + " " + opcode + " " + pc + " " + (curScript - this.m_scriptBase));
                        --pc;
                        running = false;
                        break;
                    case 32:
                        // Opcodes 32 to 36 pass one to five operand bytes, read left to right,
                        // with -1 in the unused slots; if the call deactivates this script the
                        // frame ends without saving pc.
                        object.callFunction(scriptData[scriptStart + pc++], (byte)-1, (byte)-1, (byte)-1, (byte)-1);
                        if (!this.m_bActive) {
                            return;
                        }
                        break;
                    case 33:
                        object.callFunction(scriptData[scriptStart + pc++], scriptData[scriptStart + pc++], (byte)-1, (byte)-1, (byte)-1);
                        if (!this.m_bActive) {
                            return;
                        }
                        break;
                    case 34:
                        object.callFunction(scriptData[scriptStart + pc++], scriptData[scriptStart + pc++], scriptData[scriptStart + pc++], (byte)-1, (byte)-1);
                        if (!this.m_bActive) {
                            return;
                        }
                        break;
                    case 35:
                        object.callFunction(scriptData[scriptStart + pc++], scriptData[scriptStart + pc++], scriptData[scriptStart + pc++], scriptData[scriptStart + pc++], (byte)-1);
                        if (!this.m_bActive) {
                            return;
                        }
                        break;
                    case 36:
                        object.callFunction(scriptData[scriptStart + pc++], scriptData[scriptStart + pc++], scriptData[scriptStart + pc++], scriptData[scriptStart + pc++], scriptData[scriptStart + pc++]);
                        if (!this.m_bActive) {
                            return;
                        }
                        break;
                    case 37:
                        // Bit 512 is cleared here; opcode 39 waits until it is set again and
                        // opcode 40 waits while it stays set.
                        object.m_flags &= -513;
                        break;
                    case 38:
                        object.m_state2 = scriptData[scriptStart + pc++];
                        break;
                    case 39:
                        if ((object.m_flags & 512) == 0) {
                            running = false;
                            --pc;
                        }
                        break;
                    case 40:
                        if ((object.m_flags & 512) != 0) {
                            running = false;
                            --pc;
                        }
                        break;
                    case 41:
                        byte tileCoord = scriptData[scriptStart + pc++];
                        // Tile coordinates become pixels and are moved to the tile centre when
                        // tiles are 16 pixels or larger; with TILE_SIZE 16 and TILE_HALF_SIZE 8,
                        // tile 3 gives 56.
                        object.m_nWayPointX = tileCoord * L9Consts.TILE_SIZE + (L9Consts.TILE_SIZE < 16? 0 : L9Consts.TILE_HALF_SIZE);
                        tileCoord = scriptData[scriptStart + pc++];
                        object.m_nWayPointY = tileCoord * L9Consts.TILE_SIZE + (L9Consts.TILE_SIZE < 16? 0 : L9Consts.TILE_HALF_SIZE);
                        // Clears bit 256 and sets bit 128; opcode 42 then waits until bit 256 is
                        // set.
                        object.m_flags &= -257;
                        object.m_flags |= 128;
                        break;
                    case 42:
                        if ((object.m_flags & 256) == 0) {
                            running = false;
                            --pc;
                        }
                        break;
                    case 43:
                        object.pauseWayPointScript();
                        break;
                    case 44:
                        object.resumeWayPointScript();
                        break;
                    case 45:
                        // Opcodes 45 and 46 set or clear the flag bits named by a 16-bit mask.
                        object.m_flags |= readWord();
                        break;
                    case 46:
                        object.m_flags &= ~readWord();
                        break;
                    case 47:
                        // The second operand byte starts the scene script with true only when it
                        // equals 1.
                        L9Map.startSceneScript((byte) (scriptData[scriptStart + pc++]), scriptData[scriptStart + pc++] == 1);
                        break;
                    case 48:
                    	
                        // Talk check: nothing is tested unless the player has control and the
                        // given key is pressed.
                        if (L9Map.isPlayerCanControl() && L9Device.is_keyPressed(1048576)) {
                            boolean canTalk = false;
                            // Each box is the object's position plus its collision box, giving
                            // left, top, width and height in pixels.
                            int ax1 = L9Map.player_obj.m_xPosAbs + L9Map.player_obj.m_xleft;
                            int ay1 = L9Map.player_obj.m_yPosAbs + L9Map.player_obj.m_ytop;
                            int aw1 = L9Map.player_obj.m_xright - L9Map.player_obj.m_xleft;
                            int ah1 = L9Map.player_obj.m_ybottom - L9Map.player_obj.m_ytop;
                            int ax2 = object.m_xPosAbs + object.m_xleft;
                            int ay2 = object.m_yPosAbs + object.m_ytop;
                            int aw2 = object.m_xright - object.m_xleft;
                            int ah2 = object.m_ybottom - object.m_ytop;
                            if (L9Consts.ONLY_2_DIR_GAME == 0) {
                            	// When the boxes do not overlap vertically, talking needs
                            	// horizontal overlap and the player facing across a gap of 0 to 5
                            	// pixels: with player top 100 and object bottom 96 the gap is 4,
                            	// which allows talk when the player's direction is 0.
                            	if (ay1 >= ay2 + ah2 || ay2 >= ay1 + ah1) {
                                    if (ax1 >= ax2 + aw2 || ax2 >= ax1 + aw1) {
                                        canTalk = false;
                                    } else if (L9Map.player_obj.getDirection() == 0) {
                                        int gapAbove = ay1 - (ay2 + ah2);
                                        if (gapAbove >= 0 && gapAbove < 6) {
                                            canTalk = true;
                                        }
                                    } else if (L9Map.player_obj.getDirection() == 4) {
                                        int gapBelow = ay2 - (ay1 + ah1);
                                        if (gapBelow >= 0 && gapBelow < 6) {
                                            canTalk = true;
                                        }
                                    }
                                } else if (L9Map.player_obj.getDirection() == 6) {
                                    int gapLeft = ax1 - (ax2 + aw2);
                                    if (gapLeft >= 0 && gapLeft < 6) {
                                        canTalk = true;
                                    }
                                } else if (L9Map.player_obj.getDirection() == 2) {
                                    int gapRight = ax2 - (ax1 + aw1);
                                    if (gapRight >= 0 && gapRight < 6) {
                                        canTalk = true;
                                    }
                                }
                            }
                            else
                            {
                            	// Two-direction games only need a distance under two tiles.
                            	if(object.getDistance(L9Map.player_obj) < (L9Consts.TILE_SIZE << 1))
                            		canTalk = true;
                            }
                            

                            if (canTalk) {
                                object.faceObject(L9Map.player_obj);
                                L9Map.player_obj.beginTalkingFixAction();
                                // Only a started talk breaks out with pc past the opcode; every
                                // other case falls to the rewind below and waits for the next
                                // frame.
                                if(object.beginTalkingFixAction())
                                	break;
                            }
                        }

                        running = false;
                        --pc;
                        break;
                    case 49:
                        L9Map.player_obj.simulatorMove();
                        break;
                    case 50:
                        // Covers the collision box with whole tiles, rounding the size up: a width
                        // of 20 with 16-pixel tiles is 1 tile plus a remainder of 4, so 2 tiles.
                        int blockTileX = (object.m_xPosAbs + object.m_xleft) / L9Consts.TILE_SIZE;
                        int blockTileY = (object.m_yPosAbs + object.m_ytop) / L9Consts.TILE_SIZE;
                        int blockTilesW = (object.m_xright - object.m_xleft) / L9Consts.TILE_SIZE;
                        int blockTilesH = (object.m_ybottom - object.m_ytop) / L9Consts.TILE_SIZE;
                        int blockRestW = (object.m_xright - object.m_xleft) % L9Consts.TILE_SIZE;
                        int blockRestH = (object.m_ybottom - object.m_ytop) % L9Consts.TILE_SIZE;
                        if (blockRestW != 0) {
                            ++blockTilesW;
                        }

                        if (blockRestH != 0) {
                            ++blockTilesH;
                        }

                        L9Map.bgSetCollisionArea(object.m_nLocateCollideLayerIdx, blockTileX, blockTileY, blockTilesW, blockTilesH, (byte)1);
                        break;
                    case 51:
                        int clearTileX = (object.m_xPosAbs + object.m_xleft) / L9Consts.TILE_SIZE;
                        int clearTileY = (object.m_yPosAbs + object.m_ytop) / L9Consts.TILE_SIZE;
                        int clearTilesW = (object.m_xright - object.m_xleft) / L9Consts.TILE_SIZE;
                        int clearTilesH = (object.m_ybottom - object.m_ytop) / L9Consts.TILE_SIZE;
                        int clearRestW = (object.m_xright - object.m_xleft) % L9Consts.TILE_SIZE;
                        int clearRestH = (object.m_ybottom - object.m_ytop) % L9Consts.TILE_SIZE;
                        if (clearRestW != 0) {
                            ++clearTilesW;
                        }

                        if (clearRestH != 0) {
                            ++clearTilesH;
                        }

                        // Same tile rectangle as opcode 50, but with -1 instead of 1 as the value
                        // passed.
                        L9Map.bgSetCollisionArea(object.m_nLocateCollideLayerIdx, clearTileX, clearTileY, clearTilesW, clearTilesH, (byte)-1);
                        break;
                    case 52:
	                    int areaX = scriptData[scriptStart + pc++] * L9Consts.TILE_SIZE;
	                    int areaY = scriptData[scriptStart + pc++] * L9Consts.TILE_SIZE;
	                    int areaWidth = scriptData[scriptStart + pc++] * L9Consts.TILE_SIZE;
	                    int areaHeight = scriptData[scriptStart + pc++] * L9Consts.TILE_SIZE;
	                    // The four operands are consumed so pc lands on the next opcode.
	                    object.updateRandomWayPointMove();
                        
                        break;
                    case 53:
                        byte maxSpeed = scriptData[scriptStart + pc++];
                        object.m_nObjMaxSpeedByPixel = maxSpeed;
                        break;
                    case 54:
                        if (object.checkObjectInViewCone(L9Map.player_obj, L9GameObject.ALERT_CONE_TILE_RADIUS)) {
                            object.m_flags |= 32;
                        } else {
                            object.m_flags &= -33;
                        }
                        break;
                    case 55:
                        if (object.checkLineOfSight(L9Map.player_obj)) {
                            object.m_flags |= 32;
                        } else {
                            object.m_flags &= -33;
                        }
                        break;
                    case 56:
                        object.m_flags |= 128;
                        // Sets waypoint-move bit 128 but retargets the player only at a Manhattan
                        // distance of at least two tiles, 32 pixels with 16-pixel tiles; closer,
                        // the old waypoint stays.
                        if (Math.abs(L9Map.player_obj.m_xPosAbs - object.m_xPosAbs) + Math.abs(L9Map.player_obj.m_yPosAbs - object.m_yPosAbs) >= L9Consts.TILE_SIZE << 1) {
                            object.m_nWayPointX = L9Map.player_obj.m_xPosAbs;
                            object.m_nWayPointY = L9Map.player_obj.m_yPosAbs;
                        }
                        break;
                    case 57:
                        // Waits while a cut scene is active.
                        if (L9Map.m_nCutSceneState != 0) {
                        	--pc;
                            running = false;
                        }
                        break;
                    case 58:
                        byte shakeAmount = scriptData[scriptStart + pc++];
                        L9Map.bgShakeXYOnce(shakeAmount, true);
                        break;
                    case 59:
                        object.m_nZOffset = scriptData[scriptStart + pc++];
                        System.out.println("setZoffset = " + object.m_nZOffset);
                        break;
                    case 60:
                        byte aiParam = scriptData[scriptStart + pc++];
                        if (L9Map.isPlayerCanControl()) {
                            // A non-negative delay is counted down each frame before aiEnemy first
                            // runs.
                            if (object.m_aiEnemyBeginDelay < 0) {
                                object.aiEnemy(aiParam);
                            } else {
                            	--object.m_aiEnemyBeginDelay;
                            }
                        }

                        // Rewinding two bytes returns to this opcode, so it repeats every frame
                        // and the script never passes it.
                        --pc;
                        --pc;
                        running = false;
                }

                if (!running) {
                    // Saves the position as a script number relative to the base so the next frame
                    // resumes exactly here.
                    this.m_nScript = (byte)(curScript - this.m_scriptBase);
                    this.m_nIndex = (byte)(pc & 255);
                    return;
                }
            }
        }
    }

    /**
     * Deactivates and rewinds to script 0 without touching m_scriptBase.
     */
    public void reset() {
        this.m_bActive = false;
        this.m_nScript = 0;
        this.m_nIndex = 0;
    }

    public void setScript(byte script) {
        this.m_bActive = true;
        // Asking for the script that is already set keeps its current index, so it continues
        // rather than restarting.
        if (this.m_nScript != script) {
            this.m_nScript = script;
            this.m_nIndex = 0;
        }
        this.m_bPaused = false;
    }

    /**
     * Always restarts at index 0 with base 0; the two-argument form sets the base as well.
     */
    public void start(byte script) {
        this.m_nScript = script;
        this.m_scriptBase = 0;
        this.m_bActive = true;
        this.m_bPaused = false;
        this.m_nIndex = 0;
    }

    public void start(byte script, byte base) {
        this.m_nScript = script;
        this.m_scriptBase = base;
        this.m_bActive = true;
        this.m_bPaused = false;
        this.m_nIndex = 0;
    }
}
