/*
 * Integer math helpers for the game: sine and cosine from a quarter-wave table, the direction
 * angle between two points from a tangent table, and a rounded integer square root seeded from a
 * table, plus percent scaling, random ranges and digit counts. The int trig methods share
 * sin_Angle, and every nonnegative sqrt path ends in adjustment.
 */
package com.l9.game;

import java.util.Random;

public abstract class MathFP
{
	
	/**
	 * SIN[d] is the sine of d degrees, scaled so that SIN[30] is 512 and SIN[90] is 1024; the
	 * other quadrants are folded onto it.
	 */
	public static final int[] SIN = {
		0,		18, 	36, 	54, 	71, 	89, 	107, 	125,	143,	160,	//0~9
		178,	193, 	213, 	230, 	248, 	265, 	282,	299,	316,	333,	//10~19
		350,	367, 	384, 	400, 	417, 	433, 	449,	465,	481,	496,	//20~29
		512,	527, 	543, 	558, 	573, 	587, 	602,	616,	630,	644,	//30~39
		658,	672, 	685, 	698,	711, 	724, 	737,	749,	761,	773,	//40~49
		784,	796, 	807, 	818,	828, 	839, 	849,	859,	868,	878,	//50~59
		887,	896,	904,	912,	920, 	928,	936,	943,	949,	956,	//60~69
		962,	968,	974,	979,	984, 	989,	994,	998,	1002,	1005,	//70~79
		1008,	1011,	1014, 	1016,	1018, 	1020,	1022,	1023,	1023,	1024,	//80~89
		1024	//90
		};
	
	
	/**
	 * Multiplies the table value by r and divides by 1000, so sin(30, 100) gives 512*100/1000 =
	 * 51; r*1024 must fit in an int.
	 */
	public static int sin(int angle,int r)
	{
		if(angle < 0)
		{
			angle += 360;
		}
		
		return sin_Angle(angle) * r / 1000;
	}
	
	public static int cos(int angle,int r)
	{
		if(angle < 0)
		{
			angle += 360;
		}
		
		return cos_Angle(angle) * r / 1000;
	}
	
	
	
	
	public static float sin(float angle,float r)
	{
		return (float)Math.sin(Math.PI * angle / 180.0f) * r;
	}
	
	public static float cos(float angle,float r)
	{
		return (float)Math.cos(Math.PI * angle / 180.0f) * r;
	}
	
	
	
	
	public static final int sin_Angle(int angle)
	{
		// Java's % keeps the sign of the dividend, so -30 stays -30 here and is then shifted to
		// 330.
		angle %= 360;
		
		if(angle < 0)
			angle += 360;
		
		// Folds the angle by quadrant: for 210 the third branch returns -SIN[30] = -512.
		if(angle <= 90)
		{
			return SIN[angle];
		}
		else if(angle <= 180)
		{
			return SIN[180 - angle];
		}
		else if(angle <= 270)
		{
			return -SIN[angle - 180];
		}
		else
		{
			return -SIN[360 - angle];
		}
	}
	
	public static final int cos_Angle(int angle)
	{
		// Uses cos(a) = sin(a+90), so cos_Angle(0) reads SIN[90] = 1024.
		return sin_Angle(angle + 90);
	}
	
	/**
	 * Returns the direction from (px,py) to (vx,vy) in whole degrees, 0 along +x and 90 along +y.
	 * The signs of the differences pick the quadrant, and baseAngle always gets the smaller
	 * magnitude first. Exact diagonals give 45, 135, 225 or 315, and equal points give 0; a
	 * difference of (10, 5) gives baseAngle(5, 10) = 26.
	 */
	public static final int angle(int px,int py,int vx,int vy)
	{
		int x = vx - px;
		int y = vy - py;
		
		if(x >= 0 && y > 0)
		{
			if(x < y){ return 90 - baseAngle(x, y);}
		
			else if(x > y){return baseAngle(y, x);}
		
			else if(x == y){return 45;}
		
			return 90;
		
		}
		else if(x < 0 && y >= 0)
		{
			if(Math.abs(x) < y){return  baseAngle(x, y) + 90;}
		
			else if(Math.abs(x) > y){return 180 - baseAngle(y, x); }
		
			else if(Math.abs(x) == y){return 135; }
		
			return 180;
		
		}
		else if(x <= 0 && y < 0)
		{
			if(Math.abs(x) < Math.abs(y)){return 270 - baseAngle(x, y);}
			else if(Math.abs(x) > Math.abs(y)){return baseAngle(y, x) + 180;}
			else if(Math.abs(x) == Math.abs(y)){return 225;}
			return 270;
		}
		else if(x > 0 && y < 0)
		{
			if(x < Math.abs(y)){return baseAngle(x, y) + 270;}
			else if(x > Math.abs(y)){return 360 - baseAngle(y, x);}
			return 315;
		}
		else
			return 0;
	}
	
