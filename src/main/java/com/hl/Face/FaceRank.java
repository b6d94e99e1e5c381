/*
 * Ranking screen with three selectable buttons. InitDatas at stage 1 sets their rects, starts on
 * the third, and prepares an eight-step sequence whose index upData advances once per call.
 * keyRelease moves Option round over 0..2 using fixed bounds. exitFun returns to the shop screen
 * through Data.instance with entry type 0.
 */
package com.hl.Face;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.commdata.Data;
import com.hl.ssqsdb.MC;

public class FaceRank extends FaceBase {

    private int[] fsStartBtn;
    private int fiStartBtn;

    @Override
    public void ComeFace(MC gv, int intype) {
        this.Intype = intype;
        this.eFace = FaceManager.CanvasIndex;
        gv.Face.GotoFace(new int[]{1, 1, 1, 5}, FaceManager.Face_Rank);
    }

    @Override
    public void InitDatas(byte ctime) {
        switch (ctime) {
            case 1:
                // The starting selection is index 2, the third rect; other ctime stages set
                // nothing here.
                Option = 2;
                btnPositionData = new int[][]{
                        {1209, 33, 91, 70},//退出
                        {939, 650, 160, 160},
                        {1198, 639, 163, 142}
                };
                initSfArrData();

                // Eight entries holding each of 0..3 twice. fiStartBtn indexes this array and is
                // wrapped so it stays within 0..7.
                fsStartBtn = new int[]{0, 0, 1, 1, 2, 2, 3, 3};
                fiStartBtn = 0;
                break;
        }
    }

    @Override
    public void InitImage(byte ctime) {
    }

    @Override
    public void FreeImage() {

    }

    @Override
    public void render(Canvas g, Paint p, MC gv) {
    }

    @Override
    public void upData(MC gv) {
        fiStartBtn++;
        if (fiStartBtn > fsStartBtn.length - 1) {
            fiStartBtn = 0;
        }

    }

    @Override
    public void keyPressed(int keyCode, MC gv) {
    }

    @Override
    public void keyRelease(int keyCode, MC gv) {
        switch (keyCode) {
            case 10:
                //选择确认按钮
                enterFun(Option);
                break;
            case 11:
                exitFun();
                break;

            case 13:
            case 15:
                Option--;
                if (Option < 0) {
                    // The bounds 0 and 2 are fixed rather than taken from btnPositionData, and
                    // they match the three rects set in InitDatas.
                    Option = 2;
                }
                break;

            case 14:
            case 16:
                Option++;
                if (Option > 2) {
                    Option = 0;
                }

                break;
        }

    }

    @Override
    public void enterFun(int option) {
        // Switches on the field Option rather than the option argument; case 0 has no action.
        switch (Option) {
            case 0:
                break;

        }
    }

    @Override
    public void exitFun() {
        Data.instance.Face.Shop.ComeFace(Data.instance, 0);
    }

}
