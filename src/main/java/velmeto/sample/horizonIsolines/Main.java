/*
 * Draws a horizon height field colored by a custom fragment shader, with two sliders that set
 * where isolines start and how far apart they are. start() loads the geometry and a height
 * property from the same LDM file as data sets 1 and 2. It groups them with the shader, transfer
 * function and render node under a multi-data separator and shows them in one viewer. The isoline
 * uniforms are kept in fields so the slider listeners can write to them directly. The geometry
 * must exist before configureShaders and createSliderPanel run, since both read its min and max
 * heights.
 */
package velmeto.sample.horizonIsolines;

import com.calnedor.inventor.SoPreferences;
import com.calnedor.inventor.nodes.SoFragmentShader;
import com.calnedor.inventor.nodes.SoGradientBackground;
import com.calnedor.inventor.nodes.SoScale;
import com.calnedor.inventor.nodes.SoSeparator;
import com.calnedor.inventor.nodes.SoShaderParameter1f;
import com.calnedor.inventor.nodes.SoShaderParameter1i;
import com.calnedor.inventor.viewercomponents.awt.IViewerExaminer;
import com.calnedor.inventor.viewercomponents.awt.tools.SliderPanel;
import com.calnedor.ldm.nodes.SoMultiDataSeparator;
import com.calnedor.ldm.nodes.SoTransferFunction;
import com.calnedor.velmeto.nodes.SoHeightFieldGeometry;
import com.calnedor.velmeto.nodes.SoHeightFieldProperty;
import com.calnedor.velmeto.nodes.SoHeightFieldRender;
import com.calnedor.velmeto.nodes.SoVolumeShader;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.io.File;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import util.Example;
import util.ViewerComponentsFactory;

/**
 * Example of how to use SoHeightFieldGeometry, SoHeightFieldProperty and SoHeightFieldRender
 * to display isolines on horizon
 */
public class Main extends Example
{

	/**
	 * Created in start() before configureShaders and createSliderPanel, both of which read its
	 * height range.
	 */
	private SoHeightFieldGeometry m_geometry;
        
        /**
         * Uniforms shared with the slider listeners; setting their value fields changes the
         * isoline spacing and offset the shader uses.
         */
        private SoShaderParameter1f m_isolineStep;
        private SoShaderParameter1f m_firstIsoline;
    
        private IViewerExaminer m_myViewer;

        public static void main(String args[])
        {
                new Main().demoMain("HorizonIsolines");
        }

        /**
         * Builds a volume shader whose color-computation stage comes from the GLSL file at a_file
         * and binds four uniforms to it in slots 0 to 3.
         */
        public SoVolumeShader configureShaders(String a_file)
        {
            SoVolumeShader l_pVolumeShader = new SoVolumeShader();
            SoFragmentShader l_pFragmentShader = l_pVolumeShader.setFragmentShader(SoVolumeShader.ShaderPositions.FRAGMENT_COMPUTE_COLOR.getValue(),a_file);
          
            // Value 2 matches the dataSetId given to the height property in start(), so the shader
            // can address that data set.
            SoShaderParameter1i propertyId = new SoShaderParameter1i();
            propertyId.name.setValue("propertyID");
            propertyId.value.setValue(2);

            m_isolineStep = new SoShaderParameter1f();
            m_isolineStep.name.setValue("isolineStep");
            m_isolineStep.value.setValue(10.0f);

            m_firstIsoline = new SoShaderParameter1f();
            m_firstIsoline.name.setValue("firstIsoline");
            m_firstIsoline.value.setValue(1.0f);

            // heightRange is the span of the geometry's heights, e.g. a min of 100 and a max of
            // 350 give 250; the cast narrows the long difference to int.
            long[] l_minMax = m_geometry.getMinMax();
            
            SoShaderParameter1i heightRange = new SoShaderParameter1i();
            heightRange.name.setValue("heightRange");
            heightRange.value.setValue((int)(l_minMax[1] - l_minMax[0]));
            // Each set1Value writes one slot of the parameter list, so the four uniforms occupy
            // indices 0 through 3.
            l_pFragmentShader.parameter.set1Value(0, propertyId);
            l_pFragmentShader.parameter.set1Value(1, m_isolineStep);
            l_pFragmentShader.parameter.set1Value(2, m_firstIsoline);
	    l_pFragmentShader.parameter.set1Value(3, heightRange);
           
            return l_pVolumeShader;
        }

