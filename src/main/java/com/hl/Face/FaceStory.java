/*
 * Story screen. ComeFace stores the entry type and asks the face manager to switch to Face_Story;
 * unlike the other screens here, it does not copy CanvasIndex into eFace. keyRelease wraps Option
 * over btnPositionData and sends codes 10 and 11 to enterFun and exitFun. Those two methods, like
 * the lifecycle, render and update hooks, have empty bodies.
 */
package com.hl.Face;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.ssqsdb.MC;

public class FaceStory extends FaceBase {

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
    public void render(Canvas g, Paint p, MC gv) {

    }

    @Override
    public void upData(MC gv) {

    }

    @Override
    public void ComeFace(MC gv, int intype) {
        this.Intype = intype;
        gv.Face.GotoFace(new int[]{1, 1, 1, 2}, FaceManager.Face_Story);
    }

    @Override
    public void keyPressed(int keyCode, MC gv) {

    }

    @Override
    public void keyRelease(int keyCode, MC gv) {
        switch (keyCode) {
            case 13:
            case 15: {
                Option--;
                if (Option < 0) {
                    Option = this.btnPositionData.length - 1;
                }
                break;
            }

            case 14:
            case 16: {
                // Past the last button index the selection wraps to 0; with two rects, Option 1
                // steps forward to 0.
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

    @Override
    public void enterFun(int option) {

    }

    @Override
    public void exitFun() {

    }

}
