/*
 * Reads client environment settings one entry at a time from up to three sources and tidies each
 * entry. The constructor opens the two files, and getEnvString then drains the second file first,
 * then the first file, then the semicolon-separated property string. The read position is kept in
 * hirdbini_norow and s_index between calls. Each entry passes through editValue, which strips
 * blanks, comments and single quotes; for most names the value then loses one pair of enclosing
 * double quotes. close releases both files, and the constructor calls it itself when the second
 * file cannot be opened.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

//
//  class CltEnvRead
//

class CltEnvRead
{
    private BufferedReader
        br;
    private FileReader
        fr;
    /**
     * Reader over the second file, which getEnvString reads before the first file.
     */
    private  BufferedReader
        hirdbini_br;
    private FileReader
        hirdbini_fr;
    private CltEnv
        m_cltenv;
    /**
     * s_index is where the next entry of the property string starts, and com_index is the
     * semicolon found from there; both carry over between getEnvString calls.
     */
    private int
        s_index =0,
        com_index=0;
    /**
     * Set once the second file reaches end of file, so later calls stop reading it and fall
     * through to the first file.
     */
    private boolean
    	hirdbini_norow                           = false ;

//***********************************************************************
//  generate environment file read class
//
//  CltEnvRead(cltenv,    CltEnv)              IN:Session manager object
//            (envfile,   String)              IN:Abstract path of
//                                                 environment file
//            (envfile1,  String)              IN:Abstract path of
//                                                 second environment file
//***********************************************************************/
CltEnvRead(CltEnv     cltenv,
           String     envfile,
           String     envfile1
           )throws FileNotFoundException{

    if( JdbRas.m_MethodTrace ) {
	    JdbRas.methodTrace
		("[CltEnvRead.CltEnvRead]");
	}

    m_cltenv=cltenv;

    if (envfile != null) {
        try{
            fr  = new FileReader(envfile);
            br  = new BufferedReader(fr);
        }
        catch (FileNotFoundException e){
            // Storing the failing path on the session object lets the caller report which file
            // could not be opened.
            m_cltenv.m_envfile=envfile;
            throw e;
        }
        catch (SecurityException e){
            m_cltenv.m_envfile=envfile;
            throw e;
        }
    }
    
    
    // The first file is already open when this one is opened, so a failure here closes the first
    // file's streams before rethrowing.
    if (envfile1 != null) {
        try{
        	
            hirdbini_fr  = new FileReader(envfile1);
            hirdbini_br  = new BufferedReader(hirdbini_fr);
        }
        catch (FileNotFoundException e){
            m_cltenv.m_envfile=envfile1;
            close();
            throw e;
        }
    }

}


//***********************************************************************
//  read environment variables
//
//  Arguments
//             envfile     : file path of environment file
//             pdconf      : arguments set by property
//             hirdbini    : file path of second environment file
//
//  Return
//             environment variables can be used
//***********************************************************************
String getEnvString(String   envfile,
                    String   pdconf,
                    String	 hirdbini
                    )throws IOException {

    String
        idd_idl = null;
    int
        idlength= 0;

    if( JdbRas.m_MethodTrace ) {
	    JdbRas.methodTrace
		("[CltEnvRead.getEnvString]");
    }
    // Each call returns one entry, from the first source not yet used up: the second file, then
    // the first file, then the property string. It returns null once all three are done. A
    // non-null hirdbini or envfile argument assumes the constructor opened that file.
    if( hirdbini != null && (!hirdbini_norow ) ){
    		 try{
    			 idd_idl = hirdbini_br.readLine();
    		 }
    		 catch (IOException e){
    			 m_cltenv.m_envfile=hirdbini;
    			 throw e; 
    		 }
    		 if( idd_idl == null ) {
    			 //   hirdbini is EOF
    			 hirdbini_norow = true;
    		 }
    	 }
    
    // The first file is read only after the second gives nothing. At its end readLine keeps
    // returning null, so control falls on to the property string.
    if( idd_idl == null && envfile != null ){
   	 try{
            idd_idl = br.readLine();
        }
        catch (IOException e){
            m_cltenv.m_envfile=envfile;
            throw e; 	 
        }
    }

    
    if( idd_idl == null && pdconf != null ){
        idlength=pdconf.length();
        // Example with pdconf "A=1;B=2": the first call finds ';' at 3, returns "A=1" and moves
        // s_index to 4. The second finds no ';' and takes "B=2", setting s_index to 7. The third
        // matches neither branch and leaves the result null. An empty segment, as in "A=1;;B=2",
        // yields an empty entry.
        if((com_index=pdconf.indexOf(";",s_index))!=-1){
            idd_idl=pdconf.substring(s_index,com_index);
            s_index=com_index+1;
        }
        else if(s_index < idlength){
            idd_idl=pdconf.substring(s_index);
            s_index=idlength;
        }
    }
    
    


    if (idd_idl != null){
        // Edit non-character
        idd_idl=editValue(idd_idl);

        // Remove enclosing " from the value (if the value is not a single ")
        String
           cr_environment    = null ;
        int
            point = idd_idl.indexOf('=');
           int length = idd_idl.length();
        // The split is only at the first '='; an entry with no '=' or ending in '=' is returned as
        // editValue left it. For names other than the four below, PDHOST="abc" becomes PDHOST=abc,
        // while a value that is one lone double quote stays as it is.
        if ((point != -1)  && (length != point + 1 ) ){
            cr_environment                          =
                idd_idl.substring(0, point     ) ;
            idd_idl = idd_idl.substring(point + 1) ;
            int length_of_idd_idl                   =
            	idd_idl.length()        ;
            if(
               !cr_environment.equals("PDUSER")
               &&
               !cr_environment.equals("PDSQLOPTLVL")
               &&
               !cr_environment.equals("PDADDITIONALOPTLVL")
               &&
               !cr_environment.equals("PDTMPTBLRDAREA")
              ){
                if( idd_idl.startsWith("\"") &&
                    idd_idl.endsWith("\"") &&
                    length_of_idd_idl != 1 ) {
                    idd_idl                         =
                        idd_idl.substring(1, length_of_idd_idl - 1);
                }
            }
            idd_idl=cr_environment + "=" + idd_idl;
            cr_environment                          =
                null                                ;
        }
    }
    
    return idd_idl;
}

