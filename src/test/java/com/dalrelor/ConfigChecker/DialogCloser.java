package com.dalrelor.ConfigChecker;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import game.StandInGame;

/**
 * Test-only start: runs the stand-in game, printing each dialog as "[DIALOG] title: message" and
 * closing it as it opens.
 */
public class DialogCloser
{
	public static void main(String[] args)
	{
		Toolkit.getDefaultToolkit().addAWTEventListener(event ->
		{
			if (event.getID() == WindowEvent.WINDOW_OPENED && event.getSource() instanceof JDialog)
			{
				JDialog dialog = (JDialog) event.getSource();
				JOptionPane pane = (JOptionPane) dialog.getContentPane().getComponent(0);
				System.out.println("[DIALOG] " + dialog.getTitle() + ": " + pane.getMessage());
				dialog.dispose();
			}
		}, AWTEvent.WINDOW_EVENT_MASK);
		StandInGame.main(args);
	}
}
