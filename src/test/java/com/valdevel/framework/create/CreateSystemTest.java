/*
 * Runs the generator for the Experience mapping and checks all four kinds of output: JSP pages
 * with no placeholder left, Form, Service and Action sources that compile, Spring and Struts
 * entries appended to the copied config files, and the ACL resource SQL. CreateSystem is
 * configured only through public static path fields. It is therefore loaded through a loader that
 * reads com.valdevel classes from the copy, its fields are set by reflection, and only then is
 * main invoked. The output locations that are checked, webapp/pages, src and sql, all sit under
 * the temporary folder.
 */
package com.valdevel.framework.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valdevel.framework.ValdeVelProduct;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import javax.tools.ToolProvider;

import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.junit.Test;

/**
 * Runs CreateSystem on the project's Experience mapping (the one HibernateFileFilter takes) with
 * every output in a temporary folder: the config files are copies, and the generator is loaded
 * from a copy of the classes folder, since it writes pages, sources and SQL beside it.
 */
public class CreateSystemTest {

	@Test
	public void generatesPagesClassesConfigAndSql() throws Exception {
		Path tmp = Files.createTempDirectory("createsystem");
		Path webRoot = Paths.get(ValdeVelProduct.getRootPath());
		Path classes = tmp.resolve("webapp/WEB-INF/classes");
		// With the classes at tmp/webapp/WEB-INF/classes, the outputs written beside them end up
		// in the webapp, src and sql folders under tmp.
		copyTree(webRoot.resolve("WEB-INF/classes"), classes);
		for (String name : new String[] { "struts-config.xml", "spring-beans.xml", "spring-servlet.xml" })
			copyTree(webRoot.resolve("WEB-INF/" + name), tmp.resolve("config/" + name));

		// Child-first for com.valdevel classes, so CreateSystem and the project classes it uses
		// are defined from the copy, while every other class comes from the parent.
		ClassLoader loader = new URLClassLoader(new URL[] { classes.toUri().toURL() }, getClass().getClassLoader()) {
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				// Takes the same per-name lock that ClassLoader.loadClass takes, so two threads
				// cannot define the same class twice.
				synchronized (getClassLoadingLock(name)) {
					Class<?> c = findLoadedClass(name);
					// findLoadedClass comes first because defining an already loaded class again
					// throws a LinkageError.
					if (c == null && name.startsWith("com.valdevel."))
						c = findClass(name);
					return c != null ? c : super.loadClass(name, resolve);
				}
			}
			// Resources are looked up in the copy first, so a location taken from a resource also
			// points into tmp.
			public URL getResource(String name) {
				URL url = findResource(name);
				return url != null ? url : super.getResource(name);
			}
		};
		// Loaded by name through the new loader: CreateSystem.class is a different class object,
		// and its static fields would not be the ones main reads.
		Class<?> cs = loader.loadClass(CreateSystem.class.getName());
		String templete = new File("templete").getAbsolutePath() + "/";
		String config = tmp.resolve("config") + "/";
		// The array holds field-name and value pairs. The pojo source folder is where the
		// hibernate mappings are looked for.
		String[] fields = { "HIBERNATE_XML_PATH", new File("src/main/java/com/valdevel/pdcajob/pojo").getAbsolutePath(),
				"FILE_JSP_TEMPLETE_LIST", templete + "jsp/List.jsp", "FILE_JSP_TEMPLETE_ADD", templete + "jsp/Add.jsp",
				"FILE_JSP_TEMPLETE_EDIT", templete + "jsp/Edit.jsp", "FILE_JSP_TEMPLETE_VIEW", templete + "jsp/View.jsp",
				"FILE_SERVICE_TEMPLETE", templete + "service/Service.java", "FILE_ACTION_TEMPLETE", templete + "action/Action.java",
				"STRUTS_CONFIG_FILE_ADDRESS", config + "struts-config.xml", "SPRING_CONFIG_FILE_ADDRESS", config + "spring-beans.xml",
				"SPRING_CONFIG_FILE_ACTION_ADDRESS", config + "spring-servlet.xml" };
		// i steps by two over the pairs, and the null target works because the fields are static.
		for (int i = 0; i < fields.length; i += 2)
			cs.getField(fields[i]).set(null, fields[i + 1]);
		// The cast to Object passes the empty array as the one String[] argument, instead of
		// spreading it as the argument list.
		cs.getMethod("main", String[].class).invoke(null, (Object) new String[0]);

