/*
 * Builds the model for a table's filter on and off buttons and attaches it to the enclosing
 * table's action area. The base class's doStartTag resolves the attribute keys and checks the
 * nesting. It then calls updateDataModel with the table model held by the current transit
 * container, and only afterwards asks the fragment writer to output the tag, so every value set
 * here is in place before HTML is written. Button ids fall back to newly numbered ones, and the
 * tip and name strings always come from resource keys.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.table;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import jp.co.elbelio.soft.sed.common.component.bean.setresolver.LocaleResolver;
import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgAPDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInternalException;
import jp.co.elbelio.soft.sed.common.component.model.table.ActionAreaDataModel;
import jp.co.elbelio.soft.sed.common.component.model.table.DefineTableDataModel;
import jp.co.elbelio.soft.sed.common.component.model.table.FilterButtonsDataModel;

/**
 * <p>
 * FilterButtonsタグのハンドラ。属性値からFilterButtonsのデータモデルを作成し、ActionAreaのデータモデルにセットする。
 * </p>
 */
public class FilterButtonsHandler extends FilterButtonsHandlerBase {

	/**
	 * コンポーネントのメンバデータを保持するデータモデルを作成する。. 第1引数
	 * model:コンポーネントの親タグであるデータモデルを渡す。
	 */
	protected void updateDataModel(DataModelBase model) throws WcgInternalException,
			WcgAPDataException {
		// Each call builds a fresh model and hands it to the action area below, rather than
		// adjusting one that already exists.
		FilterButtonsDataModel filterButtonsDataModel = new FilterButtonsDataModel();
		// フィルタONボタンのID(未指定の場合は新規に採番)
		if (super.isFilterButtonidSetted()) {
			filterButtonsDataModel.setFilterButtonid(super.filterButtonid);
		} else {
			filterButtonsDataModel.setFilterButtonid(createNewId());
		}
		// フィルタOFFボタンのID(未指定の場合は新規に採番)
		if (super.isFilterOffButtonidSetted()) {
			filterButtonsDataModel.setFilterOffButtonid(super.filterOffButtonid);
		} else {
			filterButtonsDataModel.setFilterOffButtonid(createNewId());
		}
		filterButtonsDataModel.setFilterButtonClickHandler(super.filterButtonClickHandler);

		filterButtonsDataModel.setFilterOffClickHandler(super.filterOffClickHandler);

		filterButtonsDataModel.setTarget(super.target);
		filterButtonsDataModel.setNop(super.nop);
		filterButtonsDataModel.setAction(super.action);
		// 親のデータモデルを型変換し、ActionAreaのデータモデルにセット
		DefineTableDataModel defineTableDataModel = (DefineTableDataModel) model;
		ActionAreaDataModel actionAreaDataModel = defineTableDataModel.getActionArea();
		actionAreaDataModel.setFilterButtons(filterButtonsDataModel);

		// Two base URLs are kept: the tag's own actButtonUrlBase here, and the one read from the
		// component resource key further down.
		filterButtonsDataModel.setActButtonUrlBase1(super.actButtonUrlBase);
		LocaleResolver localeResolver = getLocaleResolver();
		HttpServletRequest httpServletRequest = (HttpServletRequest) pageContext.getRequest();
		Locale locale = null;
		if (localeResolver != null) {
			// ロケール切替リゾルバがある場合のみロケールを取得(無い場合はnullのまま)
			locale = localeResolver.getLocale(httpServletRequest);
		}
		// ベースURLを指定
		filterButtonsDataModel.setActButtonUrlBase2(resolveWcgKey("Table.ActionButton.urlBase"));
		// ---------------------------------------------
		// リソースからHTMLに表示する文字列と属性値の取得
		// フィルタボタン画像のtip文字列
		String actButtonFilterTip = null;
		// フィルタボタン画像のname属性値
		String actButtonFilterName = null;

		// フィルタOFFボタン画像のtip文字列
		String actButtonFilterOffTip = null;
		// フィルタOFFボタン画像のname属性値
		String actButtonFilterOffName = null;

		// These tips and names are not tag attributes, so changing the button text means editing
		// these resource entries rather than the page.
		actButtonFilterTip = this.resolveWcgKey("Table.FilterDialog.ActionButton.tipFilter");
		actButtonFilterName = this.resolveWcgKey("Table.FilterDialog.ActionButton.nameFilter");

		actButtonFilterOffTip = this.resolveWcgKey("Table.FilterDialog.ActionButton.tipFilterOff");
		actButtonFilterOffName = this.resolveWcgKey("Table.FilterDialog.ActionButton.nameFilterOff");

		filterButtonsDataModel.setActButtonFilterTip(actButtonFilterTip);
		filterButtonsDataModel.setActButtonFilterName(actButtonFilterName);

		filterButtonsDataModel.setActButtonFilterOffTip(actButtonFilterOffTip);
		filterButtonsDataModel.setActButtonFilterOffName(actButtonFilterOffName);

	}

}
