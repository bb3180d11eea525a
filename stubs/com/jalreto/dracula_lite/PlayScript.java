package com.jalreto.dracula_lite;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches the game under Robolectric and plays the script named by -Dscript, one
 * command a line, printing what the screen holds after each line.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayScript {
	@Test
	public void play() throws Exception {
		GameHost host = new GameHost();
		host.launch();
		System.out.println("launch\n  " + host.describe());
		for (String line : Files.readAllLines(Paths.get(System.getProperty("script")))) {
			if (line.isBlank() || line.startsWith("#")) continue;
			host.command(line);
			System.out.println(line + "\n  " + host.describe());
		}
	}
}