	public void start()
	{
            m_myViewer = ViewerComponentsFactory.createViewerExaminer();

            // Turns the package name into a directory, so the shader is read from
            // $OIVJHOME/examples/velmeto/sample/horizonIsolines/composition.glsl.
            String l_packagePath = getClass().getPackage().getName().replace('.', File.separatorChar);
            String l_pathShader = SoPreferences.getValue("OIVJHOME") + File.separator + "examples" + File.separator +
                   l_packagePath + File.separator + "composition.glsl";

            // The geometry and the property both read this one file and differ only by dataSetId.
            String l_file2 = SoPreferences.getValue("OIVJHOME") + File.separator +
		    "data" + File.separator + "velmeto"+ File.separator +"horizon.ldm";	

            // The multi-data separator lets the render node combine the geometry (id 1) and
            // property (id 2) data sets that follow it.
            SoMultiDataSeparator l_myMultiDataSep = new SoMultiDataSeparator();

            // Scales z by 0.2, so a height span of 250 units is drawn 50 units tall.
            SoScale l_ScaleColorMap = new SoScale();
            l_ScaleColorMap.scaleFactor.setValue(1.0f,
  	 						 1.0f,
					     	                 0.2f);
            m_geometry = new SoHeightFieldGeometry();
	    m_geometry.fileName.setValue(l_file2);
	    m_geometry.dataSetId.setValue(1);
            
            SoHeightFieldProperty l_heightProperty = new SoHeightFieldProperty();
            l_heightProperty.fileName.setValue(l_file2);
            l_heightProperty.dataSetId.setValue(2);
            
            SoTransferFunction l_trFunction = new SoTransferFunction();
            l_trFunction.predefColorMap.setValue(SoTransferFunction.PredefColorMaps.STANDARD);

            SoHeightFieldRender l_heightFieldRender = new SoHeightFieldRender();
            
            SoSeparator l_root = new SoSeparator();
            l_root.addChild(new SoGradientBackground());
            l_root.addChild(l_myMultiDataSep);
            // configureShaders reads m_geometry's min and max, so it runs after m_geometry is
            // created above; the shader node comes first so it applies to the render node at the
            // end.
            l_myMultiDataSep.addChild(configureShaders(l_pathShader));
            l_myMultiDataSep.addChild(l_ScaleColorMap);
            l_myMultiDataSep.addChild(m_geometry);
	    l_myMultiDataSep.addChild(l_trFunction);
            l_myMultiDataSep.addChild(l_heightProperty);
            l_myMultiDataSep.addChild(l_heightFieldRender);
            m_myViewer.setSceneGraph(l_root);
            m_myViewer.viewAll();

	     // Built after the scene graph, because the sliders read the geometry's height range and
	     // write to the uniforms created in configureShaders.
	     JPanel l_panel = createSliderPanel();
            Component l_firstViewer = m_myViewer.getComponent();
            l_firstViewer.setPreferredSize(new Dimension(600, 500));


            setLayout(new BorderLayout());
            add(l_firstViewer);
            add(l_panel,BorderLayout.SOUTH);

	}

	/**
	 * Releases the viewer created in start().
	 */
	public void stop()
	{
                m_myViewer.dispose();
	}


	private JPanel createSliderPanel()
	{
            long[] l_minMax = m_geometry.getMinMax();
            // This slider takes the geometry's min and max heights, so the first isoline can be
            // chosen across the data's height span.
            SliderPanel m_isoFirstSlider = new SliderPanel(l_minMax[0], l_minMax[1],1.0f,1);
            m_isoFirstSlider.addInfoText("First isoline : ");
            m_isoFirstSlider.setSliderSize(new Dimension(200, 20));
            m_isoFirstSlider.addSliderPanelListener(new SliderPanel.Listener()
            {
                    public void stateChanged(float a_value)
                    {
			// Each slider move writes straight into the firstIsoline uniform.
			m_firstIsoline.value.setValue(a_value);
                    }
            });

            // The step slider runs from 1 to 50; its 10 matches the initial isolineStep value set
            // in configureShaders.
            SliderPanel m_isoStepSlider = new SliderPanel(1.0f,50.0f,10.0f,1);
            m_isoStepSlider.addInfoText("Isolines step : ");
            m_isoStepSlider.setSliderSize(new Dimension(200, 20));
            m_isoStepSlider.addSliderPanelListener(new SliderPanel.Listener()
            {
                    public void stateChanged(float a_value)
                    {
			m_isolineStep.value.setValue(a_value);
                    }
            });
            // Stacks the two sliders vertically; start() places this panel below the viewer.
            JPanel l_panelFirstSlider = new JPanel();
	    l_panelFirstSlider.setLayout(new BoxLayout(l_panelFirstSlider, BoxLayout.Y_AXIS));
            l_panelFirstSlider.add(m_isoFirstSlider);
            l_panelFirstSlider.add(m_isoStepSlider);
            return l_panelFirstSlider;
	}

}
