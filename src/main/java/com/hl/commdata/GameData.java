/*
 * Defines the game's fixed tables (skills, mounts, achievements, VIP values and purchasable items)
 * and the state of the current run, and drives purchases. A purchase starts in startPay, which
 * pauses the game loop through Data.isRuning and hands the item id to DangBeiPort. successPay then
 * adds the price to Data.PayRMBNum, grants the reward for that id through screens reached from
 * Data.instance, and saves with Data.SaveData. cancelFun resumes the loop and, for a cancelled
 * revive, sets the game state. Screen offsets keep accumulating through their setters until
 * initData clears them.
 */
package com.hl.commdata;

import com.hl.Face.FaceManager;
import com.hl.Util.TOOL;
import com.hl.ssqsdb.DangBeiPort;
import com.hl.ssqsdb.MID;

import java.util.Random;

public class GameData {
	
	public static final String GAME_NAME = "神兽骑士"; 

	//游戏关卡最大值
	public static final int GAME_MAX_LV = 28;
	
	//游戏货币定义
	public static final int TOKEN_TO_STONE = 100;
	/**
	 * Because the rate is 1, getPayToken returns the same number as the listed price, and the
	 * purchase prompt shows that price unchanged.
	 */
	public static final int RMB_TO_TOKEN = 1;
	
	public static final String TOKEN_TYPE0_NAME = "元";
	public static final String TOKEN_TYPE1_NAME = "金币";
	public static final String TOKEN_TYPE2_NAME = "金币";
	
	
	//计费id
	public static final int PAY_ID_PAY0 = 0;
	public static final int PAY_ID_PAY1 = 1;
	public static final int PAY_ID_PAY2 = 2;
	public static final int PAY_ID_PAY3 = 3;
	public static final int PAY_ID_PAY4 = 4;
	public static final int PAY_ID_PAY5 = 5;
	public static final int PAY_ID_PAY6 = 6;
	public static final int PAY_ID_PAY7 = 7;
	public static final int PAY_ID_RELIVE = 8;
	public static final int PAY_ID_JUMPLV = 9;
	public static final int PAY_ID_LUCK1 = 10;
	public static final int PAY_ID_LUCK5 = 11;
	public static final int PAY_ID_BOXOPEN = 12;
	public static final int PAY_ID_MOUNT0 = 13;
	public static final int PAY_ID_MOUNT1 = 14;
	public static final int PAY_ID_MOUNT2 = 15;
	public static final int PAY_ID_MOUNT3 = 16;
	public static final int PAY_ID_PACKAGE = 17;
	public static final int PAY_ID_VIP = 18;
	
	
	//全局随机
	public static Random ran = new Random();
	
	
	
	//当前游戏模式
	public static int curMode = 0;
	//当前关卡等级
	public static int curLv = 1 ;
	//是否收集到全部图鉴
	public static boolean hasGetAllCard = false;
	
	/**
	 * These per-run counters are zeroed by initData; curMode and curLv are not reset there.
	 */
	public static int curGameGetGold = 0;
	public static int curGameKillNpc = 0;
	public static int curGameGetKey = 0;
	public static int curGameGetStar = 0;
	
	
	private static int screenX = 0;
	private static int screenY = 0;
	
	public static void initData(){
		hasGetAllCard = false;
		curGameGetGold = 0;
		curGameKillNpc = 0;
		curGameGetKey = 0;
		curGameGetStar = 0;
		screenX = screenY = 0;
	}
	
	
	public static int getScreenX() {
		return screenX;
	}
	
	/**
	 * Adds value to the offset rather than setting it. initData resets both offsets to 0.
	 */
	public static void setScreenX(int value) {
		screenX += value;
	}
	public static int getScreenY() {
		return screenY;
	}
	/**
	 * This setter also adds value to the offset instead of replacing it.
	 */
	public static void setScreenY(int value) {
		screenY += value;
	}
	
	
	/**
	 * Each row holds a name, a description and a price kept as text, which getSkillUsePrice
	 * converts with TOOL.strToInt. The row index matches the itemNumData slot that PAY_ID_PACKAGE
	 * increments together with that skill's name.
	 */
	private static String[][] skillData = {{"元素治疗","恢复玩家生命值1", "100"},
		{"神圣守护","守护玩家一段时间内不受伤害", "150"},
		{"精准打击","清空视野内怪兽和机关","200"}
	};	
	
