package com.hl.Tooltip;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.hl.Face.FaceBase;
import com.hl.Face.FaceManager;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.commdata.Global;
import com.hl.ssqsdb.MC;

/**
 * All fields declared here are static, so every instance shares one popup's content. ComeFace
 * ignores new requests while one is showing, so only one popup is visible at a time.
 */
public class FaceTwosEffect extends FaceBase {

    private static Bitmap imMcTitleBack;//标题框
    private static Bitmap imTextGx;//标题文字图
    private static Bitmap imMcItemIconBack;//道具背景图
    private static String tipText;//显示的文本
    private static String[] nameArr;//要显示的名字
    private static String[] urlArr;//道具url
    private static int[][] positionArr;//道具坐标源
    private static Bitmap[] imMc;//道具

    /**
     * Counts frames while the popup is visible. It is reset when the popup opens and when it
     * closes on its own.
     */
    private static int showTime;
    private static int id;

    @Override
    public void InitClass(byte time) {
    }

    @Override
    public void InitDatas(byte time) {
        btnPositionData = new int[][]{
                {640, 360, 1280, 720},// 确认按钮
        };

        // 按道具数量排列坐标
        int pointM = 341;
        // Only item counts 1 to 5 get a layout. Any other count leaves positionArr as it was.
        // render draws one slot per positionArr entry and indexes nameArr and imMc with it, so
        // nameArr and urlArr must hold the same 1–5 entries.
        switch (nameArr.length) {
            case 1:
                positionArr = new int[][]{
                        {556, pointM},
                };
                break;
            case 2:
                positionArr = new int[][]{
                        {446, pointM},
                        {669, pointM},
                };
                break;
            case 3:
                positionArr = new int[][]{
                        {332, pointM},
                        {557, pointM},
                        {783, pointM},
                };
                break;
            case 4:
                positionArr = new int[][]{
                        {242, pointM},
                        {452, pointM},
                        {662, pointM},
                        {873, pointM},
                };
                break;
            case 5:
                positionArr = new int[][]{
                        {158, pointM},
                        {357, pointM},
                        {557, pointM},
                        {757, pointM},
                        {957, pointM},
                };
                break;
        }
        // Resets the render/free handshake and the time shown. show stays false until InitImage
        // has loaded every bitmap.
        showTime = 0;
        isFreeStart = false;
        isFreeEnd = false;
        isRenderStart = false;
        isRenderEnd = false;
        show = false;
    }

    @Override
    public void InitImage(byte time) {
        imMcTitleBack = TOOL.readBitmapFromAssetFile("imFunction/imMcTitleBack.png");
        imTextGx = TOOL.readBitmapFromAssetFile("imFunction/imTextGx.png");
        imMcItemIconBack = TOOL.readBitmapFromAssetFile("imLvinfo/imMcItemIconBack.png");
        imMc = new Bitmap[urlArr.length];
        for (int i = 0; i < imMc.length; i++) {
            imMc[i] = TOOL.readBitmapFromAssetFile(urlArr[i]);
        }
        // Rendering is enabled only after all item bitmaps are read.
        isRenderStart = true;
        show = true;
    }

    @Override
    public void FreeClass() {
    }

    @Override
    public void FreeDatas() {
    }

    @Override
    public void FreeImage() {
        // If a frame is still being drawn, this call only hides the popup; upData frees the
        // bitmaps once the frame has ended.
        if (!isRenderEnd) {
            show = false;
            isFreeStart = true;
            return;
        }
        // isFreeEnd makes sure the bitmaps are released only once.
        if (!isFreeEnd) {
            isFreeStart = isFreeEnd = true;
            TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");
            TOOL.freeImg(imMcTitleBack);
            TOOL.freeImg(imTextGx);
            TOOL.freeImg(imMcItemIconBack);
            TOOL.freeImgArr(imMc);
            TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
        }
    }

