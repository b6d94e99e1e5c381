/*
 * Runs the game on a SurfaceView with a loop on its own thread. Each pass updates the screen
 * manager Face and the pop-up overlays, draws them all into a fixed 1280x720 bitmap, and stretches
 * that bitmap over the real screen. Touches are scaled back into the same 1280x720 space and sent
 * to the topmost visible overlay, or to Face when none is shown. The constructor stores this view
 * and its context in Data's static fields before anything else runs, and it starts the thread only
 * after every part exists.
 */
package com.hl.ssqsdb;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.hl.Face.FaceManager;
import com.hl.Tooltip.FaceTwosBox;
import com.hl.Tooltip.FaceTwosBuild;
import com.hl.Tooltip.FaceTwosEffect;
import com.hl.Tooltip.FaceTwosLuck;
import com.hl.Tooltip.FaceTwosLvInfo;
import com.hl.Tooltip.FaceTwosModel;
import com.hl.Tooltip.FaceTwosStory;
import com.hl.Tooltip.FaceTwosTips;
import com.hl.Tooltip.FaceTwosVip;
import com.hl.Tooltip.FaceTwosWarn;
import com.hl.Tooltip.FaceTwosWindow;
import com.hl.Util.MediaUtil;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.commdata.Global;

public class MC extends SurfaceView implements Runnable{
	public FaceManager Face;
	public static MID mid;
	private Canvas canvas;
	private SurfaceHolder holder;
	private Bitmap buf;
	private Canvas buf_g;
	/**
	 * Frames left until clearing next calls System.gc. It counts down from 40 to below zero, so
	 * the call happens once every 41 passes.
	 */
	private byte Gc_Time=40;
	/**
	 * Counts down once per loop pass, starting from Global.FPS. Each time it goes below zero, it
	 * is reset and timeXianshi drops by one.
	 */
	public int timeIndex;
	/**
	 * Vertical offset stepped by updateHand: it rises during the first half of each interval cycle
	 * and falls during the rest.
	 */
	public int offsetY;
	public int interval;
	/**
	 * Slower counter paced by timeIndex. It starts at 60*30 = 1800 and goes back to 1800 once it
	 * falls below zero.
	 */
	public int timeXianshi;
	// run loops while this is set; it is cleared when the view leaves its window.
	private volatile boolean isRun = true;
	public FaceTwosWindow twosWindow;
	public FaceTwosLvInfo twosLv;
	public FaceTwosEffect twosEffect;
	public FaceTwosVip twosCard;
	public FaceTwosBuild twosBuild;
	public FaceTwosTips twosTips;
	public FaceTwosBox twosBox;
	public FaceTwosLuck twosLuck;
	public FaceTwosModel twosModel;
	public FaceTwosWarn twosWarn;
	public MC(Context _context) {
		super(_context);
		// Must run first, because it sets Data.context, which InitDatas reads to get the version
		// name, and it creates the buffer that run draws into.
		initAndroid(_context);
		Data.LoadData();
		InitClass();
		InitDatas();
		InitImage();
		MediaUtil.getDis().initMedia();
		SoundUtil.getDis().initSound();
		// Started last so that the loop, which reads the overlays, the buffer and the holder
		// without null checks, finds them all already built.
		new Thread(this).start();
	}
	public void InitClass() {
		Face = new FaceManager();
		twosEffect = new FaceTwosEffect();
		twosWindow = new FaceTwosWindow();
		twosCard = new FaceTwosVip();
		twosBuild=new FaceTwosBuild();
		twosTips=new FaceTwosTips();
		twosBox=new FaceTwosBox();
		twosLuck=new FaceTwosLuck();
		twosLv=new FaceTwosLvInfo();
		twosModel=new FaceTwosModel();
		twosWarn=new FaceTwosWarn();
		// Called only after every overlay field is assigned, so any of them that FaceManager reads
		// from this view is already set.
		Face.InitClass(this);
	}
	public void InitDatas() {
		timeIndex=Global.FPS;
		timeXianshi=60*30;
		Global.VERSION="版本:"+TOOL.getVersionName(Data.context);
	}
	public void InitImage() {
		
	}
	private void initAndroid(Context _context) {
		Data.instance = this;
		Data.context = _context;
		holder = this.getHolder();
		this.setFocusable(true);
		this.setKeepScreenOn(true);
		// All drawing happens at a fixed 1280x720 size in this bitmap. run scales it to the real
		// screen, and updatePoint maps touches back into the same space.
		buf = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
		buf_g = new Canvas(buf);
	}
	/**
	 * Draws the layers bottom to top: Face first, then the overlays, with twosEffect last so it
	 * covers everything else. A new Paint is made for each frame and reset at the end.
	 */
	public void paint(Canvas g) {
		Paint paint=new Paint();
		paint.setAntiAlias(true);//设置去掉锯齿
		paint.setDither(true);
		Face.render(g,paint,this);
		twosLv.render(g,paint,this);
		twosCard.render(g,paint,this);
		twosBuild.render(g,paint,this);
		twosBox.render(g,paint,this);
		twosLuck.render(g,paint,this);
		twosModel.render(g,paint,this);
		twosWindow.render(g,paint,this);
		twosTips.render(g,paint,this);
		FaceTwosStory.getDis().render(g, paint);
		twosWarn.render(g, paint);
		twosEffect.render(g,paint,this);
		paint.reset();
	}
	@Override
	public void run() {
		// Each pass updates, draws and sleeps; an exception in drawing or sleeping is logged and
		// the loop goes on, until the view is detached.
		while (isRun) {
			if (holder != null) {
				long st = System.currentTimeMillis();
				// Every update runs before drawing, so each frame shows the state after this
				// pass's changes.
				clearing();
				Face.upData(this);
				twosCard.upData(this);
				twosBuild.upData(this);
				twosBox.upData(this);
				twosLuck.upData(this);
				twosLv.upData(this);
				twosModel.upData(this);
				twosWindow.upData(this);
				twosTips.upData(this);
				twosEffect.upData(this);
				twosWarn.upData();
				updateHand();
				FaceTwosStory.getDis().update();
				timeIndex--;
				if(timeIndex<0){
					timeIndex=Global.FPS;
					timeXianshi--;
					if(timeXianshi<0){
						timeXianshi=60*30;
					}
				}
				// Only drawing and sleeping are inside this try. An exception from the update
				// calls above ends the thread.
				try {
					paint(buf_g);
					// lockCanvas returns null when the surface is not ready. In that case the
					// frame is drawn into buf but not posted.
					canvas = holder.lockCanvas();
					if (canvas != null) {
						// Stretches the 1280x720 buffer over the whole Global.SJ_SW by
						// Global.SJ_SH area. For example, a 1920x1080 screen scales it by 1.5 in
						// each direction.
						canvas.drawBitmap(buf, null, new Rect(0, 0, Global.SJ_SW,Global.SJ_SH), new Paint());//画出实际bitmap
						holder.unlockCanvasAndPost(canvas);
					}
					long et = System.currentTimeMillis();
					// Pads each frame to WAITING_TIME ms: if that were 40 and the frame took 15,
					// it sleeps 25. Slower frames are not slept at all.
					if ((et - st) < Global.WAITING_TIME)
						Thread.sleep(Global.WAITING_TIME - et + st);
				} catch (Exception e) {
					System.out.println("Mc happened error" + e.getMessage());
				}
			}
		}
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// The loop stops after its current pass, including any sleep, and the thread is not joined
		// here.
		isRun = false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent e)
	{
		// Touches are handled only when the device type is 0. The method returns true in every
		// case, so the view consumes the whole gesture either way.
		if(Global.getDeviceType()==0) {
			updatePoint(e);
			// Each action goes to the first visible layer in a fixed order: the story box,
			// twosEffect, twosTips, twosWindow, twosCard, twosBuild, twosBox, twosLuck, twosLv,
			// twosModel, and only then Face. A visible layer with no handler for that action
			// swallows it, and twosWarn never receives touches.
			switch (e.getAction() & MotionEvent.ACTION_MASK) {
				case MotionEvent.ACTION_DOWN:
					if (FaceTwosStory.getDis().show) {
						FaceTwosStory.getDis().onTouchDown(pointX1, pointY1);
					} else if (twosEffect.show == true) {
						twosEffect.onTouchDown(pointX1, pointY1);
					} else if (twosTips.show == true) {
						twosTips.onTouchDown(pointX1, pointY1);
					} else if (twosWindow.show == true) {
						twosWindow.onTouchDown(pointX1, pointY1);
					} else if (twosCard.show == true) {
						twosCard.onTouchDown(pointX1, pointY1);
					} else if (twosBuild.show == true) {
						twosBuild.onTouchDown(pointX1, pointY1);
					} else if (twosBox.show == true) {
						twosBox.onTouchDown(pointX1, pointY1);
					} else if (twosLuck.show == true) {
						twosLuck.onTouchDown(pointX1, pointY1);
					} else if (twosLv.show == true) {
						twosLv.onTouchDown(pointX1, pointY1);
					} else if (twosModel.show == true) {
						twosModel.onTouchDown(pointX1, pointY1);
					} else Face.onTouchDown(pointX1, pointY1);
					break;
				case MotionEvent.ACTION_UP:
					// While the story box shows, releases go nowhere; it only takes presses.
					if (FaceTwosStory.getDis().show) {
					} else if (twosEffect.show == true) {
						twosEffect.onTouchUp(pointX1, pointY1);
					} else if (twosTips.show == true) {
						twosTips.onTouchUp(pointX1, pointY1);
					} else if (twosWindow.show == true) {
						twosWindow.onTouchUp(pointX1, pointY1);
					} else if (twosCard.show == true) {
						twosCard.onTouchUp(pointX1, pointY1);
					} else if (twosBuild.show == true) {
						twosBuild.onTouchUp(pointX1, pointY1);
					} else if (twosBox.show == true) {
						twosBox.onTouchUp(pointX1, pointY1);
					} else if (twosLuck.show == true) {
						twosLuck.onTouchUp(pointX1, pointY1);
					} else if (twosLv.show == true) {
						twosLv.onTouchUp(pointX1, pointY1);
					} else if (twosModel.show == true) {
						twosModel.onTouchUp(pointX1, pointY1);
					} else Face.onTouchUp(pointX1, pointY1);
					break;
				case MotionEvent.ACTION_MOVE:
					// Only twosCard, twosModel and Face receive drags.
					if (FaceTwosStory.getDis().show) {
					} else if (twosEffect.show == true) {
					} else if (twosTips.show == true) {
					} else if (twosWindow.show == true) {
					} else if (twosCard.show == true) {
						twosCard.onTouchMove(pointX1, pointY1);
					} else if (twosBuild.show == true) {
					} else if (twosBox.show == true) {
					} else if (twosLuck.show == true) {
					} else if (twosLv.show == true) {
					} else if (twosModel.show == true) {
						twosModel.onTouchMove(pointX1, pointY1);
					} else Face.onTouchMove(pointX1, pointY1);
					break;
				// A second finger reaches Face only when no overlay is visible, using pointX2 and
				// pointY2.
				case MotionEvent.ACTION_POINTER_DOWN:
					if (FaceTwosStory.getDis().show) {
					} else if (twosEffect.show == true) {
					} else if (twosTips.show == true) {
					} else if (twosWindow.show == true) {
					} else if (twosCard.show == true) {
					} else if (twosBuild.show == true) {
					} else if (twosBox.show == true) {
					} else if (twosLuck.show == true) {
					} else if (twosLv.show == true) {
					} else if (twosModel.show == true) {
					} else Face.onTouchDown(pointX2, pointY2);
					break;
				case MotionEvent.ACTION_POINTER_UP:
					if (FaceTwosStory.getDis().show) {
					} else if (twosEffect.show == true) {
					} else if (twosTips.show == true) {
					} else if (twosCard.show == true) {
					} else if (twosBuild.show == true) {
					} else if (twosWindow.show == true) {
					} else if (twosBox.show == true) {
					} else if (twosLuck.show == true) {
					} else if (twosLv.show == true) {
					} else if (twosModel.show == true) {
					} else Face.onTouchUp(pointX2, pointY2);
					break;
			}
		}
		return true;
	}
	private float pointX1;
	private float pointY1;
	
