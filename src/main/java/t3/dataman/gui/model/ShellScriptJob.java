/*
 * Holds a job id and an ordered list of ShellScriptJobUnit objects, and converts the whole job to
 * and from a plain map that records a format version. copy rebuilds a job from its own map, which
 * recreates every unit through ShellScriptJobUnit.fromMap, and duplicate then gives that copy
 * fresh job and unit ids. registerConverters sets XStream field and type aliases for this class
 * and the related model classes, so serialized XML uses those names.
 */
package t3.dataman.gui.model;

import com.thoughtworks.xstream.XStream;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import org.pmw.tinylog.Logger;

import t3.utils.export.ExportItem;
import t3.utils.export.TargetContainer;

public class ShellScriptJob {
	
	/**
	 * toMap writes this into every map, and readers treat any value above 1 as the format that
	 * stores ids as text.
	 */
	final private static int VERSION = 2;
	
	// Field names are looked up by registerConverters.
	UUID YR;
	private List<ShellScriptJobUnit> YS = new ArrayList<>();
	
	public ShellScriptJob(UUID id) {
		this.YR = id;
	}
	
	@SuppressWarnings("unchecked")
	public ShellScriptJob(Map map) {
		YS = new ArrayList<>();
		
		// A map that has a jobId is expected to hold an Integer version. Version 2 stores the id
		// as text and version 1 as a UUID object, and every other case, including a map with no
		// jobId, gets a random id.
		if(map.containsKey("jobId") && ((Integer) map.get("version") > 1)) {
			this.YR = UUID.fromString( (String) map.get("jobId"));
		} else if(map.containsKey("jobId") && ((Integer) map.get("version") == 1)) {
			YR = (UUID) map.get("jobId");
		} else {
			this.YR = UUID.randomUUID();
		}
		for (Map unitMap : (List<Map>) map.get("intelliShellScriptJobUnits")) {
			YS.add(ShellScriptJobUnit.fromMap(unitMap));
		}
	}
	
	public UUID getJobId() {
		return YR;
	}
	
	public void setUnits(List units) {
		// The job keeps the given list by reference, so later changes the caller makes to it show
		// up in the job.
		this.YS = units;
	}
	
	public List<ShellScriptJobUnit> getUnits() {
		return YS;
	}

	public Map toMap() {
		Map map = new HashMap(); 
		
		map.put("version", VERSION); 
		
		map.put("jobId", YR.toString());
		map.put("intelliShellScriptJobUnits", YS
				.stream()
				.map(ShellScriptJobUnit::toMap)
				.collect(Collectors.toList()));
		return map;
	}
	
	public ShellScriptJob copy() {
		// toMap writes version 2 with string ids, so the copy always goes through the text-parsing
		// branch of the map constructor.
		return new ShellScriptJob(this.toMap());
	}

	public ShellScriptJob duplicate() {
		ShellScriptJob job = this.copy();
		// Without this step the duplicate would share its job id and unit ids with the original.
		job.regenerateId();
		
		return job;
	}

	public void regenerateId() {
		YR = UUID.randomUUID();
		for(ShellScriptJobUnit unit: YS) {
			unit.regenerateUnitId();
		}
	}
	
	public static void registerConverters(XStream xst) {
    	try {
			// Each call makes XStream write and read the field under the short name.
			// getDeclaredField throws NoSuchFieldException for a renamed field, so the mismatch
			// shows up when aliases are registered. The alias IA is used in two classes, and
			// XStream keeps the two apart by the class that declares the field.
			xst.aliasField("IZ", ShellScriptJob.class, ShellScriptJob.class.getDeclaredField("YR").getName());
			xst.aliasField("Ja", ShellScriptJob.class, ShellScriptJob.class.getDeclaredField("YS").getName());
			xst.aliasField("Jb", ShellScriptJobUnit.class, ShellScriptJobUnit.class.getDeclaredField("YT").getName());
			xst.aliasField("fJ", ShellScriptJobUnit.class, ShellScriptJobUnit.class.getDeclaredField("Jv").getName());
			xst.aliasField("Jc", ShellScriptJobUnit.class, ShellScriptJobUnit.class.getDeclaredField("YU").getName());
			xst.aliasField("Jd", ShellScriptJobUnit.class, ShellScriptJobUnit.class.getDeclaredField("YV").getName());
			xst.aliasField("Je", ShellScriptJobUnit.class, ShellScriptJobUnit.class.getDeclaredField("YW").getName());
			xst.aliasField("IA", ShellScriptJobUnit.class, ShellScriptJobUnit.class.getDeclaredField("Yx").getName());
			xst.aliasField("Jf", ShellScriptJobUnit.class, ShellScriptJobUnit.class.getDeclaredField("YX").getName());
			xst.aliasField("Jg", ShellScriptJobUnit.class, ShellScriptJobUnit.class.getDeclaredField("YY").getName());
			xst.aliasField("Jh", ShellScriptJobUnit.class, ShellScriptJobUnit.class.getDeclaredField("YZ").getName());
			xst.aliasField("IA", SourceLabel.class, SourceLabel.class.getDeclaredField("Yx").getName());
			xst.aliasField("Ji", IndexedUnitRow.class, IndexedUnitRow.class.getDeclaredField("Za").getName());
			xst.aliasField("Gb", IndexedUnitRow.class, IndexedUnitRow.class.getDeclaredField("VF").getName());
			xst.aliasField("Jj", IndexedUnitRow.class, IndexedUnitRow.class.getDeclaredField("Zb").getName());
			xst.aliasField("Jk", ScriptTarget.class, ScriptTarget.class.getDeclaredField("Zc").getName());
			xst.aliasField("Jl", ScriptTarget.class, ScriptTarget.class.getDeclaredField("Zd").getName());
			xst.aliasField("Jm", OptionalPathFlag.class, OptionalPathFlag.class.getDeclaredField("Ze").getName());
			xst.aliasField("Jn", OptionalPathFlag.class, OptionalPathFlag.class.getDeclaredField("Zf").getName());
			xst.aliasField("bsa", ExportItem.class, ExportItem.class.getDeclaredField("axy").getName());
			xst.aliasField("boa", ExportItem.class, ExportItem.class.getDeclaredField("bRS").getName());
				
			// These type aliases map the stored class names to the current classes, both when
			// reading and when writing.
			xst.aliasType("t3.dataman.gui.h.a.b.a", ShellScriptJob.class);
			xst.aliasType("t3.dataman.gui.h.a.b.b", ShellScriptJobUnit.class);
			xst.aliasType("t3.dataman.gui.h.a.b.d", IndexedUnitRow.class);
			xst.aliasType("t3.dataman.gui.h.a.b.e", ScriptTarget.class);
			xst.aliasType("t3.dataman.gui.h.a.b.f", OptionalPathFlag.class);
			xst.aliasType("t3.utils.export.u", TargetContainer.class);
			xst.aliasType("t3.utils.export.w", ExportItem.class);

		} catch (NoSuchFieldException e) {
			// One missing field skips every alias registered after it, because all the calls share
			// this single try block.
			Logger.error(e, "Field not found");
		}
	}
}
