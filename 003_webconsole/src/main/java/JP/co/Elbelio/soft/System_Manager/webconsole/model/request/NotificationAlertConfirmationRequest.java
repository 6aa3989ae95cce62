/*
 * Holds the filter and selection values of a notification-alert confirmation request, inherited
 * from AlertCommonRequest, and turns them into a tagged string through toString. Each of the seven
 * text fields becomes one element, and a null value is written as the fixed null marker. The
 * alert-key array is then listed entry by entry.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.request;

/**
 *
 * 通知アラート確認要求クラスです。
 *
 */
public class NotificationAlertConfirmationRequest extends AlertCommonRequest {
	/**
	 * コンストラクタです。
	 *
	 */
	public NotificationAlertConfirmationRequest() {

	}

	/**
	 * 要求内容を文字列化します。
	 *
	 * @return 要求内容文字列
	 */
	public String toString() {

		// Fields are appended in a fixed order and as they are, without escaping.
		StringBuffer buffer = new StringBuffer();
		buffer.append("<NotificationAlertConfirmationRequest>");

		buffer.append("<StartDate>");
		buffer.append(m_stStartDate != null ? m_stStartDate:"@@@@@NULL_STRING@@@@@");
		buffer.append("</StartDate>");

		buffer.append("<EndDate>");
		buffer.append(m_stEndDate != null ? m_stEndDate:"@@@@@NULL_STRING@@@@@");
		buffer.append("</EndDate>");

		buffer.append("<AlertID>");
		buffer.append(m_stAlertID != null ? m_stAlertID:"@@@@@NULL_STRING@@@@@");
		buffer.append("</AlertID>");

		buffer.append("<AlertLevel>");
		buffer.append(m_stAlertLevel != null ? m_stAlertLevel:"@@@@@NULL_STRING@@@@@");
		buffer.append("</AlertLevel>");

		buffer.append("<ConfirmationStatus>");
		buffer.append(m_stConfirmationStatus != null ? m_stConfirmationStatus:"@@@@@NULL_STRING@@@@@");
		buffer.append("</ConfirmationStatus>");

		buffer.append("<Content>");
		buffer.append(m_stContent != null ? m_stContent:"@@@@@NULL_STRING@@@@@");
		buffer.append("</Content>");

		buffer.append("<OccurrenceHost>");
		buffer.append(m_stOccurrenceHost != null ? m_stOccurrenceHost:"@@@@@NULL_STRING@@@@@");
		buffer.append("</OccurrenceHost>");

		buffer.append("<AlertKey>");
		// Reading length requires m_starrAlertKey to be non-null here. An empty array yields only
		// the null marker inside AlertKey. For keys {"a", null}, the loop writes <AlertKey
		// [0]>a</AlertKey[0]><AlertKey [1]>@@@@@NULL_STRING@@@@@</AlertKey[1]>, indexing from 0.
		if (m_starrAlertKey.length > 0) {
			for (int iCount = 0; iCount<m_starrAlertKey.length; iCount++) {
				buffer.append("<AlertKey [" + String.valueOf(iCount) + "]>");
				buffer.append(m_starrAlertKey[iCount] != null ? m_starrAlertKey[iCount]:"@@@@@NULL_STRING@@@@@");
				buffer.append("</AlertKey[" + String.valueOf(iCount) + "]>");
			}
		}
		else {
			buffer.append("@@@@@NULL_STRING@@@@@");
		}
		buffer.append("</AlertKey>");

		buffer.append("</NotificationAlertConfirmationRequest>");

		return buffer.toString();

	}
}
