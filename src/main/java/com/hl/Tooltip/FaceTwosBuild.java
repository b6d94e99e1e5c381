/*
 * An in-game item panel that slides down from above the screen and lists three items with their
 * owned counts, name, description and price. Confirming a slot uses the item if one is owned and
 * then closes the panel; otherwise it buys one with gold, or, if gold is short, opens the no-money
 * tips dialog. Using an item acts on the running game through Data.instance.Face.Game: it heals
 * the player, sets a save timer, or clears obstacles and NPCs that are on screen. render and
 * FreeImage share the same isRenderEnd and isFreeStart handshake, so bitmaps are released only
 * between frames.
 */
package com.hl.Tooltip;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;

import com.hl.Face.FaceBase;
import com.hl.GameMain.GamePlayer;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;
import com.hl.ssqsdb.MC;

public class FaceTwosBuild extends FaceBase {
	
	
private Bitmap imMcRankBack;
	
	/**
	 * curY is the vertical offset added to every drawn element; it runs from -720 up to 0 to slide
	 * the panel into place.
	 */
	private int curY;
	private Bitmap imTextItem;
	private Bitmap imMcGameS;
	private Bitmap[] imIconItem;
	private Bitmap imBtnClose;
	private Bitmap imMcHand;
	private Bitmap imMcItemIconBack;
	private Bitmap imMcItemInfoBack;
	
	@Override
	public void InitClass(byte time) {
		
	}

	@Override
	public void InitDatas(byte time) {
		// Rows 0 to 2 are the item slots as x, y, width and height, so a slot index is also an
		// item id; row 3 is the close button.
		btnPositionData=new int[][]{
				{436,304,166,143},
				{638,304,166,143},
				{840,304,166,143},
				{950,177,56,59}
		};
		initSfArrData();
		Option=0;
		// Starts one full screen height (720) above the visible area.
		curY=-720;
		isFreeEnd=isFreeStart=isRenderStart=isRenderEnd=false;
		show=false;
	}

