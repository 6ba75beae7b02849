/*
 * Covers public and private directories and documents: the tree, list, view, add, modify and
 * delete actions, multipart uploads and downloads, refusing to delete directories that still hold
 * something, and keeping one operator from seeing or deleting another's private records. upload
 * builds a multipart body by hand so the document actions parse a real file part. bytes makes
 * predictable content that the stored file and download responses are compared against byte for
 * byte, with stored reading the file under ValdeVelProduct.getRootPath() at the attr_file path
 * kept in the document row. New rows are found again by name through lastPk, and names end in
 * System.nanoTime so runs never collide.
 */
package com.valdevel.pdcajob.action;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.valdevel.WebAppSupport;
import com.valdevel.framework.ValdeVelProduct;
import com.valdevel.framework.common.Selector;
import com.valdevel.framework.exception.DelException;
import com.valdevel.pdcajob.pojo.PrivateDocument;
import com.valdevel.pdcajob.pojo.PublicDirectory;
import com.valdevel.pdcajob.pojo.PublicDocument;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpSession;

import org.apache.struts.Globals;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

/** Public and private directories and documents through the Struts mappings, the Spring context and MariaDB. */
public class DocumentActionTest extends WebAppSupport {

	/**
	 * A multipart/form-data POST as a browser sends it: the fields, then the file part attrFile, read as
	 * UTF-8 as the encoding filter sets. The mock would add ";charset=UTF-8" to its Content-Type header,
	 * which commons-fileupload would take as part of the boundary; a browser's header has none.
	 */
	static MockHttpServletResponse upload(String path, HttpSession session, String fileName, byte[] data, String... fields) throws Exception {
		// Only the header lookup is redirected; getContentType still returns the value set below,
		// so the header and the parsed content type agree.
		MockHttpServletRequest request = new MockHttpServletRequest(getRootContext().getServletContext(), "POST", path) {
			public String getHeader(String name) {
				return "Content-Type".equalsIgnoreCase(name) ? getContentType() : super.getHeader(name);
			}
		};
		// The servlet path picks the Struts mapping for the *.do path being posted to.
		request.setServletPath(path);
		request.setSession(session);
		// nanoTime makes the boundary differ on every call.
		String boundary = "----boundary" + System.nanoTime();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		// fields holds name, value pairs. An odd count would throw ArrayIndexOutOfBoundsException
		// when reading the value of the last name.
		for (int i = 0; i < fields.length; i += 2)
			body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + fields[i] + "\"\r\n\r\n" + fields[i + 1] + "\r\n").getBytes("UTF-8"));
		body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"attrFile\"; filename=\"" + fileName
				+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
		// The file data is written raw, not encoded; only the part headers are UTF-8 text.
		body.write(data);
		// The CRLF before the closing delimiter ends the file part's data, so the stored file
		// holds exactly the bytes of data.
		body.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
		request.setContentType("multipart/form-data; boundary=" + boundary);
		request.setCharacterEncoding("UTF-8");
		request.setContent(body.toByteArray());
		return perform(request);
	}

	/**
	 * Byte i is i*31+seed cut to 8 bits, so seed 1 gives 1, 32, 63, 94, and so on. Different seeds
	 * give different contents of the same length.
	 */
	static byte[] bytes(int size, int seed) {
		byte[] data = new byte[size];
		for (int i = 0; i < size; i++)
			data[i] = (byte) (i * 31 + seed);
		return data;
	}

	static byte[] stored(String attrFile) throws Exception {
		// attr_file is a path relative to the product root, such as data/1/ followed by the stored
		// file name.
		return Files.readAllBytes(Paths.get(ValdeVelProduct.getRootPath() + attrFile));
	}

	static Integer lastPk(String table, String name) throws Exception {
		// table is concatenated into the SQL, so only the fixed table names used in this class are
		// passed.
		return (Integer) queryValue("select max(pk) from " + table + " where name = ?", name);
	}

	@Test
	public void publicDirectoryTreeListViewAddModifyDelete() throws Exception {
		HttpSession session = login();
		String name = "公共目录" + System.nanoTime();
		// No parent is sent, so the row gets parent 0, checked next, and the action answers with
		// the tree success page.
		assertEquals("/pages/common/treesuccess.jsp", perform("/publicDirectory.do", session, "act", "addPublicDirectory", "name", name).getForwardedUrl());
		Integer pk = lastPk("public_directory", name);
		assertEquals(0, queryValue("select parent from public_directory where pk = ?", pk));

		// selectPks names the directory the add page is opened under; only the forward is checked.
		MockHttpServletRequest goAdd = request("/publicDirectory.do", session, "act", "goAddPage", "selectPks", pk.toString());
		assertEquals("/pages/publicDirectory/add.jsp", perform(goAdd).getForwardedUrl());
		perform("/publicDirectory.do", session, "act", "addPublicDirectory", "name", name + "子", "parent", pk.toString());
		Integer child = lastPk("public_directory", name + "子");
		String xml = perform("/publicDirectory.do", session, "act", "publicDirectoryTreeView").getContentAsString();
		// (?s) lets .* cross line breaks. The child's item must be the first item nested in the
		// parent's, and the parent is marked open="1".
		assertTrue(xml, xml.matches("(?s).*<item id=\"" + pk + "\" text=\"" + name + "\" open=\"1\">\\s*<item id=\"" + child + "\".*"));

		MockHttpServletRequest list = request("/publicDirectory.do", session, "act", "listPublicDirectory", "pk", pk.toString());
		assertEquals("/pages/publicDirectory/list.jsp", perform(list).getForwardedUrl());
		// Filtering by pk leaves the new directory as the first row of ReturnList.
		assertEquals(name, ((PublicDirectory) ((List) list.getAttribute("ReturnList")).get(0)).getName());
		MockHttpServletRequest view = request("/publicDirectory.do", session, "act", "viewPublicDirectory", "pk", pk.toString());
		assertEquals("/pages/publicDirectory/view.jsp", perform(view).getForwardedUrl());
		assertEquals(name, ((PublicDirectory) view.getAttribute("publicDirectoryPojo")).getName());

		assertEquals("/pages/publicDirectory/edit.jsp", perform("/publicDirectory.do", session, "act", "goModifyPage", "selectPks", child.toString()).getForwardedUrl());
		perform("/publicDirectory.do", session, "act", "updatePublicDirectory", "pk", child.toString(), "parent", pk.toString(), "name", name + "改");
		assertEquals(name + "改", queryValue("select name from public_directory where pk = ?", child));
		// One selectPks value can carry several pks joined by commas. The parent goes in the same
		// request as its only subdirectory, so the delete is allowed.
		perform("/publicDirectory.do", session, "act", "deletePublicDirectory", "selectPks", child + "," + pk);
		assertNull(queryValue("select pk from public_directory where pk in (?, ?)", pk, child));
	}

	@Test
	public void privateDirectoryTreeAddModifyDelete() throws Exception {
		HttpSession session = login();
		String name = "个人目录" + System.nanoTime();
		perform("/privateDirectory.do", session, "act", "addPrivateDirectory", "name", name);
		Integer pk = lastPk("private_directory", name);
		// The directory belongs to the logged-in operator, pk 1, without any operator being sent.
		assertEquals(1, queryValue("select operator from private_directory where pk = ?", pk));
		assertTrue(perform("/privateDirectory.do", session, "act", "privateDirectoryTreeView").getContentAsString().contains("<item id=\"" + pk + "\" text=\"" + name + "\""));
		assertEquals("/pages/privateDirectory/list.jsp", perform("/privateDirectory.do", session, "act", "listPrivateDirectory").getForwardedUrl());
		perform("/privateDirectory.do", session, "act", "updatePrivateDirectory", "pk", pk.toString(), "parent", "0", "name", name + "改");
		assertEquals(name + "改", queryValue("select name from private_directory where pk = ?", pk));
		// A delete answers with the tree success page, as the add does.
		assertEquals("/pages/common/treesuccess.jsp", perform("/privateDirectory.do", session, "act", "deletePrivateDirectory", "selectPks", pk.toString()).getForwardedUrl());
		assertNull(queryValue("select pk from private_directory where pk = ?", pk));
	}

	@Test
	public void publicDocumentUploadListViewReplaceDelete() throws Exception {
		HttpSession session = login();
		String dirName = "文档目录" + System.nanoTime();
		perform("/publicDirectory.do", session, "act", "addPublicDirectory", "name", dirName);
		String dir = lastPk("public_directory", dirName).toString();
		MockHttpServletRequest goAdd = request("/publicDocument.do", session, "act", "goAddPage");
		assertEquals("/pages/publicDocument/add.jsp", perform(goAdd).getForwardedUrl());
		// The add page offers the new directory by name among its selectors.
		assertTrue(((List<Selector>) goAdd.getAttribute("publicDirectorys")).stream().anyMatch(s -> s.getName().equals(dirName)));

		// 10,000 bytes: sizes from 10,000 bytes are shown in KB, divided by 1024
		byte[] data = bytes(10000, 1);
		String name = "报告" + System.nanoTime();
		assertEquals("/pages/common/success.jsp", upload("/publicDocument.do", session, name + ".txt", data, "act", "addPublicDocument", "publicDirectoryPk", dir).getForwardedUrl());
		Integer pk = lastPk("public_document", name);
		assertEquals(".txt", queryValue("select ext from public_document where pk = ?", pk));
		// 10000 / 1024 is about 9.77 and is stored as 9KB, so the figure is cut off, not rounded.
		assertEquals("9KB", queryValue("select size from public_document where pk = ?", pk));
		String attrFile = (String) queryValue("select attr_file from public_document where pk = ?", pk);
		// The stored path is data/1/, then 14 digits, then the uploaded file's extension.
		assertTrue(attrFile, attrFile.matches("data/1/\\d{14}\\.txt"));
		// The file on disk matches the uploaded bytes exactly.
		assertArrayEquals(data, stored(attrFile));

		// Filtering by directory leaves the new document as the only and first row.
		MockHttpServletRequest list = request("/publicDocument.do", session, "act", "listPublicDocument", "publicDirectoryPk", dir);
		assertEquals("/pages/publicDocument/list.jsp", perform(list).getForwardedUrl());
		PublicDocument listed = (PublicDocument) ((List) list.getAttribute("ReturnList")).get(0);
		assertEquals(pk, listed.getPk());
		assertEquals(dirName, listed.getPublicDirectory().getName());
		assertEquals("/pages/publicDocument/view.jsp", perform("/publicDocument.do", session, "act", "viewPublicDocument", "pk", pk.toString()).getForwardedUrl());
		assertEquals("/pages/publicDocument/edit.jsp", perform("/publicDocument.do", session, "act", "goModifyPage", "selectPks", pk.toString()).getForwardedUrl());

		// a modify changes the name and keeps the stored file, its type and size
		perform("/publicDocument.do", session, "act", "updatePublicDocument", "pk", pk.toString(), "name", name + "改", "ext", ".txt", "size", "9KB");
		assertEquals(name + "改", queryValue("select name from public_document where pk = ?", pk));
		// The update sends no file, so the row keeps its stored path along with the ext and size
		// that were sent back.
		assertEquals(attrFile, queryValue("select attr_file from public_document where pk = ?", pk));
		assertEquals(".txt", queryValue("select ext from public_document where pk = ?", pk));
		assertEquals("9KB", queryValue("select size from public_document where pk = ?", pk));

		perform("/publicDocument.do", session, "act", "deletePublicDocument", "selectPks", pk.toString());
		assertNull(queryValue("select pk from public_document where pk = ?", pk));
	}

	@Test
	public void privateDocumentUploadListDownloadModifyDelete() throws Exception {
		HttpSession session = login();
		String dirName = "个人文档目录" + System.nanoTime();
		perform("/privateDirectory.do", session, "act", "addPrivateDirectory", "name", dirName);
		String dir = lastPk("private_directory", dirName).toString();
		// 9999 bytes is just under the 10,000-byte threshold, so the size stays in bytes as 9999B.
		byte[] data = bytes(9999, 3);
		String name = "私有" + System.nanoTime();
		upload("/privateDocument.do", session, name + ".bin", data, "act", "addPrivateDocument", "privateDirectoryPk", dir);
		Integer pk = lastPk("private_document", name);
		assertEquals("9999B", queryValue("select size from private_document where pk = ?", pk));
		// The document belongs to the logged-in operator, pk 1.
		assertEquals(1, queryValue("select operator from private_document where pk = ?", pk));

		MockHttpServletRequest list = request("/privateDocument.do", session, "act", "listPrivateDocument", "privateDirectoryPk", dir);
		assertEquals("/pages/privateDocument/list.jsp", perform(list).getForwardedUrl());
		assertEquals(pk, ((PrivateDocument) ((List) list.getAttribute("ReturnList")).get(0)).getPk());
		String attrFile = (String) queryValue("select attr_file from private_document where pk = ?", pk);
		// downloadFile takes the stored path as filePath and returns the file's bytes.
		assertArrayEquals(data, perform("/privateDocument.do", session, "act", "downloadFile", "filePath", attrFile).getContentAsByteArray());

		perform("/privateDocument.do", session, "act", "updatePrivateDocument", "pk", pk.toString(), "name", name + "改", "ext", ".bin", "size", "9999B");
		assertEquals(name + "改", queryValue("select name from private_document where pk = ?", pk));
		// As with public documents, renaming keeps the stored path.
		assertEquals(attrFile, queryValue("select attr_file from private_document where pk = ?", pk));

		perform("/privateDocument.do", session, "act", "deletePrivateDocument", "selectPks", pk.toString());
		assertNull(queryValue("select pk from private_document where pk = ?", pk));
	}

	@Test
	public void downloadSendsTheStoredFileWithItsName() throws Exception {
		HttpSession session = login();
		byte[] data = bytes(5000, 9);
		String name = "下载" + System.nanoTime();
		// No directory is sent, yet the upload still stores the file and creates a row, which the
		// next query finds by name.
		upload("/publicDocument.do", session, name + ".doc", data, "act", "addPublicDocument");
		String attrFile = (String) queryValue("select attr_file from public_document where name = ?", name);
		MockHttpServletResponse response = perform("/publicDocument.do", session, "act", "downloadFile", "filePath", attrFile);
		assertEquals("application/octet-stream", response.getContentType());
		// The header names the stored file, the path without data/1/, not the name that was
		// uploaded.
		assertEquals("attachment; filename=" + attrFile.substring("data/1/".length()), response.getHeader("Content-Disposition"));
		// The content length equals the 5000 bytes uploaded.
		assertEquals(5000, response.getContentLength());
		assertArrayEquals(data, response.getContentAsByteArray());
		// any mapping serves it, and no path sends nothing
		assertArrayEquals(data, perform("/privateDirectory.do", session, "act", "downloadFile", "filePath", attrFile).getContentAsByteArray());
		// With no filePath the body is empty.
		assertEquals(0, perform("/publicDocument.do", session, "act", "downloadFile").getContentAsByteArray().length);
		// only files under data/ are sent
		assertEquals(0, perform("/publicDocument.do", session, "act", "downloadFile", "filePath", "conf/hibernate.properties").getContentAsByteArray().length);
	}

	@Test
	public void directoriesWithDocumentsAreNotDeleted() throws Exception {
		HttpSession session = login();
		String name = "有文档" + System.nanoTime();
		// Runs the same checks for both kinds and builds the mapping, action, table and field
		// names from kind. upper capitalizes it, so public gives publicDirectory.do with
		// addPublicDirectory and the table public_directory.
		for (String kind : Arrays.asList("public", "private")) {
			String entity = kind + "Directory", upper = Character.toUpperCase(kind.charAt(0)) + kind.substring(1);
			perform("/" + entity + ".do", session, "act", "add" + upper + "Directory", "name", name);
			perform("/" + entity + ".do", session, "act", "add" + upper + "Directory", "name", name + "空");
			Integer dir = lastPk(kind + "_directory", name), empty = lastPk(kind + "_directory", name + "空");
			// Ten bytes go into the first directory, leaving the one named with the suffix 空
			// empty.
			upload("/" + kind + "Document.do", session, name + ".txt", bytes(10, 0), "act", "add" + upper + "Document", kind + "DirectoryPk", dir.toString());

			// one directory of the selection holds a document: none of them is deleted
			MockHttpServletRequest delete = request("/" + entity + ".do", session, "act", "delete" + upper + "Directory", "selectPks", empty.toString(), "selectPks", dir.toString());
			// The refused delete forwards to the error page with a DelException under the Struts
			// exception key. The count of 2 shows the empty directory was kept as well.
			assertEquals("/pages/common/error.jsp", perform(delete).getForwardedUrl());
			assertTrue(delete.getAttribute(Globals.EXCEPTION_KEY) instanceof DelException);
			assertEquals(2L, queryValue("select count(*) from " + kind + "_directory where pk in (?, ?)", dir, empty));

			// Removes the document so that only the subdirectory added next can block the delete.
			perform("/" + kind + "Document.do", session, "act", "delete" + upper + "Document", "selectPks", lastPk(kind + "_document", name).toString());
			// nor one that holds a subdirectory, unless the subdirectory goes with it
			perform("/" + entity + ".do", session, "act", "add" + upper + "Directory", "name", name + "子", "parent", dir.toString());
			Integer child = lastPk(kind + "_directory", name + "子");
			// Deleting the parent alone is refused.
			assertEquals("/pages/common/error.jsp", perform("/" + entity + ".do", session, "act", "delete" + upper + "Directory", "selectPks", dir.toString()).getForwardedUrl());
			// The child still points at the parent, so the refused delete changed nothing.
			assertEquals(dir, queryValue("select parent from " + kind + "_directory where pk = ?", child));
			// With the child in the same selection, both are deleted.
			perform("/" + entity + ".do", session, "act", "delete" + upper + "Directory", "selectPks", dir.toString(), "selectPks", child.toString());
			assertNull(queryValue("select pk from " + kind + "_directory where pk = ?", dir));
		}
	}

	@Test
	public void privateDirectoriesAndDocumentsStayTheOwners() throws Exception {
		String other = "owner" + System.nanoTime();
		// A second operator, its private directory and its document are inserted straight into the
		// tables, so none of them belongs to the logged-in operator pk 1.
		update("insert into operator(department,name,pass_word,real_name,enabled_type,del_it,lever_flag) values(1,?,md5('x'),'x',1,0,0)", other);
		Object otherPk = queryValue("select pk from operator where name = ?", other);
		update("insert into private_directory(operator,parent,name) values(?,0,?)", otherPk, other);
		Object dir = queryValue("select pk from private_directory where name = ?", other);
		update("insert into private_document(operator,private_directory,name,ext,attr_file) values(?,?,?,'.txt','data/x.txt')", otherPk, dir, other);

		HttpSession session = login();
		MockHttpServletRequest list = request("/privateDocument.do", session, "act", "listPrivateDocument", "name", other);
		perform(list);
		// The first row of the list has no pk, so the other operator's document is not what the
		// name filter returns.
		assertNull(((PrivateDocument) ((List) list.getAttribute("ReturnList")).get(0)).getPk());
		// The other operator's directory name does not appear in the tree view.
		assertFalse(perform("/privateDirectory.do", session, "act", "privateDirectoryTreeView").getContentAsString().contains(other));
		MockHttpServletRequest goAdd = request("/privateDocument.do", session, "act", "goAddPage");
		perform(goAdd);
		// The add page does not offer the other operator's directory either.
		assertFalse(((List<Selector>) goAdd.getAttribute("privateDirectorys")).stream().anyMatch(s -> s.getName().equals(other)));
		// another operator's document is neither shown nor deleted
		Object doc = queryValue("select pk from private_document where name = ?", other);
		MockHttpServletRequest view = request("/privateDocument.do", session, "act", "viewPrivateDocument", "pk", doc.toString());
		perform(view);
		// Viewing the other operator's document by pk sets no pojo.
		assertNull(view.getAttribute("privateDocumentPojo"));
		perform("/privateDocument.do", session, "act", "deletePrivateDocument", "selectPks", doc.toString());
		// The row is still there after the delete request.
		assertEquals(doc, queryValue("select pk from private_document where name = ?", other));
	}
}
