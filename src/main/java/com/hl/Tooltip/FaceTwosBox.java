/*
 * A modal daily sign-in box with two reward slots and a close button, drawn over a dimmed screen.
 * ComeFace loads it through LoadFace, which runs InitClass, InitDatas and InitImage in that order.
 * keyRelease moves a hand cursor across the three entries in btnPositionData, and enterFun claims
 * the chosen reward. Claim state is shared through the static Data fields SignInDate and
 * SignInTime. render and FreeImage pass isRenderEnd and isFreeStart between them, so bitmaps are
 * never released while a frame is still drawing.
 */
package com.hl.Tooltip;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;

import com.hl.Face.FaceBase;
import com.hl.Face.FaceManager;
import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.ssqsdb.MC;

public class FaceTwosBox extends FaceBase {
	
	private Bitmap imMcTwosBack;
	private Bitmap imBtnBack;
	private Bitmap imBtnClose;

	private Bitmap imTextTitleWrite;
	private Bitmap imMcItemIconBack;
	private Bitmap imMcIconGold1;
	private Bitmap imMcVipBox;
	
	private Bitmap imTextWrite;
	private Bitmap imTextWriteVip;
	
	private Bitmap imIconHasWrite;
	
	private Bitmap imMcHand;
	
	private boolean hasGet;
	
	@Override
	public void InitClass(byte time) {
		
	}

	@Override
	public void InitDatas(byte time) {
		// The hand starts on the second reward slot rather than the first.
		Option=1;
		// Each row holds x, y, width and height: row 0 is the daily reward, row 1 the VIP reward
		// and row 2 the close button.
		btnPositionData=new int[][]{
				{518,512,182,85},
				{755,512,182,85},
				{912,280,56,59}
		};
		initSfArrData();
		// hasGet is true when the stored sign-in date string equals today's date, so reopening the
		// box on the same day shows the daily reward as claimed.
		hasGet=TOOL.equalString(Data.SignInDate, MathUtils.getCurrentDate());
		// Clearing the handshake flags lets a box that was freed earlier load and draw again; show
		// stays false until InitImage finishes.
		isFreeEnd=isFreeStart=isRenderStart=isRenderEnd=false;
		show=false;
	}

	@Override
	public void InitImage(byte time) {
		imMcTwosBack = TOOL.readBitmapFromAssetFile("imLvinfo/imMcTwosBack.png");
		imBtnBack = TOOL.readBitmapFromAssetFile("imLvinfo/imBtnBack.png");
		imMcHand = TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");
		
		imTextTitleWrite = TOOL.readBitmapFromAssetFile("uiMenu/imTextTitleWrite.png");
		imTextWriteVip = TOOL.readBitmapFromAssetFile("uiMenu/imTextWriteVip.png");
		imTextWrite = TOOL.readBitmapFromAssetFile("uiMenu/imTextWrite.png");
		imMcItemIconBack = TOOL.readBitmapFromAssetFile("imLvinfo/imMcItemIconBack.png");
		imMcIconGold1 = TOOL.readBitmapFromAssetFile("imShop/imMcIconGold1.png");
		imMcVipBox = TOOL.readBitmapFromAssetFile("uiMenu/imMcVipBox.png");
		imBtnClose = TOOL.readBitmapFromAssetFile("imGame/imBtnClose.png");
		
		imIconHasWrite = TOOL.readBitmapFromAssetFile("uiMenu/imIconHasWrite.png");
		// Drawing is enabled only after every bitmap has loaded, because render dereferences all
		// of them.
		this.isRenderStart=true;
		this.show=true;
	}

	@Override
	public void FreeClass() {
		
	}

	@Override
	public void FreeDatas() {
		
	}

	@Override
	public void FreeImage() {
		// Images are freed only after a frame has finished drawing. Otherwise the face is
		// hidden and upData frees them once it has. isFreeEnd stops the bitmaps from being freed
		// twice.
		if(!isRenderEnd)
		{
			this.show=false;
			isFreeStart=true;
			return;
		}
		if(!isFreeEnd)
		{
			isFreeStart=isFreeEnd=true;
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");
			TOOL.freeImg(imMcTwosBack);
			TOOL.freeImg(imBtnBack);
			TOOL.freeImg(imBtnClose);
			
			TOOL.freeImg(imTextTitleWrite);
			TOOL.freeImg(imMcItemIconBack);
			TOOL.freeImg(imMcIconGold1);
			TOOL.freeImg(imMcVipBox);
			
			TOOL.freeImg(imMcHand);
			TOOL.freeImg(imTextWriteVip);
			TOOL.freeImg(imTextWrite);
			TOOL.freeImg(imIconHasWrite);
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
		}
	}

