package jp.co.elbelio.soft.hibernate.dialect.function;

import java.util.List;
import java.util.function.Function;

import org.hibernate.dialect.function.AbstractAnsiTrimEmulationFunction;
import org.hibernate.dialect.function.SQLFunction;
import org.hibernate.engine.spi.Mapping;
import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.hibernate.type.StandardBasicTypes;
import org.hibernate.type.Type;

/**
 * ANSI {@code trim([leading|trailing|both] [c] from s)} for the database.
 *
 * <p>Spaces are trimmed with {@code ltrim}/{@code rtrim}; any other characters with the database's
 * {@code ltrimstr(s, c)}/{@code rtrimstr(s, c)} (which HiRDBDialect registers too), so no
 * {@code replace} juggling as in Hibernate's {@code AnsiTrimEmulationFunction} is needed:
 * <pre>
 * trim(s), trim(from s), trim(both from s)  -&gt; ltrim(rtrim(s))
 * trim(leading from s)                      -&gt; ltrim(s)
 * trim(trailing from s)                     -&gt; rtrim(s)
 * trim(both 'x' from s), trim('x' from s)   -&gt; ltrimstr(rtrimstr(s, 'x'), 'x')
 * trim(leading 'x' from s)                  -&gt; ltrimstr(s, 'x')
 * trim(trailing 'x' from s)                 -&gt; rtrimstr(s, 'x')
 * </pre>
 * The base class parses the arguments and passes (source, character) to the templates below,
 * except for {@code trim(from s)}, which arrives as ("from", source). (The pieces are plain
 * renderers rather than SQLFunctionTemplates, which would warn about the unused second argument.)
 */
public class AnsiTrimEmulationFunctionWithTrimstrs extends AbstractAnsiTrimEmulationFunction {

	private static final SQLFunction BOTH_SPACE = piece( a -> "ltrim(rtrim(" + a.get( 0 ) + "))" );
	private static final SQLFunction BOTH_SPACE_FROM = piece( a -> "ltrim(rtrim(" + a.get( 1 ) + "))" );
	private static final SQLFunction LEADING_SPACE = piece( a -> "ltrim(" + a.get( 0 ) + ")" );
	private static final SQLFunction TRAILING_SPACE = piece( a -> "rtrim(" + a.get( 0 ) + ")" );
	private static final SQLFunction BOTH = piece( a -> "ltrimstr(rtrimstr(" + a.get( 0 ) + ", " + a.get( 1 ) + "), " + a.get( 1 ) + ")" );
	private static final SQLFunction LEADING = piece( a -> "ltrimstr(" + a.get( 0 ) + ", " + a.get( 1 ) + ")" );
	private static final SQLFunction TRAILING = piece( a -> "rtrimstr(" + a.get( 0 ) + ", " + a.get( 1 ) + ")" );

	/** A string function rendered from its argument list. */
	private static SQLFunction piece(final Function<List<?>, String> renderer) {
		return new SQLFunction() {
			public boolean hasArguments() {
				return true;
			}

			public boolean hasParenthesesIfNoArguments() {
				return true;
			}

			public Type getReturnType(Type firstArgumentType, Mapping mapping) {
				return StandardBasicTypes.STRING;
			}

			@SuppressWarnings("rawtypes")
			public String render(Type firstArgumentType, List arguments, SessionFactoryImplementor factory) {
				return renderer.apply( arguments );
			}
		};
	}

	public AnsiTrimEmulationFunctionWithTrimstrs() {
	}

	@Override
	protected SQLFunction resolveBothSpaceTrimFunction() {
		return BOTH_SPACE;
	}

	@Override
	protected SQLFunction resolveBothSpaceTrimFromFunction() {
		return BOTH_SPACE_FROM;
	}

	@Override
	protected SQLFunction resolveLeadingSpaceTrimFunction() {
		return LEADING_SPACE;
	}

	@Override
	protected SQLFunction resolveTrailingSpaceTrimFunction() {
		return TRAILING_SPACE;
	}

	@Override
	protected SQLFunction resolveBothTrimFunction() {
		return BOTH;
	}

	@Override
	protected SQLFunction resolveLeadingTrimFunction() {
		return LEADING;
	}

	@Override
	protected SQLFunction resolveTrailingTrimFunction() {
		return TRAILING;
	}
}
