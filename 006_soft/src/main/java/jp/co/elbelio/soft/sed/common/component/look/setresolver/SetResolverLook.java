package jp.co.elbelio.soft.sed.common.component.look.setresolver;

/**
 * 集合リゾルバの装飾文字列を持つ
 */

public class SetResolverLook {

}
