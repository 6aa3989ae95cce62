package jp.co.Elbelio.soft.j2ee.commongui.ph1.look.date;

/**
 * 日付　入力コンポーネント。DATETAGで使用されるcssのルックを定義する。
 */
public class DateLook {

}
