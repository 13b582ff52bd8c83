package main;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import required.KeyPad;

/**
 * The application window as main builds it, hidden, with its controls found by type and label.
 */
final class CalculatorWindow
{
	final ScientificCalculatorGui gui;

	CalculatorWindow()
	{
		ScientificCalculatorGui.isApplication = true;
		ScientificCalculatorGui.isVisible = false;
		gui = new ScientificCalculatorGui();
	}

	<T extends Component> List<T> all(Container root, Class<T> type)
	{
		List<T> found = new ArrayList<>();
		Component[] children = root instanceof JMenu
			? ((JMenu) root).getMenuComponents() : root.getComponents();
		for (Component child : children)
		{
			if (type.isInstance(child))
			{
				found.add(type.cast(child));
			}
			if (child instanceof Container)
			{
				found.addAll(all((Container) child, type));
			}
		}
		return found;
	}

	/** Clicks the button, check box, radio button or menu item with this label. */
	void click(String label)
	{
		List<AbstractButton> buttons = all(gui.frame.getContentPane(), AbstractButton.class);
		buttons.addAll(all(gui.frame.getJMenuBar(), JMenuItem.class));
		buttons.stream().filter(b -> label.equals(b.getText())).findFirst().orElseThrow().doClick();
	}

	JTextField input()
	{
		return all(gui.frame.getContentPane(), JTextField.class).stream()
			.filter(f -> f.getPreferredSize().width == 579).findFirst().orElseThrow();
	}

	JTextArea display()
	{
		return all(gui.frame.getContentPane(), JTextArea.class).get(0);
	}

	KeyPad pad()
	{
		return all(gui.frame.getContentPane(), KeyPad.class).get(0);
	}

	/** Types the text into the input field and presses the button with this label. */
	String enter(String text, String button)
	{
		input().setText(text);
		click(button);
		return display().getText();
	}

	/** Types the text into the input field and presses the Enter key there. */
	String enterKey(String text)
	{
		input().setText(text);
		KeyEvent enter = new KeyEvent(input(), KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n');
		for (KeyListener listener : input().getKeyListeners())
		{
			listener.keyPressed(enter);
		}
		return display().getText();
	}
}