	public static String getSkillName(int id){
		return skillData[id][0] ;
	}
	public static String getSkillInfo(int id){
		return skillData[id][1] ;
	}
	public static int getSkillUsePrice(int id){
		return TOOL.strToInt(skillData[id][2]) ;
	}
	
	
	/**
	 * This table must be declared after skillData, because row 2 concatenates skillData[1][0]
	 * during static initialization. payData, declared later, calls getMountName on it in the same
	 * way. A row index is the same index used for Data.setMountData and Data.CurFightPetID.
	 */
	private static final String[][] mountData = {
		{"暴力鸟","三段跳","可以进行三次跳跃，过关更轻松。","我轻轻一跃可以就是十万八千米~"},
		{"小小蟹","冰冻漫天","可以对地图内所有水面进行冰冻，使玩家可以行走自如。","我自打出生就喜欢横着走，就这么任性~"},
		{"呆萌蛙","自然守护","每隔30秒为自己添加一个"+skillData[1][0]+"来保护自己。","我从不主动挑衅别人，但别人也休想欺负我。"},
		{"霸王龙","炽烈火球","吃到星星后获得双倍积分。","我生来就为称王，因为我是霸王龙！"}};
	public static String getMountName(int id){
		return mountData[id][0] ;
	}
	public static String getMountSkillName(int id){
		return mountData[id][1] ;
	}
	public static String getMountSkillInfo(int id){
		return mountData[id][2] ;
	}
	public static String getMountInfo(int id){
		return mountData[id][3] ;
	}
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	//成就称号 名字 描述 金币数量 升级需求
	private static final String[][] achievementData = {{"冒险小白","获得第1关的胜利","200"},
		{"冒险老手","获得第5关胜利","1000"},
		{"冒险达人","获得第10关胜利","2000"},
		{"冒险专家","获得第15关的胜利","3000"},
		{"冒险大师","获得第20关的胜利","4000"},
		{"冒险王者","获得所有关卡的胜利","5000"},
		{"森林骑士","获得神兽-暴力鸟", "1000"},
		{"小小骑士","获得神兽-小小蟹", "1000"},
		{"海洋骑士","获得神兽-呆萌蛙", "1000"},
		{"天空骑士","获得神兽-霸王龙", "1000"},
		{"消费达人","消费10元以上", "1000"},
		{"一掷千金","消费50元以上", "2000"},
		{"富可敌国","消费100元以上", "4000"},
	};	
	public static String getTitleName(int id){
		return achievementData[id][0] ;
	}
	public static String getTitleInfo(int id){
		return achievementData[id][1] ;
	}
	/**
	 * Parses the third column of the row, the coin amount, as an int.
	 */
	public static int getTitleReward(int id){
		return TOOL.strToInt(achievementData[id][2]) ;
	}
	
	public static int getTitleLvAdd(int id){
		return TOOL.strToInt(achievementData[id][3]) ;
	}
	
	
	/**
	 * The table is rebuilt on every call. _lv ranges from 0 to 10 and _index from 0 to 3, and
	 * within a row all four columns are equal, so getVipData(3, 2) returns 13.
	 */
	public static int getVipData(int _lv,int _index){
		int[][] vipdata = {
				{0,0,0,0},{5,5,5,5},{10,10,10,10},
				{13,13,13,13},{16,16,16,16},{20,20,20,20},
				{24,24,24,24},{28,28,28,28},{33,33,33,33},
				{36,36,36,36},{40,40,40,40}
		};
		return vipdata[_lv][_index];
	}
	
	
	/**
	 * Row i belongs to the PAY_ID constant whose value is i; for example, PAY_ID_RELIVE (8) maps
	 * to the revive row priced 3. Inserting a row shifts the meaning of every later id.
	 */
	private static String[][] payData = {{"金币礼包","8"},
		{"金币礼包","7"},
		{"金币礼包","6"},
		{"金币礼包","5"},
		{"金币礼包","4"},
		{"金币礼包","3"},
		{"金币礼包","2"},
		{"金币礼包","1"},
		{"复活","3"},
		{"跳过本关","8"},
		{"幸运抽奖1次","2"},
		{"幸运抽奖5次","8"},
		{"宝箱全开","8"},
		{GameData.getMountName(0),"15"},
		{GameData.getMountName(1),"15"},
		{GameData.getMountName(2),"15"},
		{GameData.getMountName(3),"15"},
		{"超值礼包","8"},
		{"vip签到","8"}
	};
	
	public static String getPayName(int id){
		return payData[id][0];
	}
	private static int getPayRmb(int id){
		return TOOL.strToInt(payData[id][1]);
	}
	public static int getPayToken(int id){
		return GameData.getPayRmb(id)* RMB_TO_TOKEN;
	}
	/**
	 * Shows the token amount, which equals the RMB price because RMB_TO_TOKEN is 1.
	 */
	public static String getPayWinShowText(int id){
		return "是否使用"+getPayToken(id)+"元购买"+getPayName(id);
	}
	
