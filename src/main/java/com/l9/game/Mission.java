/*
 * Holds one mission's text, destination NPC and map, rewards, kill and item requirements, state,
 * quality and guide progress as public fields. reset clears only the id (to -1), the texts, the
 * state, the required item and the quality. Type, target, rewards, kill counts, level and guide
 * indexes keep their old values.
 */
package com.l9.game;

public class Mission {
	public int id = -1;
	public String name;///任务的名称
	public String remark;//任务的说明
	public int type;//任务的类型
	public short moveToNpcid;//目的地NPC
	public short moveToMapid;	//目的地所在的地图ID
	public int exp;//任务奖励的经验
	public int moneys;
	public int killActor;
	public int killCount;
	public byte missionRecvItemCount = 0;// 检查包里面是否有需要的数量的道具
	public byte state = 0; // 任务的状态
	public int missionRecvItemId = 0;
	//新加任务品质，这将会影响任务显示的颜色,这个与完成任务的难易有关
	//0:银色  1：金色  2:紫色
	public byte pinZhi = 0;	
	////任务等级
	public int missionLv;
	///////////////任务引导的索引
	public int guideIndex;
	///最大任务引导索引
	public int MaxGuide;
	public String gifItem;
	public int dummy;

	public void reset() {
		id = -1;
		name = null;
		remark = null;
		state = 0;
		missionRecvItemId = 0;
		missionRecvItemCount = 0;
		pinZhi = 0;
	}
}
