/*
 * Application subclass holding one static flag, MUPressed, false at start.
 */
package com.taltatia.casiocalculator2020;

import android.app.Application;

public class Lal_GlobalClass extends Application{

	public static boolean MUPressed=false;
}