	private float pointX2;
	private float pointY2;
	// 把屏幕坐标换算到 1280x720 的绘制坐标
	private void updatePoint(MotionEvent e) {
		// Both point pairs read the pointer at getActionIndex. pointX2 and pointY2 are refreshed
		// only when exactly two pointers are down, and then they hold the same point as pointX1
		// and pointY1.
		int index = e.getActionIndex();
		if(e.getPointerCount()==2)
		{
			pointX2 = e.getX(index);
			pointY2 = e.getY(index);
			pointX2 =  pointX2 * 1280.0F / Global.SJ_SW;
			pointY2 =  pointY2 * 720.0F / Global.SJ_SH;
		}
		pointX1 = e.getX(index);
		pointY1 = e.getY(index);
		// For example, on a 1920x1080 screen a touch at x 960 becomes 960 * 1280 / 1920 = 640.
		pointX1 =  pointX1 * 1280.0F / Global.SJ_SW;
		pointY1 =  pointY1 * 720.0F / Global.SJ_SH;
	}
	//清理GC
		private void clearing(){
			Gc_Time--;
			if(Gc_Time<0){
				Gc_Time=40;
				System.gc();
			}
		}
		private void updateHand() {
			// If Global.FPS were 20, interval values 1 to 10 would raise offsetY by 10 and values
			// 11 to 20 would lower it by 10. interval would then return to 0, so offsetY swings up
			// and back down once every 20 passes.
			interval++;
			if (interval <=Global.FPS/2) {
				offsetY++;
			} else {
				offsetY--;
			}
			if (interval >=Global.FPS) {
				interval = 0;
			}
		}
}
