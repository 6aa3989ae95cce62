package JP.co.Elbelio.soft.HiRDB.JDBC;

/**
 * Holds the client environment settings of a connection and splits the comma-separated list
 * options into the parallel *org arrays.
 */
class CltEnv {

    String m_cltpath;
    String m_userid;
    String m_passwd;
    String m_osuser;
    String m_cltapname = "HiRDB_Type4_JDBC40_Driver";
    String m_tmid;
    String m_host;
    String m_feshost;
    String m_servicegrp;
    String m_serviceport;
    String m_cltgrp = "-1";
    String m_cltrcvprot_org = "0";
    String m_cltrcvaddr_org;
    byte[] m_cltrcvaddr;

    String m_cltrdnode = "";
    int[]	m_errskipcode;
    String m_additionaloptlvl_org;
    String m_reppath;
    String m_trcpath;

    /**
     * getCwaitWrnPnt fills one form only: m_cwaitwrnpnt for a plain 0 to 99 value, or
     * m_cwaitwrnpnt_time and m_cwaitwrnpnt_dec for a "sec" value, leaving the other at -1.
     * m_cwaitwrnpnt_auto becomes 'Y' only for "sec,auto".
     */
    short m_cwaitwrnpnt = -1;
    int m_cwaitwrnpnt_time = -1;
    int m_cwaitwrnpnt_dec = -1;
    byte m_cwaitwrnpnt_auto = 0;
    String m_cwaitwrnpnt_org = "-1";

    String m_wrtlnpath;
    byte[] m_uapenvfile = new byte[9];
    String m_fesgrp;
    byte[] m_delrsvwdfile = new byte[9];
    String m_pluginnsub;
    byte[] m_tmptblrdarea = null;

    String m_jdbfiledir;

    String[] m_hostorg;
    String[] m_feshostorg;
    int[] m_nameportorg;
    int[] m_svcportorg;
    String[] m_svcgrporg;

    String m_servicegrp_org;
    String m_tmptblrdarea_org = null;

    CltConnect m_cltcon;

    private CltEnvRead er;
    private sqaoino0 sqa_oino0;
    private sqaoint0 sqa_oint0;
    String m_envfile;

    /*
     * Judge and split host string
     */
    int getSplitHost(String hostname)
    {
	// Splits a comma list into m_hostorg and returns the entry count. Null returns 0 and leaves
	// m_hostorg unchanged. Empty entries stay null, so "a,,b" gives {"a", null, "b"}.
	int maxidx = 0;
	int maxnum = 0;
	int minnum = 0;
	int hostlen = 0;

	if(JdbRas.m_MethodTrace == true)
	    JdbRas.methodTrace("[CltEnv.getSplitHost]");

	if(hostname != null)
	{
	    hostlen = hostname.length();

	    // Count host number
	    while(true)
	    {
		maxidx = hostname.indexOf(',', minnum);
		if(maxidx == -1)	break;
		maxnum += 1;
		minnum = maxidx + 1;
	    }
	    // A trailing comma adds no entry: "a,b," counts 2, the same as "a,b".
	    if(minnum < hostlen)
	    {
		maxnum += 1;
	    }

	    StringBuffer hosts = new StringBuffer(hostname);
	    m_hostorg = new String[maxnum];
	    minnum = 0;
	    maxidx = 0;

	    // Separate host by using the separator(',') as a unit
	    for(int i = 0; i < maxnum; i++)
	    {
		m_hostorg[i] = null;
		// minnum stays 0. Each pass deletes the consumed entry and its comma, so the next entry
		// always starts at the buffer head.
		maxidx = hosts.indexOf(",", minnum);
		if(maxidx == -1)
		{
		    m_hostorg[i] = hosts.substring(minnum);
		}
		else
		{
		    if(maxidx != 0) m_hostorg[i] = hosts.substring(minnum, maxidx);
		    hosts = hosts.delete(minnum, maxidx + 1);	// +1 is for delete the separator
		}
	    }
	}
	return maxnum;
    }

