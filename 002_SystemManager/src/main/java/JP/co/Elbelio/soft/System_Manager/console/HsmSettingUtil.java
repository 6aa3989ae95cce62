/*
 * Static helpers that pack four alert-level flags into one bit mask and test single bits of such a
 * mask, plus a mask for a power-control field.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmConst;

public class HsmSettingUtil implements HsmConst{


	// アラートレベルのビット値: 情報=0x10, 注意=4, 警告=2, 致命=1
	static public int getAlertLevel(boolean info,boolean caution,boolean warning,boolean fatal){
		int	alertLevel = 0;
		if(info){
			// Each flag has its own bit, so the sums never collide; for example, info and warning
			// together give 16 + 2 = 18.
			alertLevel += 16;
		}

		if(caution){
			alertLevel += 4;
		}

		if(warning){
			alertLevel += 2;
		}
	
		if(fatal){
			alertLevel += 1;
		}	
		
		return alertLevel;
	}
	
	static public int getPowerCtrl(int control){
		// Keeps only bits 16 to 19; for example, 0x12345 yields 0x10000.
		return 0xf0000 & control; 
	}

	static public boolean isCautionLevel(int level){
		if ((level & 4) != 0){
			return true;
		}else{
			return false;
		}
	}
	
	static public boolean isExitForce(int level){
		// Tests the same bit, value 1, as isFatalLevel.
		if((level & 1) != 0){
			return true;
		}else{
			return false;
		}
	}

	static public boolean isFatalLevel(int level){
		if ((level & 1) != 0){
			return true;
		}else{
			return false;
		}
	}

	static public boolean isInfoLevel(int level){
		if ((level & 0x10) != 0){
			return true;
		}else{
			return false;
		}
	}

	static public boolean isWarninLevel(int level){
		if ((level & 2) != 0){
			return true;
		}else{
			return false;
		}
	}
}
