/*
 * A base class for a game screen whose setup, image loading, drawing and touch hooks all have
 * empty bodies. A subclass only has to override the hooks it needs, and every other call does
 * nothing.
 */
package com.hl.ssqsdb;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Contrl {
    public void initClass(){};																	//实例化类
    public void initData(){};																	//初始化数据
    public void initImage(){};																	//加载图片
    public void freeImage(){};																	//卸载图片
    public void render(Canvas g,Paint p){};	//渲染
    public void onTouchDown(float tx,float ty){};												//触摸屏按下
    public void onTouchUp(float tx,float ty){};													//触摸屏松开
    public void onTouchMove(float tx,float ty){};												//触摸屏移动
}
