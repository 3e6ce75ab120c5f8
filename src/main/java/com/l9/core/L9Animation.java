/*
 * Reads a binary animation description from a stream (images with their source rectangles, frames
 * built from 5-byte part records, and actions as lists of frame and duration pairs) and draws it
 * one frame per call. Images are shared by all instances through static parallel name and image
 * pools that addImageName grows; each instance maps its local image numbers to pool slots in
 * usedImageIndexes, and imageLoadState marks each slot 0 (not tried), 1 (loaded) or 2 (failed).
 * loadAnimation must run first, then initUsedImageIdxs or loadUsedImages, because drawFrame reads
 * partData, usedImageIndexes, imageLoadState and anchorOffset. drawAction selects an action, draws
 * its current frame and advances its timing at most once per main tick. A part record may name a
 * nested action, which borrows the same timing fields and restores them afterwards.
 */
package com.l9.core;

import java.io.DataInputStream;
import java.io.IOException;
import java.lang.reflect.Array;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * 动画播放管理,包含动作定义,帧数据,精灵图片管理等
 * @category com.l9.core
 */
public class L9Animation  {
	/**
	 * Minimum array length that setAvata(byte[], boolean) accepts; shorter arrays are ignored.
	 */
	public static final int AVATA_TOTAL_COUNT = 25;
	public static final boolean checkImageAlpha = false;
	/**
	 * Shared by every instance; a name's position here is its slot in imagePool and
	 * imageLoadState.
	 */
	private static String[] imageNamePool = null;
	private static Image[] imagePool = null;
	
	/**
	 * One row per local image, holding 4 unsigned shorts per source rectangle: x, y, width,
	 * height.
	 */
	private short[][] partData;
    /**
     * One row per frame, made of 5-byte part records: image byte (negative means a nested action),
     * source rectangle number, low bits of X, low bits of Y, and a byte holding high offset bits
     * and flip flags.
     */
    private byte[][] frameData;
    private byte[] avataData;
    /**
     * Per frame, two bytes per part record: an avata slot and the value that slot must hold for
     * the part to be drawn; stays null when the file has no avata section.
     */
    private byte[][] avataFrameIndex;
    /**
     * Four shorts per frame, filled only for frames whose flag byte has bit 0x02 set; all other
     * entries stay zero.
     */
    public short[] m_frameData;
    /**
     * Per frame: min X, min Y, max X, max Y of its image parts, relative to the draw point.
     */
    private short[][] frameBounds;
    public byte[] m_numFrame;
    /**
     * Per action, pairs of (frame index, duration in ticks); m_numFrame holds the pair count.
     */
    public byte[][] m_actionData;
    public byte[] mechModelID;
    /**
     * Four shorts per action, each read only when the matching bit 0x01 to 0x08 of mechModelID is
     * set; otherwise zero.
     */
    public short[] mechModel;
    public short[] m_bombDistance;
    public byte[] m_directionSort;
    /**
     * X and Y subtracted from every part's draw position; X is added instead when drawing
     * mirrored.
     */
    private short[] anchorOffset;
    public byte VERSION = 0; // 动画版本
    /**
     * 精灵图片个数
     */
    private byte usedImageCount = 0;
    /**
     * Maps a local image number (0 to usedImageCount - 1) to its slot in the shared pools.
     */
    private short[] usedImageIndexes = null;
    /**
	 * 精灵图片名称
	 */
    private String[] imageNames = null;
    /**
     * 精灵图片标志
     */
    private byte[] imageFlags = null;
    /**
     * 精灵图是否在SD卡上
     */
    public boolean imgInSdCard = false;
    /**
	 * 要画到的帧
	 */
    private int currentFrame;
    /**
	 * 每一帧的持续时间
	 */
    private int frameDuration;
    /**
	 * 帧计数
	 */
    private int frameCounter;
    /**
	 * 动画刷新时钟记录
	 */
    private int tickCount;
    private final int tickInterval = 5;
    /**
	 * 该动作是否播放完（和动画结束标志相关）
	 */
    private boolean actionEnded;
    /**  该动作动画播放次数*/
    private int actionTime;
    private byte defaultAlpha = 64;
    /*
	 * 动画播放管理
	 */
    private int state = 0;
    /**
     * Starts at -1 so the first setAction call with any valid id loads its frame data.
     */
    private int currentAction = -1;
    /**
     * Main tick at the last advance, so several draws in one tick move the animation only once.
     */
    private int lastTick = 0;
    
