/*
 * Sets up a two-viewer volume demo. One scene graph shows a volume with a region-of-interest
 * manipulator and an optional jack dragger; the other holds a grey background and text state
 * nodes. start() must run first to create the viewers and roots. addJackDragger, if used, must
 * come before viewer1Settings, and viewer1Settings must come before setUpViewers, which attaches a
 * sensor to the manipulator that viewer1Settings created. Changes to that manipulator and drags of
 * the jack dragger both call updateView2, and toolbar buttons move the second viewer into its own
 * frame and back.
 */
package velmeto.sample.getLDMData;

import com.calnedor.inventor.SbColor;
import com.calnedor.inventor.SbRotation;
import com.calnedor.inventor.SbVec3i32;
import com.calnedor.inventor.draggers.SoDragger;
import com.calnedor.inventor.draggers.SoJackDragger;
import com.calnedor.inventor.misc.callbacks.SoDraggerCB;
import com.calnedor.inventor.nodes.SoBaseColor;
import com.calnedor.inventor.nodes.SoEventCallback;
import com.calnedor.inventor.nodes.SoFont;
import com.calnedor.inventor.nodes.SoGradientBackground;
import com.calnedor.inventor.nodes.SoLightModel;
import com.calnedor.inventor.nodes.SoSeparator;
import com.calnedor.inventor.nodes.SoTranslation;
import com.calnedor.inventor.sensors.SoNodeSensor;
import com.calnedor.inventor.viewercomponents.awt.IViewerExaminer;
import com.calnedor.ldm.manips.SoROIManip;
import com.calnedor.ldm.nodes.SoLDMResourceParameters;
import com.calnedor.ldm.nodes.SoTransferFunction;
import com.calnedor.velmeto.nodes.SoVolumeData;
import com.calnedor.velmeto.nodes.SoVolumeRender;
import com.calnedor.velmeto.nodes.SoVolumeRenderingQuality;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JToolBar;

import util.Example;
import util.ViewerComponentsFactory;

public class LDMData extends Example
{
	protected boolean                 m_firstTime;
	/**
	 * Read by viewer1Settings to decide whether m_planeDragger goes into the first scene graph;
	 * only addJackDragger sets it.
	 */
	private boolean                   m_hasPlaneDragger = false;

	/**
	 * Frame that holds this component; it is found on the first split by walking the parent chain,
	 * so it stays null until then.
	 */
	private JFrame                    m_mainWindow;
	/**
	 * Separate frame holding the second viewer while split; it is non-null only between a split
	 * and the next merge, and stop() checks it to decide whether to dispose it.
	 */
	private JFrame                    m_viewer2Frame = null;

	protected SoSeparator             m_root;
	protected SoSeparator             m_root2;
	protected SoSeparator             m_root3;
	protected SoJackDragger           m_planeDragger;
	protected SoVolumeData            m_pVolData;
	protected SoROIManip              m_pROIManip;
	protected IViewerExaminer         m_viewer1;
	protected IViewerExaminer         m_viewer2;
	protected SoEventCallback         m_eventCB;
	/**
	 * Fires updateView2 whenever a field of m_pROIManip changes.
	 */
	private SoNodeSensor              m_roiSensor;
	protected boolean                 m_toggleViewData;
	protected int                     m_resolution;

	private JPanel                    m_viewersPanel;
	private Dimension                 m_bigFrameDim;
	private JButton                m_splitButton;
	private JButton                m_mergeButton;

	/**
	 * Moves the second viewer out of the side-by-side panel into its own frame and shrinks the
	 * main frame to fit just the first viewer and the toolbar.
	 */
	class SplitListener extends MouseAdapter
	{
		public void mouseReleased(MouseEvent a_event)
		{
			//The button is disabled when the window is split
			if (m_splitButton.isEnabled())
			{
				//Get the reference to the frame in which the viewer is placed
				if (m_mainWindow == null)
				{
					// Walks up the container hierarchy to the enclosing JFrame; if there is none,
					// the loop ends with null.
					Container l_parent = getParent();
					while (l_parent != null
						&& !(l_parent instanceof JFrame))
						l_parent = l_parent.getParent();
					m_mainWindow = (JFrame) l_parent;
				}
				//Get the viewer components
				Component l_viewer1 = m_viewer1.getComponent();
				Component l_viewer2 = m_viewer2.getComponent();
				//Stores the initial dimension for use in the merge

				m_bigFrameDim = m_mainWindow.getSize();

				// The size saved above is what MergeListener restores; removing this component
				// leaves only the first viewer in the one-by-two grid.
				m_viewersPanel.remove(l_viewer2);
				m_viewer2Frame = new JFrame("Data");
				m_viewer2Frame.getContentPane().add(l_viewer2);
				// DISPOSE_ON_CLOSE releases only this frame when it is closed, not the
				// application.
				m_viewer2Frame.setDefaultCloseOperation(
					JFrame.DISPOSE_ON_CLOSE);
				m_viewer2Frame.pack();
				Dimension l_dim =
					Toolkit.getDefaultToolkit().getScreenSize();
				// Places the frame's top-left corner a quarter of the way across and down the
				// screen, e.g. (480, 270) on a 1920 by 1080 screen.
				m_viewer2Frame.setLocation(
					(int) l_dim.getWidth() / 4,
					(int) l_dim.getHeight() / 4);
				m_viewer2Frame.setVisible(true);
				// disable the split button
				m_splitButton.setEnabled(false);
				// enable the merge button
				m_mergeButton.setEnabled(true);

				// The new height is the first viewer's height plus the button's height plus 10
				// pixels, e.g. 500 + 25 + 10 = 535 with a 25-pixel button; the width is just the
				// viewer's.
				m_mainWindow.setSize(
					l_viewer1.getWidth(),
					l_viewer1.getHeight()
						+ m_splitButton.getHeight() + 10);

				// validate re-lays out the content after the removal and resize; repaint then
				// redraws it.
				m_mainWindow.validate();
				m_mainWindow.repaint();
			}
		}
	}