    /*
     * Judge and split FES host string
     */
    int getSplitFesHost(String feshstname)
    {
	// Counts entries like getSplitHost, but each entry is "host[:port]". A missing, empty or
	// non-numeric port leaves 0, so "h1:20000,h2" gives hosts {"h1","h2"} and ports {20000,0}.
	int maxnum = 0;
	int minnum = 0;
	int feshtlen = 0;
	int nameportidx = 0;
	int commaidx = 0;
	int colonidx = 0;

	if(JdbRas.m_MethodTrace == true)
	    JdbRas.methodTrace("[CltEnv.getSplitFesHost]");

	if(feshstname != null)
	{
	    feshtlen = feshstname.length();

	    // Count host number
	    while(true)
	    {
		commaidx = feshstname.indexOf(',', minnum);
		if(commaidx == -1)	break;
		maxnum += 1;
		minnum = commaidx + 1;
	    }
	    if(minnum < feshtlen)
	    {
		maxnum += 1;
	    }

	    StringBuffer feshosts = new StringBuffer(feshstname);
	    m_feshostorg = new String[maxnum];
	    m_nameportorg = new int[maxnum];
	    minnum = 0;

	    // Separate fes host and nameport by using the separator(',') as a unit
	    for(int i = 0; i < maxnum; i++)
	    {
		m_feshostorg[i] = null;
		m_nameportorg[i] = 0;
		commaidx = feshosts.indexOf(",", minnum);
		if(commaidx == -1)
		{
		    feshtlen = feshosts.length();
		    // The last entry is split at its first ':'. Earlier entries are split at the last ':'
		    // before their comma.
		    colonidx = feshosts.indexOf(":", minnum);
		    if(colonidx == -1)
		    {
			if(feshtlen != 0)	m_feshostorg[i] = feshosts.substring(minnum);
		    }
		    else
		    {
			// An entry starting with ':' leaves both the host null and the port 0.
			if(colonidx != 0)
			{
			    if(colonidx+1 < feshtlen)
			    {
				m_feshostorg[i] = feshosts.substring(minnum, colonidx);
				try
				{
				    Integer it1;
				    it1 = new Integer(feshosts.substring(colonidx + 1));
				    m_nameportorg[i] = it1.intValue();
				}
				catch(NumberFormatException ex)	{}
			    }
			    else if(colonidx+1 == feshtlen)
			    {
				m_feshostorg[i] = feshosts.substring(minnum, colonidx);
			    }
			}
		    }
		}
		else
		{
		    if(commaidx != 0)
		    {
			nameportidx = feshosts.lastIndexOf(":", commaidx);
			if(nameportidx == -1)
			{
			    m_feshostorg[i] = feshosts.substring(minnum, commaidx);
			}
			else
			{
			    if(nameportidx != 0)
			    {
				if(nameportidx+1 != commaidx)
				{
				    m_feshostorg[i] = feshosts.substring(minnum, nameportidx);
				    try
				    {
					Integer it1;
					it1 = new Integer(feshosts.substring(nameportidx + 1, commaidx));
					m_nameportorg[i] = it1.intValue();
				    }
				    catch(NumberFormatException ex) {}
				}
				else
				{
				    m_feshostorg[i] = feshosts.substring(minnum, nameportidx);
				}
			    }
			}
		    }
		    feshosts = feshosts.delete(minnum, commaidx + 1);	// +1 is for delete the separator
		}
	    }
	}
	return maxnum;
    }

    /*
     * Judge and split service port string
     */
    int getSplitServicePort(String svcports)
    {
	// Fills m_svcportorg. Empty or non-numeric entries stay 0 rather than failing.
	int maxidx = 0;
	int maxnum = 0;
	int minnum = 0;
	int svcplen = 0;

	if(JdbRas.m_MethodTrace == true)
	    JdbRas.methodTrace("[CltEnv.getSplitServicePort]");

	if(svcports != null)
	{
	    svcplen = svcports.length();

	    // Count service port number
	    while(true)
	    {
		maxidx = svcports.indexOf(',', minnum);
		if(maxidx == -1)	break;
		maxnum += 1;
		minnum = maxidx + 1;
	    }
	    if(minnum < svcplen)
	    {
		maxnum += 1;
	    }

	    StringBuffer svcps = new StringBuffer(svcports);
	    m_svcportorg = new int[maxnum];
	    minnum = 0;
	    maxidx = 0;

	    // Separate service port by using the separator(',') as a unit
	    for(int i = 0; i < maxnum; i++)
	    {
		m_svcportorg[i] = 0;
		maxidx = svcps.indexOf(",", minnum);
		if(maxidx == -1)
		{
		    try
		    {
			Integer it1;
			it1 = new Integer(svcps.substring(minnum));
			m_svcportorg[i] = it1.intValue();
		    }
		    catch(NumberFormatException ex) {}
		}
		else
		{
		    if(maxidx != 0)
		    {
			try
			{
			    Integer it1;
			    it1 = new Integer(svcps.substring(minnum, maxidx));
			    m_svcportorg[i] = it1.intValue();
			}
			catch(NumberFormatException ex) {}
		    }
		    svcps = svcps.delete(minnum, maxidx + 1);	// +1 is for delete the separator
		}
	    }
	}
	return maxnum;
    }

