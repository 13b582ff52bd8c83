package required;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Twelve image buttons in a 4x3 grid, plus a back button. Key presses edit other when given, else
 * the built-in display field.
 */
public class KeyPad extends JPanel
{
	
	/**
	 * Serialization field for this class.
	 */
	private static final long serialVersionUID = 1L;
	
	/** 
	 * The normal image index to associate during initialization
	 * of the keypad class.
	 */
	private static final int NORMAL_INDEX = 0;

	/** 
	 * The roll over image index to associate during initialization
	 * of the keypad class.
	 */
	private static final int ROLLOVER_INDEX = 1;

	/** 
	 * The pressed image index to associate during initialization
	 * of the keypad class.
	 */
	private static final int PRESSED_INDEX = 2;


	/** 
	 * Constant to declare the array size for the pads.
	 */
	private static final int PAD_ARRAY_SIZE = 12;
	
	/** 
	 * Constant for the X size of the back button.
	 */
	private static final int BACK_BUTTON_SIZE_X = 70;

	/**
	 * Constant for the Y size of the back button.
	 */
	private static final int BACK_BUTTON_SIZE_Y = 25;

	/** 
	 * Constant that declares the number of rows in the
	 * button layout.
	 */
	private static final int LAYOUT_ROWS = 4;
	
    /** 
     * Constant that declares the number of columns in the
     * button layout.
     */
    private static final int LAYOUT_COLUMNS = 3;

    /** 
     * Integer value declaration that creates the grayish color for the
     * display text field.
     */
    private static final int GRAY_SHADE = 235;
    
	private JButton backButton;
	public final JTextField other;
	public final JTextField display;
	private JPanel buttonPanel;
	private JPanel backPanel;

	public KeyPad(JTextField other)
	{
		this.other = other;

		new Validation();

		setLayout(new BorderLayout());

		display = new JTextField();
		display.setBackground(new Color(GRAY_SHADE, GRAY_SHADE, 
				 GRAY_SHADE));
		add(display, BorderLayout.NORTH);

		buttonPanel = new JPanel();
		buttonPanel.setLayout(new GridLayout(LAYOUT_ROWS,
			LAYOUT_COLUMNS));
		
		backPanel = new JPanel();
		backPanel.setLayout(new FlowLayout());


		// padButton and fileName are declared below but are field initializers, so they are filled
		// before this constructor body runs.
		for (int i = 0; i < padButton.length; i++)
		{
			// Images load from the classpath under /files/images/ and must be present there.
			padButton[i] = new JButton(new ImageIcon(
			getClass().getResource("/files/images/" + fileName[i][NORMAL_INDEX])));
			padButton[i].setRolloverIcon(new ImageIcon(
			getClass().getResource("/files/images/" + fileName[i][ROLLOVER_INDEX])));
			padButton[i].setPressedIcon(new ImageIcon(
			getClass().getResource("/files/images/" + fileName[i][PRESSED_INDEX])));
			padButton[i].setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			padButton[i].addActionListener(new PadButtonListener(i));
			// GridLayout fills row by row, so index order 7 8 9 / 4 5 6 / 1 2 3 / 0 . clear sets
			// the layout. fileName rows and the switch cases must keep this same order.
			buttonPanel.add(padButton[i]);
		}

		add(buttonPanel, BorderLayout.CENTER);

		// The back button has normal and pressed icons only, with no rollover.
		backButton = new JButton(new ImageIcon(
		getClass().getResource("/files/images/KeyPadButtonBackNormal.gif")));
		backButton.setPressedIcon(new ImageIcon(
		getClass().getResource("/files/images/KeyPadButtonBackPressed.gif")));
		backButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		backButton.setPreferredSize(new Dimension(BACK_BUTTON_SIZE_X,
		 BACK_BUTTON_SIZE_Y));
		backButton.addActionListener(new BackButtonListener());
		add(backButton, BorderLayout.SOUTH);

	}

	private class PadButtonListener implements ActionListener
	{
		int button;