//***********************************************************************
//  edit non-character value
//
//  Arguments
//             value       : string of environment
//***********************************************************************
String editValue( String value) {
    
    if( JdbRas.m_MethodTrace ) {
	    JdbRas.methodTrace
		("[CltEnvRead.editValue]");
    }
    // index is the next free slot in dbuf; each input byte is copied at most once, so dbuf sized
    // to the input never overflows.
    int sstatus = 0, /* 0:normal
                       1:within ' '
	               2:within " "	*/
	index=0,
        slash_flg=0;

    byte[] szbuf = value.getBytes();
    int length = szbuf.length;
    byte[] dbuf = new byte[length];
    scan:
    for (int i = 0; i < length; i++){
        if(sstatus != 1 && sstatus != 2 &&
           (szbuf[i] == '\'' || szbuf[i] == '"')){	// ' or "
              if(szbuf[i] == '\'')
		sstatus = 1;
              else if(szbuf[i] == '"'){
		  sstatus = 2;
		  dbuf[index] = szbuf[i];
		  index++;
              }
	}
        else if(sstatus == 1){		// belong '
	  if(szbuf[i] == '\''){
		sstatus = 0;
	  }
          else{
	      dbuf[index] = szbuf[i];
	      index++;
	  }
	}
        else if(sstatus == 2){		// belong ""
	  if(szbuf[i] == '"'){
		sstatus = 0;
	  }
	  dbuf[index] = szbuf[i];
	  index++;
	}
        else{						// etc
              // skip spaces and tabs
              while(szbuf[i] == 0x20 ||
                    szbuf[i] == 0x09){
                  // Trailing blanks end the scan with what has been copied so far.
                  if(++i >= length)
                      return new String(dbuf,0,index);
              }
              comment:
              while(szbuf[i] == 0x2f){
                  // A '/' that is the last byte is kept as a plain character.
                  if(++i >= length){
                      dbuf[index] = 0x2f;
                      index++;
                      return new String(dbuf,0,index);
                  }
                  if(szbuf[i] == 0x2a){
                      // skip /* ... */ comment
                      boolean commentflg = true;
                      while(++i < length){
                          if(szbuf[i] == 0x2a){
                              if(++i >= length)
                                  return new String(dbuf,0,index);
                              if(szbuf[i] == 0x2f)
                                  commentflg = false;
                              else
                                  i--;
                              if(!commentflg){
			  	if(++i >= length)
                                     return new String(dbuf,0,index);
                                 // skip spaces and tabs after the comment
                                 while(szbuf[i] == 0x20 ||
					szbuf[i] == 0x09){
                                     if(++i >= length)
                                         return new String(dbuf,0,index);
                                 }
                                 continue comment;
                              }
			  }
                      }
                      // An unterminated comment drops everything up to the end of the input.
                      return new String(dbuf,0,index);
                  }
                  dbuf[index] = 0x2f;
                  index++;
                  // A '/' not followed by '*' is kept; stepping i back and jumping to the next
                  // scan turn lets the byte after it be handled normally, including a quote or
                  // blank.
                  i--;
                  slash_flg = 1;
                  break;
              }
              if(slash_flg != 0){
		  slash_flg = 0;
                  continue scan;
              }
	      // The byte reached after skipping blanks or a comment gets the same quote handling as
	      // the first branch of the loop.
	      if(sstatus != 1 &&
                          sstatus != 2 &&
			 (szbuf[i] == '\'' ||
			 szbuf[i] == '"')){
                  if(szbuf[i] == '\''){
		    sstatus = 1;
		  }
                  else if(szbuf[i] == '"'){
		      sstatus = 2;
		      dbuf[index] = szbuf[i];
		      index++;
                  }
	      }
	      else{
	          dbuf[index] = szbuf[i];
		  index++;
              }
	}
    }
    return new String(dbuf,0,index);
}


//***********************************************************************
//  close environment variables read stream
//***********************************************************************
void close() {
    if( JdbRas.m_MethodTrace ) {
	JdbRas.methodTrace
		("[CltEnvRead.close]");
    }

    // Each stream is closed with errors ignored and then nulled, so close can run again, or after
    // the constructor opened only some streams, without closing a stream twice.
    if(br != null){
        try{
            br.close();
        }catch(Exception e){}
    	br = null;
    }
    if(fr != null){
        try{
            fr.close();
        }catch(Exception e){}
    	fr = null;
    }
    if(hirdbini_br != null){
        try{
        	hirdbini_br.close();
        }catch(Exception e){}
        hirdbini_br = null;
    }
    if(hirdbini_fr != null){
        try{
        	hirdbini_fr.close();
        }catch(Exception e){}
        hirdbini_fr = null;
    }
    // Release the reference to the environment object.
    if (m_cltenv!=null) {
        m_cltenv = null;
    }

}
}
