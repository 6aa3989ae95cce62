package JP.co.Elbelio.soft.System_Manager.webconsole.model.bean;

import JP.co.Elbelio.soft.System_Manager.webconsole.common.Const;

/**
 * このクラスは、共通のエラーメッセージを管理します
 * 
 */
public class ErrorBean {
	
	/**
	 * ErrorCodeをBeanから取り出す時に使用するstringERRORCODE
	 */
	private String errorCode;
	
	/**
	 * ErrorMessageをBeanから取り出す時に使用するstringERRORMESSAGE
	 */
	private String errorMessage;
	
	/**
	 * ErrorがERR,WRN,INFのどれに当たるか
	 * 1:WRN， 2:ERR，　3:INF
	 */
	private int errorType;
	
	/**
	 * イメージURL
	 */
	private String imageUrl;
	
	/**
	 * buttonFlag(errorPageのButtonのフラグ、default = true)
	 */
	private boolean buttonFlag = true;
	
	/**
	 * buttonFlagの値を取得する関数
	 * @return buttonFlag
	 */
	public boolean getButtonFlag() {
		return buttonFlag;
	}
	
	/**
	 * buttonFlagの値を設定する関数
	 * @param buttonFlag
	 */
	public void setButtonFlag(boolean buttonFlag) {
		this.buttonFlag = buttonFlag;
	}
	
	/**
	 * ErrorCodeを取得する関数
	 * @param なし
	 * @return ErrorCode
	 */
	public String getErrorCode() {
		return this.errorCode;
	}
	
	/**
	 * ErrorCodeの値を設定し、その末尾からErrorTypeとImageURLを設定する関数
	 * @param ErrorCode
	 * @return なし              
	 */
	public void setErrorCode(String errorCode) {
		int errorType = 0;
		String imageUrl = null;
		
		this.errorCode = errorCode;
		
		// The type and icon come only from the last character of the code: "...E" gives 2 with the
		// error icon, "...W" gives 1 and "...I" gives 3. Any other ending resets the type to 0 and
		// the image to null. A null code throws NullPointerException after errorCode has already
		// been stored.
		if(this.errorCode.endsWith("E")) {
			errorType = 2;
			imageUrl = Const.PATH_IMAGES + "alert_lv_err.gif";
		}
		else if(this.errorCode.endsWith("W")) {
			errorType = 1;
			imageUrl = Const.PATH_IMAGES + "alert_lv_wrn.gif";
		}
		else if(this.errorCode.endsWith("I")) {
			errorType = 3;
			imageUrl = Const.PATH_IMAGES + "alert_lv_inf.gif";
		}
		
		// errorType and imageUrl have only private setters, so setting the code is the only way to
		// change them, and they always match the code's ending.
		setErrorType(errorType);
		setImageUrl(imageUrl);
	}
	
	/**
	 * ErrorMessageを取得する関数
	 * @param なし
	 * @return 生成文字列 errorMessage
	 */
	public String getErrorMessage() {
		return this.errorMessage;
	}
	
	/**
	 * ErrorMessageの値を設定する関数
	 * @param ErrorMessage
	 * @return なし              
	 */
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
	
	/**
	 * ImageURLを取得する関数
	 * @param なし
	 * @return 生成文字列 imageUrl
	 */
	public String getImageUrl(){
		return this.imageUrl;
	}
	
	/**
	 * ImageURLを設定する関数
	 * @param imageUrl
	 * @return なし              
	 */
	private void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	
	/**
	 * ErrorTypeの値を取得する関数
	 * @param なし
	 * @return errorType
	 */
	public int getErrorType() {	
		return this.errorType;
	}
	
	/**
	 * ErrorTypeの値を設定する関数
	 * @param errorType
	 * @return なし              
	 */
	private void  setErrorType(int errorType) {
		this.errorType = errorType;
	}
	
	/**
	 * 内容を表す文字列の作成
	 * @param なし
	 * @return 生成文字列
	 */
	public String toString() {
		StringBuffer buf = new StringBuffer();

		buf.append("<ErrorBean>");
		buf.append("<Error Code>");
		buf.append(this.errorCode);
		buf.append("</Error Code>");
		buf.append("<Error Message>");
		buf.append(this.errorMessage);
		buf.append("</Error Message>");
		buf.append("<Error Type>");
		// The type is printed as its number: 1 is WRN, 2 is ERR, 3 is INF, and 0 means the ending
		// matched none of these.
		buf.append(this.errorType);
		buf.append("</Error Type>");
		buf.append("<Image URL>");
		buf.append(this.imageUrl);
		buf.append("</Image URL>");
		buf.append("</ErrorBean>");
		
		return buf.toString();
	}
}
