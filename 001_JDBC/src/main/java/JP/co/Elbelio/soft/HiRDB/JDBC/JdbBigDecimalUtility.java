/*
 * Converts BigDecimal values to the forms the driver uses: a plain digit string without exponent
 * notation, and a scale that is never below zero.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.lang.reflect.Method;
import java.math.BigDecimal;

class JdbBigDecimalUtility {

	/**
	* BigDecimal.toString()は指数表記の文字列を返す場合があるため、
	* toPlainString()が利用可能であればリフレクションで呼び出す。
	*/
	private static Method toPlainStringMethod = null;

	static{
		try{
			// If the lookup fails the field stays null, and toPrdbString falls back to toString.
			toPlainStringMethod = Class.forName("java.math.BigDecimal").getMethod("toPlainString", null);
		}catch(ClassNotFoundException ex){
		}catch(NoSuchMethodException ex){
		}
	}

	static String toPrdbString(BigDecimal rvalue){

	   	if( JdbRas.m_MethodTrace == true ){
   			JdbRas.methodTrace("[JdbBigDecimalUtility.toPrdbString]");
	   	}

		String tmpvalue = null;

		if( toPlainStringMethod != null ){
			try{
				// toPlainString gives 1000 for 1E+3, where toString keeps the exponent form.
				tmpvalue = (String)toPlainStringMethod.invoke(rvalue, null);
			} catch( Exception ex ){
				tmpvalue = rvalue.toString();
			}
		} else {
			tmpvalue = rvalue.toString();
		}

		return tmpvalue;
	}

	static int Prdbscale(BigDecimal rvalue){

	   	if( JdbRas.m_MethodTrace == true ){
   			JdbRas.methodTrace("[JdbBigDecimalUtility.Prdbscale]");
	   	}

		int sval = rvalue.scale();

		// A negative scale, as in 1E+3 with scale -3, is reported as 0.
		if(sval < 0){
			sval = 0;
		}

		return sval;
	}


}
