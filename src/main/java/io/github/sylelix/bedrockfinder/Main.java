/*
 * Starts the program by creating and showing the search window on the Swing event thread.
 */
package io.github.sylelix.bedrockfinder;

import io.github.sylelix.bedrockfinder.gui.FindBedrockWindow;

import javax.swing.SwingUtilities;

public class Main {

    public static void main(String[] args) {
        SwingUtilities.invokeLater(() -> new FindBedrockWindow().show());
    }
}
