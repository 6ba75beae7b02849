/*
 * Tests FileUpload naming, saving, numbered copies for clashing names, BaseAction.saveUploadFile,
 * and FileDownLoad, using a FormFile stub and real folders under the data path. Each test saves
 * into a new folder from folder(), so names saved by one test never clash with another's. The
 * download test saves a file first and then sends back the path relative to the root.
 */
package com.valdevel.framework.upload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valdevel.framework.ValdeVelProduct;
import com.valdevel.framework.action.BaseAction;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.apache.struts.upload.FormFile;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletResponse;

/** How uploads are named and stored, and what a download sends. */
public class FileUploadTest {

	/** A file as the browser names it, with its bytes. */
	static FormFile file(final String name, final byte[] data) {
		// A fixed stub: the setters do nothing, so name, size and bytes always stay as given.
		return new FormFile() {
			public String getContentType() { return "application/octet-stream"; }
			public void setContentType(String contentType) { }
			public int getFileSize() { return data.length; }
			public void setFileSize(int fileSize) { }
			public String getFileName() { return name; }
			public void setFileName(String fileName) { }
			public byte[] getFileData() { return data; }
			public InputStream getInputStream() { return new ByteArrayInputStream(data); }
			public void destroy() { }
		};
	}

	static String folder() {
		// The nanoTime suffix gives each call a new folder, so a retained name starts out free.
		return ValdeVelProduct.getDataPath() + "test" + System.nanoTime() + "/";
	}

	@Test
	public void namingPlots() {
		// A Windows path with two dots: the folders are dropped, the name keeps everything before
		// the last dot, and retain is the default plot.
		FileUpload upload = new FileUpload(file("C:\\Documents\\年度.报告.doc", new byte[3]));
		assertEquals(FileLoad.PLOT_RETAIN, upload.getFileNameRenderPlot());
		assertEquals("年度.报告", upload.getFileName());
		assertEquals(".doc", upload.getFileExtName());
		assertEquals(3, upload.getFileSize());
		upload.setFileNameRenderPlot(FileLoad.PLOT_yyyyMMddHHmmss);
		// The time plot gives 14 digits, in the pattern of yyyyMMddHHmmss.
		assertTrue(upload.getFileName().matches("\\d{14}"));
		upload.setFileNameRenderPlot(FileLoad.PLOT_UUID);
		assertTrue(upload.getFileName().matches("[0-9a-f]{8}(-[0-9a-f]{4}){3}-[0-9a-f]{12}"));
		// Unix-style folders are dropped too.
		assertEquals(".doc", new FileUpload(file("/home/u/年度.报告.doc", new byte[0])).getFileExtName());
		assertEquals("README", new FileUpload(file("README", new byte[0])).getFileName());
	}

	@Test
	public void aRetainedNameThatExistsGetsANumberedCopy() throws Exception {
		String folder = folder();
		String[] saved = new String[3];
		for (int i = 0; i < 3; i++) {
			// Each upload holds its index as its only byte, so the test can tell which saved file
			// is which.
			FileUpload upload = new FileUpload(file("a.txt", new byte[] { (byte) i }));
			upload.setSavePath(folder);
			saved[i] = upload.saveFileToServer();
		}
		assertEquals(folder + "a.txt", saved[0]);
		// A clash inserts (n) before the extension, counting up from 1.
		assertEquals(folder + "a(1).txt", saved[1]);
		assertEquals(folder + "a(2).txt", saved[2]);
		// The file saved as a(1).txt holds the second upload's byte.
		assertArrayEquals(new byte[] { 1 }, Files.readAllBytes(new File(saved[1]).toPath()));
	}

	@Test
	public void saveUploadFileStoresByTimeAndReturnsThePathDownloadTakes() throws Exception {
		String folder = folder();
		BaseAction action = new BaseAction();
		String path = action.saveUploadFile(file("说明.txt", new byte[] { 5, 6 }), folder);
		// The default name for saveUploadFile is the time, and the path it returns is relative to
		// the root, starting at the data folder.
		assertTrue(path, path.matches("data/test\\d+/\\d{14}\\.txt"));
		assertArrayEquals(new byte[] { 5, 6 }, Files.readAllBytes(new File(ValdeVelProduct.getRootPath() + path).toPath()));
		// matches covers the whole string, so with the UUID plot only the file name comes back,
		// with no folder.
		assertTrue(action.saveUploadFile(file("说明.txt", new byte[0]), folder, FileLoad.PLOT_UUID).matches("[0-9a-f-]{36}\\.txt"));
		// An empty file name and a null file both give "".
		assertEquals("", action.saveUploadFile(file("", new byte[0]), folder));
		assertEquals("", action.saveUploadFile(null, folder));
	}

	@Test
	public void downloadSendsTheBytesAsAnAttachmentNamedLikeTheFile() throws Exception {
		String folder = folder();
		// 0xff, CR and LF are included to show the bytes are sent unchanged.
		byte[] data = { 0, 1, 2, (byte) 0xff, 13, 10 };
		FileUpload upload = new FileUpload(file("季度 计划.xls", data));
		upload.setSavePath(folder);
		// saveFileToServer returns an absolute path, and the root prefix is cut off because
		// DownLoad takes a path relative to the root.
		String path = upload.saveFileToServer().substring(ValdeVelProduct.getRootPath().length());
		MockHttpServletResponse response = new MockHttpServletResponse();
		new FileDownLoad().DownLoad(response, path);
		assertEquals("application/octet-stream", response.getContentType());
		// The file name is percent-encoded as UTF-8, and the space becomes %20, not +.
		assertEquals("attachment; filename=%E5%AD%A3%E5%BA%A6%20%E8%AE%A1%E5%88%92.xls", response.getHeader("Content-Disposition"));
		assertEquals(data.length, response.getContentLength());
		assertArrayEquals(data, response.getContentAsByteArray());
	}
}