	/** ***************设置精灵图片 *******************/
	/**
     * 添加精灵的缓冲图片，缓冲图片名称为参数名字
     * @param name 待添加图片名称
     * @return 返回添加图片之后在缓存池中的序号
     */
    private static int addImageName(String name) {
    	// 之前的预处理，查找名字为name的图片在图片缓冲池中是否存在
        boolean isExist = false;
        // Linear search by name; a match returns its existing slot, so each name appears once in
        // the pool.
        int nameCount;
        int result = -1;
        if (imageNamePool != null) {
        	/** 图片缓冲池中已经存在图片名称*/
        	isExist = false;
            nameCount = imageNamePool.length;
            for (int i = 0; i < nameCount; i++) {
                if (imageNamePool[i] != null  && imageNamePool[i].equals(name)) {
                    isExist = true;
                    result = i;
                    break;
                }
            }
            /** 图片缓冲池中不存在图片名称*/
            if (!isExist) {
            	// Grows both pools by exactly one; the new image slot is null and is loaded later.
            	// imageLoadState is not grown here, so callers must resize it.
            	String[] newImageNames = new String[nameCount + 1];
            	Image[] newImages = new Image[nameCount + 1];
                System.arraycopy(imageNamePool, 0, newImageNames, 0, nameCount);
                System.arraycopy(imagePool, 0, newImages, 0, nameCount);
                newImageNames[nameCount] = name;
                imageNamePool = newImageNames;
                imagePool = newImages;
                result = nameCount;
            }
        } else {
            imageNamePool = new String[1];
            imageNamePool[0] = name;
            imagePool = new Image[imageNamePool.length];
            result = 0;
        }
        return result;
    }
    
    /**
     * Builds each frame's bounding box as the union of its image parts' rectangles. Boxes start at
     * zero, so every box also contains the draw point. Nested-action records are skipped, and
     * width and height are taken as stored, whatever the flip bits.
     */
    private void computeFrameBounds() {
    	for (int i = 0; i < frameData.length; i++) {
    		final byte[] data = frameData[i];
    		for (int j = 0; j < data.length; j+= 5) {
    			if (data[j] < 0) continue;
    			final int imageIndex = data[j] & 0x3F;
    			final int sourceIndex = (data[j + 1] & 0xFF) * 4;
    			
    			int offsetX = data[j + 2];
    			int offsetY = data[j + 3];
    			final int offsetSign = data[j + 4];
    			
    			// 根据bytes数据算出真实偏移量
    			final int signX = (offsetSign >>> 5) & 0x07;
    			if (signX > 0) {
    				int bit = offsetX < 0 ? 0xFFFFFFF8 : 0x00;
    				offsetX = (signX | bit) << 7 | (offsetX & 0x7F);
    			}
    			// Same scheme for Y, but with only two high bits (3 and 4) and a matching
    			// 0xFFFFFFFC extension mask.
    			final int signY = (offsetSign >>> 3) & 0x03;
    			if (signY > 0) {
    				int bit = offsetY < 0 ? 0xFFFFFFFC : 0x00;
    				offsetY = (signY | bit) << 7 | (offsetY & 0x7F);
    			}
    			// 取得FLIP
    			int flip = (offsetSign & 0x7);
    			
    			final int width = partData[imageIndex][sourceIndex + 2] & 0xFFFF;
    			final int height = partData[imageIndex][sourceIndex + 3] & 0xFFFF;
    			// Min and max are taken against the running values, which begin at zero.
    			frameBounds[i][0] = (short) Math.min(frameBounds[i][0], offsetX);
    			frameBounds[i][1] = (short) Math.min(frameBounds[i][1], offsetY);
    			
    			frameBounds[i][2] = (short) Math.max(frameBounds[i][2], width + offsetX);
    			frameBounds[i][3] = (short) Math.max(frameBounds[i][3], height + offsetY);
    		}
    	}
    }
    
