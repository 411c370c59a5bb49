/*
 * Prints the fixed version name to standard output when the class is run on its own.
 */
package air.air.make.city.idle.build.game;

public class GetVersionCode 
{
	private static final String VERSION_NAME = "1.0.8";
	public static void main (String args[]) 
	{
		System.out.println(VERSION_NAME);
	}
}