	@Override
	public void InitImage(byte time) {
		imMcRankBack = TOOL.readBitmapFromAssetFile("imFunction/imMcRankBack.png");
		imMcItemIconBack = TOOL.readBitmapFromAssetFile("imLvinfo/imMcItemIconBack.png");
		imIconItem=new Bitmap[3];
		imIconItem[0] = TOOL.readBitmapFromAssetFile("imLvinfo/imIconItem0.png");
		imIconItem[1] = TOOL.readBitmapFromAssetFile("imLvinfo/imIconItem1.png");
		imIconItem[2] = TOOL.readBitmapFromAssetFile("imLvinfo/imIconItem2.png");
		imMcItemInfoBack = TOOL.readBitmapFromAssetFile("imLvinfo/imMcItemInfoBack.png");
		imMcGameS = TOOL.readBitmapFromAssetFile("imGame/imMcGameS.png");
		imBtnClose = TOOL.readBitmapFromAssetFile("imGame/imBtnClose.png");
		imTextItem = TOOL.readBitmapFromAssetFile("imGame/imTextItem.png");
		imMcHand = TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");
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
			TOOL.freeImg(imMcRankBack);
			TOOL.freeImg(imMcItemIconBack);
			TOOL.freeImgArr(imIconItem);
			TOOL.freeImg(imMcItemInfoBack);
			TOOL.freeImg(imMcGameS);
			TOOL.freeImg(imBtnClose);
			TOOL.freeImg(imTextItem);
			TOOL.freeImg(imMcHand);
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
		}
	}

	@Override
	public void render(Canvas g, Paint paint, MC Mc) {
		if(!show || !isRenderStart)return;
		isRenderEnd=false;
		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");
		// Every element adds curY, so the whole panel moves as one piece while it slides.
		TOOL.drawBitmap(g, imMcRankBack,  286, curY+75, paint);
		TOOL.drawBitmap(g, imTextItem, 551, curY+83, paint);
		TOOL.drawBitmap(g, imMcGameS, 353, curY+0, paint);
		TOOL.drawBitmap(g, imMcGameS, 856, curY+0, paint);
		TOOL.drawBitmap(g, imBtnClose, 922, curY+141, paint);
		TOOL.drawBitmap(g, imMcItemInfoBack, 414, curY+415, paint);
		// Each slot's background is stretched to the slot size, the icon is drawn at its own size,
		// and the owned count is placed 40 px left of and 40 px below the slot origin.
		for (int i = 0; i < 3; i++) {
			TOOL.drawBitmap(g, imMcItemIconBack, 
					btnPositionData[i][0] ,
					curY+btnPositionData[i][1],
					btnPositionData[i][2] , btnPositionData[i][3], paint);
			TOOL.drawBitmap(g, imIconItem[i], 
					btnPositionData[i][0] , 
					curY+btnPositionData[i][1],
					imIconItem[i].getWidth() , imIconItem[i].getHeight() , paint);
			String numText=""+Data.itemNumData[i];
			TOOL.drawText(
					g,
					numText,
					btnPositionData[i][0]-40,
					curY+btnPositionData[i][1]+40,
					15,
					Align.LEFT,
					-16777216,
					255,
					paint
			);
		}
		
		  // When the hand is on the close button (Option 3), the info area shows item 0, because
		  // the skill lookups cover only ids 0 to 2.
		  if(Option>2)
			  renderText(g, 0, paint);
		  else
			  renderText(g, Option, paint);
		
		  TOOL.drawText(g, "小提示：确认键购买后可直接使用", 640,
		  curY+620, 20 , Align.CENTER, -3454456, 255, paint);
		  
		  TOOL.drawText(g, "当前金币："+Data.getStone(), 640,
				    curY+200, 30 , Align.CENTER, -3454456, 255, paint);
		// Data.instance.offsetY is added to both x and y, so the hand moves diagonally.
		TOOL.drawBitmap(g, this.imMcHand, btnPositionData[Option][0]+Data.instance.offsetY, btnPositionData[Option][1] + curY+Data.instance.offsetY, paint);
		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
		isRenderEnd=true;
	}
	
	
	/**
	 * 输出帮助文字信息
	 */
	private void renderText(Canvas g ,int pindex , Paint paint)
	{
		TOOL.drawText(g, "名称："+GameData.getSkillName(pindex), 465,
				curY+470, 17 , Align.LEFT, -1, 255, paint);
		TOOL.drawText(g, "功能："+GameData.getSkillInfo(pindex), 465,
				curY+500, 17 , Align.LEFT, -1, 255, paint);
		TOOL.drawText(g, "价格："+GameData.getSkillUsePrice(pindex) +"金币", 465,
				curY+530, 17 , Align.LEFT, -1, 255, paint);
	
	}

	@Override
	public void upData(MC Mc) {
		if(show)
		{
			System.out.println("cutY = "+ curY);
			// Traced from -720, updates give -570, -420, -270 and -120, then 30, which is clamped
			// to 0, so the panel settles after five updates.
			curY+=150;
			if(curY>=0)
			{
				curY=0;
			}
		}
		// Completes a FreeImage that was deferred because it arrived mid-frame.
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
		// Reloads data and bitmaps on every call, which also resets curY, so the slide-in restarts
		// each time.
		LoadFace();
		this.show=true;

	}
	@Override
	public void exitFun() {
		  // Clears the player's left and right movement flags and sets the standing shape before
		  // the panel closes.
		  Data.instance.Face.Game.player.isRight=false;
		  Data.instance.Face.Game.player.isLeft=false;
		  Data.instance.Face.Game.player.setShapeState(GamePlayer.SHAPE_STAND);
		this.show=false;
		this.ExitFace(Data.instance);
		cancelFun();
	}

	private void cancelFun() {
		
	}
	
	@Override
	public void enterFun(int _option) {
		// Acts on the highlighted slot held in the Option field.
		switch (Option) {
		case 0:
		case 1:
		case 2:
			// An owned item is used at once and the panel then closes, even when useItem declines
			// to use it.
			if(Data.itemNumData[Option]>0)
			{
				useItem(Option);
				exitFun();
			}else
			{
				if(Data.getStone()>=GameData.getSkillUsePrice(Option))
				{
					// A negative amount deducts the price. The count goes from 0 to 1, so a second
					// confirm takes the use branch, while the panel stays open.
					Data.setStone(-GameData.getSkillUsePrice(Option));
					Data.itemNumData[Option]++;
					Data.instance.twosEffect.ComeFace(0, "恭喜您获得以下物品", new String[]{GameData.getSkillName(Option)}, new String[]{"imLvinfo/imIconItem"+Option+".png"});
				}else
				{
					// Too little gold opens the tips dialog with the no-money id instead of
					// buying.
					Data.instance.twosTips.ComeFace("系统提示", "当前金币不足"+GameData.getSkillUsePrice(Option)+"，是否马上获取更多金币?", FaceTwosTips.TipsID_NoMoney);

				}
			}
			
			break;

		case 3:
			exitFun();
			break;
		default:
			break;
		}
	}
	
	private void useItem(int id)
	{
		switch (id) {
		case 0:
			// At full HP the heal is refused and the count is kept; otherwise one item is consumed
			// and effect 2 plays at the player's position.
			if(Data.instance.Face.Game.player.getCurHp()>=Data.instance.Face.Game.player.getTotalHp())
			{
				Data.instance.twosWarn.ComeFace("温馨提示：生命值无需补充", 2, 0, 0);
			}else
			{
				Data.itemNumData[id]--;
				Data.instance.Face.Game.player.setCurHp(1, 0);
				 Data.instance.Face.Game.effectM.create(2,
						 Data.instance.Face.Game.player.getX(),
	   						Data.instance.Face.Game.player.getY(),
	   						0);
				 // gameDayUseItemNum counts every item actually consumed, in each of the three
				 // branches.
				 Data.gameDayUseItemNum++;
			}
			break;
		case 1:
			Data.itemNumData[id]--;
				// Item 1 sets the player's save time to 15.
				Data.instance.Face.Game.player.setSaveTime(15);
				 Data.gameDayUseItemNum++;
			break;
		case 2:
			Data.itemNumData[id]--;
			// lengLen is taken from the obstacle array Za and is also used as the bound of the NPC
			// loop below.
			int lengLen=Data.instance.Face.Game.za.Za.length;
			for (int i = 0; i < lengLen; i++) {
                   if(Data.instance.Face.Game.za.Za[i]!=null && Data.instance.Face.Game.za.Za[i].inScreen())
                   {
                   	// Only on-screen obstacles with an id below 8 are affected: id 5 is frozen by
                   	// turning off canUpdate rather than destroyed. Each affected obstacle gets
                   	// effect 1 at its position.
                   	if(Data.instance.Face.Game.za.Za[i].id<8)
                   	{
                    	if(Data.instance.Face.Game.za.Za[i].id==5)
                    	{
                    		Data.instance.Face.Game.za.Za[i].canUpdate=false;
                    	}else
                    	{
                    		Data.instance.Face.Game.za.Za[i].destroy=true;
                    	}
                    	Data.instance.Face.Game.effectM.create(1,
                    		 Data.instance.Face.Game.za.Za[i].getX(),
                    		 Data.instance.Face.Game.za.Za[i].getY(), 
                    	 		0);
                	}
                   }
                }
             
			for (int i = 0; i < lengLen; i++) {
                 // Every on-screen NPC is marked destroyed and gets the same effect 1.
                 if(Data.instance.Face.Game.npcM.npc[i]!=null && Data.instance.Face.Game.npcM.npc[i].inScreen())
                 {
                	Data.instance.Face.Game.npcM.npc[i].destroy=true;
               		 Data.instance.Face.Game.effectM.create(1,
                			 Data.instance.Face.Game.npcM.npc[i].getX(),
                			 Data.instance.Face.Game.npcM.npc[i].getY(), 
                		 		0);
             	}
             }
				 Data.gameDayUseItemNum++;
			break;
		default:
			break;
		}
	}

	@Override
	public void ComeFace(MC Mc, int _intype) {
		
	}

	@Override
	public void keyPressed(int pkey, MC Mc) {
		
	}

	@Override
	public void keyRelease(int pkey, MC Mc) {
		// Navigation wraps over four entries, the three items and then close: forward from 3
		// returns to 0. Key 10 confirms and key 11 closes.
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
