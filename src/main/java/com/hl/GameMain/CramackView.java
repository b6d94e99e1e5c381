/*
 * Empty class whose initData hook does nothing when called.
 */
package com.hl.GameMain;

public class CramackView
{

	public void initData()
	{
	}
}