	/**
	 * Undoes a split: disposes the separate frame, returns the second viewer to the grid panel
	 * beside the first and restores the main frame's earlier size.
	 */
	public class MergeListener extends MouseAdapter
	{
		public void mouseReleased(MouseEvent a_event)
		{
			// Mouse listeners fire even on disabled buttons, so this check limits merging to after
			// a split, when m_viewer2Frame and m_bigFrameDim have been set.
			if (m_mergeButton.isEnabled())
			{
				m_viewer2Frame.dispose();
				m_viewer2Frame = null;

				// It is added last, so it lands in the second grid cell again, to the right of the
				// first viewer.
				m_viewersPanel.add(m_viewer2.getComponent());
				m_splitButton.setEnabled(true);
				m_mergeButton.setEnabled(false);

				m_mainWindow.setSize(m_bigFrameDim);
				m_mainWindow.validate();
				m_mainWindow.repaint();
			}
		}
	}

	/**
	 * Creates both viewers and the three empty scene-graph roots and resets the flags; the other
	 * setup methods assume these objects exist.
	 */
	public void start()
	{
		m_mainWindow = null;
		m_viewer1 = ViewerComponentsFactory.createViewerExaminer();
		m_viewer2 = ViewerComponentsFactory.createViewerExaminer();
		m_root = new SoSeparator();
		m_root2 = new SoSeparator();
		m_root3 = new SoSeparator();
		m_eventCB = new SoEventCallback();
		m_toggleViewData = true;
		m_firstTime = true;
		m_resolution = 0;
	}

	/**
	 * Releases both viewers and, if the second viewer is currently detached, its frame as well.
	 */
	public void stop()
	{
		m_viewer1.dispose();
		m_viewer2.dispose();
		if (m_viewer2Frame != null)
			m_viewer2Frame.dispose();
	}

	/**
	 * Called on every jack dragger motion and every ROI manipulator change; its body is empty
	 * here, and because it is protected a subclass can override it.
	 */
	protected void updateView2()
	{
	}

	class PlaneDraggerCB extends SoDraggerCB
	{
		public void invoke(SoDragger a_dragger)
		{
			updateView2();
		}
	}

	/**
	 * Only builds the dragger and sets its rotation; it joins the scene graph in viewer1Settings,
	 * so this must be called first for the dragger to appear.
	 */
	protected void addJackDragger(final SbRotation a_rotation)
	{
		m_planeDragger = new SoJackDragger();

		m_planeDragger.rotation.setValue(a_rotation);
		m_planeDragger.addMotionCallback( new PlaneDraggerCB(), null);

		m_hasPlaneDragger = true;
	}

