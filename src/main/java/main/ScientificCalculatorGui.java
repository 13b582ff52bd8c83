package main;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.security.AccessControlException;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import required.ColorFunctions;
import required.DataFunctions;
import required.Domain;
import required.KeyPad;
import required.Message;
import required.ScientificCalculator;
import required.Tools;
import required.Validation;

/**
 * <i>ScientificCalculatorGui</i> is a scientific calculator with statistics and sequence modes. It runs either as a
 * stand alone application (see <i>main</i>) or as an applet (see <i>init</i>).
 */
public class ScientificCalculatorGui extends JApplet implements ComponentListener, KeyListener {
	
	/**
	 * Serialization version id. 
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * State variables shared between application and applet code.
	 * isApplication and isVisible are set to true in main.
	 */
	public static boolean isApplication = false;
	/**
	 * Static, so one value is shared by every instance. init sets it when clipboard access is
	 * refused and then uses it to disable COPY.
	 */
	public static boolean runRestricted = false;
	public static boolean isVisible = false;
	
	/**
	 * The width and height of the main frame.
	 */
	private static final int FRAME_SIZE_X = 615;
	private static final int FRAME_SIZE_Y = 555;
	
	/**
	 * Eight is the amount of items in menu.
	 */
	private static final int MENU_ARRAY_SIZE     = 8;
	/**
	 * Three is the amount of buttons in the 'enter' panel.
	 */
	private static final int ENTER_ARRAY_SIZE    = 3;
	/**
	 * Twenty-four is the amount of operator buttons.
	 */
	private static final int OPERATOR_ARRAY_SIZE = 24;
	
	/**
	 * The allowed valid range of decimal places.
	 */
	private static final int DECIMAL_PLACE_MINIMUM       = 1;
	private static final int DECIMAL_PLACE_MAXIMUM       = 15;	
	/**
	 * The decimal places' initialisation value.
	 */
	private static final int INITIAL_DECIMAL_PLACES      = 3;
	
	/**
	 * Array index values for particulars in the menu, the initial computation counter and the sequence length limit.
	 */
	private static final int VARIANCE_DEVIATION_INDEX    = 0;
	/**
	 * Numbering for calculator results: the first result after a reset is labelled "[A:1]".
	 * defaultOnStartup resets the counter to this value.
	 */
	private static final int INITIAL_COMPUTATION_COUNTER = 1;
	private static final int MINIMUM_MAXIMUM_INDEX       = 3;
	/**
	 * Upper bound for the count prompts of both the Fibonacci and the random sequence.
	 */
	private static final int MAX_FIBONACCI_NUMBER        = 93;
	private static final int MEDIAN_MODE_INDEX           = 1;
	private static final int COUNT_RANGE_INDEX           = 2;
	private static final int SUM_SQUARES_INDEX           = 4;
	private static final int MEAN_SQUARES_INDEX          = 5;
	private static final int DATA_PRINT_INDEX            = 6;
	private static final int DECIMAL_INDEX               = 7;
	
	/**
	 * Array index values for 'enter' panel items.
	 */
	private static final int ENTER_INDEX            = 0;
	private static final int COPY_INDEX             = 1;
	private static final int EQUALS_INDEX           = 2;
	
	/**
	 * Keypad attached to the input field.
	 */
	private KeyPad pad;
	
	/**
	 * Main frame for the application.
	 */
	public JFrame frame;
	
	private boolean working;
	private JTextField input;
	private Validation valid;
	private JMenuBar menuBar;
	private JTextArea display;
	private final HandlerClass displayMouseHandler = new HandlerClass("mouse");
	private ButtonGroup group;
	private JCheckBox workingBox;
	private Container contentPane;
	private double[] dataSetArray;	
	private JScrollPane scrollPane;
	
	private boolean zoomWarningShown;
	private String runType, dataStep;
	private ScientificCalculator calc;
	private int number, minimum, maximum;
	private JRadioButton degrees, radians;
	private GridBagConstraints constraints;
	private int computationCounter, places, index;
	
	
	@Override
	public void init() {		
		// Retrieve instructed parameter value from within JAPPLET tag.
		String parameter = getParameter("copyright");
		
		// Valid copyright string.
		if (parameter != null && parameter.equals("Copyright (c) 2012 by Sample Author - All Rights Reserved")) {
			
			// Check the domain string.
			if (!getDocumentBase().getHost().equals(Domain.getDomain())) {
				// Unauthorised applet use in this domain.
				Message.showMessage("Unauthorised Applet Use", "ERROR", "error");
			}
			else {
				// Reading the system clipboard is the permission test: a sandboxed applet gets
				// AccessControlException here, which switches on restricted mode.
				try {
					// No restrictions.
					getToolkit().getSystemClipboard();
				}
				catch (AccessControlException e) {
					// Unprivileged applet, restricted mode.
					runRestricted = true;
				}
				
				// Most of app is here (some in defaultOnStartup).
				initialiser();
				// Attached before setSize so the size change already reaches appletDisplayHandler,
				// which hides the content while the applet is smaller than 615 x 555.
				includeResizeEvent();
				setJMenuBar(menuBar);
				setSize(FRAME_SIZE_X, FRAME_SIZE_Y);
				defaultOnStartup();
				
				// No other call in this class touches COPY_INDEX, so the button disabled here
				// stays disabled for the applet's life.
				if (runRestricted) {
					// Restricted.
					enterButton[COPY_INDEX].setEnabled(false);
				}
			}
		}
		else {
			Message.showMessage("Invalid Copyright", "WARNING", "warning");
		}
	}
	
	/**
	 * ScientificCalculatorGui constructor makes the application work.
	 */
	public ScientificCalculatorGui() {
		// The constructor also runs when a browser creates the applet; then isApplication is still
		// false and all setup is left to init. main sets the flag before constructing.
		if (isApplication == true) {
			// App has more initialisation things.
			initialiser();			
			
			// Main frame using JFrame class.
			frame = new JFrame();
			frame.setMinimumSize(new Dimension(FRAME_SIZE_X, FRAME_SIZE_Y));
			frame.setSize(FRAME_SIZE_X, FRAME_SIZE_Y);
			frame.setLocationRelativeTo(null);
			frame.setTitle("Calculator Program");
			// Closing the window ends the application.
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			frame.setJMenuBar(menuBar);
			// contentPane is the applet's own content pane, obtained in initialiser and placed
			// into the frame, so one layout serves both the application and the applet.
			frame.add(contentPane);				
				
			// Visible or invisible.
			setVisibility();
			// App/applet default settings called here.
			defaultOnStartup();
		}
	}
	
