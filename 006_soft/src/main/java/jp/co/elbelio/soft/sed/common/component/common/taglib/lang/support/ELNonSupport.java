/*
 * Evaluator that never evaluates an expression; tags using it see their attribute text as written.
 */
package jp.co.elbelio.soft.sed.common.component.common.taglib.lang.support;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

/**
 * ELNonSupportクラス.<br />
 * ELを評価しないエバリュエーター. 属性値をそのまま返し、Booleanが期待される場合は
 * Booleanに変換して返す.
 */
public class ELNonSupport implements ExpressionEvaluatorIF {

    public Object evaluate(String name, String expression, Class expectedType, Tag tag,
            PageContext pageContext) throws JspException {
        // Boolean.valueOf gives TRUE only for "true" in any case, so "yes" or "1" become FALSE. A
        // null expression skips this branch and comes back null. Any other expected type, such as
        // Integer, still receives the String.
        if (expression != null && Boolean.class.equals(expectedType)) {
            return Boolean.valueOf(expression);
        }
        return expression;
    }
}
