package jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.search;

/**
 * One operand value of a search condition.
 */
public class SearchValue {
}
