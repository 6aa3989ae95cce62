/*
 * Receives each parsed user function declaration: names, return type and argument types.
 */
package jp.co.elbelio.soft.hibernate.dialect;

import java.util.List;

import org.hibernate.type.Type;

public interface UserFuncDeclHandler {

    public void userFuncDecl(String functionName, String sqlName, Type returnType, List args);

}
