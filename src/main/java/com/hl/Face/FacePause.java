/*
 * Shows the in-game pause panel: the screen is covered in black, a panel slides down from above,
 * and three buttons (resume, restart, menu) sit under a hand cursor that marks the selected one.
 * InitDatas at step 1 resets the cursor, button rectangles and flags, and InitImage at step 2
 * loads the bitmaps and turns drawing on. After that, render, upData and keyRelease run each frame
 * or key press. Resume puts the game back into its playing state and leaves, while restart and
 * menu hand off to the shared tip box.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Tooltip.FaceTwosTips;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.ssqsdb.MC;

// 游戏界面暂停界面
public class FacePause extends FaceBase {
	private Bitmap imMcTwosBack, imIconGoon, imIconRestart, imIconMenu;
	private Bitmap imMcHand, imTextGamePause;
	private int moveY;

	@Override
	public void InitClass(byte time) {
	}

	@Override
	public void InitDatas(byte time) {
		switch (time) {
		case 1:
			Option = 0;
			// Each row is the x, y, width and height of one button, indexed by Option 0 to 2;
			// every y is shifted by moveY when drawn.
			btnPositionData = new int[][] { { 499, 393, 100, 100 },
					{ 640, 393, 100, 100 }, { 780, 393, 100, 100 }, };
			initSfArrData();
			
			// The panel starts 540 pixels above its resting place. upData adds 54 per tick, so it
			// arrives at 0 after ten ticks.
			moveY = -540;

			isFreeEnd = false;
			isFreeStart = false;
			isRenderEnd = false;
			isRenderStart = false;
			show = false;
			break;
		}
	}

	@Override
	public void InitImage(byte time) {
		switch (time) {
		case 2:
			imMcTwosBack = TOOL
					.readBitmapFromAssetFile("imLvinfo/imMcTwosBack.png");
			imIconGoon = TOOL
					.readBitmapFromAssetFile("imFunction/imIconGoon.png");
			imIconRestart = TOOL
					.readBitmapFromAssetFile("imFunction/imIconRestart.png");
			imIconMenu = TOOL
					.readBitmapFromAssetFile("imFunction/imIconMenu.png");
			imMcHand = TOOL
					.readBitmapFromAssetFile("uiMenu/imMcHand.png");
			imTextGamePause = TOOL
					.readBitmapFromAssetFile("imGame/imTextGamePause.png");
			
			
			isRenderStart = true;
			show = true;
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
		// If the last render did not complete, the face is only hidden and no bitmap is released.
		if (!isRenderEnd) {
			show = false;
			return;
		}
		// isFreeStart ensures the bitmaps are released at most once, even if FreeImage is called
		// again.
		if (!isFreeStart) {
			isFreeStart = true;
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");

			TOOL.freeImg(imMcTwosBack);
			TOOL.freeImg(imIconGoon);
			TOOL.freeImg(imIconMenu);
			TOOL.freeImg(imIconRestart);
			TOOL.freeImg(imMcHand);
			TOOL.freeImg(imTextGamePause);
			
			
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
			isFreeEnd = true;
		}
	}

	@Override
	public void render(Canvas g, Paint p, MC Mc) {
		if (show && isRenderStart) {
			isRenderEnd = false;
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");

			// 有弹窗或提示框时不画暂停界面
			if (!Data.instance.twosWindow.show
					&& !Data.instance.twosTips.show) {

				// The black fill spans the full 1280×720 area. The panel, title and buttons all
				// add moveY, so they slide together.
				TOOL.paintRect(g, 0, 0, 1280, 720, 0xff000000, 180, p);
				TOOL.drawBitmap(g, this.imMcTwosBack, 339, moveY+193, p);

				TOOL.drawBitmap(g, this.imTextGamePause, 548, moveY+203, p);
				// 画按钮btn
			
				TOOL.drawBitmap(g,  imIconGoon,
						btnPositionData[0][0], btnPositionData[0][1] + moveY, btnPositionData[0][2], btnPositionData[0][3], p);
				TOOL.drawBitmap(g,  imIconRestart,
						btnPositionData[1][0], btnPositionData[1][1] + moveY, btnPositionData[1][2], btnPositionData[1][3], p);
				TOOL.drawBitmap(g,  imIconMenu,
						btnPositionData[2][0], btnPositionData[2][1] + moveY, btnPositionData[2][2], btnPositionData[2][3], p);
			

				// 画手
				if (!Data.instance.twosWindow.show 
						&& !Data.instance.twosTips.show
						&& !Data.instance.twosCard.show
						&& !Data.instance.twosBuild.show
						&& !Data.instance.twosBox.show
						&& !Data.instance.twosLuck.show
						&& !Data.instance.twosLv.show
						&& !Data.instance.twosModel.show
						) {
					// The hand adds Data.instance.offsetY on both axes as well as moveY, so it
					// stays on the selected button while the panel slides.
					TOOL.drawBitmap(
							g,
							imMcHand,
							btnPositionData[Option][0] + Data.instance.offsetY,
							btnPositionData[Option][1] + Data.instance.offsetY+ moveY, p);
				}

				TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
				isRenderEnd = true;
			}
		}
	}

	@Override
	public void upData(MC Mc) {
		// The offset goes -540, -486 … 0 and then stops, because 540 is an exact multiple of 54.
		if(moveY < 0){
			moveY += 54;
		}
		if (isFreeStart && isRenderEnd) {
			FreeImage();
		}
	}

	@Override
	public void ComeFace(MC Mc, int _intype) {
		Intype = _intype;
		eFace = FaceManager.CanvasIndex;
		Mc.Face.GotoFace(new int[] { 1, 1, 1, 2 }, FaceManager.Face_Pause);
	}

	@Override
	public void keyPressed(int pkey, MC Mc) {

	}

	@Override
	public void keyRelease(int pkey, MC Mc) {
		switch (pkey) {

		// Keys 14 and 16 step forward and keys 13 and 15 step back, wrapping within 0 to 2. From
		// 2, forward gives 0; from 0, back gives 2.
		case 14:
		case 16:
			Option++;
			if (Option > 2) {
				Option = 0;
			}
			break;
		case 13:
		case 15:
			Option--;
			if (Option < 0) {
				Option = 2;
			}
			break;
		case 10:
			enterFun(Option);
			break;
		case 11: {
			exitFun();
		}
			break;
		}
	}

	@Override
	public void enterFun(int _option) {
		Option = _option;
		switch (Option) {
			// Resume leaves the face at once. Restart and menu first ask for confirmation through
			// the tip box, passing TipsID_RePlay or TipsID_ToMenu as its type.
			case 0 : exitFun(); break ;
			case 1 : Data.instance.twosTips.ComeFace("系统提示", "是否重新开始挑战本关卡?", FaceTwosTips.TipsID_RePlay) ;
			 		break ;
			case 2 : Data.instance.twosTips.ComeFace("系统提示", "是否放弃游戏返回到主菜单？", FaceTwosTips.TipsID_ToMenu);
		 		break ;
			
		}
	}

	@Override
	public void exitFun() {
		// The game is set back to its playing state before this face exits.
		Data.instance.Face.Game.setGameState(FaceGame.gameIng);
		ExitFace(Data.instance);
	}

}
