/*
 * Checks how a ShellScriptJob and its units are stored and restored: through toMap and the map
 * constructor, from an older map layout, through XStream with registered converters, and through
 * copy and duplicate. The helpers build a two-unit job whose second unit has an invalid target, so
 * each storage path is checked to keep that flag and its path. The last test covers the unit's
 * text description, which looks up the connection in the ConnectionManager singleton, and exportTo
 * with its listeners.
 */
package t3.dataman.gui.model;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import com.thoughtworks.xstream.XStream;

import t3.utils.MapEntryConverter;
import t3.utils.connman.ConnectionConfig;
import t3.utils.connman.ConnectionManager;
import t3.utils.export.TargetContainer;
import t3.utils.export.source.ExportSource;

class ShellScriptJobTest {

	/**
	 * Each call uses a new random connection id, so no connection is registered for the unit
	 * unless a test adds one. An invalid target stores the same path as its invalid path.
	 */
	static ShellScriptJobUnit unit(String collection, String path, boolean valid) {
		ShellScriptJobUnit unit = ShellScriptJobUnit.create(null, new ExportSource(UUID.randomUUID(), "shop", collection));
		unit.setScript("db." + collection + ".find()");
		ScriptTarget target = new ScriptTarget(new TargetContainer("file", path));
		if (!valid) {
			target.setValid(false);
			target.setInvalidPath(path);
		}
		unit.setTarget(target);
		return unit;
	}

	static ShellScriptJob job() {
		ShellScriptJob job = new ShellScriptJob(UUID.randomUUID());
		job.getUnits().add(unit("orders", "/tmp/orders.txt", true));
		job.getUnits().add(unit("users", "/missing/users.txt", false));
		// The second unit's number is set explicitly, so the stored form carries a unit number
		// that the round trips have to keep.
		job.getUnits().get(1).setUnitNumber(2);
		return job;
	}

	/** The stored form without the job and unit ids. */
	static Map withoutIds(ShellScriptJob job) {
		// The ids are removed because duplicate gives the job and each unit new ones; every other
		// stored value has to match.
		Map map = job.toMap();
		map.remove("jobId");
		((List<Map>) map.get("intelliShellScriptJobUnits")).forEach(m -> m.remove("unitId"));
		return map;
	}

	@Test
	void mapRoundTripCopyAndDuplicate() {
		ShellScriptJob job = job();
		// Rebuilding from the map has to keep the stored job id rather than generate a new one.
		ShellScriptJob back = new ShellScriptJob(job.toMap());
		assertEquals(job.getJobId(), back.getJobId());
		assertEquals(job.toMap(), back.toMap());
		assertEquals("shop", back.getUnits().get(0).getSource().getDatabaseName());
		// the invalid target keeps its flag and path
		assertTrue(back.getUnits().get(0).getTarget().isValid());
		assertFalse(back.getUnits().get(1).getTarget().isValid());
		assertEquals("/missing/users.txt", back.getUnits().get(1).getTarget().getInvalidPath());

		// version 1: ids and sources are objects
		ShellScriptJobUnit first = job.getUnits().get(0);
		// The constructor has to read this older layout into a unit whose current map equals the
		// original unit's map.
		Map unitV1 = new HashMap();
		unitV1.put("unitId", first.getUnitId());
		unitV1.put("source", first.getSource());
		unitV1.put("script", first.getScript());
		unitV1.put("targetFilePath", first.getTargetFilePath());
		unitV1.put("intelliShellScriptTarget", first.getTarget().toMap());
		Map v1 = new HashMap();
		v1.put("version", 1);
		v1.put("jobId", job.getJobId());
		v1.put("intelliShellScriptJobUnits", List.of(unitV1));
		ShellScriptJob old = new ShellScriptJob(v1);
		assertEquals(job.getJobId(), old.getJobId());
		assertEquals(first.toMap(), old.getUnits().get(0).toMap());
		// getSourceId returns the source's connection id, which is read here from the source
		// object stored in the old layout.
		assertEquals(first.getSource().getConnectionId(), old.getUnits().get(0).getSourceId());

		// copy keeps all ids, so the whole map matches; duplicate, below, replaces them.
		ShellScriptJob copy = job.copy();
		assertNotSame(job, copy);
		assertEquals(job.toMap(), copy.toMap());

		ShellScriptJob dup = job.duplicate();
		assertNotEquals(job.getJobId(), dup.getJobId());
		for (int i = 0; i < 2; i++) {
			assertNotEquals(job.getUnits().get(i).getUnitId(), dup.getUnits().get(i).getUnitId());
		}
		assertEquals(withoutIds(job), withoutIds(dup));
	}