	/**
	 * Builds the GUI: input field, output display, keypad, menus, settings, enter and operator panels. 
	 */
	private void initialiser() {	
		// Instance of calculator and validation classes.
		calc  = new ScientificCalculator();
		valid = new Validation();
		
		// The main frame.
		contentPane = getContentPane();		
		// gridBagConstraints fills the rows in this order: top panel, input field, then the
		// scrolling display.
		contentPane.setLayout(new GridBagLayout());
		
		// Input text field with preferred size and font size. Keylistener added to the field.
		input = new JTextField();
		// keyPressed routes the Enter key in this field to the equals helper or the enter helper,
		// depending on runType.
		input.addKeyListener(this);
		input.setPreferredSize(new Dimension(579, 26));
		input.setFont(new Font(input.getFont().getName(), input.getFont().getStyle(), 16));	
		
		// Output text area (JTextArea) with fixed number of rows and columns. Input turned off.
		display = new JTextArea(14, 45);
		display.setEditable(false);	
		
		// Pad with another disabled display field. Input turned off.
		pad = new KeyPad(input);
		pad.display.setEditable(false);
		pad.display.setPreferredSize(new Dimension(20,53));
		
		// Scroll pane with an always visible vertical scroll bar.
		scrollPane = new JScrollPane(display, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		
		// Bar added to frame.
		menuBar = new JMenuBar();
		
		// Drop down menu added to frame.
		menuBar.add(createModeMenu());
		menuBar.add(createDisplayMenu());
		menuBar.add(createSequenceMenu());
		// The menu creators fill item[0..7]; they must run before constructOperatorButtons, whose
		// disableEnablePanels("menu", ...) call dereferences those entries.
		menuBar.add(createSettingsMenu());	
		
		// Checkbox for working out.
		workingBox = new JCheckBox("W");
		workingBox.setFocusPainted(false);
		workingBox.setSelected(false);		
		// Include handler class which implements item listener interface.
		workingBox.addItemListener(new HandlerClass("work"));
		
		// Button option added to switch degrees, radians form.
		degrees = new JRadioButton("D", true);
		degrees.setFocusPainted(false);
		// Include handler class which implements item listener interface.
		degrees.addItemListener(new HandlerClass("deg"));
		
		// Button option added to switch degrees, radians form.
		radians = new JRadioButton("R", true);
		radians.setFocusPainted(false);
		// Include handler class which implements item listener interface.
		radians.addItemListener(new HandlerClass("rad"));
		
		// Option button to allow one selection only.
		group = new ButtonGroup();	
		// radians was created selected too. Adding it to a group that already holds degrees
		// deselects it, and its item listener then calls calc.setMode(false); the
		// calc.setMode(true) below puts the mode back in step with the selected D button.
		group.add(degrees);
		group.add(radians);
		
		// Initialise calculator mode.
		calc.setMode(true);
		calc.setDecimalPlaces(INITIAL_DECIMAL_PLACES);
		places = INITIAL_DECIMAL_PLACES;
		
		// Default run and calculation settings.
		runType = "Calculator";
		working = false;
		computationCounter = INITIAL_COMPUTATION_COUNTER;		
		
		// Panels for buttons.
		settingsPanel    = new JPanel();	
		enterPanel       = new JPanel();	
		containerPanel   = new JPanel();
		operatorPanel    = new JPanel();
		topPanel         = new JPanel();
		
		// Grid layouts.
		settingsPanel.setLayout(new GridLayout(1, 2));	
		// Three rows, one for each entry of enterButtonText.
		enterPanel.setLayout(new GridLayout(ENTER_ARRAY_SIZE, 1));
		containerPanel.setLayout(new GridLayout(2,1));
		// 6 x 4 = 24 cells, one for each operator button (OPERATOR_ARRAY_SIZE).
		operatorPanel.setLayout(new GridLayout(6,4));
		topPanel.setLayout(new FlowLayout());
		
		// Add checkbox and radio buttons to panel.
		settingsPanel.add(workingBox);
	    settingsPanel.add(degrees);
	    settingsPanel.add(radians);
	    
	    // Add containerPanel, keypad and operatorPanel to top panel.
	    topPanel.add(containerPanel);
	    topPanel.add(pad);
	    topPanel.add(operatorPanel);
	    
	    // Add settings panel and enter panel to containerPanel.
		containerPanel.add(settingsPanel);
		containerPanel.add(enterPanel);
	    
	    // Mouse motion listener added to the applet. 
	    addMouseMotionListener(new HandlerClass("mouse"));
	    
		// Add everything to main frame using the grid bag layout.
		gridBagConstraints();
		
		// Buttons for mathematical operations.
		constructOperatorButtons();
			
		// Set colors to default.
		setColors();	
			
		// Set icons.
		setGraphicIcons();	
	}
	
	/**
	 * Order must match ENTER_INDEX, COPY_INDEX and EQUALS_INDEX.
	 */
	private final String[] enterButtonText = { "ENTER", "COPY", "=" };
	/**
	 * Only the Display items (0-6) and Rounding (7) are stored here. The Mode and Sequence items
	 * live in locals and are never enabled or disabled.
	 */
	private final JMenuItem[] item = new JMenuItem[MENU_ARRAY_SIZE];
	private final JButton[] enterButton = new JButton[ENTER_ARRAY_SIZE];
	private final JButton[] operatorButton = new JButton[OPERATOR_ARRAY_SIZE];
	private JPanel settingsPanel, enterPanel, operatorPanel, containerPanel, topPanel;
	
	// Labels of the operator buttons.
	private final String[] operatorButtonText =
		    { "Log(n,b)", "Mod(n,d)", "Per(n,r)", "Com(n,r)", "Sin(n)", "Cos(n)", "Tan(n)", "Fac(n)",
		      "Inv(n)", "Abs(n)", "x10^", ",", "x", "/", "+", "-", "^", "v", "(", ")", "n", "PI", "e", "p" };
	
	/**
	 * Create all buttons associated with mathematical operations, then add them to the main content pane.
	 */
	private void constructOperatorButtons() {	
		for (int counter = 0; counter < enterButton.length; counter++) {
			enterButton[counter] = new JButton(enterButtonText[counter]);
			enterButton[counter].setPreferredSize(new Dimension(135, 29));
			enterButton[counter].setFocusPainted(false); // not follow the tab where pressed.
			enterPanel.add(enterButton[counter]);
			enterButton[counter].addMouseMotionListener(new HandlerClass("mouse"));
		}
		
		// Event listeners.
		enterButton[ENTER_INDEX].addActionListener(new EnterButtonListener());	
		enterButton[COPY_INDEX].addActionListener(new CopyButtonListener());
		enterButton[EQUALS_INDEX].addActionListener(new EqualsButtonListener());
		
		// Add buttons to panel (for loop).
		for (int counter = 0; counter < operatorButton.length; counter++) {
			// operatorButtonText order must match the case numbers in operatorActionHelper,
			// because the loop counter is passed as the button id.
			operatorButton[counter] = new JButton(operatorButtonText[counter]);
			operatorButton[counter].setPreferredSize(new Dimension(83, 29));
			operatorButton[counter].setFocusPainted(false); // not follow the tab where pressed.
			operatorPanel.add(operatorButton[counter]);
			operatorButton[counter].addMouseMotionListener(new HandlerClass("mouse"));
			operatorButton[counter].addActionListener(new OperatorButtonListener(counter));
		}
		
		// Disable panels default initial values.
		disableEnablePanels("enter", ENTER_INDEX, ENTER_INDEX, false);
		// The statistics results stay disabled until a full data set has been entered.
		disableEnablePanels("menu", VARIANCE_DEVIATION_INDEX, DATA_PRINT_INDEX, false);
	}

	/**
	 * Enter button pressed (action listener). Essentialy calls the enter helper method which is also used by the
	 * <i>keyPressed</i> method implementation of <i>KeyListener</i>. 
	 */
	private class EnterButtonListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent event) {
			enterActionHelper();
		}
	}	
	
	/**
	 * Equals button pressed (action listener). Essentialy calls the equals helper method which is also used by the
	 * <i>keyPressed</i> method implementation of <i>KeyListener</i>. 
	 */
	private class EqualsButtonListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent event) {
			equalsActionHelper();
		}
	}
	
	/**
	 * Copy button pressed (action listener). Copies the display text to the system clipboard. 
	 */
	private class CopyButtonListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent event) {
			StringSelection selection = new StringSelection(display.getText());
			// Copies the whole display, not a selection. It cannot be reached in restricted applet
			// mode, where COPY is disabled.
			Toolkit.getDefaultToolkit().getSystemClipboard().setContents(selection, null);
		}
	}
	
	/**
	 * Operator button pressed (action listener).  
	 */
	private class OperatorButtonListener implements ActionListener {	
		
		int button;
		
		private OperatorButtonListener(int button) {
			this.button = button;
		}
		
		@Override
		public void actionPerformed(ActionEvent event) {
			operatorActionHelper(button);
		}
	}
	
	/**
	 * Handles the 'W' working out check box, the degrees/radians radio buttons and mouse motion events.
	 */
	private class HandlerClass implements ItemListener, MouseMotionListener {
		
		String type;
		
		private HandlerClass(String type) {
			this.type = type;
		}
		
		@Override
		public void itemStateChanged(ItemEvent event) {
			if (type.equals("work")) {
				// working is read on each equals press, so toggling the box takes effect from the
				// next result.
				if (workingBox.isSelected())
					working = true;
				else
					working = false;
			}
			else if (type.equals("deg")) {
				// Item events fire on deselect as well as on select. When the choice changes, the
				// old button's deselect arrives before the new button's select, so the last
				// setMode call matches the selected button.
				calc.setMode(true);
			}
			else if (type.equals("rad")) {
				calc.setMode(false);
			}
		}
		
		@Override
		public void mouseDragged(MouseEvent event) {}
		
		@Override
		public void mouseMoved(MouseEvent event) {}
	}
	
	/**
	 * Set colors of panels, text areas and text fields. Called by the initialiser when GUI buttons are added to 
	 * the main frame.
	 */
	private void setColors() {
		contentPane.setBackground(new Color(ColorFunctions.red(), ColorFunctions.green(), ColorFunctions.blue()));
		topPanel.setBackground(new Color(ColorFunctions.red(), ColorFunctions.green(), ColorFunctions.blue()));
		display.setBackground(new Color(ColorFunctions.red(), ColorFunctions.green(), ColorFunctions.blue()));
		pad.display.setBackground(new Color(ColorFunctions.red(), ColorFunctions.green(), ColorFunctions.blue()));
		input.setBackground(new Color(ColorFunctions.red(), ColorFunctions.green(), ColorFunctions.blue()));
		degrees.setBackground(new Color(ColorFunctions.red(), ColorFunctions.green(), ColorFunctions.blue()));
		radians.setBackground(new Color(ColorFunctions.red(), ColorFunctions.green(), ColorFunctions.blue()));
		workingBox.setBackground(new Color(ColorFunctions.red(), ColorFunctions.green(), ColorFunctions.blue()));	
	}
	
	/**
	 * Set graphic icons for the degrees, radians radio buttons and 'W' check box. Called by the initialiser 
	 * when GUI buttons are added to the main frame. 
	 */
	private void setGraphicIcons() {	
		// getResource returns null when an image is missing from the classpath, and the ImageIcon
		// constructor then throws, so these files must be packaged under /files/images.
		degrees.setIcon(
				new ImageIcon(getClass().getResource("/files/images/RadioButtonNormalUnselected.png")));
		degrees.setSelectedIcon(
				new ImageIcon(getClass().getResource("/files/images/RadioButtonNormalSelected.png")));
		degrees.setDisabledIcon(
				new ImageIcon(getClass().getResource("/files/images/RadioButtonDisabledUnselected.png")));
		degrees.setDisabledSelectedIcon(
				new ImageIcon(getClass().getResource("/files/images/RadioButtonDisabledSelected.png")));	
			
		radians.setIcon(
				new ImageIcon(getClass().getResource("/files/images/RadioButtonNormalUnselected.png")));
		radians.setSelectedIcon(
				new ImageIcon(getClass().getResource("/files/images/RadioButtonNormalSelected.png")));
		radians.setDisabledIcon(
				new ImageIcon(getClass().getResource("/files/images/RadioButtonDisabledUnselected.png")));
		radians.setDisabledSelectedIcon(
				new ImageIcon(getClass().getResource("/files/images/RadioButtonDisabledSelected.png")));	
			
		workingBox.setIcon(
				new ImageIcon(getClass().getResource("/files/images/CheckBoxNormalUnselected.png")));
		workingBox.setSelectedIcon(
				new ImageIcon(getClass().getResource("/files/images/CheckBoxNormalSelected.png")));
		workingBox.setDisabledIcon(
				new ImageIcon(getClass().getResource("/files/images/CheckBoxDisabledUnselected.png")));
		workingBox.setDisabledSelectedIcon(
				new ImageIcon(getClass().getResource("/files/images/CheckBoxDisabledSelected.png")));		
	}
	
	/**
	 * Add panel components to main frame using desired positions - GridBagLayout. 
	 */
	private void gridBagConstraints() {
		// One constraints object is reused for all three rows. GridBagLayout keeps its own copy on
		// each add, so changing fields after an add does not affect earlier components.
		constraints = new GridBagConstraints();
		
		// Other select options are BOTH, VERTICAL, HORIZONTAL or NONE.
		constraints.fill = GridBagConstraints.HORIZONTAL;
		// 10 pixels above each row and no other margin.
		constraints.insets = new Insets(10,0,0,0); // top, left, bottom, right
		
		// Internal padding (width, and height).
		constraints.ipadx = 0;
		constraints.ipady = 0;
		
		// Number of cells in row (first column).
		constraints.gridwidth = 3;
				
		// Row height (weight gives percentage of allotted space in the given direction).
		constraints.weightx = 0.0; 
		constraints.weighty = 0.0;
		
		// Cell position.
		constraints.gridx = 0;
		constraints.gridy = 0;
	    contentPane.add(topPanel, constraints);	
	    
	    constraints.insets  = new Insets(10,0,0,0); // top, left, bottom, right
		
		// Internal padding (width, and height).
		constraints.ipadx = 0;
		constraints.ipady = 0;
		
		// Number of cells in row (first column).
		constraints.gridwidth = 3;
				
		// Row height (weight gives percentage of allotted space in the given direction).
		constraints.weightx = 0.0; 
		constraints.weighty = 0.0;
		
		// Cell position.
		constraints.gridx = 0;
		constraints.gridy = 1;
	    contentPane.add(input, constraints);	
		
	    constraints.insets  = new Insets(10,0,0,0); // top, left, bottom, right
		
		// Internal padding (width, and height).
		constraints.ipadx = 0;
		constraints.ipady = 0;
		
		// Number of cells in row (first column).
		constraints.gridwidth = 3;
				
		// Row height (weight gives percentage of allotted space in the given direction).
		constraints.weightx = 0.0; 
		constraints.weighty = 0.0;
		
		// Cell position.
		constraints.gridx = 0;
		constraints.gridy = 2;
	    contentPane.add(scrollPane, constraints);	
	}
	
	@Override
	public void keyTyped(KeyEvent event) {}
	
	@Override
	public void keyReleased(KeyEvent event) {}
	
	@Override
	public void keyPressed(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.VK_ENTER) {
			// Enter acts as "=" in calculator mode and as ENTER in every other mode.
			if (runType.equals("Calculator")) {
				equalsActionHelper();
			}
			else {
				enterActionHelper();
			}
		}
	}
	
	@Override
	public void componentMoved(ComponentEvent event) {}

	@Override 
	public void componentResized(ComponentEvent event) {}
	
	@Override
	public void componentShown(ComponentEvent event) {
		setContentDisplay(true);
	}

	@Override
	public void componentHidden(ComponentEvent event) {
		setContentDisplay(false);
	}
	
	/**
	 * Make the main frame visible or invisible according to isVisible.
	 */
	public void setVisibility() {
		if (isVisible == true)
			frame.setVisible(true);
		else
			frame.setVisible(false);
	}
	
	/**
	 * @param display False for invisible and true for visible content frame. 
	 */
	public void setContentDisplay(boolean display) {
		menuBar.setVisible(display);
		contentPane.setVisible(display);
	}
	
	/**
	 * Called when 'ENTER' button pressed and when enter key pressed outside calculator mode. In statistics mode it
	 * evaluates data set items, in series mode the amount, min and max values and in settings mode the decimal places.
	 */
	private void enterActionHelper() {
		try {
			// Reset panel text.
		    pad.display.setText("");
		    	
		    // Empty input is ignored. The keypad display is cleared first so an earlier "Invalid
		    // entry" message goes away on any press.
		    if (!input.getText().equals("")) {
		    	if (runType.equals("dataSet")) {	
		    		// The data set flow moves dataStep through "number", "values" and "results";
		    		// once it reaches "results", further presses match no branch.
		    		if (dataStep.equals("number")) {		
		    			// First data step asks user to input quantity of numbers in set.
		    			if (valid.integerValidation(input.getText()) == true) {
		    		    	// A set needs at least two values; a count of 0 or 1 leaves dataStep
		    		    	// at "number" with no message.
		    		    	if (Integer.parseInt(input.getText()) > 1) {	
		    		    		dataSetArray = new double[Integer.parseInt(input.getText())];
			    		    	// index is 1 here, reset by the Statistics menu item, so the first
			    		    	// prompt reads "Enter number 1".
			    		    	display.setText(Tools.returnNewline(3) + "  Enter number " + this.index + ":" + Tools.returnNewline(2));
			    		    	// Reset input field.
			    		    	input.setText("");
			    		    	dataStep = "values";  		    		
		    		    	}
		    			}
		    			else {
		    				enterException();
		    			}	    		
		    		}  		
	    		    else if (dataStep.equals("values") && this.index < dataSetArray.length) {
	    		    	// Next data step enters each of the values into array.
	    		    	if (valid.numberValidation(input.getText()) == true) {
	    		    		double value = Double.parseDouble(input.getText()); 
	    		    		// index is 1-based: value k goes to slot k-1. Example with a count of
	    		    		// 3: presses with index 1 and 2 fill slots 0 and 1 here, and index 3
	    		    		// is handled by the final branch below.
	    		    		dataSetArray[this.index-1] = value;
	            	        display.setText(Tools.returnNewline(3) + "  Enter number " + (this.index+1) + ":" + Tools.returnNewline(2));
	            	        pad.clear();
	            	        this.index++;
	    		    	}
	    		    	else {
	    		    		// Enter invalid exception.
	    		    		enterException();
	    		    	}  	        	             			
	    		    }
	    	        else if (dataStep.equals("values") && this.index == dataSetArray.length) { 
	    	        	// This else if block is executed only once.
	    	        	double value = Double.parseDouble(input.getText()); 
	    		    	// Stores the last value in slot length-1. A non-numeric value makes
	    		    	// parseDouble throw, and the catch reports it as an invalid entry.
	    		    	dataSetArray[this.index-1] = value;
	    	            display.setText(Tools.returnNewline(1) + "  The DataSet has been successfully added." + Tools.returnNewline(1) 
	    	            + "  Results are shown under 'Display'" + Tools.returnNewline(1));
	    	            // The Display items 0-6 are enabled only now, so their listeners always
	    	            // read a completely filled dataSetArray.
	    	            disableEnablePanels("menu", VARIANCE_DEVIATION_INDEX, DATA_PRINT_INDEX, true);
	    	            pad.clear();
	    	            dataStep = "results";
	    	        }    		 
		    	}
		    	// These checks are separate ifs, not else-ifs, but at most one runs per press: the
		    	// settings branch switches runType to "Calculator", which no later check matches.
		    	if (this.runType.equals("settings")) {
		    		if (valid.integerValidation(input.getText()) == true) {
		    	    	// Check range valid and change default for both enter and Gui interfaces.
		    	    	if (DECIMAL_PLACE_MINIMUM <= Integer.parseInt(input.getText()) && DECIMAL_PLACE_MAXIMUM >= Integer.parseInt(input.getText())) {
		    	    		places = Integer.parseInt(input.getText());
		    	    		
		    	    		// Set decimal places.
		    	    		calc.setDecimalPlaces(places);
		    	    		
		    	    		// A valid value returns to calculator mode with the same enter and
		    	    		// operator button states that defaultOnStartup sets; the menu, the
		    	    		// display text and the computation counter are left as they are.
		    	    		disableEnablePanels("enter", ENTER_INDEX, ENTER_INDEX, false);
		    	    		disableEnablePanels("enter", EQUALS_INDEX, EQUALS_INDEX, true);
		    	    		disableEnablePanels("operator", VARIANCE_DEVIATION_INDEX, OPERATOR_ARRAY_SIZE - 1, true);
		    	    		this.runType = "Calculator";
		    	    		pad.clear();
		    	    	}
		    	    	else {
		    	    		// Enter invalid exception.
		    	    		enterException();
		    	    	}
		    		}
		    		else {
		    			// Enter invalid exception.
		    			enterException();
		    		}
	    	    }
	    	    // Three integer prompts in turn: count 1-93, minimum 0-99, maximum from minimum to
	    	    // 99. A value outside the range for the current step is ignored without a message.
	    	    if (this.runType.equals("randomSequence")) {
	    	    	if (valid.integerValidation(input.getText()) == true) {
	    	    		if (dataStep.equals("number") && Integer.parseInt(input.getText()) > 0 
	    				&& Integer.parseInt(input.getText()) <= MAX_FIBONACCI_NUMBER) {
	    	    				number = Integer.parseInt(input.getText());
	    	    				pad.clear();
	        	    			display.setText(Tools.returnNewline(1) + "  Set the minimum random value." + Tools.returnNewline(1));
	                	    	dataStep = "minimum";
	                	    	display.append("  Enter number between [0-99]" + Tools.returnNewline(2));
	    	    			}	
	    	    			else if (dataStep.equals("minimum") && Integer.parseInt(input.getText()) >= 0
	    	    					&& Integer.parseInt(input.getText()) <= 99) {
	    	    				minimum = Integer.parseInt(input.getText());
	    	    				pad.clear();
	    	    				display.setText(Tools.returnNewline(1) + "  Set the maximum random value." + Tools.returnNewline(1));
	    	    				dataStep = "maximum";
	    	    				display.append("  Enter number between [" + minimum + "-99]" + Tools.returnNewline(2));
	    	    			}
	    	    			else if (dataStep.equals("maximum") && Integer.parseInt(input.getText()) >= minimum 
	    	    					&& Integer.parseInt(input.getText()) <= 99) {
	    	    				maximum = Integer.parseInt(input.getText());
	    	    				pad.clear();
	    	    				display.setText(Tools.returnNewline(1) + "  Press enter to display results.");
	    	    				dataStep = "results";
					    	}
	    	    			// Runs on the same press that sets dataStep to "results", so the
	    	    			// sequence replaces the "Press enter" prompt at once; any later press
	    	    			// with a valid integer in the field draws a new sequence with the same
	    	    			// bounds.
	    	    			if (dataStep.equals("results")) {
	    	    				display.setText(Tools.returnNewline(1) + "  Random Sequence: " + Tools.returnNewline(2));
	    	    				for (int counter = 0; counter < number; counter++)
	    	    					display.append("  Number " + (counter+1) + ")   " + DataFunctions.random(minimum, maximum) + Tools.returnNewline(2));	
	    	    			}    	    			
	    	    		}
	    	    	else {
	    	    		// Enter invalid exception.
	    	    		enterException();
	    	    	}
	    		}
	    	    if (this.runType.equals("fibonacciSequence")) {
	    	    	if (valid.integerValidation(input.getText()) == true) {
	    	     		if (dataStep.equals("number") && Integer.parseInt(input.getText()) > 0 
	    				&& Integer.parseInt(input.getText()) <= MAX_FIBONACCI_NUMBER) {
	    	    				number = Integer.parseInt(input.getText());
	    	    				pad.clear();
	    	    				display.setText(Tools.returnNewline(1) + "  Press enter to display results.");
	    	    				dataStep = "results";
	    	    		}	
	    	    		if (dataStep.equals("results")) {
	    	    			display.setText(Tools.returnNewline(1) + "  Fibonacci Sequence: " + Tools.returnNewline(2));
	    	    			// counter runs from 0 to number-1, so fibonacci is called with indices
	    	    			// from 0 up to at most 92.
	    	    			for (int counter = 0; counter < number; counter++)
	    	    				display.append("  Number " + (counter+1) + ")   " + DataFunctions.fibonacci(counter) + Tools.returnNewline(2));	
	    	    		}    	    			
	    	    	}
	    	    	else {
	    	    		// Enter invalid exception.
	    	    		enterException();
	    	    	}
	    	    }
		    }
		}
		catch (Exception e) {	
			// Any parse or array failure above is shown as an invalid entry instead of escaping to
			// the event thread.
			enterException();
		}
	}

	/**
	 * Called when 'EQUALS' button pressed and when enter key pressed in calculator mode.
	 * Sets the outerFormula and calls run to compute the calculation result. 
	 */
	private void equalsActionHelper() {
		pad.display.setText("");
		
		if (input.getText().equals("") == false) {
			// The formatted formula, not the raw input, is both echoed and handed to the
			// calculator.
			String formula = calc.formatFormula(input.getText());
			// Appends, so earlier results stay on screen. Example: the first calculation after
			// startup is labelled "[A:1]".
			display.append(Tools.returnNewline(1) + "  [A:" + computationCounter + "]    " + formula + "   ");
			calc.setOuterFormula(formula);		
			runCalculation(working);	
        	pad.clear();
        	// Moves the caret to the end so the scroll pane follows the newest result.
        	display.setCaretPosition(display.getDocument().getLength());
		}
	}
	
	/**
	 * Called when operator button pressed and sets text in input fields. 
	 * @param button Numeric value specifying which operator button was pressed. 
	 */
	private void operatorActionHelper(int button) {
    	// Binary operators are inserted with spaces around them, while the "n" and "p" buttons (20
    	// and 23) insert a bare "-" or "+" as a sign. Labels and inserted text differ for 2 and 3:
    	// "Per" inserts "Pwr(" and "Com" inserts "Cwr(".
    	switch (button) {
        	case 0: input.setText(input.getText() + "Log(");     break;
        	case 1: input.setText(input.getText() + "Mod(");     break;
        	case 2: input.setText(input.getText() + "Pwr(");     break;
        	case 3: input.setText(input.getText() + "Cwr(");     break;
              
        	case 4: input.setText(input.getText() + "Sin(");     break;
        	case 5: input.setText(input.getText() + "Cos(");     break;
        	case 6: input.setText(input.getText() + "Tan(");     break;
        	case 7: input.setText(input.getText() + "Fac(");     break;
              
        	case 8: input.setText(input.getText() + "Inv(");     break;
        	case 9: input.setText(input.getText() + "Abs(");     break;
        	case 10: input.setText(input.getText() + " x 10 ^ "); break;
            case 11: input.setText(input.getText() + ","); break;    
              
        	case 12: input.setText(input.getText() + " x ");     break;
        	case 13: input.setText(input.getText() + " / ");     break;
        	case 14: input.setText(input.getText() + " + ");     break;
        	case 15: input.setText(input.getText() + " - ");     break;
              
        	case 16: input.setText(input.getText() + " ^ ");     break;
        	case 17: input.setText(input.getText() + " v ");     break;
        	case 18: input.setText(input.getText() + "(");       break;
        	case 19: input.setText(input.getText() + ")");       break;
              
        	case 20: input.setText(input.getText() + "-");       break;
        	case 21: input.setText(input.getText() + "PI");      break;
        	case 22: input.setText(input.getText() + "e");       break;
        	case 23: input.setText(input.getText() + "+");       break;
        	// Ids come only from the constructOperatorButtons loop, 0 to 23, so no button reaches
        	// this branch.
        	default: System.exit(0);
      	}
	}
	
	 /**
     * Called by the equals helper. Resets calculation and runs each time '=' button or enter key is pressed
     * in calculator mode. 
     * @param showAll True or false contingent upon 'W' button for working out being selected.
     */  
    private void runCalculation(boolean showAll) {
    	// Calculate result.
    	calc.simplificationList.clear();
    	// Clearing the list before run keeps the steps of earlier formulas out of this result.
    	calc.run();
    	
    	// Show step list.
  	  	if (showAll == true) {
			  // First simplified value shown as origin formula same thing.
  	  		  for (int counter = 1; counter < calc.simplificationList.size(); counter++)
  	  			  display.append("\n\n" + Tools.returnSpace(17) + "= " + calc.simplificationList.get(counter));}
  	  	else 
  		  		display.append("\n\n" + Tools.returnSpace(17) + "= " + calc.simplificationList.get((calc.simplificationList.size()-1)));
  	  	display.append("\n\n");
  	  	
  	  	// Increment computation counter.
  	  	computationCounter++;
    }
    
    /**
     * Basic calculator mode state. Called on startup and when calculator mode is selected from the menu.
     */
    private void defaultOnStartup() {
    	// Disable panels default initial values.
	    disableEnablePanels("enter", ENTER_INDEX, ENTER_INDEX, false);
	    disableEnablePanels("enter", EQUALS_INDEX, EQUALS_INDEX, true);
	    disableEnablePanels("operator", VARIANCE_DEVIATION_INDEX, OPERATOR_ARRAY_SIZE - 1, true);
	    disableEnablePanels("menu", VARIANCE_DEVIATION_INDEX, DATA_PRINT_INDEX, false);
	    // Rounding (item 7) is re-enabled here; the Statistics setup disables it along with the
	    // Display items.
	    disableEnablePanels("menu", DECIMAL_INDEX, DECIMAL_INDEX, true);
	    
		// Default run settings.
		runType = "Calculator";
		// Restarts result labels at [A:1]; the display text is replaced below.
		computationCounter = INITIAL_COMPUTATION_COUNTER;
		
		// Mode text.
		display.setText("  \n CALCULATOR MODE \n\n");
		
		// Add mouse motion listener, once however often Calculator mode is chosen.
		display.removeMouseMotionListener(displayMouseHandler);
		display.addMouseMotionListener(displayMouseHandler);	
    }
    
    /**
     * Manages enabled/disabled status of certain panel buttons. Called when data set is selected from the drop down menu.
     * (See actionPerformed dataSetMode.)
     */
    private void datasetInterfaceInitialisation() {
    	// Disable certain Gui buttons when 'Statistics' is pressed.
	    disableEnablePanels("menu", VARIANCE_DEVIATION_INDEX, DECIMAL_INDEX, false);
	    // Disables 0-7, including Rounding. The results items stay off until the data set is
	    // complete.
	    disableEnablePanels("operator", VARIANCE_DEVIATION_INDEX, OPERATOR_ARRAY_SIZE - 1, false);
	    disableEnablePanels("enter", ENTER_INDEX, ENTER_INDEX, true);
	    disableEnablePanels("enter", EQUALS_INDEX, EQUALS_INDEX, false);
    }
    
    /**
     * Manages enabled/disabled status of certain panel buttons. Called when 'random', 'fibonacci' or 'rounding' is
     * selected from the drop down menu. (See actionPerformed fibonacci, random, decimalPlaces.)
     */
    private void seriesInterfaceInitialisation() {
    	// Disable certain Gui buttons when 'random', 'fibonacci' or 'rounding' is pressed.
	    disableEnablePanels("operator", VARIANCE_DEVIATION_INDEX, OPERATOR_ARRAY_SIZE - 1, false);
	    // Leaves the menu untouched, so the Display items from an earlier completed data set stay
	    // usable.
	    disableEnablePanels("enter", EQUALS_INDEX, EQUALS_INDEX, false);
	    disableEnablePanels("enter", ENTER_INDEX, ENTER_INDEX, true);
    }
    
    /**
     * Used for selective disabling of enabling of panel buttons. 
     * @param type String value that is 'menu', 'enter' or 'operator' which specifies which items to enable/disable.
     * @param from Defines where to start disabling/enabling and is used to iterate panel button code. 
     * @param to Defines where to stop disabling/enabling and is used in conjunction with 'from'.
     * @param mode Boolean value that guides the function to enable or disable with respect to given range.
     */
    private void disableEnablePanels(String type, int from, int to, boolean mode) {
    	// Both bounds are inclusive: (ENTER_INDEX, ENTER_INDEX) touches one button. Indices must
    	// lie within the chosen array: 0-7 for menu, 0-2 for enter and 0-23 for operator. An
    	// unknown type changes nothing.
    	for (int counter = from; counter <= to; counter++) {
    		if (type.equals("menu"))     item[counter].setEnabled(mode);
    		if (type.equals("enter"))    enterButton[counter].setEnabled(mode);
    		if (type.equals("operator")) operatorButton[counter].setEnabled(mode);		
    	}
    }
	
    /**
	 * General drop down menu items below.
	 */	
	
	/**
	 * Call method to get both variance and standard deviation.
	 */
	private JMenuItem varianceDeviation() {
		// Enabled only after every slot of dataSetArray is filled, so this listener and those of
		// the other Display items read a complete set.
		item[VARIANCE_DEVIATION_INDEX] = new JMenuItem("Variance and Deviation");
		
		// Custom listener class.
		class MenuItemListener implements ActionListener {			
			@Override
			public void actionPerformed(ActionEvent event) {
				display.setText(Tools.returnNewline(1) + "  The variance is: " + 
				calc.decimalRounding(DataFunctions.returnDeviationVariance(dataSetArray, true), places) + Tools.returnNewline(1));	
				display.append(Tools.returnNewline(1) + "  The standard deviation is: " + 
				calc.decimalRounding(DataFunctions.returnDeviationVariance(dataSetArray, false), places));		
			}
		}
		
		item[VARIANCE_DEVIATION_INDEX].addActionListener(new MenuItemListener());	
		return item[VARIANCE_DEVIATION_INDEX];	
	}
	
	/**
	 * Call method to get both median and mode.
	 */
	private JMenuItem medianMode() {
		item[MEDIAN_MODE_INDEX] = new JMenuItem("Median and Mode");
		
		// Custom listener class.
		class MenuItemListener implements ActionListener {			
			@Override
			public void actionPerformed(ActionEvent event) {
				display.setText(Tools.returnNewline(1) + "  The median value is: " + 
				calc.decimalRounding(DataFunctions.returnMedian(dataSetArray), places) + Tools.returnNewline(1));	
				display.append(Tools.returnNewline(1) + "  The modes are: " + DataFunctions.returnModes(dataSetArray) + "  ");
			}
		}
		
		item[MEDIAN_MODE_INDEX].addActionListener(new MenuItemListener());	
		return item[MEDIAN_MODE_INDEX];	
	}
	
	/**
	 * Call method to get both count and range.
	 */
	private JMenuItem countRange() {
		item[COUNT_RANGE_INDEX] = new JMenuItem("Count and Range");
		
		// Custom listener class.
		class MenuItemListener implements ActionListener {			
			@Override
			public void actionPerformed(ActionEvent event) {
				display.setText(Tools.returnNewline(1) + "  The count is: " + 
				DataFunctions.returnCount(dataSetArray) + Tools.returnNewline(1));	
				display.append(Tools.returnNewline(1) + "  The range is: " + 
				calc.decimalRounding(DataFunctions.returnRange(dataSetArray), places));		
			}
		}
		
		item[COUNT_RANGE_INDEX].addActionListener(new MenuItemListener());	
		return item[COUNT_RANGE_INDEX];	
	}
	
	/**
	 * Call method to get both minimum and maximum.
	 */
	private JMenuItem minimumMaximum() {
		item[MINIMUM_MAXIMUM_INDEX] = new JMenuItem("Minimum and Maximum");
		
		// Custom listener class.
		class MenuItemListener implements ActionListener {			
			@Override
			public void actionPerformed(ActionEvent event) {
				display.setText(Tools.returnNewline(1) + "  The minimum value is: " + 
				calc.decimalRounding(DataFunctions.returnMinimum(dataSetArray), places) + Tools.returnNewline(1));	
				display.append(Tools.returnNewline(1) + "  The maximum value is: " + 
				calc.decimalRounding(DataFunctions.returnMaximum(dataSetArray), places));		
			}
		}
		
		item[MINIMUM_MAXIMUM_INDEX].addActionListener(new MenuItemListener());
		return item[MINIMUM_MAXIMUM_INDEX];	
	}
	
	/**
	 * Call method to get both sum of data set and the sum of squares.
	 */
	private JMenuItem sumSquares() {
		item[SUM_SQUARES_INDEX] = new JMenuItem("Sum and Squares");
		
		// Custom listener class.
		class MenuItemListener implements ActionListener {			
			@Override
			public void actionPerformed(ActionEvent event) {
				display.setText(Tools.returnNewline(1) + "  The sum is: " + 
				calc.decimalRounding(DataFunctions.returnSum(dataSetArray, false), places) + Tools.returnNewline(1));	
				display.append(Tools.returnNewline(1) + "  The sum of squares is: " + 
				calc.decimalRounding(DataFunctions.returnSum(dataSetArray, true), places));		
			}
		}
		
		item[SUM_SQUARES_INDEX].addActionListener(new MenuItemListener());	
		return item[SUM_SQUARES_INDEX];
	}
	
	/**
	 * Call method to get both mean and the mean of squares.
	 */
	private JMenuItem meanSquares() {
		item[MEAN_SQUARES_INDEX] = new JMenuItem("Mean and Squares");
		
		// Custom listener class.
		class MenuItemListener implements ActionListener {			
			@Override
			public void actionPerformed(ActionEvent event) {
				display.setText(Tools.returnNewline(1) + "  The mean is: " + 
				calc.decimalRounding(DataFunctions.returnMean(dataSetArray, false), places) + Tools.returnNewline(1));	
				display.append(Tools.returnNewline(1) + "  The mean of squares is: " + 
				calc.decimalRounding(DataFunctions.returnMean(dataSetArray, true), places));		
			}
		}
		
		item[MEAN_SQUARES_INDEX].addActionListener(new MenuItemListener());	
		return item[MEAN_SQUARES_INDEX];
	}
	
	/**
	 * Call method to get all values of the current data set.
	 */
	private JMenuItem dataPrint() {
		item[DATA_PRINT_INDEX] = new JMenuItem("Display The Full Data Set");
		
		class MenuItemListener implements ActionListener {			
			@Override
			public void actionPerformed(ActionEvent event) {
				display.setText(Tools.returnNewline(1) + "  The dataset values are: " + 
				DataFunctions.printData(dataSetArray) + "  " + Tools.returnNewline(1));			
			}
		}
			
		item[DATA_PRINT_INDEX].addActionListener(new MenuItemListener());	
		return item[DATA_PRINT_INDEX];
	}
	
	/**
	 * Generate random sequence of numbers.
	 */
	private JMenuItem random() {
		// This local shadows the item field, so the Random entry is not stored in item[] and stays
		// enabled in every mode.
		JMenuItem item = new JMenuItem("Random");
		
		class MenuItemListener implements ActionListener {
			@Override
			public void actionPerformed(ActionEvent event) {
				// Series interface initialisation such as disable keypad.
				seriesInterfaceInitialisation();	
				
				display.setText(Tools.returnNewline(1) + "  How many random numbers ? " + Tools.returnNewline(1));
  	        	display.append("  Enter number between [1-" + MAX_FIBONACCI_NUMBER + "]" + Tools.returnNewline(2));
              
  	        	// Set parsing conditions using the identifier 'runType'.
  	        	runType = "randomSequence";
  	        	dataStep = "number";
  	        	// Note the actual number added to variable 'number' in enter helper method.
			}
		}
				
		item.addActionListener(new MenuItemListener());	
		return item;
	}
	
	/**
	 * Generate fibonacci sequence of numbers.
	 */
	private JMenuItem fibonacci() {
		// Local as well, so Fibonacci is never disabled by disableEnablePanels.
		JMenuItem item = new JMenuItem("Fibonacci");
		
		class MenuItemListener implements ActionListener {
			@Override
			public void actionPerformed(ActionEvent event) {
				// Series interface initialisation such as disable keypad.
				seriesInterfaceInitialisation();	
				
				display.setText(Tools.returnNewline(1) + "  How many fibonacci numbers ? " + Tools.returnNewline(1));
  	        	display.append("  Enter number between [1-" + MAX_FIBONACCI_NUMBER + "]" + Tools.returnNewline(2));    
              
  	        	// Set parsing conditions using the identifier 'runType'.
  	        	runType = "fibonacciSequence";
  	        	dataStep = "number";
  	        	// Note the actual number added to variable 'number' in enter helper method.
			}
		}
				
		item.addActionListener(new MenuItemListener());	
		return item;
	}
	
	/**
	 * Manage rounding settings.
	 */
	private JMenuItem decimalPlaces() {
		// Stored at DECIMAL_INDEX so the mode setups can enable and disable it.
		item[DECIMAL_INDEX] = new JMenuItem("Rounding");
		
		// Custom listener class.
		class MenuItemListener implements ActionListener {
			@Override
			public void actionPerformed(ActionEvent event) {
				// Series interface initialisation such as disable keypad.
				seriesInterfaceInitialisation();	
				
				// Appends instead of replacing, so earlier results stay visible. The settings
				// branch does not read dataStep, so it is not set here.
				display.append(Tools.returnNewline(1) + "  Enter number between [" + DECIMAL_PLACE_MINIMUM + "-" 
             	+ DECIMAL_PLACE_MAXIMUM + "]" + Tools.returnNewline(2));
              
  	        	// Set parsing conditions using the identifier 'runType'.
  	        	runType = "settings";
			}
		}
		
		item[DECIMAL_INDEX].addActionListener(new MenuItemListener());
		return item[DECIMAL_INDEX];
	}
	
	/**
	 * Mode menu items.
	 */
	
	/**
	 * This switches application from normal calculator mode to data set mode. 
	 */
	private JMenuItem dataSetMode() {
		// Always enabled, so Statistics can be restarted mid-entry. dataStep and index are reset,
		// and a new array is made once the count is entered.
		JMenuItem item = new JMenuItem("Statistics");		
		class MenuItemListener implements ActionListener {
			@Override
			public void actionPerformed(ActionEvent event) {
				// Statistics interface initialisation such as disable keypad.
				datasetInterfaceInitialisation();	
				
				// Mode display text.
				display.setText("  \n STATISTICS MODE \n\n");
     	    	display.append("  How many numbers ?" + Tools.returnNewline(2));
              
  	        	// Set parsing conditions using the identifier 'runType'.
  	        	dataStep = "number";
  	        	runType = "dataSet";
  	        	// 1-based value counter; see the slot mapping in enterActionHelper.
  	        	index = 1;
			}
		}
				
		item.addActionListener(new MenuItemListener());	
		return item;
	}
	
	/**
	 * This switches the application back to  calculator mode. 
	 */
	private JMenuItem calculatorMode() {
		JMenuItem item = new JMenuItem("Calculator");		
		class MenuItemListener implements ActionListener {
			@Override
			public void actionPerformed(ActionEvent event) {
				defaultOnStartup();	
			}
		}
				
		item.addActionListener(new MenuItemListener());	
		return item;
	}
	
	/**
	 * Mode menu creation.
	 */
	private JMenu createModeMenu() {
		JMenu menu = new JMenu("Mode ");	
		menu.add(calculatorMode());
		menu.add(dataSetMode());
		menu.addMouseMotionListener(new HandlerClass("mouse"));	
		return menu;
	}
	
	/**
	 * Display menu creation for the data set results.
	 */
	private JMenu createDisplayMenu() {
		JMenu menu = new JMenu("Display ");	
		// Menu order differs from index order; the constants, not the position, tie each entry to
		// item[].
		menu.add(dataPrint());
		menu.add(minimumMaximum());
		menu.add(varianceDeviation());
		menu.add(meanSquares());
		menu.add(sumSquares());
		menu.add(medianMode());
		menu.add(countRange());
		menu.addMouseMotionListener(new HandlerClass("mouse"));	
		return menu;
	}
	
	/**
	 * Series menu creation.
	 */
	private JMenu createSequenceMenu() {
		JMenu menu = new JMenu("Sequence ");	
		menu.add(fibonacci());
		menu.add(random());
		menu.addMouseMotionListener(new HandlerClass("mouse"));	
		return menu;
	}
	
	private JMenu createSettingsMenu() {
		JMenu menu = new JMenu("Settings ");	
		menu.add(decimalPlaces());
		menu.addMouseMotionListener(new HandlerClass("mouse"));	
		return menu;
	}
	
	/**
	 * Display exception message in the keypad display field. 
	 */
	private void enterException() {
		pad.display.setText(" Invalid entry ");
	}
	
	/**
	 * Include component resize event. Attach component listener to main frame. This allows display or hide main frame automatically using zoom index.
	 */
	private void includeResizeEvent() {
		addComponentListener(new ComponentAdapter() {
			@Override
			public void componentResized(ComponentEvent event) {
				appletDisplayHandler();
			}
		});	
	}
	
	/**
	 * Shows the main window (including menu) only when the applet is at least the frame size, otherwise hides it
	 * and warns once about the browser zoom level.
	 */
	private void appletDisplayHandler() {
		// Example: an applet 600 pixels wide is below 615, so the content and menu are hidden.
		if (getWidth() >= FRAME_SIZE_X && getHeight() >= FRAME_SIZE_Y) {						
			contentPane.setVisible(true);
			menuBar.setVisible(true);		
		}
		else {
			contentPane.setVisible(false);
			menuBar.setVisible(false);
				
			// Per-instance flag, so repeated resizes below the threshold show the dialog only
			// once.
			if (zoomWarningShown == false) {
				Message.showMessage("It appears that web pages in your browser are zoomed out. \n\n" +
				"In order to display the applet, your browser needs to be set \n" +
				"at its default zoom level of 100% or greater. \n\n" + 
				"Sorry about that.", "Browser zoom setting", "warning");
				zoomWarningShown = true;
			}
		}	
	}
	
	/**
	 * The main method which runs the program as a stand alone application.
	 */
	public static void main(String[] args) {	
		// Must be set before the constructor runs, because the constructor builds the frame only
		// when isApplication is true.
		isApplication = true;
		isVisible = true;
		new ScientificCalculatorGui();	
	}	
}  // END class
