/*
 * Starts the tool: it finds the directory of the classpath root, builds an Integrater from it, and
 * opens a MainFrame that lists its platforms, with the Integrater as the handler for the user's
 * choices.
 */
package cn.sharesdk.integhelper;

import java.io.File;
import java.net.URLDecoder;

/** 主入口 */
public class Main {

	private static String getBaseDir() {
		String baseDir = Main.class.getClassLoader().getResource("").getFile();
		File base = new File(baseDir);
		baseDir = base.getAbsolutePath();
		try {
			baseDir = URLDecoder.decode(baseDir, "utf-8");
		} catch (Exception e) {
	        e.printStackTrace();
	    }
		return baseDir;
	}

	public static void main(String[] args) {
		System.out.println("Test integhelper ======>>>>>");
		String baseDir = getBaseDir();
		Integrater integrater = new Integrater(baseDir);
		String[] platforms = integrater.getPlatforms();
		
		MainFrame frame = new MainFrame();
		frame.setPlatforms(platforms);
		frame.setResultHandler(integrater);
		frame.show();
	}

}
