/*
 * Holds the filter values of a notification-alert data acquisition request, inherited from
 * AlertCommonRequest, and turns them into a tagged string through toString. Unlike the
 * confirmation and deletion requests, the output leaves out the alert-key array, so only the seven
 * text fields appear.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.request;

/**
 *
 * 通知アラートデータ取得要求クラスです。
 *
 */
public class NotificationAlertDataAcquisitionRequest extends AlertCommonRequest {

	/**
	 * コンストラクタです。
	 *
	 */
	public NotificationAlertDataAcquisitionRequest() {

	}

	/**
	 * 要求内容を文字列化します。
	 *
	 * @return 要求内容文字列
	 */
	public String toString() {

		// Each field is wrapped in its own element in a fixed order and appended as is. A null
		// field becomes the null marker, so a request with nothing set yields seven marker
		// elements.
		StringBuffer buffer = new StringBuffer();
		buffer.append("<NotificationAlertDataAcquisitionRequest>");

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

		buffer.append("</NotificationAlertDataAcquisitionRequest>");

		return buffer.toString();
	}
}
