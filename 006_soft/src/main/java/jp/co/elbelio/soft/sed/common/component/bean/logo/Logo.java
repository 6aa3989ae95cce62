/*
 * Adds nothing to LogoDataModel; it exposes that model from the bean package.
 */
package jp.co.elbelio.soft.sed.common.component.bean.logo;

import jp.co.elbelio.soft.sed.common.component.model.logo.LogoDataModel;

public class Logo extends LogoDataModel {
}