	    /**
	     * 释放所有精灵缓冲池中的图片
	     */
	    public static void cleanImageNamesPool() {
	    	// Clears the static pools for every instance. imageNamePool must not be null here.
	    	// Each instance must then rebuild its indexes with initUsedImageIdxs or loadUsedImages
	    	// before drawing, because drawFrame indexes imageLoadState.
	    	for (int i = 0; i < imageNamePool.length; i++)
	        	imageNamePool[i] = null;
	        imageNamePool = null;
	        imagePool = null;
	        imageLoadState = null;
	    }
	    
	    /**
	     * 对已存在的图片名进行重新设置
	     * @param name 已存在图片名
	     * @param image 重新设置的图片
	     */
	    public static void setImageInPool(String name, Image image) {
	    	// Registers the name if it is new. imageLoadState is left unchanged, so a slot already
	    	// marked 2 is still skipped by drawFrame.
	    	int imageIndex = addImageName(name);
	        if (imageIndex >= 0) imagePool[imageIndex] = image;
	    }
	    
	    private static byte[] imageLoadState = null;

	    /**
	     * Grows the state array to the pool length and keeps the old entries; new slots start at
	     * 0, not tried yet.
	     */
	    private static void ensureImageLoadState() {
	    	if (imageLoadState == null || imageLoadState.length < imageNamePool.length) {
	    		byte[] states = new byte[imageNamePool.length];
	    		if (imageLoadState != null) System.arraycopy(imageLoadState, 0, states, 0, imageLoadState.length);
	    		imageLoadState = states;
	    	}
	    }
	    /**
	     * Releases only this instance's images, but the pool is shared, so another instance using
	     * the same name loses it too. Resetting the state to 0 lets drawFrame load the image again
	     * when it is next needed.
	     */
	    public void cleanUsedImages() {
	    	if (imagePool != null && imageNames != null) {
		    	for (int i = 0; i < usedImageCount; i++) {
		    		if (imagePool[usedImageIndexes[i]] != null) {
		    			L9System.cleanImage(imagePool[usedImageIndexes[i]]);
		    			imagePool[usedImageIndexes[i]] = null;
		    			imageLoadState[usedImageIndexes[i]] = 0;
		    		}
		    	}
	    	}
	    }
	
    /**
     * 执行动画(图片资源管理等)
     * @param g      画笔
     * @param id     动作id
     * @param x      图片x坐标
     * @param y      图片y坐标
     * @param dir    是否水平翻转
     * @param effect 是否垂直翻转
     * @return       该动作是否播放完
     */
    public boolean drawAction(Graphics g, int id, int x, int y, boolean dir, boolean effect) {
    	// setAction runs first so a changed action resets its counters before drawing. Advancing
    	// after the draw means the returned flag tells whether this call wrapped back to frame 0,
    	// and it stays true until the action changes.
    	setAction(id);
        drawFrame(g, currentFrame, x, y, dir, effect);
        advanceFrame();

        return actionEnded;
    }