	//两点直接的底角
	private final static int baseAngle(int x,int y)
	{
		// Finds the first TAN entry not below |x|/|y| in 10-bit fixed point and returns its index,
		// which is 0 to 44 when |x| <= |y|; y must be nonzero. For (1, 2) the ratio is 512, first
		// met by TAN[26] = 521.
		x = Math.abs(x);
		y = Math.abs(y);
		
		int temp = (x << 10) / y;
		
		for(int i = 0;i < TAN.length;i++)
		{
			if(temp <= TAN[i])
				return i;
		}
		
		return 0;
	}
	
	
	
	
	/**
	 * TAN[i] is about tan(i+1 degrees) times 1024, ending at 1024 for 45 degrees.
	 */
	private final static  short TAN[] = 
	{
		17,		35, 	53, 	71, 	89, 	107, 	125,	143,	162,	180,
		199,	217, 	236, 	255, 	274, 	293, 	313,	332,	352,	372,	
		393,	413, 	434, 	455,	477, 	499, 	521,	544,	567,	591,
		615,	639, 	664, 	690, 	717,	743, 	771,	800,	829,	859,
		890,	922, 	954, 	988,	1024
	};
	
	
	/**
	 * Compares how far xn², (xn-1)² and (xn+1)² are from x and moves xn one step toward the
	 * closest. For x=15 and xn=3 the distances are 6, 11 and 1, so it returns 4; for x=10 it keeps
	 * 3.
	 */
	private static long adjustment(long x, long xn){
       long  comparitor0,comparitor1,comparitor2,twice_xn;
       twice_xn=xn<<1;
       comparitor0=(xn*xn)-x;
       if(comparitor0<0)comparitor0=-comparitor0;
       comparitor1=x-(xn*xn)+twice_xn-1;
       if(comparitor1<0)  comparitor1=-comparitor1;
             //compar _this with(xn*xn)+(2*xn)+ 1
       comparitor2=(xn*xn)+twice_xn+1-x;
       if (comparitor0 > comparitor1){
           if (comparitor1 > comparitor2){
               xn++;
            }else{
               xn--;
            }
       }else{
          if (comparitor0 > comparitor2){
             xn++;
          }else{
            xn = xn;
          }
      }
      return xn;
   }

	
	/**
	 * The squared sum is computed in int, so it must stay below 2^31.
	 */
	public static int sqrtValue(int x1,int y1,int x2,int y2){
	    return sqrt((x1-x2)*(x1-x2)+(y1-y2)*(y1-y2));
	}
	 /**
	  * Returns -1 for negative x. The nested tests use x's band between powers of four to shift it
	  * to an index below 256, then read sqrtTab and scale the value back. The table holds about 16
	  * times the root of the index, so sqrtTab[64] = 128. The indexes stay inside the table only
	  * while x is below 2^32.
	  */
	 public static int sqrt(long x)
	 {
	 long b, xn;
	 if(x >= 65536)
	 {
		if(x >= 16777216)
		{
			if(x >= 268435456)
			{
				if( x >= 1073741824)
					b = sqrtTab[(int)(x >> 24)] << 8;//00
			   	else
			   	{
			   		b = sqrtTab[(int)(x >> 22)] << 7;//01
			   	}
			}
			else
			{
				if(x >= 67108864)
					b = sqrtTab[(int)(x >> 20)] << 6;//10
				else
					b = sqrtTab[(int)(x >> 18)] << 5;//11
			}
			// x of at least 2^24 gets two Newton steps before adjustment, x below that gets one,
			// and x below 65536 gets none.
			xn = (b + 1 + x / b) >> 1;
			xn = (xn + 1 + x / xn) >> 1;
			return (int)adjustment(x, xn);
		}
		else
		{
			if(x >= 1048576)
			{
				if(x >= 4194304)
			    {
			   		b = ((long)sqrtTab[(int)(x >> 16)]) << 4;//00
			    }
			    else
			    {
			  		b = ((long)sqrtTab[(int)(x >> 14)]) << 3;//01
			    }
			}
			else
			{
			    if(x >= 262144)
			    {
			       	b = ((long)sqrtTab[(int)(x >> 12)]) << 2;//10
			    }
			    else
			    {
			       	b = ((long)sqrtTab[(int)(x >> 10)]) << 1;//11
			    }
		    }
			xn = (b + 1 + x / b) >> 1;
		   	return (int)adjustment(x, xn);
		}
	}
	else
	{
		if(x >= 256)
		{
		   	if(x >= 4096)
		   	{
		   		if(x >= 16384)
			    {
			    	b = sqrtTab[(int)(x >> 8)] + 1;//00
			    }
			    else
			    {
			  		b = (sqrtTab[(int)(x >> 6)] >> 1) +1;//01
			    }
		    }
		    else
		    {
		        if(x >= 1024)
		        {
		       		b = (sqrtTab[(int)(x >> 4)] >> 2) +1;//10
		        }
			 	else
		      	{
		          	b = (sqrtTab[(int)(x >> 2)] >> 3) +1;//11
	          	}
		    }
			return (int)adjustment(x, b);
		}
		else if(x >= 0)
		{
			return (int)adjustment(x, (sqrtTab[(int)x] >> 4));
	    }
		else
		{
			return -1;
	    }
	 }
	 }
	

	 
	 
