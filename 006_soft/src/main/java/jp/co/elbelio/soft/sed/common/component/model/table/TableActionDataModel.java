/*
 * Wraps one ActionButtonDataModel for a table action, and makes reading it fail with an exception
 * when none is set.
 */
package jp.co.elbelio.soft.sed.common.component.model.table;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInternalException;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.model.actbutton.ActionButtonDataModel;

public class TableActionDataModel extends DataModelBase {
	private static final String CLASSNAME = "TableActionDataModel";

	private ActionButtonDataModel actionButton = null;

	/**
	 * アクションボタンを返す。未設定の場合は例外を投げる。
	 */
	public ActionButtonDataModel getActionButton() throws WcgInternalException {
		String methodName = "getActionButton";

		// A null button, whether never set or set to null, is logged as trace message E90005 and
		// then raised as WcgInternalException with the same code and arguments.
		if (this.actionButton == null) {
			Object[] obj = {"couldn't get ActionButtonDataModel"};

			// The null check on the logger means the exception is still thrown when no logger is
			// installed.
			if (LoggerHolder.getLogger() != null ){
				LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName,
						"E90005", obj);
			}

			throw new WcgInternalException(
					CLASSNAME, methodName, "E90005", obj);
		}

		return this.actionButton;
	}

	public void setActionButton(ActionButtonDataModel actionButton) {

		this.actionButton = actionButton;
	}
}