	/**
	* 每次动作改变后加载的相应动作的帧数据,将该动作的每帧播放次数以及播放时间全部加载到内存变量
	*/
	private void loadFrameData() {
		// Reads the pair at frameCounter * 2; for example, frameCounter 3 reads bytes 6 and 7. An
		// empty action only prints a message before data[0] is read.
		byte[] data = m_actionData[currentAction];
		if(data.length==0){
			System.out.println("m_actionData[m_actionIDNow + getAnimDirectionAdjust(m_nDirection)] is 0 ,check the Animation File,one Action is null");
		}
		currentFrame = data[frameCounter << 1];
		// Treats the frame byte as unsigned, so frame indexes 0 to 255 can be used.
		if (currentFrame < 0) {
			currentFrame += 256;
		}
		frameDuration = data[(frameCounter << 1) + 1];
	}
	/**
	 * 进行下一帧的计算，到了一定的长度就需要呈现新的一帧动作
	 * @return       返回下一帧动作图片的序号
	 */
	private int advanceFrame() {
		// Leaves the frame unchanged if the main tick has not moved since the last advance.
		if (lastTick == L9Device.m_nMainTick) {
			return currentFrame;
		}
		lastTick = L9Device.m_nMainTick;
		if (tickCount >= 0) {
			tickCount++;
		}
		// Example: with duration 3, counting starts at 0 after setAction, and the third new tick
		// reaches 3, so the frame is drawn on three ticks. A duration of 0 or less advances on
		// every tick.
		if (tickCount >= frameDuration) {
			frameCounter++;
			// Wraps back to frame 0 and marks the action as played once; playback keeps looping.
			if (frameCounter >= m_numFrame[currentAction]) {
				frameCounter = 0;
				actionEnded = true;
			}
			tickCount = 0;
			loadFrameData();
		}
		return currentFrame;
	}
	/**
	 * 设置当前的行动方式,确认frameCounter,tickCount,actionEnded,currentFrame,frameDuration等值
	 * @param actionId 设置的新的动作序号
	 */
    private void setAction(int actionId) {
		if (state == -1) {
			return;
		}
		// Calling again with the same id keeps the current progress; only a different id restarts
		// the action.
		if (actionId != currentAction) {
			actionTime = 0;
			actionEnded = false;
	        this.currentAction = actionId;
	        frameCounter = 0;
	        tickCount = 0;
	        loadFrameData();
		}
	}
	/**
	 * 在相应的位置画相应的图片帧
	 * @param   帧的序号，图片画的位置等信息
	 */
	public void drawFrame(Graphics g,int frameNumber, int x, int y, boolean dir, boolean effect) {
	    // Draws each 5-byte part record in order, so later parts paint over earlier ones.
	    byte[] dataSet = frameData[frameNumber];
	    for (int index = 0; index < dataSet.length; index += 5) {
	    	// 检查AVATA有关
	        if (avataFrameIndex != null) {
	            // Example: the record at byte 10 is record 2, so its avata pair starts at byte 4.
	            int offset = (index / 5) << 1;
	            byte avataIndex = avataFrameIndex[frameNumber][offset];
	            byte avataType = avataFrameIndex[frameNumber][offset + 1];
	            // A part tied to an avata slot is drawn only when that slot holds the required
	            // value; with no avata data set, such parts are always skipped.
	            if (avataIndex >= 0 && (avataData == null || avataData[avataIndex] != avataType)) {
	                continue;
	            }
	        }
	        if (dataSet[index] >= 0) {
	        	// 部件对应的图片索引
	        	final int imageIndex = dataSet[index] & 0x3F;
	        	// 精灵用这个图片，从哪个点开始画，因为partData本质是保存了该图片中多部分图片
	        	final int sourceIndex = (dataSet[index + 1] & 0xFF) * 4;
	        	
	            int offsetX = dataSet[index + 2];
	            int offsetY = dataSet[index + 3];
	            // 偏移取值
	            final byte offsetSign = dataSet[index + 4];
	            // 取得符号位，确定是否有X或有Y，是正号还是负号
	            final int signX = (offsetSign >>> 5) & 0x07;
	            if (signX > 0) {
	            	final int bit = offsetX < 0 ? 0xFFFFFFF8 : 0x00;
	            	offsetX = (signX | bit) << 7 | (offsetX & 0x7F);
	            }
	            final int signY = (offsetSign >>> 3) & 0x03;
	            if (signY > 0) {
	            	final int bit = offsetY < 0 ? 0xFFFFFFFC : 0x00;
	            	offsetY = (signY | bit) << 7 | (offsetY & 0x7F);
	            }
	            // 取得FLIP
	            final int flip = (offsetSign & 0x7);
	            // 取得图标截取信息
	            final int imageX = partData[imageIndex][sourceIndex + 0] & 0xFFFF;
	            final int imageY = partData[imageIndex][sourceIndex + 1] & 0xFFFF;
	            final int imageW = partData[imageIndex][sourceIndex + 2] & 0xFFFF;
	            final int imageH = partData[imageIndex][sourceIndex + 3] & 0xFFFF;
	            
	            // Flip bits 0x1 and 0x2 are mirror toggles; 0x4 marks a rotated part, whose
	            // on-screen width is imageH, so mirroring swaps which bit is toggled.
	            int actionFlip = flip;
	            // 方向调整为画在中心点右边
	            final int drawX;
	            final int drawY;
	            // Mirrors around x. Example: x 100, offsetX 10, imageW 20, no rotation gives drawX
	            // 70, covering 70 to 90, the mirror of 110 to 130.
	            if (dir) {
	            	if ((flip & 0x4) != 0) {
	            		actionFlip = flip ^ 0x2;
	            		drawX = x - (offsetX + imageH);
	            	} else {
	            		actionFlip = flip ^ 0x1;
	            		drawX = x - (offsetX + imageW);
	            	}
	            } else {
	            	drawX = x + offsetX;
	            }
	            if (effect) {
	            	if ((flip & 0x4) != 0) {
	            		actionFlip ^= 0x1;
	            		drawY = y - (offsetY + imageW);
	            	} else {
	            		actionFlip ^= 0x2;
	            		drawY = y - (offsetY + imageH);
	            	}
	            } else {
	            	drawY = offsetY + y;
	            }
	            // 水平和垂直镜像的同步（转换为Sprite的变换值）
	            final int mode;
	            if (actionFlip == 1) {
	            	mode = 2;
	            } else if (actionFlip == 2) {
	            	mode = 1;
	            } else if (actionFlip == 3) {
	            	mode = 3;
	            } else if (actionFlip == 4) {
	            	mode = 5;
	            }  else if (actionFlip == 5) {
	            	mode = 7;
	            } else if (actionFlip == 6) {
	            	mode = 4;
	            } else if (actionFlip == 7) {
	            	mode = 6;
	            } else {
	            	mode = 0;
	            }
	            // 绘制点位置调整
	            final int newDrawX = dir ? drawX + anchorOffset[0] : drawX - anchorOffset[0];
	            final int newDrawY = drawY - anchorOffset[1];
	            // 画图像的图片缓冲池索引下标
	            final int imageIdx = usedImageIndexes[imageIndex];
	            
	            
	            // Loads lazily on first use. A slot another instance already loaded is simply
	            // marked 1, and a failed load is marked 2 and never tried again until
	            // cleanUsedImages resets it.
	            if (imageLoadState[imageIdx] == 0)
	            {
	            	if (imagePool[imageIdx] == null)
	            	{
	            		String baseDir = L9Consts.aniBaseDir;
	            		if (!imgInSdCard) baseDir = L9Consts.aniNotSdCardBaseDir;
	            		imagePool[imageIdx] = L9System.getImage(baseDir + imageNames[imageIndex] + L9Consts.IMAGE_FILE_SUFFIX, L9Consts.isResourcePacked, 0, 0, imgInSdCard);
	            	}
	            	
	            	if (imagePool[imageIdx] == null) {
	            		imageLoadState[imageIdx] = 2;
	            		continue;
	            	} else {
	            		imageLoadState[imageIdx] = 1;
	            	}
	            } else if (imageLoadState[imageIdx] == 2) {
	            	continue;
	            }
	            
				// A null Graphics still runs the loading above, which loadUsedImagesWithAvata uses
				// to preload images without drawing.
				if (imagePool[imageIdx] != null && g != null) {				
	            	// The clip is reset to the full screen before each part, whatever clip the
	            	// caller had set.
	            	g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
					L9Device.drawRegion(g, imagePool[imageIdx],imageX, imageY, imageW, imageH, mode, newDrawX,
							newDrawY, Graphics.TOP | Graphics.LEFT);
				}
	        } else {
	            // The nested action shares this object's currentAction and counters. The outer
	            // action's progress is restored after it is drawn.
	            drawActionFrame(g, dataSet[index + 1], dataSet[index + 2] + x, dataSet[index + 3] + y);
	        }
	    }
	}

