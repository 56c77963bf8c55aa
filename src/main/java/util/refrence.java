/*
 * Holds mod identity constants like those in Config, but Main's @Mod annotation takes its values
 * from Config, whose VERSION is "1.5.2" instead of "1.5".
 */
package util;

@SuppressWarnings("unused")
public class refrence 
{
	public static final String MODID = "concheckrmd";
	public static final String NAME = "Config Checker";
	public static final String VERSION = "1.5";
	public static final String ACCEPTED_VERSIONS = "[1.7.10]";
	public static final String CLIENT_PROXY_CLASS = "com.dalrelor.ConfigChecker";
	public static final String COMMON_PROXY_CLASS = "com.dalrelor.ConfigChecker";
}
