package com.calnedor.meshvizxlm.mapping.elements;

import com.calnedor.inventor.elements.SoElement;
import com.calnedor.inventor.elements.SoReplacedElement;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshvizxlm.mapping.nodes.MoDataBinding;

/**
 * MoDataBindingElement stores the type of binding for data mappings.
 */
public class MoDataBindingElement extends SoReplacedElement
{
    /**
     * AUTO is the value both when no node set a binding and when getDataBinding finds no element.
     */
    public MoDataBinding.DataBinding dataBinding = MoDataBinding.DataBinding.AUTO;

    @Override
    public SoElement copyMatchInfo()
    {
        final MoDataBindingElement e = (MoDataBindingElement)super.copyMatchInfo();
        e.dataBinding = this.dataBinding;
        return e;
    }


    public static void set(SoState state, SoNode node, MoDataBinding.DataBinding value)
    {
        MoDataBindingElement e = SoReplacedElement.getElement(state, MoDataBindingElement.class, node);
        if (e != null)
        {
            e.dataBinding = value;
        }
    }

    public static MoDataBinding.DataBinding getDataBinding(SoState state)
    {
        MoDataBindingElement e = SoElement.getConstElement(state, MoDataBindingElement.class);
        // Falls back to AUTO when the state holds no element.
        return (e != null) ? e.dataBinding : MoDataBinding.DataBinding.AUTO;
    }

    /**
     * Checks if current element is "close-enough" to the one passed as argument.
     * @param element Element to compare to
     * @return True if both elements have equivalent contents
     */
    @Override
    public boolean matches(SoElement element)
    {
        try
        {
            final MoDataBindingElement e = (MoDataBindingElement)element;
            // Only the binding value and the base match are compared.
            return super.matches(element) && dataBinding == e.dataBinding;
        } catch (ClassCastException e) {
            return false;
        }
    }
}