    public int getAnchorOffsetX() {
        return anchorOffset[0];
    }

    public int getAnchorOffsetY() {
        return anchorOffset[1];
    }

    public byte[] getAvata() {
        return avataData;
    }

    /**
     * Saves every timing field, including lastTick: otherwise the nested advanceFrame would record
     * the current tick, and the outer advanceFrame in drawAction would then return early. Because
     * currentAction is restored, each call restarts the nested action at its first frame, unless
     * its id equals the outer action's.
     */
    private void drawActionFrame(Graphics g, int actionID, int x,int y) {
        final int outerAction = currentAction, outerFrame = currentFrame, outerDuration = frameDuration;
        final int outerCounter = frameCounter, outerTick = tickCount, outerLastTick = lastTick, outerTime = actionTime;
        final boolean outerEnded = actionEnded;
        setAction(actionID);
        drawFrame(g, currentFrame, x, y, false, false);
        advanceFrame();
        currentAction = outerAction;
        currentFrame = outerFrame;
        frameDuration = outerDuration;
        frameCounter = outerCounter;
        tickCount = outerTick;
        lastTick = outerLastTick;
        actionTime = outerTime;
        actionEnded = outerEnded;
    }

    public short[] getFrameArea(int frameIndex) {
    	// Returns the internal array itself, so writing to it changes the stored bounds; returns
    	// null for an index out of range.
    	if (frameIndex < 0 || frameIndex >= frameBounds.length) return null;
    	return frameBounds[frameIndex];
    }

