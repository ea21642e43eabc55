package util;

import com.calnedor.inventor.viewercomponents.awt.IViewerExaminer;
import com.calnedor.inventor.viewercomponents.awt.ViewerExaminer;

/**
 * Makes the viewers the samples show their scenes in.
 */
public class ViewerComponentsFactory
{
    private ViewerComponentsFactory() {}

    public static IViewerExaminer createViewerExaminer()
    {
        return new ViewerExaminer();
    }
}
