/*
 * Runs the in-game screen. It builds the map, player, HUD and the managers for enemies, obstacles,
 * both bullet kinds, rewards and effects, then ticks and draws them every frame. Input goes to the
 * tutorial guide, the HUD or a pause, win or lose overlay. Loading is split into numbered steps:
 * each Init method acts only on its own step numbers, so the objects made at step 1 must exist
 * before step 2 fills their data and later steps load images. gameState chooses which overlay is
 * drawn, updated and given input, and setGameState keeps the gameUpdate flag and the overlay setup
 * in step with it.
 */
package com.hl.Face;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.GameEffects.GameEffectManager;
import com.hl.GameMain.CramackView;
import com.hl.GameMain.GameMainUi;
import com.hl.GameMain.GameMapBack;
import com.hl.GameMain.GameMapTitle;
import com.hl.GameMain.GamePlayer;
import com.hl.GameMapTitles.GameMapCompositionManager;
import com.hl.GameNBullet.GameNBulletManager;
import com.hl.GameNpc.GameNpcManager;
import com.hl.GamePBullet.GamePBulletManager;
import com.hl.GameReward.GameRewardManager;
import com.hl.GameZa.GameZaManager;
import com.hl.Tooltip.FaceTwosGuide;
import com.hl.Tooltip.FaceTwosStory;
import com.hl.Util.MediaUtil;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;
import com.hl.ssqsdb.MC;

/**
 * @funciton 游戏界面
 */
public class FaceGame extends FaceBase {

    /**
     * These four values are the states gameState can take; the switches below do nothing for any
     * other value, except setGameState, which still stops ticking.
     */
    public static final int gameIng = 0;// 游戏运行
    public static final int gamePause = 1;// 游戏暂停
    public static final int gameWin = 2;// 游戏胜利
    public static final int gameLose = 3;// 游戏失败
    public int gameState = gameIng;
    /**
     * Set true only when setGameState moves to gameIng and false on every other transition; upData
     * checks it before the gameplay tick, so leaving gameIng freezes every manager while the
     * active overlay keeps updating.
     */
    private boolean gameUpdate = true;

    public FacePause pause;
    public FaceLose lose;
    public GameMainUi mainUI;
    public GameMapBack map;
    public CramackView cView;
    public GameMapTitle mapTitle;
    public GameMapCompositionManager mapComM;
    public GamePlayer player;
    public GameNpcManager npcM;
    public GameZaManager za;
    public GamePBulletManager pBulletM;
    public GameRewardManager rewardM;
    public GameEffectManager effectM;
    public GameNBulletManager nBulletM;
    public FaceWin win;

    @Override
    public void LoadFace(byte time) {
        // Intype 0 is a full load: objects are rebuilt at step 1 and data is reset at step 2. Any
        // other Intype skips both and only reloads images, so it reuses the objects and state from
        // an earlier full load, and those must already exist.
        if (Intype == 0) {
            InitClass(time);
            InitDatas(time);
        }
        InitImage(time);
    }

    @Override
    public void ComeFace(MC Mc, int _Intype) {
        Intype = _Intype;
        // Stores the load mode that LoadFace checks and asks the face manager to switch to the
        // game face; the last array value, 15, matches the highest step number InitImage handles.
        Mc.Face.GotoFace(new int[] { 1, 1, 1, 15 },
                FaceManager.Face_Game);
    }

    private void init() {
        // Through setGameState this also turns ticking back on, but it is a no-op when the state
        // is already gameIng, as it is on a new object.
        setGameState(gameIng);
    }

    @Override
    public void InitClass(byte time) {
        switch (time) {
        case 1:
            // State is reset before anything else; init runs before pause, win and lose are built,
            // which works because the gameIng branch of setGameState never touches them.
            init();
            MediaUtil.getDis().pauseAll();
            map = new GameMapBack();
            cView = new CramackView();
            mapTitle = new GameMapTitle();
            mapComM = new GameMapCompositionManager();
            player = new GamePlayer();
            mainUI = new GameMainUi();
            npcM = new GameNpcManager();
            za = new GameZaManager();
            pBulletM = new GamePBulletManager();
            effectM = new GameEffectManager();
            rewardM = new GameRewardManager();
            nBulletM = new GameNBulletManager();
            pause = new FacePause();
            win = new FaceWin();
            lose = new FaceLose();
            break;
        default:
            break;
        }
    }

    @Override
    public void InitDatas(byte time) {
        switch (time) {
        case 2:
            // Shared GameData is reset before the components; every call here relies on the
            // objects made at step 1, so on a first full load step 2 must come after step 1.
            GameData.initData();
            map.initData();
            mapTitle.initData();
            cView.initData();
            mapComM.initData();
            mainUI.InitDatas(time);
            rewardM.initData();
            player.initData();
            npcM.initData();
            za.initData();
            pBulletM.initData();
            nBulletM.initData();
            effectM.initData();

            break;
        default:
            break;
        }
    }

