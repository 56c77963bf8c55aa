/*
 * Shared static state: Main.preInit fills the mutable fields from the config file, and they keep
 * those values for code that runs after pre-initialization. The constants supply the @Mod
 * annotation on Main.
 */
package util;

public class Config
{

	/**
	 * These five fields drive the recommended-RAM warning dialog.
	 */
	public static boolean checkRecommendedRAM;
	public static boolean RecommendedRAMPopupTopmost;
	public static boolean DisplayCustomMessageBoxRecommendations;
	public static String CustomRAMRecommendationsMessageBox;
	public static int ramrecommendedinmb;

	/**
	 * These five drive the required-RAM dialog, which ends the game.
	 */
	public static boolean checkRequiredRAM;
	public static boolean RequiredRAMPopupTopmost;
	public static boolean DisplayCustomMessageBoxRequirements;
	public static String CustomRAMRequirementsMessageBox;
	public static int ramrequiredinmb;

	/**
	 * These three and the two greeting fields are filled in preInit but not read in Main itself.
	 */
	public static boolean showrecommendedramingame;
	public static boolean showrecommendedramingamecustommessage;
	public static String recommendedramingamecustommessage;

	public static boolean displaygreetingmessageingame;
	public static String greetingmessagetext;

	/**
	 * The same string names the config file in Main, concheckrmd.cfg.
	 */
	public static final String MODID = "concheckrmd";
	public static final String NAME = "Config Checker";
	public static final String VERSION = "1.5.2";
	public static final String ACCEPTED_VERSIONS = "[1.7.10]";
	public static final String CLIENT_PROXY_CLASS = "com.dalrelor.ConfigChecker";
	public static final String COMMON_PROXY_CLASS = "com.dalrelor.ConfigChecker";
	/**
	 * In FML dependency syntax, "before:*" asks for this mod to load before all others, so the
	 * checks run early in start-up.
	 */
	public static final String DEPENDANCIES = "before:*";
}