    /*
     * Judge and split FES group name string
     */
    int getSplitFesGrp(String fesgrpname)
    {
	// Entries are "host:group:port". This replaces m_feshostorg and m_svcportorg as well as
	// m_svcgrporg. Unlike the other splitters, nothing is tolerated here: a missing ':' makes
	// substring throw StringIndexOutOfBoundsException, and a non-numeric port throws
	// NumberFormatException.
	int maxnum = 0;
	int minnum = 0;
	int fesgrplen = 0;
	int commaidx = 0;
	int colonidx1 = 0;
	int colonidx2 = 0;

	if(fesgrpname != null)
	{
	    fesgrplen = fesgrpname.length();

	    // Count group entry number
	    while(true)
	    {
		commaidx = fesgrpname.indexOf(',', minnum);
		if(commaidx == -1)	break;
		maxnum += 1;
		minnum = commaidx + 1;
	    }
	    if(minnum < fesgrplen)
	    {
		maxnum += 1;
	    }

	    StringBuffer fesgrps = new StringBuffer(fesgrpname);
	    m_feshostorg = new String[maxnum];
	    m_svcgrporg = new String[maxnum];
	    m_svcportorg = new int[maxnum];

	    // Separate fes host, service group and port by using the separator(',') as a unit
	    for(int i = 0; i < maxnum; i++)
	    {
		m_feshostorg[i] = null;
		m_svcgrporg[i] = null;
		m_svcportorg[i] = 0;
		commaidx = fesgrps.indexOf(",");
		if(commaidx != -1)
		{
		    StringBuffer temp1 = new StringBuffer(fesgrps.substring(0, commaidx));
		    colonidx1 = temp1.indexOf(":");
		    m_feshostorg[i] = temp1.substring(0, colonidx1);
		    temp1.delete(0, colonidx1+1);
		    colonidx2 = temp1.indexOf(":");
		    m_svcgrporg[i] = temp1.substring(0, colonidx2);
		    temp1.delete(0, colonidx2+1);
		    m_svcportorg[i] = (new Integer(temp1.toString())).intValue();
		    fesgrps.delete(0, commaidx+1);
		}
		else
		{
		    colonidx1 = fesgrps.indexOf(":");
		    m_feshostorg[i] = fesgrps.substring(0, colonidx1);
		    fesgrps.delete(0, colonidx1+1);
		    colonidx2 = fesgrps.indexOf(":");
		    m_svcgrporg[i] = fesgrps.substring(0, colonidx2);
		    fesgrps.delete(0, colonidx2+1);
		    m_svcportorg[i] = (new Integer(fesgrps.toString())).intValue();
		}
	    }
	}
	return maxnum;
    }