	private final static int[] sqrtTab = {//X < 256  x >=1
			0, 
		    16,22,27,32,35,39,42,45,48,50,53,55,57,
		    59,61,64,65,67,69,71,73,75,76,78,80,81,
		    83,84,86,87,89,90,91,93,94,96,97,98,99,
		    101,102,103,104,106,107,108,109,110,112,113,114,115,116,117,118,119,120,121,122,123,124,125,126,
		    128,128,129,130,131,132,133,134,135,136,137,138,139,140,141,142,143,144,144,
		    145,146,147,148,149,150,150,151,152,153,154,155,155,
		    156,157,158,159,160,160,161,162,163,163,
		    164,165,166,167,167,168,169,170,170,171,
		    172,173,173,174,175,176,176,177,178,178,
		    179,180,181,181,182,183,183,184,185,185,
		    186,187,187,188,189,189,190,191,192,192,
		    193,193,194,195,195,196,197,197,198,199,
		    199,200,201,201,202,203,203,204,204,
		    205,206,206,207,208,208,209,209,210,
		    211,211,212,212,213,214,214,215,215,
		    216,217,217,218,218,219,219,220,221,
		    221,222,222,223,224,224,225,225,
		    226,226,227,227,228,229,229,230,
		    230,231,231,232,232,233,234,234,
		    235,235,236,236,237,237,238,238,
		    239,240,240,241,241,242,242,243,
		    243,244,244,245,245,246,246,247,
		    247,248,248,249,249,250,250,251,
		    251,252,252,253,253,254,254,255
		};


	
	/**
	 * Scales per by num/numlimit in integer arithmetic: (30, 100, 60) gives 50, while (90, 100,
	 * 60) computes 150 and keeps 100. A zero per or numlimit returns 0 without dividing.
	 */
	public static int getPercent(int num,int per,int numlimit)
	{
		if ( per==0 || numlimit==0)
		{
			per = 0;
		}
		else
		{
			if ( (num * per / numlimit) <= per)
			{
				per = (num * per / numlimit);
			}
		}
		return per;
	}
	
	
	public static int getRandom(int min,int max)
	{
			// The >>> 1 clears the sign bit so the remainder is nonnegative, giving a value from
			// min to max inclusive; max must be at least min. A new Random is built on every call.
			Random numGen = new Random(); 
			int iRet = numGen.nextInt() >>> 1;
			return iRet % (max + 1 - min) + min; 
	}

	/**
	 * A minus sign counts as a character, so -12 gives 3.
	 */
	public static int getNumLenth(int num)
	{
		String s = String.valueOf(num);
		return s.length();
	}
	
}