	//成功购买商品
	public static void successPay(int id,int _ets){
		// The price is recorded before dispatch for every id, including ids that reach the default
		// branch.
		Data.PayRMBNum += getPayRmb(id);
		switch (id) {
		case PAY_ID_PAY0:
		case PAY_ID_PAY1:
		case PAY_ID_PAY2:
		case PAY_ID_PAY3:
		case PAY_ID_PAY4:
		case PAY_ID_PAY5:
		case PAY_ID_PAY6:
		case PAY_ID_PAY7:
			Data.instance.Face.Pays.getPay(id);
			break;
		case PAY_ID_RELIVE:
			Data.instance.Face.Game.mainUI.gameRelive();
			break;
		case PAY_ID_JUMPLV:
			Data.instance.twosLv.jumpFun();
			break;
		case PAY_ID_LUCK1:
			Data.instance.twosLuck.startZhuan();
			break;
		case PAY_ID_LUCK5:
			
			Data.instance.twosLuck.getFiveReward();
			break;
		case PAY_ID_BOXOPEN:
			// _ets为0时是胜利界面，否则是失败界面
			if(_ets == 0){
				Data.instance.Face.Game.win.getAllBox();
			}else{
				Data.instance.Face.Game.lose.getAllBox();
			}
			break;
		case PAY_ID_MOUNT0:
		case PAY_ID_MOUNT1:	
		case PAY_ID_MOUNT2:
		case PAY_ID_MOUNT3:{
				// Converts the pay id to a mount index; for example, PAY_ID_MOUNT2 (15) minus 13
				// gives 2. The mount is then marked owned with 1, made the active pet, and its
				// icon path is built from that index.
				int _id = id- PAY_ID_MOUNT0;
				Data.setMountData(_id, 1);
				Data.CurFightPetID = _id;
				Data.instance.twosEffect.ComeFace(0, "恭喜您获得新坐骑", new String[]{getMountName(_id)}, new String[]{"imFunction/imIconMount"+_id+".png"});
			}
			break;
			case PAY_ID_PACKAGE:{
				// The delta is positive, so gameDayUseGoldNum is not increased.
				Data.setStone(8888);
				Data.itemNumData[0]++;
				Data.itemNumData[1]++;
				Data.itemNumData[2]++;
				Data.instance.twosEffect.ComeFace(0, "恭喜您获得以下物品", new String[]{"金币8888",getSkillName(0)+"1",getSkillName(1)+"1",getSkillName(2)+"1"}, 
						new String[]{"imShop/imMcIconGold1.png","imLvinfo/imIconItem0.png","imLvinfo/imIconItem1.png","imLvinfo/imIconItem2.png"});
			}
			break;
			case PAY_ID_VIP:{
				Data.setStone(10000);
				Data.setSaoDqNum(5);
				Data.instance.twosEffect.ComeFace(0, "恭喜您获得以下物品", new String[]{"金币10000","体力5"}, 
						new String[]{"imShop/imMcIconGold1.png","uiChoose/imIconMp.png"});
				// The sign-in count rises only after the reward is granted.
				Data.SignInTime++;
			}
			break;
		default:
			break;
		}
		
		// Progress is saved after every successful purchase so the reward and PayRMBNum persist.
		Data.SaveData();
	}
	
	//进行购买商品
	public static void startPay(int id,int _ets){
		// Pauses the loop before the platform call. Within this class, only cancelFun sets
		// isRuning back to true.
		Data.isRuning = false;
		DangBeiPort.getInstance().pay(MID.mid, id,_ets);
	}
	
	
	/**
	 * Resumes the loop for any id, but only a cancelled revive does more. It acts only while
	 * CanvasIndex is 6: mode 0 sets game state 3, mode 1 sets state 2, and any other mode leaves
	 * the state unchanged.
	 */
	public static void cancelFun(int _id){
		Data.isRuning = true;
		TOOL.OutPut("cancel start&&&&&&&&&&&&&&&&&&&&&&&&&index = "+ (int) FaceManager.CanvasIndex);
		switch (_id) {
		case PAY_ID_RELIVE:{
			// 6为游戏画面
			if(FaceManager.CanvasIndex == 6){
				switch (GameData.curMode) {
				case 0:
					Data.instance.Face.Game.setGameState(3);
					break;
				case 1:
					Data.instance.Face.Game.setGameState(2);
					break;
				default:
					break;
				}
			}
		}
			
			break;

		default:
			break;
		}
		TOOL.OutPut("cancel end&&&&&&&&&&&&&&&&&&&&&&&&&index = "+ (int) FaceManager.CanvasIndex);
	}
	
	
	
	
	
	
	
	


}
