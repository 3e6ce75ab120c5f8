/*
 * Holds quest definitions and progress as parallel static arrays indexed by quest id, so every
 * field of one quest sits at the same index in each array. The constructor sizes every array to
 * the given count and replaces whatever an earlier instance allocated, since the arrays belong to
 * the class. checkQuest reads a quest's state and, depending on it, calls receiveQuest or
 * isQuestFinish. Both return false without touching any array, so the state returned is the stored
 * one.
 */
package com.l9.core;

/**
 * 任务据实例
 * 
 */
public class L9Quest {
	public static byte[] questType = null;// 类型
	public static String[] questName = null;// 名称
	public static String[] questDiscription = null;// 描述
	public static short[] questLimitLevel = null;// 接受限制条件：等级限制
	public static short[] questLimitSceneId = null;// 场景限制
	public static short[] targetId = null;// 杀死目标id
	public static short[] targetNum = null;// 目标所需个数
	public static short[] bonusType = null;// 任务奖励物品类别：如果0，表示物品；如果1，表示装备
	public static short[] bonusId = null;// 任务奖励物品id
	public static short[] bonusNum = null;// 任务奖励物品个数
	public static int[] bonusExp = null;// 任务奖励经验值
	public static int[] bonusMoney = null;// 任务奖励金钱
	/**
	 * Holds one of the STATE_ values per quest; new arrays start at zero, which is
	 * STATE_CAN_NOT_RECEIVE.
	 */
	public static byte[] questState = null;// 任务状态
	
	public static final byte  STATE_CAN_NOT_RECEIVE = 0; //任务状态：不可接
	public static final byte  STATE_CAN_RECEIVE = 1; //任务状态：可接
	public static final byte  STATE_RECEIVED = 2; //任务状态：已接
	public static final byte  STATE_FINISH = 3; //任务状态：已完成
	
	public L9Quest(int questCount) {
		super();
		questType = new byte[questCount];
		questName = new String[questCount];
		questDiscription = new String[questCount];
		questLimitLevel = new short[questCount];
		questLimitSceneId = new short[questCount];
		targetId = new short[questCount];
		targetNum = new short[questCount];
		bonusType = new short[questCount];
		bonusId = new short[questCount];
		bonusNum = new short[questCount];
		bonusExp = new int[questCount];
		bonusMoney = new int[questCount];
		questState = new byte[questCount];
	}
	
	/**
	 * 接受任务，当前总是返回false
	 * @param id 任务id
	 */
	public boolean receiveQuest(byte id) {
		return false;
	}
	
	/**
	 * 判断任务是否完成，当前总是返回false
	 * @param id 任务id
	 */
	public static boolean isQuestFinish(byte id) {
		return false;
	}
     
	/**
	 * 检测任务状态
	 * @param id 任务id
	 * @return 当前任务状态
	 */
	public byte checkQuest(byte id) {
		// id is a byte, so only indexes 0 to 127 are reachable, and an id at or past questCount
		// throws ArrayIndexOutOfBoundsException.
		if (questState[id] == STATE_CAN_NOT_RECEIVE) {
			if (questLimitLevel[id] > 0) {
			}
		}
		if (questState[id] == STATE_CAN_RECEIVE) {
			receiveQuest(id);
		} else if (questState[id] == STATE_RECEIVED) {
			isQuestFinish(id);
		} else if (questState[id] == STATE_FINISH) {
			isQuestFinish(id);
		}
		// The results of receiveQuest and isQuestFinish are discarded here.
		return questState[id];
	}
}
