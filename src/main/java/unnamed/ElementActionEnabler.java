/*
 * Registers one element class with nine scene-graph action classes, and separately decodes strings
 * with an XOR scheme. The two static methods share no state. For each action, enableElements
 * passes the element class together with the stack index that SoElement reports for it.
 */
package unnamed;

import com.calnedor.inventor.actions.SoCallbackAction;
import com.calnedor.inventor.actions.SoGLRenderAction;
import com.calnedor.inventor.actions.SoGetBoundingBoxAction;
import com.calnedor.inventor.actions.SoGetMatrixAction;
import com.calnedor.inventor.actions.SoGetPrimitiveCountAction;
import com.calnedor.inventor.actions.SoHandleEventAction;
import com.calnedor.inventor.actions.SoPickAction;
import com.calnedor.inventor.actions.SoSearchAction;
import com.calnedor.inventor.actions.SoWriteAction;
import com.calnedor.inventor.elements.SoElement;

public class ElementActionEnabler {

  
	/**
	 * Only the nine action classes named below are enabled for the element; any other action class
	 * is left unchanged by this call.
	 */
	public static <E extends SoElement> void enableElements(Class<E> elementClass) {
		SoCallbackAction.enableElement(elementClass,SoElement.<E>getClassStackIndex(elementClass));
		SoGLRenderAction.enableElement(elementClass,SoElement.<E>getClassStackIndex(elementClass));
		SoGetMatrixAction.enableElement(elementClass,SoElement.<E>getClassStackIndex(elementClass));
		SoSearchAction.enableElement(elementClass,SoElement.<E>getClassStackIndex(elementClass));
		SoGetBoundingBoxAction.enableElement(elementClass,SoElement.<E>getClassStackIndex(elementClass));
		SoWriteAction.enableElement(elementClass, SoElement.<E>getClassStackIndex(elementClass));
		SoHandleEventAction.enableElement(elementClass,SoElement.<E>getClassStackIndex(elementClass));
		SoPickAction.enableElement(elementClass,SoElement.<E>getClassStackIndex(elementClass));
		SoGetPrimitiveCountAction.enableElement(elementClass,SoElement.<E>getClassStackIndex(elementClass));
	}

	// Decodes a string by XOR-ing its characters from the end with two alternating keys.
	public static String unscramble(Object srcObj) {
	    int baseKey = (2^5)<<4;
	    // The argument must be a String: any other type makes the cast throw ClassCastException,
	    // and null fails at length().
	    String src = (String)srcObj;
	    int len = src.length();
	    char[] result = new char[len];
	    int evenKey = (3^5)<<4^(2^5);
	    int oddKey = (2^5)<<3^1;
	    // The loop walks backwards in pairs: the character at i takes oddKey and the one before it
	    // takes evenKey, so the keys alternate counting from the end. With length 3, index 2 gets
	    // oddKey, index 1 gets evenKey and index 0 gets oddKey, and then the break ends the loop.
	    for(int i=len-1; i>=0; i-=1) {
	        result[i]=(char)(src.charAt(i)^oddKey);
	       if (--i<0) {break;} 
	       result[i]=(char)(src.charAt(i)^evenKey);
	    }
	    return new String(result);
	}

}
