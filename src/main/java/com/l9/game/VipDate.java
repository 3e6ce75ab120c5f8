/*
 * Holder for a byte flag, description, Bag array and split description lines.
 */
package com.l9.game;

public class VipDate {
	byte isGot;
	String des;
	Bag[] bags;
	String[] desSplitStr;
}