	protected void viewer1Settings()
	{
		//Create a LDM Volume Data Node
		m_pVolData = new SoVolumeData();
		m_pVolData.fileName.setValue("$OIVJHOME/data/velmeto/3DHEAD.ldm");

		//Always load the data
		m_pVolData.ldmResourceParameters.getValue().loadPolicy.setValue(SoLDMResourceParameters.LoadPolicies.ALWAYS);

		//Active the SoTransferFunction with predefColor "Seismic"
		SoTransferFunction myTrFunction = new SoTransferFunction();
		// The seismic color map is applied over the data range 30 through 255, set just below.
		myTrFunction.predefColorMap.setValue(SoTransferFunction.PredefColorMaps.SEISMIC);

		// Set the data range of the color map
		myTrFunction.minValue.setValue(30);
		myTrFunction.maxValue.setValue(255);

		//Gets the dimensions of the data
		SbVec3i32 l_dimensions = m_pVolData.data.getSize();

		//Create a Region Of Interest manipulator to define a brick of volume
		m_pROIManip = new SoROIManip();

		// Set the initial box bound size
		m_pROIManip.box.setValue(new SbVec3i32(0, 0, 0),
				      l_dimensions.minus(new SbVec3i32(1, 1, 1)));

		// Box and subVolume both span the whole volume in inclusive voxel indices, from 0 to size
		// minus one on each axis; a 128 by 128 by 64 volume gives a top corner of (127, 127, 63).
		m_pROIManip.subVolume.setValue(
				new SbVec3i32(
					0, 0, 0),
				l_dimensions.minus(new SbVec3i32(1, 1, 1)));

		m_pROIManip.constrained.setValue(true);
		m_pROIManip.boxOn.setValue(false);

		//Active deferred lighting and pre-integrated rendering
		SoVolumeRenderingQuality l_qual = new SoVolumeRenderingQuality();
		l_qual.deferredLighting.setValue(true);
		l_qual.preIntegrated.setValue(true);

		SoVolumeRender l_myVolumeRender = new SoVolumeRender();

		// First viewer scene graph
		m_root.addChild(m_eventCB);
		// The dragger sits ahead of the volume nodes and is added only when addJackDragger ran
		// before this method.
		if (m_hasPlaneDragger)
			m_root.addChild(m_planeDragger);

		// The data, ROI, transfer function and quality nodes precede the render node, so their
		// state is in effect when it is traversed.
		m_root.addChild(m_pVolData);
		m_root.addChild(
			m_pROIManip);
		m_root.addChild(myTrFunction);
		m_root.addChild(l_qual);
		m_root.addChild(l_myVolumeRender);
	}

	protected void setUpViewers()
	{
		// Set our scenes' graphs
		m_viewer1.setSceneGraph(m_root);
		m_viewer1.viewAll();
		m_viewer2.setSceneGraph(m_root2);
		m_viewer2.viewAll();

		// Update the second view whenever the ROI manipulator changes
		Runnable l_afterDataChange = new Runnable()
		{
			public void run()
			{
				updateView2();
			}
		};

		// The sensor watches the manipulator created in viewer1Settings, so that method must run
		// before this one.
		m_roiSensor = new SoNodeSensor(l_afterDataChange);
		m_roiSensor.attach(
			m_pROIManip
			);
		Component l_firstViewer = m_viewer1.getComponent();
		Component l_secondViewer = m_viewer2.getComponent();

		// A one-row, two-column grid puts the viewers side by side at 600 by 500 each, for a
		// preferred width of 1200.
		m_viewersPanel = new JPanel(new GridLayout(1, 2));
		l_firstViewer.setPreferredSize(new Dimension(600, 500));

		l_secondViewer.setPreferredSize(new Dimension(600, 500));

		m_viewersPanel.add(l_firstViewer);
		m_viewersPanel.add(l_secondViewer);

		// Split and merge buttons
		m_splitButton = new JButton("Split Window");
		m_splitButton.addMouseListener(new SplitListener());

		m_mergeButton = new JButton("Merge Window");
		// Merge starts disabled because nothing is split yet; the listeners then toggle the two
		// buttons in opposite directions.
		m_mergeButton.setEnabled(false);
		m_mergeButton.addMouseListener(new MergeListener());

		JToolBar l_cmdBar = new JToolBar("Options");
		l_cmdBar.add(m_splitButton);
		l_cmdBar.add(m_mergeButton);

		setLayout(new BorderLayout());
		add(m_viewersPanel);
		add(l_cmdBar, BorderLayout.NORTH);
	}

	/**
	 * Fills the second root with a grey background, the shared event callback, and state nodes for
	 * unlit yellow 12-point Courier New offset by (-0.95, 0.95).
	 */
	protected void menuSettings()
	{
		//Configure the content of the Viewer data
		SoLightModel l_lMod = new SoLightModel();
		// BASE_COLOR turns lighting off, so the yellow base color shows unshaded.
		l_lMod.model.setValue(SoLightModel.Models.BASE_COLOR);

		SoFont l_font = new SoFont();
		l_font.name.set("Courier New");
		l_font.size.setValue(12.0f);
		SoBaseColor l_myColor = new SoBaseColor();
		l_myColor.rgb.setValue(1, 1, 0);
		SoTranslation l_trans = new SoTranslation();
		l_trans.translation.setValue(-.95f, .95f, 0);

		// Both gradient colors are the same grey, so the background is flat.
		SbColor l_iniColor = new SbColor(new SbColor(.4f, .4f, .4f));
		SoGradientBackground l_gradbg = new SoGradientBackground();
		l_gradbg.color0.setValue(l_iniColor);
		l_gradbg.color1.setValue(l_iniColor);

		m_root2.addChild(l_gradbg);
		// The same SoEventCallback instance is also a child of m_root, so both scene graphs share
		// one callback node.
		m_root2.addChild(m_eventCB);
		m_root2.addChild(l_lMod);
		m_root2.addChild(l_font);
		m_root2.addChild(l_myColor);
		m_root2.addChild(l_trans);
	}

}