    @Override
    public void render(Canvas g, Paint paint, MC gameView) {
        if (!(show & isRenderStart)) {
            return;
        }
        // Nothing is drawn on canvas 0, so that frame leaves isRenderEnd as it was.
        if (FaceManager.CanvasIndex == FaceManager.Face_Gaps) {
            return;
        }
        // Cleared before drawing so that FreeImage holds off.
        isRenderEnd = false;
        TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");
        // 绘制遮罩层
        TOOL.drawRect(g, 0, 0, 1280, 720, Color.BLACK, 200, 1, paint);

        TOOL.drawBitmap(g, imMcTitleBack, 412, 53, paint);
        TOOL.drawBitmap(g, imTextGx, 397, 0, paint);

        TOOL.drawText(g, tipText, 640, 265, 30, Paint.Align.CENTER, 0xffffff00, 255, paint);

        for (int i = 0; i < positionArr.length; i++) {
            TOOL.drawBitmap(g, imMcItemIconBack, positionArr[i][0], positionArr[i][1], paint);
            // The item and its name are placed relative to the centre of the slot background. The
            // name sits 100 px below that centre.
            TOOL.drawBitmap(g, imMc[i], positionArr[i][0] + imMcItemIconBack.getWidth() / 2, positionArr[i][1] + imMcItemIconBack.getHeight() / 2, imMc[i].getWidth(), imMc[i].getHeight(), paint);
            TOOL.drawText(g, nameArr[i], positionArr[i][0] + imMcItemIconBack.getWidth() / 2, positionArr[i][1] + imMcItemIconBack.getHeight() / 2 + 100, 25, Paint.Align.CENTER, 0xffffff00, 255, paint);
        }

        TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
        isRenderEnd = true;
    }

    @Override
    public void upData(MC gameView) {
        // Closes on its own after Global.FPS + 1 updates, e.g. 21 updates at 20 FPS.
        if (show) {
            showTime++;
            if (showTime > Global.FPS) {
                showTime = 0;
                enterFun(0);
            }
        }
        if (isFreeStart && isRenderEnd) {
            FreeImage();
        }
    }

    /**
     * 进入当前界面要做的操作
     */
    public void LoadFace() {
        InitClass((byte) 1);
        InitDatas((byte) 1);
        InitImage((byte) 1);
    }

    /**
     * A request made while the popup shows is dropped, not queued. The fields must be set before
     * LoadFace, because InitDatas and InitImage read nameArr and urlArr.
     */
    public void ComeFace(int _id, String _tipText, String[] _name, String[] _url) {
        if (show) {
            return;
        }
        id = _id;
        tipText = _tipText;
        nameArr = _name;
        urlArr = _url;
        LoadFace();
        show = true;

        // The sound plays only when the popup actually opens.
        SoundUtil.getDis().play(12, 0, 0, 1);
    }

    /**
     * 当前界面退出要做的操作
     */
    @Override
    public void ExitFace(MC gameView) {
        FreeImage();
        FreeDatas();
        FreeClass();
    }

    //取消事件
    private void cancelFun() {
    }

    @Override
    public void keyRelease(int pkey, MC gameView) {
        // Any key release or touch closes the popup.
        enterFun(0);
    }

    @Override
    public void onTouchDown(float tx, float ty) {
        enterFun(0);
    }

    @Override
    public void onTouchMove(float tx, float ty) {
    }

    @Override
    public void keyPressed(int pkey, MC gameView) {
    }

    @Override
    public void enterFun(int _option) {
        switch (id) {
        }
        exitFun();
    }

    @Override
    public void exitFun() {
        // The maximum VIP level message also closes the twosCard face.
        if (TOOL.equalString(tipText, "恭喜您VIP等级升至满级")) {
            Data.instance.twosCard.exitFun();
        }
        show = false;
        ExitFace(Data.instance);
        cancelFun();
    }

    @Override
    public void ComeFace(MC gameView, int _intype) {
    }

}
