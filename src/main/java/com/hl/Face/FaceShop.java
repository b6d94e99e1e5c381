/*
 * Runs a full-screen mount shop: it shows four mounts with lock or fight/rest status, animates the
 * selected one, and lets keys or touches pick a mount, buy it or set it as the fighting mount.
 * Setup happens in stages: InitDatas(1) builds the button rectangles and sprite tables, then
 * InitImage(2) loads the bitmaps and turns on show and isRenderStart so render starts drawing.
 * upData advances all four animations every tick, and render reads those frame indexes along with
 * shared game state in Data and GameData. Option and curChoosePet are shared by the key, touch and
 * render paths, and isRenderEnd lets FreeImage wait for a finished frame before releasing bitmaps.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.MediaUtil;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;
import com.hl.ssqsdb.MC;

public class FaceShop extends FaceBase {

    private Bitmap imMcFunBack;
    private Bitmap imMcBackRect;
    private Bitmap imTextMount;
    private Bitmap imMcBigBottom;
    private Bitmap imMcMountBottom;
    private Bitmap imMcItemIconBack;
    private Bitmap imMcLock;
    private Bitmap imMcLvInfoBack;
    private Bitmap imMcHand;
    private Bitmap imMcGoldBack;
    private Bitmap imIconGold;
    private Bitmap imIconMp;
    private Bitmap imMcGoldNum;
    private Bitmap imBtnAdd;
    private Bitmap imBtnBack;
    private Bitmap imIconFight;
    private Bitmap imIconRest;

    /**
     * Both arrays hold four bitmaps indexed by mount id 0–3: imIconMount for the small slot icons
     * and imMcMount for the images that renderMount cuts animation frames from.
     */
    private Bitmap[] imIconMount, imMcMount;

    /**
     * Mount shown in the detail area, 0–3. Key moves keep it equal to Option - 3 while a mount
     * slot is selected, and it keeps its last value while a top-bar button is selected. A touch
     * changes it only when the press and the release land on the same mount slot.
     */
    private int curChoosePet;

    /**
     * Each row is one animation frame of six numbers. renderMount adds columns 4 and 5 to the
     * anchor 423, 588 to get the position, and passes columns 0–3 after them as the source area in
     * imMcMount.
     */
    private int[][] frameRects0, frameRects1, frameRects2, frameRects3;//数据
    /**
     * Values are row numbers into the matching frameRects table, so each must stay below that
     * table's row count; a row that appears twice in a row holds that frame for two ticks.
     */
    private int[] frameSequence0, frameSequence1, frameSequence2, frameSequence3;//序列

    /**
     * These are positions inside the matching frameSequence, not rows themselves; upData wraps
     * each one back to 0 once it passes the end.
     */
    private int frameIndex0, frameIndex1, frameIndex2, frameIndex3;//当前帧

    @Override
    public void InitDatas(byte time) {
        // Only stage 1 does work; any other stage value leaves the data untouched.
        switch (time) {
            case 1: {
                Option = 3;
                // Seven hit boxes as x, y, width, height, indexed by Option. Entries 0–2 are the
                // top-bar buttons, which enterFun sends to the Pays face, the luck window and
                // exitFun. Entries 3–6 are the four mount slots, where Option - 3 is the mount id.
                // Option starts at 3, so the hand begins on the first mount.
                btnPositionData = new int[][]{
                        {236, 34, 54, 58},
                        {508, 34, 54, 58},
                        {1242, 35, 59, 61},
                        {313, 276, 166, 143},
                        {530, 276, 166, 143},
                        {748, 276, 166, 143},
                        {965, 276, 166, 143},
                };
                // onTouchDown writes btn_sf[i] for every index of btnPositionData, so btn_sf must
                // hold at least seven entries.
                initSfArrData();
                // Row 2 here gives position 423 - 91 = 332, 588 - 170 = 418 and a 182 by 170
                // source area starting at 372, 0. Each y offset is minus the frame height, so
                // every frame's lower edge lands on 588.
                frameRects0 = new int[][]{
                        {0, 0, 180, 164, -104, -164},//1
                        {184, 0, 185, 164, -100, -164},//2
                        {372, 0, 182, 170, -91, -170},//3
                        {559, 0, 182, 171, -91, -171},//4
                        {746, 0, 182, 171, -91, -171},//5
                        {933, 0, 182, 170, -91, -170},//6
                        {1120, 0, 182, 172, -91, -172},//7
                        {1307, 0, 182, 172, -91, -172},//8
                        {1494, 0, 182, 172, -91, -172},//9
                };//宠物1
                // Uses rows 2 to 8 for two ticks each, so the loop repeats every 14 upData calls;
                // rows 0 and 1 are not played.
                frameSequence0 = new int[]{2, 2, 3, 3, 4, 4, 5, 5, 6, 6, 7, 7, 8, 8};
                frameIndex0 = 0;

                frameRects1 = new int[][]{
                        {8, 0, 138, 110, -69, -110},//1
                        {177, 0, 147, 110, -70, -110},//2
                        {333, 0, 148, 111, -77, -111},//3
                        {504, 0, 133, 110, -70, -110},//4
                        {656, 0, 153, 111, -82, -111},//5
                        {828, 0, 150, 110, -74, -110},//6
                        {992, 0, 138, 111, -77, -111},//7
                        {1156, 0, 155, 109, -77, -109},//8
                        {1320, 0, 156, 109, -77, -109},//9
                };//宠物2
                // Rows 1 to 5, twice each, give a 10-tick loop.
                frameSequence1 = new int[]{1, 1, 2, 2, 3, 3, 4, 4, 5, 5};
                frameIndex1 = 0;

                frameRects2 = new int[][]{
                        {2, 0, 155, 144, -78, -144},//1
                        {165, 0, 149, 132, -75, -131},//2
                        {326, 0, 145, 110, -71, -108},//3
                        {482, 5, 149, 106, -72, -104},//4
                        {640, 0, 144, 110, -71, -108},//5
                };//宠物3
                // The single entry holds this mount on row 2, so frameIndex2 stays 0 after every
                // wrap.
                frameSequence2 = new int[]{2};
                frameIndex2 = 0;

                frameRects3 = new int[][]{
                        {0, 0, 188, 171, -88, -170},//1
                        {201, 25, 190, 146, -76, -145},//2
                        {403, 0, 187, 172, -88, -172},//3
                        {601, 0, 190, 171, -88, -171},//4
                        {802, 0, 190, 171, -88, -171},//5
                        {1003, 0, 190, 169, -88, -169},//6
                        {1204, 0, 190, 173, -88, -173},//7
                        {1405, 0, 190, 173, -88, -173},//8
                        {1606, 0, 190, 172, -89, -172},//9
                        {1807, 0, 190, 172, -88, -172},//10
                };//宠物4
                // Same 14-tick pattern as the first mount: rows 2 to 8 of this ten-row table.
                frameSequence3 = new int[]{2, 2, 3, 3, 4, 4, 5, 5, 6, 6, 7, 7, 8, 8};
                frameIndex3 = 0;

                curChoosePet = 0;
                // Resetting the flags means render draws nothing until InitImage runs again, and
                // FreeImage will release bitmaps again on the next exit.
                isFreeStart = isFreeEnd = false;
                isRenderStart = isRenderEnd = false;
                show = false;
            }
            break;

            default:
                break;
        }
    }

    @Override
    public void InitImage(byte time) {
        switch (time) {
            // Only stage 2 loads. Both four-element arrays must be filled, because render and
            // renderMount index them by mount id 0–3 without checks.
            case 2: {
                imMcFunBack = TOOL.readBitmapFromAssetFile("imFunction/imMcFunBack.jpg");
                imTextMount = TOOL.readBitmapFromAssetFile("imFunction/imTextMount.png");//坐骑
                imMcBigBottom = TOOL.readBitmapFromAssetFile("imFunction/imMcBigBottom.png");//属性框
                imMcMountBottom = TOOL.readBitmapFromAssetFile("imFunction/imMcMountBottom.png");//坐骑框
                imMcBackRect = TOOL.readBitmapFromAssetFile("imShop/imMcBackRect.png");//背景框
                imMcLvInfoBack = TOOL.readBitmapFromAssetFile("imLvinfo/imMcLvInfoBack.png");//等级信息底
                imMcItemIconBack = TOOL.readBitmapFromAssetFile("imLvinfo/imMcItemIconBack.png");//物品框
                imMcLock = TOOL.readBitmapFromAssetFile("uiChoose/imMcLock.png");//锁
                imMcHand = TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");//手型
                imMcGoldBack = TOOL.readBitmapFromAssetFile("uiChoose/imMcGoldBack.png");//金币底
                imIconGold = TOOL.readBitmapFromAssetFile("uiChoose/imIconGold.png");//金币图标
                imMcGoldNum = TOOL.readBitmapFromAssetFile("uiChoose/imMcGoldNum.png");//数字
                imBtnAdd = TOOL.readBitmapFromAssetFile("uiChoose/imBtnAdd.png");//添加
                imBtnBack = TOOL.readBitmapFromAssetFile("uiChoose/imBtnBack.png");//返回
                imIconMp = TOOL.readBitmapFromAssetFile("uiChoose/imIconMp.png");//行动力图标
                imIconMount = new Bitmap[4];
                imIconMount[0] = TOOL.readBitmapFromAssetFile("imFunction/imIconMount0.png");
                imIconMount[1] = TOOL.readBitmapFromAssetFile("imFunction/imIconMount1.png");
                imIconMount[2] = TOOL.readBitmapFromAssetFile("imFunction/imIconMount2.png");
                imIconMount[3] = TOOL.readBitmapFromAssetFile("imFunction/imIconMount3.png");
                imMcMount = new Bitmap[4];
                imMcMount[0] = TOOL.readBitmapFromAssetFile("imFunction/imMcMount0.png");
                imMcMount[1] = TOOL.readBitmapFromAssetFile("imFunction/imMcMount1.png");
                imMcMount[2] = TOOL.readBitmapFromAssetFile("imFunction/imMcMount2.png");
                imMcMount[3] = TOOL.readBitmapFromAssetFile("imFunction/imMcMount3.png");
                imIconFight = TOOL.readBitmapFromAssetFile("imFunction/imIconFight.png");//出战文字图片
                imIconRest = TOOL.readBitmapFromAssetFile("imFunction/imIconRest.png");//休息文字图片
                MediaUtil.getDis().play(0, true);
                // render returns early until both of these flags are set, which happens only after
                // every bitmap above has been loaded.
                isRenderStart = true;
                show = true;
            }
            break;

            default:
                break;
        }
    }

    //释放图片
    @Override
    public void FreeImage() {
        // If the last frame did not finish (isRenderEnd false), this only clears show so render
        // stops drawing, and returns without freeing anything.
        if (!isRenderEnd) {
            show = false;
            return;
        }
        // isFreeStart makes the release run once, even when upData calls this method again;
        // isFreeEnd is set only after every bitmap and both arrays have been handed to TOOL.
        if (!isFreeStart) {
            isFreeStart = true;
            TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");
            //释放图片
            TOOL.freeImg(imMcFunBack);
            TOOL.freeImg(imMcBackRect);
            TOOL.freeImg(imTextMount);
            TOOL.freeImg(imMcBigBottom);
            TOOL.freeImg(imMcMountBottom);
            TOOL.freeImg(imMcItemIconBack);
            TOOL.freeImg(imMcLock);
            TOOL.freeImg(imMcLvInfoBack);
            TOOL.freeImg(imMcHand);
            TOOL.freeImg(imMcGoldBack);
            TOOL.freeImg(imIconGold);
            TOOL.freeImg(imMcGoldNum);
            TOOL.freeImg(imBtnAdd);
            TOOL.freeImg(imBtnBack);
            TOOL.freeImg(imIconMp);
            TOOL.freeImg(imIconFight);
            TOOL.freeImg(imIconRest);
            TOOL.freeImgArr(imIconMount);
            TOOL.freeImgArr(imMcMount);

            TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
            isFreeEnd = true;
        }

    }

    @Override
    public void render(Canvas g, Paint paint, MC Mc) {
        // Both gates must be open: show is cleared by FreeImage, and isRenderStart is set only
        // once InitImage has loaded the images.
        if (!show) {
            return;
        }

        if (!isRenderStart) {
            return;
        }
        // isRenderEnd stays false for the whole draw and turns true only at the end, which is what
        // FreeImage and upData check before releasing bitmaps.
        isRenderEnd = false;
        TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");
        //绘制背景
        TOOL.drawBitmap(g, imMcFunBack, 0, 0, paint);

        //绘制金币
        TOOL.drawBitmap(g, imMcGoldBack, 10, 8, paint);
        TOOL.drawBitmap(g, imIconGold, 17, 11, paint);
        TOOL.paintNums(g, imMcGoldNum, Data.getStone(), 209, 33, (byte) 2, paint);
        TOOL.drawBitmap(g, imBtnAdd, 208, 5, paint);
        //绘制行动力
        TOOL.drawBitmap(g, imMcGoldBack, 282, 8, paint);
        TOOL.drawBitmap(g, imIconMp, 294, 16, paint);
        TOOL.paintNums(g, imMcGoldNum, Data.getSaoDqNum(), 478, 33, (byte) 2, paint);
        TOOL.drawBitmap(g, imBtnAdd, 480, 5, paint);
        //绘制返回键
        TOOL.drawBitmap(g, imBtnBack, 1211, 5, paint);
        TOOL.drawBitmap(g, imMcBackRect, 117, 70, paint);
        TOOL.drawBitmap(g, imTextMount, 555, 80, paint);
        TOOL.drawBitmap(g, imMcBigBottom, 65, 242, paint);
        TOOL.drawBitmap(g, imMcMountBottom, 228, 487, paint);
        TOOL.drawBitmap(g, imMcLvInfoBack, 679, 411, paint);
        // One pass per mount id 0–3, with slots 217 pixels apart; a lock is drawn over any mount
        // whose Data.getMountIndexData value is 0.
        for (int i = 0; i < 4; i++) {
            TOOL.drawBitmap(g, imMcItemIconBack, 230 + i * 217, 205, paint);

            TOOL.drawBitmap(g, imIconMount[i], 313 + i * 217, 276, imIconMount[i].getWidth(), imIconMount[i].getHeight(), paint);

            if (Data.getMountIndexData(i) == 0) {
                TOOL.drawBitmap(g, imMcLock, 348 + i * 217, 288, paint);
            }

        }

        // Only the mount in curChoosePet is animated and described, although upData advances all
        // four animations.
        renderMount(g, curChoosePet, paint);


        // The hand cursor marking Option is hidden while any of the listed popup windows is
        // showing.
        if (!Data.instance.twosWindow.show && !Data.instance.twosTips.show
                && !Data.instance.twosCard.show && !Data.instance.twosBuild.show && !Data.instance.twosBox.show
                && !Data.instance.twosLuck.show && !Data.instance.twosLv.show && !Data.instance.twosModel.show) {
            TOOL.drawBitmap(g, imMcHand, btnPositionData[Option][0] + Data.instance.offsetY, btnPositionData[Option][1] + Data.instance.offsetY, paint);

        }

        TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
        isRenderEnd = true;
    }


    @Override
    public void upData(MC Mc) {
        // All four animations advance every tick even though only one is drawn, so switching
        // mounts picks up wherever that animation already is.
        frameIndex0++;
        if (frameIndex0 > frameSequence0.length - 1) {
            frameIndex0 = 0;
        }
        frameIndex1++;
        if (frameIndex1 > frameSequence1.length - 1) {
            frameIndex1 = 0;
        }
        frameIndex2++;
        if (frameIndex2 > frameSequence2.length - 1) {
            frameIndex2 = 0;
        }
        frameIndex3++;
        if (frameIndex3 > frameSequence3.length - 1) {
            frameIndex3 = 0;
        }
        // Calls FreeImage only after freeing has begun and the last render completed; the
        // isFreeStart guard inside it keeps the bitmaps from being freed twice.
        if (isFreeStart && isRenderEnd) {
            FreeImage();
        }
    }

    @Override
    public void ComeFace(MC Mc, int _intype) {
        Intype = _intype;
        // eFace keeps FaceManager.CanvasIndex as read before GotoFace switches to Face_Shop.
        eFace = FaceManager.CanvasIndex;
        Mc.Face.GotoFace(new int[]{1, 1, 1, 2}, FaceManager.Face_Shop);
    }


    @Override
    public void keyPressed(int pkey, MC Mc) {

    }

    @Override
    public void keyRelease(int pkey, MC Mc) {
        // Key codes 13 and 14 share one mapping, 15 and 16 step through a row, and 10 confirms
        // through enterFun. Every key move onto a mount slot sets curChoosePet to Option - 3.
        switch (pkey) {
            case 13:
                switch (Option) {
                    // From a top-bar button (0–2), these keys jump to the first mount slot. From a
                    // mount slot (3–6), they jump to button 0 and leave curChoosePet on that
                    // slot's mount, so the details stay on it.
                    case 0:
                        Option = 3;
                        curChoosePet = 0;
                        break;
                    case 1:
                        Option = 3;
                        curChoosePet = 0;
                        break;
                    case 2:
                        Option = 3;
                        curChoosePet = 0;
                        break;
                    case 3:
                        Option = 0;
                        curChoosePet = 0;
                        break;
                    case 4:
                        Option = 0;
                        curChoosePet = 1;
                        break;
                    case 5:
                        Option = 0;
                        curChoosePet = 2;
                        break;
                    case 6:
                        Option = 0;
                        curChoosePet = 3;
                        break;
                    default:
                        break;
                }
                break;
            case 14:
                switch (Option) {
                    case 0:
                        Option = 3;
                        curChoosePet = 0;
                        break;
                    case 1:
                        Option = 3;
                        curChoosePet = 0;
                        break;
                    case 2:
                        Option = 3;
                        curChoosePet = 0;
                        break;
                    case 3:
                        Option = 0;
                        curChoosePet = 0;
                        break;
                    case 4:
                        Option = 0;
                        curChoosePet = 1;
                        break;
                    case 5:
                        Option = 0;
                        curChoosePet = 2;
                        break;
                    case 6:
                        Option = 0;
                        curChoosePet = 3;
                        break;
                    default:
                        break;
                }
                break;
            case 15:
                // Steps backwards with wrap-around inside each row: 0 to 2 to 1 to 0 in the top
                // bar, and 3 to 6, 6 to 5, 5 to 4, 4 to 3 across the mounts.
                switch (Option) {
                    case 0:
                        Option = 2;
                        break;
                    case 1:
                        Option = 0;
                        break;
                    case 2:
                        Option = 1;
                        break;
                    case 3:
                        Option = 6;
                        curChoosePet = 3;
                        break;
                    case 4:
                        Option = 3;
                        curChoosePet = 0;
                        break;
                    case 5:
                        Option = 4;
                        curChoosePet = 1;
                        break;
                    case 6:
                        Option = 5;
                        curChoosePet = 2;
                        break;
                    default:
                        break;
                }
                break;
            case 16:
                // Steps forwards with wrap-around: 0, 1, 2, 0 in the top bar, and 3, 4, 5, 6, 3
                // across the mounts.
                switch (Option) {
                    case 0:
                        Option = 1;
                        break;
                    case 1:
                        Option = 2;
                        break;
                    case 2:
                        Option = 0;
                        break;
                    case 3:
                        Option = 4;
                        curChoosePet = 1;
                        break;
                    case 4:
                        Option = 5;
                        curChoosePet = 2;
                        break;
                    case 5:
                        Option = 6;
                        curChoosePet = 3;
                        break;
                    case 6:
                        Option = 3;
                        curChoosePet = 0;
                        break;
                    default:
                        break;
                }
                break;
            case 10:
                // enterFun works from Option alone, so confirming a slot acts on mount Option - 3
                // whatever curChoosePet is showing.
                enterFun(Option);
                break;

            default:
                break;
        }
    }

    private void renderMount(Canvas g, int id, Paint paint) {
        // id picks both the frame table and the bitmap; an id outside 0–3 draws no sprite but
        // still reads the text data below.
        switch (id) {
            case 0:
                TOOL.paintImage(g, imMcMount[id], frameRects0[frameSequence0[frameIndex0]][4] + 423, frameRects0[frameSequence0[frameIndex0]][5] + 588, frameRects0[frameSequence0[frameIndex0]][0], frameRects0[frameSequence0[frameIndex0]][1], frameRects0[frameSequence0[frameIndex0]][2], frameRects0[frameSequence0[frameIndex0]][3], paint);
                break;
            case 1:
                TOOL.paintImage(g, imMcMount[id], frameRects1[frameSequence1[frameIndex1]][4] + 423, frameRects1[frameSequence1[frameIndex1]][5] + 588, frameRects1[frameSequence1[frameIndex1]][0], frameRects1[frameSequence1[frameIndex1]][1], frameRects1[frameSequence1[frameIndex1]][2], frameRects1[frameSequence1[frameIndex1]][3], paint);
                break;
            case 2:
                TOOL.paintImage(g, imMcMount[id], frameRects2[frameSequence2[frameIndex2]][4] + 423, frameRects2[frameSequence2[frameIndex2]][5] + 588, frameRects2[frameSequence2[frameIndex2]][0], frameRects2[frameSequence2[frameIndex2]][1], frameRects2[frameSequence2[frameIndex2]][2], frameRects2[frameSequence2[frameIndex2]][3], paint);
                break;
            case 3:
                TOOL.paintImage(g, imMcMount[id], frameRects3[frameSequence3[frameIndex3]][4] + 423, frameRects3[frameSequence3[frameIndex3]][5] + 588, frameRects3[frameSequence3[frameIndex3]][0], frameRects3[frameSequence3[frameIndex3]][1], frameRects3[frameSequence3[frameIndex3]][2], frameRects3[frameSequence3[frameIndex3]][3], paint);
                break;

        }

        // A locked mount (value 0) also shows its price, read from entry id + 13. enterFun passes
        // the same index to showTwosWindow, so the shown price and the purchase prompt use one
        // entry; for example, mount 2 uses entry 15.
        if (Data.getMountIndexData(id) == 0) {
            TOOL.drawText(g, "名称：" + GameData.getMountName(id) + "    价格：" + GameData.getPayToken(id + 13) + "元", 718, 463, 17, Paint.Align.LEFT, 0xffffffff, 255, paint);
        } else {
            TOOL.drawText(g, "名称：" + GameData.getMountName(id), 718, 463, 17, Paint.Align.LEFT, 0xffffffff, 255, paint);
        }
        TOOL.drawText(g, "特技：" + GameData.getMountSkillName(id), 718, 493, 17, Paint.Align.LEFT, 0x0fffffff, 255, paint);
        TOOL.paintString(g, "特技描述：" + GameData.getMountSkillInfo(id), 718, 523, 275, 0xffffffff, 17, 255, Paint.Align.LEFT, 10, paint);
        TOOL.paintString(g, "介绍：" + GameData.getMountInfo(id), 718, 583, 275, 0xffffffff, 17, 255, Paint.Align.LEFT, 10, paint);
        // The fight or rest label is drawn only for owned mounts (value 1): the one matching
        // CurFightPetID gets the fight image, the others the rest image.
        if (Data.getMountIndexData(id) == 1) {//如果已经购买
            if (Data.CurFightPetID == id) {
                TOOL.drawBitmap(g, imIconFight, 213, 409, paint);
            } else {
                TOOL.drawBitmap(g, imIconRest, 213, 409, paint);

            }
        }
    }

    @Override
    public void onTouchDown(float tx, float ty) {
        // downOption is reset to -1, so a touch that starts outside every button can never match
        // upOption on release.
        downOption = -1;
        for (int i = 0; i < btnPositionData.length; i++) {
            // The first hit wins: it selects the button, sets its scale to 0.9 and plays sound 4.
            if (TOOL.hitTestPoint1(tx, ty, btnPositionData[i][0], btnPositionData[i][1], btnPositionData[i][2], btnPositionData[i][3])) {
                Option = i;
                btn_sf[i] = 0.9f;
                SoundUtil.getDis().play(4, 0, 0, 1);

                downOption = Option;
                break;
            }
        }
    }

    @Override
    public void onTouchUp(float tx, float ty) {
        // A button acts only when the release lands on the same button as the press. Releasing on
        // another button just moves Option there, and releasing outside all buttons changes
        // nothing.
        for (int i = 0; i < btnPositionData.length; i++) {

            if (TOOL.hitTestPoint1(tx, ty, btnPositionData[i][0], btnPositionData[i][1], btnPositionData[i][2], btnPositionData[i][3])) {
                Option = i;
                upOption = Option;
                if (downOption == upOption) {
                    // Touching a mount slot also changes the shown mount; for example, press and
                    // release on index 5 sets curChoosePet to 2 before enterFun(5).
                    if (Option == 3 || Option == 4 || Option == 5 || Option == 6) {
                        curChoosePet = Option - 3;
                    }
                    enterFun(Option);

                }

                break;
            }

        }

    }

    @Override
    public void enterFun(int _option) {
        // Option is updated first, so the hand moves to whichever entry was triggered.
        Option = _option;
        switch (Option) {
            case 0: {//支付
                Data.instance.Face.Pays.ComeFace(Data.instance, 0);
            }
            break;
            case 1: {//幸运
                Data.instance.twosLuck.ComeFace();
            }
            break;
            case 2: {//退出
                exitFun();
            }
            break;
            case 3:
            case 4:
            case 5:
            case 6: {//坐骑
                int curId = Option - 3;
                int curData = Data.getMountIndexData(curId);
                // Value 0 means locked: this opens the window for entry curId + 13 instead of
                // changing anything.
                if (curData == 0) {//未解锁
                    //显示提示框
                    TOOL.showTwosWindow(curId + 13, 0);
                } else {//已经解锁
                    // Owned mounts toggle. Pressing the fighting mount again sets CurFightPetID to
                    // -1, and pressing another one replaces it, so at most one mount fights. For
                    // example, with mount 1 fighting, pressing slot 4 clears it and pressing slot
                    // 5 makes mount 2 fight.
                    if (Data.CurFightPetID == curId) {
                        Data.CurFightPetID = -1;
                    } else {
                        Data.CurFightPetID = curId;
                    }
                }
            }
            break;

            default:
                break;
        }
    }

    @Override
    public void exitFun() {
        // Frees no images itself; it opens the Dialog face with Data.instance and argument 0.
        Data.instance.Face.Dialog.ComeFace(Data.instance, 0);
    }

}
