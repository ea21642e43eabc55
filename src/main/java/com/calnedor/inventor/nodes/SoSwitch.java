package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFInt32;

public class SoSwitch extends SoGroup
{
    /**
     * These int constants repeat the values of the WhichChild enum below. Keep the two sets equal,
     * because whichChild is a plain SoSFInt32 and either form can be stored in it.
     */
    public static final int SO_SWITCH_NONE = -1;
    public static final int SO_SWITCH_INHERIT = -2;
    public static final int SO_SWITCH_ALL = -3;

    /**
     Index of the child to traverse. 0 refers to the first child, 1 to the second child, and so on.
               Special values:
               SO_SWITCH_NONE (-1): no child is traversed.
               SO_SWITCH_INHERIT (-2): the parent's current value is used.
               SO_SWITCH_ALL (-3): all children are traversed.
    */
    public final SoSFInt32 whichChild;
    /**
    Enumeration of switch node values for the child to be traversed.
    <br><b>Values:</b>
    <ul>
    <li>SO_SWITCH_NONE</li>
    <li>SO_SWITCH_INHERIT</li>
    <li>SO_SWITCH_ALL</li>
    </ul>
    */
    public static enum WhichChild implements IntegerValuedEnum
    {
        /** no child is traversed*/
        SO_SWITCH_NONE (-1),
        /** ignore this node; use the parent's current value*/
        SO_SWITCH_INHERIT (-2), 
        /** all children are traversed*/
        SO_SWITCH_ALL (-3);
    
        /**
         * Unlike the text and texture enums, these values are fixed here and are not fetched from
         * the native library.
         */
        private int value;
        WhichChild(int newValue){value=newValue;}
        @Override public int getValue()  { return value; }
    }

    //native stubs for constructors 
    private static native long ctorImpl();
    private static native long ctorImpl1(int numChildren);
    

// Constructor used by Managed Objects to wrap existing native objects or create new native objects. 
// Should not be called by users, use default constructor instead
    protected SoSwitch(Inventor.ConstructorCommand command, long nativeHandle)
    {
        super(command, nativeHandle);
        initializeFields();

        // The field is looked up by name, so "whichChild" must match the name of the field on the
        // native node.
        whichChild = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle().longValue(),"whichChild"));
    }
    
    static native String getClassTypeId();

    //constructor
    public SoSwitch()
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

    //allocate a switch node and initialize the number of children in the switch.
    public SoSwitch(int numChildren)
    {
        // numChildren goes straight to the native allocator, and no range check is done on this
        // side.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1(numChildren));
    }

}