		// pages, with every placeholder filled
		Path pages = tmp.resolve("webapp/pages/experience");
		for (String page : new String[] { "list.jsp", "add.jsp", "edit.jsp", "view.jsp" })
			assertFalse(page, read(pages.resolve(page)).matches("(?s).*(aaa\\w+aaa|bbb\\w+bbb|edititemvalue).*"));
		assertTrue(read(pages.resolve("list.jsp")).contains("action=\"${ctx}/experience.do?act=listExperience\""));
		assertTrue(read(pages.resolve("add.jsp")).contains("<html:form action=\"/experience?act=addExperience\""));
		assertTrue(read(pages.resolve("edit.jsp")).contains("<html:hidden property=\"pk\" />"));
		assertTrue(read(pages.resolve("view.jsp")).contains("${experiencePojo.title}"));

		// Form, Service and Action compile against the project's classes
		Path src = tmp.resolve("src/com/valdevel/pdcajob");
		// The generated sources are compiled with this test's class path, so they must compile
		// against the project's real classes.
		List<String> args = new ArrayList<String>(Arrays.asList("-nowarn", "-encoding", "UTF-8", "-d", tmp.resolve("out").toString(),
				"-cp", System.getProperty("java.class.path")));
		for (String file : new String[] { "form/ExperienceForm.java", "service/ExperienceService.java", "action/ExperienceAction.java" }) {
			assertFalse(file, read(src.resolve(file)).matches("(?s).*(aaa\\w+aaa|bbb\\w+bbb).*"));
			args.add(src.resolve(file).toString());
		}
		// run returns 0 only when compilation succeeds, and the null streams use the standard
		// ones.
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, args.toArray(new String[0])));

		// Spring and Struts entries are appended to the copies
		Element bean = last(config + "spring-beans.xml", null, "bean");
		assertEquals("experienceService", bean.attributeValue("id"));
		assertEquals("com.valdevel.pdcajob.service.ExperienceService", bean.attributeValue("class"));
		// The bean must be in the Spring beans namespace, the same as the beans already in the
		// file.
		assertEquals("http://www.springframework.org/schema/beans", bean.getNamespaceURI());
		Element action = last(config + "spring-servlet.xml", null, "bean");
		assertEquals("/experience", action.attributeValue("name"));
		assertEquals("experienceService", action.element("property").element("ref").attributeValue("bean"));
		assertEquals("com.valdevel.pdcajob.form.ExperienceForm", last(config + "struts-config.xml", "form-beans", "form-bean").attributeValue("type"));
		Element mapping = last(config + "struts-config.xml", "action-mappings", "action");
		assertEquals("/experience", mapping.attributeValue("path"));
		assertEquals("act", mapping.attributeValue("parameter"));
		// Index 4 is the fifth forward of the new mapping, the one that leads back to the list.
		assertEquals("/experience.do?act=listExperience", ((Element) mapping.elements("forward").get(4)).attributeValue("path"));

		// ACL resources
		String sql = read(tmp.resolve("sql/init_resource.sql"));
		assertTrue(sql.startsWith("insert into resource_class(pk,name) values('Experience','Experience');"));
		assertTrue(sql.contains("values('list_experience','列表','Experience');"));
		try (Stream<Path> files = Files.walk(tmp)) {
			// Reverse order deletes files before the folders that hold them, which emptied folders
			// need. This cleanup only runs when every assertion has passed.
			files.sorted(Comparator.reverseOrder()).forEach(file -> file.toFile().delete());
		}
	}

	private static String read(Path file) throws Exception {
		return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
	}

	private static Element last(String file, String parent, String name) throws Exception {
		SAXReader reader = new SAXReader();
		// Skipping external DTD loading lets config files that declare a DTD be parsed without
		// fetching it.
		reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		Element root = reader.read(new File(file)).getRootElement();
		// A null parent searches the root's children. The last match is returned, and an empty
		// list throws.
		List<?> elements = (parent == null ? root : root.element(parent)).elements(name);
		return (Element) elements.get(elements.size() - 1);
	}

	private static void copyTree(Path from, Path to) throws Exception {
		try (Stream<Path> files = Files.walk(from)) {
			for (Path file : (Iterable<Path>) files::iterator) {
				// When from is a single file, the relative path is empty and the target is the to
				// path itself, which is how the config copies get their new names.
				Path target = to.resolve(from.relativize(file).toString());
				if (Files.isDirectory(file))
					Files.createDirectories(target);
				else {
					// A single-file walk visits no directory, so the parent folders are made here;
					// Files.copy fails if the target already exists.
					Files.createDirectories(target.getParent());
					Files.copy(file, target);
				}
			}
		}
	}
}
