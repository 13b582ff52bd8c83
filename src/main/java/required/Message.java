package required;

import javax.swing.JOptionPane;

/**
 * Shows modal message dialogs.
 */
public class Message
{

	/**
	 * Shows a modal message dialog and waits until it is closed.
	 * @param message the text of the dialog
	 * @param title the title of the dialog
	 * @param type "error" for an error dialog, "warning" for a warning dialog
	 */
	public static void showMessage(String message, String title, String type)
	{
		JOptionPane.showMessageDialog(null, message, title, type.equals("error")
			? JOptionPane.ERROR_MESSAGE : JOptionPane.WARNING_MESSAGE);
	}

}
