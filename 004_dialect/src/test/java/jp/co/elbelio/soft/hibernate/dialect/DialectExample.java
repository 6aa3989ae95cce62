/*
 * Builds a Hibernate SessionFactory for the Item entity with HiRDBDialect and no database, then
 * prints to standard output the table DDL, the SQL translated from three HQL queries, a paged
 * select and a locking select. The mylen query is skipped unless the dialect's function table
 * holds mylen, which the hirdb_dialect.user_functions system property can supply.
 */
package jp.co.elbelio.soft.hibernate.dialect;

import java.util.Collections;
import java.util.EnumSet;

import org.hibernate.LockOptions;
import org.hibernate.boot.Metadata;
import org.hibernate.boot.MetadataSources;
import org.hibernate.boot.registry.StandardServiceRegistry;
import org.hibernate.boot.registry.StandardServiceRegistryBuilder;
import org.hibernate.dialect.Dialect;
import org.hibernate.engine.spi.RowSelection;
import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.hibernate.hql.internal.ast.ASTQueryTranslatorFactory;
import org.hibernate.hql.spi.QueryTranslator;
import org.hibernate.tool.hbm2ddl.SchemaExport;
import org.hibernate.tool.schema.TargetType;

/**
 * Builds a SessionFactory with HiRDBDialect (no database connection) and prints the DDL of
 * {@link Item} and the SQL of a few HQL queries. Run with
 * -Dhirdb_dialect.user_functions='mylen=length(varchar(100)):integer' to have mylen().
 */
public class DialectExample {
	public static void main(String[] args) {
		// With hibernate.temp.use_jdbc_metadata_defaults false, Hibernate does not open a
		// connection for JDBC metadata while starting, so no database or connection settings are
		// needed here.
		StandardServiceRegistry registry = new StandardServiceRegistryBuilder()
				.applySetting("hibernate.dialect", HiRDBDialect.class.getName())
				.applySetting("hibernate.temp.use_jdbc_metadata_defaults", "false")
				.build();
		Metadata metadata = new MetadataSources(registry).addAnnotatedClass(Item.class).buildMetadata();
		SessionFactoryImplementor sf = (SessionFactoryImplementor) metadata.buildSessionFactory();
		// The dialect is taken from the factory's JDBC services, so the function lookup below sees
		// the same instance the translator uses.
		Dialect dialect = sf.getJdbcServices().getDialect();

		new SchemaExport().setFormat(false).create(EnumSet.of(TargetType.STDOUT), metadata);

		String[] hql = {
			"select i.name from Item i where i.active = true and trim(leading '0' from i.name) = 'abc'",
			"select concat(i.name, '-'), year(i.created), locate('a', i.name, 2) from Item i",
			"select i from Item i where mylen(i.name) > 10",
		};
		for (String q : hql) {
			// Without a registered mylen, compiling the third query would fail, so it is skipped
			// instead.
			if (q.contains("mylen") && !dialect.getFunctions().containsKey("mylen")) continue;
			// The HQL serves as both the query identifier and its text; there are no filters or
			// query substitutions, and compile is not shallow.
			QueryTranslator t = new ASTQueryTranslatorFactory().createQueryTranslator(q, q, Collections.emptyMap(), sf, null);
			t.compile(Collections.emptyMap(), false);
			System.out.println(q + "\n  -> " + t.getSQLString());
		}
		// Asks for offset 10 and 5 rows, so the printed SQL shows the row-limiting clause the
		// dialect's limit handler adds.
		RowSelection page = new RowSelection();
		page.setFirstRow(10);
		page.setMaxRows(5);
		System.out.println("paging: " + dialect.getLimitHandler().processSql("select name from ITEM", page));
		System.out.println("lock:   select name from ITEM" + dialect.getForUpdateString(LockOptions.UPGRADE));
		// The factory is closed before its registry is destroyed, since the factory still uses the
		// registry's services.
		sf.close();
		StandardServiceRegistryBuilder.destroy(registry);
	}
}
