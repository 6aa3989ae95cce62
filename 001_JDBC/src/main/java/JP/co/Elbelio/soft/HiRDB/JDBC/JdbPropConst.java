/*
 * Holds the string keys the driver uses to look up its settings, as package-private compile-time
 * constants. All but three values start with the prefix "HiRDB_for_Java_". SYS_LSEP, MT_COSSV and
 * MT_HASSV are plain dotted names, and SYS_LSEP is the standard Java system property for the line
 * separator, which JdbTrace reads through System.getProperty. Because each field is a static final
 * String literal, Java inlines its value into every class that refers to it, so a changed value
 * only takes effect once those classes are recompiled as well.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

/**
 * The class has no methods and no instance fields; code reads the keys as JdbPropConst.NAME, as
 * JdbTrace does with SYS_LSEP.
 */
class JdbPropConst {

    static final String SYS_LSEP = "line.separator";
    /**
     * In the MT_, TRC_ and DE_ keys the part after the prefix is a mixed-case word, not the field
     * name; for example MT_DIR maps to the suffix "FileDIR", so these values cannot be derived
     * from the field names.
     */
    static final String MT_DIR = "HiRDB_for_Java_FileDIR";
    static final String MT_OUTNUM = "HiRDB_for_Java_FileOutNUM";
    static final String MT_MEMNUM = "HiRDB_for_Java_OnMemNUM";
    static final String MT_COSSV = "ejbserver.serverName";
    static final String MT_HASSV = "com.sun.aas.instanceName";
    static final String TRC_LEVEL = "HiRDB_for_Java_TraceLevel";

    static final String MT_FILESIZE = "HiRDB_for_Java_FileSize";

    static final String DE_OUTNUM = "HiRDB_for_Java_DataErrOutNum";
    static final String DE_SIZE = "HiRDB_for_Java_DataErrSize";
    /**
     * From here on, each PD key's value is exactly the prefix followed by the field's own name;
     * for example PDHOST gives "HiRDB_for_Java_PDHOST". Keep the two in step when adding or
     * renaming a key, because lookups use the string value, not the field name.
     */
    static final String PDNAMEPORT = "HiRDB_for_Java_PDNAMEPORT";
    static final String PDHOST = "HiRDB_for_Java_PDHOST";
    static final String PDUSER = "HiRDB_for_Java_PDUSER";
    static final String PDCLTAPNAME = "HiRDB_for_Java_PDCLTAPNAME";
    static final String PDFESHOST = "HiRDB_for_Java_PDFESHOST";
    static final String PDSERVICEGRP = "HiRDB_for_Java_PDSERVICEGRP";
    static final String PDSRVTYPE = "HiRDB_for_Java_PDSRVTYPE";
    static final String PDSERVICEPORT = "HiRDB_for_Java_PDSERVICEPORT";
    static final String PDFESGRP = "HiRDB_for_Java_PDFESGRP";
    static final String PDCLTRCVPORT = "HiRDB_for_Java_PDCLTRCVPORT";
    static final String PDCLTRCVADDR = "HiRDB_for_Java_PDCLTRCVADDR";
    static final String PDDBLOG = "HiRDB_for_Java_PDDBLOG";
    static final String PDEXWARN = "HiRDB_for_Java_PDEXWARN";
    static final String PDSUBSTRLEN = "HiRDB_for_Java_PDSUBSTRLEN";
    static final String PDCLTGRP = "HiRDB_for_Java_PDCLTGRP";

    static final String PDAUTORECONNECT = "HiRDB_for_Java_PDAUTORECONNECT";
    static final String PDRCCOUNT = "HiRDB_for_Java_PDRCCOUNT";
    static final String PDRCINTERVAL = "HiRDB_for_Java_PDRCINTERVAL";

