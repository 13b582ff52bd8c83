package main;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Window;
import java.io.File;
import java.net.URL;
import java.util.Arrays;
import java.util.Optional;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * The class-wide limit also ends a test whose init never shows a dialog, since the polling loop
 * below would otherwise wait forever.
 */
@Timeout(20)
class AppletStartTest
{
	/** What a message dialog showed. */
	private record Shown(String title, int type, Object message)
	{
	}

	/**
	 * Creates the applet as its host does, with a page on file: that passes this copyright
	 * parameter, and closes the modal dialog that init shows.
	 */
	private Shown initShows(String copyright) throws Exception
	{
		// Selects the applet path before construction; CalculatorWindow sets the same flag to true
		// for the application.
		ScientificCalculatorGui.isApplication = false;
		ScientificCalculatorGui applet = new ScientificCalculatorGui();
		URL page = new File("calculator.html").toURI().toURL();
		applet.setStub(new AppletStub()
		{
			public boolean isActive()
			{
				return true;
			}

			public URL getDocumentBase()
			{
				return page;
			}

			public URL getCodeBase()
			{
				return page;
			}

			public String getParameter(String name)
			{
				return name.equals("copyright") ? copyright : null;
			}

			public AppletContext getAppletContext()
			{
				return null;
			}

			public void appletResize(int width, int height)
			{
			}
		});
		// init runs on its own thread because a modal dialog blocks its caller until it is closed.
		Thread init = new Thread(applet::init);
		init.start();

		Optional<Window> dialog = Optional.empty();
		while (dialog.isEmpty())
		{
			Thread.sleep(50);
			// Polls every 50 ms for the first dialog that is showing.
			dialog = Arrays.stream(Window.getWindows())
				.filter(w -> w instanceof JDialog && w.isShowing()).findFirst();
		}
		JDialog shown = (JDialog) dialog.get();
		JOptionPane pane = (JOptionPane) shown.getContentPane().getComponent(0);
		// Disposing the dialog lets init return, so the join below can finish.
		shown.dispose();
		init.join();
		return new Shown(shown.getTitle(), pane.getMessageType(), pane.getMessage());
	}

	@Test
	void initWithoutTheCopyrightWarnsOfAnInvalidCopyright() throws Exception
	{
		assertEquals(new Shown("WARNING", JOptionPane.WARNING_MESSAGE, "Invalid Copyright"),
			initShows(null));
	}

	@Test
	void initAwayFromTheLicensedHostRefusesToRun() throws Exception
	{
		assertEquals(new Shown("ERROR", JOptionPane.ERROR_MESSAGE, "Unauthorised Applet Use"),
			initShows("Copyright (c) 2012 by Sample Author - All Rights Reserved"));
	}
}