    @Override
    public void InitImage(byte time) {
        switch (time) {
        // Image loading is spread over steps 4 to 12, one or two components per step; steps 1, 2,
        // 3, 13 and 14 load no images here.
        case 4:
            mainUI.InitImage(time);
            break;
        case 5:
            map.initImage();
            player.initImage();
            break;
        case 6:
            mapTitle.initImage();
            nBulletM.initImage();
            break;
        case 7:
            pBulletM.initImage();
            break;
        case 8:
            npcM.initImage();
            break;
        case 9:
            effectM.initImage();
            break;
        case 10:
            mapComM.initImage();
            break;
        case 11:
            rewardM.initImage();
            break;
        case 12:
            za.initImage();
            break;
        case 15:
            // After a full load, step 1 has already set gameIng, so this branch only acts on a
            // reload that kept a win or lose state; it restores that overlay's images through the
            // global Data.instance path.
            if (gameState == gameWin) {
                Data.instance.Face.Game.win.InitImage((byte) 2);
            }
            else if (gameState == gameLose) {
                Data.instance.Face.Game.lose.InitImage((byte) 2);
            }
            if (GameData.curLv == 1) {// 第一关显示新手引导
                FaceTwosGuide.getDis().showGuide();
            }
            break;
        default:
            break;
        }
    }

    @Override
    public void render(Canvas g, Paint paint, MC Mc) {
        // Layers are drawn back to front: map, titles, compositions, obstacles, player, enemies,
        // rewards, bullets, effects, then HUD and guide; the state overlay is drawn last, over a
        // scene that keeps being drawn while frozen.
        map.render(g, paint);
        mapTitle.render(g, paint);
        mapComM.render(g, paint);
        za.render(g, paint);
        player.render(g, paint);
        npcM.render(g, paint);
        rewardM.render(g, paint);
        pBulletM.render(g, paint);
        nBulletM.render(g, paint);
        effectM.render(g, paint);
        mainUI.render(g, paint, Data.instance);
        FaceTwosGuide.getDis().render(g, paint, Mc);

        switch (gameState) {
        case gameIng:
            break;
        case gamePause:
            pause.render(g, paint, Mc);
            break;
        case gameWin:
            win.render(g, paint, Mc);
            break;
        case gameLose:
            lose.render(g, paint, Mc);
            break;
        default:
            break;
        }
    }

    @Override
    public void upData(MC Mc) {
        // Nothing advances while the game is not running or while any tips, window, build, box,
        // story or guide popup is shown; this freezes the gameplay and the overlays alike.
        if (Data.isRuning && !Mc.twosTips.show
                && !Mc.twosWindow.show
                && !Mc.twosBuild.show
                && !Mc.twosBox.show
                && !FaceTwosStory.getDis().show
                && !FaceTwosGuide.getDis().show) {
            switch (gameState) {
            case gameIng:
                // The HUD updates first, then scenery, player, enemies, obstacles, bullets,
                // rewards and effects; managers that take this screen can read its fields during
                // their update.
                if (gameUpdate) {// 游戏主循环
                    mainUI.upData(Data.instance);
                    map.update();
                    mapTitle.update();
                    mapComM.update(this);
                    player.update();
                    npcM.update(this);
                    za.update(this);
                    pBulletM.update(this);
                    rewardM.update(this);
                    effectM.update();
                    nBulletM.update(this);
                }
                break;
            case gamePause:
                pause.upData(Mc);
                break;
            case gameWin:
                win.upData(Mc);
                break;
            case gameLose:
                lose.upData(Mc);
                break;
            default:
                break;
            }
        }
    }

    public int getGameState() {
        return gameState;
    }

