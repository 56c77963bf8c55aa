/*
 * During client pre-initialization, the mod reads its Forge config file into the static fields of
 * Config and then runs start-up checks against the JVM's maximum heap. The order is: move the old
 * config file name to the new one, load, read each key with a default, and save, which writes out
 * any keys that were missing. Then the required-RAM check runs, then the recommended-RAM check,
 * then the optional web page and the optional custom dialog. Each dialog is a modal JOptionPane,
 * so every step waits until the user closes the previous one. The Event handler is registered only
 * after all of that.
 */
package com.dalrelor.ConfigChecker;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.net.URI;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Configuration;

import util.Config;

@Mod(modid = Config.MODID, name = Config.NAME, version = Config.VERSION, acceptedMinecraftVersions = Config.ACCEPTED_VERSIONS, dependencies = Config.DEPENDANCIES)
public class Main
{
	/**
	 * Instance state that preInit may point back at the old file name before the Configuration is
	 * built from it.
	 */
	public String configlocation = "config/concheckrmd.cfg";

	@SideOnly(Side.CLIENT)
	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event)
	{

		{
			// The migration is tried only while a file with the old name exists; once renamed,
			// later launches skip it.
			if (isoldconfig())
			{
				try
				{
					// renameTo reports failure by returning false rather than throwing, for
					// example when the target cannot be replaced, so that case also falls back to
					// reading the old file in place.
					if (!new File("config/Config Checker.cfg").renameTo(new File(configlocation)))
					{
						configlocation = "config/Config Checker.cfg";
					}
				}
				catch (Exception e)
				{
					// If the rename fails or throws, configlocation points at the old file name.
					configlocation = "config/Config Checker.cfg";
				}
			}
		}

		// Load config file with forge configutation
		Configuration config = new Configuration(new File(configlocation));
		// Must run before any get call, or every read would see only its default.
		config.load();

		Config.ramrecommendedinmb = (config.get("RAM Recommendation", "1. Ram Recommended (IN MB)", 2048).getInt());
		Config.checkRecommendedRAM = config.get("RAM Recommendation", "2. Check RAM meets recommendation?", true)
				.getBoolean();
		Config.RecommendedRAMPopupTopmost = config
				.get("RAM Recommendation", "3. Display message box on top of all other windows?", true).getBoolean();
		Config.DisplayCustomMessageBoxRecommendations = config
				.get("RAM Recommendation", "4. Display custom text in message box if RAM recommendations not met?", false)
				.getBoolean();
		// getString takes (name, category, default, comment), while get takes (category, name,
		// default), so the first two arguments are swapped compared with the lines above.
		Config.CustomRAMRecommendationsMessageBox = config.getString("5. Custom recommendation text",
				"RAM Recommendation", "You should add more RAM.",
				"Enter custom text to be shown if RAM recommendation not met. Will only display if 'Display custom text in message box if RAM recommendation not met?' equals true");

		Config.showrecommendedramingame = config
				.get("RAM Recommendation", "6. Show warning in game chat if RAM recommendation not met?", true)
				.getBoolean();
		Config.showrecommendedramingamecustommessage = config
				.get("RAM Recommendation", "7. Customise game chat RAM recommendation message?", false).getBoolean();
		Config.recommendedramingamecustommessage = config.getString("8. Custom chat message", "RAM Recommendation",
				"[WARNING] You should assign more RAM to this modpack.",
				"Enter custom text to be shown in game chat if RAM recommendation not met. Will only display if 'Set custom message for RAM recommendation when joining a world?' equals true");

		Config.ramrequiredinmb = (config.get("RAM Requirement", "1. Ram Required (IN MB)", 1024).getInt());
		Config.checkRequiredRAM = config.get("RAM Requirement", "2. Check RAM meets requirement?", false).getBoolean();
		Config.RequiredRAMPopupTopmost = config
				.get("RAM Requirement", "3. Display message box on top of all other windows?", true).getBoolean();
		Config.DisplayCustomMessageBoxRequirements = config
				.get("RAM Requirement", "4. Display custom text in message box if RAM requirement not met?", false)
				.getBoolean();
		Config.CustomRAMRequirementsMessageBox = config.getString("5. Custom requirement text", "RAM Requirement",
				"You need more RAM.",
				"Enter custom text to be shown if RAM requirement not met. Will only display if 'Display custom text in message box if RAM requirement not met?' equals true");

		Config.displaygreetingmessageingame = config
				.get("Custom Greeting Message", "1. Display custom greeting message when joining a world?", false)
				.getBoolean();
		Config.greetingmessagetext = config.getString("2. Custom greeting message text", "Custom Greeting Message",
				"Hello there! Welcome to my modpack.",
				"A message that will be displayed in chat when a game is loaded. Will only display if 'Display custom greeting message when joining a world?' equals true");

		// The web page and custom dialog settings stay local, because they are used only by the
		// calls at the end of this method.
		String webpageurl = config.getString("2. URL to webpage", "Display Webpage",
				"http://minecraft.curseforge.com/projects/config-checker",
				"Enter URL to be launched. Will only display if 'Open web browser to URL when game loads?' equals true");
		boolean openwebpageonlaunch = config.get("Display Webpage", "1. Open web browser to URL when game loads?",
				false).getBoolean();

		String customtext = config.getString("3. Custom Messagebox text", "Custom Messagebox", "Hello World!!",
				"Enter popup text. Will only display if 'Show custom messagebox when game loads?' equals true");
		boolean showcustommessage = config
				.get("Custom Messagebox", "1. Show custom messagebox when game loads?", false).getBoolean();
		boolean CustomMessagePopupTopmost = config
				.get("Custom Messagebox", "2. Display message box on top of all other windows?", true)
				.getBoolean();
		// The value is thrown away, but the call still creates the key, so the saved file always
		// contains it.
		config.get("Version Setting", "Config Version", 1).getInt();
		// Writes defaults and comments for any keys the file lacked, so a first launch produces a
		// complete file.
		config.save();
		// The requirement check goes first because it can end the process, so the user sees no
		// other popup before that exit.
		meetsrequiredram();
		meetsrecommendedram();
		launchwebpage(webpageurl, openwebpageonlaunch);
		displaycustommessage(customtext, showcustommessage, CustomMessagePopupTopmost);

		MinecraftForge.EVENT_BUS.register(new Event());
	}

	/**
	 * Returns true only when a file with the old name exists; an existing new-name file is not
	 * checked.
	 */
	public static boolean isoldconfig()
	{

		if (new File("config/Config Checker.cfg").exists())
		{
			return true;
		}

		return false;
	}

	/**
	 * unit is 1024 and exp is floor(log base 1024). For example, 2147483648 gives exp
	 * 3, 2.0 and "G", so the result is "2.0 GB". Values under 1024 return "N B".
	 */
	public static String humanReadableByteCount(long bytes, boolean si)
	{
		// A worked example with si false: 1536 gives exp 1, prefix "Ki" and the result "1.5 KiB";
		// si true prints "1.5 kB" from the same 1024 base.
		int unit = 1024;
		if (bytes < unit)
			return bytes + " B";
		int exp = (int) (Math.log(bytes) / Math.log(unit));
		String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
		return String.format("%.1f %sB", bytes / Math.pow(unit, exp), pre);
	}

	public void launchwebpage(String url, boolean openwebpageonlaunch)
	{
		if (openwebpageonlaunch)
		{
			try
			{
				// A bad URL or a platform without a desktop browser is printed too, and the load goes on.
				Desktop.getDesktop().browse(URI.create(url));
			} catch (IOException | RuntimeException e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * The JFrame is never made visible and serves only as the dialog's parent. showMessageDialog
	 * blocks until the user dismisses it.
	 */
	public void displaycustommessage(String text, boolean display, boolean topmost)
	{

		if (display)
		{
			JFrame jf = new JFrame();

			if (topmost)
			{
				jf.setAlwaysOnTop(true);
			}

			JOptionPane.showMessageDialog(jf, text);

		}
	}

	public void meetsrecommendedram()
	{
		if (Config.checkRecommendedRAM)
		{
			// The max heap is truncated to whole MB, so a 2147483648-byte heap gives 2048.
			int currentraminmb = (int) ((Runtime.getRuntime().maxMemory() / 1024) / 1024);

			// The comparison is strict, so a heap exactly equal to the recommendation passes with
			// no warning.
			if (Config.ramrecommendedinmb > currentraminmb)
			{
				coulddowithmoreram();
			}
		}
	}

	public void coulddowithmoreram()
	{
		// Construct a messagebox
		JFrame jf = new JFrame();

		if (Config.RecommendedRAMPopupTopmost)
		{
			jf.setAlwaysOnTop(true);
		}

		// When this flag is set, the configured text replaces the generated message, and the title
		// and warning icon stay the same.
		if (Config.DisplayCustomMessageBoxRecommendations)
		{
			JOptionPane.showMessageDialog(jf, Config.CustomRAMRecommendationsMessageBox, "Memory Warning",
					javax.swing.JOptionPane.WARNING_MESSAGE);
		} else
		{
			// Display messagebox
			JOptionPane.showMessageDialog(jf, recommendationmessage(), "Memory Warning",
					javax.swing.JOptionPane.WARNING_MESSAGE);
		}
	}

	/** The RAM recommendation text, shown in the warning dialog and in game chat. */
	public static String recommendationmessage()
	{
		// The message multiplies the KiB by 1024 again to get bytes, so 2048 becomes 2097152, then
		// 2147483648, shown as "2.0 GB".
		long RamRecommendedinkb = Config.ramrecommendedinmb * 1024;

		return "You have " + humanReadableByteCount(Runtime.getRuntime().maxMemory(), true)
				+ " of RAM set up for this modpack but the modpack author recommends at least "
				+ humanReadableByteCount(RamRecommendedinkb * 1024, true)
				+ ". You may have performance issues unless you change this.";
	}

	/**
	 * Same shape as meetsrecommendedram, but a failure leads to needmoreram, which ends the game.
	 */
	public void meetsrequiredram()
	{
		if (Config.checkRequiredRAM)
		{
			int currentraminmb = (int) ((Runtime.getRuntime().maxMemory() / 1024) / 1024);

			if (Config.ramrequiredinmb > currentraminmb)
			{
				needmoreram();
			}
		}
	}

	public void needmoreram()
	{
		// With the default 1024 MB this gives 1048576 KiB, then 1073741824 bytes below, shown as
		// "1.0 GB".
		long RamRequiredinkb = Config.ramrequiredinmb * 1024;

		JFrame jf = new JFrame();

		if (Config.RequiredRAMPopupTopmost)
		{
			jf.setAlwaysOnTop(true);
		}

		if (Config.DisplayCustomMessageBoxRequirements)
		{
			JOptionPane.showMessageDialog(jf, Config.CustomRAMRequirementsMessageBox, "Memory Error",
					javax.swing.JOptionPane.ERROR_MESSAGE);
		} else
		{
			JOptionPane
					.showMessageDialog(jf,
							"You have "
									+ humanReadableByteCount(Runtime.getRuntime().maxMemory(),
											true)
									+ " of RAM set up for this modpack but the modpack author claims at least "
									+ humanReadableByteCount(RamRequiredinkb * 1024, true)
									+ " is required for the modpack to run. The game will now close.",
							"Memory Error", javax.swing.JOptionPane.ERROR_MESSAGE);
		}

		// Runs only after the blocking dialog is closed, so the user always sees the reason first.
		// It exits with status 1 and passes false for a hard halt.
		FMLCommonHandler.instance().exitJava(1, false);
	}
}
