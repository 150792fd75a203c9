package io.github.sylelix.bedrockfinder;

import io.github.sylelix.bedrockfinder.gui.FindBedrockWindow;

public class Main {

    public static void main(String[] args) {
        new FindBedrockWindow().show();
    }
}
