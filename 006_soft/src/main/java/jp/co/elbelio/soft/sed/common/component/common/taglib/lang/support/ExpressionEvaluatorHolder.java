/*
 * Holds one process-wide EL evaluator for tag handlers such as HandlerBase.elParser. getInstance
 * creates the holder lazily under the class lock. The holder starts with an ELNonSupport evaluator
 * until setELClass installs another.
 */
package jp.co.elbelio.soft.sed.common.component.common.taglib.lang.support;

/**
 * ExpressionEvaluatorHolderクラス.<br />
 * wcgのDataBeanに対してELを評価するには、ElassEvaluatorクラスを実装する必要がある.<br />
 * このリポジトリはそのElassEvaluatorクラスを保持しておくための場所である.
 */
public class ExpressionEvaluatorHolder {
    
    
    /**
     * このクラスのインスタンス.
     * Singleton保持用.<br />
     */
    private static ExpressionEvaluatorHolder elInstance = null;
    
    
    
    /**
     * EL評価処理を知っているクラスのインスタンス.<br/>
     */
    private ExpressionEvaluatorIF elClass;
    
    
    
    /**
     * コンストラクタ.
     */
    public ExpressionEvaluatorHolder() {
        // Every new holder starts with ELNonSupport, so evaluation goes through it until
        // setELClass is called.
        elClass = new ELNonSupport();
    }
    
    
    
    /**
     * ExpressionEvaluatorHolderクラスのインスタンスを返す. <br />
     * @return ExpressionEvaluatorHolderクラスのインスタンス.
     */
    static synchronized public ExpressionEvaluatorHolder getInstance() {
        // Created on first call; synchronization keeps concurrent first callers from making two
        // instances.
        if (elInstance == null) {
            elInstance = new ExpressionEvaluatorHolder();
        }
        return elInstance;
    }
    
    
    
  
    /**
     * EL評価処理を実施するElassを保持する.<br/>
     * @param elif 保持するエバリュエーター.<br/>
     */
    public void setELClass(ExpressionEvaluatorIF elif) {
        // Since the holder is shared, the new evaluator applies to every later elParser call in
        // every tag.
        this.elClass = elif;
    }
    
    
    
    /**
     * EL評価処理を知っているクラスのインスタンスを取得する.
     * @return ExpressionEvaluator
     */
    public ExpressionEvaluatorIF getElClass() {
        return elClass;
    }
    
    
}