    static final String PDUAPENVFILE = "HiRDB_for_Java_PDUAPENVFILE";
    static final String PDDBBUFLRU = "HiRDB_for_Java_PDDBBUFLRU";
    static final String PDHATRNQUEUING = "HiRDB_for_Java_PDHATRNQUEUING";
    static final String PDCWAITTIME = "HiRDB_for_Java_PDCWAITTIME";
    static final String PDSWAITTIME = "HiRDB_for_Java_PDSWAITTIME";
    static final String PDSWATCHTIME = "HiRDB_for_Java_PDSWATCHTIME";
    static final String PDCWAITTIMEWRNPNT = "HiRDB_for_Java_PDCWAITTIMEWRNPNT";
    static final String PDCONNECTWAITTIME = "HiRDB_for_Java_PDCONNECTWAITTIME";
    static final String PDCLTPATH = "HiRDB_for_Java_PDCLTPATH";
    static final String PDSQLTRACE = "HiRDB_for_Java_PDSQLTRACE";
    static final String PDPRMTRC = "HiRDB_for_Java_PDPRMTRC";
    static final String PDPRMTRCSIZE = "HiRDB_for_Java_PDPRMTRCSIZE";
    static final String PDUAPREPLVL = "HiRDB_for_Java_PDUAPREPLVL";
    static final String PDREPPATH = "HiRDB_for_Java_PDREPPATH";
    static final String PDTRCPATH = "HiRDB_for_Java_PDTRCPATH";
    static final String PDSQLTEXTSIZE = "HiRDB_for_Java_PDSQLTEXTSIZE";
    static final String PDRCTRACE = "HiRDB_for_Java_PDRCTRACE";

    static final String PDWRTLNPATH = "HiRDB_for_Java_PDWRTLNPATH";
    static final String PDWRTLNFILSZ = "HiRDB_for_Java_PDWRTLNFILSZ";
    static final String PDWRTLNCOMSZ = "HiRDB_for_Java_PDWRTLNCOMSZ";
    static final String PDVWOPTMODE = "HiRDB_for_Java_PDVWOPTMODE";
    static final String PDSTJTRNOUT = "HiRDB_for_Java_PDSTJTRNOUT";

    static final String PDLOCKLIMIT = "HiRDB_for_Java_PDLOCKLIMIT";
    static final String PDDLKPRIO = "HiRDB_for_Java_PDDLKPRIO";
    static final String PDLOCKSKIP = "HiRDB_for_Java_PDLOCKSKIP";
    static final String PDFORUPDATEEXLOCK = "HiRDB_for_Java_PDFORUPDATEEXLOCK";
    static final String PDISLLVL = "HiRDB_for_Java_PDISLLVL";
    static final String PDSQLOPTLVL = "HiRDB_for_Java_PDSQLOPTLVL";
    static final String PDADDITIONALOPTLVL = "HiRDB_for_Java_PDADDITIONALOPTLVL";
    static final String PDHASHTBLSIZE = "HiRDB_for_Java_PDHASHTBLSIZE";
    static final String PDDFLNVAL = "HiRDB_for_Java_PDDFLNVAL";
    static final String PDAGGR = "HiRDB_for_Java_PDAGGR";

    static final String PDCMMTBFDDL = "HiRDB_for_Java_PDCMMTBFDDL";
    static final String PDPRPCRCLS = "HiRDB_for_Java_PDPRPCRCLS";
    static final String PDDDLDEAPRP = "HiRDB_for_Java_PDDDLDEAPRP";
    static final String PDDELRSVWDFILE = "HiRDB_for_Java_PDDELRSVWDFILE";
    static final String PDHJHASHINGMODE = "HiRDB_for_Java_PDHJHASHINGMODE";
    static final String PDCALCMDWAITTIME = "HiRDB_for_Java_PDCALCMDWAITTIME";

