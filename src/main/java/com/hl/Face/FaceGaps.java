/*
 * Runs the switch between two faces as a pipeline counted in frames. FaceGoto turns a four-value
 * time array into stage boundaries, loads the loader's own images and hands it the screen index.
 * Each upData call then adds one to runTime and runs the current stage: save, free the old face,
 * garbage collect, load the new face step by step, then switch. EXEID holds the stage, and each
 * stage handler moves it on when runTime reaches that stage's boundary. The switch sets
 * CanvasIndex to the new face once runTime reaches totalTime and frees the loader's images; render
 * draws a progress screen only when entering the game.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.MathUtils;
import com.hl.Util.MediaUtil;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.commdata.Global;
import com.hl.ssqsdb.MC;

/**
 * @funciton 场景切换
 */
public class FaceGaps {

    private Bitmap imMcGrapBack;// 进度条背景
    private Bitmap imMcGrapDown;// 进度条底部
    private Bitmap imMcGrapUp;// 进度条UP
    private Bitmap imMcTitleBack;// 标题底图
    private Bitmap imMcTitleUp;// 标题图
    private String[] Talk;// 提示语
    private byte FaceExitID;
    private byte FaceIntoID;
    /**
     * The frame on which upDataInto switches faces: the sum of the four stage lengths from
     * InitTimes plus the waitTime that InitDatas adds. It also sets the scale of the progress bar.
     */
    public int totalTime;// 动画总帧数
    private int runTime;// 动画播放帧数
    /**
     * 0 before the pipeline starts, then 1 save, 2 free, 3 collect, 4 load, 5 switch; upDataTime
     * sets 1 and each stage handler sets the next value.
     */
    private int EXEID;// 当前执行步骤
    private int sTime;// 保存数据帧数
    private int fTime;// 资源释放帧数
    private int pTime;// 垃圾回收帧数
    private int lTime;// 加载数据帧数
    private int waitTime;
    private int TalkID;

    public void InitClass() {
    }

    /**
     * Resets the counters, adds a wait for the target face onto totalTime and picks a random hint
     * for the progress screen.
     */
    public void InitDatas(byte eFace, byte iFace) {
        FaceExitID = eFace;
        FaceIntoID = iFace;
        runTime = 0;
        EXEID = 0;
        switch (FaceIntoID) {
        case FaceManager.Face_Logo:// 返回首页
            waitTime = 0;
            break;
        case FaceManager.Face_Menu:// 游戏主菜单
            // Going from the logo to the menu waits Global.FPS * 2 frames; the other menu entries,
            // the logo and unlisted targets end with a wait of 0, and the game waits Global.FPS *
            // 3 frames.
            if (FaceExitID == FaceManager.Face_Logo) {// 从首页进入时的缓冲
                waitTime = Global.FPS * 2;
            }
            else {
                waitTime = Global.FPS * 3;
                waitTime = 0;
            }
            break;
        case FaceManager.Face_Game:// 点击开始游戏
            waitTime = Global.FPS * 3;
            break;
        default:
            waitTime = Global.FPS * 3;
            waitTime = 0;
            break;
        }
        // Added rather than assigned, because InitTimes has already put the stage total into
        // totalTime.
        totalTime += waitTime;
        Talk = new String[] { "↓键可以打开道具推荐面板哦",
                "神兽出战游戏更容易", "游戏正在加载中，请稍候", "游戏前请先装备神兽",
                "抽奖可以获得极品奖励哦" };
        // Index into Talk, from 0 up to the last hint, chosen once per transition.
        TalkID = MathUtils.ranNumInt(0, Talk.length - 1);
    }

    public void InitImage() {
        // 创建图片
        imMcGrapBack = TOOL
                .readBitmapFromAssetFile("uiMenu/imMcGrapBack.jpg");
        imMcGrapDown = TOOL
                .readBitmapFromAssetFile("uiMenu/imMcGrapDown.png");
        imMcGrapUp = TOOL.readBitmapFromAssetFile("uiMenu/imMcGrapUp.png");
        imMcTitleBack = TOOL
                .readBitmapFromAssetFile("uiMenu/imMcTitleBack.png");
        imMcTitleUp = TOOL.readBitmapFromAssetFile("uiMenu/imMcTitleUp.png");
    }

    private void InitTimes(int[] time) {
        // Each boundary is the frame on which a stage hands over. With time {1,1,1,15}: sTime 3,
        // fTime 5, pTime 7, lTime 23, totalTime 18. The +2 is for the pipeline starting at runTime
        // 2, and each +1 is for the frame spent moving EXEID on; saving happens at runTime 2,
        // freeing at 4, collection at 6 and loading at 8 to 22.
        sTime = time[0] + 2;
        fTime = time[1] + sTime + 1;
        pTime = time[2] + fTime + 1;
        lTime = time[3] + pTime + 1;
        totalTime = time[0] + time[1] + time[2] + time[3];
    }

    private void FreeClass() {
    }

    private void FreeDatas() {
    }

