/*
 * Checks registration against the real license file under the conf path, so each test saves that
 * file first and writes it back afterwards, or deletes it if there was none. A key is base64 clear
 * text and a base64 signature joined by a dot. madeUpKey has that form and this machine's MAC, so
 * only its signature can fail. Refusals are checked at three levels: the regSystem action,
 * Decryptor, and LoginAction.checkRegSystem. The last test runs four small mains with System.out
 * captured and looks for the MAC and the paths in what they print.
 */
package com.valdevel.framework.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.valdevel.WebAppSupport;
import com.valdevel.framework.ValdeVelProduct;
import com.valdevel.framework.acl.Decryptor;
import com.valdevel.framework.common.Tree;
import com.valdevel.framework.exception.NoRegException;
import com.valdevel.framework.util.FileTools;
import com.valdevel.framework.util.SystemTools;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.apache.struts.Globals;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

/** System registration (conf/license.txt, checked by Decryptor) and the small mains beside it. */
public class RegistrationTest extends WebAppSupport {
	/**
	 * This is the same file the application reads, which is why every test saves and restores it.
	 */
	private static final String LICENSE = ValdeVelProduct.getConfPath() + "license.txt";
	/**
	 * Null means no license file existed before the test.
	 */
	private String saved;

	/** A key of the right form (clear text = this machine's MAC) whose signature was made by nobody. */
	private static String madeUpKey() {
		Base64.Encoder base64 = Base64.getEncoder();
		// Because the clear text is this machine's MAC, the 256-byte signature part is the only
		// thing verification can reject.
		return base64.encodeToString(SystemTools.readMAC().getBytes(StandardCharsets.UTF_8)) + "." + base64.encodeToString(new byte[256]);
	}

	@Before
	public void saveLicense() throws Exception {
		saved = FileTools.isFileExisted(LICENSE) ? FileTools.file2String(LICENSE) : null;
	}

	@After
	public void restoreLicense() throws Exception {
		// Restoring the file keeps a test's key from reaching later tests.
		if (saved != null)
			FileTools.writeFile(saved, LICENSE);
		else
			new File(LICENSE).delete();
	}

	@Test
	public void regSystemWritesTheKeyAndShowsTheErrorPageWhenItIsNotValid() throws Exception {
		String key = madeUpKey();
		// The request is built before perform so that its attributes can be read afterwards.
		MockHttpServletRequest request = request("/login.do", login(), "act", "regSystem", "regKey", key);
		assertEquals("/pages/common/error.jsp", perform(request).getForwardedUrl());
		// Struts keeps the action's errors in the request under Globals.ERROR_KEY, and the first
		// message must carry error.noreg.
		ActionMessages errors = (ActionMessages) request.getAttribute(Globals.ERROR_KEY);
		assertEquals("error.noreg", ((ActionMessage) errors.get().next()).getKey());
		// The key is written to the file even though the check then rejects it, and trim drops any
		// line end written with it.
		assertEquals(key, FileTools.file2String(LICENSE).trim());
	}

	@Test
	public void regSystemWithAnEmptyKeyShowsTheRegistrationPage() throws Exception {
		// With an empty regKey or none at all, the registration page is shown, and no login is
		// needed.
		assertEquals("/pages/common/noregsystem.jsp", perform("/login.do", null, "act", "regSystem", "regKey", "").getForwardedUrl());
		assertEquals("/pages/common/noregsystem.jsp", perform("/login.do", null, "act", "regSystem").getForwardedUrl());
	}

	@Test
	public void checkRegSystemRefusesAMissingMalformedOrUnsignedKey() throws Exception {
		new File(LICENSE).delete();
		// With no file, getKey gives null.
		assertNull(Decryptor.getKey());
		assertRefused();
		// The four keys are: no dot, two dots, characters outside the base64 alphabet, and a
		// well-formed key with an unverifiable signature.
		for (String key : new String[] {"abc", "a.b.c", "!!.??", madeUpKey()}) {
			// The spaces around the key are there to show that getKey trims what it reads.
			FileTools.writeFile(" " + key + "\n", LICENSE);
			assertEquals(key, Decryptor.getKey());
			// The key is passed as the assertion message, so a failure names the key that
			// restoreKey accepted.
			assertNull(key, new Decryptor().restoreKey(key));
			assertRefused();
		}
	}

	/**
	 * Passes only when checkRegSystem throws NoRegException, and any other exception still fails
	 * the calling test.
	 */
	private static void assertRefused() {
		try {
			new LoginAction().checkRegSystem();
			fail("the check passed");
		} catch (NoRegException e) {
		}
	}

	@Test
	public void smallMainsRunAndPrintTheMacAndThePaths() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Auto-flush and UTF-8 make sure every line printed reaches the buffer, so it can be
		// decoded the same way below.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			com.valdevel.framework.reg.Test.main(new String[0]);
			com.valdevel.framework.email.Test.main(new String[0]);
			Tree.main(new String[0]);
			ValdeVelProduct.main(new String[0]);
		} finally {
			// Restored in finally, so a failing main does not leave System.out captured for later
			// tests.
			System.setOut(out);
		}
		String text = printed.toString("UTF-8");
		String mac = SystemTools.readMAC();
		// The MAC must appear after "mac == " and again on the next line, and the line separator
		// is the platform's because println writes that.
		assertTrue(text, text.contains("mac == " + mac + System.lineSeparator() + mac + System.lineSeparator()));
		assertTrue(text, text.contains(ValdeVelProduct.getPagesPath()));
		// The SQL path is printed in its absolute form.
		assertTrue(text, text.contains(new File(ValdeVelProduct.getSQLPath()).getAbsolutePath()));
	}
}
