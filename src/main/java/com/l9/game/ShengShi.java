package com.l9.game;

/**
 * Plain data holder. All fields are package-private and left at defaults by the no-argument
 * constructor.
 */
public class ShengShi {
	byte shengshilock;
	byte posType;// 位置类型
	byte posQuality;
	int posValue;
	byte jiHuoPrice;// 激活价格
	String posMinMax;

	ShengShi() {}
	
}
