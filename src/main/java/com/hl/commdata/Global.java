package com.hl.commdata;

public class Global {
	public static final String DEVICE_REGION = "ShenZhenTianWei";
	
	public static final String Device_DongFangYouXian = "DongFangTouXian";
	public static final String Device_AnHuiDianXin = "AnHuiDianXin";
	public static final String Device_ShenZhenTianWei = "ShenZhenTianWei";
	public static final String Device_TianJinLianTong = "TianJinLianTong";
	
	
	
	public static final boolean debug = false ;
	public static String VERSION = "Ver:1.0";
	private static int DeviceType = 0 ;
	
	
	
	public static byte WAITING_TIME = 50;
	/**
	 * Computed once at class load, where 1000/50 gives 20. Later changes to WAITING_TIME do not
	 * update it, and the quotient must fit in a byte.
	 */
	public static final byte FPS = (byte)(1000/WAITING_TIME);

	public static final int KF_SW = 1280;
	public static final int KF_SH = 720;
	
	public static int SJ_SW = 1280;
	public static int SJ_SH = 720;
	
	public static void setDeviceType(int type) {
		DeviceType = type;
	}

	public static int getDeviceType() {
		return DeviceType;
	}
}
