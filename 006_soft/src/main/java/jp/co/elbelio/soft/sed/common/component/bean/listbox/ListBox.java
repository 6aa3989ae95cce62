package jp.co.elbelio.soft.sed.common.component.bean.listbox;

import java.util.ArrayList;

import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInternalException;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;

/**
 * Raw list meant to hold ListBoxItem elements. The typed add overloads do not replace the
 * inherited add(Object), so any object can still be added that way. Only get and remove cast to
 * ListBoxItem.
 */
public class ListBox extends ArrayList {
	private static final String CLASSNAME = "ListBox";

	/**
	 * Appends the specified element to the end of this list.
	 *
	 * @param o element to be appended to this list
	 */
	public void add(ListBoxItem o) {
		super.add(o);
	}

	/**
	 * Inserts the specified element at the specified position in this
	 * list. Shifts the element currently at that position (if any) and
	 * any subsequent elements to the right (adds one to their indices).
	 *
	 * @param index index at which the specified element is to be inserted
	 * @param element element to be inserted
	 * @exception RuntimeException if index is out of range
	 *		  (<tt>index &lt; 0 || index > size()</tt>).
	 */
	public void add(int index, ListBoxItem element) {
		String methodName = "add";		
		String param = String.valueOf(index);
		try { 
			// The valid range is 0 to size() inclusive, and inserting at size() appends.
			super.add(index, element);
		}catch ( IndexOutOfBoundsException e ) {
			// An out-of-range index is reported as E90008 with the index as text. The caught
			// IndexOutOfBoundsException is not attached, so the index string is all that remains
			// of it.
			WcgInternalException wce = new WcgInternalException(CLASSNAME , 
					methodName ,"E90008" , 
					new Object[]{"ListBoxIndex", param });
			// With no logger registered the error is not logged, but the exception below is still
			// thrown.
			if (LoggerHolder.getLogger() != null) {
				LoggerHolder.getLogger().printException(
					wce.get_className() , wce.get_methodName(), "E90008" ,
					 wce.get_params() , wce);
			}
			// Callers receive a RuntimeException whose cause is the WcgInternalException.
			throw new RuntimeException(wce);
		}
	}
	
	/**
	 * Removes the element at the sole index in this list.<br>
	 * If the index is out of range, a RuntimeException is thrown.
	 *
	 * @param index the index of the element to removed
	 * @return the element removed from this list
	 * @throws RuntimeException
	 */
	public Object remove(int index) {
		String methodName = "remove";
		String param = String.valueOf(index);
		Object ret = null;

		try {
			// The valid range is 0 to size()-1, and the later elements shift left by one.
			ret = (ListBoxItem)super.remove(index);
		} catch ( IndexOutOfBoundsException e ) {
			WcgInternalException wce = new WcgInternalException(CLASSNAME , 
				methodName , "E90008" , 
				new Object[]{"ListBoxIndex", param });
			if (LoggerHolder.getLogger() != null) {
				LoggerHolder.getLogger().printException(
				wce.get_className() , wce.get_methodName(), "E90008" ,
				wce.get_params() , wce);
			}
			throw new RuntimeException(wce);
		}

		return ret;
	}

	/**
	 * Removing by object is not supported.<br>
	 * This method always throws an exception.
	 *
	 * @param o element to be removed from this list, if present
	 * @throws RuntimeException
	 */
	public boolean remove(Object o) {
		String methodName = "remove";
		// Removal by object is refused even when o is in the list. The object itself goes into the
		// message parameters.
		WcgInternalException wce = new WcgInternalException(CLASSNAME , 
				methodName , "E90008" , 
				new Object[]{"argument", o });
			if (LoggerHolder.getLogger() != null) {
				LoggerHolder.getLogger().printException(
				wce.get_className() , wce.get_methodName(), "E90008" ,
				wce.get_params() , wce);
			}
			throw new RuntimeException(wce);
	}
	
	/**
	 * Returns the element at the sole index in this list.<br>
	 * If the index is out of range, a RuntimeException is thrown.
	 *
	 * @param index index of element to return
	 * @return the element at the specified position in this list
	 * @throws RuntimeException
	 */
	public Object get(int index) {
		String methodName = "get";
		String param = String.valueOf(index);
		Object ret = null;
		
		try {
			// Same range and error handling as remove(int), but the list is left unchanged.
			ret = (ListBoxItem)super.get(index);
		} catch ( IndexOutOfBoundsException e ) {
			WcgInternalException wce = new WcgInternalException(CLASSNAME , 
				methodName , "E90008" , 
				new Object[]{"ListBoxIndex", param });
			if (LoggerHolder.getLogger() != null) {
				LoggerHolder.getLogger().printException(
				wce.get_className() , wce.get_methodName(), "E90008" ,
				wce.get_params() , wce);
			}
			throw new RuntimeException(wce);
		}
		
		return ret;
	}

	/**
	 * @return the number of elements in this list.
	 */
	public int size() {
		return super.size();
	}
	
	/**
	 * Removes all of the elements from this list.
	 */
	public void clear() {
		super.clear();
	}

}
