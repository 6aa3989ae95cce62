package jp.co.elbelio.soft.sed.common.component.common.taglib.lang.support;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

/**
 * ExpressionEvaluatorIFインタフェース.<br />
 * wcgのDataBeanに対してELを評価するには、ElassEvaluatorクラスを実装する必要がある.<br />
 */
public interface ExpressionEvaluatorIF {

    /**
     * ElassEvaluatorクラスのevaluateを呼ぶ.<br/>
     * ElassEvaluatorクラスについてはapiを参照.
     * @param name JSPの属性名
     * @param expression EL式
     * @param expectedType EL式評価後の期待された型
     * @param tag 属性のtagclassクラス
     * @param pageContext JspContext
     * @return EL評価後の型
     * @throws JspException JspException
     */
    Object evaluate(
            String name,
            String expression,
            Class expectedType,
            Tag tag,
            PageContext pageContext)
            throws JspException;
    
    
    
}