    /*
     * Get wait warning point judge
     */
    int getCwaitWrnPnt(String cwaitwrnpnt)
    {
	// Accepts "N" (0 to 99), "N[.F]sec" or "N[.F]sec,auto". Returns -1 for a value over 20 chars,
	// a leading '-', more than 6 fraction digits, or a plain value outside 0..99. Other malformed
	// text throws NumberFormatException. Fields set before a -1 return keep their new values. Null
	// returns 0 and changes nothing.
	int period = 0;		// position of "."
	int sec = 0;		// position of "sec"

	if(JdbRas.m_MethodTrace == true)
	    JdbRas.methodTrace("[CltEnv.getCwaitWrnPnt]");

	if(cwaitwrnpnt != null)
	{
	    int lenpnt = cwaitwrnpnt.length();
	    if(lenpnt > 20)
	    {
		// Option value is out of an acceptable range( max char=20)
		return ((int)-1);
	    }
	    if(cwaitwrnpnt.startsWith("-") == true)
	    {
		// Negative value is not acceptable
		return ((int)-1);
	    }
	    String tempstr = null;
	    // "sec,auto" must be tested before "sec", because lastIndexOf("sec") also matches inside
	    // "sec,auto"; there sec equals autoidx.
	    int autoidx = cwaitwrnpnt.lastIndexOf("sec,auto");
	    sec = cwaitwrnpnt.lastIndexOf("sec");
	    period = cwaitwrnpnt.lastIndexOf(".");

	    if(period != -1)	// The fraction part is parsed first
	    {
		if(autoidx != -1)
		{
		    // A '.' after the unit is rejected.
		    if(autoidx < period)
		    {
			throw new NumberFormatException();
		    }
		    if(lenpnt > autoidx+("sec,auto".length()))
		    {
			// No characters are allowed after "sec,auto"
			throw new NumberFormatException();
		    }
		    tempstr = cwaitwrnpnt.substring(period+1, autoidx);
		}
		else if(sec != -1)
		{
		    if(sec < period)
		    {
			throw new NumberFormatException();
		    }
		    tempstr = cwaitwrnpnt.substring(period+1, sec);
		}
		else	// No unit: the fraction runs to the end
		{
		    tempstr = cwaitwrnpnt.substring(period+1);
		}

		if(tempstr.length() > 6)
		{
		    // Option value is out of an acceptable range( max fraction digits=6 )
		    return ((int)-1);
		}
		m_cwaitwrnpnt_dec = (new Integer(tempstr)).intValue();
		// The fraction is right-padded to six digits. "1.5sec" gives time 1 and dec 500000, while
		// "2.000125sec" gives dec 125.
		for(int i=tempstr.length(); i<6; i++)
		{
		    m_cwaitwrnpnt_dec *= 10;
		}
	    }

	    if(autoidx != -1)
	    {
		if(lenpnt > autoidx+("sec,auto".length()))
		{
		    // No characters are allowed after "sec,auto"
		    throw new NumberFormatException();
		}
		if(period != -1)
		{
		    tempstr = cwaitwrnpnt.substring(0, period);
		}
		else
		{
		    tempstr = cwaitwrnpnt.substring(0, autoidx);
		}
		m_cwaitwrnpnt_auto = (byte)'Y';
		m_cwaitwrnpnt_time = (new Integer(tempstr)).intValue();
		m_cwaitwrnpnt = (short) -1;
	    }
	    else if(sec != -1)
	    {
		if(period != -1)
		{
		    tempstr = cwaitwrnpnt.substring(0, period);
		}
		else
		{
		    tempstr = cwaitwrnpnt.substring(0, sec);
		}
		m_cwaitwrnpnt_time = (new Integer(tempstr)).intValue();
		m_cwaitwrnpnt = (short) -1;
	    }
	    else
	    {
		if(period != -1)
		{
		    tempstr = cwaitwrnpnt.substring(0, period);
		}
		else
		{
		    tempstr = cwaitwrnpnt.substring(0);
		}
		int int_wtpnt = (new Integer(tempstr)).intValue();
		// A plain value clears the seconds form. The range check comes after this, so an
		// out-of-range value still leaves m_cwaitwrnpnt_time at -1.
		m_cwaitwrnpnt_time = (int) -1;
		if(int_wtpnt < 0 || int_wtpnt > 99)
		{
		    // Option value is out of an acceptable range( 0 to 99 )
		    return ((int)-1);
		}
		m_cwaitwrnpnt = (short) int_wtpnt;
	    }
	}
	return 0;
    }

    /*
     * Get SQL error code skipped by the error message output judge
     */
    int getErrSkipCode(String errskipcode)
    {
	// At most 10 codes are accepted; more returns -1 without touching m_errskipcode. Empty entries
	// stay -1 and a non-numeric code throws NumberFormatException, so "-204,,-305" gives {-204,
	// -1, -305}.
	int maxidx = 0;
	int maxnum = 0;
	int minnum = 0;
	int errcodelen;

	if(JdbRas.m_MethodTrace == true)
	    JdbRas.methodTrace("[CltEnv.getErrSkipCode]");

	if(errskipcode != null)
	{
	    errcodelen = errskipcode.length();

	    // Count error code number
	    while(true)
	    {
		maxidx = errskipcode.indexOf(',', minnum);
		if(maxidx == -1)	break;
		maxnum += 1;
		minnum = maxidx + 1;
	    }
	    if(minnum < errcodelen)
	    {
		maxnum += 1;
	    }

	    if(maxnum > 10)
	    {
		return ((int)-1);
	    }
	    StringBuffer errscode = new StringBuffer(errskipcode);
	    m_errskipcode = new int[maxnum];
	    minnum = 0;
	    maxidx = 0;

	    // Separate sql code by using the ',' as a unit
	    for(int i = 0; i < maxnum; i++)
	    {
		m_errskipcode[i] = -1;
		maxidx = errscode.indexOf(",", minnum);
		if(maxidx == -1)
		{
		    Integer int_erroridx = new Integer(errscode.substring(minnum));
		    m_errskipcode[i] = int_erroridx.intValue();
		}
		else
		{
		    if(maxidx != 0)
		    {
			Integer int_erroridx = new Integer(errscode.substring(minnum, maxidx));
			m_errskipcode[i] = int_erroridx.intValue();
		    }
		    errscode = errscode.delete(minnum, maxidx + 1);	// +1 is for delete the separator
		}
	    }
	}
	return 0;
    }