	@Override
	public void render(Canvas g, Paint paint, MC Mc) {
		if(!show || !isRenderStart)return;
		// isRenderEnd is false while the frame draws, so a FreeImage call that arrives mid-frame
		// only hides the box and defers the release.
		isRenderEnd=false;
		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");
		// Dims the whole 1280x720 screen with black at alpha 150 behind the box.
		TOOL.drawRect(g, 0, 0, 1280, 720, Color.BLACK, 150, 1, paint);
		TOOL.drawBitmap(g, imMcTwosBack, 340 ,193, paint);
		TOOL.drawBitmap(g, imTextTitleWrite, 557 ,200, paint);

		TOOL.drawBitmap(g, imMcItemIconBack,  456 ,301, paint);
		TOOL.drawBitmap(g, imMcItemIconBack,  670 ,301, paint);
		TOOL.drawBitmap(g, imMcIconGold1,  487 ,316, paint);
		TOOL.drawBitmap(g, imMcVipBox,  711 ,332, paint);
		
		TOOL.drawText(g, "金币500", 537 , 455, 15, Align.CENTER, -4961274, 255, paint);
		TOOL.drawText(g, "金币10000 体力5", 755 , 455, 15, Align.CENTER, -4961274, 255, paint);
		
		// The stored width and height are halved before the call: for the 182x85 buttons that
		// passes 91 and 42, drawn at scale 0.7f.
		TOOL.drawBitmapSF(g, imBtnBack, 
				btnPositionData[0][0] , btnPositionData[0][1] , btnPositionData[0][2]/2, btnPositionData[0][3]/2, 0.7f, paint);
		TOOL.drawBitmapSF(g, imBtnBack, 
				btnPositionData[1][0] , btnPositionData[1][1] , btnPositionData[1][2]/2, btnPositionData[1][3]/2, 0.7f, paint);
		
		TOOL.drawBitmap(g, imTextWrite ,  480 ,490, paint);
		TOOL.drawBitmap(g, imTextWriteVip ,  700 ,495, paint);
		TOOL.drawBitmap(g, imBtnClose ,  884 ,256, paint);
		
		// A claimed stamp is drawn over each reward that has already been taken.
		if(this.hasGet)
			TOOL.drawBitmap(g, imIconHasWrite ,  501 ,343, paint);
		if(vipHasWrite())
			TOOL.drawBitmap(g, imIconHasWrite ,  715 ,343, paint);
		
		// The hand is shifted 20 px right on the two wide reward buttons but not on the close
		// button, and its y moves with Data.instance.offsetY.
		TOOL.drawBitmap(g, imMcHand, 
				btnPositionData[Option][0] + (Option==2? 0:20) ,
				btnPositionData[Option][1] + Data.instance.offsetY,
				paint);
		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
		isRenderEnd=true;
	}

	@Override
	public void upData(MC Mc) {
		// Completes a deferred FreeImage on the first update after a frame has ended.
		if(isFreeStart && isRenderEnd)
		{
			this.FreeImage();
		}
	}

	public void LoadFace() {
		InitClass((byte) 1);
		InitDatas((byte) 1);
		InitImage((byte) 1);
	}
	
	public void ComeFace()
	{
		// Loads only when the box is hidden, so calling this again while the box is open does not
		// reload its bitmaps.
		if(!show)
		{
			this.eFace = FaceManager.CanvasIndex;
			LoadFace();
			this.show=true;
		}
	}
	@Override
	public void exitFun() {
		this.show=false;
		this.ExitFace(Data.instance);
		cancelFun();
	}

	private void cancelFun() {
		
	}
	
	@Override
	public void enterFun(int _option) {
		this.Option = _option;
		switch (Option) {
		case 0:
			if(!hasGet)
			{
				// setStone adds the amount it is given, since FaceTwosBuild passes a negative
				// price to it.
				Data.setStone(500);
				Data.instance.twosEffect.ComeFace(0, "恭喜您获得以下物品", new String[]{"金币500"}, new String[]{"imShop/imMcIconGold1.png"});
				// Storing today's date keeps hasGet true across reloads on the same day, and the
				// SignInTime increment feeds vipHasWrite.
				Data.SignInDate = MathUtils.getCurrentDate();
				hasGet=true;
				Data.SignInTime++;
			}else
				Data.instance.twosWarn.ComeFace("系统提示：已经签到！", 1, 0, 0);
			break;

		case 1:
			if(!vipHasWrite())
			{
				// The VIP reward is not granted here; it opens the external window with id 18
				// instead.
				TOOL.showTwosWindow(18, 0);
			}else
				Data.instance.twosWarn.ComeFace("系统提示：已经签到！", 1, 0, 0);
			break;
		case 2:
			this.exitFun();
			break;
		default:
			break;
		}
		
	}
	
	/**
	 * Traced: SignInTime 2 gives true; SignInTime 1 with hasGet false gives true; SignInTime 1
	 * with hasGet true gives false, because that one sign-in is today's daily claim.
	 */
	private boolean vipHasWrite()
	{
		return Data.SignInTime >= 2 ||( Data.SignInTime >= 1 && !hasGet);
	}

	@Override
	public void ComeFace(MC Mc, int _intype) {
		this.eFace = FaceManager.CanvasIndex;
		LoadFace();
		this.show=true;
		this.Intype=_intype;
	}

	@Override
	public void onTouchMove(float tx, float ty) {
		
	}

	@Override
	public void keyPressed(int pkey, MC Mc) {
		
	}

	@Override
	public void keyRelease(int pkey, MC Mc) {
		// Keys 13 and 15 move back and 14 and 16 move forward, wrapping over the three entries:
		// back from 0 lands on 2 (close). Key 10 confirms and key 11 closes.
		switch (pkey) {
        case 13: case 15:
      	  Option--;
      	  if(Option<0)
      	  {
      		  Option=btnPositionData.length-1;
      	  }
      	  break;
        case 14: case 16:
      	  Option++;
      	  if(Option>btnPositionData.length-1)
      	  {
      		  Option=0;
      	  }
        break; 
        case 10:
      	  enterFun(Option);
      		break;
        case 11:
      	  exitFun();
      		break;
		}
	}

}
