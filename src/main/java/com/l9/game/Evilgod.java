/*
 * Plain record of id, name, level, image id and two byte flags.
 */
package com.l9.game;

public class Evilgod
{
	int id;
	String name;
	int lv;
	byte bPass;
	int imageId;
	byte bOpen;

	public Evilgod() {
	}
}