    static final String PDBLKF = "HiRDB_for_Java_PDBLKF";
    static final String PDBINARYBLKF = "HiRDB_for_Java_PDBINARYBLKF";
    static final String PDBLKBUFFSIZE = "HiRDB_for_Java_PDBLKBUFFSIZE";
    static final String PDDBACCS = "HiRDB_for_Java_PDDBACCS";
    static final String PDDBORGUAP = "HiRDB_for_Java_PDDBORGUAP";

    static final String PDSPACELVL = "HiRDB_for_Java_PDSPACELVL";
    static final String PDCLTRDNODE = "HiRDB_for_Java_PDCLTRDNODE";
    static final String PDCNSTRNTNAME = "HiRDB_for_Java_PDCNSTRNTNAME";

    static final String PDBESCONHOLD = "HiRDB_for_Java_PDBESCONHOLD";
    static final String PDBESCONHTI = "HiRDB_for_Java_PDBESCONHTI";

    static final String PDRDABLKF = "HiRDB_for_Java_PDRDABLKF";

    static final String PDPLGIXMK = "HiRDB_for_Java_PDPLGIXMK";
    static final String PDPLUGINNSUB = "HiRDB_for_Java_PDPLUGINNSUB";
    static final String PDPLGPFSZ = "HiRDB_for_Java_PDPLGPFSZ";
    static final String PDPLGPFSZEXP = "HiRDB_for_Java_PDPLGPFSZEXP";

    static final String PDSTANDARDSQLSTATE = "HiRDB_for_Java_PDSTANDARDSQLSTATE";

    static final String PDCLTBINDLOOPBACKADDR = "HiRDB_for_Java_PDCLTBINDLOOPBACKADDR";

    static final String PDLCKWAITTIME = "HiRDB_for_Java_PDLCKWAITTIME";
    static final String PDDDLDEAPRPEXE = "HiRDB_for_Java_PDDDLDEAPRPEXE";
    static final String PDNBLOCKWAITTIME = "HiRDB_for_Java_PDNBLOCKWAITTIME";
    static final String PDKALVL = "HiRDB_for_Java_PDKALVL";
    static final String PDKATIME = "HiRDB_for_Java_PDKATIME";

    static final String PDTMPTBLRDAREA = "HiRDB_for_Java_PDTMPTBLRDAREA";

    static final String PDUAPEXERLOGUSE = "HiRDB_for_Java_PDUAPEXERLOGUSE";
    static final String PDUAPEXERLOGPRMSZ = "HiRDB_for_Java_PDUAPEXERLOGPRMSZ";

    static final String PDSQLEXECTIME = "HiRDB_for_Java_PDSQLEXECTIME";

    static final String PDTAAPINFPATH = "HiRDB_for_Java_PDTAAPINFPATH";
    static final String PDTAAPINFMODE = "HiRDB_for_Java_PDTAAPINFMODE";
    static final String PDTAAPINFSIZE = "HiRDB_for_Java_PDTAAPINFSIZE";

    static final String PDUNLTDKSCCA = "HiRDB_for_Java_PDUNLTDKSCCA";

    static final String PDRCTIMING = "HiRDB_for_Java_PDRCTIMING";
    static final String PDRCRETRY = "HiRDB_for_Java_PDRCRETRY";

    static final String PDAUTHTYPE = "HiRDB_for_Java_PDAUTHTYPE";
    static final String PDTPYRCEDKEY = "HiRDB_for_Java_PDTPYRCEDKEY";

    static final String PDSQLTRCFMT = "HiRDB_for_Java_PDSQLTRCFMT";

    static final String PDHSICOPTIONS = "HiRDB_for_Java_PDHSICOPTIONS";
    static final String PDDEFAULTOPTION = "HiRDB_for_Java_PDDEFAULTOPTION";
    /**
     * Each key is compared as an exact string by a Properties or Hashtable lookup, so case
     * matters, and "hirdb_for_java_pdtrnsuspendwatchtime" would not match this entry.
     */
    static final String PDTRNSUSPENDWATCHTIME = "HiRDB_for_Java_PDTRNSUSPENDWATCHTIME";
}
