/*
 * Checks UserFuncDeclParser against a handler that appends each declaration to decls as the array
 * name, sqlName, returnType, args. It also checks the message DialectCustomizer wraps around a
 * parse failure. JUnit makes a new instance per test method, so decls starts empty in each.
 */
package jp.co.elbelio.soft.hibernate.dialect;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.type.StandardBasicTypes;
import org.junit.Test;

public class UserFuncDeclParserTest {

	private final List<Object[]> decls = new ArrayList<Object[]>();
	private final UserFuncDeclParser parser = new UserFuncDeclParser(
			(name, sqlName, returnType, args) -> decls.add(new Object[] { name, sqlName, returnType, args }));

	@Test
	public void declarations() {
		// Covers blanks around every token, a line break, an empty declaration between ;;, a
		// dotted SQL name, a two-word type, and a return type given by Java class name.
		parser.parse(" mylen = length ( varchar(100) ) : integer ;\n"
				+ "Half(integer);"
				+ "money=sch.fmt(decimal(10, 2), double precision, char(3)):string;;"
				+ "now_ts=current_timestamp():java.util.Date;");
		assertEquals(4, decls.size());
		assertArrayEquals(new Object[] { "mylen", "length", StandardBasicTypes.INTEGER, List.of("varchar(100)") }, decls.get(0));
		// The HQL name is lower-cased, the SQL name keeps its case, and the return type is null
		// when no colon follows.
		assertArrayEquals(new Object[] { "half", "Half", null, List.of("integer") }, decls.get(1));
		// "decimal(10, 2)" comes back without the blank, as decimal(10,2).
		assertArrayEquals(new Object[] { "money", "sch.fmt", StandardBasicTypes.STRING,
				List.of("decimal(10,2)", "double precision", "char(3)") }, decls.get(2));
		assertEquals(List.of(), decls.get(3)[3]);
		// The class name java.util.Date resolves to the TIMESTAMP type.
		assertEquals(StandardBasicTypes.TIMESTAMP, decls.get(3)[2]);
		// Blank input is accepted and hands nothing to the handler.
		parser.parse("   ");
		assertEquals(4, decls.size());
	}

	@Test
	public void malformedDeclarationsRaiseHibernateException() {
		// Among these, "f" lacks '(', "f(varchar(x))" has no number, "f(integer) g(integer)" lacks
		// ';' and "1(x)" starts a name with a digit.
		for (String bad : new String[] { "f", "f(integer", "f(integer,)", "f(varchar(x))", "f(integer):nosuchtype",
				"=g(integer)", "f(integer) g(integer)", "f(integer):", "f=(integer)", "f(integer); 1(x)" }) {
			try {
				parser.parse(bad);
				fail("accepted: " + bad);
			} catch (HibernateException expected) {
				assertTrue(expected.getMessage(), expected.getMessage().startsWith("Malformed user function declaration"));
			}
		}
		// nothing reaches the handler when any declaration is malformed
		assertEquals(0, decls.size());
		try {
			// The first declaration is valid, but the handler still sees neither, because parse
			// checks all of them before calling it.
			parser.parse("ok(integer); bad(");
			fail();
		} catch (HibernateException expected) {
		}
		assertEquals(0, decls.size());
	}

	@Test
	public void dialectCustomizerNamesTheKey() throws Exception {
		DialectCustomizer c = new DialectCustomizer("hirdb_dialect");
		java.util.Properties p = new java.util.Properties();
		p.setProperty("hirdb_dialect.user_functions", "f(integer");
		java.lang.reflect.Field f = DialectCustomizer.class.getDeclaredField("properties");
		f.setAccessible(true);
		f.set(c, p);	// Environment's snapshot is taken once per JVM, so swap it for this check
		try {
			// The message joins the prefix with the key given here into the full property name,
			// and the parser's exception is kept as the cause; the handler is never reached.
			c.registerUserFuncs("user_functions", (name, sqlName, returnType, args) -> fail());
			fail();
		} catch (HibernateException e) {
			assertEquals("Error occured while parsing user function declarations in property hirdb_dialect.user_functions", e.getMessage());
			assertTrue(e.getCause().getMessage().startsWith("Malformed user function declaration: ')' expected"));
		}
	}
}
