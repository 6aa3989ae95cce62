/*
 * Holds the values of a notification-alert deletion request, inherited from AlertCommonRequest,
 * and turns them into a tagged string through toString. The layout matches the confirmation
 * request: seven text elements, with each null replaced by the null marker, followed by the alert
 * keys listed by index.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.request;

/**
 *
 * 通知アラート削除要求クラスです。
 *
 */
public class NotificationAlertDeletionRequest extends AlertCommonRequest {

	/**
	 * コンストラクタです。
	 *
	 */
	public NotificationAlertDeletionRequest() {

	}

	/**
	 * 要求内容を文字列化します。
	 *
	 * @return 要求内容文字列
	 */
	public String toString() {

		// Values are appended without escaping, in the same fixed order as the other alert
		// requests.
		StringBuffer buffer = new StringBuffer();
		buffer.append("<NotificationAlertDeletionRequest>");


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
		// m_starrAlertKey must be non-null for its length to be read. With no keys, only the
		// marker is written between the AlertKey tags. With three keys, the loop writes entries
		// numbered 0, 1 and 2, and each null entry is replaced by the marker.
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

		buffer.append("</NotificationAlertDeletionRequest>");

		return buffer.toString();
	}
}
