/*
 * One record of display values for an item, reward, recharge or activity entry, each kept in a
 * private field behind a public setter and getter. No constructor is declared, so strings start as
 * null and numbers as 0 until they are set.
 */
package com.l9.game;

public class UiBasicData {

	private String name;// 角色名字，物品名字等
	private int iconID;// 图标id
	private int count;// 数量
	private byte getAwardState;// 获奖状态
	private int chongzhiAmout;// 充值数目
	/**
	 * The value is stored as given; nothing here counts it down or checks its sign.
	 */
	private int leaveTime;// 活动剩余时间
	private String huodongName;// 活动名字
	private int mission_state;
	private int price;

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setIconID(int iconID) {
		this.iconID = iconID;
	}

	public int getIconID() {
		return iconID;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getCount() {
		return count;
	}

	/**
	 * The setter drops the "get" prefix that the field and its getter both carry.
	 */
	public void setAwardState(byte getAwardState) {
		this.getAwardState = getAwardState;
	}

	public byte getAwardState() {
		return getAwardState;
	}

	public void setChongzhiAmout(int chongzhiAmout) {
		this.chongzhiAmout = chongzhiAmout;
	}

	public int getChongzhiAmout() {
		return chongzhiAmout;
	}

	public void setLeaveTime(int leaveTime) {
		this.leaveTime = leaveTime;
	}

	public int getLeaveTime() {
		return leaveTime;
	}

	public void setHuodongName(String huodongName) {
		this.huodongName = huodongName;
	}

	public String getHuodongName() {
		return huodongName;
	}
	
	public void setMission_state(int mission_state) {
		this.mission_state = mission_state;
	}

	public int getMission_state() {
		return mission_state;
	}
}
