/*
 * Holds a string resolver and a locale resolver as a model built on DataModelBase; each setter
 * stores the reference it is given and each getter returns it, so both fields stay null until
 * their setters run.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.model.setresolver;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.LocaleResolver;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.StringResolver;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;

/**
 * 文字列のセットに関連するモデル層のデータ
 * Bean層の文字列情報を格納する
 */
public class SetResolverDataModel extends DataModelBase {
  // モデル. Set情報
  private StringResolver m_setResolver_stringResolver;
  /**
   * Stored as given, with no copy or null check here; a later setter call replaces the earlier
   * reference.
   */
  private LocaleResolver m_setResolver_localeResolver;

  /**
   * @return Returns the m_setResolver_localeResolver.
   */
  public LocaleResolver getM_setResolver_localeResolver() {
    return m_setResolver_localeResolver;
  }

  /**
   * @return Returns the m_setResolver_stringResolver.
   */
  public StringResolver getM_setResolver_stringResolver() {
    return m_setResolver_stringResolver;
  }

  /**
   * @param resolver
   */
  public void setM_setResolver_localeResolver(LocaleResolver resolver) {
    m_setResolver_localeResolver = resolver;
  }

  /**
   * @param resolver
   */
  public void setM_setResolver_stringResolver(StringResolver resolver) {
    m_setResolver_stringResolver = resolver;
  }
}
