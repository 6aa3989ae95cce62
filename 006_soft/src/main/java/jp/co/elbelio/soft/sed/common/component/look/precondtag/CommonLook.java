/*
 * Declares no members, so only the implicit no-argument constructor exists.
 */
package jp.co.elbelio.soft.sed.common.component.look.precondtag;

public class CommonLook {
}
