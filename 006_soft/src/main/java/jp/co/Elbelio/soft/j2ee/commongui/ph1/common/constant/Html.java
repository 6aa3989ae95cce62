/*
 * Holds a public, non-final static default link address shared by the program.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.common.constant;

public class Html {
	public static String HREF_URL = "about:blank";
}
