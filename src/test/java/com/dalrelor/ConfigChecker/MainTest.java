package com.dalrelor.ConfigChecker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Scanner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Each run starts the stand-in game in a child JVM with a 512 MB heap, from a fresh game folder.
 */
public class MainTest
{
	private static final String CONFIG = "config/concheckrmd.cfg";
	/**
	 * Both figures come from the child heap: -Xmx512m gives 512.0 MB, and the default
	 * recommendation of 2048 MB, seen in the first-start test, shows as 2.0 GB.
	 */
	private static final String RECOMMENDATION = "You have 512.0 MB of RAM set up for this modpack but the modpack author recommends at least 2.0 GB. You may have performance issues unless you change this.\n";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Overwritten by each run, so a test reads it straight after the run it checks.
	 */
	private int status;

	/** Writes the lines to the config file when there are any, runs the game and returns its output. */
	private String run(String configfile, String... lines) throws Exception
	{
		File config = new File(folder.getRoot(), configfile);
		// The folder is made even when no lines are given, so a call with none leaves the file
		// absent and the mod starts as on a first run.
		config.getParentFile().mkdirs();
		if (lines.length > 0)
		{
			Files.write(config.toPath(), Arrays.asList(lines));
		}
		// With G1, maxMemory reports the whole 512 MB heap, and the same classpath lets the child
		// find the test classes and the stubs.
		Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Xmx512m",
				"-XX:+UseG1GC", "-cp", System.getProperty("java.class.path"), DialogCloser.class.getName())
						.directory(folder.getRoot()).redirectErrorStream(true).start();
		// The "\A" delimiter makes the whole stream one token, read before waitFor so the child
		// cannot stall on a full pipe; an empty stream has no token and gives "".
		Scanner scanner = new Scanner(process.getInputStream(), "UTF-8").useDelimiter("\\A");
		String output = scanner.hasNext() ? scanner.next() : "";
		status = process.waitFor();
		return output;
	}

	private String config() throws Exception
	{
		return new String(Files.readAllBytes(new File(folder.getRoot(), CONFIG).toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void firstStartWritesEveryOptionAndEditedValuesAreHonoured() throws Exception
	{
		run(CONFIG);
		assertTrue(config().contains("[RAM Recommendation]\n1. Ram Recommended (IN MB)=2048\n"));
		assertTrue(config().contains("# Enter popup text. Will only display if 'Show custom messagebox when game loads?' equals true\n3. Custom Messagebox text=Hello World!!\n"));
		assertTrue(config().contains("[Version Setting]\nConfig Version=1\n"));

		// 256 MB is below the 512 MB heap, so neither the warning dialog nor the chat warning
		// appears and the whole output is empty.
		String edited = config().replace("1. Ram Recommended (IN MB)=2048", "1. Ram Recommended (IN MB)=256");
		assertEquals("", run(CONFIG, edited));
		assertTrue(config().contains("1. Ram Recommended (IN MB)=256\n"));
	}

	@Test
	public void oldConfigIsRenamedAndItsValuesCarryOver() throws Exception
	{
		// Only the old "Config Checker.cfg" exists; the mod has to rename it and keep its false
		// value, so no warning shows.
		String output = run("config/Config Checker.cfg", "[RAM Recommendation]", "2. Check RAM meets recommendation?=false");
		assertFalse(output.contains("Memory Warning"));
		assertFalse(new File(folder.getRoot(), "config/Config Checker.cfg").exists());
		assertTrue(config().contains("2. Check RAM meets recommendation?=false\n"));
	}

	@Test
	public void missingRequiredRamShowsAnErrorAndEndsTheGame() throws Exception
	{
		// The default requirement of 1024 MB (1.0 GB) is above the 512 MB heap, so the error
		// dialog ends the game with status 1 before any chat line.
		String output = run(CONFIG, "[RAM Requirement]", "2. Check RAM meets requirement?=true");
		assertEquals("[DIALOG] Memory Error: You have 512.0 MB of RAM set up for this modpack but the modpack author claims at least 1.0 GB is required for the modpack to run. The game will now close.\n", output);
		assertEquals(1, status);

		output = run(CONFIG, "[RAM Requirement]", "2. Check RAM meets requirement?=true",
				"4. Display custom text in message box if RAM requirement not met?=true", "5. Custom requirement text=Buy RAM");
		assertEquals("[DIALOG] Memory Error: Buy RAM\n", output);

		// A requirement equal to the heap counts as met, so the game exits with 0.
		output = run(CONFIG, "[RAM Requirement]", "2. Check RAM meets requirement?=true", "1. Ram Required (IN MB)=512");
		assertFalse(output.contains("Memory Error"));
		assertEquals(0, status);
	}

	@Test
	public void missingRecommendedRamShowsAWarningAndTheGameGoesOn() throws Exception
	{
		String output = run(CONFIG);
		assertTrue(output.startsWith("[DIALOG] Memory Warning: " + RECOMMENDATION));
		assertEquals(0, status);

		output = run(CONFIG, "[RAM Recommendation]", "4. Display custom text in message box if RAM recommendations not met?=true");
		assertTrue(output.startsWith("[DIALOG] Memory Warning: You should add more RAM.\n"));
	}

	@Test
	public void customMessageBoxShowsItsText() throws Exception
	{
		String output = run(CONFIG, "[RAM Recommendation]", "2. Check RAM meets recommendation?=false", "[Custom Messagebox]",
				"1. Show custom messagebox when game loads?=true");
		assertTrue(output.contains("[DIALOG] Message: Hello World!!\n"));
	}

	@Test
	public void missingRecommendedRamShowsAWarningInChat() throws Exception
	{
		// The chat line comes last since the player only joins after pre-initialization has shown
		// its dialogs.
		assertTrue(run(CONFIG).endsWith("\n[CHAT] " + RECOMMENDATION));

		String output = run(CONFIG, "[RAM Recommendation]", "7. Customise game chat RAM recommendation message?=true");
		assertTrue(output.endsWith("\n[CHAT] [WARNING] You should assign more RAM to this modpack.\n"));

		assertFalse(run(CONFIG, "[RAM Recommendation]", "6. Show warning in game chat if RAM recommendation not met?=false").contains("[CHAT]"));
		// Event warns only when the recommendation is strictly above the heap, so 512 against 512
		// prints nothing.
		assertFalse(run(CONFIG, "[RAM Recommendation]", "1. Ram Recommended (IN MB)=512").contains("[CHAT]"));
	}

	@Test
	public void greetingShowsInChat() throws Exception
	{
		String output = run(CONFIG, "[Custom Greeting Message]", "1. Display custom greeting message when joining a world?=true");
		assertTrue(output.endsWith("\n[CHAT] Hello there! Welcome to my modpack.\n"));
		assertFalse(run(CONFIG, "[Custom Greeting Message]").contains("Hello there!"));
	}

	@Test
	public void webPageOpensInTheBrowser() throws Exception
	{
		String output = run(CONFIG, "[Display Webpage]", "1. Open web browser to URL when game loads?=true", "2. URL to webpage=https://example.org/page");
		assertTrue(output.contains("Browser opened https://example.org/page\n"));
		assertFalse(run(CONFIG, "[Display Webpage]").contains("Browser opened"));

		output = run(CONFIG, "[RAM Recommendation]", "2. Check RAM meets recommendation?=false", "[Display Webpage]",
				"1. Open web browser to URL when game loads?=true", "2. URL to webpage=https://example.org/a page");
		// The space in the URL makes the run print an IllegalArgumentException, yet the game still
		// goes on to the chat warning.
		assertTrue(output.contains("IllegalArgumentException") && output.endsWith("\n[CHAT] " + RECOMMENDATION));
	}
}
