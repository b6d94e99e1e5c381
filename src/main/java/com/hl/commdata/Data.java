/*
 * Holds player progress as static fields and stores it as one "|"-separated string. LoadData reads
 * that string through TOOL.readString, assigns each field by its fixed position, and then clears
 * the daily counters when the stored day is not the current date. SaveData joins the same fields
 * in the same order and writes them with SaveStr. Both methods pass the static context to TOOL.
 * The setters for coins, tokens and stamina add a delta and clamp at zero, and refreshRankScore
 * maintains a ten-slot score table.
 */
package com.hl.commdata;

import static com.hl.Util.TOOL.OutPut;
import static com.hl.Util.TOOL.SaveStr;
import static com.hl.Util.TOOL.arrToStr;
import static com.hl.Util.TOOL.equalString;
import static com.hl.Util.TOOL.splitString;
import static com.hl.Util.TOOL.strToInt;

import android.content.Context;

import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;
import com.hl.ssqsdb.MC;

public class Data {
public static MC instance;
public static Context context;
public static boolean isRuning = true;
public static int canvasIndex = 0;
public static int LoginGameTime = 0; //用户累计登陆时间
public static String loginTimePerDay = "11112233"; //用户上次登陆时间
public static String SignInDate = "11112233"; //签到日期
public static int SignInTime = 0; //签到次数
private static int Stone = 2000; //玩家金币数量
private static int Gold = 0; //玩家Token数量
public static int MaxLv = 1; // 玩家最高过关数
public static int NewGuidStep = 0; //新手引导步数
public static int isMusic = 1; //是否开启音乐 1开 0关
public static int isSound = 1; //是否开启音效 1开 0关
private static int SaoDqNum = 0;  //体力数量
public static int PayRMBNum = 0;  //用户消费RMB数额
public static int IphoneExchangeNum = 0;   //用户兑换话费数量  
public static int LuckTime = 0; //今天抽奖次数
public static int RankPackage = 0;
public static int CurFightPetID = -1;
public static int gameDayLvWinNum = 0;
public static int gameDayUseGoldNum = 0;
public static int gameDayUseItemNum = 0;
public static int[] taskRewardData = new int[4];
private static int[] mountData = new int[4];
public static int[] itemNumData = {1,1,1};
/**
 * starLv and scoreLv are sized by GameData.GAME_MAX_LV (28), which fixes their save positions:
 * starLv takes 30–57 and scoreLv takes 58–85. Changing that constant shifts every later offset in
 * LoadData.
 */
public static int[] starLv = new int[GameData.GAME_MAX_LV];
public static int[] scoreLv = new int[GameData.GAME_MAX_LV];
public static int[] starMaxPackage = new int[4];
public static int[] titleReward = new int[16];
public static int[] titleState = new int[16];
public static int[] RankScoreData = new int[10];

public static int[] getMountData() {
	return mountData;
}

public static int getMountIndexData(int index) {
	return mountData[index];
}
public static void setMountData(int index,int num) {
	mountData[index] = num;
}

public static int getGold() {
	return Gold;
}

/**
 * Adds num to the current value rather than assigning it, then clamps at 0. For example, Gold 5
 * followed by setGold(-8) leaves Gold at 0.
 */
public static void setGold(int num) {
	Gold += num;
	if(Gold<=0){
		Gold = 0;
	}
}

public static int getStone() {
	return Stone;
}


/**
 * A negative delta is added to gameDayUseGoldNum at its full requested size, before clamping. With
 * Stone 100, setStone(-150) adds 150 to the daily total and leaves Stone at 0.
 */
public static void setStone(int _num) {
	Stone += _num;
	if(_num<0){
		gameDayUseGoldNum += Math.abs(_num);
	}
	
	if(Stone<=0){
		Stone = 0;
	}
}

public static int getSaoDqNum() {
	return SaoDqNum;
}

/**
 * Uses the same add-then-clamp rule as setGold.
 */
public static void setSaoDqNum(int _num) {
	SaoDqNum += _num;
	if(SaoDqNum<=0){
		SaoDqNum = 0;
	}
}

/**
 * A zero entry counts as an empty slot, so the first zero is filled first. Once no zeros remain,
 * the first entry lower than score is overwritten in place, with no shifting. For example, with
 * all slots nonzero and [50,30,...], a score of 40 replaces the 30 in slot 1. It returns false
 * when every entry is at least score.
 */
public static boolean refreshRankScore(int  score){
	for(int i = 0 ; i < RankScoreData.length ; i++){
		if(RankScoreData[i] == 0){
			RankScoreData[i] = score;
			return true ;
		}
	}
	for(int i = 0 ; i < RankScoreData.length ; i++){
		if(score > RankScoreData[i]){
			RankScoreData[i] = score;
			return true;
		}
	}
	return false ;
}

public static void LoadData(){
	String data = TOOL.readString(Data.context);
	OutPut("Data.loadData is"+data);
	// A string of length 0 or 1 counts as no save, and the defaults stay. If the string is short
	// or malformed, fields parsed before the failing index keep their new values and the rest keep
	// their previous ones.
	if(data.length() > 1){
		try{
			String[] DataInfo = splitString(data, "|");
			LoginGameTime = strToInt(DataInfo[0]);
			loginTimePerDay = DataInfo[1];
			SignInDate = DataInfo[2];
			SignInTime = strToInt(DataInfo[3]);
			Stone = strToInt(DataInfo[4]);
			Gold = strToInt(DataInfo[5]);
			MaxLv = strToInt(DataInfo[6]);
			NewGuidStep = strToInt(DataInfo[7]);
			isMusic = strToInt(DataInfo[8]);
			isSound = strToInt(DataInfo[9]);
			SaoDqNum = strToInt(DataInfo[10]);
			PayRMBNum = strToInt(DataInfo[11]);
			IphoneExchangeNum = strToInt(DataInfo[12]);
			LuckTime = strToInt(DataInfo[13]);
			RankPackage = strToInt(DataInfo[14]);
			CurFightPetID = strToInt(DataInfo[15]);
			gameDayLvWinNum = strToInt(DataInfo[16]);
			gameDayUseGoldNum = strToInt(DataInfo[17]);
			gameDayUseItemNum = strToInt(DataInfo[18]);
			// The 19 scalar fields occupy positions 0–18. After them come taskRewardData at 19–22,
			// mountData at 23–26 and itemNumData at 27–29, and starLv starts at 30. Each offset
			// must match the order SaveData writes.
			for(int i = 0 ; i < taskRewardData.length ; i++){
				taskRewardData[i] = strToInt(DataInfo[i+19]);
			}
			
			for(int i = 0 ; i < mountData.length ; i++){
				mountData[i] = strToInt(DataInfo[i+23]);
			}
			for(int i = 0 ; i < itemNumData.length ; i++){
				itemNumData[i] = strToInt(DataInfo[i+27]);
			}
			
			for(int i = 0 ; i < starLv.length ; i++){
				starLv[i] = strToInt(DataInfo[i+30]);
			}
			for(int i = 0 ; i < scoreLv.length ; i++){
				scoreLv[i] = strToInt(DataInfo[i+58]);
			}
			for(int i = 0 ; i < starMaxPackage.length ; i++){
				starMaxPackage[i] = strToInt(DataInfo[i+86]);
			}
			for(int i = 0 ; i < titleReward.length ; i++){
				titleReward[i] = strToInt(DataInfo[i+90]);
			}
			for(int i = 0 ; i < titleState.length ; i++){
				titleState[i] = strToInt(DataInfo[i+106]);
			}
			// RankScoreData comes last, at positions 122–131, so a full record holds 132 fields.
			for(int i = 0 ; i < RankScoreData.length ; i++){
				RankScoreData[i] = strToInt(DataInfo[i+122]);
			}
		}catch(Exception e){
			OutPut("Data loadData happend error :"+e.getMessage());
		}
	}
	// This check runs even when nothing was loaded, so a first start also gets today's date and
	// zeroed daily counters. SignInDate is not touched here.
	if(!equalString(loginTimePerDay, MathUtils.getCurrentDate())){
		//说明不是同一天
		loginTimePerDay = MathUtils.getCurrentDate();
		LuckTime = 0;
		gameDayLvWinNum = 0;
		gameDayUseGoldNum = 0;
		gameDayUseItemNum = 0;
		SignInTime = 0;
	}
}


public static String SaveData(){
	// The order of fields here is the layout LoadData reads by index, so adding or moving a field
	// needs a matching offset change there.
	String gamedata = LoginGameTime+"|"+loginTimePerDay+"|"+SignInDate+"|"+SignInTime+"|"+Stone+"|"
			+Gold+"|"+MaxLv+"|"+NewGuidStep+"|"+isMusic+"|"+isSound+"|"
			+SaoDqNum+"|"+PayRMBNum+"|"+IphoneExchangeNum+"|"+LuckTime+"|"
			+RankPackage+"|"+CurFightPetID+"|"+
			gameDayLvWinNum+"|"+gameDayUseGoldNum+"|"+gameDayUseItemNum+"|"+
			arrToStr(taskRewardData,"|")+
			arrToStr(mountData,"|")+
			arrToStr(itemNumData,"|")+
			arrToStr(starLv,"|")+
			arrToStr(scoreLv,"|")+
			arrToStr(starMaxPackage,"|")+
			arrToStr(titleReward,"|")+
			arrToStr(titleState,"|")+
			arrToStr(RankScoreData,"|");
	OutPut("Data saveData is :"+gamedata);
	SaveStr(gamedata, Data.context);
	return gamedata ;
}


}
