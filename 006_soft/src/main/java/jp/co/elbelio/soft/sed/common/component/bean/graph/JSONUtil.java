package jp.co.elbelio.soft.sed.common.component.bean.graph;

import java.beans.BeanInfo;
import java.beans.Expression;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.List;

/**
 * JavaObjectからJSONに変換するオブジェクトです。.<br>
 */
public class JSONUtil {
	/**
	 * The buffer is shared by the recursive calls, so one instance must not be used by several
	 * threads at once.
	 */
	private StringBuffer sb = new StringBuffer(255);

	/**
	 * JavaBeansを引数に取りJSONを返す。<br>
	 *
	 * @param aObject
	 *            JavaBeans
	 * @return JSON
	 */
	public String objectToJson(Object aObject) throws Exception {
		// The buffer is reset on every call so output from an earlier call is not carried over.
		this.sb = new StringBuffer(255);
		this.formatObject(aObject);
		return this.sb.toString();
	}

	/**
	 * オブジェクトを解析する。<br>
	 *
	 * @param aObject
	 *            JavaBeans
	 */
	private void formatObject(Object aObject) throws Exception {

		// aObject が null の場合
		if (aObject == null) {
			this.sb.append("null");

			// aObject が String 型の場合
		} else if (aObject instanceof String) {
			// 引用符とバックスラッシュをエスケープして出力
			String escaped = escapeLiteral(aObject.toString());
			// Strings are single-quoted. Control characters, backslash, single quote and "<" are
			// written as unicode escapes, so the literal survives the writers' escaping for their
			// script string and cannot close the script element.
			this.sb.append("'").append(escaped)
					.append("'");

			// aObject が Number 型の場合
		} else if (aObject instanceof Number) {
			// Numbers are written with toString, so a double 1 prints as 1.0.
			this.sb.append(aObject.toString());

			// aObject が List 型の場合
		} else if (aObject instanceof List) {
			List list = (List) aObject;

			boolean lbFirst = true;
			// Lists and objects close with a trailing space. For example, a two-item list prints
			// as "[ 1, 2] ".
			this.sb.append("[ ");
			int size = list.size();
			for (int i = 0; i < size; i++) {
				if (lbFirst == false) {
					this.sb.append(", ");
				}
				lbFirst = false;
				formatObject(list.get(i));
			}
			this.sb.append("] ");

		} else if (aObject instanceof Boolean) {
			this.sb.append(aObject.toString());

		} else if (aObject instanceof Character) {
			formatObject(aObject.toString());

			// それ以外の場合
		} else {
			// JavaBeansからプロパティ一覧を取得
			BeanInfo beanInfo = Introspector.getBeanInfo(aObject
					.getClass());
			PropertyDescriptor[] propDescriptors = beanInfo
					.getPropertyDescriptors();

			// classプロパティを除く各プロパティを「名前:値」で出力
			boolean lbFirst = true;
			this.sb.append("{ ");
			for (int i = 0; i < propDescriptors.length; i++) {
				PropertyDescriptor pd = propDescriptors[i];
				String propName = pd.getName();

				// Introspection reports getClass as the class property, so it is skipped here.
				if (!"class".equals(propName)) {
					if (lbFirst == false) {
						this.sb.append(", ");
					}

					lbFirst = false;
					// Each property is read through its getter, and its name is written without
					// quotes.
					Object value = new Expression(aObject, pd
							.getReadMethod().getName(), null)
							.getValue();
					this.sb.append(propName).append(":");
					formatObject(value);
				}
			}
			this.sb.append("} ");
		}
	}

	private static String escapeLiteral(String s) {
		StringBuilder b = new StringBuilder(s.length());
		for (char c : s.toCharArray()) {
			if (c < 0x20 || c == 0x7f || c == '\\' || c == '\'' || c == '<') {
				b.append(String.format("\\u%04x", (int) c));
			} else {
				b.append(c);
			}
		}
		return b.toString();
	}
}
