package jp.co.elbelio.soft.hibernate.dialect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.hibernate.HibernateException;
import org.hibernate.type.BasicTypeRegistry;
import org.hibernate.type.Type;

/**
 * Parses the user function declarations of the {@code hirdb_dialect.user_functions} setting
 * and hands each one to a {@link UserFuncDeclHandler}.
 *
 * <p>Declarations are separated by {@code ;} (blanks and line breaks are free between tokens):
 * <pre>
 * declaration := name [ "=" sqlName ] "(" [ argType { "," argType } ] ")" [ ":" returnType ]
 * </pre>
 * <ul>
 * <li>{@code name}: the function name in HQL (a Java-like identifier, registered in lower case);
 * <li>{@code sqlName}: the function called in SQL (identifiers joined by dots), by default
 *     {@code name};
 * <li>{@code argType}: the SQL type of each argument by position, e.g. {@code integer},
 *     {@code varchar(100)}, {@code decimal(10,2)}, {@code double precision}. An argument that is a
 *     {@code ?} parameter is rendered {@code ? as argType} (see {@link AsTypeSQLFunction});
 * <li>{@code returnType}: a Hibernate basic type name ({@code integer}, {@code string},
 *     {@code big_decimal}, {@code timestamp}, {@code java.lang.Long}, ...). Without it the function
 *     has the type of its first argument.
 * </ul>
 * Example: {@code mylen=length(varchar(100)):integer; half(integer)}
 *
 * <p>All declarations are checked before the handler is called; a malformed one raises a
 * {@link HibernateException} naming the position, and no function is handed over.
 */
public class UserFuncDeclParser {

	private final UserFuncDeclHandler handler;
	private BasicTypeRegistry types;

	private String text;
	private int pos;

	public UserFuncDeclParser(UserFuncDeclHandler handler) {
		this.handler = handler;
	}

	private static final class Decl {
		String name, sqlName;
		Type returnType;
		List<String> args = new ArrayList<String>();
	}

	public void parse(String str) throws HibernateException {
		this.text = str;
		this.pos = 0;
		List<Decl> decls = new ArrayList<Decl>();
		while (true) {
			skipBlanks();
			if (atEnd()) break;
			if (peek() == ';') { pos++; continue; }
			decls.add(declaration());
			skipBlanks();
			if (!atEnd()) expect(';');
		}
		for (Decl d : decls) {
			this.handler.userFuncDecl(d.name, d.sqlName, d.returnType, Collections.unmodifiableList(d.args));
		}
	}

	private Decl declaration() {
		Decl d = new Decl();
		String name = identifier("function name");
		d.name = name.toLowerCase(Locale.ROOT);
		d.sqlName = name;
		skipBlanks();
		if (!atEnd() && peek() == '=') {
			pos++;
			skipBlanks();
			StringBuilder sql = new StringBuilder(identifier("SQL function name"));
			while (!atEnd() && peek() == '.') {
				pos++;
				sql.append('.').append(identifier("SQL function name"));
			}
			d.sqlName = sql.toString();
			skipBlanks();
		}
		expect('(');
		skipBlanks();
		if (!atEnd() && peek() == ')') {
			pos++;
		} else {
			while (true) {
				d.args.add(sqlType());
				skipBlanks();
				if (!atEnd() && peek() == ',') { pos++; continue; }
				expect(')');
				break;
			}
		}
		skipBlanks();
		if (!atEnd() && peek() == ':') {
			pos++;
			skipBlanks();
			int start = pos;
			while (!atEnd() && (Character.isJavaIdentifierPart(peek()) || peek() == '.' || peek() == '[' || peek() == ']')) pos++;
			String typeName = text.substring(start, pos);
			if (typeName.isEmpty()) throw error("return type expected");
			if (this.types == null) this.types = new BasicTypeRegistry();
			d.returnType = this.types.getRegisteredType(typeName);
			if (d.returnType == null) {
				pos = start;
				throw error("unknown Hibernate type '" + typeName + "'");
			}
		}
		return d;
	}

	/** words separated by blanks, then optionally "(n)" or "(n,m)" */
	private String sqlType() {
		skipBlanks();
		StringBuilder b = new StringBuilder(identifier("argument type"));
		while (true) {
			int save = pos;
			skipBlanks();
			if (!atEnd() && Character.isJavaIdentifierStart(peek())) {
				b.append(' ').append(identifier("argument type"));
			} else {
				pos = save;
				break;
			}
		}
		skipBlanks();
		if (!atEnd() && peek() == '(') {
			pos++;
			b.append('(').append(number());
			skipBlanks();
			if (!atEnd() && peek() == ',') {
				pos++;
				b.append(',').append(number());
				skipBlanks();
			}
			expect(')');
			b.append(')');
		}
		return b.toString();
	}

	private String number() {
		skipBlanks();
		int start = pos;
		while (!atEnd() && peek() >= '0' && peek() <= '9') pos++;
		if (start == pos) throw error("number expected");
		return text.substring(start, pos);
	}

	private String identifier(String what) {
		if (atEnd() || !Character.isJavaIdentifierStart(peek()) || peek() == '$') throw error(what + " expected");
		int start = pos;
		while (!atEnd() && Character.isJavaIdentifierPart(peek()) && peek() != '$') pos++;
		return text.substring(start, pos);
	}

	private void expect(char c) {
		if (atEnd() || peek() != c) throw error("'" + c + "' expected");
		pos++;
	}

	private void skipBlanks() {
		while (!atEnd() && Character.isWhitespace(peek())) pos++;
	}

	private boolean atEnd() {
		return pos >= text.length();
	}

	private char peek() {
		return text.charAt(pos);
	}

	private HibernateException error(String message) {
		String found = atEnd() ? "end of text" : "'" + text.substring(pos, Math.min(text.length(), pos + 20)) + "'";
		return new HibernateException("Malformed user function declaration: " + message
				+ " at position " + pos + ", found " + found + " in: " + text);
	}
}
