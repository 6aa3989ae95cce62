/*
 * Reads dialect settings from Hibernate's environment properties, where each key is the prefix, a
 * dot and the setting name. The typed getters turn their default into text, look it up through
 * getString and parse the result. registerUserFuncs passes a property's text to
 * UserFuncDeclParser, which reports each declaration to the given handler.
 */
package jp.co.elbelio.soft.hibernate.dialect;

import java.util.Properties;

import org.hibernate.HibernateException;
import org.hibernate.cfg.Environment;

/**
 * HibernateDialectのカスタマイズに使用するユーティリティクラスです。
 * 
 * プロパティからの文字列取得はこのクラスによって一元化してあります。
 * 各Dialectでは getString, getInt, getBoolean メソッドを使うことで
 * 型付きの文字列取得が可能です。
 *
 */
public class DialectCustomizer {

    private String propertyPrefix;
    private Properties properties;

    public DialectCustomizer(String propertyPrefix) {
        this.propertyPrefix = propertyPrefix;
        this.properties = Environment.getProperties();
    }

    public String getString(String name, String defaultValue) {
        return this.properties.getProperty(this.propertyPrefix+"."+name, defaultValue);
    }

    public int getInt(String name, int defaultValue) {
        // A value such as "abc" makes parseInt throw NumberFormatException; the default is not
        // used in that case.
        return Integer.parseInt(this.getString(name, String.valueOf(defaultValue)));
    }

    public boolean getBoolean(String name, boolean defaultValue) {
        // parseBoolean gives true only for "true" in any letter case, so "yes" yields false even
        // when the default is true.
        return Boolean.parseBoolean(this.getString(name, String.valueOf(defaultValue)));
    }

    public void registerUserFuncs(String propertyName, UserFuncDeclHandler handler) {
        UserFuncDeclParser parser = new UserFuncDeclParser(handler);
        String str = this.getString(propertyName, null);
        // When the property is absent, nothing is parsed and no function is registered. A parse
        // failure is rethrown with the full key in the message.
        if (str != null) {
            try {
                parser.parse(str);
            } catch(HibernateException e) {
                throw new HibernateException("Error occured while parsing user function declarations in property "+this.propertyPrefix+"."+propertyName, e);
            }
        }

    }
}
