package JP.co.Elbelio.soft.HiRDB.JDBC;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;

/**
 * nativeSQL rewrites JDBC escape clauses, and several rewrites depend on the server type in
 * m_CltCon's environment.
 */
public class PrdbConnection implements Connection, Cloneable {
    /**
     * Once true, nativeSQL throws before reading the SQL. volatile makes a close from another
     * thread visible on the next check.
     */
    volatile boolean m_IsClosed;

    CltConnect m_CltCon;

    JdbTrace m_PublicTrace;

    /**
     * Static, so shared by every connection. Names are upper-cased before lookup, so keys must be
     * upper case. A hit gets the "MASTER." prefix outside server type 2.
     */
    static HashMap m_hashScalar;

    // Converts JDBC escape clauses ({d ...}, {fn ...}, {call ...}, ...) into HiRDB SQL.
    @Override
    public synchronized String nativeSQL(String sql) throws SQLException {
        int reserved1 = 0;
        // Set by a branch that rewrote the escape at bracePos, and cleared before the next search.
        int replaced = 0;
        int reserved2 = 0;
        int reserved3 = 0;
        if (JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[PrdbConnection.nativeSQL]");
        }
        if (m_PublicTrace.m_JDBCTrace) {
            m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.nativeSQL]", "sql=" + sql);
        }
        // The closed check comes before the null test, so a closed connection throws even for null
        // sql.
        if (m_IsClosed) {
            String message = "KFPJ20006-E Connection closed[PrdbConnection.nativeSQL]";
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(message, "R2400", -1020006);
        }
        String result;
        if (sql != null) {
            int length = sql.length();
            int bracePos;
            // Finds the first '{'. With none, nothing is translated and sql is returned as given,
            // without the trailing space.
            for (bracePos = 0; bracePos < length && sql.charAt(bracePos) != '{'; bracePos++);
            if (bracePos < length) {
                // The extra 128 characters leave room for inserted text, and the buffer still
                // grows if that is not enough.
                StringBuffer buffer = new StringBuffer(length + 128);
                buffer.append(sql);
                // The trailing space guarantees the last character is neither '{' nor '*'. That
                // keeps charAt(keyPos) after a final '{', and charAt(inner + 1) after a '*',
                // inside the string. The space stays in the returned SQL: "SELECT {fn UCASE(x)}"
                // comes back as "SELECT  UPPER(x) " when UPPER is not in m_hashScalar.
                buffer.append(" ");
                // work is a read-only snapshot of buffer. Offsets are found in work and applied to
                // buffer, so work is rebuilt after every rewrite to keep the two aligned.
                String work = new String(buffer);
                int workLength = work.length();
                do {
                    int literalEnd = 0;
                    int inLiteral = 0;
                    // A '{' inside a comment or a quoted literal is not an escape clause
                    for (int scan = 0; scan < bracePos; scan++) {
                        // An opener before bracePos whose closer also lies before bracePos is
                        // skipped whole. If it is still open at bracePos, its closer is sought
                        // after bracePos, and literalEnd marks that closer's last character. With
                        // no closer anywhere, the brace is treated as an escape after all.
                        if ((work.charAt(scan) == '/') && (work.charAt(scan + 1) == '*')) {
                            inLiteral = 1;
                            for (int inner = scan + 2; inner < bracePos; inner++) {
                                if ((work.charAt(inner) == '*') && (work.charAt(inner + 1) == '/')) {
                                    inLiteral = 0;
                                    scan = inner + 1;
                                    break;
                                }
                            }
                            if (inLiteral == 1) {
                                int inner;
                                for (inner = bracePos + 1; inner < workLength; inner++) {
                                    if ((work.charAt(inner) == '*') && (work.charAt(inner + 1) == '/')) {
                                        literalEnd = inner + 1;
                                        break;
                                    }
                                }
                                if (inner >= workLength) {
                                    inLiteral = 0;
                                }
                            }
                        } else if (work.charAt(scan) == '"') {
                            inLiteral = 1;
                            for (int inner = scan + 1; inner < bracePos; inner++) {
                                if (work.charAt(inner) == '"') {
                                    inLiteral = 0;
                                    scan = inner;
                                    break;
                                }
                            }

                            if (inLiteral == 1) {
                                int inner;
                                for (inner = bracePos + 1; inner < workLength; inner++) {
                                    if (work.charAt(inner) == '"') {
                                        literalEnd = inner;
                                        break;
                                    }
                                }
                                if (inner >= workLength) {
                                    inLiteral = 0;
                                }
                            }
                        } else if (work.charAt(scan) == '\'') {
                            inLiteral = 1;
                            for (int inner = scan + 1; inner < bracePos; inner++) {
                                if (work.charAt(inner) == '\'') {
                                    inLiteral = 0;
                                    scan = inner;
                                    break;
                                }
                            }

                            if (inLiteral == 1) {
                                int inner;
                                for (inner = bracePos + 1; inner < workLength; inner++) {
                                    if (work.charAt(inner) == '\'') {
                                        literalEnd = inner;
                                        break;
                                    }
                                }
                                if (inner >= workLength) {
                                    inLiteral = 0;
                                }
                            }
                        }
                        if (inLiteral == 1) {
                            break;
                        }
                    }
                    if (inLiteral == 0) {
                        int keyPos = bracePos + 1;
                        while (
                                (work.charAt(keyPos) == ' ') &&
                                        (++keyPos < workLength)
                                );
                        // A '{' followed only by spaces matches no keyword and stays in place.
                        if (keyPos < workLength) {
                            if (work.regionMatches(true, keyPos, "d", 0, 1)) {
                                // -1 means no '}' follows; this and every other keyword branch
                                // reject that with code 0001.
                                int closeBrace = findChar(work, '}', keyPos + 1, workLength);
                                if (closeBrace == -1) {
                                    String message = "KFPJ20210-E Invalid escape syntax,code=0001[PrdbConnection.nativeSQL]";
                                    m_PublicTrace.traceOutPut();
                                    throw JdbMakeException.generateSQLException(message, "R2400", -1020210);
                                }
                                // Edits run right to left, closing brace first, so offsets found
                                // earlier in work are still unshifted when applied. "{d 'x'}"
                                // becomes " 'x'": the '{', any spaces and the keyword go, and the
                                // text after the keyword stays.
                                buffer.delete(closeBrace, closeBrace + 1);
                                buffer.delete(bracePos, keyPos + 1);
                                work = new String(buffer);
                                replaced = 1;
                            }

                            else
                            if (work.regionMatches(true, keyPos, "ts", 0, 2)) {
                                int closeBrace = findChar(work, '}', keyPos + 2, workLength);
                                if (closeBrace == -1) {
                                    String message = "KFPJ20210-E Invalid escape syntax,code=0001[PrdbConnection.nativeSQL]";
                                    m_PublicTrace.traceOutPut();
                                    throw JdbMakeException.generateSQLException(message, "R2400", -1020210);
                                }

                                buffer.delete(closeBrace, closeBrace + 1);
                                buffer.delete(bracePos, keyPos + 2);
                                work = new String(buffer);
                                replaced = 1;
                            }

                            else if (work.regionMatches(true, keyPos, "t", 0, 1)){
                                int closeBrace = findChar(work, '}', keyPos + 1, workLength);
                                if (closeBrace == -1) {
                                    String message = "KFPJ20210-E Invalid escape syntax,code=0001[PrdbConnection.nativeSQL]";
                                    m_PublicTrace.traceOutPut();
                                    throw JdbMakeException.generateSQLException(message, "R2400", -1020210);
                                }

                                buffer.delete(closeBrace, closeBrace + 1);
                                buffer.delete(bracePos, keyPos + 1);
                                work = new String(buffer);
                                replaced = 1;
                            }

                            else if (work.regionMatches(true, keyPos, "oj", 0, 2)) {
                                int closeBrace = findChar(work, '}', keyPos + 2, workLength);
                                if (closeBrace == -1) {
                                    String message = "KFPJ20210-E Invalid escape syntax,code=0001[PrdbConnection.nativeSQL]";
                                    m_PublicTrace.traceOutPut();
                                    throw JdbMakeException.generateSQLException(message, "R2400", -1020210);
                                }

                                buffer.delete(closeBrace, closeBrace + 1);
                                buffer.delete(bracePos, keyPos + 2);
                                work = new String(buffer);
                                replaced = 1;
                            }

                            else if (work.regionMatches(true, keyPos, "fn", 0, 2)) {
                                int closeBrace = findChar(work, '}', keyPos + 2, workLength);
                                if (closeBrace == -1) {
                                    String message = "KFPJ20210-E Invalid escape syntax,code=0001[PrdbConnection.nativeSQL]";
                                    m_PublicTrace.traceOutPut();
                                    throw JdbMakeException.generateSQLException(message, "R2400", -1020210);
                                }

                                int namePos = keyPos + 2;
                                while (
                                        (work.charAt(namePos) == ' ') &&
                                                (++namePos < closeBrace)
                                        );
                                // With no name before the '}', only the braces and "fn" are
                                // removed.
                                if (namePos < closeBrace) {
                                    int nameEnd = namePos + 1;
                                    while (
                                            (work.charAt(nameEnd) != '(') && (work.charAt(nameEnd) != ' ') &&
                                                    (++nameEnd < closeBrace)
                                            );
                                    int nameLength = nameEnd - namePos;
                                    // Each name test pairs a case-insensitive prefix compare with
                                    // an exact nameLength. That way "LOGX" is not taken as LOG and
                                    // falls through to plain brace removal.
                                    if ((work.regionMatches(true, namePos, "LOCATE", 0, 6)) && (nameLength == 6)) {
                                        int argPos = namePos + 6;
                                        while (
                                                (work.charAt(argPos) == ' ') &&
                                                        (++argPos < closeBrace)
                                                );
                                        if ((argPos >= closeBrace) || (work.charAt(argPos) != '(')) {
                                            String message = "KFPJ20210-E Invalid escape syntax,code=0006[PrdbConnection.nativeSQL]";
                                            m_PublicTrace.traceOutPut();
                                            throw JdbMakeException.generateSQLException(message, "R2400", -1020210);
                                        }
                                        int spare1 = 0;
                                        int spare2 = 0;
                                        int closeParen = findChar(work, ')', argPos + 1, closeBrace);
                                        if (closeParen == -1) {
                                            String message = "KFPJ20210-E Invalid escape syntax,code=0006[PrdbConnection.nativeSQL]";
                                            m_PublicTrace.traceOutPut();
                                            throw JdbMakeException.generateSQLException(message, "R2400", -1020210);
                                        }
                                        // At least one comma is required between '(' and the ')'
                                        // found above (code 0007), and a third comma is rejected
                                        // with the same code.
                                        int firstComma = findChar(work, ',', argPos + 1, closeParen);
                                        if (firstComma == -1) {
                                            String message = "KFPJ20210-E Invalid escape syntax,code=0007[PrdbConnection.nativeSQL]";
                                            m_PublicTrace.traceOutPut();
                                            throw JdbMakeException.generateSQLException(message, "R2400", -1020210);
                                        }
                                        int secondComma = findChar(work, ',', firstComma + 1, closeParen);
                                        if ((secondComma != -1) && (findChar(work, ',', secondComma + 1, closeParen) != -1)) {
                                            String message = "KFPJ20210-E Invalid escape syntax,code=0007[PrdbConnection.nativeSQL]";
                                            m_PublicTrace.traceOutPut();
                                            throw JdbMakeException.generateSQLException(message, "R2400", -1020210);
                                        }
                                        // LOCATE(a, b[, c]) becomes POSITION(a IN b[ FROM c])
                                        buffer.delete(closeBrace, closeBrace + 1);
                                        // Applied from the right: second comma, then first comma,
                                        // then the name, so each earlier index is still valid.
                                        // "{fn LOCATE('a', c, 2)}" gives " POSITION('a' IN  c FROM
                                        // 2)".
                                        if (secondComma != -1) {
                                            buffer.delete(secondComma, secondComma + 1);
                                            buffer.insert(secondComma, " FROM ");
                                        }
                                        buffer.delete(firstComma, firstComma + 1);
                                        buffer.insert(firstComma, " IN ");
                                        buffer.delete(namePos, namePos + 6);
                                        buffer.insert(namePos, "POSITION");
                                        // nameLength must equal the length of the name now at
                                        // namePos, because the MASTER. lookup below reads exactly
                                        // that many characters from buffer.
                                        nameLength = 8;
                                    } else if ((work.regionMatches(true, namePos, "CURDATE", 0, 7)) && (nameLength == 7)) {
                                        // When findScalarEnd returns -1 the name is left as
                                        // written and only the braces go. Otherwise the text from
                                        // the name through scalarEnd becomes CURRENT DATE.
                                        int scalarEnd = findScalarEnd(work, namePos + 7, closeBrace);
                                        buffer.delete(closeBrace, closeBrace + 1);
                                        if (scalarEnd != -1) {
                                            buffer.delete(namePos, scalarEnd + 1);
                                            buffer.insert(namePos, "CURRENT DATE");
                                            nameLength = 12;
                                        }
                                    } else if ((work.regionMatches(true, namePos, "CURRENT_DATE", 0, 12)) && (nameLength == 12)) {
                                        int scalarEnd = findScalarEnd(work, namePos + 12, closeBrace);
                                        buffer.delete(closeBrace, closeBrace + 1);
                                        if (scalarEnd != -1) {
                                            buffer.delete(namePos, scalarEnd + 1);
                                            buffer.insert(namePos, "CURRENT DATE");
                                            nameLength = 12;
                                        }
                                    } else if ((work.regionMatches(true, namePos, "SUBSTRING", 0, 9)) && (nameLength == 9)) {
                                        buffer.delete(closeBrace, closeBrace + 1);
                                        buffer.delete(namePos, namePos + 9);
                                        buffer.insert(namePos, "SUBSTR");
                                        nameLength = 6;
                                    } else if ((work.regionMatches(true, namePos, "UCASE", 0, 5)) && (nameLength == 5)) {
                                        buffer.delete(closeBrace, closeBrace + 1);
                                        buffer.delete(namePos, namePos + 5);
                                        buffer.insert(namePos, "UPPER");
                                        nameLength = 5;
                                    } else if ((work.regionMatches(true, namePos, "CURTIME", 0, 7)) && (nameLength == 7)) {
                                        int scalarEnd = findScalarEnd(work, namePos + 7, closeBrace);
                                        buffer.delete(closeBrace, closeBrace + 1);
                                        if (scalarEnd != -1) {
                                            buffer.delete(namePos, scalarEnd + 1);
                                            buffer.insert(namePos, "CURRENT TIME");
                                            nameLength = 12;
                                        }
                                    } else if ((work.regionMatches(true, namePos, "CURRENT_TIME", 0, 12)) && (nameLength == 12)) {
                                        int scalarEnd = findScalarEnd(work, namePos + 12, closeBrace);
                                        buffer.delete(closeBrace, closeBrace + 1);

                                        // Outside server type 2 the name is always replaced. It is
                                        // replaced through scalarEnd when one is found; otherwise
                                        // only the 12-character name is replaced, and any argument
                                        // list stays after CURRENT TIME.
                                        if (m_CltCon.m_cltenv.m_srvtype != 2) {
                                            if (scalarEnd == -1)
                                                buffer.delete(namePos, namePos + 12);
                                            else
                                                buffer.delete(namePos, scalarEnd + 1);

                                            buffer.insert(namePos, "CURRENT TIME");
                                        }

                                        else if (scalarEnd != -1) {
                                            // For server type 2 it is replaced only when nothing
                                            // but spaces and '(' lie between the name and
                                            // scalarEnd. Any other content leaves CURRENT_TIME as
                                            // written.
                                            int argPos = namePos + 12;
                                            while ((
                                                    (work.charAt(argPos) == ' ') ||
                                                            (work.charAt(argPos) == '('))
                                                    )
                                                if (++argPos >= scalarEnd)
                                                    break;

                                            if (argPos >= scalarEnd) {
                                                buffer.delete(namePos, scalarEnd + 1);
                                                buffer.insert(namePos, "CURRENT TIME");
                                            }
                                        }

                                        nameLength = 12;
                                    } else if ((work.regionMatches(true, namePos, "CEILING", 0, 7)) && (nameLength == 7) &&
                                            (m_CltCon.m_cltenv.m_srvtype != 2)) {
                                        // CEILING, TRUNCATE, CHAR, INSERT, LEFT and RIGHT are
                                        // renamed only outside server type 2. For server type 2
                                        // those names stay as written.
                                        buffer.delete(closeBrace, closeBrace + 1);
                                        buffer.delete(namePos, namePos + 7);
                                        buffer.insert(namePos, "CEIL");
                                        nameLength = 4;
                                    } else if ((work.regionMatches(true, namePos, "LOG", 0, 3)) && (nameLength == 3)) {
                                        buffer.delete(closeBrace, closeBrace + 1);
                                        buffer.delete(namePos, namePos + 3);
                                        buffer.insert(namePos, "LN");
                                        nameLength = 2;
                                    } else if ((work.regionMatches(true, namePos, "TRUNCATE", 0, 8)) && (nameLength == 8) &&
                                            (m_CltCon.m_cltenv.m_srvtype != 2)) {
                                        buffer.delete(closeBrace, closeBrace + 1);
                                        buffer.delete(namePos, namePos + 8);
                                        buffer.insert(namePos, "TRUNC");
                                        nameLength = 5;
                                    } else if ((work.regionMatches(true, namePos, "CHAR", 0, 4)) && (nameLength == 4) &&
                                            (m_CltCon.m_cltenv.m_srvtype != 2)) {
                                        buffer.delete(closeBrace, closeBrace + 1);
                                        buffer.delete(namePos, namePos + 4);
                                        buffer.insert(namePos, "CHR");
                                        nameLength = 3;
                                    } else if ((work.regionMatches(true, namePos, "INSERT", 0, 6)) && (nameLength == 6) &&
                                            (m_CltCon.m_cltenv.m_srvtype != 2)) {
                                        buffer.delete(closeBrace, closeBrace + 1);
                                        buffer.delete(namePos, namePos + 6);
                                        buffer.insert(namePos, "INSERTSTR");
                                        nameLength = 9;
                                    } else if ((work.regionMatches(true, namePos, "LCASE", 0, 5)) && (nameLength == 5)) {
                                        buffer.delete(closeBrace, closeBrace + 1);
                                        buffer.delete(namePos, namePos + 5);
                                        buffer.insert(namePos, "LOWER");
                                        nameLength = 5;
                                    } else if ((work.regionMatches(true, namePos, "LEFT", 0, 4)) && (nameLength == 4) &&
                                            (m_CltCon.m_cltenv.m_srvtype != 2)) {
                                        buffer.delete(closeBrace, closeBrace + 1);
                                        buffer.delete(namePos, namePos + 4);
                                        buffer.insert(namePos, "LEFTSTR");
                                        nameLength = 7;
                                    } else if ((work.regionMatches(true, namePos, "RIGHT", 0, 5)) && (nameLength == 5) &&
                                            (m_CltCon.m_cltenv.m_srvtype != 2)) {
                                        buffer.delete(closeBrace, closeBrace + 1);
                                        buffer.delete(namePos, namePos + 5);
                                        buffer.insert(namePos, "RIGHTSTR");
                                        nameLength = 8;
                                    } else if ((work.regionMatches(true, namePos, "NOW", 0, 3)) && (nameLength == 3)) {
                                        int scalarEnd = findScalarEnd(work, namePos + 3, closeBrace);
                                        buffer.delete(closeBrace, closeBrace + 1);
                                        if (scalarEnd != -1) {
                                            buffer.delete(namePos, scalarEnd + 1);
                                            buffer.insert(namePos, "CURRENT TIMESTAMP(6)");
                                            // 17 is the length of "CURRENT TIMESTAMP" without
                                            // "(6)", so that is the key the MASTER. lookup uses.
                                            nameLength = 17;
                                        }

                                    } else if ((work.regionMatches(true, namePos, "USER", 0, 4)) && (nameLength == 4)) {
                                        int scalarEnd = findScalarEnd(work, namePos + 4, closeBrace);
                                        buffer.delete(closeBrace, closeBrace + 1);
                                        if (scalarEnd != -1) {
                                            buffer.delete(namePos, scalarEnd + 1);
                                            buffer.insert(namePos, "USER");
                                            nameLength = 4;
                                        }

                                    } else if ((work.regionMatches(true, namePos, "LTRIM", 0, 5)) && (nameLength == 5) &&
                                            (m_CltCon.m_cltenv.m_srvtype == 2)) {
                                        // Only for server type 2, and a '(' must follow the name
                                        // (code 0008). "{fn LTRIM(c)}" gives " TRIM(LEADING FROM
                                        // c)". The insert after '(' is made before the rename
                                        // because it lies further right.
                                        int argPos = namePos + 5;
                                        while (
                                                (work.charAt(argPos) == ' ') &&
                                                        (++argPos < closeBrace)
                                                );
                                        if ((argPos >= closeBrace) || (work.charAt(argPos) != '(')) {
                                            String message = "KFPJ20210-E Invalid escape syntax,code=0008[PrdbConnection.nativeSQL]";
                                            m_PublicTrace.traceOutPut();
                                            throw JdbMakeException.generateSQLException(message, "R2400", -1020210);
                                        }
                                        buffer.delete(closeBrace, closeBrace + 1);
                                        buffer.insert(argPos + 1, "LEADING FROM ");
                                        buffer.delete(namePos, namePos + 5);
                                        buffer.insert(namePos, "TRIM");
                                        nameLength = 4;
                                    } else if ((work.regionMatches(true, namePos, "RTRIM", 0, 5)) && (nameLength == 5) &&
                                            (m_CltCon.m_cltenv.m_srvtype == 2)) {
                                        // Same as LTRIM, with TRAILING FROM.
                                        int argPos = namePos + 5;
                                        while (
                                                (work.charAt(argPos) == ' ') &&
                                                        (++argPos < closeBrace)
                                                );
                                        if ((argPos >= closeBrace) || (work.charAt(argPos) != '(')) {
                                            String message = "KFPJ20210-E Invalid escape syntax,code=0008[PrdbConnection.nativeSQL]";
                                            m_PublicTrace.traceOutPut();
                                            throw JdbMakeException.generateSQLException(message, "R2400", -1020210);
                                        }
                                        buffer.delete(closeBrace, closeBrace + 1);
                                        buffer.insert(argPos + 1, "TRAILING FROM ");
                                        buffer.delete(namePos, namePos + 5);
                                        buffer.insert(namePos, "TRIM");
                                        nameLength = 4;
                                    } else {
                                        // Any other function name keeps its text. Only the braces
                                        // and "fn" go, and the MASTER. lookup still applies to it.
                                        buffer.delete(closeBrace, closeBrace + 1);
                                    }

                                    // Scalar functions registered in m_hashScalar get the MASTER. qualifier
                                    if (m_CltCon.m_cltenv.m_srvtype != 2) {
                                        // Upper-cased so the lookup ignores the case written in
                                        // the SQL. The prefix goes in front of the name while
                                        // "{fn" is still present to its left.
                                        String tmpscalar = buffer.substring(namePos, namePos + nameLength).toUpperCase();
                                        if (m_hashScalar.containsKey(tmpscalar))
                                            buffer.insert(namePos, "MASTER.");
                                    }
                                }

                                else
                                    buffer.delete(closeBrace, closeBrace + 1);

                                // This runs last because bracePos lies left of every other edit.
                                // The '{', spaces and "fn" go, and the space after "fn" stays.
                                buffer.delete(bracePos, keyPos + 2);
                                work = new String(buffer);
                                replaced = 1;
                            }

                            else if (work.regionMatches(true, keyPos, "call", 0, 4)) {
                                int closeBrace = findChar(work, '}', keyPos + 4, workLength);
                                if (closeBrace == -1) {
                                    String message = "KFPJ20210-E Invalid escape syntax,code=0001[PrdbConnection.nativeSQL]";
                                    m_PublicTrace.traceOutPut();
                                    throw JdbMakeException.generateSQLException(message, "R2400", -1020210);
                                }
                                int namePos = keyPos + 4;
                                while ((namePos < closeBrace) && (work.charAt(namePos) == ' ')) {
                                    namePos++;
                                }
                                // At least one space must follow "call" (code 0003), and a name
                                // must follow the spaces (code 0002).
                                if (namePos == keyPos + 4) {
                                    String message = "KFPJ20210-E Invalid escape syntax,code=0003[PrdbConnection.nativeSQL]";
                                    m_PublicTrace.traceOutPut();
                                    throw JdbMakeException.generateSQLException(message, "R2400", -1020210);
                                }
                                if (namePos >= closeBrace) {
                                    String message = "KFPJ20210-E Invalid escape syntax,code=0002[PrdbConnection.nativeSQL]";
                                    m_PublicTrace.traceOutPut();
                                    throw JdbMakeException.generateSQLException(message, "R2400", -1020210);
                                }
                                // parenState: 0 = no '(', 1 = '(' without ')', 2 = closed
                                int parenState = 0;
                                // This is the first space after the start of the name. "()" goes
                                // there when present; otherwise it goes where the '}' was.
                                int spacePos = 0;
                                int scan = namePos + 1;
                                while (scan < closeBrace) {
                                    if (work.charAt(scan) == '(') {
                                        parenState = 1;
                                    } else if (work.charAt(scan) == ')') {
                                        if (parenState == 1) {
                                            parenState = 2;
                                            break;
                                        }
                                    } else if ((work.charAt(scan) == ' ') && (spacePos == 0)) {
                                        spacePos = scan;
                                    }
                                    scan++;
                                }
                                if (parenState == 1) {
                                    String message = "KFPJ20210-E Invalid escape syntax,code=0004[PrdbConnection.nativeSQL]";
                                    m_PublicTrace.traceOutPut();
                                    throw JdbMakeException.generateSQLException(message, "R2400", -1020210);
                                }
                                buffer.delete(closeBrace, closeBrace + 1);
                                // Outside server type 2, a call with no '(' gets "()" after the
                                // name: "{call p}" gives "call p() ". A ')' with no '(' before it
                                // is ignored by the scan above.
                                if ((m_CltCon.m_cltenv.m_srvtype != 2) && (parenState == 0)) {
                                    if (spacePos == 0)
                                        buffer.insert(scan, "()");
                                    else
                                        buffer.insert(spacePos, "()");
                                }
                                // Only the braces go, and the "call" keyword stays in the output.
                                buffer.delete(bracePos, bracePos + 1);
                                work = new String(buffer);
                                replaced = 1;
                            }

                            else if (work.regionMatches(true, keyPos, "escape", 0, 6)) {
                                int closeBrace = findChar(work, '}', keyPos + 6, workLength);
                                if (closeBrace == -1) {
                                    String message = "KFPJ20210-E Invalid escape syntax,code=0001[PrdbConnection.nativeSQL]";
                                    m_PublicTrace.traceOutPut();
                                    throw JdbMakeException.generateSQLException(message, "R2400", -1020210);
                                }
                                // The keyword is kept, and only the surrounding braces are
                                // removed.
                                buffer.delete(closeBrace, closeBrace + 1);
                                buffer.delete(bracePos, bracePos + 1);
                                work = new String(buffer);
                                replaced = 1;
                            }

                            else if (work.regionMatches(true, keyPos, "set", 0, 3)) {
                                int closeBrace = findChar(work, '}', keyPos + 3, workLength);
                                if (closeBrace == -1) {
                                    String message = "KFPJ20210-E Invalid escape syntax,code=0001[PrdbConnection.nativeSQL]";
                                    m_PublicTrace.traceOutPut();
                                    throw JdbMakeException.generateSQLException(message, "R2400", -1020210);
                                }
                                // As with escape, only the braces go.
                                buffer.delete(closeBrace, closeBrace + 1);
                                buffer.delete(bracePos, bracePos + 1);
                                work = new String(buffer);
                                replaced = 1;
                            }

                            else if (work.regionMatches(true, keyPos, "?", 0, 1)) {
                                // "{? = call ...}" is rejected with code 0005. Any other "{?" form
                                // is left untouched and skipped.
                                int afterMark = keyPos + 1;
                                while ((afterMark < workLength) && (work.charAt(afterMark) == ' ')) {
                                    afterMark++;
                                }

                                if ((afterMark < workLength) && (work.charAt(afterMark) == '=')) {
                                    int afterEquals = afterMark + 1;
                                    while ((afterEquals < workLength) && (work.charAt(afterEquals) == ' ')) {
                                        afterEquals++;
                                    }

                                    if ((afterEquals < workLength) && (work.regionMatches(true, afterEquals, "call", 0, 4))) {
                                        String message = "KFPJ20210-E Invalid escape syntax,code=0005[PrdbConnection.nativeSQL]";
                                        m_PublicTrace.traceOutPut();
                                        throw JdbMakeException.generateSQLException(message, "R2400", -1020210);
                                    }
                                }
                            }
                        }
                        // Refreshed after a rewrite, since work may have shrunk or grown.
                        workLength = work.length();

                        // Every rewrite deletes the '{' at bracePos, so the search resumes at
                        // bracePos itself. Without a rewrite it steps past the unrecognised brace.
                        if (replaced == 1) {
                            replaced = 0;
                        } else {
                            bracePos++;
                        }
                    } else {
                        bracePos = literalEnd + 1;
                    }

                    for (; bracePos < workLength && work.charAt(bracePos) != '{'; bracePos++);
                } while (bracePos < workLength);
                result = new String(buffer);
            } else {
                result = sql;
            }
        }
        else {
            // Null in gives null out, and the trace shows "Return=null".
            result = sql;
        }
        if (m_PublicTrace.m_JDBCTrace) {
            m_PublicTrace.JDBCTraceStack(11, "[PrdbConnection.nativeSQL]", "Return=" + result);
        }
        return result;
    }
}
