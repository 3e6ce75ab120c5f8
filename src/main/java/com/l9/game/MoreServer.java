/*
 * Holds one extra server entry's id, state code, display name and address as public fields.
 */
package com.l9.game;

public class MoreServer {
	/**
	 * 所在服务器
	 */
	public short serverId2 = 1;
	/**
	 *服务器状态
	 */
	public byte serverState2 = 0;
	/**
	 * 服务器名称
	 */
	public String serverNames2  = "更多服务器名称1";
	/**
	 * 服务器ip
	 */
	public String serverIp2  = "test";
	
	MoreServer(){
		
	}

}
