/*
 * Tests Integrater against a throwaway SDK tree in a JUnit TemporaryFolder. sdk() writes jars,
 * resources, a config file and entry-activity templates, each holding a marker text. Each test
 * builds an Integrater on that root, picks platforms with select and inspects the generated
 * project. The checks cover which jars and resources are copied, which source wins a clashing
 * file, how templates move into the app package, and that stale output is removed.
 */
package cn.sharesdk.integhelper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class IntegraterTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** Builds a small SDK tree with placeholder jars, as Main expects it at the class path root. */
	private File sdk() throws Exception {
		// Every file's content is a marker ("main", "oks" or the jar's own name), so a read
		// afterwards shows which source a copied file came from.
		File base = folder.getRoot();
		// Three platforms are expected from these jars. Core and the two Mob jars are expected in
		// the output alongside the picked platforms' jars.
		String[] jars = {"ShareSDK-Core-2.7.jar", "MobTools-2016.jar", "MobCommons-2016.jar",
				"ShareSDK-Wechat-Core-2.7.jar", "ShareSDK-Wechat-2.7.jar", "ShareSDK-Alipay-2.7.jar",
				"ShareSDK-Yixin-Core-2.7.jar", "ShareSDK-Yixin-2.7.jar"};
		for (int i = 0; i < jars.length; i++) {
			write(base, "Libs/MainLibs/libs/" + jars[i], jars[i]);
		}
		write(base, "Libs/MainLibs/res/values/ssdk_strings.xml", "main");
		write(base, "Libs/MainLibs/res/drawable/same.png", "main");
		write(base, "Libs/OneKeyShare/libs/oks-extra.jar", "oks");
		write(base, "Libs/OneKeyShare/res/values/ssdk_oks_strings.xml", "oks");
		// same.png exists in both trees with different markers; the first test expects the
		// MainLibs copy in the output.
		write(base, "Libs/OneKeyShare/res/drawable/same.png", "oks");
		write(base, "Libs/OneKeyShare/src/cn/sharesdk/onekeyshare/OnekeyShare.java", "oks");
		write(base, "Res/ShareSDK.xml", "<DevInfor/>");
		// This template has CRLF line endings; the output is expected with LF only and the package
		// renamed.
		write(base, "Src/wxapi/WXEntryActivity.java",
				"package cn.sharesdk.demo.wxapi;\r\n\r\npublic class WXEntryActivity {}\r\n");
		write(base, "Src/yxapi/YXEntryActivity.java", "package cn.sharesdk.demo.yxapi;\n");
		write(base, "Src/apshare/ShareEntryActivity.java", "package cn.sharesdk.demo.apshare;\n");
		return base;
	}

	private static void write(File base, String path, String text) throws Exception {
		File f = new File(base, path);
		// mkdirs creates the whole parent path, so nested SDK paths need no separate setup.
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	private static String read(File base, String path) throws Exception {
		return new String(Files.readAllBytes(new File(base, path).toPath()), StandardCharsets.UTF_8);
	}

	/** The checkbox array that MainFrame would pass with the given names checked. */
	private static boolean[] select(String[] platforms, String... names) {
		// Entry i is true when platforms[i] is among names, so the array follows whatever order
		// getPlatforms returned.
		boolean[] selected = new boolean[platforms.length];
		for (int i = 0; i < platforms.length; i++) {
			selected[i] = Arrays.asList(names).contains(platforms[i]);
		}
		return selected;
	}

	@Test
	public void writesProjectForSelectedPlatforms() throws Exception {
		File base = sdk();
		// This is a leftover file in the target folder; its absence afterwards shows the project
		// folder is cleared first.
		write(base, "Sample/stale.txt", "old");
		// Main passes an absolute path without a trailing separator.
		Integrater integrater = new Integrater(base.getAbsolutePath());
		String[] platforms = integrater.getPlatforms();
		// The order from getPlatforms is not fixed, so a sorted copy is compared while the
		// original order still drives select.
		String[] sorted = platforms.clone();
		Arrays.sort(sorted);
		assertArrayEquals(new String[] {"微信", "支付宝", "易信"}, sorted);

		// The third argument is true here and false in the next test, where the OneKeyShare files
		// must be absent.
		integrater.onResult("Sample", "com.foo.app", true, select(platforms, "微信", "支付宝"));

		File proj = new File(base, "Sample");
		assertFalse(new File(proj, "stale.txt").exists());
		String[] libs = new File(proj, "libs").list();
		Arrays.sort(libs);
		// Seven jars are expected: both Wechat jars, Alipay, Core, the two Mob jars and the
		// OneKeyShare jar. The Yixin jars stay out.
		assertArrayEquals(new String[] {"MobCommons-2016.jar", "MobTools-2016.jar",
				"ShareSDK-Alipay-2.7.jar", "ShareSDK-Core-2.7.jar", "ShareSDK-Wechat-2.7.jar",
				"ShareSDK-Wechat-Core-2.7.jar", "oks-extra.jar"}, libs);
		assertEquals("ShareSDK-Core-2.7.jar", read(proj, "libs/ShareSDK-Core-2.7.jar"));
		assertEquals("main", read(proj, "res/values/ssdk_strings.xml"));
		assertEquals("oks", read(proj, "res/values/ssdk_oks_strings.xml"));
		// The MainLibs copy wins the clash on same.png even though OneKeyShare has one too.
		assertEquals("main", read(proj, "res/drawable/same.png"));
		assertEquals("<DevInfor/>", read(proj, "assets/ShareSDK.xml"));
		assertEquals("oks", read(proj, "src/cn/sharesdk/onekeyshare/OnekeyShare.java"));
		// The package line is rewritten from cn.sharesdk.demo to com.foo.app and CRLF becomes LF,
		// in a folder path built from the package.
		assertEquals("package com.foo.app.wxapi;\n\npublic class WXEntryActivity {}\n",
				read(proj, "src/com/foo/app/wxapi/WXEntryActivity.java"));
		assertEquals("package com.foo.app.apshare;\n",
				read(proj, "src/com/foo/app/apshare/ShareEntryActivity.java"));
		// Yixin was not picked, so its template folder is never created.
		assertFalse(new File(proj, "src/com/foo/app/yxapi").exists());
	}

	@Test
	public void noWechatTemplateOrOneKeyShareWhenNotSelected() throws Exception {
		File base = sdk();
		Integrater integrater = new Integrater(base.getAbsolutePath());
		integrater.onResult("Sample", "com.foo.app", false,
				select(integrater.getPlatforms(), "易信"));

		File proj = new File(base, "Sample");
		assertTrue(new File(proj, "libs/ShareSDK-Yixin-Core-2.7.jar").exists());
		assertFalse(new File(proj, "libs/oks-extra.jar").exists());
		assertFalse(new File(proj, "res/values/ssdk_oks_strings.xml").exists());
		// Without the flag, no OneKeyShare source is copied, so nothing exists under src/cn.
		assertFalse(new File(proj, "src/cn").exists());
		assertFalse(new File(proj, "src/com/foo/app/wxapi").exists());
		assertEquals("package com.foo.app.yxapi;\n",
				read(proj, "src/com/foo/app/yxapi/YXEntryActivity.java"));
	}

	@Test
	public void noLibsDirGivesNoPlatforms() {
		// An empty root with no Libs folder yields an empty array rather than an exception.
		assertEquals(0, new Integrater(folder.getRoot().getAbsolutePath()).getPlatforms().length);
	}

}
