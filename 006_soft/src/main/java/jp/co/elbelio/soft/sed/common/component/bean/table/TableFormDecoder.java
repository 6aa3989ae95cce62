package jp.co.elbelio.soft.sed.common.component.bean.table;

import jp.co.elbelio.soft.sed.common.component.common.bean.Serializer;

/**
* format table data sent from user
*/

public class TableFormDecoder {

	/**
	* decode from xml to object.
	* table decode
	* @param formValue: table data
	* @return TableContext: decoded information.
	*/
	public static TableContext decode(String formValue) {
		Serializer serializer = new Serializer();
		return (TableContext) serializer.xmlToObject(formValue);
	}

}
