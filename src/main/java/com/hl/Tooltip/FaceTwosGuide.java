/*
 * Runs a step-by-step tutorial popup from one shared instance. It loads the texts, hand positions
 * and bitmaps, then draws the current step's text with a hand image pointing at a spot on the
 * screen. While the guide is shown, each key release moves to the next step, and stepping past the
 * last text closes it through exitFun. render clears isRenderEnd while it draws and sets it after,
 * and FreeImage releases the bitmaps only when no frame is being drawn.
 */
package com.hl.Tooltip;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceBase;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.ssqsdb.MC;

/**
 * 游戏帮助类
 *
 */
public class FaceTwosGuide extends FaceBase {

    /**
     * The one shared instance, which getDis creates on its first call and returns on every later
     * call.
     */
    private static FaceTwosGuide guide;

    private Bitmap imMcPeople;// 人物
    private Bitmap imMcTwosBack;// 框
    private Bitmap imTextGuide;// 文字
    private Bitmap imMcHand;// 手
    private String[] talkText;// 说话
    private int[][] positionPoint;// 手的坐标
    /**
     * Indexes both talkText and positionPoint, so while the guide is shown it stays between 0 and
     * talkText.length - 1.
     */
    private int curStep;// 当前的说话内容

    public boolean show = false;

    public static FaceTwosGuide getDis() {
        if (guide == null) {
            guide = new FaceTwosGuide();
        }
        return guide;
    }

    /**
     * InitDatas ends with show false, and InitImage sets show true only after the bitmaps are
     * loaded, so this order keeps render from drawing before the images exist.
     */
    public void showGuide() {
        InitDatas((byte) 0);
        InitImage((byte) 0);
    }

    @Override
    public void ComeFace(MC gameView, int _intype) {
    }

    @Override
    public void InitClass(byte time) {
    }

    @Override
    public void InitDatas(byte time) {
        show = true;
        curStep = 0;
        btnPositionData = new int[][]{
                {640, 350, 1280, 720},//整屏区域
        };

        initSfArrData();
        talkText = new String[]{
                "您好，勇敢的骑士。欢迎您踏上新的冒险之旅，不过在此之前，请先跟我熟悉一下游" +
                        "戏的基本规则和操作吧！",

                "玩家的生命值，受到攻击或者掉落到陷阱会损失生命值，生命值为0则游戏失败；" +
                        "温馨提示：使用道具可以补充生命值",

                "关卡倒计时，关卡倒计时为0时游戏将结束。注意：本关卡中没有倒计时限制",

                "拾取的星星数量，拾取的星星数量越多则胜利后获得的金币奖励越多",

                "消灭怪物的数量，消灭怪兽的数量越多获得的积分越高",

                "宝箱钥匙数量，注意：游戏中的宝箱只有钥匙才能打开哦",

                "按“左右键”进行移动，通过移动来躲避游戏中的障碍物吧",

                "按“下键”打开道具推荐面板，可以使用道具帮助您更好的进行游戏",

                "按“上键”进行跳跃，再次按“上键”进行连跳，合理使用连跳可以有效躲避障碍物和攻击怪兽",

                "按“OK键”进行攻击，温馨提示：只有神宠出战、获得火球术、获得冰冻术、才可以进行攻击",

                "好了，介绍完毕，我现在为你添加一个防护罩，它会保护你一段时间内不受到伤害，下面开始您的冒险旅程吧！"
        };

        // Holds one hand point per talkText entry, eleven of each. The first and last points, at
        // -200,-200, put the hand off screen for the greeting and the closing text.
        positionPoint = new int[][]{
                {-200, -200},
                {57, 50},
                {323, 50},
                {600, 50},
                {864, 50},
                {1130, 50},
                {381, 680},
                {530, 680},
                {714, 680},
                {890, 680},
                {-200, -200},
        };

        isFreeStart = false;
        isFreeEnd = false;
        isRenderStart = false;
        isRenderEnd = false;
        show = false;
    }

    @Override
    public void InitImage(byte time) {
        imMcPeople = TOOL.readBitmapFromAssetFile("imFunction/imMcPeople.png");
        imMcHand = TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");
        imMcTwosBack = TOOL.readBitmapFromAssetFile("imLvinfo/imMcTwosBack.png");
        imTextGuide = TOOL.readBitmapFromAssetFile("imGame/imTextGuide.png");

        isRenderStart = true;
        show = true;
    }

    @Override
    public void FreeImage() {
        // If a frame is still being drawn, this only hides the guide and returns without freeing
        // anything.
        if (!isRenderEnd) {
            show = false;
            return;
        }
        // isFreeStart is set before the bitmaps are released, so they are released only once per
        // load.
        if (!isFreeStart) {
            isFreeStart = true;
            TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");
            TOOL.freeImg(imMcHand);
            TOOL.freeImg(imMcTwosBack);
            TOOL.freeImg(imMcPeople);
            TOOL.freeImg(imTextGuide);
            TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
            isFreeEnd = true;
        }
    }

    @Override
    public void render(Canvas g, Paint paint, MC gameView) {
        if (!(show & isRenderStart)) {
            return;
        }
        // Cleared while drawing so that FreeImage holds off until the frame has ended.
        isRenderEnd = false;
        TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");
        TOOL.drawBitmap(g, imMcTwosBack, 345, 147, paint);
        TOOL.drawBitmap(g, imMcPeople, 239, 172, paint);
        TOOL.drawBitmap(g, imTextGuide, 557, 155, paint);

        TOOL.paintString(g, talkText[curStep], 480, 290, 380, 0xff000000, 25, 255, Paint.Align.LEFT, 5, paint);

        // Only on the last step, curStep 10, does the prompt change to starting the game, drawn in
        // red.
        if (curStep != talkText.length - 1) {
            TOOL.drawText(g, "按确认键继续", 640, 485, 30, Paint.Align.CENTER, 0xff000000, 255, paint);
        } else {
            TOOL.drawText(g, "按确认键开始游戏", 640, 485, 30, Paint.Align.CENTER, 0xffff0000, 255, paint);
        }
        TOOL.drawBitmap(g, imMcHand, positionPoint[curStep][0] + Data.instance.offsetY, positionPoint[curStep][1] + Data.instance.offsetY, paint);

        TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
        isRenderEnd = true;
    }

    @Override
    public void upData(MC gameView) {
        if (isFreeStart && isRenderEnd) {
            FreeImage();
        }
    }

    @Override
    public void keyRelease(int pkey, MC gameView) {
        if (show) {
            // While the guide is shown, releasing any key advances it, whatever pkey is.
            enterFun(Option);
        }
    }

    @Override
    public void keyPressed(int pkey, MC gameView) {
    }

    @Override
    public void enterFun(int _option) {
        if (show) {
            curStep++;
            // For example, at curStep 10 the next confirm makes it 11, which is greater than 10,
            // so the guide closes before render can index past either array.
            if (curStep > talkText.length - 1) {
                exitFun();
            }
        }
    }

    @Override
    public void exitFun() {
        // show is cleared first, so keyRelease and enterFun ignore input while the face exits.
        show = false;
        ExitFace(Data.instance);
    }
}
