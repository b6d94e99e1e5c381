/*
 * Screen for choosing how the game is controlled, with two buttons: index 0 is mouse and index 1
 * is gamepad, per the rect comments. render shows the selected button's active image and the
 * other's inactive one. keyRelease toggles Option; on code 10 it starts a two-update delay and
 * locks further input. upData counts the delay down, then calls enterFun, which stores the choice
 * through Global.setDeviceType. enterFun then opens the story screen when Data.LoginGameTime is 0,
 * or the menu otherwise.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.commdata.Global;
import com.hl.ssqsdb.MC;

public class FaceSelect extends FaceBase {

    private Bitmap imMcBackRect;
    private Bitmap imBtnHand, imBtnMouse;
    private Bitmap imBtnHandNot, imBtnMouseNot;

    private int time = 0;

    private boolean enterTrue;

    @Override
    public void InitClass(byte ctime) {
    }

    @Override
    public void InitDatas(byte ctime) {
        switch (ctime) {
            case 1:
                this.Option = 0;
                this.btnPositionData = new int[][]{
                        {270, 241, 166, 186},//鼠标
                        {529, 241, 166, 186},//手柄
                };

                this.initSfArrData();
                // Clears the input lock that a confirm sets, so the screen accepts keys again when
                // it is re-entered.
                this.enterTrue = false;
                break;
        }
    }

    @Override
    public void InitImage(byte ctime) {
        switch (ctime) {
            case 2:
                // The images are loaded only at ctime 2, and FreeImage releases all five.
                this.imMcBackRect = TOOL.readBitmapFromAssetFile("faceShop/imMcBackRect.png");//背景上的框框
                this.imBtnMouse = TOOL.readBitmapFromAssetFile("faceMenu/imBtnMouse.png");
                this.imBtnHand = TOOL.readBitmapFromAssetFile("faceMenu/imBtnHand.png");
                this.imBtnMouseNot = TOOL.readBitmapFromAssetFile("faceMenu/imBtnMouseNot.png");
                this.imBtnHandNot = TOOL.readBitmapFromAssetFile("faceMenu/imBtnHandNot.png");
                break;
        }
    }

    @Override
    public void FreeClass() {

    }

    @Override
    public void FreeDatas() {

    }

    @Override
    public void FreeImage() {
        TOOL.freeImg(imMcBackRect);
        TOOL.freeImg(imBtnHand);
        TOOL.freeImg(imBtnMouse);
        TOOL.freeImg(imBtnHandNot);
        TOOL.freeImg(imBtnMouseNot);
    }

    @Override
    public void render(Canvas g, Paint p, MC gv) {
        //背景图
        TOOL.drawRect(g, 0, 0, 1280, 720, 0xff42d7f7, 255, 1, p);
        TOOL.drawBitmap(g, imMcBackRect, 120, 47, p);
        // Exactly one button is drawn in its active form: Option 0 highlights mouse and dims
        // gamepad, and any other value does the reverse.
        if (Option == 0) {
            paintButtonSf(g, imBtnMouse, 0, p);
            paintButtonSf(g, imBtnHandNot, 1, p);
        } else {
            paintButtonSf(g, imBtnMouseNot, 0, p);
            paintButtonSf(g, imBtnHand, 1, p);
        }

        TOOL.drawText(g, "请选择游戏操作方式", 640, 80, 25, Paint.Align.CENTER, 0xffffffff, 255, p);
    }

    @Override
    public void upData(MC gv) {
        // time is 0 when idle. A confirm sets it to 2, so enterFun runs on the second upData after
        // the key release, and time then stays 0.
        if (this.time > 0) {
            this.time--;
            if (this.time == 0) {
                enterFun(Option);
            }
        }
    }

    @Override
    public void ComeFace(MC gv, int intype) {
        this.Intype = intype;
        this.eFace = FaceManager.CanvasIndex;
        gv.Face.GotoFace(new int[]{1, 1, 1, 2}, FaceManager.Face_Select);
    }

    @Override
    public void keyPressed(int keyCode, MC gv) {
    }

    @Override
    public void keyRelease(int keyCode, MC gv) {
        if (!this.enterTrue) {
            switch (keyCode) {
                case 10:
                    //选择确认按钮
                    this.time = 2;
                    this.enterTrue = true;
                    break;

                case 13:
                case 15:
                case 14:
                case 16:
                    // With two buttons, each of the four navigation codes just flips between 0 and
                    // 1; falling through into default only breaks.
                    Option = Option == 0 ? 1 : 0;
                default:
                    break;
            }
        }
    }

    @Override
    public void enterFun(int option) {
        Option = option;
        // Global.setDeviceType receives the button index, 0 or 1.
        Global.setDeviceType(Option);
        if (Data.LoginGameTime == 0) {
            Data.instance.Face.Story.ComeFace(Data.instance, 0);
        } else {
            Data.instance.Face.Menu.ComeFace(Data.instance, 0);
        }
    }

    @Override
    public void exitFun() {
        // Cancel skips setDeviceType and goes to the same next screen that enterFun would pick.
        if (Data.LoginGameTime == 0) {
            Data.instance.Face.Story.ComeFace(Data.instance, 0);
        } else {
            Data.instance.Face.Menu.ComeFace(Data.instance, 0);
        }
    }

}