    public void setGameState(int _state) {
        // Only a real transition does anything, so repeated calls with the same state never
        // reinitialize an overlay. Each non-running state stops ticking and prepares its overlay
        // with data step 1 and image step 2, reached through Data.instance.
        if (this.gameState != _state) {
            this.gameState = _state;

            switch (this.gameState) {
            case gameIng:
                gameUpdate = true;
                break;
            case gamePause:
                gameUpdate = false;
                Data.instance.Face.Game.pause
                        .InitDatas((byte) 1);
                Data.instance.Face.Game.pause
                        .InitImage((byte) 2);
                break;
            case gameWin:
                gameUpdate = false;
                Data.instance.Face.Game.win
                        .InitDatas((byte) 1);
                Data.instance.Face.Game.win
                        .InitImage((byte) 2);
                break;
            case gameLose:
                gameUpdate = false;
                Data.instance.Face.Game.lose
                        .InitDatas((byte) 1);
                Data.instance.Face.Game.lose
                        .InitImage((byte) 2);
                break;
            default:
                // An unknown state stops ticking but has no overlay; render, upData and input then
                // do nothing for it.
                gameUpdate = false;
                break;
            }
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
        // Frees the images of every component and exits the win and lose overlays; the objects
        // stay, which is what a later reload with nonzero Intype reuses.
        map.freeImage();
        mainUI.FreeImage();
        player.freeImage();
        npcM.freeImage();
        pBulletM.freeImage();
        effectM.freeImage();
        rewardM.freeImage();
        nBulletM.freeImage();
        mapTitle.freeImage();
        mapComM.freeImage();
        za.freeImage();
        lose.ExitFace(Data.instance);
        win.ExitFace(Data.instance);
    }

    @Override
    public void keyPressed(int key, MC Mc) {
        // While the guide is shown it takes all key input; otherwise keys go to the HUD during
        // play or to the overlay for the current state.
        if (FaceTwosGuide.getDis().show) {
            FaceTwosGuide.getDis().keyPressed(key, Mc);
        }
        else {
            switch (gameState) {
            case gameIng:
                mainUI.keyPressed(key, Mc);
                break;
            case gamePause:
                pause.keyPressed(key, Mc);
                break;
            case gameWin:
                win.keyPressed(key, Mc);
                break;
            case gameLose:
                lose.keyPressed(key, Mc);
                break;
            default:
                break;
            }
        }
    }

    @Override
    public void keyRelease(int key, MC Mc) {
        // Same routing as keyPressed, so a press and its release always reach the same receiver
        // unless the guide or the state changes between them.
        if (FaceTwosGuide.getDis().show) {
            FaceTwosGuide.getDis().keyRelease(key, Mc);
        }
        else {
            switch (gameState) {
            case gameIng:
                mainUI.keyRelease(key, Mc);
                break;
            case gamePause:
                pause.keyRelease(key, Mc);
                break;
            case gameWin:
                win.keyRelease(key, Mc);
                break;
            case gameLose:
                lose.keyRelease(key, Mc);
                break;
            default:
                break;
            }
        }
    }

    @Override
    public void onTouchDown(float tx, float ty) {
        // Touches follow the same priority: the guide first, then the HUD or the current overlay.
        if (FaceTwosGuide.getDis().show) {
            FaceTwosGuide.getDis().onTouchDown(tx, ty);
        }
        else {
            switch (gameState) {
            case gameIng:
                mainUI.onTouchDown(tx, ty);
                break;
            case gamePause:
                pause.onTouchDown(tx, ty);
                break;
            case gameWin:
                win.onTouchDown(tx, ty);
                break;
            case gameLose:
                lose.onTouchDown(tx, ty);
                break;
            default:
                break;
            }
        }
    }

    @Override
    public void onTouchUp(float tx, float ty) {
        if (FaceTwosGuide.getDis().show) {
            FaceTwosGuide.getDis().onTouchUp(tx, ty);
        }
        else {
            switch (gameState) {
            case gameIng:
                mainUI.onTouchUp(tx, ty);
                break;
            case gamePause:
                pause.onTouchUp(tx, ty);
                break;
            case gameWin:
                win.onTouchUp(tx, ty);
                break;
            case gameLose:
                lose.onTouchUp(tx, ty);
                break;
            default:
                break;
            }
        }
    }

    @Override
    public void onTouchMove(float tx, float ty) {
        // Drags matter only during play; overlays receive no move events.
        if (FaceTwosGuide.getDis().show) {
            FaceTwosGuide.getDis().onTouchMove(tx, ty);
        }
        else {
            switch (gameState) {
            case gameIng:
                mainUI.onTouchMove(tx, ty);
                break;
            default:
                break;
            }
        }
    }

    @Override
    public void enterFun(int _option) {
    }

    @Override
    public void exitFun() {
        // Back opens the pause overlay during play; while paused, setGameState sees the same state
        // and does nothing. After a win or loss it opens the dialog face with mode 0.
        if (FaceTwosGuide.getDis().show) {
            FaceTwosGuide.getDis().exitFun();
        }
        else {
            switch (gameState) {
            case gameIng:
                setGameState(gamePause);// 选择退出游戏将切换到暂停界面
                break;
            case gamePause:
                setGameState(gamePause);
                break;
            case gameWin:
                Data.instance.Face.Dialog.ComeFace(Data.instance,
                        0);
                break;
            case gameLose:
                Data.instance.Face.Dialog.ComeFace(Data.instance,
                        0);
                break;
            default:
                break;
            }
        }
    }

}