    private void FreeImage() {
        TOOL.freeImg(imMcGrapBack);
        TOOL.freeImg(imMcGrapDown);
        TOOL.freeImg(imMcGrapUp);
        TOOL.freeImg(imMcTitleBack);
        TOOL.freeImg(imMcTitleUp);
    }

    public void render(Canvas g, Paint paint, MC Mc) {
        // Draws nothing when the exit id is negative or the logo is on either side of the switch.
        // Only entry to the game draws the backgrounds, the title, a progress bar whose width
        // comes from runTime against totalTime, and the hint.
        if (FaceExitID >= 0) {
            if (FaceIntoID == FaceManager.Face_Logo
                    || FaceExitID == FaceManager.Face_Logo) {
                // 进出首页时不绘制加载画面
            }
            else if (FaceIntoID == FaceManager.Face_Game) {
                TOOL.drawBitmap(g, imMcGrapBack, 0, 0, paint);
                TOOL.drawBitmap(g, imMcTitleBack, 235, 160, paint);
                TOOL.drawBitmap(g, imMcTitleUp, 567, 100, paint);
                TOOL.drawBitmap(g, imMcGrapDown, 308, 491, paint);
                int wid = TOOL.getCurHpWidth(runTime, totalTime,
                        imMcGrapUp.getWidth());
                TOOL.paintImage(g, imMcGrapUp, 318, 508, 0, 0, wid,
                        imMcGrapUp.getHeight(), paint);
                TOOL.drawText(g, "小提示：" + Talk[TalkID], 640, 610,
                        30, Paint.Align.CENTER, 0xFFFF6C00, 255, paint);
            }
        }
    }

    public void upData(MC Mc) {
        // upDataTime runs first, so the frame where runTime becomes 2 already runs the save stage;
        // after that the current stage handler runs once per frame.
        upDataTime(Mc);
        switch (EXEID) {
        case 1:// 保存游戏数据
            TOOL.OutPut("保存数据开始-------------------->" + runTime);
            upDataSave(Mc);
            TOOL.OutPut("保存数据结束<---->" + runTime);
            break;
        case 2:// 释放资源文件
            TOOL.OutPut("释放资源开始-------------------->" + runTime);
            upDataFree(Mc);
            TOOL.OutPut("释放资源结束<---->" + runTime);
            break;
        case 3:// 垃圾回收
            TOOL.OutPut("垃圾回收开始-------------------->" + runTime);
            upDataPure(Mc);
            TOOL.OutPut("垃圾回收结束<---->" + runTime);
            break;
        case 4:// 加载读取
            TOOL.OutPut("加载数据开始-------------------->" + runTime);
            upDataLoad(Mc);
            TOOL.OutPut("加载数据结束<---->" + runTime);
            break;
        case 5:// 切换界面
            TOOL.OutPut("跳转界面开始-------------------->" + runTime);
            upDataInto(Mc);
            TOOL.OutPut("跳转界面结束<---->" + runTime);
            break;
        default:
            break;
        }
    }

    public void upDataTime(MC Mc) {
        runTime++;
        TOOL.OutPut("Gaps-->runTime-->" + runTime);
        // Only runTime 2 starts the pipeline, so the first call spends a frame with EXEID 0 doing
        // nothing.
        switch (runTime) {
        case 2:// 切换开始
            EXEID = 1;
            break;
        default:
            break;
        }
    }

    // 保存游戏存档数据
    public void upDataSave(MC Mc) {
        // Saves only on runTime 2 and only when the target face id is not 1. If time[0] is 0,
        // sTime is 2, this check fails and the stage moves on without saving.
        if (runTime < sTime) {
            switch (runTime) {
            case 2:
                if (FaceIntoID != 1) {
                    Data.SaveData();
                }
                break;
            default:
                break;

            }
        }
        if (runTime == sTime) {// 切换结束
            EXEID = 2;
        }
    }

    public void upDataFree(MC Mc) {
        // Runs on frames sTime+1 through fTime-1, so the old face's ExitFace is called time[1]
        // times in total; an unlisted exit id frees nothing.
        if (runTime < fTime) {
            switch (FaceExitID) {
            case FaceManager.Face_Logo:
                Mc.Face.Logo.ExitFace(Mc);
                break;
            case FaceManager.Face_Menu:
                Mc.Face.Menu.ExitFace(Mc);
                break;
            case FaceManager.Face_Help:
                Mc.Face.Help.ExitFace(Mc);
                break;
            case FaceManager.Face_ChooseMode:
                Mc.Face.ChooseMode.ExitFace(Mc);
                break;
            case FaceManager.Face_ChooseLv:
                Mc.Face.ChooseLv.ExitFace(Mc);
                break;
            case FaceManager.Face_Game:
                Mc.Face.Game.ExitFace(Mc);
                break;
            case FaceManager.Face_Past:
                Mc.Face.Past.ExitFace(Mc);
                break;
            case FaceManager.Face_Fail:
                Mc.Face.lose.ExitFace(Mc);
                break;
            case FaceManager.Face_Shop:
                Mc.Face.Shop.ExitFace(Mc);
                break;
            case FaceManager.Face_Pays:
                Mc.Face.Pays.ExitFace(Mc);
                break;
            case FaceManager.Face_Pause:
                Mc.Face.Pause.ExitFace(Mc);
                break;
            case FaceManager.Face_DIALOG:
                Mc.Face.Dialog.ExitFace(Mc);
                break;
            case FaceManager.Face_Rank:
                Mc.Face.Rank.ExitFace(Mc);
                break;
            case FaceManager.Face_Task:
                Mc.Face.Task.ExitFace(Mc);
                break;
            case FaceManager.Face_Select:
                Mc.Face.select.ExitFace(Mc);
                break;
            case FaceManager.Face_PetShop:
                Mc.Face.PetShop.ExitFace(Mc);
                break;
            case FaceManager.Face_Story:
                Mc.Face.Story.ExitFace(Mc);
                break;
            case FaceManager.Face_Achieve:
                Mc.Face.Achieve.ExitFace(Mc);
                break;
            default:
                break;
            }
        }
        if (runTime == fTime) {// 切换结束
            EXEID = 3;
        }
    }

