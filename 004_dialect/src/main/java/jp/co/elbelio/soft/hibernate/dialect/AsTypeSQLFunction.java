/*
 * Wraps another SQLFunction and changes only the arguments it passes on. The return type and
 * argument flags come straight from the wrapped function. render copies the argument list, turns
 * each argument that is exactly "?" into "? as <type>" using the type at the same index, and lets
 * the wrapped function build the SQL.
 */
package jp.co.elbelio.soft.hibernate.dialect;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.QueryException;
import org.hibernate.dialect.function.SQLFunction;
import org.hibernate.engine.spi.Mapping;
import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.hibernate.type.Type;

/**
 * SQLFunction の装飾オブジェクトです。
 * 
 * 既存のSQLFunctionの前後に対し書き換えを行います。
 * 
 * 以下のような変換を行います。
 * 
 * - 「?」という文字列をそれぞれの引数の型を指定した「? as <argType>」に置き換える
 */
public class AsTypeSQLFunction implements SQLFunction {

	private SQLFunction m_decoratee;
	/**
	 * Argument types by position. Entry i is joined after "as" for the i-th placeholder, so its
	 * string form must be SQL type text.
	 */
	private List m_argTypes;
	
	/**
	 * コンストラクタ。
	 * 
	 * @param decoratee 装飾されるSQLFunction
	 * @param argTypes 対応する引数型のList
	 */
	public AsTypeSQLFunction (SQLFunction decoratee, List argTypes) {
		this.m_decoratee = decoratee;
		this.m_argTypes = argTypes;
	}

	public Type getReturnType(Type firstArgumentType, Mapping mapping)
			throws QueryException {
		return this.m_decoratee.getReturnType(firstArgumentType, mapping);
	}

	public boolean hasArguments() {
		return this.m_decoratee.hasArguments();
	}

	public boolean hasParenthesesIfNoArguments() {
		return this.m_decoratee.hasParenthesesIfNoArguments();
	}

	public String render(Type firstArgumentType, List arguments,
			SessionFactoryImplementor factory) throws QueryException {
		
		List newArguments = new ArrayList(arguments.size());
		
		for(int i = 0; i < arguments.size(); i++) {
			Object o = arguments.get(i);
			// With arguments [?, col, ?] and types [integer], the result is [? as integer, col,
			// ?]. A placeholder past the end of the type list is left as is.
			if (o.equals("?") && i < this.m_argTypes.size()) {
				newArguments.add("? as "+this.m_argTypes.get(i));
			} else {
				newArguments.add(o);
			}
		}
		
		return this.m_decoratee.render(firstArgumentType, newArguments, factory);
	}
}
