/*
 * Keeps a fixed table of MMAPI players, one per slot, each tagged as background music or sound
 * effect. init allocates the table, load creates a player for a slot, and play moves a player
 * through realize and prefetch before starting it. Separate switches for music and effects gate
 * play, and switching music back on restarts every music slot looping. Media exceptions are caught
 * and dropped, so a failing slot just stays silent, and while maxSize is 0 most calls return at
 * once.
 */
package com.l9.core;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.media.control.VolumeControl;

public class L9SoundPool
{
	public static final byte TYPE_BG_MUSIC = 0;
	public static final byte TYPE_EFFECT_SOUND = 1;
	
	public static Player[] snd;
	public static byte[] sndType;
	public static VolumeControl vc = null;
	public static int m_nSndVolume = 50;
	public static int maxSize = 0;
	
	public static boolean openBgMusic = true;
	public static boolean openEffectSound = true;
	
	public static void close(int index)
	{
		if(maxSize != 0)
		{
			stop(index);
			
			if(snd != null && snd[index] != null) {
				try {snd[index].close();} catch(Exception e){}
			}
			snd[index] = null;
		}
	}

	public static int getVolume()
	{
		return m_nSndVolume;
	}

	public static void init(int size)
    {
		// Arrays are allocated only on the first call; later calls change maxSize but keep the
		// original arrays.
		if(maxSize == 0 && maxSize != size)
		{
			snd=new Player[size];
			sndType=new byte[size];
		}
		
		maxSize=size;
    }
	
    public static void load(int index, String name, int type)
    {
    	if(maxSize == 0) return;
    	
    	try {
    		Player player;
    		
    		sndType[index] = (byte)type;
    		if(type == TYPE_EFFECT_SOUND)
    		{
    			player = Manager.createPlayer(name, true);
    			snd[index]=player;
    			
    			return;
    		}
    		
    		player= Manager.createPlayer(name);
    		snd[index]=player;
    		
    		// A music player left prefetched is deallocated so it holds no device resources until
    		// played.
    		if(snd[index].getState()==Player.PREFETCHED)
    			snd[index].deallocate();
        }
        catch (Exception e) { }
    }
    

	public static void pause(int index)
	{
		//暂停播放
		stop(index);
	}

    public static void play(int index, int loop)
    {
    	
    	if(maxSize == 0 || snd == null || (snd[index] == null))
    		return;
    	
    	if(sndType[index] == TYPE_BG_MUSIC && openBgMusic == false)
    		return;
    	
    	if(sndType[index] == TYPE_EFFECT_SOUND && openEffectSound == false)
    		return;
      	
    	// A loop of 0 keeps the earlier loop count, while -1 loops without end in MMAPI.
    	if(loop != 0)
    		snd[index].setLoopCount(loop);
    	
        try {
			int state = snd[index].getState();
	
	        switch (state)
	        {
	        case Player.UNREALIZED://资源还没有创建时
	        	//首先让资源创建（Realize）到'Ready'状态，然后接着到下面的'ready'('prefetch')流程
	        	snd[index].realize();
	        	//注意：此处没有break;是故意的，需要继续往下走到'ready'('prefetch')流程
			case Player.REALIZED://资源已创建，但未申请到设备、媒体数据
				snd[index].prefetch();//读入媒体数据，为start()提前做好所有准备动作
				break;
			case Player.PREFETCHED://资源已创建，且期间所必要媒体数据已申请到
				break;
			default://  CLOSED 或正在播放
			    return;
	        }
        	snd[index].start();
        }
        catch (Exception e) { }
    }
    
    public static void releaseAll()
    {
    	if(snd != null) {
    		for(int i = 0; i < snd.length; i ++) {
    			close(i);
    		}
    		for(int i = 0; i < snd.length; i ++) {
    			if(snd[i] != null) {
					snd[i].deallocate();
    			}
    		}
    	}
    }

	public static void resume(int index)
	{
		// Since stop keeps the media position in MMAPI, starting again continues from where pause
		// stopped.
		play(index, 0);
	}

	public static void setLoop(int index, int loop)
	{
	}

    public static void setOpenBgMusic(boolean b) {
		L9SoundPool.openBgMusic = b;
		if(openBgMusic == false) {
			if(snd != null) {
				for(int i = 0; i < snd.length; i ++) {
					// Turning music off stops every music slot; turning it on replays each one
					// with endless looping.
					if(sndType[i] == TYPE_BG_MUSIC)
						stop(i);
				}
			}
		}else {
			if(snd != null) {
				for(int i = 0; i < snd.length; i ++) {
					if(sndType[i] == TYPE_BG_MUSIC)
						play(i, -1);
				}
			}
		}
	}

	public static void setOpenEffectSound(boolean b) {
		L9SoundPool.openEffectSound = b;
	}

    public static void setVolume(int value)
    {
    	// The level is clamped to 0-100, so 150 becomes 100 and -5 becomes 0; a level of 0 also
    	// stops every slot.
    	if(value < 0) value = 0;
    	m_nSndVolume = value <= 100 ? value : 100;
    	if(vc != null)
    		vc.setLevel(m_nSndVolume);
    	
    	if(m_nSndVolume==0)
    		stopAll();
    }


	public static void stop(int index)
    {
    	try
        {
    		if(maxSize == 0 || snd == null) return;
    		
    		if(snd[index] == null) return;
    		
            snd[index].stop();
        }
        catch(Exception e){}
    }

    public static void stopAll()
    {
    	if(snd != null) {
    		for(int i = 0; i < snd.length; i ++) {
    			stop(i);
    		}
    	}
    }
    

    public void playerUpdate(Player player, String event, Object eventData) {
    	try {
    		if(event.equals(PlayerListener.END_OF_MEDIA))
    		{
    		}
    	}catch(Exception e) {}
	}
}