    /*
     * Judge client environment variable's value
     */
    int getOptLvl(String envstr, String valstr, short isclthint)
    {
	// Returns the option level from sqaoino0, or returns -1 after recording KFPA11724-E with code
	// -724 through setErrInf. The value may be at most 575 characters long.
	int reasoncode = 0;
	int positnerr = 0;
	int maxsize = 0;
	byte[] onemem;
	String tmpstr;

	if(JdbRas.m_MethodTrace == true)
	    JdbRas.methodTrace("[CltEnv.getOptLvl]");

	// Instantiate the OptLvl setup class
	if(sqa_oino0 == null)
	    sqa_oino0 = new sqaoino0();

	// Check the value length
	int vallen = valstr.length();
	if(575 < vallen)
	{
		setErrInf("KFPA11724-E Environment definition error, variable=" +
						envstr + ", reason=OUT OF RANGE",-724);
		return -1;
	}

	// Delete extra space
	byte[] iomem1 = valstr.getBytes();
	byte[] iomem2 = new byte[iomem1.length];
	boolean quoteflg = false;
	int compidx = 0;
	// Spaces and tabs are dropped except between double quotes, and the quotes themselves are
	// kept, so a = "x y" becomes a="x y".
	for(int i = 0; i < vallen; i++)
	{
	    if(iomem1[i] == '\"')		quoteflg = (quoteflg == false ? true : false);
	    if(iomem1[i] != ' ' && iomem1[i] != 0x09)	// 0x09:	tab
	    {
		iomem2[compidx++] = iomem1[i];
	    }
	    else if(quoteflg == true)
	    {
		iomem2[compidx++] = iomem1[i];
	    }
	}

	// Inspect environment variable 's string
	onemem = new byte[compidx];
	System.arraycopy(iomem2, 0, onemem, 0, compidx);
	tmpstr = new String(onemem);
	reasoncode = sqa_oino0.p_f_sqa_oino0(tmpstr, isclthint);
	// Reason codes are 0 for success, -1 for an unknown identifier and -2 for out of range; any
	// other code means an invalid character.
	switch(reasoncode)
	{
	    case 0 :
		return sqa_oino0.getOptlvl();
	    case -1 :
		String errwrd = sqa_oino0.getErrWords();
		setErrInf("KFPA11724-E Environment definition error, variable=" + envstr + ", reason=INVALID IDENTIFIER, identifier=" + errwrd, -724);
		return -1;
	    case -2 :
		setErrInf("KFPA11724-E Environment definition error, variable=" + envstr + ", reason=OUT OF RANGE",-724);
		return -1;
	    default:
		setErrInf("KFPA11724-E Environment definition error, variable=" + envstr + ", reason=INVALID CHAR",-724);
		return -1;
	}
    }

    /*
     * Return error information in CltConnect class
     */
    void setErrInf(String errinf, int code)
    {
	// m_cltcon must be set. The SQLSTATE is derived from code, so callers pass the SQLCODE, not
	// the state.
	if(JdbRas.m_MethodTrace == true)
	    JdbRas.methodTrace("[CltEnv.setErrInf]");

	m_cltcon.m_sqlerrmc = errinf;
	m_cltcon.m_sqlstate = m_cltcon.getSqlState(code, null);
	m_cltcon.m_sqlcode = code;
	return;
    }