    public void initUsedImageIdxs() {
        if (imageNames != null) {
            usedImageIndexes = new short[usedImageCount];
        	for (int i = 0; i < usedImageCount; i++) {
        		int id = addImageName(imageNames[i]);
        		usedImageIndexes[i] = (short) id;
        	}
        	// Replaces the state array with a new one, so every slot, including those used by
        	// other instances, goes back to 0. Loaded slots become 1 again on their next draw, and
        	// failed ones are tried again.
        	imageLoadState = new byte[imageNamePool.length];
        }
    }

    /**
     * Reads the stream in this order: version, image names, source rectangles, frames, actions,
     * then an optional trailing section.
     */
    public void loadAnimation(DataInputStream is) throws IOException {
    	VERSION = (byte) is.readUnsignedByte();
        usedImageCount = (byte) is.readUnsignedByte();
        imageNames = new String[usedImageCount];
        imageFlags = new byte[usedImageCount];
    	for (int i = 0; i < usedImageCount; i++) {
    		imageFlags[i] = is.readByte();
    		String imageName = is.readUTF();
    		imageNames[i] = imageName;
        }
        partData = new short[usedImageCount][];
        for (int i = 0; i < usedImageCount; i++) {
            int sourceCount = is.readUnsignedShort();
            partData[i] = new short[sourceCount * 4];
            for (int j = 0; j < partData[i].length; j++) {
                partData[i][j] = (short) is.readUnsignedShort();
            }
        }
    	// Each frame begins with a record count and a flag byte; flag bit 0x02 adds four shorts to
    	// m_frameData.
    	int frameCount = is.readUnsignedShort();
        m_frameData = new short[frameCount * 4];
        frameData = new byte[frameCount][];
        for (int i = 0; i < frameCount; i++) {
            int fdlc = is.readUnsignedByte();
        	int fflag = is.readUnsignedByte();
        	frameData[i] = new byte[fdlc * 5];
        	// Part records are 5 bytes each, and all of them are read in full.
        	is.readFully(frameData[i], 0, fdlc * 5);
           	if ((fflag & 0x02) != 0) {
                m_frameData[i * 4] = is.readShort();
                m_frameData[i * 4 + 1] = is.readShort();
                m_frameData[i * 4 + 2] = is.readShort();
                m_frameData[i * 4 + 3] = is.readShort();
            }
        }
        
        // 计算FRAME包围大小
        final int[] bounds = new int[]{frameCount, 4};
        // Creates a frameCount by 4 array of zeros, which computeFrameBounds then widens; this has
        // to wait until partData and frameData are read.
        frameBounds = (short[][]) Array.newInstance(short.class, bounds);
        computeFrameBounds();
        
    	int actionCount = is.readUnsignedShort();
    	m_numFrame = new byte[actionCount];
    	m_actionData = new byte[actionCount][];
        mechModelID = new byte[actionCount];
        mechModel = new short[actionCount * 4];
        m_bombDistance = new short[actionCount];
    	for (int i = 0; i < actionCount; i++) {
    		int count = is.readUnsignedByte();
    		// 每个动作帧个数
            m_numFrame[i] = (byte) count;
    		m_actionData[i] = new byte[count * 2];
            is.readFully(m_actionData[i], 0, count * 2);
        	// Flag bits choose which optional shorts follow; any value not present stays zero.
        	mechModelID[i] = (byte) is.readUnsignedByte();
        	if ((this.mechModelID[i] & 0x01) != 0) {
        		mechModel[i * 4] = (short) is.readUnsignedShort();
        	}
        	if ((this.mechModelID[i] & 0x02) != 0) {
        		mechModel[i * 4 + 1] = (short) is.readUnsignedShort();
        	}
        	if ((this.mechModelID[i] & 0x04) != 0) {
        		mechModel[i * 4 + 2] = (short) is.readUnsignedShort();
        	}
        	if ((this.mechModelID[i] & 0x08) != 0) {
        		mechModel[i * 4 + 3] = (short) is.readUnsignedShort();
        	}
        	if ((mechModelID[i] & 0x10) != 0) {
        		m_bombDistance[i] = (short) is.readUnsignedShort();
        	}
        }
    	m_directionSort = new byte[4];
    	anchorOffset = new short[2];
    	// If the stream ends early, the exception is printed and the values not yet read keep
    	// their defaults: zero direction order and anchor, and null avata indexes.
    	try {
			m_directionSort[0] = is.readByte();
			m_directionSort[1] = is.readByte();
			m_directionSort[2] = is.readByte();
			m_directionSort[3] = is.readByte();
			anchorOffset[0] = is.readShort();
			anchorOffset[1] = is.readShort();
			boolean haveAvata = is.readByte() == 1;
			if (haveAvata) {
				System.out.println("haveAvata");
				avataFrameIndex = new byte[frameData.length][];
				for (int i = 0; i < frameData.length; i++) {
				    // Two avata bytes for each 5-byte part record of the frame.
				    int len = (frameData[i].length / 5) << 1;
				    avataFrameIndex[i] = new byte[len];
				    is.readFully(avataFrameIndex[i], 0, len);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    public boolean loadUsedImages() {
        boolean result;
        // With avata data set, only the parts visible under the current avata are preloaded.
        if (avataData != null) {
    		result = loadUsedImagesWithAvata();
    	} else {
    		result = loadUsedImages(0, 0, true);
    	}
        return result;
    }

    /**
     * 按已经设定的imageNames装入或重装精灵所需图片
     * @param width 图片宽
     * @param height 图片高
     * @param mode 是否装入尚未装入的图片
     * @return 总是返回true
     */
    public boolean loadUsedImages(int width, int height, boolean mode) {
    	// A false mode only registers names and indexes without loading any image. Slots that are
    	// already loaded or already failed are skipped.
    	if (imageNames != null) {
    		if (usedImageIndexes == null) usedImageIndexes = new short[usedImageCount];
        	for (int i = 0; i < usedImageCount; i++) {
        		int imgIdx = addImageName(imageNames[i]);
        		// The state array must be resized inside the loop, because addImageName may have
        		// just grown the pool.
        		ensureImageLoadState();
        		usedImageIndexes[i] = (short) imgIdx;
        		if(!mode || usedImageIndexes[i] < 0 || imagePool[usedImageIndexes[i]] != null || imageLoadState[usedImageIndexes[i]] != 0) continue;
        		String baseDir = L9Consts.aniBaseDir;
        		if (!imgInSdCard) baseDir = L9Consts.aniNotSdCardBaseDir;
        		// A scaled request first tries the ".pnp" file at the given size and, if that
        		// fails, falls back to the full-size image.
        		if (width > 0 || height > 0) {
        			// 按比例缩放
        			imagePool[usedImageIndexes[i]] = L9System.getImage(baseDir + imageNames[i] + ".pnp", L9Consts.isResourcePacked, width, height, imgInSdCard);
        			if (imagePool[usedImageIndexes[i]] == null) imagePool[usedImageIndexes[i]] = L9System.getImage(baseDir + imageNames[i] + L9Consts.IMAGE_FILE_SUFFIX, L9Consts.isResourcePacked, 0, 0, imgInSdCard);
        		} else {
        			imagePool[usedImageIndexes[i]] = L9System.getImage(baseDir + imageNames[i] + L9Consts.IMAGE_FILE_SUFFIX, L9Consts.isResourcePacked, 0, 0, imgInSdCard);
        		}
	            if (imagePool[usedImageIndexes[i]] != null)
	            	imageLoadState[usedImageIndexes[i]] = 1;
	            else
	            	imageLoadState[usedImageIndexes[i]] = 2;
	    	}
    	}
        return true;
    }
    /**
     * 按当前avata设置，逐帧预先装入所需图片
     */
    public boolean loadUsedImagesWithAvata() {
    	// Needs initUsedImageIdxs or loadUsedImages(…) first, since drawFrame reads
    	// usedImageIndexes and imageLoadState.
    	for(int i=0;i<frameData.length;i++){
            drawFrame(null, i, 0, 0, false, false);
        }
    	
        return true;
    }

    public void release() {
        // Must run before imageNames is cleared, since cleanUsedImages checks imageNames. Names
        // stay in the shared pool, and avataData is kept.
        cleanUsedImages();
        if (imageNames != null) {
        	for (int i = 0; i < imageNames.length; i++) {
        		imageNames[i] = null;
        	}
        	imageNames = null;
        }
        imageFlags = null;
        if (partData != null) {
        	for (int i = 0; i < partData.length; i++) {
        		partData[i] = null;
        	}
        	partData = null;
        }
        if (frameData != null) {
        	for (int i = 0; i < frameData.length; i++) {
        		frameData[i] = null;
        	}
        	frameData = null;
        }
        m_frameData = null;
        
        if (frameBounds != null) {
        	for (int i = 0; i < frameBounds.length; i++) {
        		frameBounds[i] = null;
        	}
        	frameBounds = null;
        }
        
        m_numFrame = null;
        if (m_actionData != null) {
        	for (int i = 0; i < m_actionData.length; i++) {
        		m_actionData[i] = null;
        	}
        	m_actionData = null;
        }
        m_directionSort = null;
        anchorOffset = null;
        if (avataFrameIndex != null) {
        	for (int i = 0; i < avataFrameIndex.length; i++) {
        		avataFrameIndex[i] = null;
        	}
        	avataFrameIndex = null;
        }
        usedImageIndexes = null;
    }

    public void setAvata(int index, int value) {
        // A value is stored as a byte, so it keeps only its low 8 bits; a null array or an index
        // too large only prints a message.
        if (avataData != null && index < avataData.length) {
            avataData[index] = (byte) value;
        } else {
        	System.out.println("avata is null");
        }
    }

    public void setAvata(byte[] data, boolean print) {
		// Stores the caller's array itself, so later changes to it change which parts are drawn.
		// Null or short arrays leave the previous avata in place.
		if (data != null && data.length >= AVATA_TOTAL_COUNT) {
            avataData = data;
		}
	}
}
