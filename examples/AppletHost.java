/*
 * Stands in for the applet's host (a browser's Java plug-in or an applet viewer): it creates the
 * applet, calls init(), shows it in a window at the size it sets itself, then calls start().
 */
import javax.swing.JFrame;

import dravibex.PoleZeroApplet;

public class AppletHost {

	public static void main(String[] args) {
		PoleZeroApplet applet = new PoleZeroApplet();
		applet.init();
		JFrame frame = new JFrame("PoleZeroApplet");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().add(applet);
		frame.getContentPane().setPreferredSize(applet.getSize());
		frame.pack();
		frame.setVisible(true);
		applet.start();
	}
}
