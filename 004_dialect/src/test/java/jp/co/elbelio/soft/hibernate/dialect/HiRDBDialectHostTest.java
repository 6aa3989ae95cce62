/*
 * Runs HiRDBDialect inside a real Hibernate SessionFactory whose connections only record SQL and
 * bound values, and checks the DDL, paging, lock clauses, trim and function rendering, and SQL
 * error code conversion. The factory is built once per class in build; each query test goes
 * through run, which executes HQL in a transaction and returns the last recorded statement. The
 * mylen assertions need hirdb_dialect.user_functions set for the JVM, as the pom does.
 */
package jp.co.elbelio.soft.hibernate.dialect;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.SQLException;
import java.util.EnumSet;

import org.hibernate.JDBCException;
import org.hibernate.LockMode;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.boot.Metadata;
import org.hibernate.boot.MetadataSources;
import org.hibernate.boot.registry.StandardServiceRegistry;
import org.hibernate.boot.registry.StandardServiceRegistryBuilder;
import org.hibernate.cfg.AvailableSettings;
import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.hibernate.exception.ConstraintViolationException;
import org.hibernate.exception.GenericJDBCException;
import org.hibernate.exception.LockAcquisitionException;
import org.hibernate.exception.SQLGrammarException;
import org.hibernate.exception.spi.SQLExceptionConverter;
import org.hibernate.tool.hbm2ddl.SchemaExport;
import org.hibernate.tool.schema.TargetType;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * HiRDBDialect in Hibernate 5.6 with a Session over connections that only record SQL.
 * The pom sets -Dhirdb_dialect.user_functions=mylen=length(varchar(100)):integer for this JVM.
 */
public class HiRDBDialectHostTest {

	private static StandardServiceRegistry registry;
	private static Metadata metadata;
	private static SessionFactory sf;
	/**
	 * Shared by every test of the class: the registry built in build holds this instance, and run
	 * reads its most recent statement.
	 */
	private static final RecordingConnectionProvider db = new RecordingConnectionProvider();
	/**
	 * java.util.logging keeps loggers only weakly, so this strong static reference keeps the level
	 * set below from being lost to garbage collection.
	 */
	private static final java.util.logging.Logger QUIET =
			java.util.logging.Logger.getLogger(org.hibernate.engine.jdbc.spi.SqlExceptionHelper.class.getName());

	@BeforeClass
	public static void build() {
		// The provider instance itself is passed as the connection provider, so Hibernate takes
		// its connections from it instead of configuring a JDBC pool.
		registry = new StandardServiceRegistryBuilder()
				.applySetting(AvailableSettings.DIALECT, HiRDBDialect.class.getName())
				.applySetting("hibernate.temp.use_jdbc_metadata_defaults", "false")
				.applySetting(AvailableSettings.CONNECTION_PROVIDER, db)
				.build();
		metadata = new MetadataSources(registry).addAnnotatedClass(Item.class).buildMetadata();
		sf = metadata.buildSessionFactory();
	}

	@AfterClass
	public static void close() {
		// sf stays null if build failed before the factory was made.
		if (sf != null) sf.close();
		StandardServiceRegistryBuilder.destroy(registry);
	}

	/** Runs the HQL in a transaction and returns the SQL prepared for it. */
	private static RecordingConnectionProvider.Statement run(String hql, int first, int max, LockMode lock) {
		// A negative first or max leaves that limit unset; the lock applies to alias i, so the HQL
		// must name the entity i; parameter p is bound to "abc" only when the HQL contains :p.
		try (Session s = sf.openSession()) {
			Transaction tx = s.beginTransaction();
			org.hibernate.query.Query<?> q = s.createQuery(hql);
			if (first >= 0) q.setFirstResult(first);
			if (max >= 0) q.setMaxResults(max);
			if (lock != null) q.setLockMode("i", lock);
			if (hql.contains(":p")) q.setParameter("p", "abc");
			// The recording result set's next() answers false, so list() returns no rows after the
			// select has been prepared and recorded.
			q.list();
			tx.commit();
		}
		return db.last();
	}

