/*
 * Holds three independent string settings, logoBackground, logoBrandDeco and logoAppName, each
 * null until set. Setters store their arguments without checks, and getters return the stored
 * references, so unset values read as null.
 */
package jp.co.elbelio.soft.sed.common.component.look.logo;

public class LogoLook {
    
    private String logoBackground = null;
    private String logoBrandDeco = null;
    private String logoAppName = null;
    
    public void setLogoBackground(String logoBackground) {
        this.logoBackground = logoBackground;
    }
    public void setLogoBrandDeco(String logoBrandDeco) {
        this.logoBrandDeco = logoBrandDeco;
    }
    public void setLogoAppName(String logoAppName) {
        this.logoAppName = logoAppName;
    }

    public String getLogoBackground() {
        return logoBackground;
    }
    public String getLogoBrandDeco() {
        return logoBrandDeco;
    }
    public String getLogoAppName() {
        return logoAppName;
    }

}