    public void upDataPure(MC Mc) {
        if (runTime < pTime) {
            // Asks for collection on each of the time[2] frames of this stage, which come after
            // the old face has released its resources.
            System.gc();
        }
        if (runTime == pTime) {// 切换结束
            EXEID = 4;
        }
    }

    public void upDataLoad(MC Mc) {
        if (runTime < lTime) {
            // The step is 1 on the first loading frame (runTime pTime+1) and rises to time[3], the
            // numbers the faces' LoadFace switches act on; the byte cast wraps values above 127.
            byte cTime = (byte) (runTime - pTime);
            switch (FaceIntoID) {
            case FaceManager.Face_Logo:
                Mc.Face.Logo.LoadFace(cTime);
                break;
            case FaceManager.Face_Menu:
                Mc.Face.Menu.LoadFace(cTime);
                break;
            case FaceManager.Face_Help:
                Mc.Face.Help.LoadFace(cTime);
                break;
            case FaceManager.Face_ChooseMode:
                Mc.Face.ChooseMode.LoadFace(cTime);
                break;
            case FaceManager.Face_ChooseLv:
                Mc.Face.ChooseLv.LoadFace(cTime);
                break;
            case FaceManager.Face_Game:
                Mc.Face.Game.LoadFace(cTime);
                break;
            case FaceManager.Face_Past:
                Mc.Face.Past.LoadFace(cTime);
                break;
            case FaceManager.Face_Fail:
                Mc.Face.lose.LoadFace(cTime);
                break;
            case FaceManager.Face_Shop:
                Mc.Face.Shop.LoadFace(cTime);
                break;
            case FaceManager.Face_Pays:
                Mc.Face.Pays.LoadFace(cTime);
                break;
            case FaceManager.Face_Pause:
                Mc.Face.Pause.LoadFace(cTime);
                break;
            case FaceManager.Face_DIALOG:
                Mc.Face.Dialog.LoadFace(cTime);
                break;
            case FaceManager.Face_Rank:
                Mc.Face.Rank.LoadFace(cTime);
                break;
            case FaceManager.Face_Task:
                Mc.Face.Task.LoadFace(cTime);
                break;
            case FaceManager.Face_Select:
                Mc.Face.select.LoadFace(cTime);
                break;
            case FaceManager.Face_PetShop:
                Mc.Face.PetShop.LoadFace(cTime);
                break;
            case FaceManager.Face_Story:
                Mc.Face.Story.LoadFace(cTime);
                break;
            case FaceManager.Face_Achieve:
                Mc.Face.Achieve.LoadFace(cTime);
                break;
            default:
                break;
            }
        }
        if (runTime == lTime) {// 切换结束
            EXEID = 5;
        }
    }

    public void upDataInto(MC Mc) {
        // Without an extra wait, totalTime is below lTime, so the switch happens on the first
        // frame of this stage; with a wait, the progress screen stays until runTime reaches
        // totalTime. Entering the game starts track 1 looping.
        if (runTime >= totalTime) {
            ExitFace();
            FaceManager.CanvasIndex = FaceIntoID;
            if (FaceManager.CanvasIndex == FaceManager.Face_Game) {
                MediaUtil.getDis().play(1, true);
            }
        }
    }

    public void keyPressed(int pkey, MC Mc) {
    }

    public void LoadFace(byte eFace, byte iFace) {
        // The loader's data and images are prepared before it takes the screen, so the first
        // render already has the hint and bitmaps.
        InitClass();
        InitDatas(eFace, iFace);
        InitImage();
    }

    public void FaceGoto(byte eFace, int[] time, byte iFace) {
        TOOL.OutPut("==============================GAPS-Start================================");
        // InitTimes must come before LoadFace, because InitDatas adds waitTime onto the totalTime
        // that InitTimes sets; the last step hands the screen index to the loader.
        InitTimes(time);
        LoadFace(eFace, iFace);
        FaceManager.CanvasIndex = FaceManager.Face_Gaps;
    }

    public void ExitFace() {
        // Only the five loader bitmaps are released; the data and class hooks are empty.
        FreeImage();
        FreeDatas();
        FreeClass();
    }
}
