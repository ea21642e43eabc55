package com.calnedor.inventor;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.nodes.SoNode;

/**
 * A path seen with all of its nodes, hidden children included (SoPath.full). It holds no native
 * object of its own: each call goes to native code with the handle of the SoPath it views.
 */
public class SoGeneralPath
{
    private final SoPath path;

    SoGeneralPath(SoPath path)
    {
        this.path = path;
    }

    /**
     * Returns the last node of the full path.
     */
    public SoNode getTail()
    {
        return ObjectManager.getManagedObjectFor(SoNode.class, getTailImpl(path.getNativeResourceHandle()));
    }

    private static native long getTailImpl(long pathHandle);
}