    boolean check_fesgrp(String hsmname)
    {
	// Returns true only if every comma-separated entry is host:group:port, with a host of at most
	// 523 chars, a group of at most 31 and a port that parses as an int. The port range is not
	// checked. A trailing comma is accepted, but an empty string is not.
	int n_comma = 0;
	int n_colon = 0;
	int chklen_hname = 0;
	int chklen_svcgrp = 0;

	StringBuffer p_hsmname = new StringBuffer(hsmname); // Setting the parse target

	for(;;) {
	    int temp = 0;
	    StringBuffer reghsm = null;

	    // Extract the first entry (enclosed between "," and ",").
	    n_comma = p_hsmname.indexOf(",");
	    if ( n_comma == -1 ) break;

	    reghsm = new StringBuffer(p_hsmname.substring(0, n_comma));
	    n_colon = reghsm.indexOf(":");
	    if ( n_colon == -1 ) {    // ":" cannot be omitted.
		return false;
	    }

	    // Check the length of server name
	    chklen_hname = reghsm.substring(0, n_colon).length();
	    if( chklen_hname > 523 )
        	return false;

	    temp = n_colon + 1;
	    reghsm = reghsm.delete(0, temp);
	    n_colon = reghsm.indexOf(":");
	    if( n_colon != -1 ) { // In case ":" can be extracted, judging
		// Check the length of service group name
		chklen_svcgrp = reghsm.substring(0, n_colon).length();
		if( chklen_svcgrp > 31 )
		    return false;
	    }
	    else
        	return false;

	    // Check the port number of this entry
	    temp = n_colon + 1;
	    reghsm.delete(0, temp);
	    // A third ':' leaves text such as "1:2" here, which fails to parse, so extra fields are
	    // rejected.
	    try{
		Integer chkportno = new Integer(reghsm.toString());
	    }
	    catch(NumberFormatException er){
		return false;
	    }

	    temp = n_comma + 1;
	    p_hsmname.delete(0, temp);
	    if( p_hsmname.length() == 0 )
		return true;
	}

	// In case "," cannot be extracted, the last check is executed.
	n_colon = p_hsmname.indexOf(":");
	if ( n_colon != -1 ) { // In case ":" can be extracted, judging
	    chklen_hname = p_hsmname.substring(0, n_colon).length();
	    if( chklen_hname > 523 )
		return false;

	    int temp = n_colon + 1;
	    p_hsmname.delete(0, temp);
	    n_colon = p_hsmname.indexOf(":");
	    if( n_colon != -1 ) { // In case ":" can be extracted, judging
		chklen_svcgrp = p_hsmname.substring(0, n_colon).length();
		if(chklen_svcgrp > 31)
		    return false;

		// Remove the second ":"
		temp = n_colon + 1;
		p_hsmname.delete(0, temp);

		// Check the port number of the last entry
		try{
		    Integer chkportno = new Integer(p_hsmname.toString());
        	}
		catch(NumberFormatException er){
		    return false;
		}
	    }
	    else
		return false;
	}
	else
	    return false;

	return true;
    }

    void close()
    {
	// Closes the parser helpers and drops every reference, but m_cltcon is only released, not
	// closed. The primitive cwaitwrnpnt fields keep their values.
	if(JdbRas.m_MethodTrace == true)
	    JdbRas.methodTrace("[CltEnv.close]");

	if(null != er) {
	    er.close();
	    er = null;
	}
	if(sqa_oino0 != null) {
	    sqa_oino0.close();
	    sqa_oino0 = null;
	}
	if(sqa_oint0 != null) {
	    sqa_oint0.close();
	    sqa_oint0 = null;
	}
	if(m_cltcon != null) {
	    m_cltcon = null;
	}

	m_cltpath = null;
	m_userid = null;
	m_passwd = null;
	m_osuser = null;
	m_cltapname = null;
	m_tmid = null;
	m_host = null;
	m_feshost = null;
	m_servicegrp = null;
	m_serviceport = null;
	m_cltgrp = null;
	m_cltrcvaddr_org = null;
	m_cltrcvaddr = null;
	m_cltrdnode = null;
	m_errskipcode = null;
	m_reppath = null;
	m_trcpath = null;
	m_wrtlnpath = null;
	m_uapenvfile = null;
	m_fesgrp = null;
	m_delrsvwdfile = null;
	m_hostorg = null;
	m_feshostorg= null;
	m_nameportorg = null;
	m_svcportorg = null;
	m_jdbfiledir = null;
	m_servicegrp_org = null;
	m_cltrcvprot_org = null;
	m_pluginnsub = null;
	m_cwaitwrnpnt_org = null;
	m_additionaloptlvl_org = null;
	m_svcgrporg = null;
	m_envfile = null;
	m_tmptblrdarea = null;
	m_tmptblrdarea_org = null;
    }
}
