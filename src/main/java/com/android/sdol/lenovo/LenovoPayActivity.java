/*
 * Declares an empty public class with no fields or methods.
 */
package com.android.sdol.lenovo;

public  class LenovoPayActivity{
}
