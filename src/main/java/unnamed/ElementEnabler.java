/*
 * Static helpers: one registers an element class with a fixed set of nine action classes, and the
 * other rebuilds text from an encoded string by XOR on each character.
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

public class ElementEnabler {

	// Enables the element class in each of the standard actions
	public static <E extends SoElement> void enableElements(Class<E> elementClass) {
		// Each of the nine calls passes the class with its index from
		// SoElement.getClassStackIndex, so every action gets the same class and index pair.
		SoCallbackAction.enableElement(elementClass, SoElement.getClassStackIndex(elementClass));
		SoGLRenderAction.enableElement(elementClass, SoElement.getClassStackIndex(elementClass));
		SoGetMatrixAction.enableElement(elementClass, SoElement.getClassStackIndex(elementClass));
		SoSearchAction.enableElement(elementClass, SoElement.getClassStackIndex(elementClass));
		SoGetBoundingBoxAction.enableElement(elementClass, SoElement.getClassStackIndex(elementClass));
		SoWriteAction.enableElement(elementClass, SoElement.getClassStackIndex(elementClass));
		SoHandleEventAction.enableElement(elementClass, SoElement.getClassStackIndex(elementClass));
		SoPickAction.enableElement(elementClass, SoElement.getClassStackIndex(elementClass));
		SoGetPrimitiveCountAction.enableElement(elementClass, SoElement.getClassStackIndex(elementClass));
	}

	// Decodes from the last character backwards, alternating between two XOR keys
	public static String decodeString(Object enc) {
		// The cast throws ClassCastException for an argument that is not a String, and a null
		// argument fails at length().
		String s = (String) enc;
		int l = s.length();
		char[] chars = new char[l];
		int oddKey = (3 ^ 5) << 4 ^ 5 << (3 & 5);
		int evenKey = 5 << 4 ^ (2 << 2 ^ (4 ^ 5));
		// Starts at the last index, l - 1, so key choice depends on distance from the end: the
		// even key goes to the last character and every second one before it, the odd key to those
		// in between. A zero-length input skips the loop and yields a zero-length result.
		int i = l - (3 >> 1);
		while (i >= 0) {
			chars[i] = (char) (s.charAt(i) ^ evenKey);
			i--;
			if (i < 0) {
				break;
			}
			chars[i] = (char) (s.charAt(i) ^ oddKey);
			i--;
		}
		return new String(chars);
	}

}
