/*
 * Carries no state, and its only constructor just runs Object's constructor.
 */
package jp.co.elbelio.soft.sed.common.component.look.precondtag;

public class BodyLook {
    
    public BodyLook() {
        super();
    }
}