	@Test
	public void ddlForAMappedEntity() throws Exception {
		// createTempFile only supplies an unused name; the file is removed so the export writes
		// the script itself.
		File out = File.createTempFile("ddl", ".sql");
		out.delete();
		new SchemaExport().setOutputFile(out.getPath()).setDelimiter(";").setFormat(false)
				.create(EnumSet.of(TargetType.SCRIPT), metadata);
		String ddl = new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8);
		out.delete();
		// Shows the type mapping: Long to decimal(19), boolean to smallint, a timestamp Date to
		// timestamp(6), length 40 to varchar(40), precision 10 scale 2 to decimal(10,2) and double
		// to float.
		assertTrue(ddl, ddl.contains("create table ITEM (id decimal(19) not null, active smallint not null, "
				+ "created timestamp(6), name varchar(40) not null, price decimal(10,2), weight float not null, "
				+ "primary key (id));"));
		assertTrue(ddl, ddl.contains("drop table ITEM"));
	}

	@Test
	public void pagingWithLimit() {
		RecordingConnectionProvider.Statement st = run("select i from Item i order by i.name", 10, 5, null);
		// Offset 10 with 5 rows renders limit ?, ? and binds [10, 5], in parameter index order.
		assertTrue(st.sql, st.sql.endsWith(" order by item0_.name limit ?, ?"));
		assertEquals("[10, 5]", st.binds.values().toString());	// offset first, then the row count
		st = run("select i from Item i", -1, 3, null);
		// With no first result only the row count is bound, as a single limit ?.
		assertTrue(st.sql, st.sql.endsWith(" from ITEM item0_ limit ?"));
		assertEquals("[3]", st.binds.values().toString());
	}

	@Test
	public void pessimisticLocks() {
		String sql = run("select i from Item i where i.id = 1", -1, -1, LockMode.PESSIMISTIC_WRITE).sql;
		// PESSIMISTIC_WRITE ends the select with "with exclusive lock"; UPGRADE_NOWAIT adds "no
		// wait".
		assertTrue(sql, sql.endsWith(" where item0_.id=1 with exclusive lock"));
		sql = run("select i from Item i where i.id = 1", -1, -1, LockMode.UPGRADE_NOWAIT).sql;
		assertTrue(sql, sql.endsWith(" where item0_.id=1 with exclusive lock no wait"));
	}

	@Test
	public void trimAndBooleans() {
		String sql = run("select i from Item i where trim(leading 'x' from i.name) = 'a' and i.active = true", -1, -1, null).sql;
		// A leading trim of a character becomes ltrimstr, and boolean true is compared as 1.
		assertTrue(sql, sql.contains("where ltrimstr(item0_.name, 'x')='a' and item0_.active=1"));
		sql = run("select trim(both '*' from i.name), trim(trailing from i.name), trim(i.name) from Item i", -1, -1, null).sql;
		// Both with a character nests rtrimstr inside ltrimstr; trailing with no character gives
		// rtrim, and a bare trim gives ltrim(rtrim(...)).
		assertTrue(sql, sql.startsWith("select ltrimstr(rtrimstr(item0_.name, '*'), '*') as col_0_0_, rtrim(item0_.name) as col_1_0_, ltrim(rtrim(item0_.name)) as col_2_0_ from"));
	}

	@Test
	public void registeredAndUserDeclaredFunctions() {
		String sql = run("select i from Item i where locate('a', i.name, 2) > 0 and substring(i.name, 1, 2) = 'ab' and mylen(:p) > 2", -1, -1, null).sql;
		// locate(needle, text, start) is rendered as position(needle in text from start), and
		// substring as substr.
		assertTrue(sql, sql.contains("position('a' in item0_.name from 2)>0"));
		assertTrue(sql, sql.contains("substr(item0_.name, 1, 2)='ab'"));
		// the user function from hirdb_dialect.user_functions, with its parameter typed
		assertTrue(sql, sql.contains("length(? as varchar(100))>2"));
		sql = run("select concat(i.name, '-'), year(i.created), mylen(i.name) from Item i", -1, -1, null).sql;
		// concat becomes the || operator, and mylen over a column gets no cast, since only a ?
		// argument is rendered with "as varchar(100)".
		assertTrue(sql, sql.startsWith("select item0_.name||'-' as col_0_0_, year(item0_.created) as col_1_0_, length(item0_.name) as col_2_0_ from"));
	}

	@Test
	public void exceptionConverterOfTheDialect() {
		// The converter comes from a fresh dialect with no factory; with SQLState S1000
		// throughout, the vendor code alone picks the class, and -1 falls through to
		// GenericJDBCException.
		SQLExceptionConverter c = new HiRDBDialect().buildSQLExceptionConverter();
		for (int code : new int[] { -911, -770 })
			assertTrue(c.convert(new SQLException("m", "S1000", code), "m", "sql") instanceof LockAcquisitionException);
		for (int code : new int[] { -810, -451, -210, -803 })
			assertTrue(c.convert(new SQLException("m", "S1000", code), "m", "sql") instanceof ConstraintViolationException);
		assertTrue(c.convert(new SQLException("m", "S1000", -1), "m", "sql") instanceof GenericJDBCException);
	}

	/** The same codes reach Hibernate's own exception handling (through the conversion delegate). */
	@Test
	public void exceptionConverterInTheHost() {
		// quiet the helper's log of the SQLExceptions made up below (Hibernate logs through JUL here)
		QUIET.setLevel(java.util.logging.Level.OFF);
		// The factory's own helper is used here, so these conversions go through the factory's
		// conversion delegate.
		org.hibernate.engine.jdbc.spi.SqlExceptionHelper h =
				((SessionFactoryImplementor) sf).getJdbcServices().getSqlExceptionHelper();
		JDBCException e = h.convert(new SQLException("deadlock", "S1000", -911), "select", "select 1");
		assertTrue(e.getClass().getName(), e instanceof LockAcquisitionException);
		e = h.convert(new SQLException("duplicate key", "S1000", -803), "insert", "insert into ITEM");
		assertTrue(e.getClass().getName(), e instanceof ConstraintViolationException);
		// other codes: Hibernate's SQLState rules as before
		e = h.convert(new SQLException("syntax", "42000", -1), "select", "selec 1");
		// -1 is not one of the dialect's codes, so SQLState 42000 decides and gives
		// SQLGrammarException.
		assertTrue(e.getClass().getName(), e instanceof SQLGrammarException);
	}
}
