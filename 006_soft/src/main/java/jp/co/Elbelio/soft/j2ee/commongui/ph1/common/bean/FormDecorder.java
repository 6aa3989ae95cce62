/*
 * Declares one operation that turns a string into an object.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.common.bean;

public interface FormDecorder {
	Object decode(String writeTo);
}