		private PadButtonListener(int button)
		{
			this.button = button;
		}

		public void actionPerformed(ActionEvent event)
		{
			// Case numbers are positions in padButton and fileName, not digit values.
			switch (button)
			{
				case 0:     enterText("7");
					break;
				case 1:     enterText("8");
					break;
				case 2:     enterText("9");
					break;
				case 3:     enterText("4");
					break;
				case 4:     enterText("5");
					break;
				case 5:     enterText("6");
					break;
				case 6:     enterText("1");
					break;
				case 7:     enterText("2");
					break;
				case 8:     enterText("3");
					break;
				case 9:     enterText("0");
					break;
				case 10:    enterText(".");
					break;

				case 11:    clear();
					break;

				default:    System.exit(0);
					break;

			}
		}
	}
	
	/** 
	 * Adds the required behavior to the back button.
	 */
	private class BackButtonListener implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			backText();

		}
	}


	public void enterText(String code)
	{
		if (other == null)
		{
			display.setText(display.getText() + code);
		}
		else
		{
			other.setText(other.getText() + code);
		}
	}

	public void backText()
	{
		String valueHolder = "";

		if (other == null)
		{
			// Copies every character except the last; empty text stays empty.
			for (int i = 0; i < display.getText().length() - 1; i++)
			{
				valueHolder += display.getText().charAt(i);
			}

			display.setText(valueHolder);
		}
		else
		{
			for (int i = 0; i < other.getText().length() - 1; i++)
			{
				valueHolder += other.getText().charAt(i);
			}

			other.setText(valueHolder);
		}

	}

	public void clear()
	{
		if (other == null)
		{
			display.setText("");
		}
		else
		{
			other.setText("");
		}
	}

	
	/** 
	 * Array of keypad buttons.
	 */
	private JButton [] padButton = new JButton[PAD_ARRAY_SIZE];


	/** 
	 * String array of image path specifiers used in creating the pads.
	 */
	private String [][] fileName =
		{
		{"KeyPadButtonSevenNormal.gif",
		"KeyPadButtonSevenRollover.gif", 
		"KeyPadButtonSevenPressed.gif"},

		 {"KeyPadButtonEightNormal.gif",
		 "KeyPadButtonEightRollover.gif",
		 "KeyPadButtonEightPressed.gif"},

		 {"KeyPadButtonNineNormal.gif",
		 "KeyPadButtonNineRollover.gif",
		 "KeyPadButtonNinePressed.gif"},

		 {"KeyPadButtonFourNormal.gif",
		 "KeyPadButtonFourRollover.gif",
		 "KeyPadButtonFourPressed.gif"},

		 {"KeyPadButtonFiveNormal.gif",
		 "KeyPadButtonFiveRollover.gif",
		 "KeyPadButtonFivePressed.gif"},

		 {"KeyPadButtonSixNormal.gif",
		 "KeyPadButtonSixRollover.gif",
		 "KeyPadButtonSixPressed.gif"},

		 {"KeyPadButtonOneNormal.gif",
		 "KeyPadButtonOneRollover.gif", 
		 "KeyPadButtonOnePressed.gif"},

		 {"KeyPadButtonTwoNormal.gif",
		 "KeyPadButtonTwoRollover.gif",
		 "KeyPadButtonTwoPressed.gif"},

		 {"KeyPadButtonThreeNormal.gif",
		 "KeyPadButtonThreeRollover.gif",
		 "KeyPadButtonThreePressed.gif"},

		 {"KeyPadButtonZeroNormal.gif",
		 "KeyPadButtonZeroRollover.gif",
		 "KeyPadButtonZeroPressed.gif"},

		 {"KeyPadButtonPointNormal.gif",
		 "KeyPadButtonPointRollover.gif",
		 "KeyPadButtonPointPressed.gif"},

		 {"KeyPadButtonClearNormal.gif",
		 "KeyPadButtonClearRollover.gif",
		 "KeyPadButtonClearPressed.gif"}
		};

}
