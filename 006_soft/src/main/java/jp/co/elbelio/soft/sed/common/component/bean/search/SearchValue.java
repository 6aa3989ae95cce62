package jp.co.elbelio.soft.sed.common.component.bean.search;

/**
 * One operand value of a search condition.
 */
public class SearchValue {
}