	@Test
	void mapRules() {
		Map noId = new HashMap();
		noId.put("intelliShellScriptJobUnits", new ArrayList());
		// A map with no jobId makes the constructor generate one, and a different one on each
		// call.
		UUID id = new ShellScriptJob(noId).getJobId();
		assertNotNull(id);
		assertNotEquals(id, new ShellScriptJob(noId).getJobId());

		// The first unit's source type is replaced with an unknown name, which has to make the map
		// constructor throw IllegalArgumentException.
		Map map = job().toMap();
		((Map) ((List<Map>) map.get("intelliShellScriptJobUnits")).get(0).get("source")).put("type", "NO_SUCH_TYPE");
		assertThrows(IllegalArgumentException.class, () -> new ShellScriptJob(map));
	}

	@Test
	void xstreamPersistence() {
		// XStream accepts only types under t3 here, and the job and map entry converters are
		// registered before any toXML call.
		XStream xs = new XStream();
		xs.allowTypesByWildcard(new String[] { "t3.**" });
		ShellScriptJob.registerConverters(xs);
		MapEntryConverter.registerWith(xs);

		ShellScriptJob job = job();
		String xml = xs.toXML(job);
		// The element names have to be the registered aliases and the invalid flag is written as
		// false, while the excluded alias and the class name must not appear.
		assertTrue(xml.startsWith("<t3.dataman.gui.h.a.b.a>"), xml);
		assertTrue(xml.contains("<IZ>") && xml.contains("<Ja>") && xml.contains("<t3.dataman.gui.h.a.b.b>")
				&& xml.contains("<Jn>false</Jn>"), xml);
		assertFalse(xml.contains("<YR>") || xml.contains("ShellScriptJob"), xml);

		ShellScriptJob back = (ShellScriptJob) xs.fromXML(xml);
		assertEquals(job.toMap(), back.toMap());
		assertFalse(back.getUnits().get(1).getTarget().isValid());
		assertEquals("/missing/users.txt", back.getUnits().get(1).getTarget().getInvalidPath());

		// the stored map form through the map entry converter
		assertEquals(job.toMap(), new ShellScriptJob((Map) xs.fromXML(xs.toXML(job.toMap()))).toMap());
	}

	@Test
	void describeAndExportTo() {
		ShellScriptJobUnit unit = unit("orders", "/tmp/orders.txt", true);
		// The connection is registered under the unit's source id only for the first describe
		// call.
		ConnectionManager.getInstance().add(new ConnectionConfig(unit.getSourceId(), "Local server"));
		try {
			assertEquals("Source connection (MongoDB):\n\tLocal server\nTarget File path:\n\t /tmp/orders.txt", unit.describe());
		} finally {
			ConnectionManager.getInstance().remove(unit.getSourceId());
		}
		// Without that registration, the connection line falls back to a placeholder.
		assertTrue(unit.describe().contains("\n\t<Connection not found>\n"), unit.describe());

		List<String> heard = new ArrayList<>();
		// Both listeners receive the resolved path, in the order they were added.
		unit.addListener(p -> heard.add("a:" + p));
		unit.addListener(p -> heard.add("b:" + p));
		// exportTo expands the leading tilde to user.home, makes the path absolute and normalizes
		// it, so ~/exports/../out.txt becomes <home>/out.txt.
		Path dst = unit.exportTo(Paths.get("~/exports/../out.txt"));
		Path expected = Paths.get(System.getProperty("user.home"), "out.txt").toAbsolutePath().normalize();
		assertEquals(expected, dst);
		assertEquals(List.of("a:" + expected, "b:" + expected), heard);
		// A path without a tilde is resolved against the working directory once x/.. cancels out,
		// giving rel.txt there.
		assertEquals(Paths.get("rel.txt").toAbsolutePath(), unit.exportTo(Paths.get("x/../rel.txt")));
	}
}
