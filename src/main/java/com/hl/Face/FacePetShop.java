/*
 * Pet shop screen. ComeFace stores the entry type and the current FaceManager.CanvasIndex, then
 * asks the face manager to switch to Face_PetShop. Once it is shown, keyRelease moves Option round
 * over btnPositionData and sends codes 10 and 11 to enterFun and exitFun. Those two methods have
 * empty bodies here, as do the init, free, render and update hooks.
 */
package com.hl.Face;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.ssqsdb.MC;

public class FacePetShop extends FaceBase {


    @Override
    public void InitClass(byte ctime) {
    }

    @Override
    public void InitDatas(byte ctime) {

    }

    @Override
    public void InitImage(byte ctime) {

    }

    @Override
    public void FreeClass() {

    }

    @Override
    public void FreeDatas() {

    }

    @Override
    public void FreeImage() {

    }

    @Override
    public void render(Canvas g, Paint paint, MC gv) {

    }

    @Override
    public void upData(MC gv) {

    }

    //来到此界面
    @Override
    public void ComeFace(MC gv, int intype) {
        this.Intype = intype;
        // Stores FaceManager.CanvasIndex in eFace before GotoFace runs, so eFace holds the value
        // from before the switch.
        this.eFace = FaceManager.CanvasIndex;
        gv.Face.GotoFace(
                new int[]{1, 1, 1, 2},
                FaceManager.Face_PetShop);
    }

    @Override
    public void enterFun(int option) {

    }

    @Override
    public void exitFun() {

    }

    @Override
    public void keyPressed(int keyCode, MC gv) {

    }

    @Override
    public void keyRelease(int keyCode, MC gv) {
        switch (keyCode) {
            case 13:
            case 15: {
                // Below zero the selection wraps to the last button; with three button rects,
                // Option 0 becomes 2.
                Option--;
                if (Option < 0) {
                    Option = this.btnPositionData.length - 1;
                }
                break;
            }

            case 14:
            case 16: {
                Option++;
                if (Option > this.btnPositionData.length - 1) {
                    Option = 0;
                }
                break;
            }

            case 10: {
                //选择确认按钮
                enterFun(Option);
                break;
            }

            case 11: {
                //选择取消按钮
                exitFun();
                break;
            }

        }

    }

}
